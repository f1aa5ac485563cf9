/*
 * Holds four Strings; setters store the argument as given, while every getter turns null into an
 * empty string.
 */
package com.sr.pineapple.bean;

public class LoginRes {
    private String uid;
    private String state;
    private String alert;
    private String key;

    /**
     * A missing uid and an empty uid read the same, so callers can use isEmpty or equals without a
     * null test.
     */
    public String getUid() {
        return uid == null?"":uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getState() {
        return state == null?"":state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAlert() {
        return alert == null?"":alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getKey() {
        return key == null?"":key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
