/*
 * Taurus as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Taurus implements ZodiacSign {
    String name = "Taurus";
    String dateRange = "April 20 - May 20";
    Context context;

    public Taurus(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the taurus_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.taurus_on);
    }
}
