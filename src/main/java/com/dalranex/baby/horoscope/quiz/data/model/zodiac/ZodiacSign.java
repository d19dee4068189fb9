/*
 * Common view of a zodiac sign: a display name and an icon drawable.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.graphics.drawable.Drawable;

public interface ZodiacSign {
    public String getName();
    public Drawable getIcon();
}
