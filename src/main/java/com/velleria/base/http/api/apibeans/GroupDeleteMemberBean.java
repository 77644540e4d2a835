/*
 * Response type for deleting a group member; it extends ApiResult<T> and adds nothing of its own.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class GroupDeleteMemberBean<T> extends ApiResult<T> {

}
