package com.unity3d.ads;

import android.app.Activity;

/**
 * Plain stand-in for the Unity Ads SDK; the ad service is not rebuilt here, so nothing is ever
 * ready and nothing is shown.
 */
public final class UnityAds {

    /** How a shown ad ended; the stand-in shows none. */
    public enum FinishState { }

    /** Why the SDK failed; the stand-in never reports one. */
    public enum UnityAdsError { }

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static void removeListener(IUnityAdsListener listener) {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
