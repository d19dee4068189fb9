/*
 * Lists the quizzes of the categories given to newInstance and opens a tapped quiz as a
 * SingleQuizFragment through the CategoriesRootFragment container. newInstance stores the
 * categories in a Bundle; the method logged as onCreateView reads them back, shows the first as
 * the toolbar title, builds the grid and asks the QuizViewModel for the first load. A scroll
 * listener requests another load when a touch-started scroll reaches the end of a list of at least
 * 10 items. The purchase listener sets isPremiumUser, which is passed negated to every load
 * request.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.quizlist;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.i;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.databinding.FragmentListBinding;
import com.dalranex.baby.horoscope.quiz.utils.MultiSwipeRefreshLayout;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.view.quiz.CategoriesRootFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.SingleQuizFragment;
import com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuizListFragment extends i {

  public static String TAG = "FragentQuizList";
  /**
   * Read from the arguments, so a fragment recreated by the system keeps its own categories.
   */
  List<String> quizCategories;
  GridView gridView;
  QuizListAdapter adapter;
  QuizViewModel viewModel;
  MultiSwipeRefreshLayout swipeRefresh;
  FragmentListBinding binding;
  ImageButton premiumButton;
  TextView titleView;
  BillingHelper billingHelper;
  /**
   * Only read, by the scroll listener; nothing in this class assigns it, so it keeps its default
   * false, and the purchase listener sets isPremiumUser instead.
   */
  boolean isPremium;
  Activity activity;
  /**
   * Armed when a touch scroll starts and cleared by the first load request, so each touch-started
   * scroll sends at most one extra request.
   */
  boolean isLoadingMore = false;
  boolean hasMore = true;

  /**
   * Shared with the adapter by reference; the adapter's getCount reads its size.
   */
  List<Object> quizItems = new ArrayList<>();


  public QuizListFragment() {
    Log.d(TAG, "Simple Constructor");
  }

  public static QuizListFragment newInstance(List<String> categories) {
    Log.d(TAG, "Instance Constructor");
    Bundle args = new Bundle();
    // The cast needs a Serializable list such as the ArrayList built by CategoriesGridAdapter; a
    // List that is not Serializable throws ClassCastException here, while null is stored as null.
    args.putSerializable("categories", (Serializable) categories);
    QuizListFragment fragment = new QuizListFragment();
    fragment.g(args);

    return fragment;
  }

  @Override
  public View a(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView");

    View rootView = inflater.inflate(R.layout.fragment_list, container, false);
    // Reads the "categories" entry written by newInstance before the grid and the load use it; the
    // unchecked cast assumes a List<String> was stored there.
    quizCategories = (List<String>) k().getSerializable("categories");
    viewModel = obtainViewModel(this);

    binding = FragmentListBinding.inflate(inflater, container, false);
    binding.setViewModel(viewModel);

    activity = n();

    billingHelper = new BillingHelper(purchaseListener, activity);

    premiumButton = binding.premiumButton;
    premiumButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.d(TAG, "premium onClick");
        Intent intent = new Intent(activity, SplachScreenActivity.class);
        activity.startActivity(intent);
      }
    });

    titleView = binding.listToolbarTitle;
    // Null or empty categories leave the title as laid out; otherwise the first name is shown,
    // e.g. [Movies] gives "Movies".
    if (quizCategories != null && !quizCategories.isEmpty()) {
      titleView.setText(quizCategories.get(0));
    }

    swipeRefresh = binding.refreshLayout;

    // Must run before setGridView, which needs gridView assigned.
    configureGridView(rootView);
    //Now attach the grid view
    swipeRefresh.setGridView(gridView, 0);

    // First load; unless the purchase listener has already run, isPremiumUser is still false, so
    // the second argument is true.
    viewModel.loadQuizzesByCategories(quizCategories, !isPremiumUser);

    return binding.e();
  }

  @Override
  public void y() {
    super.y();

    Log.d(TAG, "onResume");
  }

  public void configureGridView(View view) {
    Log.d(TAG, "configureRecyckerView()");
    gridView = binding.gridView;

    adapter = new QuizListAdapter(n(), quizClickListener, quizItems);
    gridView.setAdapter(adapter);

    gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.d(TAG, "onScrollStateChanged");
        // Only a finger-driven scroll arms the next load; a scroll that starts without touch does
        // not.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
          isLoadingMore = true;
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once a touch scroll reaches the end of the list
        if (!isPremium && isLoadingMore && (visibleItemCount + firstVisibleItem >= totalItemCount) && firstVisibleItem >= 0 &&
            totalItemCount >= 10
            ) {


          Log.d(TAG, "load more" + " visibleItemCount: " + visibleItemCount + " firstVisibleItem: " + firstVisibleItem + " totalItemCount: " + totalItemCount);
          // Cleared before the request so further onScroll calls during the same gesture send no
          // second request.
          isLoadingMore = false;
          // Sends the same arguments as the first load, with isPremiumUser read at this moment.
          viewModel.loadQuizzesByCategories(quizCategories, !isPremiumUser);
        }
      }
    });
  }

  /**
   * Opens the quiz through the CategoriesRootFragment obtained from s() under the tag
   * SingleQuizFragment; the cast throws ClassCastException if that object is of another type.
   */
  QuizClickListener quizClickListener = new QuizClickListener() {
    @Override
    public void onQuizSelected(String id, String title) {
      ((CategoriesRootFragment) s()).showFragment(SingleQuizFragment.newInstance(id, title), "SingleQuizFragment");
    }
  };

  PurchaseListener purchaseListener = new PurchaseListener() {
    @Override
    public void onPurchasesUpdated(List<g> purchases) {
      Log.d(TAG, "onPurchasesUpdated " + purchases);
      // Either premium id sets isPremiumUser; other ids and an empty list leave it as it was, and
      // nothing here resets it to false.
      for (g purchase : purchases) {
        switch (purchase.a()) {
          case "com.premium.month":
            Log.d(TAG, "You are Premium! Congratulations!!!");
            isPremiumUser = true;
            break;
          case "com.astromania.premium":
            Log.d(TAG, "You are Premium! Congratulations!!!");
            isPremiumUser = true;
            break;
        }
      }

      // Only logs; the next load request reads the updated flag.
      if (isPremiumUser) {
        Log.d(TAG, "hide banner");
      } else {
        Log.d(TAG, "show banner");
      }
    }

    @Override
    public void onPurchasesCanceled() {
      // Cancellation leaves isPremiumUser unchanged.
      Log.d(TAG, "onPurchasesCanceled ");
      Log.d(TAG, "show banner");
    }
  };

  /**
   * Same construction as in CategoriesFragment: the factory comes from the application context and
   * the QuizViewModel is scoped to the fragment passed in.
   */
  public static QuizViewModel obtainViewModel(i fragment) {
    // Use a Factory to inject dependencies into the ViewModel
    ViewModelFactory factory = ViewModelFactory.getInstance(
        (Application) fragment.m().getApplicationContext());
    return ViewModelProviders.of(fragment, factory).get(QuizViewModel.class);
  }

  /**
   * Declared last but set to false with the other field initializers, before any listener or view
   * code reads it.
   */
  boolean isPremiumUser = false;

}
