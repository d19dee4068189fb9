/*
 * Libra as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Libra implements ZodiacSign {
    String name = "Libra";
    String dateRange = "September 23 - October 22";
    Context context;

    public Libra(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the libra_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.libra_on);
    }
}
