package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer wrapper of api/user/unbund/black; the payload type is chosen by the caller.
 */
public class UserUnbundRelationBlackBean<T> extends ApiResult<T> {
}
