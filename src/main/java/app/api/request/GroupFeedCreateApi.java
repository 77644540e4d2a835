/*
 * Creates a group tied to a feed item by posting the creator's identity, a member list and group
 * details to api/group/feedGroupCreate, then passes the GroupFeedGroupCreateBean.DataBean payload
 * to a GroupFeedCreateCallback. Members are supplied as UserIdentity pairs and converted into a
 * JSON array of userId/identity objects before the other fields are added. The public inProgress
 * flag is read after the body is built, and when it is true the send is cancelled with no
 * callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupFeedGroupCreateBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiClient;

public class GroupFeedCreateApi {

    public static final String GROUP_FEED_CREATE_REQUEST = "GroupFeedGroupCreatequest";

    public static AtomicBoolean inProgress = new AtomicBoolean(false);


    public static synchronized void createFeedGroup(int fromUserIdentity, List<UserIdentity> userList, String sceneType,
                                                    String feedId, String groupName, String faceUrl, final GroupFeedCreateCallback callback) {

        String body = "{}";
        try {
            JSONObject bodyObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            // Iterating a null userList throws NullPointerException. The catch below swallows it,
            // so the request still goes out with the fallback {} body. An empty list yields an
            // empty userList array.
            for (UserIdentity userIdentity : userList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userIdentity.getUserId());
                jsonObject.put("identity", userIdentity.getIdentity());
                jsonArray.put(jsonObject);
            }

            // For example, fromUserIdentity 2 with members ("u1", 1) and ("u2", 0) sends userList
            // [{"userId":"u1","identity":1},{"userId":"u2","identity":0}] alongside
            // fromUserIdentity 2 and the feed and group fields.
            bodyObject.put("fromUserIdentity", fromUserIdentity);
            bodyObject.put("userList", jsonArray);
            bodyObject.put("feedId", feedId);
            bodyObject.put("sceneType", sceneType);
            bodyObject.put("groupName", groupName);
            bodyObject.put("faceUrl", faceUrl);

            body = bodyObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (inProgress.get()) {
            return;
        }

        ApiClient.post("api/group/feedGroupCreate")
                .upJson(body)
                .executeProxy(new CallBackProxy<GroupFeedGroupCreateBean<GroupFeedGroupCreateBean.DataBean>, GroupFeedGroupCreateBean.DataBean>(new CallBack<GroupFeedGroupCreateBean.DataBean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(GroupFeedGroupCreateBean.DataBean data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                }) {
                });
    }

    public interface GroupFeedCreateCallback {
        void onSuccess(GroupFeedGroupCreateBean.DataBean bean);

        void onError(ApiException e);
    }

    /**
     * A mutable userId/identity pair describing one group member. Only the getters are read when
     * the body is built, so the values set before createFeedGroup runs are the ones that get sent.
     */
    public static class UserIdentity {
        public String userId;
        public int identity;

        public UserIdentity(String userId, int identity) {
            this.userId = userId;
            this.identity = identity;
        }

        public int getIdentity() {
            return identity;
        }

        public String getUserId() {
            return userId;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
