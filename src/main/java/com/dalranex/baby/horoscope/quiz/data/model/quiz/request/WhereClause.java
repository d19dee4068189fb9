package com.dalranex.baby.horoscope.quiz.data.model.quiz.request;

/**
 * A single equality condition: property must equal equalsValue.
 */
public class WhereClause {

    @com.b.a.a.c_2(a = "prop")
    String property;

    @com.b.a.a.c_2(a = "equals")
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
