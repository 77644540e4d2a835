/*
 * Posts an edit of one diary entry and hands the server's returned entry to a listener. The body
 * always carries userDiaryId and imgUrl. content and weather are added only when StringUtils
 * reports them non-empty, so blank values are left out of the body. The proxy is typed with the
 * DiaryListBean wrapper and its ListBean payload, and the inner CallBack receives only the
 * payload. Calls are serialized by the class-level synchronized modifier, but the response comes
 * back asynchronously.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import util.StringUtils;

/**
 * 编辑 日志
 */

public class EditDiaryRequest {

    public synchronized static void editDiary(String content, int diaryId, String images, String weather,String imgUrl, EditDiaryListener listener) {

        // Stays "{}" if any put throws, so the request is still sent, without any fields.
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            if (StringUtils.isNotEmpty(content)) {
                jsonObject.put("content", content);
            }
            jsonObject.put("userDiaryId", diaryId);
            // Unlike content and weather, imgUrl is put without a check; org.json drops a key
            // whose value is null, so a null imgUrl leaves the key out.
            jsonObject.put("imgUrl",imgUrl);
            if (StringUtils.isNotEmpty(weather)) {
                jsonObject.put("weather", weather);
            }
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.post("api/user/diary/editDiary")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<DiaryListBean<DiaryListBean.DataBean.ListBean>,
                        DiaryListBean.DataBean.ListBean>(new CallBack<DiaryListBean.DataBean.ListBean>() {

                    @Override
                    public void onSuccess(DiaryListBean.DataBean.ListBean listBean) {
                        // Only success and error reach the listener; a null listener silently
                        // ignores both.
                        if (null != listener) {
                            listener.onSuccess(listBean);
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (null != listener) {
                            listener.onError(apiException);
                        }
                    }

                    // Required by CallBack but empty, along with onStart below; the listener gets
                    // no start or completion events.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                    }
                }) {
                });
    }


    public interface EditDiaryListener {
        void onSuccess(DiaryListBean.DataBean.ListBean list);

        void onError(ApiException apiException);
    }
}
