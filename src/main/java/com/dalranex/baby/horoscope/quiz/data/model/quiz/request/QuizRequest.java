package com.dalranex.baby.horoscope.quiz.data.model.quiz.request;

/**
 * Wraps one WhereClause; the no-argument constructor leaves it null.
 */
public class QuizRequest {

    @com.b.a.a.c_2(a = "where")
    WhereClause whereClause;

    public QuizRequest(WhereClause whereClause) {
        this.whereClause = whereClause;
    }

    public QuizRequest() {

    }

    @Override
    public String toString() {
        return "QuizRequest{" +
                "whereClause=" + whereClause +
                '}';
    }
}
