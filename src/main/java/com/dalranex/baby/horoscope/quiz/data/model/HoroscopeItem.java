/*
 * Holds one horoscope entry read from XML by the Simple XML framework, each field filled from the
 * child element named in its @Element annotation. Only fortime, description, characteristics and
 * profile have getters; id, zodiac and period are reachable only through toString, which prints
 * all seven fields.
 */
package com.dalranex.baby.horoscope.quiz.data.model;

import org.simpleframework.xml.Element;

public class HoroscopeItem {

    @Element(name = "id")
    private long id;

    @Element(name = "zodiac")
    private String zodiac;

    @Element(name = "period")
    private String period;

    @Element(name = "fortime")
    private String fortime;

    @Element(name = "description")
    private String description;

    @Element(name = "characteristics")
    private String characteristics;

    @Element(name = "profile")
    private String profile;

    public String getFortime() {
        return fortime;
    }

    public String getDescription() {
        return description;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public String getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "Horoscope{" +
                "id=" + id +
                ", zodiac='" + zodiac + '\'' +
                ", period='" + period + '\'' +
                ", fortime='" + fortime + '\'' +
                ", description='" + description + '\'' +
                ", characteristics='" + characteristics + '\'' +
                ", profile='" + profile + '\'' +
                '}';
    }
}
