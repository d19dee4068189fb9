/*
 * Callback through which a question page hands the chosen Answer, together with the clicked view,
 * to the quiz that hosts it.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.single;

import android.view.View;

import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.Answer;

public interface OnAnswerClickListener {
    void onAnswerClick(View v, Answer answer);
}
