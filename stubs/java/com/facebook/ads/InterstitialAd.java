package com.facebook.ads;

import android.content.Context;

/**
 * Plain stand-in for the Facebook Audience Network SDK's interstitial: it never fills, so it is
 * never loaded and never shown.
 */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd() {
    }

    public void loadAd(LoadAdConfig config) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
