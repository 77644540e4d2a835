/*
 * Response model of the account request: ApiResult typed by the caller, and DataBean with the gold
 * balance as an int, 0 when not set.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/pay/user/account: the user's coin balance.
 */
public class PayAccountBean<T> extends ApiResult<T> {

    /**
     * Account of the signed-in user.
     */
    public static class DataBean {
        public int gold;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }
}
