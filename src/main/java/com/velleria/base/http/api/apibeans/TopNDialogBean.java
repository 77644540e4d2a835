/*
 * Carries one dialog entry (its author, content, feed links, like state and creation time) and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The two lists must stay in step because a Parcel holds no field names. The remaining
 * members are plain accessors over public fields.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

public class TopNDialogBean implements Parcelable {

    public String dialogId;
    public String applyUserId;
    public String tempUserName;
    public String avatarUrl;
    public String userName;
    public String identity;
    public String dialogContent;
    public String feedId;
    public String feedUserId;
    public boolean publi;
    public long createTime;
    public boolean liked;
    public int likeCount;
    public boolean proAnswer;

    /**
     * Empty constructor leaves strings null, booleans false and numbers 0, for code that fills
     * fields afterwards.
     */
    public TopNDialogBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: nine strings, then publi,
     * createTime, liked, likeCount and proAnswer. Adding a field means inserting it at the same
     * position in both methods.
     */
    public TopNDialogBean(Parcel in) {
        dialogId = in.readString();
        applyUserId = in.readString();
        tempUserName = in.readString();
        avatarUrl = in.readString();
        userName = in.readString();
        identity = in.readString();
        dialogContent = in.readString();
        feedId = in.readString();
        feedUserId = in.readString();
        // Booleans travel as bytes, and any non-zero byte reads as true. A written 1 for publi
        // comes back true, and a written 0 comes back false.
        publi = in.readByte() != 0;
        createTime = in.readLong();
        liked = in.readByte() != 0;
        likeCount = in.readInt();
        proAnswer = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances. newArray
     * only allocates an array of the given size, filled with null.
     */
    public static final Creator<TopNDialogBean> CREATOR = new Creator<TopNDialogBean>() {
        @Override
        public TopNDialogBean createFromParcel(Parcel in) {
            return new TopNDialogBean(in);
        }

        @Override
        public TopNDialogBean[] newArray(int size) {
            return new TopNDialogBean[size];
        }
    };

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFeedUserId() {
        return feedUserId;
    }

    public String getIdentity() {
        return identity;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getTempUserName() {
        return tempUserName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isProAnswer() {
        return proAnswer;
    }

    public boolean isPubli() {
        return publi;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFeedUserId(String feedUserId) {
        this.feedUserId = feedUserId;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setProAnswer(boolean proAnswer) {
        this.proAnswer = proAnswer;
    }

    public void setPubli(boolean publi) {
        this.publi = publi;
    }

    public void setTempUserName(String tempUserName) {
        this.tempUserName = tempUserName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are held in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a null marker and read back as null by readString, so unset
        // text survives the round trip.
        dest.writeString(dialogId);
        dest.writeString(applyUserId);
        dest.writeString(tempUserName);
        dest.writeString(avatarUrl);
        dest.writeString(userName);
        dest.writeString(identity);
        dest.writeString(dialogContent);
        dest.writeString(feedId);
        dest.writeString(feedUserId);
        // Each boolean becomes 1 or 0 as one byte, matching the != 0 checks in the Parcel
        // constructor.
        dest.writeByte((byte) (publi ? 1 : 0));
        dest.writeLong(createTime);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(likeCount);
        dest.writeByte((byte) (proAnswer ? 1 : 0));
    }
}
