package com.sr.pineapple.bean.shouye;

/** Taobao account choice reply (declared only). */
public class XztbRes {
}
