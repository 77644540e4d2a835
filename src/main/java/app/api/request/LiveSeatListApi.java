/*
 * Fetches the seats of a live room from api/live/seatList. getSeatList sends only roomId and skips
 * the call while the shared requesting flag is true. It passes the list of
 * LiveSeatListBean.DataBean, or the ApiException, to the SeatListCallback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 直播间麦位列表
 * 链接： api/live/seatList
 */
public class LiveSeatListApi {
    public interface SeatListCallback{
        void onSuccess(List<LiveSeatListBean.DataBean> dataBeanList);
        void onError(ApiException e);
    }

    public static final String requestName = "LiveSeatListRequest";

    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static synchronized void getSeatList(@NonNull String roomId, final SeatListCallback callback){
        JSONObject jsonObject;
        // If the put throws, this stays "{}" and the request is sent without a roomId.
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning here means the caller hears nothing back, neither success nor error.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/live/seatList").jsonBody(requestBody);
        // The trailing {} makes an anonymous subclass, so the List<LiveSeatListBean.DataBean> type
        // argument stays readable through reflection.
        request.executeProxy(new CallBackProxy<LiveSeatListBean<List<LiveSeatListBean.DataBean>>, List<LiveSeatListBean.DataBean>>(new CallBack<List<LiveSeatListBean.DataBean>>() {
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
            public void onSuccess(List<LiveSeatListBean.DataBean> seatList) {
                if (callback!=null) {
                    callback.onSuccess(seatList);
                }
            }
        }) {});
    }
}
