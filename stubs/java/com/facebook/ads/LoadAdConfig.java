package com.facebook.ads;

/**
 * Plain stand-in for the Facebook Audience Network SDK's load configuration and its builder.
 */
public final class LoadAdConfig {

    public LoadAdConfig withAdListener(AdListener listener) {
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }
}
