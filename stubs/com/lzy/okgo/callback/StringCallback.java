/** Stand-in for OkGo's StringCallback (com.lzy.okgo.callback): reply body as a String, called on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public void onBefore(BaseRequest request) {
    }

    public void onCacheSuccess(String s, Call call) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    /** response is null when no reply came (network failure). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Last call of every request: s is the delivered body, or null with e on error. */
    public void onAfter(String s, Exception e) {
    }
}
