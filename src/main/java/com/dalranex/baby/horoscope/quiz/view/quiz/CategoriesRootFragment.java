package com.dalranex.baby.horoscope.quiz.view.quiz;

import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.a.u;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalranex.baby.horoscope.quiz.view.quiz.categories.CategoriesFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.result.ResultFragment;
import com.astromania.R;

/**
 * Hosts the categories flow in its own child fragment container, so quiz lists, single quizzes and
 * results stack up under this tab and back presses can be handled here.
 */
public class CategoriesRootFragment extends i {

  public static String TAG = "FragmentCategoriesRoot";

  public View rootView;

  public CategoriesRootFragment() {
    Log.d(TAG, "Simple Constructor");
  }

  public static CategoriesRootFragment newInstance() {
    Log.d(TAG, "Instance Constructor");
    CategoriesRootFragment fragment = new CategoriesRootFragment();


    return fragment;
  }

  @Override
  public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    Log.d(TAG, "onCreate");

    // The first child is added in the first onCreate with a back stack entry, so the stack depth is
    // at least 1 once this fragment exists; handleBackPress relies on that. A recreated fragment
    // gets its children back from the saved state.
    if (savedInstanceState == null) {
      showFragment(CategoriesFragment.newInstance(), "categoriesfragment");
    }
  }

  @Override
  public View a(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView");
    rootView = inflater.inflate(R.layout.fragment_categories_root, container, false);

    return rootView;
  }

  public void showFragment(i fragment, String tag) {

    // Replaces whatever occupies categories_root_container and always records a back stack entry
    // under the given tag, so every shown fragment can be popped.
    u transaction = q().a()
        .b(R.id.categories_root_container, fragment, tag)
        .a(tag);

    transaction.d();
  }

  // Pops the child back stack (twice when a ResultFragment is on top);
  // returns true when only one fragment is left in the stack.
  public boolean handleBackPress() {
    boolean isMainFragment = true;
    Log.d(TAG, "Cat Fragment onBackPressed");

    // A depth of 1 is the categories grid itself; it is never popped, so the caller handles back
    // instead.
    if(q().d() > 1) {
      Log.d(TAG, "more then 1");
      isMainFragment = false;


      // A result screen sits on top of its quiz, so both are popped together and back returns to
      // the list instead of the finished quiz.
      if (q().a(R.id.categories_root_container) instanceof ResultFragment) {
        q().b();
      }
      q().b();
    } else {
      Log.d(TAG, "just 1 element");
    }

    return isMainFragment;
  }

}
