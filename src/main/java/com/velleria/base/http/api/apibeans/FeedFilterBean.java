/*
 * Extends ApiResult<T> without adding members; the nested DataBean carries three filter values as
 * strings.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class FeedFilterBean<T> extends ApiResult<T> {

    /**
     * Only a three-argument constructor is declared, so there is no no-arg constructor and every
     * instance must be built with all three values, any of which may be null.
     */
    public static class DataBean{
        /**
         * sexValue : 男
         * proValue : 1
         * tagValue : 1,2,3
         */

        public DataBean(String sexValue,String proValue,String tagValue){
            this.sexValue= sexValue;
            this.proValue= proValue;
            this.tagValue= tagValue;
        }


        public String sexValue;
        public String proValue;
        public String tagValue;

        public String getSexValue() {
            return sexValue;
        }

        public void setSexValue(String sexValue) {
            this.sexValue = sexValue;
        }

        public String getProValue() {
            return proValue;
        }

        public void setProValue(String proValue) {
            this.proValue = proValue;
        }

        public String getTagValue() {
            return tagValue;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
        }
    }
}
