package com.google.android.gms.ads;

/**
 * Plain stand-in for the AdMob SDK's ad request and its builder.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
