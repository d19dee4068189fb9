/*
 * Wraps one WhereClause, which Gson writes under the key where. toString shows the clause for
 * logging.
 */
package com.dalranex.baby.horoscope.quiz.data.model.quiz.request;

import com.google.gson.annotations.SerializedName;

public class QuizRequest {

    @SerializedName("where")
    WhereClause whereClause;

    public QuizRequest(WhereClause whereClause) {
        this.whereClause = whereClause;
    }

    /**
     * With this constructor whereClause stays null, and Gson by default leaves null fields out of
     * the JSON.
     */
    public QuizRequest() {

    }

    @Override
    public String toString() {
        return "QuizRequest{" +
                "whereClause=" + whereClause +
                '}';
    }
}
