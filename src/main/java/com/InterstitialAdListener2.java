package com;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** Loads a fresh interstitial when one is closed. */
public class InterstitialAdListener2 extends AdListener2 {
    public ImageEditorActivity activity;

    public InterstitialAdListener2(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest2.Builder().build());
    }
}
