/*
 * Adds a user to a live room's blacklist through api/live/addBlackList, sending blackUserId and
 * roomId. The reply's LiveAddBlackListBean.DataBean, or the ApiException, goes to the
 * AddBlackListCallback. A call is skipped while the shared requesting flag is true.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveAddBlackListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 直播间加黑名单
 * 链接： api/live/addBlackList
 */
public class LiveAddBlackListApi {
    public interface AddBlackListCallback {
        void onSuccess(LiveAddBlackListBean.DataBean dataBean);

        void onError(ApiException e);
    }

    public static final String requestName = "LiveAddBlackListRequest";

    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static synchronized void addBlackList(String blackUserId, String roomId, final AddBlackListCallback callback){
        JSONObject jsonObject;
        // Falls back to "{}" when building the JSON throws, so the server then receives neither
        // id.
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("blackUserId", blackUserId);
            jsonObject.put("roomId", roomId);
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the flag is true, the method returns before building the request, and the callback
        // is never called.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/live/addBlackList").jsonBody(requestBody);
        // The outer type is the response bean and the inner DataBean is what onSuccess receives.
        // The {} subclass keeps both in the class signature.
        request.executeProxy(new CallBackProxy<LiveAddBlackListBean<LiveAddBlackListBean.DataBean>, LiveAddBlackListBean.DataBean>(new CallBack<LiveAddBlackListBean.DataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback!=null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(LiveAddBlackListBean.DataBean arrayList) {
                if (callback!=null) {
                    callback.onSuccess(arrayList);
                }
            }
        }) {});
    }
}
