/*
 * OkHttp interceptor that short-circuits matching requests. When the URL contains mDebugUrl, it
 * reads the raw resource as UTF-8 and returns it as a built 200 application/json response without
 * going to the network; any other request goes on down the chain. Latte.init must have stored the
 * application context first.
 */
package com.sr.pineapple.net.interceptors;

import com.sr.pineapple.net.latte.Latte;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/** Answers requests whose URL contains debugUrl with the JSON of a raw resource. */
public class DebugInterceptor implements Interceptor {

    private final String mDebugUrl;
    private final int mRawId;

    public DebugInterceptor(String debugUrl, int rawId) {
        mDebugUrl = debugUrl;
        mRawId = rawId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Plain substring match on the whole URL, query included, so a debugUrl of "user" also
        // matches "/api/users?id=1".
        if (!request.url().toString().contains(mDebugUrl)) {
            return chain.proceed(request);
        }
        String json;
        InputStream in = Latte.getApplicationContext().getResources().openRawResource(mRawId);
        // try-with-resources closes the source, and with it the raw stream, even when reading
        // fails.
        try (BufferedSource source = Okio.buffer(Okio.source(in))) {
            json = source.readUtf8();
        }
        // The original request is attached so the caller sees this response as the answer to its
        // call.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .addHeader("Content-Type", "application/json")
                .body(ResponseBody.create(MediaType.parse("application/json"), json))
                .build();
    }
}
