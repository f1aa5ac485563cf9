package com.sr.pineapple.bean.renwu;

/** Appeal list reply (declared only). */
public class LssRes {
}
