/*
 * Response model of a consult match order: ApiResult typed by the caller, and DataBean with the
 * order id and the price, the price kept as text rather than a number.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/pay/consult/match/order.
 */
public class PayConsultMatchOrderBean<T> extends ApiResult<T> {

    /**
     * The order of a consult match.
     */
    public static class DataBean {
        public String orderId;
        public String price;

        public String getPrice() {
            return price;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
