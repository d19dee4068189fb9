/*
 * Robolectric tests of the main screen's bottom navigation. They check which fragment each tab
 * shows, how back unwinds inner screens and visited tabs before asking to exit, and what
 * recreation leaves. Each test starts the stub servers and a fully set-up MainActivity. The
 * helpers tap a tab by its menu id, ask main.fragmentManager for the fragment_container entry and
 * press back, idling after each action.
 */
package com.dalranex.baby.horoscope.quiz.view;

import android.app.Dialog;
import android.support.design.internal.BottomNavigationItemView;
import android.support.v4.a.i;
import android.view.ViewGroup;

import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.StartApp;
import com.dalranex.baby.horoscope.quiz.view.aging.AgingFragment;
import com.dalranex.baby.horoscope.quiz.view.child.ChildRootFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.CategoriesRootFragment;
import com.dalranex.baby.horoscope.quiz.view.zodiac.RootFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServers servers;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        servers = StartApp.pointAtStubServers();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Lets the start screen finish loading before any test acts.
        StartApp.idle();
    }

    @After
    public void stop() {
        servers.stop();
    }

    private BottomNavigationItemView item(int k) {
        // Tab k is taken as the k-th child of the navigation view's first child, so this depends
        // on that internal view layout.
        return (BottomNavigationItemView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0)).getChildAt(k);
    }

    private void tap(int itemId) throws Exception {
        // Scans all four items and clicks the one whose menu id matches; an unknown id clicks
        // nothing, but the idle still runs.
        for (int k = 0; k < 4; k++) {
            if (item(k).getItemData().getItemId() == itemId) {
                item(k).performClick();
            }
        }
        StartApp.idle();
    }

    private i shown() {
        return main.fragmentManager.a(R.id.fragment_container);
    }

    private void back() throws Exception {
        main.onBackPressed();
        StartApp.idle();
    }

    @Test
    public void tabsShowTheirScreens() throws Exception {
        // The age tab is showing before any tap.
        assertTrue(shown() instanceof AgingFragment);
        List<String> titles = new ArrayList<>();
        for (int k = 0; k < 4; k++) {
            titles.addAll(StartApp.texts(item(k)));
            assertNotNull(item(k).getItemData().getIcon());
        }
        // Titles are the visible texts of each item, in tab order.
        assertEquals(Arrays.asList("Age", "Horoscope", "Quiz", "Baby"), titles);
        tap(R.id.action_horoscope);
        assertTrue(shown() instanceof RootFragment);
        tap(R.id.action_category_quiz);
        assertTrue(shown() instanceof CategoriesRootFragment);
        tap(R.id.action_baby);
        assertTrue(shown() instanceof ChildRootFragment);
        tap(R.id.action_age);
        assertTrue(shown() instanceof AgingFragment);
    }

    /**
     * Visits horoscope, opening an inner screen through the Aries image, then quiz, horoscope
     * again and age. Back then returns to horoscope with its tab checked and pops the inner
     * screen. It then moves to quiz, since the revisited tab counts once, and finally shows the
     * exit dialog.
     */
    @Test
    public void backPopsTabScreensThenVisitedTabs() throws Exception {
        tap(R.id.action_horoscope);
        main.findViewById(R.id.aries_image).performClick();
        StartApp.idle();
        tap(R.id.action_category_quiz);
        tap(R.id.action_horoscope);
        tap(R.id.action_age);

        back();
        assertTrue(shown() instanceof RootFragment);
        assertTrue(item(1).getItemData().isChecked());
        back();
        assertTrue(shown() instanceof RootFragment);
        // After the inner screen is popped, q().d() on the horoscope root drops to 1.
        assertEquals(1, shown().q().d());
        back();
        assertTrue(shown() instanceof CategoriesRootFragment);
        back();
        // Cancel keeps the activity running; the next back opens a new dialog, and accepting that
        // one finishes it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(main.isFinishing());
        back();
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_button).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedTabsKeepOneFirstScreen() throws Exception {
        tap(R.id.action_horoscope);
        tap(R.id.action_category_quiz);
        tap(R.id.action_baby);
        // recreate() swaps in a new activity instance, so main must be read again from the
        // controller.
        main = controller.recreate().get();
        StartApp.idle();
        for (int tab : new int[]{R.id.action_horoscope, R.id.action_category_quiz, R.id.action_baby}) {
            tap(tab);
            // After recreation each visited tab must still report 1, which catches a first screen
            // being added a second time.
            assertEquals(1, shown().q().d());
        }
    }
}
