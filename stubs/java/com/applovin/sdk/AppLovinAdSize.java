package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin SDK's ad size.
 */
public final class AppLovinAdSize {

    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
