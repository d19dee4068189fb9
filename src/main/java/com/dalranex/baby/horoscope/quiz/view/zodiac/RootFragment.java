package com.dalranex.baby.horoscope.quiz.view.zodiac;

import android.os.Bundle;
import android.support.v4.a.i;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astromania.R;

/**
 * Root Fragment for Horoscope home view.
 */
public class RootFragment extends i {

    public static String TAG = "FragmentHoroscopeRoot";

    // view
    public View rootView;

    /**
     * Holds only the most recent fragment made by newInstance; a fragment recreated by the
     * framework through the no-argument constructor never lands here.
     */
    public static RootFragment instance = null;

    /**
     * Basic constructor
     */
    public RootFragment() {
        Log.d(TAG, "Simple Constructor");

    }

    /**
     * Creates a new fragment and keeps it in the static instance field.
     */
    public static RootFragment newInstance() {
        Log.d(TAG, "Instance Constructor");
        instance = new RootFragment();

        return instance;
    }

    // onCreate: opens the zodiac list as the first child fragment
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Pushed on the first creation only, and added to the back stack like any other child; a
        // recreated fragment gets its children back from the saved state.
        if (savedInstanceState == null) {
            startFragment(ZodiacsFragment.newInstance(), "ZodiacsFragment");
        }

    }

    // onCreateView
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView");

        // Passing false leaves attaching the view to the fragment machinery; attaching it here as
        // well would add it to the container twice.
        rootView = inflater.inflate(R.layout.fragment_horoscope_root, container, false);

        return rootView;
    }


    /**
     * Method starts fragment with child fragments in the activity.
     */
    public void startFragment(i fragment, String tag) {
        Log.d(TAG, "startFragment:  " + tag);
        // Replaces whatever sits in the container and records the step under the same tag on the
        // back stack, so each call adds one entry for back navigation to pop.
        q()
                .a()
                .b(R.id.horoscope_root_container, fragment, tag)
                .a(tag)
                .d();
    }


    /**
     * Handled Backpressed click and modifies stack of Fragments for Horoscope.
     */
    public boolean handleBackPressed() {
        boolean shouldExit = true;

        Log.d(TAG, "Horoscope Fragment onBackPressed count: " + q().d());
        // The first entry is the zodiac list itself; popping it would leave the container empty,
        // so at a count of 1 or 0 the caller is told to exit instead.
        if (q().d() > 1) {
            Log.d(TAG, "more then 1");
            q().b();
            shouldExit = false;
        }else{
            Log.d(TAG, "just 1 element");
        }

        return shouldExit;
    }
}
