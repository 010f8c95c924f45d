/*
 * Switches the editor to erase mode, in which EraseView treats drags as dabs that lower alpha.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Mode 1, erase: shows the brush panel. */
public class EraseClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public EraseClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraseView.setMode(1);
        activity.eraseLayout.setVisibility(View.VISIBLE);
        // The magic-erase panel is hidden, so only the brush controls show.
        activity.autoEraseLayout.setVisibility(View.GONE);
    }
}
