package com.google.android.gms.ads;

/**
 * Plain stand-in for the AdMob SDK's ad size: only the smart banner that App asks for.
 */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
