/*
 * Removes users from a group through api/group/delMembers, sending the group id and a list of user
 * ids. The server's Boolean result goes to a GroupDelMemberCallback. A public static flag read
 * before sending can stop the request, and the proxy unwraps the GroupDeleteMemberBean wrapper to
 * a Boolean.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupDeleteMemberBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiClient;

public class GroupDelMemberRequest {

  public static final String REQUEST_NAME = "GroupDelMemberRequest";

  public static AtomicBoolean requesting = new AtomicBoolean(false);

  public static synchronized void deleteGroupMembers(String roomId, List<String> userIdList, final GroupDelMemberCallback callback) {
    String content = "{}";
    try {
      JSONObject body = new JSONObject();
      // The roomId argument is sent under the groupId key.
      body.put("groupId", roomId);
      JSONArray ja = new JSONArray();
      // Ids are copied in order with duplicates kept. An empty list sends an empty array, and a
      // null list makes the body fall back to "{}".
      for(String item : userIdList){
        ja.put(item);
      }
      body.put("userIdList", ja);
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // If the flag is set, the method returns without any callback.
    if (requesting.get()) {
      return;
    }
    ApiClient.request("api/group/delMembers")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<GroupDeleteMemberBean<Boolean>, Boolean>(new CallBack<Boolean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(Boolean success) {
          if (callback != null) {
            // The Boolean is forwarded unchanged, so a caller must check its value and not only
            // that onSuccess ran.
            callback.onSuccess(success);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            callback.onError(e);
          }
        }
      }) {
      });
  }

  public interface GroupDelMemberCallback {
    public void onSuccess(Boolean data);

    public void onError(ApiException e);
  }
}
