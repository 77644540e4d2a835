/*
 * Builds outgoing RtmMsg objects of type "cmd_msg" for the live room. There are two kinds: a gift
 * command with the fixed sub-type 300, and a general command whose sub-type and text the caller
 * chooses. createCmdMessage builds its sender with buildFromUser from the room-entry bean and
 * UserSession, while the gift variant takes a ready sender from its caller. A sub-type 300 command
 * is the one CmdMessageParser hands to onChatMessage.
 */
package app.chat.message2;

import io.reactivex.annotations.NonNull;

import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;

import app.prefs.UserSession;

public class CmdMessageFactory {
    public static CmdMessageFactory instance;

    /**
     * Lazy double-checked creation. The lock is the RtmMessageFactory class monitor, the same one
     * RtmMessageFactory and CmdMessageParser lock on, so creation of all three is serialized.
     */
    public static CmdMessageFactory getInstance() {
        if (instance == null) {
            synchronized (RtmMessageFactory.class) {
                if (instance == null) {
                    instance = new CmdMessageFactory();
                }
            }
        }
        return instance;
    }

    public RtmMsg createGiftCmdMessage(@NonNull VelleriaSendGiftInfo model, RtmMsg.FromUserBean sendUser) {
        RtmMsg rtmMsg = new RtmMsg();
        rtmMsg.setType("cmd_msg");
        RtmMsg.ContentBean contentBean = new RtmMsg.ContentBean();
        contentBean.setSubType(300);
        RtmMsg.ContentBean.GiftValue giftValue = new RtmMsg.ContentBean.GiftValue();
        giftValue.setGiftCount(model.currentSendNumber);
        giftValue.setGiftIcon(model.giftFaceUrl);
        giftValue.setGiftId(model.giftId);
        giftValue.setGiftName(model.giftName);
        contentBean.setGiftValue(giftValue);
        RtmMsg.ContentBean.ToUser toUser = new RtmMsg.ContentBean.ToUser();
        // receiverIdentity arrives as a string. If it is not a whole number, the exception is
        // printed and identity keeps the ToUser default, so the gift command is still built.
        try {
            toUser.setIdentity(Integer.valueOf(model.receiverIdentity));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        toUser.setuFaceUrl(model.receiverFaceUrl);
        toUser.setUid(model.receiverUid);
        toUser.setuName(model.receiverName);
        contentBean.setToUser(toUser);

        // The text value is always empty here, so every gift detail travels in giftValue and
        // toUser.
        String giftMsg = "";
        contentBean.setValue(giftMsg);
        rtmMsg.setContent(contentBean);
        rtmMsg.setFromUser(sendUser);
        return rtmMsg;
    }

    public RtmMsg createCmdMessage(int subType, String cmdMsg, boolean isOwner, boolean isAdmin, LiveRoomListBean.ListBean data, LiveRoomEnterDataBean enterUserBean) {
        RtmMsg rtmMsg = new RtmMsg();
        rtmMsg.setType("cmd_msg");
        RtmMsg.ContentBean cbean = new RtmMsg.ContentBean();
        cbean.setSubType(subType);
        cbean.setValue(cmdMsg);
        RtmMsg.FromUserBean fromUserBean = buildFromUser(isOwner, isAdmin, data, enterUserBean);
        rtmMsg.setContent(cbean);
        rtmMsg.setFromUser(fromUserBean);
        return rtmMsg;
    }

    public RtmMsg.FromUserBean buildFromUser(boolean isOwner, boolean isAdmin, LiveRoomListBean.ListBean data, LiveRoomEnterDataBean enterUserBean) {
        RtmMsg.FromUserBean fromUserBean = new RtmMsg.FromUserBean();
        // Owner takes precedence over admin: isOwner true gives 0 whatever isAdmin is, isAdmin
        // alone gives 1, and neither gives 2.
        int role = isOwner ? 0 : (isAdmin ? 1 : 2);
        fromUserBean.setRole(role);
        fromUserBean.setUFaceUrl(enterUserBean.getAvatorUrl());
        fromUserBean.setUid(enterUserBean.getUserId());
        fromUserBean.setAgoraId(enterUserBean.getAgoraId());
        fromUserBean.setIdentity(enterUserBean.getIdentity());
        // tempName and userType are read from the UserSession singleton, not from enterUserBean;
        // userType is filled with getUserFansCount() as it stands.
        fromUserBean.setTempName(UserSession.getInstance().getUserCode());
        fromUserBean.setUserType(UserSession.getInstance().getUserFansCount());
        fromUserBean.setUName(enterUserBean.getUserName());
        return fromUserBean;
    }

}
