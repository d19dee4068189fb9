package com.dalranex.baby.horoscope.quiz.data.model.quiz.response;

import java.util.List;

/**
 * Holds one quiz: its categories, questions, ids, text fields and v. Only some fields have
 * getters; the rest appear only in toString.
 */
public class QuizQuestionsResponse {
    @com.b.a.a.c_2(a = "categories")
    List<String> categories;
    @com.b.a.a.c_2(a = "questions")
    List<Question> questions;
    @com.b.a.a.c_2(a = "id")
    String id;
    /**
     * quizId is a long and is kept apart from the String id; the two are not interchangeable.
     */
    @com.b.a.a.c_2(a = "quizId")
    long quizId;
    @com.b.a.a.c_2(a = "title")
    String title;
    @com.b.a.a.c_2(a = "timestamp")
    String timestamp;
    @com.b.a.a.c_2(a = "description")
    String description;
    @com.b.a.a.c_2(a = "image")
    String image;
    @com.b.a.a.c_2(a = "__v")
    int v;

    public List<Question> getQuestions() {
        return questions;
    }

    public long getQuizId() {
        return quizId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "QuizQuestionsResponse{" +
                "categories=" + categories +
                ", questions=" + questions +
                ", id='" + id + '\'' +
                ", quizId=" + quizId +
                ", title='" + title + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", v=" + v +
                '}';
    }

}
