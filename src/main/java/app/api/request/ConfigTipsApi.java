/*
 * Fetches configuration tips with a bodiless POST to api/config/tips and relays the result to a
 * ConfigTipsCallback. The request goes through ApiClient with a CallBackProxy wrapping an
 * anonymous CallBack, and only the success and error events reach the caller; onStart and
 * onCompleted do nothing.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ConfigTipBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

public class ConfigTipsApi {

    public static final String CONFIG_TIPS_REQUEST = "ConfigTipsRequest";

    /**
     * Synchronized on the class, so concurrent callers dispatch one at a time; the lock is held
     * only until executeProxy returns.
     */
    public static synchronized void loadConfigTips(final ConfigTipsCallback callback) {
        ApiClient.post("api/config/tips")
                .executeProxy(new CallBackProxy<ConfigTipBean<ConfigTipBean.DataBean>, ConfigTipBean.DataBean>(new CallBack<ConfigTipBean.DataBean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The ApiException is dropped here because ConfigTipsCallback.onError
                            // takes no argument, so callers learn only that the request failed,
                            // not why.
                            callback.onError();
                        }
                    }

                    @Override
                    public void onSuccess(ConfigTipBean.DataBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }
                }) {
                });
    }

    public interface ConfigTipsCallback {
        void onSuccess(ConfigTipBean.DataBean bean);

        void onError();
    }
}
