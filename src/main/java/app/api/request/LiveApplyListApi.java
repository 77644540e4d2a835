/*
 * Fetches one page of a live room's apply list from api/live/applyList, optionally filtered by
 * host status. getApplyList builds the body from roomId, offset, pageSize and hostStatus. It skips
 * the call while the shared requesting flag is true. Otherwise it passes the
 * LiveRoomApplyListBean.DataBean or the ApiException to the LiveApplyListCallback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import util.StringUtils;
import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 直播间上麦申请列表
 * 链接： api/live/applyList
 */
public class LiveApplyListApi {
    public interface LiveApplyListCallback{
        void onSuccess(LiveRoomApplyListBean.DataBean dataBeanList);

        void onError(ApiException e);
    }

    /**
     * These are status strings a caller can pass as hostStatus; they are sent exactly as given.
     */
    public static final String waitStatus = "WAIT";
    public static final String coHostStatus = "CO_HOST";
    public static final String stopHostStatus = "STOP_HOST";
    public static final String requestName = "LiveApplyListRequest";

    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static synchronized void getApplyList(@NonNull String roomId, @NonNull int offset, @NonNull int pageSize, String hostStatus, final LiveApplyListCallback callback){
        JSONObject jsonObject = null;
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            jsonObject.put("offset", offset);
            jsonObject.put("pageSize", pageSize);
            // For example, with a null or empty hostStatus, the body holds only roomId, offset and
            // pageSize. Passing waitStatus also adds hostStatus "WAIT".
            if(StringUtils.isNotEmpty(hostStatus)) {
                jsonObject.put("hostStatus", hostStatus);
            }
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A skipped call leaves the callback uncalled.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/live/applyList").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<LiveRoomApplyListBean<LiveRoomApplyListBean.DataBean>, LiveRoomApplyListBean.DataBean>(new CallBack<LiveRoomApplyListBean.DataBean>() {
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
            public void onSuccess(LiveRoomApplyListBean.DataBean applyListBean) {
                if (callback!=null) {
                    callback.onSuccess(applyListBean);
                }
            }
        }) {});
    }

}
