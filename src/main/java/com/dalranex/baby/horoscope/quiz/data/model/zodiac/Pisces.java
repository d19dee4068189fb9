/*
 * Pisces as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Pisces implements ZodiacSign {
    String name = "Pisces";
    String dateRange = "February 19 - March 20";
    Context context;

    public Pisces(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the pisces_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.pisces_on);
    }
}
