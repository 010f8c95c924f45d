/*
 * Forwards the click to the editor's EraseView.redo; what comes back depends wholly on that view's
 * undo history.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Redoes the last undone stroke. */
public class RedoClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public RedoClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraseView.redo();
    }
}
