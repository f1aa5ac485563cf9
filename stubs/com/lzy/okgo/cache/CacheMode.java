/** Stand-in for OkGo's CacheMode (com.lzy.okgo.cache): the cache policies the app uses. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Deliver the stored reply via onCacheSuccess first, then request. */
    FIRST_CACHE_THEN_REQUEST,
    /** Request; on failure deliver the stored reply via onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE
}
