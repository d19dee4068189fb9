/*
 * Three relative days, each carrying a fixed int code from 1 to 3.
 */
package com.dalranex.baby.horoscope.quiz.utils;

public enum RelativeDay {
    YESTERDAY(1),
    TODAY(2),
    TOMORROW(3);

    private final int value;

    RelativeDay(int value) { this.value = value; }

    public int getValue() {
        return this.value;
    }
}
