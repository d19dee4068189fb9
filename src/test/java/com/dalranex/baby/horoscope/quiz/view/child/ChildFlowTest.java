/*
 * Drives the baby tab of MainActivity from the parents' form to the result and back. Birth dates
 * go in through the date picker dialog, and two photos through the gallery and camera options,
 * with a camera permission round trip. Spinner choices are set before launch. The result is
 * checked under a paywall dialog against a ChildViewModel initialised with the same inputs, then
 * left through relaunch and back. A second test restores ChildResultFragment from saved arguments.
 * The tap and receive helpers rely on the activity and shadow fields that the first test assigns.
 */
package com.dalranex.baby.horoscope.quiz.view.child;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.internal.BottomNavigationItemView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.StartApp;
import com.dalranex.baby.horoscope.quiz.view.MainActivity;
import com.dalranex.baby.horoscope.quiz.viewmodel.ChildViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make views draw real pixels, which shot needs to save meaningful screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChildFlowTest {

    /**
     * Assigned at the start of each test; tap looks up its views here.
     */
    MainActivity activity;
    /**
     * Records activities started for a result; receive pops the next one, and only the first test
     * assigns it.
     */
    ShadowActivity shadow;

    @Test
    public void babyTabFormToResultAndBack() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
        // The bottom navigation's first child holds the item views; the loop clicks every item
        // whose menu id is action_baby and does not stop at the first.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        for (int k = 0; k < items.getChildCount(); k++) {
            if (((BottomNavigationItemView) items.getChildAt(k)).getItemData().getItemId() == R.id.action_baby) {
                items.getChildAt(k).performClick();
            }
        }
        StartApp.idle();
        View root = activity.getWindow().getDecorView();
        // Both date fields start at today minus 18 years, and the checks after each picker step
        // compare against this value in day.month-name.year form.
        Calendar mother = Calendar.getInstance();
        mother.add(Calendar.YEAR, -18);
        TextView fatherDate = activity.findViewById(R.id.child_father_day_birth_date);
        TextView motherDate = activity.findViewById(R.id.child_mother_day_birth_date);
        String eighteen = new SimpleDateFormat("dd.MMMM.yyyy").format(mother.getTime());
        assertEquals(eighteen, motherDate.getText().toString());
        // Cancel discards the picked 1985 date, so the father field still reads the eighteen-year
        // default.
        date(fatherDate, 1985, R.id.cancel_date_selection);
        assertEquals(eighteen, fatherDate.getText().toString());
        // The helper picks month index 1, which DatePicker counts from zero as February, and day
        // 29; 1980 is a leap year, so the field shows 29.February.1980.
        date(fatherDate, 1980, R.id.submit_date_selection);
        assertEquals("29.February.1980", fatherDate.getText().toString());
        date(motherDate, 1990, R.id.submit_date_selection);
        // Year 0 skips updateDate, so this submit confirms whatever the reopened picker holds; the
        // assertion expects the mother field back at the default after both submits.
        date(motherDate, 0, R.id.submit_date_selection);
        assertEquals(eighteen, motherDate.getText().toString());

        // Launching before any photo is attached shows a dialog carrying the no_photo text.
        activity.findViewById(R.id.launch_child_test).performClick();
        View noPhoto = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartApp.texts(noPhoto).contains(activity.getString(R.string.no_photo)));

        // With the camera denied, the camera option must ask for the permission instead of
        // starting a capture.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(R.id.photo_mother, R.id.gallery_option);
        receive(Intent.ACTION_PICK);
        tap(R.id.photo_father, R.id.camera_option);
        // The permission request is the only activity started for a result; the null check shows
        // no capture intent went out before the grant.
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.intent.getAction());
        assertNull(shadow.getNextStartedActivityForResult());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Result code 0 is PackageManager.PERMISSION_GRANTED, after which the capture intent is
        // expected next.
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        receive(MediaStore.ACTION_IMAGE_CAPTURE);
        ((Spinner) activity.findViewById(R.id.child_month_conception_date)).setSelection(5);
        ((Spinner) activity.findViewById(R.id.child_mother_blood_group)).setSelection(2);
        ((Spinner) activity.findViewById(R.id.child_father_blood_group)).setSelection(3);
        // Spinner indexes 5, 2 and 3 reappear in expected.init below, so the result shows they
        // survived the pause and resume that follows.
        StartApp.idle();
        controller.pause().resume();
        StartApp.idle();
        shot(root, null, "child_form");
        activity.findViewById(R.id.launch_child_test).performClick();
        StartApp.idle();

        // The newest dialog must be the paywall, told apart from the earlier no-photo dialog by
        // its subscription_footer view.
        Dialog paywall = ShadowDialog.getLatestDialog();
        assertTrue(paywall.isShowing() && paywall.findViewById(R.id.subscription_footer) != null);
        // An independent model fed the same inputs supplies the expected texts; Calendar month 1
        // is February, matching the picked father date.
        ChildViewModel expected = new ChildViewModel(activity.getApplication(), null);
        Calendar father = Calendar.getInstance();
        father.set(1980, 1, 29);
        expected.init(5, father, mother, 2, 3);
        assertTrue(StartApp.texts(root).containsAll(Arrays.asList(expected.name.b(), expected.summary.b(),
                expected.date.b(), expected.sign.b(), expected.age.b())));
        shot(root, paywall, "child_result");
        activity.findViewById(R.id.child_test_relaunch).performClick();
        StartApp.idle();
        assertNotNull(activity.findViewById(R.id.launch_child_test));

        // The camera permission is already granted, so this round goes straight to
        // ACTION_IMAGE_CAPTURE.
        tap(R.id.photo_mother, R.id.gallery_option);
        receive(Intent.ACTION_PICK);
        tap(R.id.photo_father, R.id.camera_option);
        receive(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.findViewById(R.id.launch_child_test).performClick();
        StartApp.idle();
        // Back from the result restores the form and removes the result's back view.
        activity.findViewById(R.id.back).performClick();
        StartApp.idle();
        assertNotNull(activity.findViewById(R.id.launch_child_test));
        assertNull(activity.findViewById(R.id.back));
    }

    @Test
    public void restoredResultKeepsItsOwnInputs() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Calendar father = Calendar.getInstance();
        father.set(1980, 1, 29);
        Calendar mother = Calendar.getInstance();
        mother.set(1985, 6, 1);
        // Only the first fragment's arguments are kept; the second newInstance with other inputs
        // must not change what the restored fragment shows.
        Bundle saved = ChildResultFragment.newInstance(5, father, mother, 2, 3).getArguments();
        ChildResultFragment.newInstance(0, mother, father, 1, 1);
        activity.getFragmentManager().beginTransaction().add(R.id.fragment_container,
                Fragment.instantiate(activity, ChildResultFragment.class.getName(), saved)).commit();
        StartApp.idle();
        ChildViewModel expected = new ChildViewModel(activity.getApplication(), null);
        expected.init(5, father, mother, 2, 3);
        assertTrue(StartApp.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(expected.name.b(),
                expected.date.b(), expected.age.b())));
    }

    /**
     * Opens the picker by clicking the field, sets the year with February 29 unless year is 0 or
     * less, then presses the given button.
     */
    void date(TextView field, int year, int button) {
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        if (year > 0) {
            ((DatePicker) picker.findViewById(R.id.child_datePicker)).updateDate(year, 1, 29);
        }
        picker.findViewById(button).performClick();
    }

    void tap(int layout, int option) {
        activity.findViewById(layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /**
     * Takes the next activity started for a result, checks its action and answers RESULT_OK with a
     * content URI; with no request pending, request.intent throws a NullPointerException.
     */
    void receive(String action) {
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
    }

    /**
     * Draws root into a bitmap of its own size and centres the dialog's decor view over it when
     * one is given, then writes target/<name>.png; PNG is lossless, so quality 100 has no effect.
     */
    static void shot(View root, Dialog dialog, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
