package com.appnext.ads.interstitial;

import android.content.Context;

/**
 * Plain stand-in for the Appnext SDK's interstitial: it never fills, so it is never loaded, never
 * shown, and its callbacks are never called.
 */
public class Interstitial {

    public interface OnAdLoaded {
        void adLoaded(String bannerId, String creativeType);
    }

    public interface OnAdEvent {
        void onEvent();
    }

    public interface OnAdError {
        void adError(String error);
    }

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
    }

    public void setOnAdOpenedCallback(OnAdEvent callback) {
    }

    public void setOnAdClickedCallback(OnAdEvent callback) {
    }

    public void setOnAdClosedCallback(OnAdEvent callback) {
    }

    public void setOnAdErrorCallback(OnAdError callback) {
    }
}
