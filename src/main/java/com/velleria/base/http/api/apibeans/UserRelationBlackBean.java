/*
 * A typed ApiResult wrapper that adds no fields or behavior of its own.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class UserRelationBlackBean<T> extends ApiResult<T> {
}
