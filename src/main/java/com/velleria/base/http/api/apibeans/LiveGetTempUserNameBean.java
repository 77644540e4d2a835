/*
 * Response model of the anonymous-name request: ApiResult typed by the caller, and DataBean with
 * the one tempUserName string the server gave.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/live/getTempUserName.
 */
public class LiveGetTempUserNameBean<T> extends ApiResult<T> {

    /**
     * The anonymous name given.
     */
    public static class DataBean {
        public String tempUserName;

        public String getTempUserName() {
            return tempUserName;
        }

        public void setTempUserName(String tempUserName) {
            this.tempUserName = tempUserName;
        }
    }
}
