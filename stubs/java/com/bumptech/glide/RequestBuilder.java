/*
 * Unlike Glide, this stub keeps no cache: each into() call starts its own thread and HTTP fetch,
 * and returns nothing instead of a target.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Glide's request: into(view) fetches the URL off the main thread, decodes it, and on
 * the main thread tells the listener and sets the image, or tells the listener of the failure.
 */
public class RequestBuilder<T> {

    private final Context context;
    private final String url;
    private RequestListener<T> listener;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Sets the one listener of this request, replacing any set before. */
    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        Target<T> target = new Target<T>() {
        };
        new Thread(() -> {
            try {
                T image = (T) fetch();
                main.post(() -> {
                    if (listener == null
                            || !listener.onResourceReady(image, url, target, DataSource.REMOTE, true)) {
                        // Unlike Glide, earlier loads into the same view are not cancelled, so a
                        // slower one can overwrite a newer image.
                        view.setImageDrawable((Drawable) image);
                    }
                });
            } catch (IOException | RuntimeException e) {
                GlideException failure = new GlideException("Failed to load " + url, e);
                main.post(() -> {
                    if (listener != null) {
                        listener.onLoadFailed(failure, url, target, true);
                    }
                });
            }
        }, "glide-load").start();
    }

    private Drawable fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image");
                }
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        } finally {
            connection.disconnect();
        }
    }
}
