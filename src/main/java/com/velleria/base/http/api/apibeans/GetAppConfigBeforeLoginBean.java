/*
 * Extends ApiResult<T> and nests a three-level chain of static classes that ends in
 * MobileLoginBean, whose one string field is secretKey. Each level only stores and returns its
 * single public field.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class GetAppConfigBeforeLoginBean<T> extends ApiResult<T> {

    public static class DataBean {

        /**
         * Any level of the chain may be null, so reaching secretKey means checking this field and
         * then mobileLogin before reading it.
         */
        public UmengConfigBean umengConfig;

        public UmengConfigBean getUmengConfig() {
            return umengConfig;
        }

        public void setUmengConfig(UmengConfigBean umengConfig) {
            this.umengConfig = umengConfig;
        }

        public static class UmengConfigBean {

            public MobileLoginBean mobileLogin;

            public MobileLoginBean getMobileLogin() {
                return mobileLogin;
            }

            public void setMobileLogin(MobileLoginBean mobileLogin) {
                this.mobileLogin = mobileLogin;
            }

            public static class MobileLoginBean {

                public String secretKey;

                public String getSecretKey() {
                    return secretKey;
                }

                public void setSecretKey(String secretKey) {
                    this.secretKey = secretKey;
                }
            }
        }
    }
}
