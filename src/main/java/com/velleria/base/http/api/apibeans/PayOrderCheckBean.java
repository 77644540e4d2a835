/*
 * Carries the paid flag with the trade number, product and price of the checked order, so a caller
 * can match the reply to the order it created.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/pay/order/check: whether an order has been paid.
 */
public class PayOrderCheckBean<T> extends ApiResult<T> {

    /**
     * The order checked.
     */
    public static class PayOrderCheckDataBean {
        /**
         * A primitive, so a reply without this key reads as false, the same as unpaid.
         */
        public boolean success;
        public String trade_no;
        public String productId;
        /**
         * A String here, unlike the Double price of PayOrderDataBean, so parse it before comparing
         * the two.
         */
        public String price;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
