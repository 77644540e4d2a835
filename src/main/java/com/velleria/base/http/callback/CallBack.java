/*
 * Defines the four request events and reads the data type from the subclass's generic declaration.
 * getType walks the superclasses for a concrete type argument, and getRawType strips that type's
 * parameters. CallBackProxy then uses the data type to build the type of the whole reply.
 */
package com.velleria.base.http.callback;

import com.velleria.base.http.exception.ApiException;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Callback of one request. Its type argument (read from the subclass, e.g. {@code new CallBack<Foo>(){}})
 * is the type the answer's data is parsed into. onStart runs when the request is subscribed, the others on
 * the main thread.
 */
public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** The type T as the subclass declares it (Object when it cannot be read). */
    public Type getType() {
        Type t = typeArgument(getClass(), CallBack.class, 0);
        return t != null ? t : Object.class;
    }

    /** The class of T without its type arguments (CacheResult for CacheResult&lt;Foo&gt;). */
    public Type getRawType() {
        return rawClass(getType());
    }

    /**
     * The type argument at index of the first generic superclass, walking up from clazz to base, that
     * gives a concrete type there (type variables are skipped).
     */
    static Type typeArgument(Class<?> clazz, Class<?> base, int index) {
        Class<?> c = clazz;
        // The walk stops at base, so base's own parameter T, a type variable, is never returned.
        // For example, for new CallBack<List<Foo>>(){} the first step reads CallBack<List<Foo>>
        // and returns List<Foo>.
        while (c != null && c != base && c != Object.class) {
            Type g = c.getGenericSuperclass();
            if (g instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) g).getActualTypeArguments();
                // Skipping type variables lets an anonymous subclass made inside a generic method
                // fall through to a higher class, or to null. The same index is used at every
                // level, so any class in between must keep T in that position.
                if (args.length > index && !(args[index] instanceof TypeVariable)) {
                    return args[index];
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // Arrays of generic elements collapse to Object[], and wildcards and type variables
            // fall to Object.
            return Object[].class;
        }
        return Object.class;
    }
}
