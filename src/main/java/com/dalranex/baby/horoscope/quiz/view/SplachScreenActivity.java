/*
 * Shows a looping background video and a pulsing arrow over a subscription offer with a month
 * option and a year option. The highlighted option is held in the two checkboxes. The buy button
 * reads monthCheckbox to pick which string it passes to launchPurchaseFlow, so selectMonthOption
 * and both option handlers must keep exactly one box checked. A BillingHelper is built with a
 * listener: when it reports an element matching either product string, the activity opens
 * MainActivity and finishes, otherwise the user stays on the offer. The close button passes the
 * same BillingHelper to a dialog.
 */
package com.dalranex.baby.horoscope.quiz.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.billingclient.api.g;
import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.utils.DialogUtils;

import java.util.List;

public class SplachScreenActivity extends AppCompatActivity {


    /**
     * Holds this activity so the anonymous purchase listener can build its Intent; it is assigned
     * in onCreate before the BillingHelper is created and can report anything.
     */
    public Context instance;
    TextView premiumMonthSubtitle;
    TextView premiumYearTitle;
    TextView premiumYearSubtitle;
    BillingHelper billingManager;
    ImageView arrowImage;
    ImageView closeButton;
    RelativeLayout buyButton;
    LinearLayout subscriptionScreen;
    VideoView videoView;
    LinearLayout monthOptionButton;
    LinearLayout yearOptionButton;
    CheckBox yearCheckbox;
    CheckBox monthCheckbox;
    TextView premiumMonthTitle;
    boolean resumed = true;


