/*
 * Posts an empty JSON object to api/activity/current through ApiClient and hands the DataBean that
 * CallBackProxy unwraps, or the ApiException, to the caller's ActivityCurrentCallback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ActivityCurrentBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

/**
 * 拉取当前活动信息：api/activity/current
 * body：{}
 */
public class ActivityCurrentApi {

    public static final String REQUEST_NAME = "ActivityCurrentRequest";

    /**
     * The caller's side of the request: onSuccess is reached only through the inner CallBack's
     * onSuccess, and onError only through its onError.
     */
    public interface ActivityCurrentCallback {
        void onSuccess(ActivityCurrentBean.DataBean data);

        void onError(ApiException e);
    }

    /**
     * Static and synchronized on the class, so concurrent callers take turns only while the
     * request is built and handed to executeProxy; the result comes back later through the
     * callback.
     */
    public static synchronized void fetchCurrentActivity(ActivityCurrentCallback callback) {
        // The body is the literal "{}", so this endpoint gets no parameters.
        ApiClient.post("api/activity/current")
                .jsonBody("{}")
                .executeProxy(new CallBackProxy<ActivityCurrentBean<ActivityCurrentBean.DataBean>, ActivityCurrentBean.DataBean>(new CallBack<ActivityCurrentBean.DataBean>() {
                    @Override
                    public void onSuccess(ActivityCurrentBean.DataBean data) {
                        // A null callback is allowed, and the response is then dropped.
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

                    // Start and completion events are swallowed, so callers see only success or
                    // error.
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
