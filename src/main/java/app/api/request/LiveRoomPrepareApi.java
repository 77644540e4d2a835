/*
 * Asks the server to prepare a live room via api/live/roomPrepare and returns the room as a
 * LiveRoomListBean.ListBean. The body always carries title, canUseCoupon and secret, and carries
 * label when it is not null. The other fields are added only when they hold a value. A shared
 * isQuniting flag can suppress the call: while it is true, the method returns before sending and
 * does not invoke the callback.
 */
package app.api.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import network.ApiClient;
import app.network.ApiRequest;
import util.StringUtils;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveRoomPrepareBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 直播间准备接口：api/live/roomPrepare
 * 可选字段（numOfSeat、backgroupUrl、roomType、openTime、closeTime、roomBizType）仅在有值时提交。
 */
public class LiveRoomPrepareApi {
    public static final String requestName = "LiveRoomPrepareRequest";

    public static final String multiVoiceLiveType = "MULTI_VOICE_LIVE";
    public static final String oneToOneType = "ONE_TO_ONE";

    public static final String pointType="POINT";
    public static final String cashType="CASH";

    /**
     * This flag is public so other code can set it. Here it is only read.
     */
    public static AtomicBoolean isQuniting = new AtomicBoolean(false);

    public synchronized static void prepareRoom(
            @Nullable String label,
            @NonNull String title,
            @Nullable String backgroundUrl,
            @Nullable String roomType,
            @Nullable String openTime,
            @Nullable String closeTime,
            int numOfSeat,
            String roomBizType,
            boolean canUseCoupon,
            boolean secret,
            Callback callback){
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            // A null label leaves out its key, because JSONObject.put with a null value removes
            // it. title is annotated @NonNull, but nothing here checks it.
            obj.put("label", label);
            obj.put("title", title);

            // A numOfSeat of 0 or less leaves out the key. Passing 8 sends "numOfSeat":8.
            if (numOfSeat > 0) {
                obj.put("numOfSeat", numOfSeat);
            }
            if (StringUtils.isNotEmpty(backgroundUrl)) {
                // The body key is spelled backgroupUrl. Changing it changes the request the server
                // receives.
                obj.put("backgroupUrl", backgroundUrl);
            }
            if (StringUtils.isNotEmpty(roomType)) {
                obj.put("roomType", roomType);
            }
            if (StringUtils.isNotEmpty(openTime)) {
                obj.put("openTime", openTime);
            }
            if (StringUtils.isNotEmpty(closeTime)) {
                obj.put("closeTime", closeTime);
            }
            // Unlike the other optional strings, roomBizType carries no nullability annotation,
            // but the same empty check applies.
            if (StringUtils.isNotEmpty(roomBizType)) {
                obj.put("roomBizType", roomBizType);
            }
            // Both booleans are always sent, so a false value is explicit in the body rather than
            // absent.
            obj.put("canUseCoupon", canUseCoupon);
            obj.put("secret", secret);
            json = obj.toString();
        } catch (Exception e) {
           e.printStackTrace();
        }

        // The guard runs after the body is built. When it returns, the caller hears nothing back.
        if (isQuniting.get()){
            return;
        }

        ApiRequest apiRequest = ApiClient.request("api/live/roomPrepare").jsonBody(json);
        apiRequest.executeProxy(new CallBackProxy<LiveRoomPrepareBean<LiveRoomListBean.ListBean>, LiveRoomListBean.ListBean>(new CallBack<LiveRoomListBean.ListBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {
                if (null != callback) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(LiveRoomListBean.ListBean o) {
                // The prepared room is forwarded as received, and only when a callback was given.
                if (null != callback) {
                    callback.onSuccess(o);
                }
            }
        }) {
        });
    }

    public interface Callback{
        void onSuccess(LiveRoomListBean.ListBean bean);
        void onError(ApiException e);
    }
}
