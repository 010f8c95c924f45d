package com;

import android.widget.RelativeLayout;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Puts an EraseView over the source bitmap into mainLayout, then sets up the erase controls. */
public class SetupRunnable implements Runnable {
    public ImageEditorActivity activity;

    public SetupRunnable(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.eraseView = new EraseView(activity, activity.sourceBitmap);
        activity.mainLayout.addView(activity.eraseView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        activity.setupEraseControls();
    }
}
