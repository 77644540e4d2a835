/*
 * Posts an invitation that adds a list of users to a group and reports only success or the
 * ApiException to a listener. The body holds groupId plus a userList array with one object per
 * GroupInviteUser, each repeating its own userId, identity and groupId. Dispatch is gated by the
 * shared static inFlight flag: when it reads true, the method returns without sending and without
 * calling the listener. GroupInviteUser is a plain mutable holder whose getters feed the
 * serializer.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiClient;

/**
 * 邀请用户进群
 */
public class GroupAddUserRequest {
    public static final String REQUEST_NAME = "GroupGroupAddUerRequest";
    /**
     * Public and mutable, so any code can change it; this class only reads it.
     */
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public synchronized static void inviteGroupUsers(String groupId, List<GroupInviteUser> groupUsers, final GroupAddUserListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonObject.put("groupId", groupId);
            // An empty list yields "userList":[]; a null list throws here, the catch swallows it,
            // and the body falls back to "{}".
            for (GroupInviteUser member : groupUsers) {
                JSONObject json = new JSONObject();
                json.put("userId", member.getUserId());
                json.put("identity", member.getIdentity());
                // The per-user groupId is serialized as given and is never compared with the
                // top-level groupId argument.
                json.put("groupId", member.getGroupId());
                jsonArray.put(json);
            }
            jsonObject.put("userList", jsonArray);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked after the body is built; when true the call is dropped with no callback, so the
        // caller cannot tell it was skipped.
        if (!inFlight.get()) {
            ApiClient.post("api/group/invitUser")
                    .jsonBody(params)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            if (null != listener) {
                                // The response string is discarded; the listener learns only that
                                // the call succeeded.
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

    /**
     * Mutable value holder for one invitee; its fields are public and also exposed through getters
     * and setters, which are what the serializer above reads.
     */
    public static class GroupInviteUser {
        public String userId;
        public int identity;
        public String groupId;

        public GroupInviteUser(String userId, int identity, String groupId) {
            this.userId = userId;
            this.identity = identity;
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }

    public interface GroupAddUserListener {
        void onSuccess();

        void onError(ApiException apiException);
    }
}
