/*
 * Declares LiveQueryBookInfoBean<T>, whose DataBean carries a single boolean, hasRoomBook.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * @Description: 查询是否预约过直播间
 */
public class LiveQueryBookInfoBean<T> extends ApiResult<T> {
    public static class DataBean {
        /**
         * Reads false when never set, the same as an explicit false.
         */
        public boolean hasRoomBook;

        public boolean isHasRoomBook() {
            return hasRoomBook;
        }

        public void setHasRoomBook(boolean hasRoomBook) {
            this.hasRoomBook = hasRoomBook;
        }
    }


}
