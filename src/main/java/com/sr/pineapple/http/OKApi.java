/*
 * Sends form-encoded POST requests through OkGo to endpoints taken from OKUrl, adding the stored
 * user key from Authority and an android openid_type. The raw string response goes only to the
 * caller's callback.
 */
package com.sr.pineapple.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

public class OKApi {


    /**
     * key string 用户唯一身份标识
     * openid_type string 默认值： android
     *
     * @param store_sn
     * @param id
     * @param callback
     */
    public static void test(String store_sn, String id, StringCallback callback) {
        OkGo.<String>post(OKUrl.URL_ALL)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("store_sn", store_sn)
                .params("id", id)
                .execute(callback);
    }

    /**
     * Posts an image url with a fixed BLINK motion to the VERIFY_FACE_TIXIAN endpoint; any result
     * or failure reaches the caller only through the callback.
     */
    public static void verifyFaceTX(String url, StringCallback callback) {
        OkGo.<String>post(OKUrl.VERIFY_FACE_TIXIAN)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("url", url)
                .params("motions", "BLINK")
                .execute(callback);
    }
}
