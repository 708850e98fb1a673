package com.onesignal;

import android.content.Context;

/**
 * Plain stand-in for the OneSignal push SDK; the push service is not rebuilt here.
 */
public final class OneSignal {

    public enum LOG_LEVEL { NONE, VERBOSE }

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
