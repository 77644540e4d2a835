/*
 * Fetches one shared diary entry by POSTing shareDiaryId to api/user/diary/querySharedDiary. The
 * ListBean, or the ApiException, is passed to a SharedDiaryCallback. It uses the same response
 * types as the diary detail request, so both deliver a DiaryListBean.DataBean.ListBean.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

public class SharedDiaryApi {
    public interface SharedDiaryCallback {
        void onSuccess(DiaryListBean.DataBean.ListBean dataBean);
        void onError(ApiException e);
    }

    /**
     * Synchronized on the class, so concurrent callers take turns building and dispatching the
     * request.
     */
    public synchronized static void querySharedDiary(int shareDiaryId, final SharedDiaryCallback callback){
        // If the put throws, this body is sent without shareDiaryId.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("shareDiaryId", shareDiaryId);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.post("api/user/diary/querySharedDiary")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<DiaryListBean<DiaryListBean.DataBean.ListBean>, DiaryListBean.DataBean.ListBean>
                (new CallBack<DiaryListBean.DataBean.ListBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A null callback is allowed; the result is then ignored.
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(DiaryListBean.DataBean.ListBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
