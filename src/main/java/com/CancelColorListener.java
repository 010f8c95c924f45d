package com;

import android.app.Dialog;

import com.talteren.cuttigphoto.waterreflection.AddTextActiity;

/**
 * The colour picker's cancel button: only dismisses the dialog.
 */
public class CancelColorListener implements ColorPickerBuilder.ButtonListener {
    public AddTextActiity activity;

    public CancelColorListener(AddTextActiity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int color) {
        dialog.dismiss();
    }
}
