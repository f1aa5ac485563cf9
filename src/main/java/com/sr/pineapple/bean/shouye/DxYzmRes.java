/*
 * Two string fields, state and alert, both null when the payload omits them.
 */
package com.sr.pineapple.bean.shouye;

/** Reply to Public Retrieve. */
public class DxYzmRes {
    private String state;
    private String alert;

    public String getState() {
        return state;
    }

    public String getAlert() {
        return alert;
    }
}
