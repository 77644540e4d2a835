/*
 * Response type over ApiResult whose nested DataBean holds a single flag, is_open, which defaults
 * to false and has a getter and a setter.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class UserAnonymousIdentityBean<T> extends ApiResult<T> {

    public static class DataBean {
        public boolean is_open;

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }
    }
}
