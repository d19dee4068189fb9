/*
 * Hosts one AvatarSurfaceView inside a LinearLayout and hands it the renderer, which is created at
 * field initialisation so that it exists before the constructor attaches it.
 */
package com.dalranex.baby.horoscope.quiz.view.aging;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AvatarView extends LinearLayout {

    AvatarSurfaceView surfaceView;
    AvatarRenderer renderer = new AvatarRenderer();

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new AvatarSurfaceView(context);
        surfaceView.attachRenderer(renderer);
        addView(surfaceView);
    }

}
