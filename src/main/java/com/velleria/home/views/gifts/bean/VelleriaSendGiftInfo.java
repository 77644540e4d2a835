/*
 * Carries one gift-sending record: sender and receiver identities, the gift's id, icon, name and
 * effect, its total price, the count sent most recently, and two timing values. Every field is
 * public and there are no accessors, so callers set the fields directly before parcelling. The
 * parcel layout is 23 values in declaration order, mixing ints, strings and two trailing longs.
 * writeToParcel and the Parcel constructor must match value by value. The user-type fields differ
 * in type (senderUserType is a String, receiverUserType is an int), so each one is written and
 * read with a different Parcel method.
 */
package com.velleria.home.views.gifts.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 物间礼物
 */
public class VelleriaSendGiftInfo implements Parcelable {

    public int giftInfoInQueueIndex;//当前在队列中的位置
    public String senderUid;//发送人的物间 uid
    public String senderName;//发送人的昵称
    public String senderFaceUrl;//发送人的头像 url
    public String senderIdentity;//发送人在流中的标识
    public String senderArgId;//发送人的声网argoId
    public int senderRole;//发送人在平台中的用户 role 字段
    public String senderUserType;//发送人的用户类型 userType
    public String receiverUid;//接收人 uid
    public String receiverArgoid;//接收人 argoid
    public int receiverRole;//接收人在平台中的用户 role 字段
    public int receiverUserType;//接受人 usertype
    public String receiverName;//接受人的昵称
    public String receiverFaceUrl;//接受人的头像 url
    public String receiverIdentity;//接受人在流中的标识
    public String giftId;//礼物iD
    public String giftFaceUrl;//礼物图标
    public String giftName;//礼物名称
    public String giftEffect;//特效
    public int giftGold;//总价格
    public int currentSendNumber;//当前最新一次发送数目.
    public long receiveMsgTimeStamp;//收到消息时间戳
    public long playingTime;//播放特效时长


    public VelleriaSendGiftInfo() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so this reports no special contents.
        return 0;
    }

    @Override
   public void writeToParcel(Parcel dest, int flags) {

        // The queue index goes first as an int. Everything after it depends on this position.
        dest.writeInt(giftInfoInQueueIndex);
        dest.writeString(senderUid);
        dest.writeString(senderName);
        dest.writeString(senderFaceUrl);
        dest.writeString(senderIdentity);
        dest.writeString(senderArgId);
        dest.writeInt(senderRole);
        // senderUserType is a String, so it uses writeString, while receiverUserType below uses
        // writeInt. Changing either field's type means changing both this method and the
        // constructor.
        dest.writeString(senderUserType);
        dest.writeString(receiverUid);
        dest.writeString(receiverArgoid);
        dest.writeInt(receiverRole);
        dest.writeInt(receiverUserType);
        dest.writeString(receiverName);
        dest.writeString(receiverFaceUrl);
        dest.writeString(receiverIdentity);
        dest.writeString(giftId);
        dest.writeString(giftFaceUrl);
        dest.writeString(giftName);
        dest.writeString(giftEffect);
        dest.writeInt(giftGold);
        dest.writeInt(currentSendNumber);
        // The two long values come last. Reading them with readInt would leave four bytes unread
        // for each one.
        dest.writeLong(receiveMsgTimeStamp);
        dest.writeLong(playingTime);
    }

    /**
     * Rebuilds the record in exactly the writeToParcel order. Strings written as null come back as
     * null.
     */
    public VelleriaSendGiftInfo(Parcel in) {
        giftInfoInQueueIndex = in.readInt();
        senderUid = in.readString();
        senderName = in.readString();
        senderFaceUrl = in.readString();
        senderIdentity = in.readString();
        senderArgId = in.readString();
        senderRole = in.readInt();
        senderUserType = in.readString();
        receiverUid = in.readString();
        receiverArgoid = in.readString();
        receiverRole = in.readInt();
        // Read as an int to match writeInt(receiverUserType), unlike the string read for
        // senderUserType.
        receiverUserType = in.readInt();
        receiverName = in.readString();
        receiverFaceUrl = in.readString();
        receiverIdentity = in.readString();
        giftId = in.readString();
        giftFaceUrl = in.readString();
        giftName = in.readString();
        giftEffect = in.readString();
        giftGold = in.readInt();
        currentSendNumber = in.readInt();
        receiveMsgTimeStamp = in.readLong();
        playingTime = in.readLong();
    }



    /**
     * The platform finds this factory by the name CREATOR. newArray only returns an empty array of
     * the given size.
     */
    public static final Creator<VelleriaSendGiftInfo> CREATOR = new Creator<VelleriaSendGiftInfo>() {
        @Override
        public VelleriaSendGiftInfo createFromParcel(Parcel in) {
            return new VelleriaSendGiftInfo(in);
        }

        @Override
        public VelleriaSendGiftInfo[] newArray(int size) {
            return new VelleriaSendGiftInfo[size];
        }
    };
}
