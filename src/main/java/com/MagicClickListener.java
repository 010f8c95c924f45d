/*
 * Switches the editor's EraseView to mode 3 and swaps panels, hiding the brush panel and showing
 * the threshold panel; RepairClickListener does the opposite swap.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Mode 3, magic erase: shows the threshold panel. */
public class MagicClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public MagicClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraseView.setMode(3);
        activity.eraseLayout.setVisibility(View.GONE);
        activity.autoEraseLayout.setVisibility(View.VISIBLE);
    }
}
