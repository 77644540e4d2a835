/*
 * Response model of the goods lists: ApiResult typed by the caller, and DataBean, which pairs u_id
 * with a list of PayGoodsUserBean.ListDataBean goods.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Answer wrapper of the goods-list requests (charge packages, one chat's goods).
 */
public class PayGoodsListModelChatBean<T> extends ApiResult<T> {

    /**
     * Goods of one chat.
     */
    public static class DataBean {
        public String u_id;
        /**
         * Same item type as PayModelBean.DataBean.list; null when not set.
         */
        public List<PayGoodsUserBean.ListDataBean> data;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public List<PayGoodsUserBean.ListDataBean> getData() {
            return data;
        }

        public void setData(List<PayGoodsUserBean.ListDataBean> data) {
            this.data = data;
        }
    }
}
