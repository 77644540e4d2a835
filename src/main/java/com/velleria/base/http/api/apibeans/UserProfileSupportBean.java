/*
 * Wraps an API result whose nested DataBean holds a support flag and a description string, as
 * plain fields with getters and setters and no Parcel support.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class UserProfileSupportBean<T> extends ApiResult<T> {

    public static class DataBean {
        public boolean support;
        public String desc;

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
