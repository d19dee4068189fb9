/*
 * Callback for the chosen photo source; ChildFragment passes 2 for mother and 3 for father.
 */
package com.dalranex.baby.horoscope.quiz.view.child;

public interface PhotoSourceListener {
    void onCameraSelected(int target);

    void onGallerySelected(int target);
}
