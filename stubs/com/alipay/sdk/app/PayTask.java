// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). There is no Alipay app or server here, so a
// payment never goes through: payV2/pay answer resultStatus 6001 (cancelled by the user) and the
// order stays unpaid. Only a test's own call (setTestResultStatus) may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String UNPAID_STATUS = "6001";
    private static volatile String testResultStatus;
    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus the next payments answer (null: back to unpaid). */
    public static void setTestResultStatus(String status) {
        testResultStatus = status;
    }

    /** The order string of the last payment asked for, or null. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        String status = testResultStatus != null ? testResultStatus : UNPAID_STATUS;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> r = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={}";
    }

    public String getVersion() {
        return "15.8.12";
    }
}
