package com;

import android.view.MotionEvent;

/**
 * Touch event helpers.
 */
public class TouchActions {

    /**
     * The action without the pointer index bits.
     */
    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
}
