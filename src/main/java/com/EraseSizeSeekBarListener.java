/*
 * Couples the brush-size seek bar to EraseView: the progress becomes the brush diameter in view
 * pixels.
 */
package com;

import android.widget.SeekBar;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Sets the brush size. */
public class EraseSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public ImageEditorActivity activity;

    public EraseSizeSeekBarListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraseView.setEraseOffset(progress);
        // Half the diameter is the radius, so progress 40 shows 20; odd values round down.
        activity.eraseSizeCountText.setText(progress / 2 + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
