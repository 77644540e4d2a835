/*
 * Wraps the api/app/apply endpoint in three static calls that each post a JSON body with a type
 * field and pass the server's Integer status to an ApplyCallback. apply and retryApply send type
 * apply. submit sends type submit plus a caller-supplied data object. Each call builds the body,
 * gives it to ApiClient with a CallBackProxy typed to unwrap AppApplyBean<Integer> to its Integer,
 * and forwards success or error to the callback only when it is not null. ApplyCallback also holds
 * named status codes -1, 0, 1, 8 and 9.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.AppApplyBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 * 申请接口封装：api/app/apply
 */
public class AppApplyApi {
    public static final String requestName = "AppApplyRequest";

    /**
     * 申请状态
     */
    public interface ApplyCallback{
        public  static final int STATUS_NONE = -1;
        public  static final int STATUS_DRAFT = 0;
        public static final int STATUS_SUBMITTED=1;
        public static final int STATUS_CANCELLED=8;
        public static final int STATUS_CLOSED = 9;

        void onSuccess(Integer status);

        void onError(ApiException e);
    }

    /**
     * These fields are public and not final, so reassigning applyType changes the body sent by
     * both apply and retryApply.
     */
    public static String applyType = "apply";
    public static String submitType = "submit";
    public static String codeKey = "code";

    /**
     * The class-wide lock is held only while the body is built and handed to executeProxy. It is
     * released when executeProxy returns.
     */
    public synchronized static void apply(ApplyCallback callback) {
        // If building the JSON throws, the exception is printed and this literal empty object is
        // posted instead, so the request is still sent.
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", applyType);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/app/apply").jsonBody(json);
        // The trailing empty braces make an anonymous subclass of CallBackProxy. Its type
        // arguments name AppApplyBean<Integer> as the wrapper and Integer as the value given to
        // onSuccess.
        apiRequest.executeProxy(new CallBackProxy<AppApplyBean<Integer>, Integer>(new CallBack<Integer>(){
            @Override
            public void onSuccess(Integer o) {
                // A null callback is allowed, and the result is then dropped.
                if(null != callback){
                    callback.onSuccess(o);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    callback.onError(e);
                }
            }

            // Start and completion events are ignored, so only the two outcomes reach
            // ApplyCallback.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        }){
        });
    }

    /**
     * Builds the same type-apply body as apply and posts it to the same path with the same
     * forwarding.
     */
    public synchronized static void retryApply(ApplyCallback callback) {
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", applyType);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/app/apply").jsonBody(json);
        apiRequest.executeProxy(new CallBackProxy<AppApplyBean<Integer>, Integer>(new CallBack<Integer>(){
            @Override
            public void onSuccess(Integer o) {
                if(null != callback){
                    callback.onSuccess(o);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    callback.onError(e);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        }){
        });
    }

    /**
     * For example, data {"name":"a"} gives the body {"type":"submit","data":{"name":"a"}}. A null
     * data leaves the data key out, because JSONObject.put with a null value removes the key.
     */
    public synchronized static void submit(JSONObject data , ApplyCallback callback){
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", submitType);
            obj.put("data", data);
            json = obj.toString();
        } catch (Exception e) {
          e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/app/apply").jsonBody(json);
        apiRequest.executeProxy(new CallBackProxy<AppApplyBean<Integer>, Integer>(new CallBack<Integer>(){
            @Override
            public void onSuccess(Integer o) {
                if(null != callback){
                    callback.onSuccess(o);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    callback.onError(e);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        }){
        });
    }
}
