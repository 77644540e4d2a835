/*
 * Response model of the current-activity request: the ApiResult wrapper typed by the caller, plus
 * DataBean, which holds whether an activity is on, its banner image and the scheme a tap opens.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/activity/current: the running activity, if any.
 */
public class ActivityCurrentBean<T> extends ApiResult<T> {

    /**
     * The activity entry.
     */
    public static class DataBean {
        /**
         * Defaults to false when not set, so a missing flag reads as no activity running.
         */
        public boolean open;
        public String backGroupImg;
        /** Where a tap on the banner leads (a route the app's ArouterManager opens). */
        public String scheme;

        public String getScheme() {
            return scheme;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getBackGroupImg() {
            return backGroupImg;
        }

        public void setBackGroupImg(String backGroupImg) {
            this.backGroupImg = backGroupImg;
        }
    }
}
