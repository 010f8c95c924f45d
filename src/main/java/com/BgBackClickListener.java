/*
 * Click handler that finishes the MybgActivity it was built with, closing that screen when its
 * view is clicked.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.MybgActivity;

/**
 * Closes the wallpaper grid.
 */
public class BgBackClickListener implements View.OnClickListener {
    public MybgActivity activity;

    public BgBackClickListener(MybgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
