/*
 * Looks up the path of the page now shown, currentPage, in the album's static path list. It passes
 * that path to shareImage with no target package and no label.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.MyAlbumActivity;
import com.talteren.cuttigphoto.waterreflection.SingleViewActivity;

/**
 * Shares the page shown through the system chooser.
 */
public class ViewShareClickListener implements View.OnClickListener {
    public SingleViewActivity activity;

    public ViewShareClickListener(SingleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage(MyAlbumActivity.imagePaths.get(activity.currentPage), null, null);
    }
}
