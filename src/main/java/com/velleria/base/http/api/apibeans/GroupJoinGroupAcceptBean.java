/*
 * Response type for accepting a group join; it extends ApiResult<T> and adds nothing.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class GroupJoinGroupAcceptBean<T> extends ApiResult<T> {

}
