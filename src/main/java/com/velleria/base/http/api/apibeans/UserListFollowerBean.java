/*
 * Response type over ApiResult whose nested DataBean holds one follower's profile, online state
 * and label list, with a getter and a setter per field and no logic.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class UserListFollowerBean<T> extends ApiResult<T> {

    public static class DataBean {
        /**
         * age, follower, help and user_type are ints that default to 0 when unset.
         */
        public int age;
        public String avatar;
        public String birthday;
        public String city;
        public int follower;
        public int help;
        public String introduct;
        public String nick_name;
        public String sex;
        /**
         * online is primitive and reads false when never set.
         */
        public boolean online;
        public String temp_name;
        public String u_id;
        public int user_type;
        /**
         * Labels are a String array here, while the following-list bean keeps label as one String.
         */
        public String[] label;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns the String field under an Object type, as do getCity, getTemp_name and getLabel.
         * Callers must cast before using the result as text or as String[].
         */
        public Object getBirthday() {
            return birthday;
        }

        public Object getCity() {
            return city;
        }

        public int getFollower() {
            return follower;
        }

        public int getHelp() {
            return help;
        }

        public String getIntroduct() {
            return introduct;
        }

        /**
         * Returns the same array reference held by the field, so changing its elements through the
         * result affects this bean.
         */
        public  Object getLabel() {
            return label;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSex() {
            return sex;
        }

        public Object getTemp_name() {
            return temp_name;
        }

        public String getU_id() {
            return u_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setAge(int age) {
            this.age = age;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setFollower(int follower) {
            this.follower = follower;
        }

        public void setHelp(int help) {
            this.help = help;
        }

        public void setIntroduct(String introduct) {
            this.introduct = introduct;
        }

        /**
         * Stores the given array reference without copying; a null argument leaves the field null.
         */
        public void setLabel(String[] label) {
            this.label = label;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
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
