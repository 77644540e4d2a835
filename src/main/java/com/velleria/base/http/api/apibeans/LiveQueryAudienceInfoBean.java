/*
 * Declares LiveQueryAudienceInfoBean<T>, an ApiResult<T> subclass whose DataBean holds one user's
 * avatar URL, identity and name plus two flags.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * @Description:邀请观众的信息查询
 */
public class LiveQueryAudienceInfoBean<T> extends ApiResult<T> {

    /**
     * Setters store strings as given, so avatorUrl, identity and userName stay null until set.
     */
    public static class DataBean {

        public String avatorUrl;
        /**
         * couponAvaible and inRoomAlready are primitive booleans, so a value never set reads
         * false, the same as an explicit false; their accessors use the is prefix.
         */
        public boolean couponAvaible;
        public String identity;
        public boolean inRoomAlready;
        public String userName;

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public String getIdentity() {
            return identity;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isCouponAvaible() {
            return couponAvaible;
        }

        public boolean isInRoomAlready() {
            return inRoomAlready;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public void setCouponAvaible(boolean couponAvaible) {
            this.couponAvaible = couponAvaible;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setInRoomAlready(boolean inRoomAlready) {
            this.inRoomAlready = inRoomAlready;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
