/*
 * Aries as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Aries implements ZodiacSign {
    String name = "Aries";
    String dateRange = "March 21 - April 19";
    Context context;

    public Aries(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the aries_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.aries_on);
    }
}
