/*
 * Works out the full reply type for a callback. getType takes the callback's data type and unwraps
 * CacheResult, and resultType wraps the result in the reply class found in the proxy's own type
 * arguments.
 */
package com.velleria.base.http.callback;

import com.google.gson.internal.$Gson$Types;
import com.velleria.base.http.cache.model.CacheResult;
import com.velleria.base.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Pairs a CallBack&lt;R&gt; with the answer class T (an ApiResult subclass, read from the proxy's own type
 * arguments, so callers write {@code new CallBackProxy<FooBean<R>, R>(callBack) {}}). getType() is the
 * type the whole answer is parsed into.
 */
public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    public Type getType() {
        Type data = mCallBack != null ? mCallBack.getType() : Object.class;
        // Turns CacheResult<Foo> into Foo so the reply parses with the inner type; a raw
        // CacheResult is left as it is.
        if (CacheResult.class == CallBack.rawClass(data) && data instanceof ParameterizedType) {
            data = ((ParameterizedType) data).getActualTypeArguments()[0];
        }
        return resultType(getClass(), CallBackProxy.class, data);
    }

    /** The answer class found in owner's type arguments (ApiResult when none), parameterised with data. */
    static Type resultType(Class<?> owner, Class<?> base, Type data) {
        Class<?> raw = CallBack.rawClass(CallBack.typeArgument(owner, base, 0));
        if (raw == Object.class) {
            raw = ApiResult.class;
        }
        // A reply class with no type parameters, or with several, cannot take the data type, so it
        // is returned bare. For example, PayOrderBean with data PayOrderDataBean becomes
        // PayOrderBean<PayOrderDataBean>.
        if (raw.getTypeParameters().length != 1) {
            return raw;
        }
        return $Gson$Types.newParameterizedTypeWithOwner(null, raw, data);
    }
}
