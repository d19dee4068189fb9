/*
 * Hosts the three-day horoscope pager for one zodiac sign, with a title and header image taken
 * from the sign list. newInstance stores the sign index in the arguments. The view-building method
 * reads that index and wires the back and premium buttons. It also creates a BillingHelper and a
 * view model, then builds the ViewPager and sets the header image. The adapter creates a
 * HoroscopeFragment for yesterday, today and tomorrow of the same sign, and selecting a page asks
 * the shown page to reload. The override at the end releases the BillingHelper if one was built.
 */
package com.dalranex.baby.horoscope.quiz.view.zodiac;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.a.i;
import android.support.v4.a.j;
import android.support.v4.a.n;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.utils.HoroscopeUtils;
import com.dalranex.baby.horoscope.quiz.utils.RelativeDay;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.viewmodel.HoroscopeViewModel;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.util.List;

/**
 * Class for displaying several days Horoscope fragments from holder.
 */
public class HoroscopeHolderFragment extends i {


    public static String TAG = "HoroscopeHolderFragment";

    // data
    private ViewPager viewPager;
    /**
     * Kept across view recreation: setupViewPager builds it only while it is null, so a second
     * view reuses the same adapter.
     */
    private HoroscopePagerAdapter pagerAdapter;
    HoroscopeViewModel viewModel;
    /**
     * Read from the arguments in onCreateView, so each holder keeps its own zodiac.
     */
    int zodiacIndex;
    /**
     * Assigned only in onPageSelected, to the page that was just shown.
     */
    HoroscopeFragment currentFragment;
    ImageView headerImage;
    BillingHelper billingHelper;
    TextView titleView;
    Context context;
    View rootView;
    j activity;

    /**
     * Basic constructor
     */
    public HoroscopeHolderFragment() {

        Log.d(TAG, "Simple Constructor");
    }

    /**
     * Creates a new fragment; the zodiac index goes into its arguments.
     */
    public static HoroscopeHolderFragment newInstance(int index) {
        Log.d(TAG, "Instance Constructor");

        HoroscopeHolderFragment fragment = new HoroscopeHolderFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_ZODIAC", index);
        fragment.g(args);
        return fragment;
    }


    // onCreateView
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        rootView = inflater.inflate(R.layout.activity_horoscope, container, false);

        context = m();
        Log.d(TAG, "onCreate()");
        // Index into the list from HoroscopeUtils.getHoroscopeSections. Both the title and the
        // header image call get with it, so a value outside the list throws
        // IndexOutOfBoundsException.
        zodiacIndex = k().getInt("ARG_ZODIAC");

        activity = n();

        titleView = rootView.findViewById(R.id.horoscope_toolbar_title);

        rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // Initialize BillingHelper.
        PurchaseListener purchaseListener = new PurchaseListener() {

            @Override
            public void onPurchasesUpdated(List<g> purchases) {
                Log.d(TAG, "onPurchasesUpdated " + purchases);

                boolean isPremium = false;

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

            }

            @Override
            public void onPurchasesCanceled() {
                Log.d(TAG, "onPurchasesCanceled ");
            }
        };

        // A new helper is made on each view creation; the override at the end releases whichever
        // one was built last.
        billingHelper = new BillingHelper(purchaseListener, activity);

        // Scoped to this holder fragment; each page obtains its own model through
        // HoroscopeFragment's lookup.
        viewModel = obtainViewModel(this);

        // Uses the same list position as updateHeaderImage, so the title and the icon always
        // describe the same sign.
        titleView.setText(HoroscopeUtils.getHoroscopeSections(activity).get((zodiacIndex)).getName());
        titleView.setAllCaps(true);



        rootView.findViewById(R.id.premium_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // show premium splash screen
                Intent premiumIntent = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(premiumIntent);
            }
        });


        headerImage = rootView.findViewById(R.id.horoscop_header_image);

        // Must run after rootView is assigned, since it finds the pager and tabs inside it.
        // updateHeaderImage likewise needs headerImage, which is set just before.
        setupViewPager();

        updateHeaderImage();

        return rootView;
    }

    // onResume
    @Override
    public void y() {
        super.y();
    }


    public void updateHeaderImage(){
        headerImage.setImageDrawable(HoroscopeUtils.getHoroscopeSections(activity).get((zodiacIndex)).getIcon());
    }


    /**
     * Preparing ViewPager for working with horoscopes.
     */
    public void setupViewPager() {

        // Set up the ViewPager with the sections adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new HoroscopePagerAdapter(q());
        }

        viewPager = rootView.findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both neighbours of the middle page alive, so with three pages all of
        // them stay created.
        viewPager.setOffscreenPageLimit(2);


        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Starts on position 1, which getItem maps to TODAY; it comes after setAdapter so that the
        // position exists.
        viewPager.setCurrentItem(1);


        // Added after setCurrentItem(1), so that first jump triggers no reload; each page already
        // loads in its own view-building method.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // page selected: reload the horoscope of the current page
            @Override
            public void onPageSelected(int position) {

                Log.d(TAG, "onPageSelected " + position);
                // For a FragmentPagerAdapter, instantiateItem returns the fragment the manager
                // already holds for that position, so this is the visible page rather than a new
                // one. The cast holds because getItem only creates HoroscopeFragment instances.
                currentFragment = (HoroscopeFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                currentFragment.loadHoroscope();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }
        });
    }


    /**
     * Class for tabs with several days Horoscope fragments.
     */
    public class HoroscopePagerAdapter extends FragmentPagerAdapter {


        public HoroscopePagerAdapter(n fm) {
            super(fm);
        }

        // getItem
        @Override
        public i getItem(int position) {
            Log.d(TAG, "getItem " + position);

            // Position mapping is 0 to YESTERDAY, 1 to TODAY and anything else to TOMORROW.
            // getCount limits positions to 0 through 2, so the fallback is reached only for 2.
            if (position == 0) {
                return HoroscopeFragment.newInstance(RelativeDay.YESTERDAY, zodiacIndex);
            } else if (position == 1) {
                return HoroscopeFragment.newInstance(RelativeDay.TODAY, zodiacIndex);
            }
            return HoroscopeFragment.newInstance(RelativeDay.TOMORROW, zodiacIndex);
        }

        // page count
        @Override
        public int getCount() {
            // Fixed at three days; getItem and getPageTitle both assume positions 0 to 2.
            return 3;
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources in the same order as getItem; any other position
            // gets null.
            switch (position) {
                //switch between  position and return the title
                case 0:
                    return HoroscopeHolderFragment.this.a(R.string.yesterday_tab);
                case 1:
                    return HoroscopeHolderFragment.this.a(R.string.today_tab);
                case 2:
                    return HoroscopeHolderFragment.this.a(R.string.tomorrow_tab);
                default:
                    return null;
            }
        }
    }


    /**
     * Obtains the HoroscopeViewModel for the given fragment.
     */
    public static HoroscopeViewModel obtainViewModel(final i fragment) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(
                fragment.n().getApplication());
        // ViewModelProviders returns the same instance for repeated calls with the same fragment,
        // so calling this twice does not create a second model.
        return ViewModelProviders.of(fragment, factory).get(HoroscopeViewModel.class);
    }

    // onDestroy
    @Override
    public void a() {
        Log.d(TAG, "Destroying helper.");
        // Null when the view was never built, because the helper is created only in the
        // view-building method. It is released before the superclass call.
        if (billingHelper != null) {
            billingHelper.destroy();
        }
        super.a();
    }
}
