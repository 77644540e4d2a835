/*
 * Holds one dialog entry posted under a feed, and is Parcelable so it can be passed between
 * Android components. Its applyDialog field holds another instance of the same class, so
 * parcelling recurses: writeToParcel writes the nested entry through writeParcelable and the
 * Parcel constructor restores it with readParcelable, rebuilding a chain of replies level by
 * level. writeToParcel and the Parcel constructor must keep identical field order and widths, and
 * CREATOR connects the constructor to Android's unparcelling.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedCommonDialogListBean implements Parcelable {
    /**
     * dialogId : string
     * applyUserId : string
     * tempUserName : string
     * avatarId : string
     * avatarUrl : string
     * userName : string
     * identity : string
     * dialogContent : string
     * feedId : string
     * feedUserId : string
     * publi : true
     * createTime : 0
     * liked : true
     * likeCount : 0
     * proAnswer : true
     * deleted : true
     * applyDialog : {}
     * applyDialogId : string
     * iconProfile : string
     */

    public String dialogId;//对话id
    public String applyUserId;//用户id
    public String tempUserName;//用户假名
    public String avatarId;
    public String avatarUrl;//用户头像url
    public String userName;//用户昵称
    public String identity;//用户身份
    public String dialogContent;//对话内容
    public String feedId;//帖子id
    public String feedUserId;//帖子发布人
    public boolean publi;//会话内容是否公开
    public long createTime;//创建时间
    public boolean liked;//是否点赞
    /**
     * Written with writeInt and read with readInt; widening it to long means changing both sides
     * together, otherwise every later field in the parcel shifts.
     */
    public int likeCount;//点赞数量
    public boolean proAnswer;//是否大师兄的回答
    public boolean deleted;//删除
    public String applyDialogId;//回复谁
    /**
     * Another entry of this same class, possibly null; an entry whose applyDialog has its own
     * applyDialog is stored with both levels nested inside the outer parcel and restored with the
     * same nesting.
     */
    public FeedCommonDialogListBean applyDialog;//被回复的人

    public List<ChoosAtPersonBean.DataBean> getAtUserList() {
        return atUserList;
    }

    public void setAtUserList(List<ChoosAtPersonBean.DataBean> atUserList) {
        this.atUserList = atUserList;
    }

    /**
     * Declared after the accessors but written last in the parcel, after iconProfile; parcel order
     * follows writeToParcel, not declaration order.
     */
    public List<ChoosAtPersonBean.DataBean> atUserList;//被@的人

    public String iconProfile;

    public String getIconProfile() {
        return iconProfile;
    }

    public void setIconProfile(String iconProfile) {
        this.iconProfile = iconProfile;
    }

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getTempUserName() {
        return tempUserName;
    }

    public void setTempUserName(String tempUserName) {
        this.tempUserName = tempUserName;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedUserId() {
        return feedUserId;
    }

    public void setFeedUserId(String feedUserId) {
        this.feedUserId = feedUserId;
    }

    public boolean isPubli() {
        return publi;
    }

    public void setPubli(boolean publi) {
        this.publi = publi;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isProAnswer() {
        return proAnswer;
    }

    public void setProAnswer(boolean proAnswer) {
        this.proAnswer = proAnswer;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getApplyDialogId() {
        return applyDialogId;
    }

    public void setApplyDialogId(String applyDialogId) {
        this.applyDialogId = applyDialogId;
    }

    public FeedCommonDialogListBean getApplyDialog() {
        return applyDialog;
    }

    public void setApplyDialog(FeedCommonDialogListBean applyDialog) {
        this.applyDialog = applyDialog;
    }

    /**
     * Leaves booleans false, counts at 0 and every reference null, including applyDialog and
     * atUserList.
     */
    public FeedCommonDialogListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the format read back by FeedCommonDialogListBean(Parcel); both
        // methods have to change together or later fields are read into the wrong places.
        dest.writeString(this.dialogId);
        dest.writeString(this.applyUserId);
        dest.writeString(this.tempUserName);
        dest.writeString(this.avatarId);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.userName);
        dest.writeString(this.identity);
        dest.writeString(this.dialogContent);
        dest.writeString(this.feedId);
        dest.writeString(this.feedUserId);
        dest.writeByte(this.publi ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTime);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeByte(this.proAnswer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.applyDialogId);
        // writeParcelable writes the nested bean's class name and then its own writeToParcel
        // output, or a null marker when applyDialog is null.
        dest.writeParcelable(this.applyDialog, flags);
        dest.writeString(this.iconProfile);
        dest.writeTypedList(this.atUserList);
    }

    public FeedCommonDialogListBean(Parcel in) {
        this.dialogId = in.readString();
        this.applyUserId = in.readString();
        this.tempUserName = in.readString();
        this.avatarId = in.readString();
        this.avatarUrl = in.readString();
        this.userName = in.readString();
        this.identity = in.readString();
        this.dialogContent = in.readString();
        this.feedId = in.readString();
        this.feedUserId = in.readString();
        this.publi = in.readByte() != 0;
        this.createTime = in.readLong();
        this.liked = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.proAnswer = in.readByte() != 0;
        this.deleted = in.readByte() != 0;
        this.applyDialogId = in.readString();
        // The class loader lets readParcelable resolve the class name written above; a null marker
        // comes back as null.
        this.applyDialog = in.readParcelable(FeedCommonDialogListBean.class.getClassLoader());
        this.iconProfile = in.readString();
        // Elements are rebuilt through ChoosAtPersonBean.DataBean.CREATOR; a list written as null
        // reads back as null.
        this.atUserList = in.createTypedArrayList(ChoosAtPersonBean.DataBean.CREATOR);
    }

    /**
     * Used by Android, by readParcelable for nested reply entries, and by
     * FeedCommonDialogListForTransBean to rebuild its list.
     */
    public static final Creator<FeedCommonDialogListBean> CREATOR = new Creator<FeedCommonDialogListBean>() {
        @Override
        public FeedCommonDialogListBean createFromParcel(Parcel source) {
            return new FeedCommonDialogListBean(source);
        }

        @Override
        public FeedCommonDialogListBean[] newArray(int size) {
            return new FeedCommonDialogListBean[size];
        }
    };
}
