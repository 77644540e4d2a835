/*
 * Describes one fetched message record. DataBean holds the destination, the source, the message
 * type, a long ms value and the payload as a String, each as a public field with a getter and
 * setter. The outer type only extends ApiResult.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * 直播间 - 拉取rtm消息接口
 */
public class LiveRtmHistoryBean<T> extends ApiResult<T> {
    public static class DataBean {

        public String dst;
        /**
         * The snake_case name carries over into the accessors, which are getMessage_type and
         * setMessage_type.
         */
        public String message_type;
        public long ms;
        public String src;
        public String payload;

        public String getDst() {
            return dst;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public long getMs() {
            return ms;
        }

        public void setMs(long ms) {
            this.ms = ms;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }
    }

}
