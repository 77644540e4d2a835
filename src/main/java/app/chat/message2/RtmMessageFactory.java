/*
 * Builds outgoing RtmMsg objects of type "chat_msg" for the room's chat stream: plain text,
 * notices, gift announcements, system lines and user input. Each method fills a fresh ContentBean
 * with a fixed sub-type and a text value. The gift and user-input variants also attach a sender;
 * user input gets its sender from buildFromUser, which merges room-entry data with the current
 * UserSession. None of these messages carry the "cmd_msg" type that CmdMessageParser.parse
 * accepts.
 */
package app.chat.message2;

import io.reactivex.annotations.NonNull;

import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;

import app.prefs.UserSession;

import util.StringUtils;

public class RtmMessageFactory {
    public static RtmMessageFactory instance;

    public static RtmMessageFactory getInstance() {
        if (instance == null) {
            synchronized (RtmMessageFactory.class) {
                if (instance == null) {
                    instance = new RtmMessageFactory();
                }
            }
        }
        return instance;
    }


    /**
     * Sub-type 400 with text only; fromUser stays unset.
     */
    public RtmMsg createRoomChatMessage(String chatMsg) {
        RtmMsg rtmMsg = new RtmMsg();
        rtmMsg.setType("chat_msg");
        RtmMsg.ContentBean contentBean = new RtmMsg.ContentBean();
        contentBean.setSubType(400);
        contentBean.setValue(chatMsg);
        rtmMsg.setContent(contentBean);
        return rtmMsg;
    }

    public RtmMsg createNoticeMessage(String noticeMsg) {
        RtmMsg rtmMsg = new RtmMsg();
        rtmMsg.setType("chat_msg");
        RtmMsg.ContentBean contentBean = new RtmMsg.ContentBean();
        // Under chat_msg, sub-type 1 is a notice line. The same number under cmd_msg triggers
        // onNoticeReceived in CmdMessageParser, but this message's type keeps it out of that path.
        contentBean.setSubType(1);
        contentBean.setValue(noticeMsg);
        rtmMsg.setContent(contentBean);
        return rtmMsg;
    }

    /**
     * 创建一条带礼物信息和接收者信息的聊天消息.
     */
    public RtmMsg createGiftMessage(@NonNull VelleriaSendGiftInfo model, RtmMsg.FromUserBean sendUser) {
        RtmMsg rtmMsg = new RtmMsg();
        rtmMsg.setType("chat_msg");
        RtmMsg.ContentBean contentBean = new RtmMsg.ContentBean();
        contentBean.setSubType(100);
        RtmMsg.ContentBean.GiftValue giftValue = new RtmMsg.ContentBean.GiftValue();
        giftValue.setGiftCount(model.currentSendNumber);
        giftValue.setGiftIcon(model.giftFaceUrl);
        giftValue.setGiftId(model.giftId);
        giftValue.setGiftName(model.giftName);
        giftValue.setGiftEffect(model.giftEffect);
        contentBean.setGiftValue(giftValue);
        RtmMsg.ContentBean.ToUser toUser = new RtmMsg.ContentBean.ToUser();
        // A receiverIdentity that is not a whole number is printed and leaves identity at the
        // ToUser default; the gift message is still built.
        try {
            toUser.setIdentity(Integer.valueOf(model.receiverIdentity));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        toUser.setuFaceUrl(model.receiverFaceUrl);
        toUser.setUid(model.receiverUid);
        toUser.setuName(model.receiverName);
        toUser.setRole(model.receiverRole);
        toUser.setUserType(model.receiverUserType);
        toUser.setAgoraId(model.receiverArgoid);
        contentBean.setToUser(toUser);

        // Readable gift line. With receiverName "Host", currentSendNumber 3 and giftName "Rose",
        // the value is "送 Host 3个 Rose". Unlike the command form, this one also carries giftEffect
        // and the receiver's role, userType and agora id.
        String giftMsg = "送 " + model.receiverName + " " + model.currentSendNumber + "个 " + model.giftName;
        contentBean.setValue(giftMsg);
        rtmMsg.setContent(contentBean);
        rtmMsg.setFromUser(sendUser);
        return rtmMsg;
    }

    public RtmMsg createSystemMessage(String systemMsg, RtmMsg.FromUserBean fromUser) {
        RtmMsg rtmMsg = new RtmMsg();
        rtmMsg.setType("chat_msg");
        RtmMsg.ContentBean contentBean = new RtmMsg.ContentBean();
        // System lines share sub-type 300 with the gift command from CmdMessageFactory; only the
        // "chat_msg" type tells them apart.
        contentBean.setSubType(300);
        contentBean.setValue(systemMsg);
        rtmMsg.setContent(contentBean);
        rtmMsg.setFromUser(fromUser);
        return rtmMsg;
    }

    /**
     * 根据用户输入创建一条聊天消息.
     */
    public RtmMsg createUserChatMessage(String userInput, boolean isOwner, boolean isAdmin, LiveRoomListBean.ListBean data, LiveRoomEnterDataBean enterUserBean) {
        RtmMsg rtmMsg = new RtmMsg();
        rtmMsg.setType("chat_msg");
        RtmMsg.ContentBean cbean = new RtmMsg.ContentBean();
        // Same sub-type 100 as createGiftMessage. Plain input differs only in having giftValue and
        // toUser explicitly null.
        cbean.setSubType(100);
        cbean.setValue(userInput);
        cbean.setGiftValue(null);
        cbean.setToUser(null);
        RtmMsg.FromUserBean fromUserBean = buildFromUser(isOwner, isAdmin, data, enterUserBean);
        rtmMsg.setContent(cbean);
        rtmMsg.setFromUser(fromUserBean);
        return rtmMsg;
    }

    public RtmMsg.FromUserBean buildFromUser(boolean isOwner, boolean isAdmin, LiveRoomListBean.ListBean data, LiveRoomEnterDataBean enterUserBean) {
        RtmMsg.FromUserBean fromUserBean = new RtmMsg.FromUserBean();
        // Owner wins over admin: 0 for an owner, 1 for a non-owner admin, 2 otherwise.
        int role = isOwner ? 0 : (isAdmin ? 1 : 2);
        fromUserBean.setRole(role);
        fromUserBean.setUFaceUrl(enterUserBean.getAvatorUrl());
        fromUserBean.setUid(enterUserBean.getUserId());
        fromUserBean.setAgoraId(enterUserBean.getAgoraId());
        fromUserBean.setIdentity(enterUserBean.getIdentity());
        fromUserBean.setTempName(UserSession.getInstance().getUserCode());
        fromUserBean.setUserType(UserSession.getInstance().getUserFansCount());
        fromUserBean.setUName(enterUserBean.getUserName());
        // iconProfile is set from the session region only when getUserFansCount() is not 8 and the
        // region is non-empty; otherwise it keeps its default. Apart from this step the sender
        // matches CmdMessageFactory.buildFromUser.
        if (UserSession.getInstance().getUserFansCount() != 8 && StringUtils.isNotEmpty(UserSession.getInstance().getUserRegion())) {
            fromUserBean.setIconProfile(UserSession.getInstance().getUserRegion());
        }
        return fromUserBean;
    }
}
