/*
 * Starts a camera capture or a gallery pick from a fragment when the needed permissions are
 * already granted. Otherwise it passes the permission names to fragment.a with request code 505. A
 * camera photo is written to a MediaStore URI made by AgingUtils.createCameraImageUri.
 */
package com.dalranex.baby.horoscope.quiz.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.a.i;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class PermissionUtils {

    public static String logTag     = "PermissionUtils";

    /**
     * CAMERA and WRITE_EXTERNAL_STORAGE must both be granted; if either is missing, both names go
     * into the request.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void startCameraCapture(i fragment, Uri uri) {
        Log.d(logTag, "checkForCameraPermission()");

        if (ContextCompat.checkSelfPermission(fragment.m(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.m(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            Log.d(logTag, "yes permission()");
            // This inserts a MediaStore row and also stores its URI in AgingUtils.lastImageUri, so
            // the photo's location can be read back later through getLastImageUri.
            Uri localUri = AgingUtils.createCameraImageUri(fragment);
            Log.d(logTag, "localUri " + localUri);

            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            fragment.a(intent, 1);

        } else {
            Log.d(logTag, "no permission()");
            fragment.a(new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 505);
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked here. The pick uses code 1102, apart from the
     * camera's 1, while both permission requests share code 505.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void startGalleryPick(i fragment) {

        Log.d(logTag, "checkForCameraPermission()");

        if (ContextCompat.checkSelfPermission(fragment.m(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "no permission()");

            fragment.a(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 505);


        } else {
            Log.d(logTag, "yes permission()");
            // Create intent to Open Image applications like Gallery, Google Photos
            Intent galleryIntent = new Intent(Intent.ACTION_PICK);

            galleryIntent.setType("image/*");
            // Start the Intent
            fragment.a(galleryIntent, 1102);
        }
    }
}
