package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Plain stand-in for the Start.io SDK's ads: no splash and no ad is ever shown.
 */
public final class StartAppAd {

    private StartAppAd() {
    }

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
