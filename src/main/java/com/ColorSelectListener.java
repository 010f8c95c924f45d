package com;

import com.talteren.cuttigphoto.waterreflection.AddTextActiity;

/**
 * Recolours the text with the swatch tapped in the colour picker.
 */
public class ColorSelectListener implements ColorPickerBuilder.OnColorSelectListener {
    public AddTextActiity activity;

    public ColorSelectListener(AddTextActiity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        AddTextActiity.setTextColor(activity, color);
    }
}
