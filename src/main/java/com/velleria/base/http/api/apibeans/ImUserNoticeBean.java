/*
 * Declares ImUserNoticeBean<T>, a subclass of ApiResult<T>, together with static nested beans for
 * notice data. The hug, support and comment content beans have the same eight sender and feed
 * fields, and the reply bean has those eight plus toUserName. DataBean holds string ids, content,
 * and int type, time and state values. The two feed-group beans implement INoticeMsg, so a caller
 * holding either one can read a fixed type string without checking its class. No bean holds a
 * reference to another, and each public field is read or written directly or through the accessor
 * of the same name.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Adds no instance members of its own, so its use comes from the static constants and the static
 * nested classes; those can be created without an instance of the outer generic type.
 */
public class ImUserNoticeBean<T> extends ApiResult<T>{

    /**
     * Five push-type codes, 0 through 4, each distinct, so an int compared with == matches exactly
     * one of them; a new code needs an unused value, and nothing here checks that an int lies in
     * this range.
     */
    public static final int DATA_BEAN_PUSH_TYPE_GROUP = 0;
    public static final int DATA_BEAN_PUSH_TYPE_SUPPORT = 1;
    public static final int DATA_BEAN_PUSH_TYPE_HUGS = 2;
    public static final int DATA_BEAN_PUSH_TYPE_COMMENT = 3;
    public static final int DATA_BEAN_PUSH_TYPE_REPLY = 4;

    /**
     * Holds eight public fields; every setter stores its argument as given, with no null check or
     * copy, so a null name or avatar stays null for whoever reads it. SocialSupportContentBean and
     * SocialCommentContentBean repeat these fields and accessors, so a change made here does not
     * reach those classes.
     */
    public static class SocialHugContentBean {
        public String fromUid;
        public String fromIdentity;
        public String fromUserName;
        public String fromUserAvator;
        public String feedId;
        public String msgType;
        public String msgContent;
        /**
         * fromUserType is the only int among these fields, so a value never set reads as 0 rather
         * than null, and a reader cannot tell an absent value from an explicit 0.
         */
        public int fromUserType;

        public String getFeedId() {
            return feedId;
        }

        public String getFromIdentity() {
            return fromIdentity;
        }

        public String getFromUid() {
            return fromUid;
        }

