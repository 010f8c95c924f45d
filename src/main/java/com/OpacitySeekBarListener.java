/*
 * Stores each bar position in ColorsView.opacity and applies it at once as the alpha of
 * backImageView.
 */
package com;

import android.widget.SeekBar;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Sets the reflection's opacity (0-255) from the bar.
 */
public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public ColorsView activity;

    public OpacitySeekBarListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.opacity = progress;
        // Alpha 0 is fully transparent and 255 opaque; progress 128 draws the reflection at about
        // half strength.
        activity.backImageView.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
