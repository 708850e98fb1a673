package com.bumptech.glide.load;

/**
 * Stand-in for Glide's data source: where a ready image came from.
 */
public enum DataSource {
    REMOTE
}
