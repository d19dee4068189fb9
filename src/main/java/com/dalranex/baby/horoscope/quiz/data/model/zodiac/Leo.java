/*
 * Leo as a ZodiacSign, with a fixed name and an icon loaded through the stored Context.
 */
package com.dalranex.baby.horoscope.quiz.data.model.zodiac;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.astromania.R;

public class Leo implements ZodiacSign {
    String name = "Leo";
    String dateRange = "July 23 - August 22";
    Context context;

    public Leo(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        // Loads the leo_on drawable again on every call instead of caching it.
        return context.getResources().getDrawable(R.drawable.leo_on);
    }
}
