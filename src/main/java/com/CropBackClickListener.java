/*
 * Click handler that finishes the Imgcrop activity it holds, closing the crop screen.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.Imgcrop;

/** Closes the crop screen. */
public class CropBackClickListener implements View.OnClickListener {
    public Imgcrop activity;

    public CropBackClickListener(Imgcrop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
