/*
 * Posts an empty JSON object to the pre-login app config endpoint. The parsed DataBean goes to the
 * caller's callback on success, and the ApiException goes to it on failure. The static method is
 * the only entry point and keeps no state between calls.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GetAppConfigBeforeLoginBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class AppConfigBeforeLoginRequest {

    public static final String REQUEST_NAME = "GetAppConfigBeforeLoginRequest";

    public interface AppConfigBeforeLoginCallback {
        void onError(ApiException e);

        void onSuccess(GetAppConfigBeforeLoginBean.DataBean data);
    }

    /**
     * Synchronized on the class, so two threads cannot build and dispatch this request at the same
     * time. A null callback is allowed and simply drops the result.
     */
    public static synchronized void request(final AppConfigBeforeLoginCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String bodJson = "{}";
        try {
            // An empty JSONObject serializes to "{}", so the body is "{}" whether or not this line
            // throws.
            bodJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/getAppConfigBeforeLogin")
                .upJson(bodJson);
        // The trailing {} creates an anonymous subclass of CallBackProxy, which keeps its generic
        // arguments in the class signature at runtime.
        apiRequest.executeProxy(new CallBackProxy
                <GetAppConfigBeforeLoginBean<GetAppConfigBeforeLoginBean.DataBean>, GetAppConfigBeforeLoginBean.DataBean>(new CallBack<GetAppConfigBeforeLoginBean.DataBean>() {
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
            public void onSuccess(GetAppConfigBeforeLoginBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }
}
