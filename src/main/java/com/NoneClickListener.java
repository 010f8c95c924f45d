/*
 * Removes the drawable from ColorsView's static effectImageView, leaving the background empty on
 * whichever view that shared field holds.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Clears the background.
 */
public class NoneClickListener implements View.OnClickListener {
    public ColorsView activity;

    public NoneClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorsView.effectImageView.setImageDrawable(null);
    }
}
