/*
 * Response model of a chat's paid options: ApiResult typed by the caller, and DataBean with a list
 * of PayGoodsUserBean.ListDataBean, null when not set.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Answer of api/pay/goodsList/model/chat: the paid options of a one-to-one chat.
 */
public class PayModelBean<T> extends ApiResult<T> {

    /**
     * The options.
     */
    public static class DataBean {
        public List<PayGoodsUserBean.ListDataBean> list;

        public List<PayGoodsUserBean.ListDataBean> getList() {
            return list;
        }

        public void setList(List<PayGoodsUserBean.ListDataBean> list) {
            this.list = list;
        }
    }
}
