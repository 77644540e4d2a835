/*
 * Fetches the user's grow info from the grow info endpoint with an empty JSON body. The parsed
 * DataBean goes to the callback on success, and failures call onError without the exception.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserGetGrowInfoBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;
import app.network.ApiRequest;

public class UserGrowInfoRequest {

    public static final String REQUEST_NAME = "UserGetGrowInfoRequest";

    public interface UserGrowInfoCallback {
        void onError();

        void onSuccess(UserGetGrowInfoBean.DataBean data);
    }

    public static synchronized void request(final UserGrowInfoCallback callback) {
        String bodJson = "{}";
        ApiRequest apiRequest = ApiClient.post("api/user/get/growinfo")
                .upJson(bodJson);
        // The proxy is typed with the envelope bean and its DataBean, and only the DataBean is
        // handed to onSuccess.
        apiRequest.executeProxy(new CallBackProxy
                <UserGetGrowInfoBean<UserGetGrowInfoBean.DataBean>, UserGetGrowInfoBean.DataBean>(new CallBack<UserGetGrowInfoBean.DataBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            // The ApiException is dropped here, so callers learn only that the call failed.
            @Override
            public void onError(ApiException e) {

                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(UserGetGrowInfoBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }
}
