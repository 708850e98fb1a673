package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin SDK's click listener.
 */
public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
