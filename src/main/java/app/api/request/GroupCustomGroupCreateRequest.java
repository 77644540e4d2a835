/*
 * Creates a custom group via api/group/customGroupCreate from a member list, a group name and an
 * optional face URL. The created group's data goes to a GroupCustomGroupCreateCallback. Each
 * member is given as a GroupCustomGroupMember holder and becomes a userId/identity object in the
 * body. A public static flag is read before sending and can suppress the request, and the proxy
 * unwraps the response to GroupCustomGroupCreateBean.DataBean.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupCustomGroupCreateBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiClient;
import util.StringUtils;

public class GroupCustomGroupCreateRequest {

  public static final String REQUEST_NAME = "GroupCustomGroupCreatequest";

  /**
   * Guard read before sending. This class only reads it, never sets it.
   */
  public static AtomicBoolean requesting = new AtomicBoolean(false);

  public static synchronized void createCustomGroup(List<GroupCustomGroupMember> userList, String groupName, String faceUrl, final GroupCustomGroupCreateCallback callback) {
    String content = "{}";
    try {
      JSONObject body = new JSONObject();
      JSONArray ja = new JSONArray();
      // Members are written in list order. For example, ("u1",1) and ("u2",2) give userList
      // [{"userId":"u1","identity":1},{"userId":"u2","identity":2}]. A null list throws inside the
      // try, and the request goes out as "{}".
      for (GroupCustomGroupMember item : userList) {
        JSONObject jo = new JSONObject();
        jo.put("userId", item.getUserId());
        jo.put("identity", item.getIdentity());
        ja.put(jo);
      }
      // fromUserIdentity is written as 0 on every call, whatever identities the members carry.
      body.put("fromUserIdentity", 0);
      body.put("userList", ja);
      body.put("groupName", groupName);
      // With no usable URL, the faceUrl key is left out rather than sent empty.
      if (StringUtils.isNotEmpty(faceUrl)) {
        body.put("faceUrl", faceUrl);
      }
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // When the flag is set, the caller receives no callback.
    if (requesting.get()) {
      return;
    }
    ApiClient.request("api/group/customGroupCreate")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<GroupCustomGroupCreateBean<GroupCustomGroupCreateBean.DataBean>, GroupCustomGroupCreateBean.DataBean>(new CallBack<GroupCustomGroupCreateBean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(GroupCustomGroupCreateBean.DataBean data) {
          if (callback != null) {
            callback.onSuccess(data);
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

  /**
   * Mutable holder for one member's user id and identity number. createCustomGroup reads it only
   * through its getters.
   */
  public static class GroupCustomGroupMember {

    public String userId;
    public int identity;


    public GroupCustomGroupMember(String userId, int identity) {
      this.userId = userId;
      this.identity = identity;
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

  public interface GroupCustomGroupCreateCallback {
    public void onSuccess(GroupCustomGroupCreateBean.DataBean dataBean);

    public void onError(ApiException e);
  }
}
