/*
 * Weibo share callback activity whose behaviour comes entirely from the Umeng base class.
 */
package com.ralvefen.felear.lzprinterpairsys.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
