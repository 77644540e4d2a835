/*
 * Declares a response type that reuses ApiResult<T> and nests DataBean, a flat record of one
 * coupon. It holds ids and text as strings and its price, type, status and times as ints. There
 * are no constants here for couponType or status, so their meanings live with the caller. Nothing
 * checks that expireTime follows createTime.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class PayUserCounponBean<T> extends ApiResult<T> {

    /**
     * Every numeric field is a primitive int, so a missing key reads as 0 and cannot be told apart
     * from a real zero.
     */
    public static class DataBean {
        public String couponId;
        public String couponName;
        public int couponPrice;
        public int couponTime;
        public int couponType;
        public int createTime;
        public String desc;
        /**
         * Held as int, so it is limited to the range of Integer and cannot store millisecond-scale
         * values.
         */
        public int expireTime;
        public String icon;
        public int status;
        public String title;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(int couponPrice) {
            this.couponPrice = couponPrice;
        }

        public int getCouponTime() {
            return couponTime;
        }

        public void setCouponTime(int couponTime) {
            this.couponTime = couponTime;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
