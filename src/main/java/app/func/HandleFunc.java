/*
 * Unwraps only the data field, so later steps see the payload itself and not the CacheResult
 * around it.
 */
package app.func;

import com.velleria.base.http.cache.model.CacheResult;

import io.reactivex.functions.Function;

/** Takes the data out of a CacheResult. */
public class HandleFunc<T> implements Function<CacheResult<T>, T> {
    @Override
    public T apply(CacheResult<T> cacheResult) throws Exception {
        return cacheResult.data;
    }
}
