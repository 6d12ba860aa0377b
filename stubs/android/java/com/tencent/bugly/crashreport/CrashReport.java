// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport): records and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
