/*
 * Asks api/group/hotGroupQuery for data with a fixed empty JSON body. It passes the DataBean
 * unwrapped from HotGroupQueryBean, or the ApiException, to HotGroupCallback. There is no inFlight
 * flag, so every call sends a new request.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.HotGroupQueryBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

/**
 * Des: 查询热门群
 */
public class HotGroupQueryRequest {
    public static final String REQUEST_NAME = "HotGroupQueryRequest";
    public interface HotGroupCallback {
        void onSuccess(HotGroupQueryBean.DataBean data);
        void onError(ApiException e);
    }
    /**
     * The static synchronized method holds the class lock only while it runs. Overlapping results
     * are not merged.
     */
    public static synchronized void queryHotGroup(final HotGroupCallback callback){
        ApiClient.request("api/group/hotGroupQuery")
                .jsonBody("{}").executeProxy(new CallBackProxy<HotGroupQueryBean<HotGroupQueryBean.DataBean>,HotGroupQueryBean.DataBean>(new CallBack<HotGroupQueryBean.DataBean>() {
            // Empty start and completion hooks. The caller sees only the outcome.
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (null != callback){
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(HotGroupQueryBean.DataBean model) {
                if (null != callback){
                    callback.onSuccess(model);
                }
            }
        }) {
        });
    }
}
