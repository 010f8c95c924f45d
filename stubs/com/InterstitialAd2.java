// Stand-in for the ad SDK's interstitial: never loads an ad, so isLoaded() is false and show() does nothing.
package com;

import android.content.Context;

public class InterstitialAd2 {
    public String adUnitId;
    public AdListener2 adListener;

    public InterstitialAd2(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest2 request) {
    }

    public void setAdListener(AdListener2 adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