    public static String logTag = "SplashScreenActivity";
    public static String prefsName = "MyPrefs";
    /**
     * Only the purchase listener writes this, and only to true, so after one matching purchase
     * every later update also sends the user on to MainActivity.
     */
    boolean isPremium = false;
    public static String prefKeyFirst = "first";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach_screen);
        Log.d(logTag, "onCreate");
        instance = this;
        closeButton = findViewById(R.id.close_btn);
        buyButton = findViewById(R.id.buy_button);
        subscriptionScreen = findViewById(R.id.subscription_screen);
        monthOptionButton = findViewById(R.id.month_option_button);
        yearOptionButton = findViewById(R.id.year_option_button);
        yearCheckbox = findViewById(R.id.year_checkbox);
        monthCheckbox = findViewById(R.id.month_checkbox);
        premiumMonthTitle = findViewById(R.id.premium_month_tittle);
        premiumMonthSubtitle = findViewById(R.id.premium_month_subtittle);
        premiumYearTitle = findViewById(R.id.premium_year_tittle);
        premiumYearSubtitle = findViewById(R.id.premium_year_subtittle);

        arrowImage = findViewById(R.id.arrow_image);

        // The animation repeats forever and plays in reverse on each repeat, so the arrow keeps
        // growing and shrinking at a constant rate instead of snapping back.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_animation_arrow);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        arrowImage.startAnimation(animation);

        videoView = findViewById(R.id.videoview);
        // Points at the raw resource named video inside this app's own package.
        Uri path = Uri.parse("android.resource://" + getPackageName() + "/raw/video");
        videoView.setVideoURI(path);
        videoView.start();
        // Restarting from the completion callback makes the clip loop; onStop's stopPlayback ends
        // the loop and onResume starts playback again.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(logTag, "complection!");
                videoView.start();
            }
        });

        // Must run after every option view has been looked up, since it touches all of them; it
        // makes month the default, so monthCheckbox is checked before the buy button can be
        // pressed.
        selectMonthOption();

        /** Billing setup*/

        PurchaseListener purchaseListener = new PurchaseListener() {
            @Override
            public void onPurchasesUpdated(List<g> purchases) {
                Log.d(logTag, "onPurchasesUpdated " + purchases);
                for (g purchase : purchases) {
                    // Each element's a() value is matched against the same two strings the buy
                    // button passes to launchPurchaseFlow; any other value falls through the
                    // switch and changes nothing.
                    switch (purchase.a()) {
                        case "com.premium.month":
                            Log.d(logTag, "You are Premium! Congratulations!!!");
                            isPremium = true;
                            break;
                        case "com.astromania.premium":
                            Log.d(logTag, "You are Premium! Congratulations!!!");
                            isPremium = true;
                            break;
                    }
                }
                // Checked only after the whole list is scanned, so one match anywhere is enough;
                // an empty list leaves the earlier value in place.
                if (isPremium) {
                     Log.d(logTag, "hide banner");
                    Intent i = new Intent(instance, MainActivity.class);
                    startActivity(i);
                    // Finishing takes the offer screen off the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();

                } else {
                     Log.d(logTag, "show banner");
                    Log.d(logTag, "hideBluredContent()");
                }
            }

            @Override
            public void onPurchasesCanceled() {
                Log.d(logTag, "onPurchasesCanceled ");
                Log.d(logTag, "show banner");

            }
        };

        // Built after the listener exists, with this activity as its second argument; the same
        // instance is later given to the close dialog and used by the buy button.
        billingManager = new BillingHelper(purchaseListener, this);


        /** End billing setup*/

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showSubscriptionCloseDialog(SplachScreenActivity.this, billingManager);
            }
        });


        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked box picks the product: with month checked "com.astromania.premium"
                // is requested, otherwise "com.premium.month", both with type "subs".
                if (monthCheckbox.isChecked()) {
                    billingManager.launchPurchaseFlow("com.astromania.premium", "subs");
                } else {
                    billingManager.launchPurchaseFlow("com.premium.month", "subs");
                }

            }
        });

        // Highlights the month option and dims the year option; the body repeats selectMonthOption
        // step for step, so a change to one must be made to the other too.
        monthOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(logTag, "monthOptionButton!");
                monthOptionButton.setBackground(getDrawable(R.drawable.splash_button_premium_on));
                yearOptionButton.setBackground(getDrawable(R.drawable.transparent_bg));
                monthCheckbox.setChecked(true);
                yearCheckbox.setChecked(false);
                premiumMonthTitle.setTextColor(getResources().getColor(R.color.white_color));
                premiumMonthSubtitle.setTextColor(getResources().getColor(R.color.gray_text_color));
                premiumMonthSubtitle.setVisibility(View.VISIBLE);

                premiumYearTitle.setTextColor(getResources().getColor(R.color.gray_text_color));
                premiumYearSubtitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                premiumYearSubtitle.setVisibility(View.GONE);

                // setTextSize with a bare number uses scaled pixels, so the selected title is
                // drawn at 15sp and the other at 12sp.
                premiumYearTitle.setTextSize(12);
                premiumMonthTitle.setTextSize(15);
            }
        });

        // Mirror of the month handler: it swaps the backgrounds, checks only yearCheckbox and
        // shows only the year subtitle, so the buy button then requests "com.premium.month".
        yearOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(logTag, "yearOptionButton!");
                monthOptionButton.setBackground(getDrawable(R.drawable.transparent_bg));
                yearOptionButton.setBackground(getDrawable(R.drawable.splash_button_premium_on));
                monthCheckbox.setChecked(false);
                yearCheckbox.setChecked(true);
                premiumMonthTitle.setTextColor(getResources().getColor(R.color.gray_text_color));
                premiumMonthSubtitle.setTextColor(getResources().getColor(R.color.splash_background));
                premiumMonthSubtitle.setVisibility(View.GONE);

                premiumYearTitle.setTextColor(getResources().getColor(R.color.white_color));
                premiumYearSubtitle.setTextColor(getResources().getColor(R.color.gray_text_color));
                premiumYearSubtitle.setVisibility(View.VISIBLE);

                premiumMonthTitle.setTextSize(12);
                premiumYearTitle.setTextSize(15);
            }
        });

    }

    /**
     * Puts both options into the month-selected state: month checked, year unchecked, year
     * subtitle gone. onCreate calls it so one box is checked from the start.
     */
    public void selectMonthOption() {
        monthOptionButton.setBackground(getDrawable(R.drawable.splash_button_premium_on));
        yearOptionButton.setBackground(getDrawable(R.drawable.transparent_bg));
        monthCheckbox.setChecked(true);
        yearCheckbox.setChecked(false);
        premiumMonthTitle.setTextColor(getResources().getColor(R.color.white_color));
        premiumMonthSubtitle.setTextColor(getResources().getColor(R.color.gray_text_color));
        premiumMonthSubtitle.setVisibility(View.VISIBLE);

        premiumYearTitle.setTextColor(getResources().getColor(R.color.gray_text_color));
        premiumYearSubtitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        premiumYearSubtitle.setVisibility(View.GONE);

        premiumYearTitle.setTextSize(12);
        premiumMonthTitle.setTextSize(15);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(logTag, "onResume! - video is plaing: " + videoView.isPlaying());
        // onStop calls stopPlayback, so playback must be started again each time the activity
        // comes back to the foreground.
        if (videoView != null) {
            videoView.start();
        }
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.stopPlayback();
    }

    @Override
    protected void onDestroy() {

        Log.d(logTag, "onDestroy");
        super.onDestroy();
    }
}
