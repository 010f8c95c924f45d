/*
 * Click handler for the exit dialog's discard choice.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Exit dialog: closes the dialog and the screen without saving.
 */
public class ExitDialogDiscardListener implements View.OnClickListener {
    public ColorsView activity;
    public Dialog dialog;

    public ExitDialogDiscardListener(ColorsView activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish, so it is not left attached to a window that is
        // going away.
        dialog.dismiss();
        activity.finish();
    }
}
