/*
 * Shows the quiz categories as a grid inside a CategoriesRootFragment and hands a tapped category
 * to that container as a new QuizListFragment. The method logged as onCreateView builds a
 * data-bound layout, wires the premium button and a BillingHelper, attaches the grid to the
 * swipe-refresh layout and sets a CategoriesGridAdapter over the categories list. The method
 * logged as onResume asks the fragment-scoped QuizViewModel to load all categories. Purchase
 * callbacks only set isPremium and log which banner state applies.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.categories;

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
import android.widget.GridView;
import android.widget.ImageButton;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.databinding.CategoriesBinding;
import com.dalranex.baby.horoscope.quiz.utils.MultiSwipeRefreshLayout;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.view.quiz.CategoriesRootFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.quizlist.QuizListFragment;
import com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends i {

  public static String TAG = "FragmentCategories";
  View rootView;
  GridView gridView;
  MultiSwipeRefreshLayout swipeRefresh;
  private QuizViewModel viewModel;
  CategoriesBinding binding;
  BillingHelper billingHelper;
  ImageButton premiumButton;
  Activity activity;
  /**
   * Starts false and only the purchase listener sets it; nothing in this class sets it back to
   * false.
   */
  boolean isPremium = false;

  /**
   * The adapter receives this list by reference and counts its cells from its size, so while it is
   * empty the grid shows no cells.
   */
  List<String> categories = new ArrayList<>();

  public CategoriesFragment() {
    Log.d(TAG, "Simple Constructor");
  }

  public static CategoriesFragment newInstance() {
    Log.d(TAG, "Instance Constructor");
    CategoriesFragment fragment = new CategoriesFragment();

    return fragment;
  }

  @Override
  public View a(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView");

    rootView = inflater.inflate(R.layout.fragment_categories, container, false);
    // ViewModelProviders scopes the QuizViewModel to this fragment, so the same instance comes
    // back when the fragment's view is rebuilt.
    viewModel = obtainViewModel(this);

    // The layout is inflated a second time through the generated binding; the binding's root, not
    // rootView, is what this method returns, so the views wired below are the ones shown.
    binding = CategoriesBinding.inflate(inflater, container, false);
    binding.setViewModel(viewModel);

    activity = n();

    // The helper gets the purchase listener defined below, whose callbacks are the only code here
    // that changes isPremium.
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

    swipeRefresh = binding.swipeRefresh;
    gridView = binding.gridView;
    // gridView must already be taken from the binding, because both this call and
    // displayAllCategories dereference it.
    swipeRefresh.setGridView(gridView, 0);

    // Runs after gridView is assigned; calling it earlier would dereference a null field.
    displayAllCategories();

    return binding.e();
  }

  @Override
  public void y() {
    super.y();

    Log.d(TAG, "onResume");

    // Reloads the categories every time the fragment resumes, including on return from a quiz
    // list.
    viewModel.loadAllCategories();

  }

  public void displayAllCategories() {
    Log.d(TAG, "displayAllCategories()");

    // Each tap in the grid reaches categorySelectListener with a one-element list holding the
    // tapped name.
    gridView.setAdapter(new CategoriesGridAdapter(n(), categories, categorySelectListener));
  }

  /**
   * Passes the selection to the CategoriesRootFragment obtained from s() under its own back-stack
   * tag; the cast throws ClassCastException if that object is of another type.
   */
  CategorySelectListener categorySelectListener = new CategorySelectListener() {
    @Override
    public void onCategorySelected(List<String> category) {
      ((CategoriesRootFragment) s()).showFragment(QuizListFragment.newInstance(category), "QuizListFragmentfromCategories");
    }
  };

  PurchaseListener purchaseListener = new PurchaseListener() {
    @Override
    public void onPurchasesUpdated(List<g> purchases) {
      Log.d(TAG, "onPurchasesUpdated " + purchases);
      // Compares each purchase's a() value with the two premium ids; either one sets isPremium,
      // any other id leaves it unchanged, and an empty list keeps the previous value.
      for (g purchase : purchases) {
        switch (purchase.a()) {
          case "com.premium.month":
            Log.d(TAG, "You are Premium! Congratulations!!!");
            isPremium = true;
            break;
          case "com.astromania.premium":
            Log.d(TAG, "You are Premium! Congratulations!!!");
            isPremium = true;
            break;
        }
      }

      // Only logs the banner decision; no view is changed here.
      if (isPremium) {
        Log.d(TAG, "hide banner");
      } else {
        Log.d(TAG, "show banner");
      }
    }

    @Override
    public void onPurchasesCanceled() {
      // A cancelled purchase leaves isPremium as it was and only logs.
      Log.d(TAG, "onPurchasesCanceled ");
      Log.d(TAG, "show banner");
    }
  };


  /**
   * Static, so any fragment can be passed; the application context is cast to Application for the
   * factory, and the resulting QuizViewModel is scoped to the fragment given.
   */
  public static QuizViewModel obtainViewModel(i fragment) {
    // Use a Factory to inject dependencies into the ViewModel
    ViewModelFactory factory = ViewModelFactory.getInstance(
        (Application) fragment.m().getApplicationContext());
    return ViewModelProviders.of(fragment, factory).get(QuizViewModel.class);
  }

}
