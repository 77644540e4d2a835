/*
 * Subclass of ApiResult<T> that adds no fields or methods of its own.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class ImUserSignBean<T> extends ApiResult<T> {

}
