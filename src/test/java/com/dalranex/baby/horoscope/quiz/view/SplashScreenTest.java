/*
 * Robolectric tests of the premium splash screen. They cover the month and year option toggles,
 * the product ids the buy button and close dialog send to billing, and that only an owned premium
 * purchase opens MainActivity at start. Recording wraps BillingHelper to log each sku before the
 * real flow runs. Canceled counts the cancellations the helper posts back.
 */
package com.dalranex.baby.horoscope.quiz.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.g;
import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.StartApp;
import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Purchase updates are ignored so that only cancellations are counted.
     */
    static class Canceled implements PurchaseListener {
        int count;

        public void onPurchasesUpdated(List<g> purchases) {}

        public void onPurchasesCanceled() {
            count++;
        }
    }

    /**
     * Logs the sku and then runs the inherited flow, so the listener still gets whatever
     * BillingHelper posts.
     */
    static class Recording extends BillingHelper {
        final List<String> skus = new ArrayList<>();

        Recording(PurchaseListener listener, Activity activity) {
            super(listener, activity);
        }

        @Override
        public void launchPurchaseFlow(String sku, String type) {
            skus.add(sku);
            super.launchPurchaseFlow(sku, type);
        }
    }

    @Test
    public void optionsBuyAndClose() throws Exception {
        // Month is the default choice; tapping year and then month flips the checkboxes, subtitles
        // and title colors together.
        SplachScreenActivity splash = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        StartApp.idle();
        assertChoice(splash, true);
        splash.yearOptionButton.performClick();
        assertChoice(splash, false);
        splash.monthOptionButton.performClick();
        assertChoice(splash, true);

        Canceled canceled = new Canceled();
        // Its constructor already posts a purchases query, which Canceled ignores; assigning
        // billingManager makes the screen use this helper.
        Recording billing = new Recording(canceled, splash);
        splash.billingManager = billing;
        splash.buyButton.performClick();
        splash.yearOptionButton.performClick();
        splash.buyButton.performClick();
        splash.closeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept_button).performClick();
        StartApp.idle();
        // The order is: buy with month chosen, buy with year chosen, then accepting the close
        // dialog; the last two send the same id.
        assertEquals(Arrays.asList("com.astromania.premium", "com.premium.month", "com.premium.month"), billing.skus);
        // BillingHelper reports a cancellation only when launchBillingFlow returns false, so three
        // counts mean it returned false for every flow.
        assertEquals(3, canceled.count);
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A second close followed by cancel leaves for MainActivity and finishes the splash.
        splash.closeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlyPremiumPurchaseOpensMain() throws Exception {
        // A purchase of another product alone keeps the splash open with nothing started.
        BillingClient.addPurchaseForTest("com.other.product");
        SplachScreenActivity splash = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        StartApp.idle();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Once com.premium.month is also added, a freshly built splash opens MainActivity and
        // finishes.
        BillingClient.addPurchaseForTest("com.premium.month");
        splash = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        StartApp.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Month chosen means the month box is checked, its subtitle visible and its title white, with
     * the year side gray and hidden; year chosen is the reverse.
     */
    private static void assertChoice(SplachScreenActivity s, boolean month) {
        int white = s.getColor(R.color.white_color);
        int gray = s.getColor(R.color.gray_text_color);
        assertEquals(month, s.monthCheckbox.isChecked());
        assertEquals(!month, s.yearCheckbox.isChecked());
        assertEquals(month ? View.VISIBLE : View.GONE, s.premiumMonthSubtitle.getVisibility());
        assertEquals(month ? View.GONE : View.VISIBLE, s.premiumYearSubtitle.getVisibility());
        assertEquals(month ? white : gray, s.premiumMonthTitle.getCurrentTextColor());
        assertEquals(month ? gray : white, s.premiumYearTitle.getCurrentTextColor());
    }
}
