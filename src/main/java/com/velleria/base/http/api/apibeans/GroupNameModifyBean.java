/*
 * Response type for changing a group's name; it extends ApiResult<T> and adds nothing.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class GroupNameModifyBean<T> extends ApiResult<T> {

}
