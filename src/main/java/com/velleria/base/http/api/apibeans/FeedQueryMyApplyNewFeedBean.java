/*
 * Extends ApiResult<T> with two nested types. DataBean holds a page of ListBean entries plus
 * offset, total and hasMore, and each ListBean wraps one FeedBean together with an int newDiglog
 * and a long diglogTime.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class FeedQueryMyApplyNewFeedBean<T> extends ApiResult<T> {

    public static class DataBean {
        public int offset;
        /**
         * Unlike the other page holders nearby, this one also carries total, and nothing in this
         * class checks it against the size of list.
         */
        public int total;
        public boolean hasMore;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }

    /**
     * Declared at the outer level, so its name is FeedQueryMyApplyNewFeedBean.ListBean. It is a
     * different type from the ListBean nested in FeedQueryMyFeedDialogsBean.DataBean.
     */
    public static class ListBean {
        public int newDiglog;
        public long diglogTime;
        public FeedBean feedModel;

        public long getDiglogTime() {
            return diglogTime;
        }

        public FeedBean getFeedModel() {
            return feedModel;
        }

        public int getNewDiglog() {
            return newDiglog;
        }

        public void setDiglogTime(long diglogTime) {
            this.diglogTime = diglogTime;
        }

        public void setFeedModel(FeedBean feedModel) {
            this.feedModel = feedModel;
        }

        public void setNewDiglog(int newDiglog) {
            this.newDiglog = newDiglog;
        }
    }
}
