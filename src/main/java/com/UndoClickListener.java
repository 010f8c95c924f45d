/*
 * Sends each click to the editor's erase view, and that view's undo() decides what is taken back.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Undoes the last stroke. */
public class UndoClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public UndoClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraseView.undo();
    }
}
