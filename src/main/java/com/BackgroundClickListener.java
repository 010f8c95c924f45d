/*
 * Click handler that delegates to openBackgroundActivity on the ColorsView it was given, so the
 * opening logic stays in that activity.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Opens the wallpaper grid (MybgActivity).
 */
public class BackgroundClickListener implements View.OnClickListener {
    public ColorsView activity;

    public BackgroundClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openBackgroundActivity();
    }
}
