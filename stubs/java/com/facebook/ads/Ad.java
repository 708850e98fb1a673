package com.facebook.ads;

/**
 * Plain stand-in for the Facebook Audience Network SDK's ad, passed to its listeners.
 */
public interface Ad {
}
