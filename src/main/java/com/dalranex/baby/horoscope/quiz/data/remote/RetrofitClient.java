/*
 * Builds Retrofit services on demand and exposes one method per QuizApi endpoint. Each call builds
 * a new OkHttp client and Retrofit for its base URL, stores it in the shared retrofit field and
 * creates the QuizApi proxy from it, so nothing is reused between calls. There are two converter
 * setups: strings and JSON for the quiz endpoints and the HTML page, and XML for the horoscope
 * endpoint. The single instance is created the first time getInstance is called.
 */
package com.dalranex.baby.horoscope.quiz.data.remote;

import android.util.Log;

import com.dalranex.baby.horoscope.quiz.data.model.HoroscopeResponse;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.QuizQuestionsResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitClient {
    /**
     * Created by getInstance. The private constructor keeps other code from making instances.
     */
    public static RetrofitClient instance;
    /**
     * Overwritten by both create methods, so it holds whichever Retrofit was built last.
     */
    public Retrofit retrofit;
    /**
     * Each base URL ends with a slash, which Retrofit requires. The endpoint paths in QuizApi are
     * resolved relative to these URLs.
     */
    public static String predictionBaseUrl = "http://predictions.example:9091/";
    public static String quizBaseUrl = "http://questions.example/";
    public static String quotevBaseUrl = "https://www.quotev.com/";

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    String tag = "RetrofitCall";

    public Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read and connect timeouts of 100 seconds let slow servers answer.
        // retryOnConnectionFailure lets OkHttp retry when a connection fails.
        builder.readTimeout(100L, TimeUnit.SECONDS);
        builder.connectTimeout(100L, TimeUnit.SECONDS);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // HEADERS level logs request and response lines with their headers but not the bodies. As
        // a network interceptor it also sees the headers OkHttp adds.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        builder.addNetworkInterceptor(httpLoggingInterceptor);
        builder.retryOnConnectionFailure(true);

        retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(builder.build())
                        .build();

        return retrofit;
    }

    /**
     * Uses the same client setup as createRetrofit but only the Simple XML converter, so responses
     * are parsed from XML into the declared return type.
     */
    public Retrofit createScalarRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(100L, TimeUnit.SECONDS);
        builder.connectTimeout(100L, TimeUnit.SECONDS);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        builder.addNetworkInterceptor(httpLoggingInterceptor);
        builder.retryOnConnectionFailure(true);

        retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(SimpleXmlConverterFactory.create())
                        .client(builder.build())
                        .build();

        return retrofit;
    }

    public Observable<HoroscopeResponse> getZodiacPrediction(int day, int zodiac) {
        Log.w(tag, "getZodiacPrediction() request: " + day + " z: " + zodiac);

        // Building the Observable sends nothing. The request goes out only when something
        // subscribes.
        return createScalarRetrofit(predictionBaseUrl).create(QuizApi.class).getHoroscope(day, zodiac);
    }

    public Observable<List<QuizQuestionsResponse>> searchQuizzes(String where) {
        // The where string goes out as the form field query, and the JSON array that comes back is
        // parsed into a list of QuizQuestionsResponse.
        return createRetrofit(quizBaseUrl).create(QuizApi.class).searchQuizzes(where);
    }

    public Observable<List<QuizQuestionsResponse>> searchQuizzesWithFilter(String where) {
        return createRetrofit(quizBaseUrl).create(QuizApi.class).searchQuizzesWithFilter(where);
    }

    public Observable<List<String>> getCategories() {
        // Plain GET with no parameters; the JSON array is parsed into a list of strings.
        return createRetrofit(quizBaseUrl).create(QuizApi.class).getCategories();
    }

    // html requests

    public Observable<String> fetchQuizPage(String quizId, Map<String, String> body) {
        // Both header maps are sent with the request for the given quizId.
        QuizApi apiInstance = createRetrofit(quotevBaseUrl).create(QuizApi.class);
        // A HashMap keeps one value per key, so the second Accept put only writes the same value
        // again.
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", "https://www.quotev.com");
        headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        headers.put("Upgrade-Insecure-Requests", "1");
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept-Language", "en-US,en;q=0.9,ru-RU;q=0.8,ru;q=0.7");
        headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        // Together these headers give the request browser-style values for origin, accepted types,
        // language and client.
        headers.put("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_3) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Chrome/71.0.3578.98 Safari/537.36");
        // body is sent as form fields, and the response text comes back unparsed through the
        // scalars converter.
        return apiInstance.fetchQuizPage(quizId, headers, body);

    }

}
