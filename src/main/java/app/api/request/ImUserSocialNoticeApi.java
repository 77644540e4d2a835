/*
 * Fetches social notices page by page from api/im/user/notice, sending offset, count and a notice
 * selector in the body. It posts through ApiClient, and CallBackProxy parses the response into a
 * list of ImUserSocialNoticeBean.DataBean for the callback. It uses the same path and body shape
 * as ImUserNoticeApi, and only the bean type the response is parsed into differs.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ImUserSocialNoticeBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONObject;

import network.ApiClient;

/**
 * 拉取社交通知列表：api/im/user/notice
 * body：{"offset":0, "count":0, "notice":0}
 */
public class ImUserSocialNoticeApi {

    /**
     * The callback receives either the parsed list or the ApiException from the request.
     */
    public interface ImUserSocialNoticeCallback {
        void onSuccess(List<ImUserSocialNoticeBean.DataBean> data);

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "GroupDelMemberRequest";

    /**
     * These values are meant for the notice argument and are sent unchanged in the "notice" field.
     */
    public static final int NOTICE_TYPE_FIRST = 0;
    public static final int NOTICE_TYPE_SECOND = 1;

    /**
     * @param notice 取哪一档 notice
     * @param offset 起始偏移
     * @param count  拉取条数
     * @param callback 结果回调
     */
    public static synchronized void fetchSocialNotices(int notice,
                                                       int offset,
                                                       int count,
                                                       ImUserSocialNoticeCallback callback) {
        // This is the fallback body if building the JSON throws, in which case the server gets no
        // offset, count or notice.
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            // Paging is left to the caller; for example, offset 0 with count 20 asks for the first
            // twenty entries.
            object.put("offset", offset);
            object.put("count", count);
            object.put("notice", notice);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The endpoint is shared with ImUserNoticeApi, so the notice value together with the bean
        // type decides which kind of entries the caller gets.
        ApiClient.post("api/im/user/notice")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<ImUserSocialNoticeBean<List<ImUserSocialNoticeBean.DataBean>>, List<ImUserSocialNoticeBean.DataBean>>(new CallBack<List<ImUserSocialNoticeBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<ImUserSocialNoticeBean.DataBean> data) {
                        // A null callback is accepted, and the result is then ignored.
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

                    // Start and completion hooks do nothing, so the callback fires only once there
                    // is a result or an error.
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
