/*
 * Placeholder whose DataBean reports type 0, against 1 for DiaryListBean entries, in
 * IMoodDiaryConstitute lists.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class DiaryEmptyBean<T> extends ApiResult<T> {

    public static class DataBean implements IMoodDiaryConstitute {

        @Override
        public int getType() {
            return 0;
        }
    }
}
