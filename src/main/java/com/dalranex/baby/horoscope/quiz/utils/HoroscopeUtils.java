/*
 * Keeps one shared, lazily filled list of the twelve zodiac sign objects and hands the same list
 * to every caller.
 */
package com.dalranex.baby.horoscope.quiz.utils;

import android.content.Context;

import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Aquarius;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Aries;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Cancer;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Capricorn;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Gemini;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Leo;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Libra;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Pisces;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Sagittarius;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Scorpio;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Taurus;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.Virgo;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.ZodiacSign;

import java.util.ArrayList;
import java.util.List;

public class HoroscopeUtils {

    public static String logTag     = "HoroscopeUtils";

    /**
     * Static and mutable: every caller receives this very list object, so a change made by one
     * caller is seen by all.
     */
    public static List<ZodiacSign> horoscopeSections = new ArrayList<>();

    /**
     * Fills the list on the first call, or whenever it is empty, with Aquarius at index 0 through
     * Capricorn at index 11. The signs are built with that call's context; later calls ignore
     * their context and return the cached list.
     */
    public static List<ZodiacSign> getHoroscopeSections(Context context) {
        if (horoscopeSections == null || horoscopeSections.isEmpty()) {
            horoscopeSections.add(new Aquarius(context));
            horoscopeSections.add(new Pisces(context));
            horoscopeSections.add(new Aries(context));
            horoscopeSections.add(new Taurus(context));
            horoscopeSections.add(new Gemini(context));
            horoscopeSections.add(new Cancer(context));
            horoscopeSections.add(new Leo(context));
            horoscopeSections.add(new Virgo(context));
            horoscopeSections.add(new Libra(context));
            horoscopeSections.add(new Scorpio(context));
            horoscopeSections.add(new Sagittarius(context));
            horoscopeSections.add(new Capricorn(context));
        }

        return horoscopeSections;
    }


}
