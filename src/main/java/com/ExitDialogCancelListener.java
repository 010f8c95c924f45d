/*
 * Click handler for the exit dialog's cancel choice: it dismisses the dialog it was given and
 * leaves the ColorsView screen and its unsaved image as they are.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Exit dialog: only closes the dialog.
 */
public class ExitDialogCancelListener implements View.OnClickListener {
    public ColorsView activity;
    public Dialog dialog;

    public ExitDialogCancelListener(ColorsView activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
