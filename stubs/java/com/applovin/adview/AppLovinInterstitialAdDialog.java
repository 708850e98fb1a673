package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Plain stand-in for the AppLovin SDK's interstitial dialog: with no ad ever received, it shows
 * nothing.
 */
public class AppLovinInterstitialAdDialog {

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void showAndRender(AppLovinAd ad) {
    }
}
