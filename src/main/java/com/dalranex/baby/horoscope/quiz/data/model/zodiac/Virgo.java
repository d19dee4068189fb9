/*
 * Virgo as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Virgo implements ZodiacSign {
    String name = "Virgo";
    String dateRange = "August 23 - September 22";
    Context context;

    public Virgo(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the virgo_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.virgo_on);
    }
}
