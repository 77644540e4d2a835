/*
 * Receives the identity picked in IdentityChooseDialog and stores it as the helper's chatType. It
 * then posts an ExchangeTask to the current activity's UI thread. The four fields carry the
 * request context that ExchangeTask and ExchangeResultCallback read later.
 */
package app.chat;

import app.dialog.IdentityChooseDialog;

import com.velleria.base.http.api.apibeans.TopNDialogBean;

import util.AppContext;

public class ChatRequestCallback implements IdentityChooseDialog.OnIdentityChosenListener {

    public final ChatRequestHelper helper;
    public final TopNDialogBean bean;
    public final String groupKey;
    public final String chatKey;

    public ChatRequestCallback(ChatRequestHelper helper, TopNDialogBean bean, String groupKey, String chatKey) {
        this.helper = helper;
        this.bean = bean;
        this.groupKey = groupKey;
        this.chatKey = chatKey;
    }

    @Override
    public void onChosen(int chosen) {
        this.helper.chatType = chosen;
        // chatType is written before the task is posted, so ExchangeTask.run sees the newly chosen
        // value.
        AppContext.getInstance().getCurrentActivity().runOnUiThread(new ExchangeTask(this));
    }

}
