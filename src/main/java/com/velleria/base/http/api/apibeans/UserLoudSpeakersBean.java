/*
 * Wraps a single Serializable DataBean of three string fields, id, content and gotoStr, inside an
 * ApiResult subclass that passes T through and adds nothing else. Every accessor only reads or
 * assigns its public field, and gotoStr is declared after its accessors but behaves like the other
 * two fields.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.io.Serializable;

public class UserLoudSpeakersBean<T> extends ApiResult<T> {

    public static class DataBean implements Serializable {
        /**
         * id : 9
         * content : 2处
         * gotoStr : 6
         */

        public String id;
        public String content;
        public String getGotoStr() {
            return gotoStr;
        }

        public void setGotoStr(String gotoStr) {
            this.gotoStr = gotoStr;
        }

        public String gotoStr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
