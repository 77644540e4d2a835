/*
 * Turns the outcome of ChatRequestHelper.requestExchange for one ExchangeTask into UI. Each method
 * first dismisses the helper's identity dialog, then shows an error toast, opens the created group
 * chat, or opens a one-to-one chat with the bean's applicant. The helper, bean and keys are
 * reached through the task's ChatRequestCallback.
 */
package app.chat;

import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;

import util.AppContext;

import toast.ToastUtils;

public class ExchangeResultCallback implements ChatRequestHelper.ExchangeCallback {

    public final ExchangeTask exchangeTask;

    public ExchangeResultCallback(ExchangeTask exchangeTask) {
        this.exchangeTask = exchangeTask;
    }

    @Override
    public void onFailure() {
        ToastUtils.show("请求错误,稍后再试");
        exchangeTask.request.helper.loader.dismiss();

    }

    @Override
    public void onSuccess(GroupCtCGroupCreateBean.DataBean dataBean) {
        // openGroupChat receives the chosen chatType as text, a fixed "1" as chatId, chatKey as
        // apiTag and groupKey as groupUrl.
        exchangeTask.request.helper.loader.dismiss();
        //打开聊天会话
        exchangeTask.request.helper.openGroupChat(dataBean,
                "" + exchangeTask.request.helper.chatType,
                "1", exchangeTask.request.chatKey,
                exchangeTask.request.groupKey, AppContext.getInstance().getCurrentActivity());
    }

    @Override
    public void onOpenChat() {
        exchangeTask.request.helper.loader.dismiss();
        exchangeTask.request.helper.openPrivateChat(AppContext.getInstance().getCurrentActivity(), exchangeTask.request.bean.getApplyUserId()
                , exchangeTask.request.bean.getUserName());
    }
}
