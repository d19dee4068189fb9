/*
 * Scorpio as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Scorpio implements ZodiacSign {
    String name = "Scorpio";
    String dateRange = "October 23 - November 21";
    Context context;

    public Scorpio(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the scorpio_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.scorpio_on);
    }
}
