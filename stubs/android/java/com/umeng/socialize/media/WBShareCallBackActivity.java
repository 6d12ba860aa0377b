// Stand-in for the Umeng share SDK's WBShareCallBackActivity (com.umeng.socialize.media).
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
