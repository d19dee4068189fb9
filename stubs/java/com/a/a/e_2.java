// Stand-in for Glide under its shrunk name: b(Context)/a(Activity) = with, then a(url) load, a(resId) placeholder, a(ImageView) into.
// Shows the placeholder at once, then fetches the bitmap with OkHttp on a background thread and sets it on the main thread.
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class e_2 {
    private static final OkHttpClient client = new OkHttpClient();
    private String url;
    private int placeholder;

    public static e_2 b(Context context) {
        return new e_2();
    }

    public static e_2 a(Activity activity) {
        return new e_2();
    }

    public e_2 a(String url) {
        this.url = url;
        return this;
    }

    public e_2 a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void a(ImageView view) {
        view.setImageResource(placeholder);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(r.body().byteStream());
                if (bitmap != null) {
                    main.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}
