/*
 * Holds only a status code and err text, with no is_login field.
 */
package com.sr.pineapple.bean.wode;

/** Reply to NewbieTask jb_tb_info. */
public class HuanbRes {
    private int status;
    private String err;

    public int getStatus() {
        return status;
    }

    public String getErr() {
        return err;
    }
}
