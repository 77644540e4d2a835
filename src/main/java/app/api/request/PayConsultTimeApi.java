/*
 * Reports consult timing for a trade to api/pay/consult/time. The body always has trade_no and
 * type, and then either time or channel_name depending on the type. The outcome is passed on as a
 * bare success or failure, and the response content is discarded.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

/**
 * 上报咨询计时：api/pay/consult/time
 *
 * body：{"trade_no":"", "type":""} 加上 type 为 order 时的 "time"，否则为 "channel_name"。
 */
public class PayConsultTimeApi {

    public interface PayConsultTimeCallback {
        void onSuccess();

        void onFailure();
    }

    public static final String REQUEST_NAME = "PayConsultTimeRequest";

    /**
     * The match against orderType ignores case, so "ORDER" and "order" both select the time field.
     */
    public static final String ORDER_TYPE = "order";
    public static final String FROM = "from";
    public static final String END = "end";

    /**
     * @param tradeNo     订单号
     * @param channelName 渠道名，type 不为 order 时上报
     * @param orderType   上报类型
     * @param time        时间，type 为 order 时上报
     */
    public static synchronized void consultTime(String tradeNo,
                                                String channelName,
                                                String orderType,
                                                long time,
                                                PayConsultTimeCallback callback) {
        // This is the fallback body if building the JSON throws, in which case none of the fields
        // are sent.
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            object.put("trade_no", tradeNo);
            object.put("type", orderType);
            // For example, orderType "order" with time 1500 gives
            // {"trade_no":"T1","type":"order","time":1500}. Any other type, including null, sends
            // channel_name instead of time.
            if (ORDER_TYPE.equalsIgnoreCase(orderType)) {
                object.put("time", time);
            } else {
                object.put("channel_name", channelName);
            }
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This uses SimpleCallBack with no start or completion overrides. The response string is
        // ignored and no error details reach the caller.
        ApiClient.post("api/pay/consult/time")
                .jsonBody(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
    }

}
