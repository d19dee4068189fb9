/*
 * Hosts four tabbed screens (aging, horoscope, quiz categories, baby) in one container and keeps
 * its own history of which tab tags were shown. Tab taps and back presses both end in
 * showFragment. That method takes the fragment that fragmentManager.a returns for the tag, or
 * builds one through createFragmentByTag when that is null, then moves the tag to the top of
 * tagStack and records it in currentTag. On the three non-aging tabs a back press first goes to
 * the current root fragment, and manageStack pops the history only when that fragment returns
 * true. A billing listener is created in onCreate and writes to the log whether any premium
 * purchase is held.
 */
package com.dalranex.baby.horoscope.quiz.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.u;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.utils.AgingUtils;
import com.dalranex.baby.horoscope.quiz.utils.DialogUtils;
import com.dalranex.baby.horoscope.quiz.view.aging.AgingFragment;
import com.dalranex.baby.horoscope.quiz.view.child.ChildRootFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.CategoriesRootFragment;
import com.dalranex.baby.horoscope.quiz.view.zodiac.RootFragment;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

public class MainActivity extends AppCompatActivity {

    public static String TAG = "MainActivity";
    /**
     * Static, so it refers to the most recently created instance of this class, across all
     * instances; assigned in onCreate.
     */
    static Activity activity;
    Context context;
    public n fragmentManager;
    BottomNavigationView bottomNavigation;
    BillingHelper billingHelper;
    public static String agingTag = "aging_frg";
    public static String categoryTag = "category_frg";
    public static String horoscopeTag = "horoscope_frg";
    public static String babyTag = "baby_frg";
    /**
     * Tag of the tab shown last. It is static and compared with equals in the navigation listener,
     * so showFragment must set it before that listener first runs.
     */
    static String currentTag;


    /**
     * Tab position in the order agingTag 0, horoscopeTag 1, categoryTag 2, babyTag 3.
     * onBackPressed handles 0 differently from 1 to 3.
     */
    int selectedTabIndex = 0;
    /**
     * History of shown tab tags with the most recent on top. showFragment keeps each tag in it at
     * most once, so it never holds more than four entries.
     */
    Stack<String> tagStack = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        activity = this;

        fragmentManager = f();

        bottomNavigation = findViewById(R.id.bottom_navigation);

        // Clears the show flag when any purchase id matches one of the two premium product ids;
        // the outcome is written to the log.
        PurchaseListener pur = new PurchaseListener() {
            @Override
            public void onPurchasesUpdated(List<g> purchases) {
                Log.d(TAG, "onPurchasesUpdated " + purchases);
                boolean show = true;

                // A purchase whose id matches neither case leaves show unchanged, so a single
                // premium purchase anywhere in the list is enough to clear it.
                for (g s : purchases) {
                    switch (s.a()) {
                        case "com.premium.month":
                            Log.d(TAG, "You are Premium! Congratulations!!!");
                            show = false;

                            break;
                        case "com.astromania.premium":
                            Log.d(TAG, "You are Premium! Congratulations!!!");
                            show = false;
                    }
                }

                if (show) {
                    Log.d(TAG, "show banner");

                } else {
                    Log.d(TAG, "hide banner");

                }
            }

            @Override
            public void onPurchasesCanceled() {
                Log.d(TAG, "onPurchasesCanceled ");
                Log.d(TAG, "show banner");

            }
        };
        // The listener above is passed to BillingHelper together with this activity; onDestroy
        // calls release on the helper.
        billingHelper = new BillingHelper(pur, this);


        //create main fragment
        showFragment(agingTag);

        // The aging tab has already been shown, before this listener is attached, so currentTag
        // holds agingTag by the time the listener first compares it.
        AgingUtils.disableShiftMode(bottomNavigation);
        // Each case sets selectedTabIndex and calls showFragment only when the tapped tab differs
        // from currentTag, so re-tapping the current tab does nothing. Returning true for every
        // item lets the view mark the tapped item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Log.d(TAG, "start onNavigationItemSelected() entry count " + fragmentManager.d());

