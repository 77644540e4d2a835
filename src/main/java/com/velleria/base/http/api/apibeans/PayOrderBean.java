/*
 * Models the reply to an order request: once CallBackProxy parameterises this class with the
 * callback's data type, the data parses into PayOrderDataBean. Its context carries the fields
 * handed to the payment SDK. Fields are read by name from the JSON keys, and one key is renamed
 * because it is a Java keyword.
 */
package com.velleria.base.http.api.apibeans;

import com.google.gson.annotations.SerializedName;
import com.velleria.base.http.model.ApiResult;

/**
 * Answer of the order requests (api/pay/order ...): the created order and what the payment SDK needs.
 */
public class PayOrderBean<T> extends ApiResult<T> {

    /**
     * A created order; price 0 means nothing is left to pay.
     */
    public static class PayOrderDataBean {
        public String trade_no;
        /**
         * Boxed, so an absent price stays null instead of reading as 0. Compare with care, since 0
         * is the value that means nothing is left to pay.
         */
        public Double price;
        public String message;
        /**
         * Null when the reply carries no payment parameters, so check it before reading any field
         * of ContextBean.
         */
        public ContextBean context;

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ContextBean getContext() {
            return context;
        }

        public void setContext(ContextBean context) {
            this.context = context;
        }

        /**
         * Payment parameters: WeChat Pay fields, or the Alipay order string.
         */
        public static class ContextBean {
            /**
             * appid through sign form one group and alipay forms another. Nothing here checks
             * which group is filled, so the caller must test for null.
             */
            public String appid;
            public String partnerid;
            public String prepayid;
            public String noncestr;
            public String timestamp;
            /**
             * The JSON key is package, a reserved word in Java, so the field takes another name
             * and Gson maps it through this annotation.
             */
            @SerializedName("package")
            public String pack_age;
            public String sign;
            public String alipay;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getPack_age() {
                return pack_age;
            }

            public void setPack_age(String pack_age) {
                this.pack_age = pack_age;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getAlipay() {
                return alipay;
            }

            public void setAlipay(String alipay) {
                this.alipay = alipay;
            }
        }
    }
}
