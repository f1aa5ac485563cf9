/*
 * A static wrapper over Glide with no instances. init creates Glide's shared instance early, and
 * the with methods return request managers bound to a context or a fragment. clearMemoryCache
 * empties Glide's in-memory cache.
 */
package com.sr.pineapple.ImgUtil;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Image loading through Glide: {@code ImageLoader.with(ctx).load(url).into(view)}. */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Sets Glide up ahead of the first load. */
    public static void init(Context context) {
        Glide.get(context);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }
}
