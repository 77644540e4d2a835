/*
 * Fetches one page of the users who gave gifts in a room from api/gift/giveGiftsUserList. The room
 * id and the paging values go into a JSON body. The proxy is typed to unwrap
 * GiftGiveGiftsUserListBean to its DataBean, which goes to Callback.onSuccess, and an ApiException
 * goes to onError. There is no in-flight guard, so every call sends a request.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.GiftGiveGiftsUserListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 * 赠送礼物人员接口：api/gift/giveGiftsUserList
 */
public class GiftGiveUserListApi {

    /**
     * 回调
     */
    public  interface Callback{
        void onSuccess(GiftGiveGiftsUserListBean.DataBean bean);
        void onError(ApiException e);
    }
    /**
     * 获取赠送礼物人员列表
     *
     * @param roomId     房间id
     * @param offset     开始index
     * @param pageSize   页面size
     * @param callback   回调
     */
    public synchronized static void fetchGiftUserList(
            String roomId,
            int offset,
            int pageSize,
            Callback callback) {
        // If building the body fails, the trace is printed and the empty object is posted instead.
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            // A null roomId drops that key. offset and pageSize are always present, for example
            // {"roomId":"r1","offset":0,"pageSize":20}.
            obj.put("roomId", roomId);
            obj.put("offset", offset);
            obj.put("pageSize", pageSize);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/gift/giveGiftsUserList").jsonBody(json);
        // Start and completion events are empty, so only the outcome reaches Callback. Nothing is
        // delivered when callback is null.
        apiRequest.executeProxy(new CallBackProxy<GiftGiveGiftsUserListBean<GiftGiveGiftsUserListBean.DataBean>, GiftGiveGiftsUserListBean.DataBean>(new CallBack<GiftGiveGiftsUserListBean.DataBean>() {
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
            public void onSuccess(GiftGiveGiftsUserListBean.DataBean bean) {
                if (null != callback) {
                    // The DataBean is forwarded as received, with no paging bookkeeping kept here.
                    callback.onSuccess(bean);
                }
            }
        }) {
        });
    }

}
