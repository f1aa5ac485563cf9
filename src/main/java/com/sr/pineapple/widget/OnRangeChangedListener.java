/*
 * Receives RangeSeekBar value changes, each flagged as user or code, plus drag start and end
 * naming the dragged thumb.
 */
package com.sr.pineapple.widget;

/** Callbacks of {@link RangeSeekBar}. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, float min, float max, boolean isLeft);
}
