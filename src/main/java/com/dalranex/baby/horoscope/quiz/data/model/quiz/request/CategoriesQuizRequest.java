/*
 * Holds a category filter with paging values. Gson writes the fields under the keys categories,
 * limit and skip, and toString prints all three for logging.
 */
package com.dalranex.baby.horoscope.quiz.data.model.quiz.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoriesQuizRequest {
    @SerializedName("categories")
    List<String> categories;
    @SerializedName("limit")
    int limit; @SerializedName("skip")
    int skip;

    /**
     * The list reference is stored as passed rather than copied, so later changes the caller makes
     * to it show up in the request.
     */
    public CategoriesQuizRequest(List<String> categories, int limit, int skip) {
        this.categories = categories;
        this.limit = limit;
        this.skip = skip;
    }

    @Override
    public String toString() {
        return "CategoriesQuizRequest{" +
                "categories=" + categories +
                ", limit=" + limit +
                ", skip=" + skip +
                '}';
    }
}
