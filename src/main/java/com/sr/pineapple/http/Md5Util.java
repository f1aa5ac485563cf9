/*
 * Hashes the string's bytes, taken in the platform default charset, with MD5 and returns 32
 * lowercase hex digits; null or empty input gives an empty string.
 */
package com.sr.pineapple.http;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {


    public static String md5(String string) {

        if (TextUtils.isEmpty(string)) {
            return "";
        }

        MessageDigest md5 = null;

        try {
            md5 = MessageDigest.getInstance("MD5");

            byte[] bytes = md5.digest(string.getBytes());

            StringBuffer result = new StringBuffer();

            for (byte b : bytes) {

                // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff"; a byte
                // like 0x0f gives "f", which is padded below to "0f".
                String temp = Integer.toHexString(b & 0xff);

                if (temp.length() == 1) {

                    temp = "0" + temp;

                }

                result.append(temp);

            }

            return result.toString();
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";

    }
}
