/*
 * Response type that extends ApiResult<T> and declares nothing further.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class ImUserHangBean<T> extends ApiResult<T> {

}
