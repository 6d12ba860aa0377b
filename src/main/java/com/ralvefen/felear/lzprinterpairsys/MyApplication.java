/*
 * Application entry point: the constructor sets the inherited loginAct field to LoginActivity and
 * registers WeChat and QQ Zone keys with the Umeng social config, and onCreate marks the library
 * constants as release before starting Bugly crash reporting.
 */
package com.ralvefen.felear.lzprinterpairsys;

import com.ralvefen.felear.lzprinterpairsys.activity.LoginActivity;
import com.misavio.android.library.BaseApplication;
import com.misavio.android.library.Const;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends BaseApplication {

    public MyApplication() {
        // loginAct is a field inherited from BaseApplication, and it is set before onCreate runs.
        loginAct=LoginActivity.class;
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Switched on after super.onCreate(), so anything the base class does during its own
        // onCreate runs before release mode is set.
        Const.setRelease(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
