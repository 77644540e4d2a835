package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer wrapper of api/user/update/profile; the payload type is chosen by the caller.
 */
public class UserUpdateProfileBean<T> extends ApiResult<T> {
}