                switch (item.getItemId()) {
                    case R.id.action_age:
                        Log.d(TAG, "Age");

                        if (!currentTag.equals(agingTag)) {
                            Log.d(TAG, "load aging");
                            selectedTabIndex = 0;
                            showFragment(agingTag);
                        }

                        break;
                    case R.id.action_baby:
                        Log.d(TAG, "Baby");
                        if (!currentTag.equals(babyTag)) {
                            Log.d(TAG, "load Baby");
                            selectedTabIndex = 3;
                            showFragment(babyTag);
                        }


                        break;
                    case R.id.action_category_quiz:
                        Log.d(TAG, "Quiz Category");
                        if (!currentTag.equals(categoryTag)) {
                            Log.d(TAG, "load Quiz Category");
                            selectedTabIndex = 2;
                            showFragment(categoryTag);
                        }

                        break;
                    case R.id.action_horoscope:
                        Log.d(TAG, "Horoscope");
                        if (!currentTag.equals(horoscopeTag)) {
                            Log.d(TAG, "load it");
                            selectedTabIndex = 1;
                            showFragment(horoscopeTag);
                        }

                        break;
                }
                return true;
            }
        });


    }



    @Override
    public void onDestroy() {
        Log.d(TAG, "Destroying helper.");
        if (billingHelper != null) {
            billingHelper.release();
        }
        if (billingHelper != null) {
            billingHelper.release();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed  entry count " + fragmentManager.d());

        // Tabs 1 to 3 hold root fragments that are asked first. The aging tab at 0 goes straight
        // to manageStack.
        if (selectedTabIndex == 1 || selectedTabIndex == 2 || selectedTabIndex == 3) { //if I'm on any tab
            //if I can get this Root fragment
            Log.d(TAG, "on of root frg tab: " + selectedTabIndex + " tag: " + currentTag);
            // The instanceof chain picks which handler to ask. A true result lets manageStack run;
            // false leaves the tab history unchanged.
            i frg = f().a(currentTag);
            if (frg instanceof ChildRootFragment) {
                Log.d(TAG, "ChildFragmentRoot");
                if (((ChildRootFragment) frg).handleBackPress()) {
                    Log.d(TAG, "returned true - ChildFragmentRoot");
                    manageStack();

                }

            } else if (frg instanceof CategoriesRootFragment) {
                Log.d(TAG, "FragmentCategoriesRoot");
                //ask for to process backpress
                if (((CategoriesRootFragment) frg).handleBackPress()) {
                    //frg returned true
                    Log.d(TAG, "returned true - List");
                    manageStack();
                }

            } else if (frg instanceof RootFragment) {
                Log.d(TAG, "FragmentHoroscopeRoot");
                //ask for to process backpress
                if (((RootFragment) frg).handleBackPressed()) {
                    //frg returned true
                    Log.d(TAG, "returned true - FragmentHoroscopeRoot");
                    manageStack();

                }
            } else {
                // Reached when the fragment for currentTag is none of the three root types,
                // including when f().a returned null.
                Log.d(TAG, "No Root");
                // currentTag is set before selecting the item, so the listener sees agingTag and
                // skips showFragment.
                currentTag = agingTag; //to go again on born fragment
                bottomNavigation.setSelectedItemId(R.id.action_age);
                manageStack();

            }

        } else {
            Log.d(TAG, "0 Fragment");
            manageStack();
        }

    }


    /**
     * Steps the tab history back one place. With one tag or none left there is nothing to return
     * to, so the close dialog is requested instead of popping. Otherwise, for [aging, horoscope,
     * category] the pop leaves [aging, horoscope], and showFragment(horoscope) removes and
     * re-pushes horoscope, so the stack stays the same. The tab bar and selectedTabIndex (1 here)
     * are then brought in line.
     */
    private void manageStack() {
        Log.d(TAG, "manageStack()");
        if (tagStack.size() <= 1) {
            Log.d(TAG, "0 Fragment");
            DialogUtils.showCloseDialog(this);


        } else {
            Log.d(TAG, "Stack before pop: " + tagStack);
            tagStack.pop();
            String tagToShow = tagStack.lastElement();
            Log.d(TAG, "Stack after pop: " + tagStack);
            Log.d(TAG, "Returned tag: " + tagToShow + " size: " + tagStack.size());
            showFragment(tagToShow);
            updateSelectedTab(tagToShow);
            // Index in this list equals the tab position used by the navigation listener. It could
            // be -1 only for a tag outside these four, and every caller of showFragment passes one
            // of them.
            selectedTabIndex = Arrays.asList(agingTag, horoscopeTag, categoryTag, babyTag).indexOf(tagToShow);
        }
    }

    /**
     * Shared path for tab switches and back navigation. It reuses the fragment fragmentManager.a
     * returns for the tag or creates a new one, passes it with fragment_container and the tag to
     * transaction.b, commits, and then updates the history.
     */
    private void showFragment(String selectedTag) {

        boolean isNew = false;
        i frg = fragmentManager.a(selectedTag);

        if (frg == null) {
            frg = createFragmentByTag(selectedTag);
            isNew = true;
        }

        //add to manager
        u transaction = fragmentManager.a();
        transaction.b(R.id.fragment_container, frg, selectedTag
        );
        // The extra call with the tag is made only for a freshly created fragment; a reused one
        // skips it.
        if (isNew) {
            transaction.a(selectedTag);
        }
        transaction.d();
        //add to stack
        if (tagStack.contains(selectedTag)) {
            tagStack.remove(selectedTag);

        }
        tagStack.push(selectedTag);
        currentTag = selectedTag;
    }


    /**
     * Re-selects the bottom item, choosing by the class of the fragment found under tag rather
     * than by the string. currentTag is set before setSelectedItemId, which fires the navigation
     * listener; the listener then sees the same tag and skips a second showFragment. A fragment of
     * none of the four classes changes nothing.
     */
    private void updateSelectedTab(String tag) {
        Log.d(TAG, "findOutCurrentDisplayedFragment: " + tag);
        i frg = fragmentManager.a(tag);
        if (frg instanceof RootFragment) {
            Log.d(TAG, "real fragment is: FragmentHoroscope");
            currentTag = horoscopeTag;
            bottomNavigation.setSelectedItemId(R.id.action_horoscope);
        } else if (frg instanceof CategoriesRootFragment) {
            Log.d(TAG, "real fragment is: FragmentCategoriesRoot");
            currentTag = categoryTag;
            bottomNavigation.setSelectedItemId(R.id.action_category_quiz);
        } else if (frg instanceof ChildRootFragment) {
            Log.d(TAG, "real fragment is: ChildFragmentRoot");
            currentTag = babyTag;
            bottomNavigation.setSelectedItemId(R.id.action_baby);
        } else if (frg instanceof AgingFragment) {
            Log.d(TAG, "real fragment is: FragmentAging");
            currentTag = agingTag;
            bottomNavigation.setSelectedItemId(R.id.action_age);
        } else {
            Log.d(TAG, "real fragment is: HZ");

        }
    }

    /**
     * Maps each of the four tag constants to a new instance of its fragment class; any other
     * string returns null.
     */
    private i createFragmentByTag(String selectedTag) {

        Log.d(TAG, "findOutFragmentByTag: " + selectedTag);
        i fragment = null;
        if (selectedTag.equals(horoscopeTag)) {
            Log.d(TAG, "fragment is: FragmentHoroscope");
            fragment =  RootFragment.newInstance();
        } else if (selectedTag.equals(categoryTag)) {
            Log.d(TAG, "real fragment is: FragmentCategoriesRoot");
            fragment =  CategoriesRootFragment.newInstance();
        } else if (selectedTag.equals(babyTag)) {
            Log.d(TAG, "real fragment is: ChildFragmentRoot");
            fragment =  ChildRootFragment.newInstance();
        } else if (selectedTag.equals(agingTag)) {
            Log.d(TAG, "real fragment is: FragmentAging");
            fragment = AgingFragment.newInstance();
        }

        return fragment;
    }

}
