/*
 * Passes the size bar's progress straight to the text field's setTextSize, so progress 60 gives 60
 * sp. The start and stop tracking callbacks do nothing.
 */
package com;

import android.widget.SeekBar;

import com.talteren.cuttigphoto.waterreflection.AddTextActiity;

/**
 * Sets the text screen's text size (sp) from the size bar's progress.
 */
public class TextSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public AddTextActiity activity;

    public TextSizeChangeListener(AddTextActiity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress set from code resizes the text as well.
        activity.textInput.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
