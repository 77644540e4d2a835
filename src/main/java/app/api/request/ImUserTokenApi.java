/*
 * Requests an IM credential from api/im/user/token for a type, a sender id, a receiver id and a
 * trade number, and returns the unwrapped ImUserTokenDataBean. If building the JSON fails, the
 * error is swallowed without printing, and the empty object is posted. Failures reach the caller
 * as a bare onError without the exception.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.ImUserTokenBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 * IM 用户凭证接口封装：api/im/user/token
 * <p>
 * 请求字段：type、from_id、to_id、trade_no
 */
public class ImUserTokenApi {

    public static final String requestName = "ImUserTokenRequest";

    // provider 常量
    public static final String rtmProvider = "agora_rtm";
    public static final String rtcProvider = "agora_rtc";

    /**
     * 查询 IM（RTM/RTC）凭证
     */
    public synchronized static void fetchToken(
            String type,
            String fromId,
            String toId,
            String tradeNo,
            Callback callback
    ) {
        // Unlike the other request builders here, the catch block prints nothing, so a failed
        // build is silent and the request goes out as {}.
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            // The snake_case keys from_id, to_id and trade_no differ from the camelCase
            // parameters. A null value drops its key.
            obj.put("type", type);
            obj.put("from_id", fromId);
            obj.put("to_id", toId);
            obj.put("trade_no", tradeNo);
            json = obj.toString();
        } catch (Exception ignore) {

        }

        ApiRequest apiRequest = ApiClient.request("api/im/user/token").jsonBody(json);

        apiRequest.executeProxy(new CallBackProxy<ImUserTokenBean<ImUserTokenBean.ImUserTokenDataBean>, ImUserTokenBean.ImUserTokenDataBean>(
                new CallBack<ImUserTokenBean.ImUserTokenDataBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (null != callback) {
                            // The ApiException is dropped, so callers only learn that the fetch
                            // failed.
                            callback.onError();
                        }
                    }

                    @Override
                    public void onSuccess(ImUserTokenBean.ImUserTokenDataBean bean) {
                        // The null check is written as a guard clause. With no callback, the token
                        // is discarded.
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess(bean);
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(ImUserTokenBean.ImUserTokenDataBean token);
        void onError();
    }
}
