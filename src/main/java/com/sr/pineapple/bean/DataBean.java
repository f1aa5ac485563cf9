package com.sr.pineapple.bean;

/** One notice row of the home page scroller: an icon resource and its text. */
public class DataBean {
    private int icon;
    private String text;

    public DataBean(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
