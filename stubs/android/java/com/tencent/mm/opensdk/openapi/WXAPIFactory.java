// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi): sendReq answers
// false (unpaid) unless a test installed a handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    public interface Handler {
        boolean pay(PayReq req);
    }

    public static Handler handler;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                Handler h = handler;
                return h != null && h.pay(req);
            }
        };
    }
}
