/*
 * Fetches one page of diaries by POSTing offset and pageSize as JSON to
 * api/user/diary/queryDiaryList. The page's DataBean, or the ApiException, goes to a
 * DiaryListCallback. No paging state is kept here, so the caller supplies the offset for each
 * page.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

public class DiaryListApi {
    public interface DiaryListCallback {
        void onSuccess(DiaryListBean.DataBean dataBean);
        void onError(ApiException e);
    }

    public synchronized static void queryDiaryList(int offset, int pageSize, final DiaryListCallback callback){
        // Stays "{}" if either put throws, and the server then gets neither paging field. For
        // example, offset 20 and pageSize 10 give an object with those two fields.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("offset", offset);
            infoJson.put("pageSize", pageSize);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onStart and onCompleted are empty, so only onError and onSuccess reach the caller.
        ApiClient.post("api/user/diary/queryDiaryList")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<DiaryListBean<DiaryListBean.DataBean>, DiaryListBean.DataBean>
                (new CallBack<DiaryListBean.DataBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // With a null callback, the result is discarded without notice.
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(DiaryListBean.DataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
