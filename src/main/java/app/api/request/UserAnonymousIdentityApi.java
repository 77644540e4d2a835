/*
 * Looks up the anonymous identity between two users by posting fr and to to
 * api/user/anonymous/identity. The decoded UserAnonymousIdentityBean.DataBean is delivered through
 * AnonymousIdentityCallback. Unlike most requests here, the JSONObject is created before the try
 * block. A failure while filling it still sends whatever was put so far rather than a "{}"
 * default. No in-flight guard applies.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.api.apibeans.UserAnonymousIdentityBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 查询匿名身份
 */
public class UserAnonymousIdentityApi {
    public static synchronized void queryAnonymousIdentity(String fr, String to, AnonymousIdentityCallback callback) {
        // Because the object lives outside the try, a failure on the second put sends a body
        // holding only fr.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fr", fr);
            jsonObject.put("to", to);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        // Serialised after the try, so this line runs even when a put has thrown.
        String requestJson = jsonObject.toString();
        ApiRequest apiRequest = ApiClient.post("api/user/anonymous/identity").upJson(requestJson);
        CallBack<UserAnonymousIdentityBean.DataBean> cb = new CallBack<UserAnonymousIdentityBean.DataBean>() {
            @Override public void onSuccess(UserAnonymousIdentityBean.DataBean result) {
                if(null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if(null != callback) {
                    // The exception is not forwarded; callers get a bare onError.
                    callback.onError();
                }
            }
        };
        // The empty anonymous subclass keeps UserAnonymousIdentityBean<DataBean> and DataBean
        // readable at runtime through its superclass.
        CallBackProxy<UserAnonymousIdentityBean<UserAnonymousIdentityBean.DataBean>, UserAnonymousIdentityBean.DataBean> proxy =
            new CallBackProxy<UserAnonymousIdentityBean<UserAnonymousIdentityBean.DataBean>, UserAnonymousIdentityBean.DataBean>(cb) {
            };
        apiRequest.executeProxy(proxy);
    }

    public interface AnonymousIdentityCallback {
        void onSuccess(UserAnonymousIdentityBean.DataBean result);

        void onError();
    }

    public static final String REQUEST_NAME = "UserAnonymousIdentityRequest";
}
