package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin SDK's ad service: it never fills, so no ad is received.
 */
public class AppLovinAdService {

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
    }
}
