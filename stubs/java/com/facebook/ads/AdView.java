package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for the Facebook Audience Network SDK's banner view: an empty view that never
 * fills.
 */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
    }
}
