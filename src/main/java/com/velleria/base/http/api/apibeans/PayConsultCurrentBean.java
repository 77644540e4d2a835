/*
 * Declares an API response type that reuses ApiResult<T> unchanged and nests DataBean, which holds
 * one sub-record under the key AUDIO and one under TEXT. TEXTBean and AUDIOBean have identical
 * fields and accessors but are separate types, so a change to one must be copied by hand into the
 * other. Every field is public and also has a getter and setter. Nothing validates or derives
 * values: each int starts at 0, each boolean at false and each reference at null until something
 * sets it.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * T is chosen by the caller; DataBean is not bound to T, so code that wants it must name it as the
 * type argument itself.
 */
public class PayConsultCurrentBean<T> extends ApiResult<T> {

    /**
     * The upper-case field names are kept as written so that name-based mapping sees the same
     * spelling as the AUDIO and TEXT keys.
     */
    public static class DataBean {
        /**
         * Either sub-record stays null when its key is absent, so callers must null-check before
         * reading its fields.
         */
        public AUDIOBean AUDIO;
        public TEXTBean TEXT;

        public AUDIOBean getAUDIO() {
            return AUDIO;
        }

        public void setAUDIO(AUDIOBean AUDIO) {
            this.AUDIO = AUDIO;
        }

        public TEXTBean getTEXT() {
            return TEXT;
        }

        public void setTEXT(TEXTBean TEXT) {
            this.TEXT = TEXT;
        }

        /**
         * Same field set as AUDIOBean; no shared parent type exists, so code handling both must
         * treat them separately.
         */
        public static class TEXTBean {
            public String con_id;
            public int con_time;
            public String con_type;
            public int o_time;
            public int start;
            /**
             * surplus, start, o_time and con_time are plain ints with no range checks, so negative
             * or zero values pass through unchanged.
             */
            public int surplus;
            public String trade_no;
            /**
             * use is a primitive, so a missing value reads as false and can't be told apart from
             * an explicit false.
             */
            public boolean use;
            public String user_id;

            public String getCon_id() {
                return con_id;
            }

            public void setCon_id(String con_id) {
                this.con_id = con_id;
            }

            public int getCon_time() {
                return con_time;
            }

            public void setCon_time(int con_time) {
                this.con_time = con_time;
            }

            public String getCon_type() {
                return con_type;
            }

            public void setCon_type(String con_type) {
                this.con_type = con_type;
            }

            public int getO_time() {
                return o_time;
            }

            public void setO_time(int o_time) {
                this.o_time = o_time;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public int getSurplus() {
                return surplus;
            }

            public void setSurplus(int surplus) {
                this.surplus = surplus;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public boolean isUse() {
                return use;
            }

            public void setUse(boolean use) {
                this.use = use;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Mirror of TEXTBean; keep both field lists in the same order and types when editing
         * either one.
         */
        public static class AUDIOBean {
            public String con_id;
            public int con_time;
            public String con_type;
            public int o_time;
            public int start;
            public int surplus;
            public String trade_no;
            public boolean use;
            public String user_id;

            public String getCon_id() {
                return con_id;
            }

            public void setCon_id(String con_id) {
                this.con_id = con_id;
            }

            public int getCon_time() {
                return con_time;
            }

            public void setCon_time(int con_time) {
                this.con_time = con_time;
            }

            public String getCon_type() {
                return con_type;
            }

            public void setCon_type(String con_type) {
                this.con_type = con_type;
            }

            public int getO_time() {
                return o_time;
            }

            public void setO_time(int o_time) {
                this.o_time = o_time;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public int getSurplus() {
                return surplus;
            }

            public void setSurplus(int surplus) {
                this.surplus = surplus;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public boolean isUse() {
                return use;
            }

            public void setUse(boolean use) {
                this.use = use;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
