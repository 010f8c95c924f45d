package com;

import android.content.Intent;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.AddTextActiity;
import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Opens the text screen; its result (123) comes back as a sticker.
 */
public class FontClickListener implements View.OnClickListener {
    public ColorsView activity;

    public FontClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, AddTextActiity.class), 123);
    }
}
