/*
 * Extends ApiResult<T> with one nested page holder, DataBean. Its offset, hasMore and FeedBean
 * list are public fields that are also reachable through plain getters and setters.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class FeedRecommendBean<T> extends ApiResult<T> {

    public static class DataBean {
        /**
         * Kept as a plain int as received; nothing here adds a page size to it or checks it
         * against list.
         */
        public int offset;
        public boolean hasMore;
        public List<FeedBean> list;

        public List<FeedBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<FeedBean> list) {
            this.list = list;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
