/*
 * Hands the click to ColorsView.saveImage, which does all the work; this listener keeps no state
 * of its own.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Saves the draw area.
 */
public class SaveClickListener implements View.OnClickListener {
    public ColorsView activity;

    public SaveClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveImage();
    }
}
