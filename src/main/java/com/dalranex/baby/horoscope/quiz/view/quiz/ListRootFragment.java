package com.dalranex.baby.horoscope.quiz.view.quiz;

import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.a.u;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalranex.baby.horoscope.quiz.view.quiz.quizlist.QuizListFragment;
import com.astromania.R;

import java.util.List;

/**
 * Root container for the quiz list tab; the list to show is passed through the static items field,
 * which must be set before the first onCreate runs.
 */
public class ListRootFragment extends i {

  public static String TAG = "FragmentListRoot";
  public static List<String> items;

  public ListRootFragment() {
    Log.d(TAG, "Simple Constructor");
  }

  @Override
  public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    Log.d(TAG, "onCreate");

    // items may still be null here; QuizListFragment then shows no title and loads with null
    // categories. A recreated fragment gets its list, with its own categories, back from the saved
    // state.
    if (savedInstanceState == null) {
      showFragment(QuizListFragment.newInstance(items), "ListFragment");
    }
  }

  @Override
  public View a(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView");
    View rootView = inflater.inflate(R.layout.fragment_list_root, container, false);

    Log.d(TAG, "List Root create view stackfrg " + q().d());

    return rootView;
  }

  public void showFragment(i fragment, String tag) {
    u transaction = q().a()
        .b(R.id.list_root_container, fragment, tag);

    // A null tag replaces the child without a back stack entry, so it cannot be popped.
    if(tag != null) {
      transaction.a(tag);
    }
    transaction.d();
  }

}
