// Stand-in for the Umeng share SDK's WXCallbackActivity (com.umeng.socialize.weixin.view).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
