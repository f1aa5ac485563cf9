/*
 * Holds the server addresses, each read once from a system property with a built-in default when
 * the class loads. It also has static getters that read the user key, uid and the sound, vibration
 * and channel settings from the default MMKV store on every call, so they always see the latest
 * stored values.
 */
package com.sr.pineapple.http;

import com.sr.pineapple.BaseApplication;
import com.tencent.mmkv.MMKV;

/**
 * Authority 权限
 */

public class Authority {


    public static String IMG_URL = System.getProperty("pineapple.img_url", "http://img.images-host.example/index.php/images?action=uploadimage");

        public static String URL = System.getProperty("pineapple.url", "http://www.api-host.example:?");
        public static String URL2 = System.getProperty("pineapple.url2", "http://www.api-host.example:/");
    public static String URL3 = System.getProperty("pineapple.url3", "http://www.token-host.example/");
    /** 客服页面 */
    public static String KEFU_URL = System.getProperty("pineapple.kefu_url", URL3 + "kefu.html");
    /**
     * Built from URL3 only, so it follows a pineapple.url3 override but has no property of its
     * own.
     */
    public static String IMG_TOKEN_URL = URL3 + "getImgToken";

    public static String OPENID  = "3.2.2";

    public static String key() {
        return MMKV.defaultMMKV().decodeString("key");
    }

    public static String uid() {
        return MMKV.defaultMMKV().decodeString("uid");
    }

    public static int voice() {
        return MMKV.defaultMMKV().decodeInt("voice");
    }

    public static int channelNumber() {
        return MMKV.defaultMMKV().decodeInt("i");
    }

    public static int vibrate() {
        return MMKV.defaultMMKV().decodeInt("vibrate");
    }

    /**
     * Resolved once when the class loads, so the application context must exist before Authority
     * is first touched.
     */
    public static String PHONE_CODE = DeviceUtils.getDeviceId(BaseApplication.getContext());
}
