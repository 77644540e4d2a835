/*
 * Sends a custom instant message to one recipient through api/im/send/custom. The message text,
 * description, extension string and integer type go in one JSON body. Nothing guards against
 * repeat calls, so each call sends. The callback learns only success or failure, not the response
 * or the ApiException.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

public class ImSendCustomRequest {
    public static final String REQUEST_NAME = "ImSendCustomRequest";
    /**
     * Type codes kept here. sendCustomIm forwards any int as "type" without comparing it with
     * these.
     */
    public static final int MSG_TYPE_ONE = 100;
    public static final int MSG_TYPE_TWO = 218;
    public interface ImSendCustomCallback{
        void onSuccess();
        void onError();
    }
    public static synchronized void sendCustomIm(String toId,String msg,String desc,String ext,int type,final ImSendCustomCallback callback){
        // Stays "{}" if building throws, so the request then goes out with no fields.
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            // Keys are to_id, desc, msg, ext and type. Any null string value is dropped by put, so
            // the server gets no such key.
            jsonObject.put("to_id",toId);
            jsonObject.put("desc",desc);
            jsonObject.put("msg",msg);
            jsonObject.put("ext",ext);
            jsonObject.put("type",type);
            json = jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        ApiClient.request("api/im/send/custom")
                .jsonBody(json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (null != callback){
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (null != callback){
                            callback.onError();
                        }
                    }
                });
    }
}
