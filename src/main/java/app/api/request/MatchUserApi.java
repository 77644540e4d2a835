/*
 * Asks the server to match a user for a feed by POSTing feedId, a tag list and an identity to
 * api/match/matchUser. The DataBean, or a failure signal, goes to a MatchUserCallback. A static
 * requestRunning flag is checked after the body is built; while it is true, nothing is sent and no
 * callback runs. The ApiException from an error does not reach the caller.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.MatchMatchUserBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiClient;

//匹配用户
public class MatchUserApi {
    public static final String requestName = "MatchMatchUserRequest";
    public static AtomicBoolean requestRunning = new AtomicBoolean(false);

    public interface MatchUserCallback{
        void onSuccess(MatchMatchUserBean.DataBean dataBean);
        void onFailure();
    }

    /**
     * The single tag becomes a one-element JSON array under tagList, and targetIdentity is sent
     * under the key identity. For example, tag "a" gives tagList ["a"].
     */
    public synchronized static void matchUser(String feedId, String tag, String targetIdentity, final MatchUserCallback callback){
        // This is the body that is sent if any put throws; it then has no feedId, tagList or
        // identity.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("feedId", feedId);
            JSONArray array = new JSONArray();
            array.put(tag);
            infoJson.put("tagList", array);
            infoJson.put("identity", targetIdentity);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A true flag returns before the request, with no callback.
        if (requestRunning.get()){
            return;
        }

        ApiClient.post("api/match/matchUser")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<MatchMatchUserBean<MatchMatchUserBean.DataBean>, MatchMatchUserBean.DataBean>
                (new CallBack<MatchMatchUserBean.DataBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The caller is told only that matching failed, without the cause.
                        if (callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(MatchMatchUserBean.DataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
