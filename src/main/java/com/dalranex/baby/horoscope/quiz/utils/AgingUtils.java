package com.dalranex.baby.horoscope.quiz.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.a.i;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

public class AgingUtils {

    public static String logTag     = "AgingUtils";

    /**
     * Shared static state: it holds only the Uri from the most recent createCameraImageUri call
     * and is overwritten on each call.
     */
    public static Uri lastImageUri;

    public static Uri createCameraImageUri(i fragment) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // Inserting an empty image/jpeg row reserves a MediaStore entry that the camera app can
        // write into; the result may be null.
        Uri localUri = fragment.n().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Log.d(logTag, "Print uri " + localUri);

        lastImageUri = localUri;
        return localUri;
    }

    public static Uri getLastImageUri() {
        return lastImageUri;
    }

    // Avoid copying the assets to local storage if the same hash file exists
    public static void copyAssetsIfHashChanged(Activity activity) {
        boolean shouldDoCopy = true;
        AssetManager assetMgr = activity.getResources().getAssets();


        // compare the hash shipped in the apk against the one saved locally
        boolean hashCmpRes = false;
        // The local copy of hash.txt lives in the app's files dir and records which asset set was
        // last copied.
        File f = new File(activity.getFilesDir().toString() + "/hash.txt");
        try{
            // read assets' hash from apk
            InputStream in = assetMgr.open("hash.txt");
            // Both hashes are read into 1024-byte buffers and the whole buffers are compared, so
            // only the first 1024 bytes of each file count.
            byte[] hashFromApk = new byte[1024];
            int hashSizeFromApk = in.read(hashFromApk);
            in.close();

            // read local file's hash
            InputStream localIn = new FileInputStream(f);
            byte[] hashFromLocal = new byte[1024];
            int hashSizeFromLocal = localIn.read(hashFromLocal);
            localIn.close();

            // compare
            hashCmpRes = hashSizeFromApk > 0 && hashSizeFromLocal > 0 &&
                    Arrays.equals(hashFromApk, hashFromLocal);
            if(hashCmpRes) {
                // skip copying, because hash not changed
                shouldDoCopy = false;
                Log.i(logTag, "skip copy due to same hash");
            }
        }
        catch(Exception e){
            // A missing local hash (first run) or any read error lands here and leaves
            // shouldDoCopy true, so the assets are copied.
            Log.i(logTag,"not exist: hash.txt");
        }

        // copy assets
        if(shouldDoCopy) {
            try {
                // save hash locally
                OutputStream destStream = new FileOutputStream(f);
                Log.i(logTag,"save hash: " + f);
                InputStream fromStream = assetMgr.open("hash.txt");
                copyStream(fromStream, destStream);
                fromStream.close();
                destStream.close();


                // Everything under the "res" asset folder is copied recursively into filesDir/res.
                copyAssetDirectory("res", activity);

            } catch (IOException e) {
                // Without the saved hash the next launch copies the assets again.
                f.delete();
                e.printStackTrace();
            }
        }
    }

    public static void copyAssetDirectory(String assetDirName, Activity activity) throws IOException {
        Log.i(logTag, "copy2Local : " + assetDirName);
        // assets root dir : app_name/assets

        File file = new File(activity.getFilesDir().toString() + "/" + assetDirName);
        if(!file.exists()) {
            Log.i(logTag,"create dir : " + assetDirName);
            // mkdir creates only the last path segment, which works here because the recursion
            // creates each parent before its children.
            file.mkdir();
        }

        //copy assets: app_name/assets to /data/data/app_name/files
        AssetManager assetMgr = activity.getResources().getAssets();

        String entryList[] = assetMgr.list(assetDirName);
        // AssetManager.list returns an empty array both for an empty folder and for a plain file,
        // so both stop here.
        if(entryList == null || entryList.length == 0) {
            Log.i(logTag, "empty");
            return;
        }

        for (String entry : entryList) {
            String assetEntryFullName = assetDirName + "/" + entry;
            InputStream inEntry = null;


            try {
                inEntry = assetMgr.open(assetEntryFullName);
            }
            catch (Exception e) {
                // Directories cannot be opened as assets, so a failed open is treated as a
                // subfolder and copied recursively.
                Log.i(logTag,"open failed. directory ? : " + entry);
                // the entry cannot be opened as a file, so copy it as a directory
                copyAssetDirectory(assetEntryFullName, activity);
            }

            if(inEntry != null) {
                Log.i(logTag,"copying" + assetEntryFullName);
                File f = new File(file, entry);
                OutputStream destStream = new FileOutputStream(f);
                copyStream(inEntry, destStream);
                inEntry.close();
                destStream.close();
            }
        }
    }

    public static void copyStream(InputStream fromStream, OutputStream destStream) throws IOException {
        int available;
        // Copies in chunks of at most 4096 bytes and stops once available() reports 0 or the
        // stream ends; only the bytes each read returns are written.
        while ((available = fromStream.available()) > 0) {
            byte[] buffer = new byte[Math.min(available, 4096)];
            int read = fromStream.read(buffer);
            if (read < 0) {
                break;
            }
            destStream.write(buffer, 0, read);
        }
    }



    public static Bitmap getBitmapFromGalleryIntent(Activity activity, Intent intent) {

        Bitmap bitmap = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // Get the cursor; a provider may give no cursor, no row or no path, and then no bitmap
        Cursor cursor = activity.getContentResolver().query(intent.getData(), filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        // Move to first row
        boolean found = cursor.moveToFirst();

        int columnIndex = 0;

        String imagePath = found ? cursor.getString(columnIndex) : null;
        cursor.close();
        if (imagePath == null) {
            return null;
        }
        File imgFile = new  File(imagePath);

        if(imgFile.exists()){

            //Tạo biến option chỉ dùng để lấy kích thước của hình ảnh
            BitmapFactory.Options options = new BitmapFactory.Options();
            //Đặt tuỳ chọn inJustDecodeBound là true nếu bạn
            //muốn đọc kích thước của bitmap ko phải bitmap, tránh lỗi bộ nhớ
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int width = options.outWidth;
            int height = options.outHeight;
            int reqWidth = 640;
            int reqHeight = 640;
            // Example: a 1920x1080 image gives max(1920/640+1, 1080/640+1) = max(4, 2) = 4. The +1
            // keeps the factor at least 1, and a 640-wide image already gets 2.
            int inSampleSize = Math.max(width / reqWidth + 1, height / reqHeight + 1);

            //Bây giờ đặt inJustDecodeBounds về false (để tạo bitmap)
            options.inJustDecodeBounds = false;
            //Đây chính là phút quyết định, đặt kích thước mà bạn muốn lưu giữ vào inSampleSize
            options.inSampleSize = inSampleSize;

            // Returns null when the file at the path does not exist.
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }

        return bitmap;
    }

    public static Bitmap getBitmapFromUri(Activity activity, Uri uri) {
        Log.d(logTag, "getTargetBitmapFromCamera() " + uri);

        Bitmap bitmap = null;
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            // Decodes at full size, with no sampling; null is returned if the stream cannot be
            // opened or decoded.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(logTag, "return bmp:? " + bitmap);

        return bitmap;
    }

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // Reflection on the private field "mShiftingMode"; if the support library does not
            // have that field, the catch below logs it and the menu keeps shifting.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShiftingMode(false);

                // Setting checked again makes each item redraw with shifting turned off.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }
    }
}
