package com.dalranex.baby.horoscope.quiz.data.remote;

import a.a.e_2;

import c.c.c_2;
import c.c.d;
import c.c.e;
import c.c.f;
import c.c.j;
import c.c.o;
import c.c.s;

import com.dalranex.baby.horoscope.quiz.data.model.HoroscopeResponse;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.QuizQuestionsResponse;

import java.util.List;
import java.util.Map;

public interface QuizApi {

    /**
     * The form field name is "zodiaq", spelled as it stands; renaming it changes the request that
     * is sent.
     */
    @e
    @o(a = "horoscope")
    e_2<HoroscopeResponse> getHoroscope(@c_2(a = "day") int day,
                                                                               @c_2(a = "zodiaq") int sign);

    /**
     * This has the same endpoint and field as searchQuizzesWithFilter; the two differ only in
     * name.
     */
    @e
    @o(a = "query")
    e_2<List<QuizQuestionsResponse>> searchQuizzes(@c_2(a = "query") String where);

    @e
    @o(a = "query")
    e_2<List<QuizQuestionsResponse>> searchQuizzesWithFilter(@c_2(a = "query") String where);

    @f(a = "categories")
    e_2<List<String>> getCategories();

    /**
     * quiz_id goes into the path with b = true, and the headers map and the body map are each sent
     * as a map.
     */
    @e
    @o(a = "quiz/{quiz_id}")
    e_2<String>
    fetchQuizPage(@s(a = "quiz_id", b = true) String quiz_id,
                  @j Map<String, String> headers,
                  @d Map<String, String> body);
}
