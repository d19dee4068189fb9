/*
 * Sagittarius as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Sagittarius implements ZodiacSign {
    String name = "Sagittarius";
    String dateRange = "November 22 - December 21";
    Context context;

    public Sagittarius(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the sagitarius_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.sagitarius_on);
    }
}
