package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin SDK's load listener; the stand-in never fills, so never calls it.
 */
public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
