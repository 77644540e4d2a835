package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * 直播间 - 结束时 人气
 */
public class LiveRoomOutBean<T> extends ApiResult<T> {
}
