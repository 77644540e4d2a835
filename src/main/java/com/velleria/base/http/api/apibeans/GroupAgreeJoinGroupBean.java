/*
 * Declares no members; all it has comes from ApiResult<T>.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class GroupAgreeJoinGroupBean<T> extends ApiResult<T> {
}
