/*
 * Response type that adds nothing to ApiResult except its own class name.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class UserAnonymousNameBean<T> extends ApiResult<T> {

}
