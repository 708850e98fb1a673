package com.facebook.ads;

/**
 * Plain stand-in for the Facebook Audience Network SDK's banner size.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
