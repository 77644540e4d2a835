/*
 * Runs on the UI thread after an identity is chosen. It turns the helper's chatType and the
 * request bean into the arguments of ChatRequestHelper.requestExchange, handing over an
 * ExchangeResultCallback bound to this task.
 */
package app.chat;

import app.prefs.UserSession;

import util.StringUtils;

public class ExchangeTask implements Runnable {
    public final ChatRequestCallback request;

    public ExchangeTask(ChatRequestCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        String anounIdentity = UserSession.getInstance().getUserAlias();
        String ctcIdentity = UserSession.getInstance().getUserCode();
        String myIdentity = request.helper.chatType == 1 ? ctcIdentity : anounIdentity;
        String oppositeIdentity = StringUtils.isEqual("1",
                request.bean.getIdentity()) ? request.bean.getTempUserName() : request.bean.getUserName();
        String oppositeName = myIdentity + "、" + oppositeIdentity;
        // Caps the joined name at 10 characters. For example, "Alice、Bobby99" is 13 long, so it
        // becomes its first 7 characters, "Alice、B", plus "...".
        if (oppositeName.length() > 10) {
            oppositeName = oppositeName.substring(0, 7) + "...";
        }
        // Stays 1 when the bean's identity is null or not a number; with chatType 0 that yields
        // tag key "01", which maps to "RTA".
        int targetIdentity = 1;
        try {
            targetIdentity = Integer.valueOf(request.bean.getIdentity());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        request.helper.requestExchange(UserSession.getInstance().getAvailableUserId(),
                request.helper.chatType, request.bean.getApplyUserId(),
                targetIdentity, ChatRequestHelper.lookupTagCode(request.helper.chatType, targetIdentity),
                oppositeName, request.groupKey, new ExchangeResultCallback(this));
    }
}
