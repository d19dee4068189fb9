/*
 * The twelve months in calendar order, so ordinal() runs from 0 to 11 like Calendar.MONTH.
 */
package com.dalranex.baby.horoscope.quiz.utils;

public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
