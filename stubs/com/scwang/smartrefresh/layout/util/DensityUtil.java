/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): px/dp conversion. */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    public static float px2dp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
