/*
 * Public fields only, with no accessors, so callers read and write them directly.
 */
package com.velleria.base.http.api.apibeans;

public class PushUserBean {

    public String identity;
    public String nickName;
    public String avatarUrl;
    public String tmpName;

}
