/** Stand-in for OkGo's PostRequest (com.lzy.okgo.request): fluent setup of a POST. */
package com.lzy.okgo.request;

import com.lzy.okgo.cache.CacheMode;

import java.io.File;

public class PostRequest extends BaseRequest {
    public PostRequest(String url) {
        super(url);
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest cacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public PostRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** Trailing boolean ("replace") is accepted as callers pass it; a key always holds its last value. */
    public PostRequest params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(String key, int value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(String key, File file) {
        if (file != null) params.fileParamsMap.put(key, file);
        return this;
    }

    public void removeParam(String key) {
        params.urlParamsMap.remove(key);
        params.fileParamsMap.remove(key);
    }
}
