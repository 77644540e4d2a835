package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer wrapper of api/app/apply; the payload type is chosen by the caller.
 */
public class AppApplyBean<T> extends ApiResult<T> {
}
