package com.ads.helper;

import android.app.Activity;

/**
 * Plain stand-in for the ad helper that each Next tap calls; the ad service is not rebuilt here.
 */
public class ShareManager {

    public ShareManager(Activity activity) {
    }

    public void share() {
    }
}
