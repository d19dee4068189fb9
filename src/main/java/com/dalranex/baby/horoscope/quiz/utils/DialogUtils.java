/*
 * Builds and shows the app's custom dialogs, each inflated from its own layout and given the
 * dialog_circular_bg window background: a date picker, a no-photo notice, a camera-or-gallery
 * chooser, a subscription offer and two leave confirmations. Each method wires the buttons of its
 * inflated view before showing the AlertDialog returned by builder.b(), and the click handlers
 * close over that dialog so they can dismiss it. Choices go back through listener interfaces or by
 * starting or finishing activities. No state is shared between calls apart from the log tag.
 */
package com.dalranex.baby.horoscope.quiz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.a.i;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.view.MainActivity;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.view.child.DateSelectedListener;
import com.dalranex.baby.horoscope.quiz.view.child.PhotoSourceListener;
import com.astromania.R;

import java.util.Calendar;

public class DialogUtils {

    public static String logTag = "DialogUtils";

    /**
     * Shows a picker limited to dates between 100 and 18 years before today; on submit it passes
     * the chosen date and the isFather flag, unchanged, to listener.onDateSelected.
     */
    public static void showDatePickerDialog(Context context, final DateSelectedListener listener, final boolean isFather) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.date_picker_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        Button submitBtn = dialogView.findViewById(R.id.submit_date_selection);
        Button cancelBtn = dialogView.findViewById(R.id.cancel_date_selection);

        final DatePicker datePicker = dialogView.findViewById(R.id.child_datePicker);

