/*
 * Aquarius as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Aquarius implements ZodiacSign {
    String name = "Aquarius";
    String dateRange = "January 20 - February 18";
    Context context;

    public Aquarius(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the aquarius_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.aquarius_on);
    }
}
