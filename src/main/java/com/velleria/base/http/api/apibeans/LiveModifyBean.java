package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * @Description:修改直播信息
 *
 */
public class LiveModifyBean<T> extends ApiResult<T> {
}
