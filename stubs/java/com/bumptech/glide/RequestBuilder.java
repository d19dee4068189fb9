// Stand-in for Glide's RequestBuilder (Glide is an aar, not usable on this class path): placeholder(resId), into(ImageView).
// Shows the placeholder at once, then fetches the bitmap with OkHttp on a background thread and sets it on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {
    private static final OkHttpClient client = new OkHttpClient();
    private final String url;
    private int placeholder;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(placeholder);
        Handler main = new Handler(Looper.getMainLooper());
        // No cache and no cancel; real Glide clears a view's earlier request first.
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
