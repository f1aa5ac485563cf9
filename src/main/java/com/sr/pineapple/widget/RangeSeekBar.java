/*
 * Keeps two values in 0..100, with the left never above the right, and maps them to x positions
 * along a padded track. The track is drawn as a gray line, with a colored span between the thumbs
 * and two ringed circles for the thumbs. A touch picks the nearer thumb and moves it to the
 * finger, reporting each change with isFromUser true; setValue puts both thumbs on one value and
 * reports it with false.
 */
package com.sr.pineapple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Seek bar with two thumbs selecting a range of 0..100. */
public class RangeSeekBar extends View {

    private static final float MIN = 0;
    private static final float MAX = 100;
    private static final int ACTIVE = 0xFF1E88E5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mLine;
    private float mLeft;
    private float mRight;
    private boolean mDragLeft;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The thumb radius is 10dp and the line width 3dp, both in pixels; the radius also insets
        // the track, so thumbs at 0 or 100 stay inside the view.
        mRadius = 10 * density;
        mLine = 3 * density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /** Puts both thumbs on value. */
    public void setValue(float value) {
        mLeft = mRight = Math.max(MIN, Math.min(MAX, value));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeft, mRight, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one thumb diameter plus vertical padding, passed through resolveSize so
        // the parent's spec can cap or fix it.
        int h = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    private float start() {
        return getPaddingLeft() + mRadius;
    }

    private float length() {
        // The length is at least 1, so toX and move never divide by zero on a view not yet laid
        // out. For example, zero paddings, a radius of 10 and a width of 220 give a start of 10
        // and a length of 200, and the value 25 maps to x 60.
        return Math.max(1, getWidth() - getPaddingRight() - mRadius - start());
    }

    private float toX(float value) {
        return start() + length() * (value - MIN) / (MAX - MIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mLine);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(start(), cy, start() + length(), cy, mPaint);
        mPaint.setColor(ACTIVE);
        canvas.drawLine(toX(mLeft), cy, toX(mRight), cy, mPaint);
        for (float v : new float[]{mLeft, mRight}) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            // A radius of mRadius minus half the stroke keeps the ring's outer edge at mRadius.
            canvas.drawCircle(toX(v), cy, mRadius - mLine / 2, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(ACTIVE);
            canvas.drawCircle(toX(v), cy, mRadius - mLine / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(mLeft));
                float dr = Math.abs(x - toX(mRight));
                // Ties happen when the thumbs overlap: a touch left of them drags the left thumb,
                // and any other touch drags the right one, so the pair can be pulled apart either
                // way.
                mDragLeft = dl < dr || (dl == dr && x < toX(mLeft));
                // This keeps a scrolling parent from taking over the drag while a thumb moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mDragLeft);
                }
                move(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, mLeft, mRight, mDragLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x) {
        // This is the inverse of toX, so x 60 with the numbers above gives 25; the value is
        // clamped, then each thumb is held on its own side of the other.
        float v = MIN + (MAX - MIN) * (x - start()) / length();
        v = Math.max(MIN, Math.min(MAX, v));
        if (mDragLeft) {
            mLeft = Math.min(v, mRight);
        } else {
            mRight = Math.max(v, mLeft);
        }
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeft, mRight, true);
        }
    }
}
