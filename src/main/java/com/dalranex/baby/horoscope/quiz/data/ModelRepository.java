/*
 * Gives the app one shared object for network data: each method forwards to the RetrofitClient
 * singleton and returns its Observable unchanged, so subscribing, threading and error handling are
 * left to callers. Quiz searches are first built as request objects and turned into a JSON string
 * with Gson, which is logged and sent as a single argument. Horoscope, category and answer calls
 * pass their arguments straight through. Apart from the lazily created instance, it keeps no state
 * between calls.
 */
package com.dalranex.baby.horoscope.quiz.data;

import android.util.Log;

import com.dalranex.baby.horoscope.quiz.data.model.HoroscopeResponse;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.request.CategoriesQuizRequest;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.request.QuizRequest;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.request.WhereClause;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.QuizQuestionsResponse;
import com.dalranex.baby.horoscope.quiz.data.remote.RetrofitClient;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ModelRepository {
    /**
     * Log tag for every message written by this class.
     */
    public  String TAG = "ModelRepository";


    private static ModelRepository instance = null;

    public static ModelRepository getInstance() {

        if (instance == null) {
            // if instance is null, initialize
            // synchronized keyword has been used so that
            // only one thread can execute this block at a time.
            synchronized (ModelRepository.class) {
                // Checked again inside the lock because another thread may have created the
                // instance after the first, unlocked check passed; without this second check two
                // objects could be built.
                if (instance == null) {
                    instance = new ModelRepository();
                }
            }
        }
        return instance;
    }



    /**
     * No range check on day or zodiac; both values reach the client exactly as given.
     */
    public Observable<HoroscopeResponse> loadHoroscope(int day, int zodiac) {
       return RetrofitClient.getInstance().getZodiacPrediction(day, zodiac);
    }

    public Observable<List<String>> loadCategoryNames() {
        return RetrofitClient.getInstance().getCategories();
    }

    public Observable<List<QuizQuestionsResponse>> loadQuizById(String quizId) {
        Log.d(TAG, "load quiz by id: " + quizId);
        // Filters on the "quizId" key; the request object is serialized to JSON with Gson and sent as
        // a string parameter.
        WhereClause whereClause = new WhereClause("quizId", quizId);
        QuizRequest quizRequest = new QuizRequest(whereClause);
        String json = new Gson().toJson(quizRequest);
        Log.w(TAG, "Json : " + json);
        return RetrofitClient.getInstance().searchQuizzes(json);
    }

    public Observable<List<QuizQuestionsResponse>> loadQuizzesByCategories(List<String> categories, int pageSize, int page) {
        Log.d(TAG, "load quiz categories categories: " + categories);
        // pageSize and page are not checked here; they go into the JSON as given, next to the
        // category list.
        CategoriesQuizRequest categoriesQuizRequest = new CategoriesQuizRequest(categories, pageSize, page);
        String json = new Gson().toJson(categoriesQuizRequest);
        Log.w(TAG, "Json : " + json);
        return RetrofitClient.getInstance().searchQuizzesWithFilter(json);
    }

    /**
     * quizId and answers are passed straight to the client.
     */
    public Observable<String> loadResponse(String quizId, Map<String, String> answers) {
        Log.d(TAG, "load response");
        return RetrofitClient.getInstance().fetchQuizPage(quizId, answers);
    }
}