        public String getFromUserAvator() {
            return fromUserAvator;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public int getFromUserType() {
            return fromUserType;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setFromIdentity(String fromIdentity) {
            this.fromIdentity = fromIdentity;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public void setFromUserAvator(String fromUserAvator) {
            this.fromUserAvator = fromUserAvator;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setFromUserType(int fromUserType) {
            this.fromUserType = fromUserType;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
    }

    /**
     * Has the same fields and accessors as SocialHugContentBean but is a separate class, so an
     * instance of one cannot be passed where the other is expected.
     */
    public static class SocialSupportContentBean {
        public String fromUid;
        public String fromIdentity;
        public String fromUserName;
        public String fromUserAvator;
        public String feedId;
        public String msgType;
        public String msgContent;
        public int fromUserType;

        public String getFeedId() {
            return feedId;
        }

        public String getFromIdentity() {
            return fromIdentity;
        }

        public String getFromUid() {
            return fromUid;
        }

        public String getFromUserAvator() {
            return fromUserAvator;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public int getFromUserType() {
            return fromUserType;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setFromIdentity(String fromIdentity) {
            this.fromIdentity = fromIdentity;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public void setFromUserAvator(String fromUserAvator) {
            this.fromUserAvator = fromUserAvator;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setFromUserType(int fromUserType) {
            this.fromUserType = fromUserType;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
    }

    /**
     * Third copy of the hug and support layout; none of the three implements INoticeMsg or another
     * shared interface, so code handling all of them goes through three separate types.
     */
    public static class SocialCommentContentBean {
        public String fromUid;
        public String fromIdentity;
        public String fromUserName;
        public String fromUserAvator;
        public String feedId;
        public String msgType;
        public String msgContent;
        public int fromUserType;

        public String getFeedId() {
            return feedId;
        }

        public String getFromIdentity() {
            return fromIdentity;
        }

        public String getFromUid() {
            return fromUid;
        }

        public String getFromUserAvator() {
            return fromUserAvator;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public int getFromUserType() {
            return fromUserType;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setFromIdentity(String fromIdentity) {
            this.fromIdentity = fromIdentity;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public void setFromUserAvator(String fromUserAvator) {
            this.fromUserAvator = fromUserAvator;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setFromUserType(int fromUserType) {
            this.fromUserType = fromUserType;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
    }

    /**
     * The shared sender and feed layout plus toUserName, a ninth field that none of the other
     * three social content beans has.
     */
    public static class SocialReplyContentBean {
        public String fromUid;
        public String fromIdentity;
        public String fromUserName;
        public String fromUserAvator;
        public String feedId;
        public String msgType;
        public String msgContent;
        public String toUserName;
        public int fromUserType;

        public String getFeedId() {
            return feedId;
        }

        public String getFromIdentity() {
            return fromIdentity;
        }

        public String getFromUid() {
            return fromUid;
        }

        public String getFromUserAvator() {
            return fromUserAvator;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public int getFromUserType() {
            return fromUserType;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setFromIdentity(String fromIdentity) {
            this.fromIdentity = fromIdentity;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public void setFromUserAvator(String fromUserAvator) {
            this.fromUserAvator = fromUserAvator;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setFromUserType(int fromUserType) {
            this.fromUserType = fromUserType;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }
    }

    /**
     * Lets callers tell notice beans apart by a string rather than by instanceof; each
     * implementation in this file returns a constant literal, so the value never depends on the
     * bean's fields.
     */
    public interface INoticeMsg {
        String noticeType();
    }

    /**
     * String ids message_id, from_id and to_id, free-form content, and int type, time and state.
     * Its snake_case names differ from the camelCase used elsewhere in this file, and renaming a
     * field changes the name that any name-based binding would look for.
     */
    public static class DataBean {
        public String content;

        public String message_id;

        /**
         * setType accepts any int; nothing here limits it to the DATA_BEAN_PUSH_TYPE codes 0 to 4.
         */
        public int type;

        public String to_id;

        /**
         * time is an int, so it holds at most 2147483647; a count of milliseconds since 1970 would
         * not fit, while the feed-group beans below use a long createTime.
         */
        public int time;

        /**
         * state reads 0 when never set, the same as an explicit 0.
         */
        public int state;

        public String from_id;


        public String getContent() {
            return content;
        }

        public String getFrom_id() {
            return from_id;
        }

        public String getMessage_id() {
            return message_id;
        }

        public int getState() {
            return state;
        }

        public int getTime() {
            return time;
        }

        public String getTo_id() {
            return to_id;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    /**
     * Eleven public fields: the sender's avatar, identity and name, the group's id and name, a
     * feed id, a create time, and identity, msgType, tempUserName and userName. These are a
     * superset of FeedGroupApplyBean's seven fields.
     */
    public static class FeedGroupInvitBean implements INoticeMsg{

        /**
         * createTime is a long, so a millisecond timestamp fits, unlike the int time in DataBean;
         * a value never set reads as 0.
         */
        public long createTime;
        public String feedId;
        public String fromUserAvator;
        public String fromUserIdentity;
        public String fromUserName;
        public String groupId;
        public String groupName;
        public String identity;
        public String msgType;
        public String tempUserName;
        public String userName;

        public long getCreateTime() {
            return createTime;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getFromUserAvator() {
            return fromUserAvator;
        }

        public String getFromUserIdentity() {
            return fromUserIdentity;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getTempUserName() {
            return tempUserName;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setFromUserAvator(String fromUserAvator) {
            this.fromUserAvator = fromUserAvator;
        }

        public void setFromUserIdentity(String fromUserIdentity) {
            this.fromUserIdentity = fromUserIdentity;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setTempUserName(String tempUserName) {
            this.tempUserName = tempUserName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String noticeType() {
            // Fixed literal regardless of msgType or any other field, so a bean whose msgType
            // holds some other text still reports this value; callers comparing the string must
            // match it exactly, case included.
            return "FEED_GROUP_INVIT";
        }
    }

    /**
     * Has the same sender, group, msgType and createTime fields as FeedGroupInvitBean but lacks
     * feedId, identity, tempUserName and userName. The two classes share only the INoticeMsg
     * interface, so code handling both reads these fields through separate types.
     */
    public static class FeedGroupApplyBean implements INoticeMsg{

        public long createTime;
        public String fromUserAvator;
        public String fromUserIdentity;
        public String fromUserName;
        public String groupId;
        public String groupName;
        public String msgType;

        public long getCreateTime() {
            return createTime;
        }

        public String getFromUserAvator() {
            return fromUserAvator;
        }

        public String getFromUserIdentity() {
            return fromUserIdentity;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFromUserAvator(String fromUserAvator) {
            this.fromUserAvator = fromUserAvator;
        }

        public void setFromUserIdentity(String fromUserIdentity) {
            this.fromUserIdentity = fromUserIdentity;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        @Override
        public String noticeType() {
            // This constant differs from the invite bean's string, so comparing noticeType()
            // separates the two classes; like that method, it ignores msgType.
            return "FEED_GROUP_APPLY";
        }
    }

}
