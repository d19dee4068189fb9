/*
 * Maps a layout resource id to the binding class for that layout, delegating to that class's
 * static bind, which checks the view's tag.
 */
package com.dalranex.baby.horoscope.quiz.databinding;

import android.a.d;
import android.a.o;
import android.view.View;

import com.astromania.R;

/**
 * Picks the binding class for an inflated layout; stands in for the generated mapper.
 */
public class DataBinderMapper {

    public static o getDataBinder(d bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_categories:
                return CategoriesBinding.bind(view, bindingComponent);
            case R.layout.fragment_list:
                return FragmentListBinding.bind(view, bindingComponent);
            case R.layout.fragment_single_quiz:
                return FragmentSingleQuizBinding.bind(view, bindingComponent);
            case R.layout.fragment_result:
                return FragmentResultBinding.bind(view, bindingComponent);
            case R.layout.fragment_horoscope:
                return HoroscopeFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_child_result:
                return ChildResultFragmentBinding.bind(view, bindingComponent);
        }
        // Layouts without a case return null rather than throwing, so a new bound layout also
        // needs a case here.
        return null;
    }
}
