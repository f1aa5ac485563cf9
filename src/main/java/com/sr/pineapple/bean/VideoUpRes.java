/*
 * Video upload reply in which code is a String, unlike the int codes of the other replies.
 */
package com.sr.pineapple.bean;

/** Reply of the video upload. */
public class VideoUpRes {
    private String code;
    private String img_url;
    private String state;

    public String getCode() {
        return code;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getState() {
        return state;
    }
}
