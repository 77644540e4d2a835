/*
 * Holds one feed post as returned by the API, exposed both through public fields and through
 * matching getters and setters, and made Parcelable so it can travel between Android components.
 * writeToParcel and the FeedBean(Parcel) constructor form a pair that must stay in lockstep: each
 * field is written and read in the same order with the same primitive width, and CREATOR rebuilds
 * instances through that constructor. Nested TopNDialogBean lists and string lists go along in the
 * same stream, so their own parcel code is part of the round trip. getType and
 * getConsultAdapterItemType answer the two implemented interfaces, the first from
 * feedOperationType and the second with a fixed 2.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Public fields and accessors refer to the same storage, so writes through either path are seen by
 * the parcel code and by getType.
 */
public class FeedBean implements Parcelable,IFeedPageConstitute,IConsultAdapterItem {

    public String feedId;
    public String userId;
    public String userName;
    public String tempUserName;
    public String tempUserAvatarUrl;
    public String bgColorNo;
    public String avatar;
    public String feedType;
    public String content;//内容
    public String feedTitle;//标题
    public long createTime;//创建时间
    public long visitCount;//访问数
    public long likeCount;//点赞数
    public long commentCount;//评论数
    public String extUrl;
    public boolean liked;//是否已经点赞
    public String identity;
    public int dialogApplyCount;
    public boolean publicComment;
    public long commentPersonCount;
    public long proPersonCommentCount;
    /**
     * Carried through the parcel as a typed list via TopNDialogBean.CREATOR, so a null list stays
     * null and an empty list comes back as an empty ArrayList.
     */
    public List<TopNDialogBean> topNDialog;
    public boolean groupCreated; // 帖子对应的群是否创建
    public String groupId; // 帖子对应的群id
    /**
     * Parcelled with writeStringList; after a round trip the list is an ArrayList, and null stays
     * null.
     */
    public List<String> tagList;
    public List<String> imgUrlList;
    public String queryUserIdentity;
    public boolean queryUserJoinGroup;//登录用户是否属于该群
    public int groupCount;
    /**
     * Defaults to 3 for objects built with the no-arg constructor, and getType returns it
     * directly; for example new FeedBean().getType() is 3 until setFeedOperationType changes it.
     * The Parcel constructor overwrites it with whatever value was written, so 3 is not forced
     * back after a round trip.
     */
    public int feedOperationType = 3;
    public String iconProfile;// icon profile
    public String label; // 标签

    /**
     * Static, so it belongs to the class rather than an instance and is neither written to nor
     * read from the parcel.
     */
    public static final String AD_TYPE_FEED = "image";

    public boolean tab;
    public String sex;

    /**
     * Leaves every field at its Java default except feedOperationType, which keeps its initializer
     * of 3; list fields start as null.
     */
    public FeedBean(){}



    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTempUserName() {
        return tempUserName;
    }

    public void setTempUserName(String tempUserName) {
        this.tempUserName = tempUserName;
    }

    public Object getTempUserAvatarUrl() {
        return tempUserAvatarUrl;
    }

    public void setTempUserAvatarUrl(String tempUserAvatarUrl) {
        this.tempUserAvatarUrl = tempUserAvatarUrl;
    }

    public String getBgColorNo() {
        return bgColorNo;
    }

