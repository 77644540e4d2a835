/*
 * Holds a disk converter, a size limit and a version, and offers a transformer that turns each
 * emitted value into a CacheResult marked as not from the cache.
 */
package com.velleria.base.http.cache;

import com.velleria.base.http.cache.converter.SerializableDiskConverter;
import com.velleria.base.http.cache.model.CacheMode;
import com.velleria.base.http.cache.model.CacheResult;

import java.lang.reflect.Type;

import io.reactivex.ObservableTransformer;

/** Wraps a request's data into a CacheResult according to its CacheMode. */
public class RxCache {
    public final SerializableDiskConverter diskConverter;
    public final long maxSize;
    public final int version;

    public RxCache(SerializableDiskConverter diskConverter, long maxSize, int version) {
        this.diskConverter = diskConverter;
        this.maxSize = maxSize;
        this.version = version;
    }

    /**
     * Each item yields exactly one CacheResult with isFromCache false; errors and completion pass
     * through map unchanged.
     */
    public <T> ObservableTransformer<T, CacheResult<T>> transformer(CacheMode cacheMode, Type type) {
        // NO_CACHE: the data always comes from the network and nothing is stored.
        return upstream -> upstream.map(t -> new CacheResult<>(false, t));
    }
}
