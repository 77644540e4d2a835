/*
 * Posts an application for a feed dialog to api/feed/dialogApply, builds the JSON body from the
 * arguments, and reports the outcome through ApplyCallback. A shared static AtomicBoolean acts as
 * an in-flight flag. The method checks the flag before sending. The anonymous SimpleCallBack sets
 * it in onStart and clears it in onSuccess or onError. While the flag is set, further calls return
 * without sending and without calling their callback.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import util.StringUtils;
import com.velleria.base.http.api.apibeans.ChoosAtPersonBean;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 申请动态互动
 */

public class FeedDialogApplyApi {
    public static synchronized void applyFeedDialog(String feedId, String feedUserId, String dialogContent,
                                                    int identity, String tempUserName, String applyDialogId, List<ChoosAtPersonBean.DataBean> atUserList, ApplyCallback callback) {
        // Stays "{}" if any put below throws, so the request then goes out as an empty JSON
        // object.
        String paramsStr = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feedId", feedId);
            jsonObject.put("feedUserId", feedUserId);
            jsonObject.put("dialogContent", dialogContent);
            jsonObject.put("identity", identity);
            jsonObject.put("tempUserName", tempUserName);
            // applyDialogId is added only when StringUtils.isEmpty rejects it, so the key is
            // absent rather than blank.
            if(!StringUtils.isEmpty(applyDialogId)) {
                jsonObject.put("applyDialogId", applyDialogId);
            }
            // A null or empty list leaves atUserList out of the body. With two entries the body
            // gets an array of two objects, each holding that person's identity, userId and
            // userName.
            if(atUserList != null && atUserList.size() > 0) {
                JSONArray jArr = new JSONArray();
                for(int i = 0; i < atUserList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("identity", atUserList.get(i).getIdentity());
                    object.put("userId", atUserList.get(i).getUserId());
                    object.put("userName", atUserList.get(i).getUserName());
                    jArr.put(object);
                }
                jsonObject.put("atUserList", jArr);
            }
            paramsStr = jsonObject.toString();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // This check runs only after the body is built. A call made before the previous request
        // reaches onSuccess or onError returns here, and its callback is never invoked.
        if(requesting.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/dialogApply").upJson(paramsStr);
        SimpleCallBack<String> cb = new SimpleCallBack<String>() {
            @Override public void onStart() {
                super.onStart();
                // The flag goes up in onStart rather than before execute. It then covers the span
                // from the start notification until a result handler clears it.
                getRequesting().set(true);
            }

            @Override public void onSuccess(String result) {
                getRequesting().set(false);
                if(null != callback) {
                    callback.onSuccess();
                }
            }

            @Override public void onError(ApiException e) {
                getRequesting().set(false);
                if(null != callback) {
                    callback.onError(e);
                }
            }
        };
        apiRequest.execute(cb);
    }

    /**
     * onSuccess carries no data because the response string is discarded, while onError passes the
     * ApiException through.
     */
    public interface ApplyCallback {
        void onSuccess();
        void onError(ApiException e);
    }

    public static AtomicBoolean getRequesting() {
        return requesting;
    }

    /**
     * Public and mutable, so code outside this class can also read or reset the guard.
     */
    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static final String REQUEST_NAME = "FeedDialogApplyRequest";
}
