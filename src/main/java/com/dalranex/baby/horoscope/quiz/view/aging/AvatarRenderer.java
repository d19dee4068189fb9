/*
 * Forwards each GLSurfaceView.Renderer callback and each touch event to a static native function
 * that does the work, and caps drawing at about 30 frames per second.
 */
package com.dalranex.baby.horoscope.quiz.view.aging;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class AvatarRenderer implements GLSurfaceView.Renderer {

 
    long lastFrameTime = 0;
    
    private static native int nativeInit();
    private static native void nativeResize(int width, int height);
    private static native void nativeRender();
    private static native void nativeTouch(float x, float y, int type);

    
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        nativeInit();
    }
    
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        nativeResize(width, height);
    }


    public void onDrawFrame(GL10 gl) {
                
        nativeRender();
        
        // Limiting framerate 
        try {
            // In integer math 1000/30 is 33, so each frame sleeps for whatever is left of 33 ms
            // since the previous frame ended. If 10 ms have passed it sleeps 23 ms, and with
            // lastFrameTime at 0 the first frame never sleeps.
            long time = 1000/ 30 - (System.currentTimeMillis() - lastFrameTime);
            if (time > 0)
                Thread.sleep(time);
        } 
        catch (Exception e) {}     
        lastFrameTime = System.currentTimeMillis();

    }
    
    public void onTouch(float x, float y, int type) {
        nativeTouch(x, y, type);
    }

}
