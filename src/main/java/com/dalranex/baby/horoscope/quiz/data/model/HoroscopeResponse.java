/*
 * Root object for an XML document whose root element is horoscope, holding its single item child
 * as a HoroscopeItem.
 */
package com.dalranex.baby.horoscope.quiz.data.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "horoscope")
public class HoroscopeResponse {

    @Element(name = "item")
    private HoroscopeItem item;

    public HoroscopeItem getItem() {
        return item;
    }

    @Override
    public String toString() {
        return "HoroscopeResponse{" +
                "item=" + item +
                '}';
    }
}
