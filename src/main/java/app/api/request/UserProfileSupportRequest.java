/*
 * Sends a support action for a user to api/user/support, passing the user id as the u_id request
 * parameter. The unwrapped UserProfileSupportBean.DataBean or the ApiException goes to a
 * UserProfileSupportCallback. There is no guard flag, so each call sends a request.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserProfileSupportBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

public class UserProfileSupportRequest {

  public static final String REQUEST_NAME = "UserProfileSupportRequest";

  public static synchronized void supportUserProfile(String name, final UserProfileSupportCallback callback) {
    // The name argument becomes the u_id parameter. No JSON body is attached.
    ApiClient.request("api/user/support")
      .param("u_id", name)
      .executeProxy(new CallBackProxy<UserProfileSupportBean<UserProfileSupportBean.DataBean>, UserProfileSupportBean.DataBean>(new CallBack<UserProfileSupportBean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(UserProfileSupportBean.DataBean dataBean) {
          if (callback != null) {
            // The data bean is passed through untouched.
            callback.onSuccess(dataBean);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            // Errors keep their ApiException for the caller.
            callback.onError(e);
          }
        }
      }) {
      });
  }

  public interface UserProfileSupportCallback {
    public void onSuccess(UserProfileSupportBean.DataBean dataBean);

    public void onError(ApiException e);
  }
}
