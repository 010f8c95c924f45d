/*
 * Switches the erase view to mode 0 and hides both the manual and the auto erase panels, so no
 * panel stays open while zooming.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Mode 0, zoom and pan: no panel. */
public class ZoomClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public ZoomClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraseView.setMode(0);
        activity.eraseLayout.setVisibility(View.GONE);
        activity.autoEraseLayout.setVisibility(View.GONE);
    }
}
