/*
 * Passes each seek bar position to EraseView.setEraseSmooth and shows half of it, rounded down, in
 * smoothCountText.
 */
package com;

import android.widget.SeekBar;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Sets the softness of the brush edge. */
public class SmoothSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public ImageEditorActivity activity;

    public SmoothSeekBarListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraseView.setEraseSmooth(progress);
        // Progress 25 sends 25 to the view but displays 12.
        activity.smoothCountText.setText(progress / 2 + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
