/*
 * Response type for a social login call. It extends ApiResult with its type argument and nests
 * DataBean, which carries the login outcome and user profile fields plus an empty nested InfoBean.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class SocialLoginBean<T> extends ApiResult<T> {

    public static class DataBean {
        public InfoBean info;
        public String loginType;
        public String userType;
        public String avatar;
        public String userId;
        public String nickName;
        /**
         * Primitive, so it reads false when never set rather than null.
         */
        public boolean firstLogin;

        public String getAvatar() {
            return avatar;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getLoginType() {
            return loginType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Declared to return Object although the field is a String, so callers must cast to use it
         * as text.
         */
        public Object getUserType() {
            return userType;
        }

        public boolean isFirstLogin() {
            return firstLogin;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFirstLogin(boolean firstLogin) {
            this.firstLogin = firstLogin;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * Has no fields, so it carries no data when filled.
         */
        public static class InfoBean {
        }
    }
}
