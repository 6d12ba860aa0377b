// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): answers unpaid ("6001") unless a test
// installed a handler.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public interface Handler {
        Map<String, String> pay(String orderInfo);
    }

    public static Handler handler;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Handler h = handler;
        if (h != null) return h.pay(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
