/** Stand-in for AgentWeb (com.just.agentweb): base of a page-load progress indicator shown above the web view. */
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void show();

    public abstract void hide();

    public abstract void setProgress(int newProgress);

    /** How the indicator is laid out in the web view's parent. */
    public abstract ViewGroup.LayoutParams offerLayoutParams();
}
