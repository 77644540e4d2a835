/*
 * Posts a request to join a group and tells the listener only whether it succeeded. groupId is
 * always sent and groupUserId only when non-empty. The contentMsg argument is sent under the key
 * fromUserIdentity. Sending is skipped entirely, with no listener callback, while the shared
 * static inFlight flag reads true.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import util.StringUtils;

public class GroupJoinApplyRequest {

    public static final String REQUEST_NAME = "GroupFeedGroupJoinRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);
    public synchronized static void applyToJoinGroup(String groupId, String groupUserId, String contentMsg, GroupJoinApplyListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupId", groupId);
            // An empty or null groupUserId leaves the key out of the body instead of sending an
            // empty value.
            if (StringUtils.isNotEmpty(groupUserId)) {
                jsonObject.put("groupUserId", groupUserId);
            }
            // contentMsg is sent as given; if it is null, org.json leaves the key out.
            jsonObject.put("fromUserIdentity", contentMsg);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This flag is read but not set here, so whether requests are suppressed depends on other
        // code.
        if (!inFlight.get()) {
            ApiClient.post("api/group/feedGroupJoinApply")
                .jsonBody(params)
                    .execute(new SimpleCallBack<String>() {

                        @Override
                        public void onSuccess(String result) {
                            if (null != listener) {
                                // The result string is not passed on; onSuccess takes no
                                // arguments.
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            if (null != listener) {
                                listener.onError(apiException);
                            }
                        }
                    });
        }
    }


    public interface GroupJoinApplyListener {
        void onSuccess();

        void onError(ApiException respon);
    }
}
