/*
 * Pairs a property name with the value it must equal. Gson serializes them under the keys prop and
 * equals, and toString quotes both strings, printing null inside the quotes when a field is unset.
 */
package com.dalranex.baby.horoscope.quiz.data.model.quiz.request;

import com.google.gson.annotations.SerializedName;

public class WhereClause {

    @SerializedName("prop")
    String property;

    @SerializedName("equals")
    String equalsValue;

    public WhereClause(String property, String equalsValue) {
        this.property = property;
        this.equalsValue = equalsValue;
    }

    @Override
    public String toString() {
        return "WhereClause{" +
                "prop='" + property + '\'' +
                ", equals='" + equalsValue + '\'' +
                '}';
    }
}
