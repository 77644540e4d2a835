/*
 * Builds the reply type from a data type the caller gives, not one read from a callback. It uses
 * the same rule as CallBackProxy but does no CacheResult unwrapping.
 */
package com.velleria.base.http.callback;

import com.velleria.base.http.model.ApiResult;

import java.lang.reflect.Type;

/**
 * Like CallBackProxy for requests observed as an Observable: the data type R is given directly, the answer
 * class T is read from the proxy's own type arguments.
 */
public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    /** The data type R. */
    public Type getCallType() {
        return type;
    }

    /** The type the whole answer is parsed into. */
    public Type getType() {
        return CallBackProxy.resultType(getClass(), CallClazzProxy.class, type);
    }
}
