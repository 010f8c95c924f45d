/*
 * Spinner listener for the text screen: each selection loads a typeface, stores it in the
 * activity's font field and applies it to the text input.
 */
package com;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.talteren.cuttigphoto.waterreflection.AddTextActiity;

import java.util.List;

/**
 * Loads the font chosen in the text screen's spinner from assets/fonts/ and sets it on the text.
 */
public class FontSelectListener implements AdapterView.OnItemSelectedListener {
    public AddTextActiity activity;
    public List<String> fonts;

    public FontSelectListener(AddTextActiity activity, List<String> fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fonts list, which must match the spinner's items; each
        // selection creates a new Typeface from the asset file.
        activity.font = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fonts.get(position));
        activity.textInput.setTypeface(activity.font);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
