package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer wrapper of api/user/unbund/following; the payload type is chosen by the caller.
 */
public class UserUnbundFollowingBean<T> extends ApiResult<T> {
}
