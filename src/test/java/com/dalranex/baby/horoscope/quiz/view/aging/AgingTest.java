/*
 * Robolectric tests of the aging screen inside MainActivity. They check the permission requests
 * made before the gallery or camera opens. A picked or captured photo must pass through processing
 * behind a progress dialog to the blur overlay, which sends unpaid users to the splash screen.
 * AgingUtils must copy the bundled assets into the files directory only when the stored hash
 * differs, and must repeat a failed copy. The helpers grant permissions and build the activity,
 * click and return the activity started for a result, and write a real PNG to a content URI.
 */
package com.dalranex.baby.horoscope.quiz.view.aging;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.StartApp;
import com.dalranex.baby.horoscope.quiz.utils.AgingUtils;
import com.dalranex.baby.horoscope.quiz.view.MainActivity;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgingTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    private View start(String... granted) throws Exception {
        // Permissions are granted before the activity is built, so its very first checks already
        // see them.
        shadowOf(app).grantPermissions(granted);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle();
        return activity.getWindow().getDecorView();
    }

    private IntentForResult click(View button) {
        button.performClick();
        // Returns the activity started for a result by the click, or null if the click started
        // none.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void assertAsks(View button, String... permissions) {
        IntentForResult request = click(button);
        // Permission prompts arrive as activities started with request code 505, with the
        // requested names in the platform's REQUEST_PERMISSIONS_NAMES extra; names and order must
        // both match.
        assertEquals(505, request.requestCode);
        assertArrayEquals(permissions, request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    private void writePhoto(Uri uri) throws Exception {
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            // A blank 64x64 PNG at full quality is enough for the screen to decode the image.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void awaitAvatar() throws Exception {
        // Processing must show a ProgressDialog at once. The loop idles the main looper every 20
        // ms, up to about two seconds, until the dialog closes, then advances the clock two
        // seconds for delayed posts.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void pickedGalleryImageReachesEngineAndOverlayShowsForUnpaidUser() throws Exception {
        View root = start(STORAGE);
        View blur = root.findViewById(R.id.blur);
        assertEquals(View.GONE, blur.getVisibility());
        StartApp.screenshot(root, "aging_before");

        // A result whose URI has no provider behind it must not start processing, so no dialog
        // appears.
        IntentForResult nothing = click(root.findViewById(R.id.upload_button));
        shadowOf(activity).receiveResult(nothing.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://no.provider/1")));
        assertNull(ShadowDialog.getLatestDialog());

        IntentForResult pick = click(root.findViewById(R.id.upload_button));
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Inserting into MediaStore gives a URI that the content resolver can open for writing the
        // test photo.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        writePhoto(picked);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        awaitAvatar();

        // For an unpaid user the processed result is covered by the overlay without an error
        // toast, and its subscribe button opens the splash screen.
        assertEquals(View.VISIBLE, blur.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        StartApp.screenshot(root, "aging_after");
        root.findViewById(R.id.getsubs_button).performClick();
        assertEquals(SplachScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionsComeFirstThenCameraShotReachesEngine() throws Exception {
        // With only the camera permission granted, the gallery asks for storage alone and the
        // camera asks for both, camera first.
        View root = start(CAMERA);
        assertAsks(root.findViewById(R.id.gallery_opion), STORAGE);
        assertAsks(root.findViewById(R.id.camera_option), CAMERA, STORAGE);

        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app).denyPermissions(CAMERA);
        // The same checks run through the source-picker dialog. Its camera choice closes the
        // dialog before asking, and its gallery choice, with storage now granted, goes straight to
        // ACTION_PICK.
        root.findViewById(R.id.image_source_option).performClick();
        Dialog sources = ShadowDialog.getLatestDialog();
        assertAsks(sources.findViewById(R.id.camera_option), CAMERA, STORAGE);
        assertFalse(sources.isShowing());
        root.findViewById(R.id.image_source_option).performClick();
        assertEquals(Intent.ACTION_PICK, click(ShadowDialog.getLatestDialog().findViewById(R.id.gallery_option)).intent.getAction());

        shadowOf(app).grantPermissions(CAMERA);
        IntentForResult capture = click(root.findViewById(R.id.camera_option));
        // The capture intent carries the output URI that AgingUtils remembers, so the result data
        // can be null and the photo is read from that URI.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(AgingUtils.getLastImageUri(), output);
        writePhoto(output);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        awaitAvatar();
        assertEquals(View.VISIBLE, root.findViewById(R.id.blur).getVisibility());
    }

    @Test
    public void assetsAreCopiedOnceWhileHashIsSame() throws Exception {
        start();
        File model = new File(app.getFilesDir(), "res/model.txt");
        byte[] shipped = Files.readAllBytes(model.toPath());
        assertEquals("aging engine data", new String(shipped).trim());

        Files.write(model.toPath(), "edited".getBytes());
        AgingUtils.copyAssetsIfHashChanged(activity);
        assertEquals("edited", new String(Files.readAllBytes(model.toPath())));

        Files.write(new File(app.getFilesDir(), "hash.txt").toPath(), "0".getBytes());
        AgingUtils.copyAssetsIfHashChanged(activity);
        assertArrayEquals(shipped, Files.readAllBytes(model.toPath()));
    }

    @Test
    public void copyWritesOnlyTheBytesReadAndAFailedCopyIsRepeated() throws Exception {
        // A zip entry stream returns short reads and ends at the entry's end, so the copy equals
        // the 17 text bytes only if just the counts returned by read are written.
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            zip.putNextEntry(new ZipEntry("res/model.txt"));
            zip.write("aging engine data".getBytes());
        }
        ZipInputStream entry = new ZipInputStream(new ByteArrayInputStream(zipped.toByteArray()));
        entry.getNextEntry();
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        AgingUtils.copyStream(entry, copy);
        assertEquals("aging engine data", copy.toString());

        // A plain file named res blocks the directory, so the copy made while starting cannot
        // land. Once the file is deleted the next call copies again, which shows the failed copy
        // was not recorded as done.
        File res = new File(app.getFilesDir(), "res");
        assertTrue(res.createNewFile());
        start();
        assertTrue(res.delete());
        AgingUtils.copyAssetsIfHashChanged(activity);
        assertTrue(new File(res, "model.txt").exists());
    }
}
