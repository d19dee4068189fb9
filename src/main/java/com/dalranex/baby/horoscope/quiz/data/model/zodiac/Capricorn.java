/*
 * Capricorn as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Capricorn implements ZodiacSign {
    String name = "Capricorn";
    String dateRange = "December 22 - January 19";
    Context context;

    public Capricorn(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the capricorn_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.capricorn_on);
    }
}
