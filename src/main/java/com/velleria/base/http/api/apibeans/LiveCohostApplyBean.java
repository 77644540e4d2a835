package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * @Description:申请联麦
 *
 */
public class LiveCohostApplyBean<T> extends ApiResult<T> {
}
