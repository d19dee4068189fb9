// Stand-in for Glide: with(Context) or with(Activity) gives a RequestManager.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        // The context is unused; real Glide ties requests to its lifecycle.
        return new RequestManager();
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }
}
