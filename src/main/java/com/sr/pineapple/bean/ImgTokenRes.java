package com.sr.pineapple.bean;

/** Reply to the image token request. */
public class ImgTokenRes {
}
