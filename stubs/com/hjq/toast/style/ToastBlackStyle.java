/** Stand-in for ToastBlackStyle (com.hjq.toast.style): white text on a translucent black rounded box. */
package com.hjq.toast.style;

public class ToastBlackStyle {
    public int getBackgroundColor() {
        return 0x88000000;
    }

    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    /** sp */
    public float getTextSize() {
        return 14;
    }

    /** dp */
    public float getCornerRadius() {
        return 6;
    }

    /** dp */
    public int getPaddingHorizontal() {
        return 24;
    }

    /** dp */
    public int getPaddingVertical() {
        return 16;
    }
}
