package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the AdMob SDK's interstitial ad: it never fills, so isLoaded() is always false
 * and nothing is ever shown.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad for the request; the stand-in never fills one. */
    public void loadAd(AdRequest request) {
    }

    /** Sets the listener; the stand-in never calls it. */
    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
