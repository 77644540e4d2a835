/*
 * Creates a diary entry by posting a JSON body to api/user/diary/addDiary and handing the returned
 * DiaryListBean.DataBean.ListBean to a DiaryAddCallback. The body is assembled from the arguments,
 * with optional fields left out when empty, then sent through ApiClient. Errors are forwarded
 * together with their ApiException.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import util.StringUtils;

public class DiaryAddApi {

    public static synchronized void addDiary(String content, String diaryDay, String mood,
                                             String weather, String imgUrl, final DiaryAddCallback callback) {

        // This is the fallback body: if building the JSON throws, the catch only logs, and this
        // empty object is posted instead, so the request is still sent.
        String body = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            if (StringUtils.isNotEmpty(content)) {
                jsonObject.put("content", content);
            }
            // diaryDay is written without an emptiness check, so an empty string still goes out as
            // a key. By contrast, content, imgUrl and weather are added only when
            // StringUtils.isNotEmpty passes; for example, content "hi" with an empty imgUrl and
            // empty weather sends only content and diaryDay.
            jsonObject.put("diaryDay", diaryDay);
            if (StringUtils.isNotEmpty(imgUrl)) {
                jsonObject.put("imgUrl", imgUrl);
            }
            if (StringUtils.isNotEmpty(weather)) {
                jsonObject.put("weather", weather);
            }
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.post("api/user/diary/addDiary")
                .upJson(body)
                .executeProxy(new CallBackProxy<DiaryListBean<DiaryListBean.DataBean.ListBean>, DiaryListBean.DataBean.ListBean>(new CallBack<DiaryListBean.DataBean.ListBean>() {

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
                    public void onSuccess(DiaryListBean.DataBean.ListBean data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                }) {
                });
    }

    public interface DiaryAddCallback {
        void onSuccess(DiaryListBean.DataBean.ListBean bean);

        void onError(ApiException e);
    }
}
