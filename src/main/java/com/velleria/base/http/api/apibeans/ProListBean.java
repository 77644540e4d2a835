/*
 * Reuses ApiResult<T> and nests DataBean, a pair that keeps the text shown to users apart from the
 * value sent in requests.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class ProListBean<T> extends ApiResult<T> {

    public static class DataBean {
        public String displayString;
        public String apiValue;

        /**
         * Only this two-argument constructor exists, so instances must be built with both strings
         * given at once.
         */
        public DataBean(String displayString, String apiValue) {
            this.displayString = displayString;
            this.apiValue = apiValue;
        }

        public String getDisplayString() {
            return displayString;
        }

        public void setDisplayString(String displayString) {
            this.displayString = displayString;
        }

        public String getApiValue() {
            return apiValue;
        }

        public void setApiValue(String apiValue) {
            this.apiValue = apiValue;
        }
    }


}
