/*
 * Requests menu configuration by posting an empty JSON object to api/config/menu and passes the
 * result to a ConfigMenuListener. ApiClient builds the request. A CallBackProxy typed with the
 * wrapper ConfigMenuBean<DataBean> hands only the inner DataBean to the callback. The callback
 * reports success with that bean and reports failure without the exception.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ConfigMenuBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;
import app.network.ApiRequest;

public class ConfigMenuApi {
    public static final String requestName = "ConfigMenuRequest";

    /**
     * config menu
     */
    synchronized public static void fetchConfigMenu(ConfigMenuListener listener) {
        // The endpoint takes no fields, so the body is always an empty object.
        String json = "{}";
        ApiRequest apiRequest = ApiClient.newRequest("api/config/menu");
        apiRequest.jsonBody(json).executeProxy(new CallBackProxy<ConfigMenuBean<ConfigMenuBean.DataBean>, ConfigMenuBean.DataBean>(new CallBack<ConfigMenuBean.DataBean>() {
            @Override
            public void onSuccess(ConfigMenuBean.DataBean dataBean) {
                // With a null listener the request is still sent, but its result is dropped.
                if (listener != null) {
                    listener.onSuccess(dataBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The ApiException is dropped here, so the listener learns only that the call
                // failed.
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        }) {
        });
    }

    public interface ConfigMenuListener {
        void onSuccess(ConfigMenuBean.DataBean dataBean);
        void onError();
    }

}
