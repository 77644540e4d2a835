/*
 * Model of a custom chat message: cid and sid as text and a ValueBean card holding the feed id,
 * author user id and identity, title, icon, subtitle, content and tag id. No field is checked or
 * derived here; a reader must test value for null before reading the card.
 */
package com.velleria.base.http.api.apibeans;

/**
 * Custom IM message carrying a feed card; sid 1001 cards open the feed.
 */
public class CustomChatFeedCardMessage {
    public String cid;
    /**
     * Held as text, so a test for 1001 must compare against the string, not the number.
     */
    public String sid;
    public ValueBean value;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * The card.
     */
    public static class ValueBean {
        public String feedId;
        public String userId;
        public String identity;
        public String title;
        public String icon;
        /**
         * A long, unlike the other card fields, so showing it needs a format step; it is 0 when
         * not set.
         */
        public long subTitle;
        public String content;
        /**
         * Text, like feedId, so ids are never parsed as numbers here.
         */
        public String tagid;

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

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public long getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(long subTitle) {
            this.subTitle = subTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }
    }
}
