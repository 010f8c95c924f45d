/*
 * Finishes the single-view activity on each click, which returns to the screen that started it.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.SingleViewActivity;

/**
 * Closes the single view.
 */
public class ViewBackClickListener implements View.OnClickListener {
    public SingleViewActivity activity;

    public ViewBackClickListener(SingleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
