/*
 * WeChat callback activity whose behaviour comes entirely from the Umeng base class.
 */
package com.ralvefen.felear.lzprinterpairsys.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
