/*
 * Sends a group id and a new name to api/group/updateGroupName in one JSON body. The callback
 * learns only success or failure, not the response or the ApiException. A call returns with no
 * callback while the static inFlight flag reads true, and the class only reads that flag.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

/**
 * Des: 更新群名称
 */
public class UpdateGroupNameRequest {
    public static final String REQUEST_NAME = "GroupUpdateGroupNameRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);
    public interface UpdateGroupNameCallback{
        void onSuccess();
        void onError();
    }
    public static synchronized void updateGroupName(String groupId, String groupName, final UpdateGroupNameCallback callback){
        // Falls back to "{}" if building throws. A null groupId or groupName is dropped by put, so
        // the server gets no such key.
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupId",groupId);
            jsonObject.put("groupName",groupName);
            json = jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Checked after the body is built. A rejected call gives the caller no signal.
        if(inFlight.get()) return;
        ApiClient.request("api/group/updateGroupName")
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
                            // The ApiException is discarded, so the caller cannot tell one failure
                            // from another.
                            if (null != callback){
                                callback.onError();
                            }
                        }
                    });
    }
}
