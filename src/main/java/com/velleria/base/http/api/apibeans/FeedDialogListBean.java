/*
 * Response model of one page of feed dialog rows: ApiResult typed by the caller, and DataBean with
 * the next offset, a hasMore flag and the rows.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Paged answer for feed dialogs, reusing FeedCommonDialogListBean for each row.
 */
public class FeedDialogListBean<T> extends ApiResult<T> {

    /**
     * One page; offset is where the next page starts.
     */
    public static class DataBean {
        /**
         * For example, a page answered with offset 20 is followed by a request starting at 20.
         */
        public int offset;
        /**
         * False when not set, so an answer without it reads as the last page.
         */
        public boolean hasMore;
        /**
         * Null when not set; treat as an empty page.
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
