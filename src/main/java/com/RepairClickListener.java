/*
 * Puts the editor's EraseView in mode 2, showing the brush panel and hiding the threshold panel,
 * the opposite swap to MagicClickListener.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Mode 2, repair: shows the brush panel. */
public class RepairClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public RepairClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraseView.setMode(2);
        activity.eraseLayout.setVisibility(View.VISIBLE);
        activity.autoEraseLayout.setVisibility(View.GONE);
    }
}
