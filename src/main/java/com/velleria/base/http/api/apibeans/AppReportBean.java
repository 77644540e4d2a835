package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer wrapper of api/app/report; the payload type is chosen by the caller.
 */
public class AppReportBean<T> extends ApiResult<T> {
}