    public void setBgColorNo(String bgColorNo) {
        this.bgColorNo = bgColorNo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getFeedTitle() {
        return feedTitle;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(long visitCount) {
        this.visitCount = visitCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getDialogApplyCount() {
        return dialogApplyCount;
    }

    public void setDialogApplyCount(int dialogApplyCount) {
        this.dialogApplyCount = dialogApplyCount;
    }

    public boolean isPublicComment() {
        return publicComment;
    }

    public void setPublicComment(boolean publicComment) {
        this.publicComment = publicComment;
    }

    public long getCommentPersonCount() {
        return commentPersonCount;
    }

    public void setCommentPersonCount(long commentPersonCount) {
        this.commentPersonCount = commentPersonCount;
    }

    public long getProPersonCommentCount() {
        return proPersonCommentCount;
    }

    public void setProPersonCommentCount(long proPersonCommentCount) {
        this.proPersonCommentCount = proPersonCommentCount;
    }

    public List<TopNDialogBean> getTopNDialog() {
        return topNDialog;
    }

    public void setTopNDialog(List<TopNDialogBean> topNDialog) {
        this.topNDialog = topNDialog;
    }

    public boolean isGroupCreated() {
        return groupCreated;
    }

    public void setGroupCreated(boolean groupCreated) {
        this.groupCreated = groupCreated;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getQueryUserIdentity() {
        return queryUserIdentity;
    }

    public void setQueryUserIdentity(String queryUserIdentity) {
        this.queryUserIdentity = queryUserIdentity;
    }

    public boolean isQueryUserJoinGroup() {
        return queryUserJoinGroup;
    }

    public void setQueryUserJoinGroup(boolean queryUserJoinGroup) {
        this.queryUserJoinGroup = queryUserJoinGroup;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getFeedOperationType() {
        return feedOperationType;
    }

    public void setFeedOperationType(int feedOperationType) {
        this.feedOperationType = feedOperationType;
    }

    public String getIconProfile() {
        return iconProfile;
    }

    public void setIconProfile(String iconProfile) {
        this.iconProfile = iconProfile;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isTab() {
        return tab;
    }

    public void setTab(boolean tab) {
        this.tab = tab;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the wire format: FeedBean(Parcel) reads the same sequence, so
        // inserting, removing or reordering a field on one side only shifts every later read and
        // corrupts the rebuilt object. A new field must go at the same position in both methods,
        // such as the end.
        dest.writeString(this.feedId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.tempUserName);
        dest.writeString(this.tempUserAvatarUrl);
        dest.writeString(this.bgColorNo);
        dest.writeString(this.avatar);
        dest.writeString(this.feedType);
        dest.writeString(this.content);
        dest.writeString(this.feedTitle);
        dest.writeLong(this.createTime);
        dest.writeLong(this.visitCount);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.commentCount);
        dest.writeString(this.extUrl);
        // Booleans go out as one byte, 1 or 0, because the matching read compares that byte with
        // 0.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeString(this.identity);
        dest.writeInt(this.dialogApplyCount);
        dest.writeByte(this.publicComment ? (byte) 1 : (byte) 0);
        dest.writeLong(this.commentPersonCount);
        dest.writeLong(this.proPersonCommentCount);
        // writeTypedList writes a count followed by each element's own writeToParcel output, or -1
        // when the list is null; TopNDialogBean must therefore read back exactly what it writes
        // for this stream to stay aligned.
        dest.writeTypedList(this.topNDialog);
        dest.writeByte(this.groupCreated ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupId);
        dest.writeStringList(this.tagList);
        dest.writeStringList(this.imgUrlList);
        dest.writeString(this.queryUserIdentity);
        dest.writeByte(this.queryUserJoinGroup ? (byte) 1 : (byte) 0);
        dest.writeInt(this.groupCount);
        dest.writeInt(this.feedOperationType);
        dest.writeString(this.iconProfile);
        dest.writeString(this.label);
        dest.writeByte(this.tab ? (byte) 1 : (byte) 0);
        dest.writeString(this.sex);
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them;
     * reached through CREATOR.createFromParcel.
     */
    public FeedBean(Parcel in) {
        this.feedId = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.tempUserName = in.readString();
        this.tempUserAvatarUrl = in.readString();
        this.bgColorNo = in.readString();
        this.avatar = in.readString();
        this.feedType = in.readString();
        this.content = in.readString();
        this.feedTitle = in.readString();
        this.createTime = in.readLong();
        this.visitCount = in.readLong();
        this.likeCount = in.readLong();
        this.commentCount = in.readLong();
        this.extUrl = in.readString();
        // Any nonzero byte restores true, matching the 1 or 0 written for liked.
        this.liked = in.readByte() != 0;
        this.identity = in.readString();
        this.dialogApplyCount = in.readInt();
        this.publicComment = in.readByte() != 0;
        this.commentPersonCount = in.readLong();
        this.proPersonCommentCount = in.readLong();
        // Needs TopNDialogBean.CREATOR to rebuild each element; a count of -1 yields null.
        this.topNDialog = in.createTypedArrayList(TopNDialogBean.CREATOR);
        this.groupCreated = in.readByte() != 0;
        this.groupId = in.readString();
        this.tagList = in.createStringArrayList();
        this.imgUrlList = in.createStringArrayList();
        this.queryUserIdentity = in.readString();
        this.queryUserJoinGroup = in.readByte() != 0;
        this.groupCount = in.readInt();
        // Replaces the default of 3 with the parcelled value.
        this.feedOperationType = in.readInt();
        this.iconProfile = in.readString();
        this.label = in.readString();
        this.tab = in.readByte() != 0;
        this.sex = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel FeedBean; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<FeedBean> CREATOR = new Creator<FeedBean>() {
        @Override
        public FeedBean createFromParcel(Parcel source) {
            return new FeedBean(source);
        }

        @Override
        public FeedBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when whole arrays are
            // unparcelled.
            return new FeedBean[size];
        }
    };

    @Override
    public int getType() {
        // Reports feedOperationType, so the value is 3 unless it was set or read from a parcel.
        return getFeedOperationType();
    }

    @Override
    public int getConsultAdapterItemType() {
        // Fixed at 2 for every FeedBean, independent of any field.
        return 2;
    }
}
