/** Stand-in for OkGo's BaseRequest (com.lzy.okgo.request): builds and runs the request, drives the callback. */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseRequest {
    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** Files go multipart, otherwise form-encoded; common params first. */
    private Request buildRequest(OkGo okGo) {
        Map<String, String> fields = new LinkedHashMap<>(okGo.getCommonParams().urlParamsMap);
        fields.putAll(params.urlParamsMap);
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : fields.entrySet()) b.add(e.getKey(), e.getValue());
            body = b.build();
        } else {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : fields.entrySet()) b.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
                File f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mt = MediaType.parse(type == null ? "application/octet-stream" : type);
                b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mt, f));
            }
            body = b.build();
        }
        // Every request is sent as POST here, whatever its type, while OkGo builds the method from
        // the request class.
        Request.Builder rb = new Request.Builder().url(url).post(body).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) rb.header(e.getKey(), e.getValue());
        return rb.build();
    }

    private String cacheKey() {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            sb.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public void execute(final StringCallback callback) {
        final OkGo okGo = OkGo.getInstance();
        final String key = cacheKey();
        final String cached = cacheMode == null ? null : okGo.readCache(key);
        final Call call = okGo.getClient().newCall(buildRequest(okGo));
        okGo.runOnMain(() -> {
            callback.onBefore(this);
            if (cached != null && cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                callback.onCacheSuccess(cached, call);
            }
        });
        call.enqueue(new Callback() {
            int tries;

            @Override
            public void onFailure(Call c, IOException e) {
                if (tries++ < okGo.getRetryCount() && !c.isCanceled()) {
                    c.clone().enqueue(this);
                } else {
                    fail(c, null, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    fail(c, response, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    fail(c, response, new IOException("HTTP " + response.code()));
                    return;
                }
                if (cacheMode != null) okGo.writeCache(key, body);
                okGo.runOnMain(() -> {
                    callback.onSuccess(body, c, response);
                    callback.onAfter(body, null);
                });
            }

            private void fail(Call c, Response response, Exception e) {
                okGo.runOnMain(() -> {
                    if (cached != null && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        callback.onCacheSuccess(cached, c);
                        callback.onAfter(cached, null);
                    } else {
                        callback.onError(c, response, e);
                        callback.onAfter(null, e);
                    }
                });
            }
        });
    }
}
