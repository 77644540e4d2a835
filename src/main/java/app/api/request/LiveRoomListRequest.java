/*
 * Loads a page of live rooms. Offset, page size and room type go into a JSON body posted to the
 * room list endpoint, and the parsed DataBean or the ApiException comes back through the callback.
 * A static sending flag is read before posting; while it is true the call returns with no
 * callback. Nothing in this class sets the flag.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;
import androidx.annotation.NonNull;

public class LiveRoomListRequest {

    public static AtomicBoolean sending = new AtomicBoolean(false);

    public static final String REQUEST_NAME = "LiveRoomListRequest";

    public interface LiveRoomListCallback {
        void onError(ApiException e);

        void onSuccess(LiveRoomListBean.DataBean data);
    }

    public static synchronized void request(@NonNull int offset,
                                            @NonNull int count,
                                            String roomType,
                                            final LiveRoomListCallback callback) {

        String body = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("offset", offset);
            jsonObject.put("pageSize",count);
            jsonObject.put("roomType",roomType);
            // If building the body fails, it stays "{}" and the request still goes out without
            // offset, pageSize or roomType.
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sending.get()) {
            return;
        }

        ApiRequest apiRequest = ApiClient.post("api/live/roomListWithVersion")
                .upJson(body);

        apiRequest.executeProxy(new CallBackProxy
                <LiveRoomListBean<LiveRoomListBean.DataBean>, LiveRoomListBean.DataBean>(new CallBack<LiveRoomListBean.DataBean>() {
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
            public void onSuccess(LiveRoomListBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }


}
