/*
 * Shows one day's horoscope for one zodiac sign and covers the tomorrow page with a blurred banner
 * unless the user is premium. newInstance stores the day value and the sign index in a Bundle, and
 * the Bundle-reading method copies them into dayNumber and zodiacNumber. The view-building method
 * then binds a HoroscopeViewModel, creates a BillingHelper and asks the view model to load that
 * day and sign. Banner visibility is decided in two places that share the isPremium and
 * videoWatched flags: y() and the purchase listener handed to the BillingHelper.
 */
package com.dalranex.baby.horoscope.quiz.view.zodiac;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.databinding.HoroscopeFragmentBinding;
import com.dalranex.baby.horoscope.quiz.utils.RelativeDay;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.viewmodel.HoroscopeViewModel;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.util.List;

/**
 * Simple Fragment that represents horoscope (yesterday, today or tomorrow) for one zodiac.
 */
public class HoroscopeFragment extends i {

    public static String TAG = "HoroscopeFragment";

    // data
    private HoroscopeViewModel viewModel;
    /**
     * Holds a RelativeDay value as stored under ARG_TYPE and is compared with TOMORROW's value for
     * the banner. It stays 0 when no arguments were set.
     */
    int dayNumber;
    /**
     * Read from the arguments, like the day, so each page keeps its own zodiac.
     */
    int zodiacNumber;
    /**
     * Overwritten by every newInstance call, so it points to the most recently created fragment,
     * which need not be the one on screen.
     */
    static HoroscopeFragment instance;
    HoroscopeFragmentBinding  binding;
    /**
     * Starts false, and both banner checks require it to be false before they show the banner.
     */
    boolean videoWatched = false;
    BillingHelper billingHelper;
    LinearLayout upgradeLayout;
    RelativeLayout premiumBanner;
    Activity activity;
    /**
     * Only the purchase listener sets this to true, and nothing here resets it, so a later
     * purchase update without matching products keeps the premium state.
     */
    boolean isPremium = false;

    /**
     * Basic constructor
     */
    public HoroscopeFragment() {

        Log.d(TAG, "Simple Constructor");

    }


    /**
     * Creates a new fragment for the given day and zodiac and keeps it in the static instance field.
     */
    public static HoroscopeFragment newInstance(RelativeDay day, int zodiac) {
        Log.d(TAG, "Instance Constructor");
        instance = new HoroscopeFragment();

        // The day is stored as its integer value rather than as the enum, which is why the banner
        // checks compare against RelativeDay.TOMORROW.getValue().
        Bundle args = new Bundle();
        args.putInt("ARG_TYPE", day.getValue());
        args.putInt("ARG_ZODIAC", zodiac);
        instance.g(args);
        return instance;
    }

    // onCreate: reads the day and the zodiac from the arguments
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Log.d(TAG, "onCreate");


        // Without arguments, for example after only the plain constructor, both numbers stay 0 and
        // loadHoroscope later requests those defaults.
        if (k() != null) {
            Log.d(TAG, "Arguments Not null");
            dayNumber = k().getInt("ARG_TYPE");
            zodiacNumber = k().getInt("ARG_ZODIAC");

        } else {
            Log.d(TAG, "Arguments null");

        }

        Log.d(TAG, "onCreate "+zodiacNumber+"  day: "+dayNumber);

    }

    // onCreateView
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView");

        View rootView = inflater.inflate(R.layout.fragment_horoscope, container, false);

        // The view model must exist before the binding receives it and before loadHoroscope at the
        // end of this method dereferences it.
        viewModel = obtainViewModel(this);

        binding = HoroscopeFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);


        activity = n();


        // Assigned before the BillingHelper is built on the next step, so the purchase listener
        // never finds premiumBanner unset when it runs.
        premiumBanner = binding.blurLayout;

        // The listener passed here is the purchaseListener field; field initialisers run before
        // any method, so it is already non-null.
        billingHelper = new BillingHelper(purchaseListener, activity);


        upgradeLayout = binding.subscriptionFooter;
        upgradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show premium splash screen
                Intent premiumIntent = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(premiumIntent);
            }
        });




        // start loading data
        loadHoroscope();

        return binding.e();
    }


    /**
     * Switches on the string of each purchase and turns isPremium on for either of two product
     * ids. It then hides the banner for premium users, or shows it on a tomorrow page whose video
     * was not watched.
     */
    PurchaseListener purchaseListener = new PurchaseListener() {

        @Override
        public void onPurchasesUpdated(List<g> purchases) {
            Log.d(TAG, "onPurchasesUpdated " + purchases);

            // Both cases set the same flag; any other id, or an empty list, leaves isPremium as it
            // was.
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


            if (isPremium) {
                // hide blur background
                premiumBanner.setVisibility(View.GONE);

            } else {
                // Example: on the tomorrow page of a non-premium user with videoWatched false the
                // banner becomes VISIBLE; on the yesterday or today page this branch changes
                // nothing.
                if (dayNumber == RelativeDay.TOMORROW.getValue() && !videoWatched) {
                    premiumBanner.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onPurchasesCanceled() {
            Log.d(TAG, "onPurchasesCanceled ");
        }
    };


    // onResume: the blur banner covers tomorrow's horoscope for non-premium users
    @Override
    public void y() {
        super.y();

        Log.d(TAG, "onResume() dayNumber: " + dayNumber + " mIsPremium: " + isPremium + " isVideoWatched: " + videoWatched);

        // Unlike the listener, this sets GONE in every other case, so yesterday and today pages
        // always clear the banner here. Example: a tomorrow page with isPremium false and
        // videoWatched false gets VISIBLE.
        if (dayNumber == RelativeDay.TOMORROW.getValue() && !isPremium && !videoWatched) {
            premiumBanner.setVisibility(View.VISIBLE);
        } else {
            premiumBanner.setVisibility(View.GONE);
        }


    }


    /**
     * Loading horoscope for this fragment
     */
    public void loadHoroscope() {
        Log.d(TAG, "loadHoroscope() " + dayNumber + " zodiac_number " + zodiacNumber);

        // Sends the raw day value and sign index. The holder also calls this when a page is
        // selected, so one fragment can request the same data more than once.
        viewModel.loadHoroscope(dayNumber, zodiacNumber);
    }


    /**
     * ViewModelProviders scopes the model to the fragment passed in, so each page has its own
     * HoroscopeViewModel while the factory comes from the application.
     */
    public static HoroscopeViewModel obtainViewModel(final i fragment) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(
                (Application) fragment.m().getApplicationContext());
        return ViewModelProviders.of(fragment, factory).get(HoroscopeViewModel.class);
    }

    // onDestroy
    @Override
    public void a() {
        super.a();
        Log.d(TAG, "onDestroy()");

    }
}
