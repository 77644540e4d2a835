/*
 * Declares a response type that reuses ApiResult<T> and nests GiftBean, a flat record of one
 * gift's display data and its price in gold. The outer class adds nothing to ApiResult, so any
 * list of gifts is carried through T.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class PayGoodsGiftCommonBean<T> extends ApiResult<T> {

    /**
     * Fields are public and mirrored by accessors; nothing is derived or checked.
     */
    public static class GiftBean {
        public String effect;
        /**
         * gold is an int, so an absent value reads as 0, the same as a free gift would.
         */
        public int gold;
        public String icon;
        public String name;
        public String productId;

        public String getEffect() {
            return effect;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

}
