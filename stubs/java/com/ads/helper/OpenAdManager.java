package com.ads.helper;

import android.app.Activity;

/**
 * Plain stand-in for the app-open ad helper; the ad service is not rebuilt here, so no ad shows.
 */
public class OpenAdManager {

    public OpenAdManager(Activity activity, String screen) {
    }

    public void init() {
    }

    public void show() {
    }
}
