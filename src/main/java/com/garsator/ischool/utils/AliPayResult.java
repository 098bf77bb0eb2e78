/*
 * Copies three entries from the payment call's result map into fields. A null map leaves all of
 * them null, and missing keys also give null.
 */
package com.garsator.ischool.utils;

import java.util.Map;

/**
 * The answer of an Alipay payment: resultStatus "9000" is paid.
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * memo is stored but has no getter.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
