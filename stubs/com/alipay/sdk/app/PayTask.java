// Stand-in for Alipay's SDK (not served here): a payment never completes; every answer is "user cancelled".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return answer(orderInfo);
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return answer(authInfo);
    }

    /** The reply of the Alipay app; unpaid here. Only a Robolectric shadow in the tests replaces it. */
    protected Map<String, String> answer(String info) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
