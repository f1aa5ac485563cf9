/*
 * Opens a link with ACTION_VIEW and reports whether any activity accepted it.
 */
package com.sr.pineapple.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 通过 scheme 链接打开其它应用（如支付宝）
 */
public class LaunchAppUtil {

    /**
     * @return 没有能打开该链接的应用时返回 false
     */
    public static boolean launchApp(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is turned into false. Other exceptions propagate.
            return false;
        }
    }
}
