/*
 * Cancer as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Cancer implements ZodiacSign {
    String name = "Cancer";
    String dateRange = "June 21 - July 22";
    Context context;

    public Cancer(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the cancer_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.cancer_on);
    }
}
