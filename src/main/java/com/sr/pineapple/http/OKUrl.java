/*
 * Builds endpoint addresses by appending query parameters to Authority.URL, so they are fixed when
 * this class first loads.
 */
package com.sr.pineapple.http;

/**
 * OKApi
 */
public class OKUrl {

    private static final String URL_HEAD = Authority.URL + "m=User&c=";


    public static final String URL_ALL = URL_HEAD + "TaskOrder&a=SaveAlipaySn";

    public static final String VERIFY_FACE_TIXIAN = URL_HEAD + "NewBieTask&a=againImmortalVerify";

}
