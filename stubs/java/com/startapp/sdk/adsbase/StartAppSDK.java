package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Plain stand-in for the Start.io SDK's start-up call; the ad service is not rebuilt here.
 */
public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
