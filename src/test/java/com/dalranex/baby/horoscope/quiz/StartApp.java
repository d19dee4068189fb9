/*
 * Points the app's Retrofit base URLs at local stub servers and launches whatever activity the
 * manifest marks as launcher. It then runs queued main-thread work, prints the visible texts of
 * the screen and saves it as a PNG. Its static helpers are shared by the other screen tests, which
 * call pointAtStubServers before building any activity.
 */
package com.dalranex.baby.horoscope.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.data.remote.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServers;

import static org.robolectric.Shadows.shadowOf;

/** The start: the host's part under Robolectric. Also holds the screen helpers the tests share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServers servers = pointAtStubServers();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is resolved from the package's launch intent instead of a named class, so
        // the test follows whichever activity the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = screenshot(activity.getWindow().getDecorView(), "start");
        System.out.println("Screenshot: " + png.getAbsolutePath());
        servers.stop();
    }

    public static StubServers pointAtStubServers() throws Exception {
        StubServers servers = StubServers.start();
        // These are static fields, so every later client in the same test process also goes to the
        // stubs.
        RetrofitClient.predictionBaseUrl = servers.predictions;
        RetrofitClient.quizBaseUrl = servers.questions;
        RetrofitClient.quotevBaseUrl = servers.quotev;
        return servers;
    }

    /** Runs the main looper until the background work of the screen has been delivered. */
    public static void idle() throws InterruptedException {
        // Twenty rounds of idling with 50 ms sleeps, about one second in all, give background work
        // time to post results to the main looper, which then runs them; the last idle drains
        // anything posted during the final sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view adds nothing, and neither does its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped, and texts are collected depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    public static File screenshot(View root, String name) throws Exception {
        // Uses the laid-out size, so the view must already have been measured; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or opening the stream fails.
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
