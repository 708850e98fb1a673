package com.google.android.gms.ads;

/**
 * Plain stand-in for the AdMob SDK's ad listener: closed, failed to load (with a code), left the
 * app, loaded, opened, clicked. The stand-in ads never call it.
 */
public interface AdListener {

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAdClicked();
}
