package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class PushTokenRegisterBean<T> extends ApiResult<T> {
}
