/*
 * Plain holder for a push payload carrying a user's level. The outer class pairs a uid with a
 * nested UserLevelBean. That bean holds the level number, a value, a score range given by minScore
 * and maxScore, a description, two icon strings and a link.
 */
package com.velleria.base.http.api.apibeans;

public class PushUserLevelBean {
    public String uid;
    /**
     * Stays null when the nested object is absent, so check it before reading level fields.
     */
    public UserLevelBean userLevel;

    public String getUid() {
        return uid;
    }

    public UserLevelBean getUserLevel() {
        return userLevel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserLevel(UserLevelBean userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Nothing here checks that minScore is at most maxScore or that value lies between them; all
     * three are stored as received.
     */
    public static class UserLevelBean{
        public int level;
        public int value;
        public String desc;
        public String iconInProfile;
        public String iconInDialog;
        public String gotoLink;
        public int minScore;
        public int maxScore;

        public String getDesc() {
            return desc;
        }

        public int getLevel() {
            return level;
        }

        public int getMinScore() {
            return minScore;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public int getValue() {
            return value;
        }

        public String getGotoLink() {
            return gotoLink;
        }

        public String getIconInDialog() {
            return iconInDialog;
        }

        public String getIconInProfile() {
            return iconInProfile;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGotoLink(String gotoLink) {
            this.gotoLink = gotoLink;
        }

        public void setIconInDialog(String iconInDialog) {
            this.iconInDialog = iconInDialog;
        }

        public void setIconInProfile(String iconInProfile) {
            this.iconInProfile = iconInProfile;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public void setMinScore(int minScore) {
            this.minScore = minScore;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
