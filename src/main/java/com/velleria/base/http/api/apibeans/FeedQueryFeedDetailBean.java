/*
 * Extends ApiResult<T> without adding any fields or methods, giving the result a distinct type.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class FeedQueryFeedDetailBean<T> extends ApiResult<T> {
}
