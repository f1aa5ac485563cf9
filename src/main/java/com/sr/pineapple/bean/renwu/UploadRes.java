/*
 * Holds four string fields of an upload reply; every one is text, img_id included, and any absent
 * key reads as null.
 */
package com.sr.pineapple.bean.renwu;

/** Reply of the image upload. */
public class UploadRes {
    private String state;
    private String img_id;
    private String msg;
    private String img_url;

    public String getState() {
        return state;
    }

    public String getImg_id() {
        return img_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getImg_url() {
        return img_url;
    }
}
