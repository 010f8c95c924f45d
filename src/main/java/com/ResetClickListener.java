package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Brings back the original image (itself a step that undo takes back). */
public class ResetClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public ResetClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraseView.reset();
    }
}
