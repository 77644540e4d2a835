/*
 * Four string constants, implicitly public static final, naming custom message kinds.
 */
package com.velleria.base.http.api.apibeans;

public interface CustomNewType {
    String IMG_Type = "imageType";
    String TXT_LINK_Type = "textLink";
    String TXT_Type = "textType";
    String NOTICE_Type = "noticeType";
}
