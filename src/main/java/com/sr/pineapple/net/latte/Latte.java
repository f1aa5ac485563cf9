/*
 * Holds global settings in one static map keyed by the string constants. init stores the
 * application context, sets CONFIG_READY false and returns a Configurator. Its with* calls add to
 * the icon and interceptor lists or put values in the map, and configure registers the icons with
 * Iconify and sets CONFIG_READY true. Readers fetch entries through getConfiguration, which casts
 * to whatever type the caller expects.
 */
package com.sr.pineapple.net.latte;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.joanzapata.iconify.IconFontDescriptor;
import com.joanzapata.iconify.Iconify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

/** App-wide configuration (kept in a map), application context and main-thread handler. */
public final class Latte {

    static final String APPLICATION_CONTEXT = "APPLICATION_CONTEXT";
    static final String API_HOST = "API_HOST";
    static final String LOADER_DELAYED = "LOADER_DELAYED";
    static final String ICONS = "ICONS";
    static final String INTERCEPTORS = "INTERCEPTORS";
    static final String CONFIG_READY = "CONFIG_READY";

    /**
     * Each put replaces the key's previous value, so calling init again overwrites the context and
     * resets CONFIG_READY to false.
     */
    private static final HashMap<String, Object> CONFIGS = new HashMap<>();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Latte() {
    }

    public static Configurator init(Context context) {
        // Storing the application context rather than the one passed in avoids holding an Activity
        // for the life of the process.
        CONFIGS.put(APPLICATION_CONTEXT, context.getApplicationContext());
        CONFIGS.put(CONFIG_READY, false);
        return new Configurator();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getConfiguration(String key) {
        // The cast is unchecked: asking for the wrong type fails with ClassCastException at the
        // caller's assignment, and a missing key yields null.
        return (T) CONFIGS.get(key);
    }

    public static Context getApplicationContext() {
        // Null until init has run.
        return getConfiguration(APPLICATION_CONTEXT);
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    /** Chain started by {@link #init(Context)}, ended by {@link #configure()}. */
    public static final class Configurator {

        private final ArrayList<IconFontDescriptor> mIcons = new ArrayList<>();
        private final ArrayList<Interceptor> mInterceptors = new ArrayList<>();

        private Configurator() {
            // The lists go into the map at construction, so later withIcon and withInterceptor
            // calls appear in the map without another put.
            CONFIGS.put(ICONS, mIcons);
            CONFIGS.put(INTERCEPTORS, mInterceptors);
        }

        public Configurator withIcon(IconFontDescriptor descriptor) {
            mIcons.add(descriptor);
            return this;
        }

        public Configurator withLoaderDelayed(long delayed) {
            // Stored boxed as a Long, so read it back as Long, not Integer.
            CONFIGS.put(LOADER_DELAYED, delayed);
            return this;
        }

        public Configurator withApiHost(String host) {
            CONFIGS.put(API_HOST, host);
            return this;
        }

        public Configurator withInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        /** Registers the icon fonts and marks the configuration ready. */
        public void configure() {
            // Iconify.with starts the chain with the first descriptor and the loop adds the rest;
            // with three icons, index 0 starts it and indexes 1 and 2 are added.
            if (!mIcons.isEmpty()) {
                Iconify.IconifyInitializer initializer = Iconify.with(mIcons.get(0));
                for (int i = 1; i < mIcons.size(); i++) {
                    initializer.with(mIcons.get(i));
                }
            }
            // Set last, so CONFIG_READY is true only after the icons are registered.
            CONFIGS.put(CONFIG_READY, true);
        }
    }
}
