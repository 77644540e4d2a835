/*
 * Response model of the gift request: ApiResult typed by the caller, and DataBean with the
 * sender's balance as a whole number.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/gift/giveGifts.
 */
public class GiftGiveGiftsBean<T> extends ApiResult<T> {

    /**
     * The sender's balance after the gift.
     */
    public static class DataBean {
        public int balance;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
