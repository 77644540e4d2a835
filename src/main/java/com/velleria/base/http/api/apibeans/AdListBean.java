/*
 * Response model of the banner request: ApiResult typed by the caller, and DataBean, one banner
 * with the icon to show and the URL it links to.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/config/ad: the banners.
 */
public class AdListBean<T> extends ApiResult<T> {

    /**
     * One banner.
     */
    public static class DataBean {
        public String adIcon;
        public String adUrl;

        public String getAdIcon() {
            return adIcon;
        }

        public void setAdIcon(String adIcon) {
            this.adIcon = adIcon;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }
    }
}
