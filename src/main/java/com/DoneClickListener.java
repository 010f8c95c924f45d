/*
 * Ends an erase session by publishing the edited bitmap and moving on to the ColorsView screen.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;
import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Hands the erased image to ColorsView, after the interstitial when one is loaded. */
public class DoneClickListener implements View.OnClickListener {
    public ImageEditorActivity activity;

    public DoneClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A static field, not the intent, carries the bitmap, so it must be set before
        // startActivity; it is EraseView's own bitmap, not a copy.
        ImageHolder.frameBitmap = activity.eraseView.getResultBitmap();
        if (activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
        activity.startActivity(new Intent(activity, ColorsView.class));
    }
}
