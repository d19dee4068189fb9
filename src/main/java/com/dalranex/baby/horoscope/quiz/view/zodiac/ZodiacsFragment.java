/*
 * Shows the twelve zodiac sign images plus a premium button and routes their clicks. A tap on a
 * sign asks the parent RootFragment to push a HoroscopeHolderFragment for that sign's index. The
 * tap then clears clickEnabled, so further sign taps are ignored until y() sets it back to true.
 * The premium button opens SplachScreenActivity instead. A BillingHelper is created with a
 * listener that records isPremium and only logs the result.
 */
package com.dalranex.baby.horoscope.quiz.view.zodiac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.utils.HoroscopeUtils;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.ZodiacSign;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for displaying all Zodiac signs.
 */
public class ZodiacsFragment extends i implements View.OnClickListener {

    public static String TAG = "ZodiacsFragment";

    // data
    List<ZodiacSign> zodiacs  = new ArrayList<>();
    /**
     * Cleared after a sign tap requests a holder and set again in y(), so only the first sign tap
     * between those points pushes a fragment. The premium button does not check it.
     */
    boolean clickEnabled = true;
    /**
     * Only the purchase listener changes it, always from false to true, and it is read only to
     * choose a log message.
     */
    boolean isPremium = false;
    Toolbar toolbar;
    TextView titleView;
    Activity activity;
    Context context;
    BillingHelper billingHelper;
    /**
     * Replaced by each newInstance call, so it refers to the most recently created fragment.
     */
    public static ZodiacsFragment instance =null;

    /**
     * Simple constructor
     */
    public ZodiacsFragment() {

        Log.d(TAG, "Simple Constructor");

    }


    /**
     * Creates a new fragment and keeps it in the static instance field.
     */
    public static ZodiacsFragment newInstance() {
        Log.d(TAG, "Instance Constructor");
        instance = new ZodiacsFragment();

        return instance;
    }


    // onResume: zodiac clicks are allowed again
    @Override
    public void y() {
        super.y();
        // Re-enables the sign taps that onClick disabled.
        clickEnabled = true;
    }

    // onCreateView
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView");

        View view = inflater.inflate(R.layout.fragment_zodiacs, container, false);

        context = m();
        activity = n();

        // The list order must match the indices passed in onClick, 0 for the aquarius image
        // through 11 for capricorn, because the holder looks up the sign by that position.
        zodiacs = HoroscopeUtils.getHoroscopeSections(context);


        toolbar = view.findViewById(R.id.zodiacs_toolbar);
        titleView = view.findViewById(R.id.zodiacs_toolbar_title);

        // Initialize BillingHelper.
        PurchaseListener purchaseListener = new PurchaseListener() {


            @Override
            public void onPurchasesUpdated(List<g> purchases) {
                Log.d(TAG, "onPurchasesUpdated " + purchases);

                // Either of the two product ids sets the flag; the loop never clears it, and an
                // empty list leaves it unchanged.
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

                // Both branches only log; no view changes for either result.
                if (isPremium) {
                    Log.d(TAG, "hide banner");

                } else {
                    Log.d(TAG, "show banner");

                }

            }

            @Override
            public void onPurchasesCanceled() {
                Log.d(TAG, "onPurchasesCanceled ");
                Log.d(TAG, "show banner");

            }
        };

        // Built on each view creation with the listener above, whose flag is this fragment's
        // isPremium field.
        billingHelper = new BillingHelper(purchaseListener, activity);


        // Every sign image and the premium button share this fragment as listener; onClick tells
        // them apart by view id.
        view.findViewById(R.id.aquarius_image).setOnClickListener(this);
        view.findViewById(R.id.pisces_image).setOnClickListener(this);
        view.findViewById(R.id.aries_image).setOnClickListener(this);
        view.findViewById(R.id.taurus_image).setOnClickListener(this);
        view.findViewById(R.id.gemeni_image).setOnClickListener(this);
        view.findViewById(R.id.cancer_image).setOnClickListener(this);
        view.findViewById(R.id.leo_image).setOnClickListener(this);
        view.findViewById(R.id.virgo_image).setOnClickListener(this);
        view.findViewById(R.id.libra_image).setOnClickListener(this);
        view.findViewById(R.id.scorpio_image).setOnClickListener(this);
        view.findViewById(R.id.sagitarius_image).setOnClickListener(this);
        view.findViewById(R.id.capricorn_image).setOnClickListener(this);
        view.findViewById(R.id.premium_button).setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {

        Log.d(TAG, "onClick");

        // Example: tapping the leo image while clickEnabled is true pushes a holder with index 6
        // under the tag HoroscopeHolderFragment and sets clickEnabled to false. Any further sign
        // tap before y() runs falls through without effect. Each sign case casts the result of s()
        // to RootFragment, so that object must be one, or a ClassCastException is thrown.
        switch (v.getId()) {
            case R.id.aquarius_image:

                // Every sign case follows this same pattern, and only the index passed to
                // newInstance differs.
                if (clickEnabled) {
                    Log.d(TAG, "aquarius_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(0), "HoroscopeHolderFragment");
                    // Cleared only after the holder has been requested, so a tap that fails before
                    // this point leaves taps enabled.
                    clickEnabled = false;
                }
                break;
            case R.id.pisces_image:

                if (clickEnabled) {
                    Log.d(TAG, "pisces_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(1), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.aries_image:
                if (clickEnabled) {
                    Log.d(TAG, "aries_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(2), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.taurus_image:

                if (clickEnabled) {
                    Log.d(TAG, "taurus_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(3), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.gemeni_image:

                if (clickEnabled) {
                    Log.d(TAG, "gemeni_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(4), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.cancer_image:
                if (clickEnabled) {
                    Log.d(TAG, "cancer_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(5), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.leo_image:
                if (clickEnabled) {
                    Log.d(TAG, "leo_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(6), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.virgo_image:
                if (clickEnabled) {
                    Log.d(TAG, "virgo_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(7), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.libra_image:
                if (clickEnabled) {
                    Log.d(TAG, "libra_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(8), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.scorpio_image:
                if (clickEnabled) {
                    Log.d(TAG, "scorpio_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(9), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.sagitarius_image:
                if (clickEnabled) {
                    Log.d(TAG, "sagitarius_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(10), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            case R.id.capricorn_image:
                if (clickEnabled) {
                    Log.d(TAG, "capricorn_image");
                    ((RootFragment) s()).startFragment(HoroscopeHolderFragment.newInstance(11), "HoroscopeHolderFragment");
                    clickEnabled = false;
                }
                break;
            // Not guarded by clickEnabled; every tap starts SplachScreenActivity.
            case R.id.premium_button:

                Log.d(TAG, "premium_button");

                // show premium splash screen
                Intent premiumIntent = new Intent(activity, SplachScreenActivity.class);
                // Uses the activity captured when the view was built.
                activity.startActivity(premiumIntent);

                break;
        }
    }
}
