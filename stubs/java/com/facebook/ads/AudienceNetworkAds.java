package com.facebook.ads;

import android.content.Context;

/**
 * Plain stand-in for the Facebook Audience Network SDK's start-up call; the ad service is not
 * rebuilt here.
 */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
