/*
 * Click handler that finishes the ImageEditorActivity it holds, leaving the editor without handing
 * the erased image on.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Closes the editor. */
public class BackClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public BackClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
