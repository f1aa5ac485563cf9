/** Stand-in for Bugly (com.tencent.bugly): crash/upgrade service not run here; init only keeps its arguments. */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static Context applicationContext;
    public static String appId;
    public static boolean isDebug;

    public static void init(Context context, String id, boolean debug) {
        applicationContext = context.getApplicationContext();
        appId = id;
        isDebug = debug;
    }
}
