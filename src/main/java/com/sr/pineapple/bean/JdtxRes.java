/*
 * Holds three String values with plain getters and setters and no conversion; unset values read as
 * null, so callers must handle null and parse the text before using it as a number.
 */
package com.sr.pineapple.bean;

public class JdtxRes {

    private String appeal_num;
    private String await_appraise_num;
    private String geri_num;

    public String getAppeal_num() {
        return appeal_num;
    }

    public void setAppeal_num(String appeal_num) {
        this.appeal_num = appeal_num;
    }

    public String getAwait_appraise_num() {
        return await_appraise_num;
    }

    public void setAwait_appraise_num(String await_appraise_num) {
        this.await_appraise_num = await_appraise_num;
    }

    public String getGeri_num() {
        return geri_num;
    }

    public void setGeri_num(String geri_num) {
        this.geri_num = geri_num;
    }
}
