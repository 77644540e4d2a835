/*
 * Loads the common gift list from api/pay/goods/gift/common. getGiftList sends an empty JSON
 * object as the body. It passes the list of PayGoodsGiftCommonBean.GiftBean items, or the
 * ApiException, to the GiftListCallback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayGoodsGiftCommonBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 礼物列表
 * 链接： api/pay/goods/gift/common
 */
public class GiftListApi {
    public interface GiftListCallback{
        void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftBeanList);

        void onError(ApiException e);
    }

    public static synchronized void getGiftList(final GiftListCallback callback){
        String requestBody = "{}";

        ApiRequest request = ApiClient.newRequest("api/pay/goods/gift/common").jsonBody(requestBody);
        // The empty anonymous body {} keeps the nested generic types in the subclass's signature.
        // The second argument is the list type that onSuccess receives.
        request.executeProxy(new CallBackProxy<PayGoodsGiftCommonBean<List<PayGoodsGiftCommonBean.GiftBean>>, List<PayGoodsGiftCommonBean.GiftBean>>(new CallBack<List<PayGoodsGiftCommonBean.GiftBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // A null callback is allowed; the outcome is then dropped without notice.
                if (callback!=null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftBeanList) {
                if (callback!=null) {
                    callback.onSuccess(giftBeanList);
                }
            }
        }) {});
    }
}
