/** Stand-in for Bugly's upgrade settings (com.tencent.bugly.beta.Beta): the values the app sets. */
package com.tencent.bugly.beta;

public class Beta {

    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long upgradeCheckPeriod = 0;
    public static long initDelay = 3000;
    public static boolean showInterruptedStrategy = true;
    public static int upgradeDialogLayoutId = 0;
}
