/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable. getHoroscope
 * posts the day and sign as form fields, and the two quiz searches post a query string.
 * getCategories is a plain GET, and fetchQuizPage posts to a page named by quiz id with headers
 * and form fields supplied by the caller.
 */
package com.dalranex.baby.horoscope.quiz.data.remote;

import com.dalranex.baby.horoscope.quiz.data.model.HoroscopeResponse;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.QuizQuestionsResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QuizApi {

    @FormUrlEncoded
    @POST("horoscope")
    Observable<HoroscopeResponse> getHoroscope(@Field("day") int day,
                                          @Field("zodiaq") int sign);

    @FormUrlEncoded
    @POST("query")
    Observable<List<QuizQuestionsResponse>> searchQuizzes(@Field("query") String where);

    /**
     * Same path and form field as searchQuizzes; the two differ only in name.
     */
    @FormUrlEncoded
    @POST("query")
    Observable<List<QuizQuestionsResponse>> searchQuizzesWithFilter(@Field("query") String where);

    @GET("categories")
    Observable<List<String>> getCategories();

    /**
     * quizId goes into the path with encoded = true, and the headers map and the body map are each sent
     * as a map.
     */
    @FormUrlEncoded
    @POST("quiz/{quiz_id}")
    Observable<String>
    fetchQuizPage(@Path(value = "quiz_id", encoded = true) String quizId,
                  @HeaderMap Map<String, String> headers,
                  @FieldMap Map<String, String> body);
}
