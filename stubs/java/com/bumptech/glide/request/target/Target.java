package com.bumptech.glide.request.target;

/**
 * Stand-in for Glide's load target: the screens only pass it through their listeners.
 */
public interface Target<R> {
}
