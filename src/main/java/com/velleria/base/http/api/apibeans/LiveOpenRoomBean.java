package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * @Description:开播
 *
 */
public class LiveOpenRoomBean<T> extends ApiResult<T> {
}
