package com.norridex.katsuguide;

/**
 * Plain stand-in for the exit-ad helper that back calls on the funnel screens; the ad service is
 * not rebuilt here, so it does nothing.
 */
public final class ExitHelper {

    private ExitHelper() {
    }

    public static void exit() {
    }
}
