/*
 * Declares no members; everything it offers comes from ApiResult<T>.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class FeedRandomRecommedFeedBean<T> extends ApiResult<T> {
}
