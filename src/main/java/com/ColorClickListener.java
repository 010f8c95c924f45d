/*
 * Opens a colour picker of circle swatches, starting on white; confirming puts a ColorDrawable of
 * the picked colour into ColorsView's effect image, and cancelling only closes the dialog.
 */
package com;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Fills the background with a colour chosen in the colour picker.
 */
public class ColorClickListener implements View.OnClickListener {
    public ColorsView activity;

    public ColorClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerBuilder.with(activity).setTitle("Choose color").setDefaultColor(Color.WHITE)
                .setShape(ColorShape.Type.CIRCLE).setDensity(12)
                .setPositiveButton("ok", (dialog, color) -> {
                    // effectImageView is a static field, so the colour goes to whichever view
                    // ColorsView currently holds there.
                    ColorsView.effectImageView.setImageDrawable(new ColorDrawable(color));
                    dialog.dismiss();
                })
                .setNegativeButton("cancel", (dialog, color) -> dialog.dismiss())
                .build().show();
    }
}
