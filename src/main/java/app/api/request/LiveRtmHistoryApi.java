/*
 * Loads a channel's stored RTM messages from api/live/rtm/history by posting the channel name and
 * token. The unwrapped list of DataBean entries is passed to Callback.onSuccess. Failures arrive
 * with their ApiException, and every call sends a request.
 */
package app.api.request;

import androidx.annotation.NonNull;
import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.LiveRtmHistoryBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * RTM 历史消息获取接口封装：api/live/rtm/history。
 * <ul>
 *   <li>根据 channelName、token 拉取频道的历史 RTM 消息。</li>
 *   <li>成功后把整个 data 列表回传给上层（{@link Callback#onSuccess(List)}）。</li>
 * </ul>
 */
public class LiveRtmHistoryApi {

    public static final String requestName = "LiveRtmHistoryRequest";
    public static AtomicBoolean isQuniting = new AtomicBoolean(false);

    public static synchronized void fetchHistory(@NonNull String channelName,
                                                 String token,
                                                 Callback callback) {
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("channelName", channelName);
            obj.put("token", token);
            json = obj.toString();
        } catch (Exception e) {
            // On failure the trace is printed, and the request is sent with the empty object as
            // its body.
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/live/rtm/history").jsonBody(json);
        // The proxy's type arguments name LiveRtmHistoryBean<List<DataBean>> as the wrapper, and
        // the callback is typed to receive only the inner list.
        apiRequest.executeProxy(new CallBackProxy<LiveRtmHistoryBean<List<LiveRtmHistoryBean.DataBean>>,
                List<LiveRtmHistoryBean.DataBean>>(
                new CallBack<List<LiveRtmHistoryBean.DataBean>>() {
                    // Start and completion are no-ops, so only the outcome reaches Callback.
                    @Override
                    public void onStart() {}

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(ApiException e) {
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(List<LiveRtmHistoryBean.DataBean> beans) {
                        if (null != callback) {
                            // The list is passed on as received, with no empty check or filtering.
                            callback.onSuccess(beans);
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        /**
         * @param beans 历史消息列表
         */
        void onSuccess(List<LiveRtmHistoryBean.DataBean> beans);

        void onError(ApiException e);
    }
}
