/*
 * Response type over ApiResult whose nested DataBean holds one followed user's display fields and
 * online flag, with plain getters and setters.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class UserListFollowingBean<T> extends ApiResult<T> {

    /**
     * Mutable holder; every String field starts null until a setter or a direct field write fills
     * it.
     */
    public static class DataBean {

        public String avatar;
        public String introduct;
        /**
         * label is one String here, not an array as in the follower bean, and this class does no
         * splitting or parsing of it.
         */
        public String label;
        public String nick_name;
        public String sex;
        /**
         * online and user_type are primitives, so absent values read as false and 0 rather than
         * null.
         */
        public boolean online;
        public String temp_name;
        /**
         * u_id and temp_name keep snake_case names, matching the follower bean's DataBean field
         * for field where both exist.
         */
        public String u_id;
        public int user_type;

        public String getAvatar() {
            return avatar;
        }

        public String getIntroduct() {
            return introduct;
        }

        public String getLabel() {
            return label;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSex() {
            return sex;
        }

        public boolean isOnline() {
            return online;
        }

        public String getTemp_name() {
            return temp_name;
        }

        public String getU_id() {
            return u_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIntroduct(String introduct) {
            this.introduct = introduct;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTemp_name(String temp_name) {
            this.temp_name = temp_name;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }
}
