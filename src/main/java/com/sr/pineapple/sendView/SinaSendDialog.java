package com.sr.pineapple.sendView;

/** Choices of the {@link SinaSendView} share sheet. */
public interface SinaSendDialog {
    void onNormalClick();

    void onTimeClick();

    void onMapClick();
}
