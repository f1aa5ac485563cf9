package com.sr.pineapple.http;

import com.sr.pineapple.BaseApplication;
import com.tencent.mmkv.MMKV;

/**
 * Authority 权限
 */

public class Authority {


    public static String IMG_URL = "http://img.images-host.example/index.php/images?action=uploadimage";

        public static String URL = "http://www.api-host.example:?";
        public static String URL2 = "http://www.api-host.example:/";
    public static String URL3 = "http://www.token-host.example/";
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

    public static int i() {
        return MMKV.defaultMMKV().decodeInt("i");
    }

    public static int vibrate() {
        return MMKV.defaultMMKV().decodeInt("vibrate");
    }

    public static String PHONE_CODE = DeviceUtils.getDeviceId(BaseApplication.getContext());
}
