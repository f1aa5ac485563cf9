/** Stand-in for EasyProtector (com.lahm.library): Xposed and virtual-app (app cloner) checks done simply. */
package com.lahm.library;

import android.content.Context;

import java.lang.reflect.Field;

public class EasyProtectorLib {

    /** If the Xposed bridge is loaded, turns its hooks off; true when it was found. */
    public static boolean checkXposedExistAndDisableIt() {
        try {
            Field f = ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge")
                    .getDeclaredField("disableHooks");
            f.setAccessible(true);
            f.set(null, true);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A normal install keeps its data in /data/data/<pkg> or /data/user/<n>/<pkg>; a container puts it
     * under its own /data/... tree instead. Paths outside /data (e.g. adopted storage) are not flagged.
     */
    public static boolean checkIsRunningInVirtualApk(String packageName, VirtualCheckCallback callback) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return false;
        }
        if (app == null) {
            return false;
        }
        String dir = app.getApplicationInfo().dataDir;
        boolean suspect = dir != null && dir.startsWith("/data/") && !dir.equals("/data/data/" + packageName)
                && !dir.matches("/data/user/\\d+/" + java.util.regex.Pattern.quote(packageName));
        if (suspect && callback != null) {
            callback.findSuspect();
        }
        return suspect;
    }
}
