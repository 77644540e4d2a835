/*
 * Looks up one match task by taskId, POSTed as JSON to api/match/queryTask. It reports the
 * DataBean, or a plain failure, to a MatchTaskCallback. A static requestRunning flag is read after
 * the body is built, and a true value ends the call with no request and no callback. The
 * ApiException from an error is not passed to the caller.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.MatchQuerTaskBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

//查询匹配任务
public class MatchTaskApi {
    public static final String requestName = "MatchQueryTaskRequest";
    /**
     * Static, so every caller of queryMatchTask shares it; this file only reads it.
     */
    public static AtomicBoolean requestRunning = new AtomicBoolean(false);

    public interface MatchTaskCallback{
        void onSuccess(MatchQuerTaskBean.DataBean dataBean);
        void onFailure();
    }

    /**
     * Synchronized on the class, so two concurrent calls build and dispatch their requests one
     * after the other.
     */
    public synchronized static void queryMatchTask(String taskId, final MatchTaskCallback callback){
        // If the put throws, this body is sent and carries no taskId.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("taskId", taskId);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the flag is true, the call returns here, and the caller hears nothing back.
        if (requestRunning.get()){
            return;
        }

        ApiClient.post("api/match/queryTask")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<MatchQuerTaskBean<MatchQuerTaskBean.DataBean>, MatchQuerTaskBean.DataBean>
                (new CallBack<MatchQuerTaskBean.DataBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the fact of failure is reported; the exception itself is discarded.
                        if (callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(MatchQuerTaskBean.DataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
