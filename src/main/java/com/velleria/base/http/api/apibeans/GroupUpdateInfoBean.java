/*
 * Response type for updating group info; it extends ApiResult<T> and adds nothing.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class GroupUpdateInfoBean<T> extends ApiResult<T> {

}
