/*
 * Gemini as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Gemini implements ZodiacSign {
    String name = "Gemini";
    String dateRange = "May 21 - June 20";
    Context context;

    public Gemini(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the gemeni_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.gemeni_on);
    }
}
