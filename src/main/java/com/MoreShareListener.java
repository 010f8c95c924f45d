/*
 * Passes ColorsView's last saved image path to ShareActivity.shareImage with null package and
 * label, the only difference from the single-app share listener.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;
import com.talteren.cuttigphoto.waterreflection.ShareActivity;

/**
 * Shares the image just saved through the system chooser.
 */
public class MoreShareListener implements View.OnClickListener {
    public ShareActivity activity;

    public MoreShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage(ColorsView.savedImagePath, null, null);
    }
}
