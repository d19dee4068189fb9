package com.dalranex.baby.horoscope.quiz.view.quiz.single;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of a quiz's questions; pages are turned by answering, through setCurrentItem.
 */
public class SingleQuizPager extends ViewPager {

    /**
     * Both constructors are kept, because layout inflation calls the one that takes XML
     * attributes.
     */
    public SingleQuizPager(Context context) {
        super(context);
    }

    public SingleQuizPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
