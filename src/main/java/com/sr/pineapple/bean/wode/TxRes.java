/*
 * Holds only a login flag and a status code, with no err text or payload.
 */
package com.sr.pineapple.bean.wode;

/** Reply to UserInfo SaveMyImg. */
public class TxRes {
    private int is_login;
    private int status;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }
}
