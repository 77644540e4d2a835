/*
 * Posts a caller-supplied JSON body to the room modify endpoint. The server's Boolean result or
 * the ApiException comes back through the callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveModifyBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import network.ApiClient;
import app.network.ApiRequest;

public class LiveRoomModifyRequest {

    public static AtomicBoolean sending = new AtomicBoolean(false);

    public static final String REQUEST_NAME = "LiveRoomModifyRequest";

    public interface LiveRoomModifyCallback {
        void onError(ApiException e);

        void onSuccess(Boolean data);
    }

    /**
     * The body is whatever the caller built, keys included. It is not checked, so an empty or
     * malformed string is sent as is.
     */
    public static synchronized void request(String body, final LiveRoomModifyCallback callback) {



        ApiRequest apiRequest = ApiClient.post("api/live/roomModify")
                .upJson(body);

        apiRequest.executeProxy(new CallBackProxy
                <LiveModifyBean<Boolean>, Boolean>(new CallBack<Boolean>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(Boolean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }


}
