package com;

import android.app.Dialog;

import com.talteren.cuttigphoto.waterreflection.AddTextActiity;

/**
 * The colour picker's ok button: recolours the text with the chosen colour.
 */
public class OkColorListener implements ColorPickerBuilder.ButtonListener {
    public AddTextActiity activity;

    public OkColorListener(AddTextActiity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int color) {
        AddTextActiity.setTextColor(activity, color);
    }
}
