package com.facebook.ads;

/**
 * Plain stand-in for the Facebook Audience Network SDK's ad listener; the stand-in ads never call
 * it.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
