/*
 * Adds no members to ApiResult<T>; it exists only as a distinct type name.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class PayUserTextBean<T> extends ApiResult<T> {
}
