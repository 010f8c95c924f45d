/*
 * Couples the magic-erase seek bar to the editor: each progress change sets the EraseView colour
 * tolerance and updates the counter text.
 */
package com;

import android.widget.SeekBar;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Sets the magic erase colour threshold. */
public class AutoEraseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public ImageEditorActivity activity;

    public AutoEraseSeekBarListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraseView.setMagicThreshold(progress);
        // The counter shows progress halved by integer division, so 1 reads 0 and 37 reads 18.
        activity.autoEraseCountText.setText(progress / 2 + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
