/*
 * Posts one code string to api/app/code and reports whether the server accepted it, as a Boolean
 * unwrapped from AppCodeBean. Failures reach the caller only as a bare onError, without the
 * ApiException.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.AppCodeBean;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 * code 校验接口：api/app/code
 */
public class AppCodeCheckApi {
    public  static  final String requestName = "ConfigTagListRequest";

    /**
     * A null code leaves the code key out of the body. A JSON failure falls back to posting the
     * empty object.
     */
    public static synchronized void checkCode(String code,Callback callback){
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("code", code);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/app/code").jsonBody(json);
        // SimpleCallBack supplies onStart and onCompleted, so only the two outcomes are overridden
        // here.
        apiRequest.executeProxy(new CallBackProxy<AppCodeBean<Boolean>,Boolean>(new SimpleCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                if(null != callback){
                    callback.onSuccess(s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    // The ApiException is not passed on, so the caller cannot tell what kind of
                    // failure happened.
                    callback.onError();
                }
            }
        }){
        });
    }

    public interface Callback{
        void onSuccess(Boolean valid);
        void onError();
    }
}
