/*
 * Loads the ad configuration list by posting an empty JSON object to api/config/ad and hands the
 * resulting list to a caller-supplied ConfigAdCallback. The proxy is typed so that onSuccess
 * receives the inner list of AdListBean.DataBean, and the inner CallBack only forwards success or
 * failure.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.AdListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import network.ApiClient;

public class ConfigAdRequest {

  public static final String REQUEST_NAME = "ConfigAdRequest";

  /**
   * A null callback is allowed: the request is still sent, but its result is discarded.
   */
  public static synchronized void loadAdConfig(final ConfigAdCallback callback) {
    ApiClient.request("api/config/ad")
      .jsonBody("{}")
      .executeProxy(new CallBackProxy<AdListBean<List<AdListBean.DataBean>>, List<AdListBean.DataBean>>(new CallBack<List<AdListBean.DataBean>>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(List<AdListBean.DataBean> data) {
          if (callback != null) {
            callback.onSuccess(data);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            // The ApiException is not passed on, so the caller only learns that the load failed,
            // not why.
            callback.onError();
          }
        }
      }) {
      });
  }

  public interface ConfigAdCallback {
    public void onSuccess(List<AdListBean.DataBean> list);

    public void onError();
  }
}
