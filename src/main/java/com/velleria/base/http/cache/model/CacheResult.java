/*
 * Pairs the data with a flag; it is Serializable so SerializableDiskConverter can write the pair,
 * provided data is Serializable too.
 */
package com.velleria.base.http.cache.model;

import java.io.Serializable;

/** A request's data together with whether it came from the cache. */
public class CacheResult<T> implements Serializable {
    public boolean isFromCache;
    public T data;

    /**
     * Leaves isFromCache false and data null.
     */
    public CacheResult() {
    }

    public CacheResult(boolean isFromCache, T data) {
        this.isFromCache = isFromCache;
        this.data = data;
    }

    @Override
    public String toString() {
        return "CacheResult{isFromCache=" + isFromCache + ", data=" + data + '}';
    }
}
