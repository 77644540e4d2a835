/*
 * Submits a dialog application for a feed entry. The body is built from the feed, user and content
 * fields, plus an optional applyDialogId and an optional list of mentioned users. isQuniting is
 * the in-flight flag: the request's onStart sets it, and onSuccess or onError clear it. While it
 * is set, a new call returns without sending anything and without calling back. The String
 * response is not parsed, so success carries no data.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;
import util.StringUtils;

import com.velleria.base.http.api.apibeans.ChoosAtPersonBean;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Feed 对话申请提交接口：api/feed/proDialogApply。
 * <p>
 * isQuniting 在请求进行中为 true，用来防止重复提交。
 */
public class FeedProDialogApplyApi {

    public static final String requestName = "FeedProDialogApplyRequest";
    // 请求进行中的标记，避免重复提交
    public static AtomicBoolean isQuniting = new AtomicBoolean(false);

    /**
     * Returns the same AtomicBoolean instance, so a caller that sets or clears it changes the
     * guard for every later submission.
     */
    public static AtomicBoolean getInFlight() {
        return isQuniting;
    }

    /**
     * 提交对话申请
     *
     * @param applyDialogId 为空时不提交
     * @param atUserList    为空时不提交
     */
    public synchronized static void submitProDialogApply(
            String feedId,
            String feedUserId,
            String dialogContent,
            int identity,
            String tempUserName,
            String applyDialogId,
            List<ChoosAtPersonBean.DataBean> atUserList,
            Callback callback) {
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            // A null feedId, feedUserId, dialogContent or tempUserName drops that key, because
            // JSONObject.put with a null value removes the entry. identity is always sent,
            // including zero.
            obj.put("feedId", feedId);
            obj.put("feedUserId", feedUserId);
            obj.put("dialogContent", dialogContent);
            obj.put("identity", identity);
            obj.put("tempUserName", tempUserName);
            if (!StringUtils.isEmpty(applyDialogId)) {
                obj.put("applyDialogId", applyDialogId);
            }
            // Each user becomes an object with identity, userId and userName, so two users give
            // "atUserList":[{...},{...}]. A null or empty list leaves out the key instead of
            // sending an empty array.
            if (atUserList != null&&atUserList.size()>0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < atUserList.size(); i++) {
                    JSONObject item = new JSONObject();
                    item.put("identity", atUserList.get(i).getIdentity());
                    item.put("userId",atUserList.get(i).getUserId());
                    item.put("userName",atUserList.get(i).getUserName());
                    jsonArray.put(item);
                }
                obj.put("atUserList", jsonArray);
            }
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 请求进行中时不再重复提交
        if (isQuniting.get()) {
            // Returning here calls no callback, so a second submitter gets no reply while the
            // first request is in flight.
            return;
        }

        // 发起请求
        ApiRequest apiRequest = ApiClient.request("api/feed/proDialogApply").jsonBody(json);
        apiRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                // The flag is cleared before the callback runs, so the caller can submit again
                // from inside onSuccess.
                isQuniting.set(false);
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                // The flag is also cleared on failure, so an error does not leave later
                // submissions blocked.
                isQuniting.set(false);
                if (null != callback) {
                    callback.onError(e);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The flag is raised here, when the request starts, and stays true until one of
                // the two outcomes clears it.
                isQuniting.set(true);
            }
        });
    }

    /**
     * 成功/失败两种结果的回调。
     */
    public  interface Callback{
        void onSuccess();
        void onError(ApiException e);
    }
}
