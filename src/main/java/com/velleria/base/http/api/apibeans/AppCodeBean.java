package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer wrapper of api/app/code; the payload type is chosen by the caller.
 */
public class AppCodeBean<T> extends ApiResult<T> {
}