        // One Calendar for now serves three roles: the picker's start date, then the max bound,
        // then the min bound, so year, month and day are copied out first because later c.set
        // calls overwrite c.
        Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);

        // The picker starts at today; the max and min dates set below then clamp it into range. Only
        // submit hands the picker's date on.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Logging only; the first line shows the month 1-based, the second 0-based as
                // DatePicker reports it.
                Log.d("Date", "Year=" + year + " Month=" + (monthOfYear + 1) + " day=" + dayOfMonth);

                Log.d(logTag, "onDateSet()  year: " + year + " month: " + monthOfYear + " day: " + dayOfMonth);

                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);

                Log.d(logTag, "Date: y" + cal.get(Calendar.YEAR) + " m: " + cal.get(Calendar.MONTH) + "d: " + cal.get(Calendar.DAY_OF_MONTH));
            }
        });


        // c.set keeps the current time of day, so if today is day D of month M in year Y, the
        // latest pickable moment is D M of Y−18 at this hour. Calendar is lenient by default, so a
        // leap day rolls over to the first of March when the target year is not a leap year.
        c.set(year - 18, month, day);
        long maximumDateInMilliSecondsSinceEpoch = c.getTime().getTime();
        datePicker.setMaxDate(maximumDateInMilliSecondsSinceEpoch);

        // Reusing c is fine because the max was already read into a long; the lower bound is the
        // same day and time 100 years back.
        c.set(year - 100, month, day);
        long minimumDateInMilliSecondsSinceEpoch = c.getTime().getTime();
        datePicker.setMinDate(minimumDateInMilliSecondsSinceEpoch);

        builder.b(dialogView);
        final AlertDialog dialog = builder.b();

        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The new Calendar keeps the current time of day and milliseconds; only year,
                // 0-based month and day come from the picker.
                Calendar cal = Calendar.getInstance();
                cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                listener.onDateSelected(cal, isFather);
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Drawable d = context.getResources().getDrawable(R.drawable.dialog_circular_bg);
        dialog.getWindow().setBackgroundDrawable(d);

        dialog.show();
        // The window is sized after show(), using the dialog_subscription width and height
        // resources in pixels.
        dialog.getWindow().setLayout(context.getResources().getDimensionPixelSize(R.dimen.dialog_subscription_width),
                context.getResources().getDimensionPixelSize(R.dimen.dialog_subscription_height));

    }

    /**
     * Shows a notice whose only button dismisses it; the window is sized after show() from the
     * dialog_wrong_username dimensions.
     */
    public static void showNoPhotoDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_no_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        Button cancelBtn = dialogView.findViewById(R.id.cancel_button);

        builder.b(dialogView);
        final AlertDialog dialog = builder.b();

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Drawable d = context.getResources().getDrawable(R.drawable.dialog_circular_bg);
        dialog.getWindow().setBackgroundDrawable(d);

        dialog.show();
        dialog.getWindow().setLayout(context.getResources().getDimensionPixelSize(R.dimen.dialog_wrong_username_width),
                context.getResources().getDimensionPixelSize(R.dimen.dialog_wrong_username_height));
    }

    /**
     * To show photo source (camera or gallery) for child image
     * @param fragment the fragment that hosts the dialog
     */
    public static void showPhotoSourceDialog(final int target, final i fragment, final PhotoSourceListener listener) {

        // The layout is inflated and the builder created from fragment.m(), while the background
        // and sizes come from fragment.o(). target is only logged and handed back unchanged, so
        // the caller can tell its requests apart.
        Log.d(logTag, "showPhotoSourceSelectionDialog()");

        View dialogView = LayoutInflater.from(fragment.m()).inflate(R.layout.dialog_child_img_source, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.m());

        Button cancelBtn = dialogView.findViewById(R.id.cancel_button);
        ImageButton galleryBtn = dialogView.findViewById(R.id.gallery_option);
        ImageButton cameraBtn = dialogView.findViewById(R.id.camera_option);


        builder.b(dialogView);
        final AlertDialog dialog = builder.b();

        cameraBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(logTag, "camera option: " + target);
                // The dialog starts neither camera nor gallery itself; the listener does that
                // work, and it runs before the dismiss.
                listener.onCameraSelected(target);
                dialog.dismiss();
            }
        });

        galleryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(logTag, "gallery option: " + target);
                listener.onGallerySelected(target);
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Drawable d = fragment.o().getDrawable(R.drawable.dialog_circular_bg);
        dialog.getWindow().setBackgroundDrawable(d);

        dialog.show();
        dialog.getWindow().setLayout(fragment.o().getDimensionPixelSize(R.dimen.dialog_image_width),
                fragment.o().getDimensionPixelSize(R.dimen.dialog_image_height));
    }

    /**
     * Shows the subscription layout and returns the dialog so the caller can dismiss it later.
     * Tapping the root or the footer starts SplachScreenActivity but leaves this dialog open; only
     * the close button dismisses it.
     */
    public static AlertDialog showSubscriptionDialog(final Activity activity, final BillingHelper billingHelper, final boolean finishOnClose) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.activity_subscription, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LinearLayout footerBtn = dialogView.findViewById(R.id.subscription_footer);
        ImageButton closeBtn = dialogView.findViewById(R.id.close_button);
        LinearLayout root = dialogView.findViewById(R.id.subs_root);

        builder.b(dialogView);
        final AlertDialog dialog = builder.b();

        root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(i);
            }
        });

        footerBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(i);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With finishOnClose set, closing also runs the activity's back handling, after
                // the dialog is gone.
                if (finishOnClose) {
                    activity.onBackPressed();
                }
            }
        });

        dialog.getWindow().setBackgroundDrawable(activity.getDrawable(R.drawable.dialog_circular_bg));
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Set after show(); from then on, back presses and outside taps no longer dismiss the
        // dialog, so the close button is the only way out.
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Asks before leaving: cancel only dismisses, and accept dismisses and then finishes the
     * activity. Unlike the other dialogs, its window keeps the layout's own size.
     */
    public static void showCloseDialog(final Activity activity) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.close_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.b(dialogView);
        final AlertDialog dialog = builder.b();

        dialogView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.accept_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing before finish() keeps the dialog's window from outliving its
                // activity.
                dialog.dismiss();
                activity.finish();
            }
        });

        dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dialog_circular_bg));
        dialog.show();

    }

    /**
     * Offers the monthly plan on leaving: declining opens MainActivity and finishes this activity,
     * while accepting starts the purchase flow and keeps this activity running.
     */
    public static void showSubscriptionCloseDialog(final Activity activity, final BillingHelper billingHelper) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.subs_close_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.b(dialogView);
        final AlertDialog dialog = builder.b();

        dialogView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // MainActivity is started before finish(), so the user lands there and not on
                // whatever screen lies below this one.
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                dialog.dismiss();
                activity.finish();
            }
        });

        dialogView.findViewById(R.id.accept_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the product id "com.premium.month" and the type "subs" to billingHelper;
                // no purchase result is awaited here.
                billingHelper.initiatePurchaseFlow("com.premium.month", "subs");
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dialog_circular_bg));
        dialog.show();


    }
}
