package com.facebook.ads;

/**
 * Plain stand-in for the Facebook Audience Network SDK's load error.
 */
public class AdError {
}
