/*
 * Wraps an API result whose DataBean carries a single relation type string. The class holds five
 * relation strings as constants, and r_type is stored raw with no check against them.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class UserRelationBean<T> extends ApiResult<T> {
    public static final String FOLLOWING = "following";
    public static final String STRANGER = "stranger";
    public static final String FOLLOWER = "follower";
    public static final String FRIENDS = "friends";
    public static final String BLACK = "black";


    public static class DataBean {
        public String r_type;

        public String getR_type() {
            return r_type;
        }

        public void setR_type(String r_type) {
            this.r_type = r_type;
        }
    }
}
