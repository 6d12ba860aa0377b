// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize): open() tells the listener,
// on the main thread, that no share app is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] mList = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    /**
     * The content is ignored here, while the library's ShareAction shares it on the chosen
     * platform.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        final UMShareListener l = mListener;
        final SHARE_MEDIA platform = mList.length > 0 ? mList[0] : null;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(platform, new Throwable("no share app installed"));
            }
        });
    }
}
