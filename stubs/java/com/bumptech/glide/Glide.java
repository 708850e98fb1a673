package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Glide image loader, which is not served here: with(context).load(url) gives a
 * request that fetches and decodes the image and sets it on a view.
 */
public final class Glide {

    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(context, url);
    }
}
