/*
 * Drags a view by adding each finger movement, measured in raw screen coordinates, to its
 * translation; returning true keeps the move events coming.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view by the finger's movement.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public float lastX, lastY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
            v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
        }
        // Updated on every event, so the first move is measured from touch-down: down at x 100,
        // move to 130 adds 30.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
