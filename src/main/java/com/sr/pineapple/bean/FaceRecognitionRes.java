package com.sr.pineapple.bean;

/** Reply to the face verification requests. */
public class FaceRecognitionRes {
    private int status;
    private String err;

    public int getStatus() {
        return status;
    }

    public String getErr() {
        return err;
    }
}
