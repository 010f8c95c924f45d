/*
 * Finishing ShareActivity returns the user to whichever activity started it, leaving the saved
 * image untouched.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ShareActivity;

/**
 * Closes the share screen.
 */
public class ShareBackClickListener implements View.OnClickListener {
    public ShareActivity activity;

    public ShareBackClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
