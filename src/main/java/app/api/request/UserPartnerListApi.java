/*
 * Fetches one page of the user's partner list from api/user/list/partner. getPartnerList sends
 * offset and count through executeProxy and hands the list of UserListPartnerBean.DataBean to the
 * PartnerListCallback. On error the callback learns only that the call failed.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserListPartnerBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 用户伙伴列表
 * 链接： api/user/list/partner
 */
public class UserPartnerListApi {
    public interface PartnerListCallback{
        void onSuccess(List<UserListPartnerBean.DataBean> partnerListBeanList);

        void onError();
    }


    public static final String requestName = "UserListPartnerRequest";
    public static synchronized void getPartnerList(int offset, int count, final PartnerListCallback callback){
        // A JSONException from a put is printed, and whatever was added so far is still sent. With
        // offset 40 and count 20, the body holds those two numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("offset",  offset);
            jsonObject.put("count",  count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonObject.toString();

        ApiRequest request = ApiClient.newRequest("api/user/list/partner").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<UserListPartnerBean<List<UserListPartnerBean.DataBean>>, List<UserListPartnerBean.DataBean>>(new CallBack<List<UserListPartnerBean.DataBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // The exception is dropped. A null callback silences both outcomes.
                if (callback!=null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(List<UserListPartnerBean.DataBean> dataBeans) {
                if (callback!=null) {
                    callback.onSuccess(dataBeans);
                }
            }
        }) {});

    }


}
