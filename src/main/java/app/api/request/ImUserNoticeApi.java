/*
 * Pages through user notices by posting offset, count and a notice selector to api/im/user/notice.
 * CallBackProxy unwraps the response into a list of ImUserNoticeBean.DataBean, and that list, or
 * the ApiException, goes to the caller's callback. Each call is independent, and no paging state
 * is kept in this class.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ImUserNoticeBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONObject;

import network.ApiClient;

/**
 * 拉取用户通知列表：api/im/user/notice
 * body：{"offset":0, "count":0, "notice":0}
 */
public class ImUserNoticeApi {

    /**
     * These values are meant for the noticeType argument, which is sent as the "notice" field.
     */
    public static final int NOTICE_TYPE_FIRST = 0;
    public static final int NOTICE_TYPE_SECOND = 1;

    public interface ImUserNoticeCallback {
        void onSuccess(List<ImUserNoticeBean.DataBean> data);

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "GroupDelMemberRequest";

    /**
     * The offset and count go into the body unchanged, so the caller works out the paging; for
     * example, the third page of ten is offset 20 with count 10.
     */
    public static synchronized void fetchNotices(int noticeType,
                                                 int offset,
                                                 int count,
                                                 ImUserNoticeCallback callback) {
        // This is the fallback body if building the JSON throws, and the request then goes out
        // with no paging fields.
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            object.put("offset", offset);
            object.put("count", count);
            object.put("notice", noticeType);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is built and handed off while holding the class lock, and the result arrives
        // later through the callback.
        ApiClient.post("api/im/user/notice")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<ImUserNoticeBean<List<ImUserNoticeBean.DataBean>>, List<ImUserNoticeBean.DataBean>>(new CallBack<List<ImUserNoticeBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<ImUserNoticeBean.DataBean> data) {
                        // The list is forwarded as the library delivered it, and this class
                        // neither copies nor filters it.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // no-op
                    }

                    @Override
                    public void onStart() {
                        // no-op
                    }
                }) {
                });
    }

}
