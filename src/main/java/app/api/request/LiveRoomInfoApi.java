/*
 * Fetches one live room's details by posting roomId to api/live/roomInfo and delivers a
 * LiveRoomListBean.ListBean through RoomInfoCallback. The method first reads the static requesting
 * flag and returns if it is set. The handlers below neither set nor clear it. The payload is
 * unwrapped from a LiveRoomListBean envelope by a CallBackProxy before it reaches cb.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class LiveRoomInfoApi {

    public static synchronized void queryRoomInfo(String roomId, RoomInfoCallback roomCallback) {
        // If building the JSON fails, the body is "{}"; a null roomId just omits the key.
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            params = jsonObject.toString();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // When requesting is true the call returns before any request is built, and roomCallback
        // is not invoked.
        if(requesting.get()) {
            return;
        }
        ApiRequest request = ApiClient.post("api/live/roomInfo").upJson(params);
        // A single room comes back as LiveRoomListBean.ListBean, the same item type the list bean
        // holds.
        CallBack<LiveRoomListBean.ListBean> cb = new CallBack<LiveRoomListBean.ListBean>() {
            @Override public void onSuccess(LiveRoomListBean.ListBean result) {
                if(null != roomCallback) {
                    roomCallback.onSuccess(result);
                }
            }

            // onStart and onCompleted are required by CallBack and do nothing here.
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if(null != roomCallback) {
                    roomCallback.onError(e);
                }
            }
        };
        // The empty anonymous subclass keeps the envelope and payload types available at runtime
        // via its generic superclass.
        CallBackProxy<LiveRoomListBean<LiveRoomListBean.ListBean>, LiveRoomListBean.ListBean> proxy =
            new CallBackProxy<LiveRoomListBean<LiveRoomListBean.ListBean>, LiveRoomListBean.ListBean>(cb) {
            };
        request.executeProxy(proxy);
    }

    public interface RoomInfoCallback {
        void onSuccess(LiveRoomListBean.ListBean result);

        void onError(ApiException e);
    }

    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static final String REQUEST_NAME = "LiveRoomInfoRequest";
}
