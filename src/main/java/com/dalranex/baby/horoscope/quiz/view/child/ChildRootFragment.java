/*
 * Hosts the child-prediction screens in R.id.child_root_container. On a fresh creation it starts
 * ChildFragment, and later screens come in through startFragment with a tag. handleBackPress lets
 * the caller step back through those screens before leaving.
 */
package com.dalranex.baby.horoscope.quiz.view.child;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astromania.R;

public class ChildRootFragment extends Fragment {


    public static String TAG = "ChildFragmentRoot";

    /**
     * Holds the instance made by the latest newInstance call; the public constructor does not set
     * it.
     */
    public static ChildRootFragment instance;

    public View rootView;

    public ChildRootFragment() {
        Log.d(TAG, "Simple Constructor");
    }

    public static ChildRootFragment newInstance() {
        Log.d(TAG, "Instance Constructor");
        instance = new ChildRootFragment();
        return instance;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Log.d(TAG, "onCreate");
        // A null bundle means a fresh creation; when state is being restored, the form is not
        // started again.
        if (savedInstanceState == null) {
            startFragment(ChildFragment.newInstance(), "ChildFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_root_child, container, false);
        return rootView;
    }


    /**
     * The same fragmentTag is passed twice along the chain: once with the container id and the
     * fragment, and once on its own.
     */
    public void startFragment(Fragment fragment, String fragmentTag) {
        Log.d(TAG, "startFragment:  " + fragmentTag);
        q()
                .a()
                .b(R.id.child_root_container, fragment, fragmentTag)
                .a(fragmentTag)
                .d();

    }


    /**
     * When q().d() is above 1, it calls q().b() and returns false, so the caller keeps the screen;
     * with one entry or fewer it returns true, so the caller handles the back press itself.
     */
    public boolean handleBackPress() {
        boolean shouldExit = true;
        Log.d(TAG, "Child Fragment onBackPressed");
        if (q().d() > 1) {
            Log.d(TAG, "more then 1");
            q().b();
            shouldExit = false;
        } else {
            Log.d(TAG, "just 1 element");
        }

        return shouldExit;
    }


}
