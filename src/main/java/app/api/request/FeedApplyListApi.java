/*
 * Fetches one page of the user's dialog-apply list and hands the unwrapped DataBean to a Callback.
 * The shared isQuniting flag gates every call: while it is true the method returns before any
 * request, and the callback is not invoked. Failures are reported with a bare onError that drops
 * the ApiException.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.FeedMyDialogApplyListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Feed 我的对话申请列表接口（api/feed/myDialogApplyList），按 offset/pageSize 分页获取。
 */
public class FeedApplyListApi {

    public static final String requestName = "FeedMyDialogApplyListRequest";
    /**
     * This flag is public so other code can set it. While it is true, fetchMyApplyList sends no
     * request.
     */
    public static AtomicBoolean isQuniting = new AtomicBoolean(false);

    public static synchronized void fetchMyApplyList(int offset,
                                                     int pageSize,
                                                     Callback callback) {
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            // For example, offset 20 and pageSize 10 post {"offset":20,"pageSize":10}. The values
            // are sent as given, with no range check.
            obj.put("offset", offset);
            obj.put("pageSize", pageSize);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is already built by this point. Returning here calls no callback, so a caller
        // waiting for a reply gets none while the flag is set.
        if (isQuniting.get()) {
            return;
        }

        // 发起网络请求
        ApiRequest apiRequest = ApiClient.request("api/feed/myDialogApplyList").jsonBody(json);
        apiRequest.executeProxy(new CallBackProxy<FeedMyDialogApplyListBean<FeedMyDialogApplyListBean.DataBean>,
                FeedMyDialogApplyListBean.DataBean>(new CallBack<FeedMyDialogApplyListBean.DataBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {
                if (null != callback) {
                    // Only a bare onError is raised, and the exception detail is dropped.
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(FeedMyDialogApplyListBean.DataBean bean) {
                if (null != callback) {
                    // The DataBean is passed on as the proxy delivers it, with no empty check.
                    callback.onSuccess(bean);
                }
            }
        }) {
        });
    }

    /**
     * Feed 我的对话申请列表请求回调。
     */
    public interface Callback {
        void onSuccess(FeedMyDialogApplyListBean.DataBean data);
        void onError();
    }
}
