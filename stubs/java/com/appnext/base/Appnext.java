package com.appnext.base;

import android.content.Context;

/**
 * Plain stand-in for the Appnext SDK's start-up call; the ad service is not rebuilt here.
 */
public final class Appnext {

    private Appnext() {
    }

    public static void init(Context context) {
    }
}
