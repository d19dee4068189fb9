/*
 * Wraps a GL surface so that touch input reaches an AvatarRenderer. Each down or move is forwarded
 * as code 0 and each up as code 1. A double tap, detected by the GestureDetector, is forwarded as
 * code 2. attachRenderer must be called before any touch arrives, because both touch paths call
 * the renderer directly.
 */
package com.dalranex.baby.horoscope.quiz.view.aging;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;

class AvatarSurfaceView extends GLSurfaceView {

    AvatarRenderer renderer;
    GestureDetector gestureDetector;

    public AvatarSurfaceView(Context context) {
        super(context);
        // Requests 8 bits each of red, green, blue and alpha, with no depth or stencil buffer.
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        getHolder().setFormat(PixelFormat.OPAQUE);
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                renderer.onTouch(e.getX(), e.getY(), 2);
                return super.onDoubleTap(e);
            }
        };
        gestureDetector = new GestureDetector(context, listener);
    }

    public void attachRenderer(AvatarRenderer renderer) {
        this.renderer = renderer;
        super.setRenderer(renderer);
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                renderer.onTouch(e.getX(), e.getY(), 0);
                break;
            case MotionEvent.ACTION_UP:
                renderer.onTouch(e.getX(), e.getY(), 1);
                break;
        }

        // Runs after the switch, so on the second tap's down event the renderer first gets code 0
        // and then code 2.
        gestureDetector.onTouchEvent(e);
        // Returning true keeps the rest of the gesture (the moves and the up) coming to this view.
        return true;
    }
}
