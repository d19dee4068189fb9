/*
 * Callback from the quiz grid with the tapped quiz's id and title.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.quizlist;

public interface QuizClickListener {

  void onQuizSelected(String quizId, String title);
}
