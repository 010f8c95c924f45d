/*
 * Passes each seek bar position straight to EraseView.setCircleSpace and shows half of it in
 * offsetCountText.
 */
package com;

import android.widget.SeekBar;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Sets how far above the finger the brush point sits. */
public class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public ImageEditorActivity activity;

    public OffsetSeekBarListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraseView.setCircleSpace(progress);
        // Integer division: progress 37 shows 18, and progress 1 shows 0.
        activity.offsetCountText.setText(progress / 2 + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
