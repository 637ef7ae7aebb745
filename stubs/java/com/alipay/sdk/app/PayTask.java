// Stand-in for the Alipay SDK (a payment service): every payment ends unpaid unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** "6001": the user cancelled. */
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** The resultStatus later payV2 calls answer (e.g. "9000" paid, "4000" failed); "6001" by default. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        return result;
    }
}
