package com.applovin.sdk;

import android.content.Context;

/**
 * Plain stand-in for the AppLovin SDK's entry point; the ad service is not rebuilt here.
 */
public final class AppLovinSdk {

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
