package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the AdMob SDK's start-up call. The ad service is not rebuilt here: nothing is
 * started and no network is touched.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
