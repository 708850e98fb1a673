package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for the AdMob SDK's banner view: an empty view that never fills, so its listener
 * is never called.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Loads a banner for the request; the stand-in never fills one. */
    public void loadAd(AdRequest request) {
    }
}
