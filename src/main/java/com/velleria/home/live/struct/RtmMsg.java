/*
 * Models one real-time message as a serializable tree: a type string, a version number, the sender
 * as FromUserBean and the payload as ContentBean, which may in turn carry a target user as ToUser
 * and a gift as GiftValue. Every class here is a plain bean with public fields plus getters and
 * setters and no validation, so any field may be null, zero or false when a message arrives
 * without it. SeatUser can be built directly from a FromUserBean, and SeatInfo uses FromUserBean
 * for the seat occupant.
 */
package com.velleria.home.live.struct;

import java.io.Serializable;

public class RtmMsg implements Serializable {
    /**
     * The two values expected in type, one for chat and one for commands; type is a plain String,
     * so any other text is stored unchanged and nothing here rejects it.
     */
    public static final String CHAT_TYPE = "chat_msg";
    public static final String CMD_TYPE = "cmd_msg";
    // 当前版本号
    public static final int CURRENT_VERSION = 1;
    public ContentBean content;
    public FromUserBean fromUser;
    public String type;
    /**
     * Set this to CURRENT_VERSION when building an outgoing message; nothing in this class fills
     * it in, so a new instance carries version 0.
     */
    public int version;

    public ContentBean getContent() {
        return content;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    /**
     * Compare the result as CHAT_TYPE.equals(getType()) or CMD_TYPE.equals(getType()), which stays
     * correct even when type is null.
     */
    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setFromUser(FromUserBean fromUser) {
        this.fromUser = fromUser;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "RtmMsg{" +
                "type='" + type + '\'' +
                ", content=" + content +
                ", fromUser=" + fromUser +
                ", version=" + version +
                '}';
    }

    /**
     * Sender profile carried with each message; the SeatUser(FromUserBean, boolean) constructor
     * copies its fields one for one, except iconProfile, which that constructor does not read.
     */
    public static class FromUserBean implements Serializable{
        public String uid;
        public String agoraId;
        public String tempName;
        public String iconProfile;
        public String uName;
        public String uFaceUrl;
        /**
         * Copied into SeatUser.role, whose values follow CoreService.Role: 0 owner, 1 host, 2
         * audience.
         */
        public int role;
        /**
         * identity is a String here but an int in ToUser, so code moving a value between the two
         * must convert it.
         */
        public String identity;
        public int userType;
        public boolean mute;

        public String getAgoraId() {
            return agoraId;
        }

        public String getIconProfile() {
            return iconProfile;
        }

        public String getIdentity() {
            return identity;
        }

        public int getRole() {
            return role;
        }

        public String getTempName() {
            return tempName;
        }

        public String getUFaceUrl() {
            return uFaceUrl;
        }

        public String getUName() {
            return uName;
        }

        public String getUid() {
            return uid;
        }

        public int getUserType() {
            return userType;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }

        public void setIconProfile(String iconProfile) {
            this.iconProfile = iconProfile;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public void setUFaceUrl(String uFaceUrl) {
            this.uFaceUrl = uFaceUrl;
        }

        public void setUName(String uName) {
            this.uName = uName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * These lower-case-prefixed accessors read and write the same uFaceUrl and uName fields as
         * getUFaceUrl, getUName and their setters, so both spellings always agree.
         */
        public String getuFaceUrl() {
            return uFaceUrl;
        }

        public String getuName() {
            return uName;
        }

        public void setuFaceUrl(String uFaceUrl) {
            this.uFaceUrl = uFaceUrl;
        }

        public void setuName(String uName) {
            this.uName = uName;
        }

        public boolean isMute() {
            return mute;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
        }

        @Override
        public String toString() {
            return "FromUserBean{" +
                    "uid='" + uid + '\'' +
                    ", agoraId='" + agoraId + '\'' +
                    ", tempName='" + tempName + '\'' +
                    ", uName='" + uName + '\'' +
                    ", uFaceUrl='" + uFaceUrl + '\'' +
                    ", role=" + role +
                    ", identity=" + identity +
                    ", userType=" + userType +
                    '}';
        }
    }

    /**
     * Payload of a message: a text value, an integer subType, and optional gift and target-user
     * parts that stay null unless set.
     */
    public static class ContentBean implements Serializable{
        public String value;
        public int subType;
        public GiftValue giftValue;
        public ToUser toUser;

        public GiftValue getGiftValue() {
            return giftValue;
        }

        public int getSubType() {
            return subType;
        }

        public ToUser getToUser() {
            return toUser;
        }

        public String getValue() {
            return value;
        }

        public void setGiftValue(GiftValue giftValue) {
            this.giftValue = giftValue;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setToUser(ToUser toUser) {
            this.toUser = toUser;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Prints only value and subType; giftValue and toUser do not appear in the output.
            return "ContentBean{" +
                    "value='" + value + '\'' +
                    ", subType=" + subType +
                    '}';
        }

        /**
         * Target user of a message, with the same profile fields as FromUserBean minus iconProfile
         * and mute; identity is an int here.
         */
        public static class ToUser implements Serializable{
            public String uid;
            public String agoraId;
            public String tempName;
            public String uName;
            public String uFaceUrl;
            public int role;
            public int identity;
            public int userType;

            public String getAgoraId() {
                return agoraId;
            }

            public int getIdentity() {
                return identity;
            }

            public int getRole() {
                return role;
            }

            public String getTempName() {
                return tempName;
            }

            public String getUid() {
                return uid;
            }

            public int getUserType() {
                return userType;
            }

            public String getuFaceUrl() {
                return uFaceUrl;
            }

            public String getuName() {
                return uName;
            }

            public void setAgoraId(String agoraId) {
                this.agoraId = agoraId;
            }

            public void setIdentity(int identity) {
                this.identity = identity;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public void setTempName(String tempName) {
                this.tempName = tempName;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setuFaceUrl(String uFaceUrl) {
                this.uFaceUrl = uFaceUrl;
            }

            public void setuName(String uName) {
                this.uName = uName;
            }
        }

        /**
         * Gift details attached to a message; giftCount is a plain int, so a missing count reads
         * as 0.
         */
        public static class GiftValue implements Serializable{
            public String giftId;
            public int giftCount;
            public String giftIcon;
            public String giftEffect;
            public String giftName;

            public int getGiftCount() {
                return giftCount;
            }

            public String getGiftEffect() {
                return giftEffect;
            }

            public String getGiftIcon() {
                return giftIcon;
            }

            public String getGiftId() {
                return giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftCount(int giftCount) {
                this.giftCount = giftCount;
            }

            public void setGiftEffect(String giftEffect) {
                this.giftEffect = giftEffect;
            }

            public void setGiftIcon(String giftIcon) {
                this.giftIcon = giftIcon;
            }

            public void setGiftId(String giftId) {
                this.giftId = giftId;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }
        }
    }
}
