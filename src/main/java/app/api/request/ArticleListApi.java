/*
 * Fetches one page of articles from api/article/list. getArticleList puts offset and count into a
 * JSON body and sends it through ApiRequest.executeProxy. It then forwards the list of
 * ArticleListBean.DataBean items to the ArticleListCallback. On failure the ApiException is
 * dropped, so the callback's onError learns only that the call failed.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ArticleListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 文章列表
 * 链接： api/article/list
 */
public class ArticleListApi {
    public interface ArticleListCallback{
        void onSuccess(List<ArticleListBean.DataBean> articleListBeanList);

        void onError();
    }


    public static final String requestName = "ArticleListRequest";
    public static synchronized void getArticleList(int offset, int count, final ArticleListCallback callback){
        // The object is created outside the try, so if a put throws, the body still holds whatever
        // fields were added before the failure. With offset 20 and count 10, the body carries
        // those two numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("offset",  offset);
            jsonObject.put("count",  count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonObject.toString();

        ApiRequest request = ApiClient.newRequest("api/article/list").jsonBody(requestBody);
        // The second type argument matches the CallBack's type, which is the value onSuccess
        // receives. The first is the outer response bean.
        request.executeProxy(new CallBackProxy<ArticleListBean<List<ArticleListBean.DataBean>>, List<ArticleListBean.DataBean>>(new CallBack<List<ArticleListBean.DataBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback!=null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(List<ArticleListBean.DataBean> dataBeans) {
                // With no callback, the list is discarded.
                if (callback!=null) {
                    callback.onSuccess(dataBeans);
                }
            }
        }) {});

    }


}
