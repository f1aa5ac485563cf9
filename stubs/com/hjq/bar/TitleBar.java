/**
 * Stand-in for TitleBar (com.hjq.bar): a bar with left ("返回" by default), centred title and right texts.
 * Layout XML sets them with the plain (unnamespaced) attributes title, leftTitle, rightTitle.
 */
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String left = attrs == null ? null : attrs.getAttributeValue(null, "leftTitle");
        leftView = addText(left == null ? "返回" : left, Gravity.START | Gravity.CENTER_VERTICAL, 15);
        titleView = addText(attrs == null ? null : attrs.getAttributeValue(null, "title"), Gravity.CENTER, 18);
        rightView = addText(attrs == null ? null : attrs.getAttributeValue(null, "rightTitle"), Gravity.END | Gravity.CENTER_VERTICAL, 15);
        setMinimumHeight(dp(48));
    }

    private TextView addText(CharSequence text, int gravity, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(0xFF222222);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(15), 0, dp(15), 0);
        tv.setOnClickListener(this);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setOnTitleBarListener(OnTitleBarListener l) {
        listener = l;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            // No listener: the left part goes back.
            if (v == leftView && getContext() instanceof Activity) ((Activity) getContext()).finish();
        } else if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }
}
