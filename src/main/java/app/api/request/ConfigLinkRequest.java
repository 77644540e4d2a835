/*
 * Loads the link configuration list by posting an empty JSON object to api/config/link and passes
 * the result to a ConfigLinkCallback. The proxy is typed with the LinkListBean wrapper and the
 * inner list type, so onSuccess receives the list of LinkListBean.DataBean directly.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LinkListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import network.ApiClient;

public class ConfigLinkRequest {

  public static final String REQUEST_NAME = "ConfigLinkRequest";

  /**
   * The request is sent even when callback is null; in that case success and failure are both
   * ignored.
   */
  public static synchronized void loadLinkConfig(final ConfigLinkCallback callback) {
    ApiClient.request("api/config/link")
      .jsonBody("{}")
      .executeProxy(new CallBackProxy<LinkListBean<List<LinkListBean.DataBean>>, List<LinkListBean.DataBean>>(new CallBack<List<LinkListBean.DataBean>>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(List<LinkListBean.DataBean> data) {
          if (callback != null) {
            callback.onSuccess(data);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            // No exception details reach the caller here.
            callback.onError();
          }
        }
      }) {
      });
  }

  public interface ConfigLinkCallback {
    public void onSuccess(List<LinkListBean.DataBean> list);

    public void onError();
  }
}
