/*
 * Sends one POST to api/user/diary/queryDiaryDetail with a diary id and passes the result to a
 * DiaryDetailCallback the caller supplies. The id is wrapped in a JSON object and the body is
 * handed to ApiClient. The single diary entry, or the ApiException, is then forwarded unchanged.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

public class DiaryDetailApi {

    /**
     * Receives whatever the inner CallBack forwards: the ListBean on success, or the same
     * ApiException the client reported.
     */
    public interface DiaryDetailCallback {
        void onSuccess(DiaryListBean.DataBean.ListBean dataBean);
        void onError(ApiException e);
    }

    /**
     * Synchronized on the class, so concurrent callers take turns while the body is built and
     * handed to ApiClient.
     */
    public synchronized static void queryDiaryDetail(int userDiaryId, final DiaryDetailCallback callback){
        // This is the body that is sent if building the JSON throws; the request then goes out
        // without userDiaryId.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("userDiaryId", userDiaryId);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.post("api/user/diary/queryDiaryDetail")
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
                        // A null callback is accepted, and the outcome is then dropped.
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
