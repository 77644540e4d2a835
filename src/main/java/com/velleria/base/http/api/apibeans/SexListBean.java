/*
 * Reuses ApiResult<T> and nests DataBean, the same display and value pair as in ProListBean but as
 * its own type.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class SexListBean<T> extends ApiResult<T> {

    public static class DataBean {
        public String displayString;
        public String apiValue;

        /**
         * No no-argument constructor exists, so both strings must be given when building an entry.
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
