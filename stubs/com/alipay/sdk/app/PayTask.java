package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (payment service, not rebuilt). No payment is made: pay
 * and payV2 answer "6001" (用户中途取消, not paid), unless a test has first called
 * {@link #setNextResult(String, String, String)}, which decides the answer of the next call only.
 * The order strings passed are recorded ({@link #getOrders()}).
 */
public class PayTask {
    public static final String RESULT_CANCELLED = "6001";

    private static final List<String> ORDERS = new ArrayList<>();
    private static Map<String, String> nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * The next payment answers with this resultStatus ("9000" paid, "6001" cancelled, "4000"
     * failed, ...), result and memo.
     */
    public static synchronized void setNextResult(String resultStatus, String result, String memo) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", memo);
        nextResult = answer;
    }

    public static synchronized List<String> getOrders() {
        return new ArrayList<>(ORDERS);
    }

    /**
     * Pays orderInfo; the answer holds "resultStatus", "result" and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // This returns at once with no payment screen and ignores isShowPayLoading, unlike the
        // Alipay SDK, where the call blocks while the user pays and must run off the main thread.
        synchronized (PayTask.class) {
            ORDERS.add(orderInfo);
            Map<String, String> answer = nextResult;
            nextResult = null;
            if (answer == null) {
                answer = new HashMap<>();
                answer.put("resultStatus", RESULT_CANCELLED);
                answer.put("result", "");
                answer.put("memo", "用户中途取消");
            }
            return answer;
        }
    }

    /**
     * Older form of payV2: the answer as "resultStatus={..};memo={..};result={..}".
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + answer.get("resultStatus") + "};memo={" + answer.get("memo")
                + "};result={" + answer.get("result") + "}";
    }
}
