/*
 * Shows AgentWeb page-load progress as a colored child view whose horizontal scale follows the
 * progress, and hides itself once loading reaches 100.
 */
package com.sr.pineapple.view;

import android.content.Context;
import android.view.View;

import com.just.agentweb.BaseIndicatorView;

/** Thin progress bar along the top of an AgentWeb page. */
public class CoolIndicatorLayout extends BaseIndicatorView {

    private final View mBar;

    public CoolIndicatorLayout(Context context) {
        super(context);
        mBar = new View(context);
        mBar.setBackgroundColor(0xFF1E88E5);
        mBar.setPivotX(0);
        mBar.setScaleX(0);
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        mBar.setScaleX(0);
    }

    @Override
    public void setProgress(int newProgress) {
        // Progress is clamped to 0..100 before scaling, so 40 gives 0.4 and 150 gives 1; at 100 or
        // more hide() also resets the scale to 0, so the next load starts from an empty bar.
        mBar.setScaleX(Math.min(100, Math.max(0, newProgress)) / 100f);
        if (newProgress >= 100) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public LayoutParams offerLayoutParams() {
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        return new LayoutParams(LayoutParams.MATCH_PARENT, height);
    }
}
