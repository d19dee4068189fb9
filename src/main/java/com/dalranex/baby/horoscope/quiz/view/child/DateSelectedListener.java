/*
 * Callback for a picked birth date; isFather selects which parent's date it is.
 */
package com.dalranex.baby.horoscope.quiz.view.child;

import java.util.Calendar;

public interface DateSelectedListener {
    void onDateSelected(Calendar date, boolean isFather);
}
