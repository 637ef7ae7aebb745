/*
 * Keeps the status and result strings from Alipay's payV2 result map.
 */
package com.melmemex.all.baselib.util.pay;

import java.util.Map;

/**
 * The map Alipay's payV2 returns: "resultStatus" ("9000" means paid) and "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // With a null map both fields stay null, so a caller must check for null before comparing
        // the status.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
