/*
 * Response model of the remaining-match count: ApiResult typed by the caller, and DataBean with
 * the count as an int, 0 when not set.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/match/matchCountLast.
 */
public class MatchMatchCountLastBean<T> extends ApiResult<T> {

    /**
     * Matches left today.
     */
    public static class DataBean {
        public int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
