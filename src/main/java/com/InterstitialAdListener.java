/*
 * Keeps the editor's interstitial stocked: each time one is closed, a new request with default
 * settings is loaded into the same activity.interstitialAd.
 */
package com;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Loads a fresh interstitial when one is closed. */
public class InterstitialAdListener extends AdListener {
    public ImageEditorActivity activity;

    public InterstitialAdListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
