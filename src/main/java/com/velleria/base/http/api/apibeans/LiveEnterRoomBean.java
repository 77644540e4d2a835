package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Description:进入直播间
 *
 */
public class LiveEnterRoomBean<T> extends ApiResult<T> {

}
