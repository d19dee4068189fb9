/*
 * One quiz as the quiz search endpoints return it, filled by Gson from the JSON keys named in each
 * annotation. Only questions, quizId, title, description and image have getters; the other fields
 * appear only in toString.
 */
package com.dalranex.baby.horoscope.quiz.data.model.quiz.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizQuestionsResponse {
    @SerializedName("categories")
    List<String> categories;
    @SerializedName("questions")
    List<Question> questions;
    @SerializedName("id")
    String id;
    /**
     * Separate from the string id. A missing key leaves it at 0.
     */
    @SerializedName("quizId")
    long quizId;
    @SerializedName("title")
    String title;
    @SerializedName("timestamp")
    String timestamp;
    @SerializedName("description")
    String description;
    @SerializedName("image")
    String image;
    /**
     * The JSON key __v is mapped to v, and it is read only by toString.
     */
    @SerializedName("__v")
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

    /**
     * Each Question's own toString starts with a newline, so this output spans several lines.
     */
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
