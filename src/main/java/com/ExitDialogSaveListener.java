package com;

import android.app.Dialog;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Exit dialog: saves the image, then closes the dialog, and the screen once the image is saved.
 */
public class ExitDialogSaveListener implements View.OnClickListener {
    public ColorsView activity;
    public Dialog dialog;

    public ExitDialogSaveListener(ColorsView activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String path = activity.saveImage();
        dialog.dismiss();
        // A failed save keeps the screen open, so the image is not lost.
        if (!path.isEmpty()) {
            activity.finish();
        }
    }
}
