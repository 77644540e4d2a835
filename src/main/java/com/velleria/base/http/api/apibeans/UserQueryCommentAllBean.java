/*
 * Holds one page of ratings: list carries the entries, and offset, hasMore and total describe
 * where the page sits so a caller can ask for the next one.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Answer of api/user/query/commentAll: one page of a consultant's ratings.
 */
public class UserQueryCommentAllBean<T> extends ApiResult<T> {

    /**
     * One page; total counts all ratings.
     */
    public static class DataBean {
        /**
         * These primitives read 0 or false when their key is missing, so a reply without hasMore
         * looks like the last page.
         */
        public int offset;
        public boolean hasMore;
        public int total;
        /**
         * Null when absent, not empty, so check it before iterating.
         */
        public List<ConsultScoreBean> list;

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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ConsultScoreBean> getList() {
            return list;
        }

        public void setList(List<ConsultScoreBean> list) {
            this.list = list;
        }
    }
}
