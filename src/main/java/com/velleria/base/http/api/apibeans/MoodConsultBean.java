/*
 * Response type for a list of consultations, built on ApiResult. The nested DataBean wraps one
 * list whose elements are UserListConsultBean.DataBean instances.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.io.Serializable;
import java.util.List;

public class MoodConsultBean<REQUEST_TAG_EDIT> extends ApiResult<REQUEST_TAG_EDIT> {


    /**
     * Implements Serializable, but Java serialization also walks consultList. Writing an instance
     * therefore fails with NotSerializableException if the list or its elements are not
     * serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * Null until set. The getter returns this same reference, so changes made through it are
         * seen by every holder.
         */
        public List<UserListConsultBean.DataBean> consultList;

        public List<UserListConsultBean.DataBean> getConsultList() {
            return consultList;
        }

        public void setConsultList(List<UserListConsultBean.DataBean> consultList) {
            this.consultList = consultList;
        }
    }
}
