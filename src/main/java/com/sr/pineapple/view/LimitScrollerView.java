/*
 * Cycles through an adapter's items using two stacked boxes: the box at mShown holds the visible
 * item, and the other is filled with the next one. scrollNext slides both boxes up by the view's
 * height, swaps their roles and posts itself again after INTERVAL. Item taps pass the tapped
 * view's tag to the listener. startScroll must follow setDataAdapter, and cancel, which also runs
 * on detach, only stops the ticking.
 */
package com.sr.pineapple.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Shows one item of its adapter at a time, scrolling up to the next one every few seconds. */
public class LimitScrollerView extends FrameLayout implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(Object obj);
    }

    public interface LimitScrollAdapter {
        int getCount();

        View getView(int index);
    }

    private static final long INTERVAL = 3000;
    private static final long DURATION = 500;

    private final FrameLayout[] mBoxes = new FrameLayout[2];
    private int mShown;
    private int mIndex;
    private LimitScrollAdapter mAdapter;
    private OnItemClickListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            scrollNext();
        }
    };

    public LimitScrollerView(Context context) {
        this(context, null);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 2; i++) {
            mBoxes[i] = new FrameLayout(context);
            addView(mBoxes[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        mAdapter = adapter;
    }

    /** Restarts from the first item; scrolls only when there is more than one. */
    public void startScroll() {
        cancel();
        for (FrameLayout box : mBoxes) {
            box.animate().cancel();
            box.setTranslationY(0);
        }
        // Only the visible box keeps a view; the other box is refilled on each scroll.
        mBoxes[1 - mShown].removeAllViews();
        if (mAdapter == null || mAdapter.getCount() == 0) {
            mBoxes[mShown].removeAllViews();
            return;
        }
        mIndex = 0;
        fill(mBoxes[mShown], 0);
        if (mAdapter.getCount() > 1) {
            postDelayed(mTick, INTERVAL);
        }
    }

    public void cancel() {
        removeCallbacks(mTick);
    }

    private void scrollNext() {
        int count = mAdapter.getCount();
        if (count <= 1) {
            return;
        }
        // The index wraps, so with 3 items it goes 0, 1, 2, 0.
        mIndex = (mIndex + 1) % count;
        FrameLayout out = mBoxes[mShown];
        FrameLayout in = mBoxes[1 - mShown];
        fill(in, mIndex);
        int h = getHeight();
        // The incoming box starts one height below and the outgoing box ends one height above; the
        // outgoing box is moved back below on its next turn as the incoming one.
        in.setTranslationY(h);
        in.animate().translationY(0).setDuration(DURATION).start();
        out.animate().translationY(-h).setDuration(DURATION).start();
        mShown = 1 - mShown;
        postDelayed(mTick, INTERVAL);
    }

    private void fill(FrameLayout box, int index) {
        box.removeAllViews();
        View item = mAdapter.getView(index);
        // The item view's tag becomes the object handed to onItemClick, so a view without a tag
        // reports null.
        item.setOnClickListener(this);
        box.addView(item);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v.getTag());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
