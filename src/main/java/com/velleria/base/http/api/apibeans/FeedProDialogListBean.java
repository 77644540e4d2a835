/*
 * Extends ApiResult<T> without adding members; its nested DataBean is one page of
 * FeedCommonDialogListBean entries with offset and hasMore paging values.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class FeedProDialogListBean<T> extends ApiResult<T> {


    /**
     * list : [{}]
     * offset : 0
     * hasMore : true
     */

    public static class DataBean {
        public int offset;
        public boolean hasMore;
        /**
         * Elements are the Parcelable dialog entries, though DataBean itself is not Parcelable;
         * FeedCommonDialogListForTransBean carries the same three values plus feedId in parcelable
         * form.
         */
        public List<FeedCommonDialogListBean> list;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<FeedCommonDialogListBean> getList() {
            return list;
        }

        public void setList(List<FeedCommonDialogListBean> list) {
            this.list = list;
        }
    }
}
