/*
 * On click, hands ColorsView's last saved image path to ShareActivity.shareImage together with a
 * fixed package name and display label.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;
import com.talteren.cuttigphoto.waterreflection.ShareActivity;

/**
 * Shares the image just saved to Instagram.
 */
public class InstaShareListener implements View.OnClickListener {
    public ShareActivity activity;

    public InstaShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage(ColorsView.savedImagePath, "com.instagram.android", "Instagram");
    }
}
