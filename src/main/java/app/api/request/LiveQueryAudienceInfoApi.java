/*
 * Looks up information about the audience of a live room by posting roomId to
 * api/live/queryAudienceInfo. queryAudienceInfo builds a one-field JSON body. It returns without
 * sending when the shared static inProgress flag is true, and otherwise issues the request.
 * CallBackProxy unwraps the LiveQueryAudienceInfoBean reply to its DataBean, which goes to the
 * caller's Callback along with any ApiException.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveQueryAudienceInfoBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 查询直播间观众信息
 */
public class LiveQueryAudienceInfoApi {

    public static final String requestName = "LiveQueryAudienceInfoRequest";

    /**
     * This static flag is shared by every caller. While it is true, queryAudienceInfo sends
     * nothing and reports nothing.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * The method is synchronized on the class, so concurrent lookups pass the flag check and the
     * send one at a time.
     */
    public synchronized static void queryAudienceInfo(String roomId,
                                               final Callback callback) {
        //构建请求体
        String body = "{}";
        // If put throws, body remains "{}" and the request carries no roomId. A null roomId is
        // left out of the JSON.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("roomId", roomId);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An early return here means the caller's callback does not fire for this call.
        if (inProgress.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/live/queryAudienceInfo").upJson(body);
        // The braces create an anonymous subclass, so the proxy's generic arguments survive to
        // runtime.
        apiRequest.executeProxy(new CallBackProxy<LiveQueryAudienceInfoBean<LiveQueryAudienceInfoBean.DataBean>, LiveQueryAudienceInfoBean.DataBean>(
                new CallBack<LiveQueryAudienceInfoBean.DataBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(LiveQueryAudienceInfoBean.DataBean response) {
                        if (callback != null) {
                            // The unwrapped DataBean goes to the caller as it is.
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The exception is passed through so callers can see why the lookup
                            // failed.
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(LiveQueryAudienceInfoBean.DataBean data);

        void onError(ApiException e);

    }
}
