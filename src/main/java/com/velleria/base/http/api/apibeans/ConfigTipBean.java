/*
 * Response model of the tips request: ApiResult typed by the caller, and DataBean, which holds the
 * tips as a list of strings.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Answer of api/config/tips.
 */
public class ConfigTipBean<T> extends ApiResult<T> {

    /**
     * The tips.
     */
    public static class DataBean {
        public List<String> tips;

        public List<String> getTips() {
            return tips;
        }

        public void setTips(List<String> tips) {
            this.tips = tips;
        }
    }
}
