/*
 * Fetches the user's configuration by posting an empty JSON object to api/getUserConfig, and
 * passes the unwrapped GetUserConfigBean.DataBean or the ApiException to a UserConfigCallback. The
 * request goes out through ApiClient, and CallBackProxy strips the wrapper bean so the inner
 * CallBack receives the DataBean directly.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GetUserConfigBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

/**
 * 拉取用户配置：api/getUserConfig
 * body：{}
 *
 * 成功回调直接给 DataBean。
 */
public class UserConfigApi {

    public interface UserConfigCallback {
        void onSuccess(GetUserConfigBean.DataBean data);

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "GetUserConfigRequest";

    /**
     * The class lock is held only while the request is built and handed off; the result arrives
     * later, and the callback may be null.
     */
    public static synchronized void fetchUserConfig(UserConfigCallback callback) {
        // An empty JSONObject serializes to "{}", so the fallback and the built body are the same.
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.post("api/getUserConfig")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<GetUserConfigBean<GetUserConfigBean.DataBean>, GetUserConfigBean.DataBean>(new CallBack<GetUserConfigBean.DataBean>() {
                    @Override
                    public void onSuccess(GetUserConfigBean.DataBean data) {
                        // If the callback is null, the fetched config is discarded.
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

                    // Start and completion are deliberately empty, leaving only success and error
                    // visible to callers.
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
