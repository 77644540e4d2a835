/*
 * Fetches the application configuration by posting an empty JSON object to api/getAppConfig and
 * passes the unwrapped GetAppConfigBean.DataBean, or the ApiException, to an AppConfigCallback.
 * The request is sent through ApiClient, and CallBackProxy turns the wrapped response into the
 * DataBean that the inner CallBack receives.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GetAppConfigBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

/**
 * 拉取应用配置：api/getAppConfig
 * body：{}
 *
 * 成功回调直接给 DataBean。
 */
public class AppConfigApi {

    public interface AppConfigCallback {
        void onSuccess(GetAppConfigBean.DataBean data);

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "GetAppConfigRequest";

    /**
     * Synchronized on the class only while the request is built and handed off; the callback fires
     * later and may be null.
     */
    public static synchronized void fetchAppConfig(AppConfigCallback callback) {
        // This is the fallback body if building the JSON throws, but an empty JSONObject also
        // serializes to "{}", so both paths send the same empty object.
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.post("api/getAppConfig")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<GetAppConfigBean<GetAppConfigBean.DataBean>, GetAppConfigBean.DataBean>(new CallBack<GetAppConfigBean.DataBean>() {
                    @Override
                    public void onSuccess(GetAppConfigBean.DataBean data) {
                        // With a null callback, a successful result is silently discarded.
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

                    // Start and completion are ignored, so the callback sees only the final
                    // outcome.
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
