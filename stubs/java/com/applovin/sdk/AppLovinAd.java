package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin SDK's loaded ad.
 */
public interface AppLovinAd {
}
