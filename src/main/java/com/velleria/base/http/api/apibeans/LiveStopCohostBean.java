/*
 * Response type for stopping a co-host session that adds no members to ApiResult.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class LiveStopCohostBean<REQUEST_TAG_EDIT> extends ApiResult<REQUEST_TAG_EDIT> {

}
