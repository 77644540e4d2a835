/*
 * NO_CACHE is the only constant, so every switch over this enum has one case.
 */
package com.velleria.base.http.cache.model;

/** How a request uses the cache. The app's requests never read or write it. */
public enum CacheMode {
    NO_CACHE
}
