/**
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): lays out its content child full size,
 * a header above it and a footer below it. Pulling down at the top refreshes, pulling up at the bottom
 * loads more; all children move together by translationY.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View header, footer;
    private int[] colors;
    private OnRefreshLoadMoreListener listener;
    private boolean loadMoreEnabled, noMoreData, refreshing, loading;
    private int offset, dir, insetPx, duration = 300;
    private float downY;
    private Interpolator interpolator = new DecelerateInterpolator();
    private ValueAnimator animator;
    private final int slop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Only the framework reads attrs here; the layout's own XML attributes, which
        // SmartRefreshLayout applies, are ignored.
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(context)));
        setRefreshFooter(new BallPulseFooter(context));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != footer) {
                return c;
            }
        }
        return null;
    }

    private View swap(View old, RefreshComponent part) {
        if (old != null) {
            removeView(old);
        }
        View v = part.getView();
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (colors != null) {
            part.setPrimaryColors(colors);
        }
        v.setTranslationY(offset);
        return v;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == header || c == footer) {
                measureChild(c, widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(c, widthSpec, heightSpec);
                w = Math.max(w, c.getMeasuredWidth());
                h = Math.max(h, c.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int top = c == header ? insetPx - c.getMeasuredHeight() : c == footer ? b - t : getPaddingTop();
            int left = c == header || c == footer ? 0 : getPaddingLeft();
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
    }

    private void setOffset(int o) {
        offset = o;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(o);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dir = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && dir == 0 && !refreshing && !loading) {
            float dy = e.getY() - downY;
            View c = content();
            if (Math.abs(dy) > slop && c != null) {
                if (dy > 0 && !c.canScrollVertically(-1)) {
                    dir = 1;
                } else if (dy < 0 && loadMoreEnabled && !noMoreData && !c.canScrollVertically(1)) {
                    dir = -1;
                }
            }
        }
        return dir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (dir == 0) {
            onInterceptTouchEvent(e);
        } else if (action == MotionEvent.ACTION_MOVE) {
            int o = (int) ((e.getY() - downY) / 2);
            setOffset(dir > 0 ? Math.max(0, o) : Math.min(0, o));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dir > 0 && offset >= header.getHeight()) {
                startRefresh();
            } else if (dir < 0 && -offset >= footer.getHeight()) {
                startLoadMore();
            } else {
                animateTo(0);
            }
            dir = 0;
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        animateTo(header.getHeight());
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        animateTo(-footer.getHeight());
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    @Override
    public void setRefreshHeader(RefreshHeader h) {
        header = swap(header, h);
    }

    @Override
    public void setRefreshFooter(RefreshFooter f) {
        footer = swap(footer, f);
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        for (View v : new View[]{header, footer}) {
            if (v instanceof RefreshComponent) {
                ((RefreshComponent) v).setPrimaryColors(colors);
            } else if (colors.length > 0) {
                v.setBackgroundColor(colors[0]);
            }
        }
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) {
        listener = l;
        loadMoreEnabled = true;
    }

    @Override
    public void setOnMultiPurposeListener(OnMultiPurposeListener l) {
        // Replaces any listener given to setOnRefreshLoadMoreListener, unlike SmartRefreshLayout,
        // which keeps the two listeners apart and calls both.
        listener = l;
    }

    @Override
    public void setReboundInterpolator(Interpolator i) {
        interpolator = i;
    }

    @Override
    public void setReboundDuration(int d) {
        duration = d;
    }

    @Override
    public void setHeaderInsetStart(float insetDp) {
        insetPx = (int) (insetDp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    public void setNoMoreData(boolean b) {
        noMoreData = b;
    }

    @Override
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            animateTo(0);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    @Override
    public void finishLoadMore() {
        if (loading) {
            loading = false;
            animateTo(0);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
    }

    @Override
    public void autoRefresh() {
        if (!refreshing && !loading) {
            startRefresh();
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }
}
