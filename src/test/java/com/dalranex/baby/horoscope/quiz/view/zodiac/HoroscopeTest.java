/*
 * Drives the horoscope screens under Robolectric with native graphics. MainActivity is set up, the
 * bottom navigation is switched to the horoscope entry, and sign images and day tabs are tapped.
 * The tests then read back visible texts, view visibility and the string form of loaded view model
 * data. Predictions come from StartApp.pointAtStubServers, or in one test from an unresolvable
 * host and a local server that answers 503. Every interaction is followed by StartApp.idle before
 * anything is asserted, and the day tabs at positions 0, 1 and 2 are yesterday, today and
 * tomorrow.
 */
package com.dalranex.baby.horoscope.quiz.view.zodiac;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.StartApp;
import com.dalranex.baby.horoscope.quiz.data.ModelRepository;
import com.dalranex.baby.horoscope.quiz.data.remote.RetrofitClient;
import com.dalranex.baby.horoscope.quiz.databinding.HoroscopeFragmentBinding;
import com.dalranex.baby.horoscope.quiz.utils.HoroscopeUtils;
import com.dalranex.baby.horoscope.quiz.utils.RelativeDay;
import com.dalranex.baby.horoscope.quiz.view.MainActivity;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.viewmodel.HoroscopeViewModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HoroscopeTest {

    /**
     * Reaches the horoscope entry through the view tree. The BottomNavigationView stub adds its
     * menu view as child 0, holding one item view per menu entry, so clicking the item with id
     * action_horoscope takes the same select path as a tap.
     */
    private static Activity openHoroscopeTab() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle();
        BottomNavigationMenuView menu =
                (BottomNavigationMenuView) ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        for (int k = 0; k < menu.getChildCount(); k++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menu.getChildAt(k);
            if (item.getItemData().getItemId() == R.id.action_horoscope) {
                item.performClick();
            }
        }
        StartApp.idle();
        return activity;
    }

    private static void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        StartApp.idle();
    }

    /**
     * Position is the child index in the tabs row. The TabLayout stub adds one tab per adapter
     * page in order, and clicking it calls setCurrentItem, so 0, 1 and 2 select pages 0, 1 and 2.
     */
    private static void tapTab(Activity activity, int position) throws Exception {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(position).performClick();
        StartApp.idle();
    }

    /**
     * True only when the view and each View ancestor are VISIBLE. The recursion stops at the first
     * parent that is not a View, such as the view root or null, so a detached binding is judged by
     * its own tree.
     */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE && (!(v.getParent() instanceof View) || shown((View) v.getParent()));
    }

    @Test
    public void opensSignFromTabAndShowsItsDays() throws Exception {
        StubServers servers = StartApp.pointAtStubServers();
        Activity activity = openHoroscopeTab();
        View screen = activity.getWindow().getDecorView();
        StartApp.screenshot(screen, "horoscope_grid");
        tap(activity, R.id.aquarius_image);
        StartApp.screenshot(screen, "horoscope_today");
        List<String> texts = StartApp.texts(screen);
        assertTrue(texts.toString(), texts.contains("Aquarius") && texts.contains("Meet friends and swap plans."));
        tapTab(activity, 0);
        texts = StartApp.texts(screen);
        assertTrue(texts.toString(), texts.contains("An odd idea turned out to be right."));
        // Switching to page 0 must replace the today text among the collected texts, not add to
        // it.
        assertFalse(texts.contains("Meet friends and swap plans."));
        tap(activity, R.id.back);
        assertTrue(shown(activity.findViewById(R.id.aquarius_image)));
        // Back must remove the sign's pages entirely, not just hide them, so the toolbar title
        // view is no longer found in the window.
        assertNull(activity.findViewById(R.id.horoscope_toolbar_title));
        servers.stop();
    }

    @Test
    public void tomorrowIsCoveredForUnpaidUsersOnly() throws Exception {
        StubServers servers = StartApp.pointAtStubServers();
        Activity activity = openHoroscopeTab();
        tap(activity, R.id.leo_image);
        tapTab(activity, 2);
        StartApp.screenshot(activity.getWindow().getDecorView(), "horoscope_tomorrow");
        ViewPager pager = activity.findViewById(R.id.container);
        for (int day = 0; day < 3; day++) {
            View banner = ((HoroscopeFragment) pager.getAdapter().instantiateItem(pager, day)).getView().findViewById(R.id.blur_for_tommorow);
            // Only page 2, tomorrow, may show the blur banner: the banner on days 0 and 1 must not
            // be VISIBLE, and on day 2 it must be.
            assertEquals(day == 2, banner.getVisibility() == View.VISIBLE);
        }
        tap(activity, R.id.subscription_footer);
        // The footer click is checked through the intent Robolectric records for the next started
        // activity.
        assertEquals(SplachScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        BillingClient.addPurchaseForTest("com.astromania.premium");
        // After a premium purchase is registered, a freshly built tomorrow fragment must hide its
        // banner as GONE. The pager's existing fragments are not checked again.
        HoroscopeFragment paid = HoroscopeFragment.newInstance(RelativeDay.TOMORROW, 6);
        activity.getFragmentManager().beginTransaction().add(R.id.fragment_container, paid).commit();
        StartApp.idle();
        assertEquals(View.GONE, paid.getView().findViewById(R.id.blur_for_tommorow).getVisibility());
        servers.stop();
    }

    @Test
    public void sendsTheSignAndDayOfThePage() throws Exception {
        StubServers servers = StartApp.pointAtStubServers();
        Application app = RuntimeEnvironment.getApplication();
        // periods[sign % 3] is the period expected for the day value sign % 3 + 1, so 1 is
        // yesterday, 2 today and 3 tomorrow. For example, sign 4 loads day 2 and must report
        // period 'today' with the name at index 4 of getHoroscopeSections.
        String[] periods = {"yesterday", "today", "tomorrow"};
        HoroscopeViewModel[] pages = new HoroscopeViewModel[12];
        for (int sign = 0; sign < 12; sign++) {
            pages[sign] = new HoroscopeViewModel(app, ModelRepository.getInstance());
            pages[sign].loadHoroscope(sign % 3 + 1, sign);
        }
        // All twelve loads start before a single idle, so each view model must keep the result for
        // its own sign and day.
        StartApp.idle();
        for (int sign = 0; sign < 12; sign++) {
            String item = String.valueOf(pages[sign].horoscope.b());
            assertTrue(item, item.contains("zodiac='" + HoroscopeUtils.getHoroscopeSections(app).get(sign).getName() + "'")
                    && item.contains("period='" + periods[sign % 3] + "'"));
        }
        servers.stop();
    }

    @Test
    public void pageShowsLoadingNoConnectionAndServerError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HoroscopeViewModel viewModel = new HoroscopeViewModel(app, ModelRepository.getInstance());
        HoroscopeFragmentBinding page = HoroscopeFragmentBinding.inflate(LayoutInflater.from(app), null, false);
        page.setViewModel(viewModel);
        StartApp.idle();
        // Before any load, only the progress bar may be shown.
        assertTrue(shown(page.progressBar) && !shown(page.noConnectionTitle) && !shown(page.errorTitle));

        // A host under .invalid never resolves, so the load fails without a response and the
        // no-connection title must replace the progress bar.
        RetrofitClient.predictionBaseUrl = "http://nohost.invalid/";
        viewModel.loadHoroscope(2, 0);
        StartApp.idle();
        assertTrue(!shown(page.progressBar) && shown(page.noConnectionTitle) && !shown(page.errorTitle));

        // Port 0 lets the system choose a free port, which is read back through getAddress. Every
        // path answers 503 with no body, and that must show the error title instead.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        failing.start();
        RetrofitClient.predictionBaseUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
        viewModel.loadHoroscope(2, 0);
        StartApp.idle();
        assertTrue(!shown(page.progressBar) && !shown(page.noConnectionTitle) && shown(page.errorTitle));
        failing.stop(0);
    }

    @Test
    public void restoredHolderAndPageKeepTheirOwnSign() throws Exception {
        StubServers servers = StartApp.pointAtStubServers();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle holder = HoroscopeHolderFragment.newInstance(4).getArguments();
        Bundle page = HoroscopeFragment.newInstance(RelativeDay.TODAY, 1).getArguments();
        // The bundles are taken first and newInstance then runs again with 0, so arguments must
        // not be shared between instances. Fragment.instantiate rebuilds both fragments from the
        // saved bundles, as on a restore.
        HoroscopeHolderFragment.newInstance(0);
        HoroscopeFragment.newInstance(RelativeDay.TODAY, 0);
        activity.getFragmentManager().beginTransaction()
                .add(R.id.fragment_container, Fragment.instantiate(activity, HoroscopeHolderFragment.class.getName(), holder))
                .add(R.id.fragment_container, Fragment.instantiate(activity, HoroscopeFragment.class.getName(), page))
                .commit();
        StartApp.idle();
        List<String> texts = StartApp.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Gemini",
                "A short message opens a new door.", "Music and art lift your mood.")));
        servers.stop();
    }
}
