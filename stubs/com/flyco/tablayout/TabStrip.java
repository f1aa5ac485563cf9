/** Stand-in for FlycoTabLayout (com.flyco.tablayout): a row of equal tabs, each a title and a message badge. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends LinearLayout {
    /**
     * Colours are fixed here and the tl_ attributes in layout XML are ignored, while the library
     * reads colours, sizes and its indicator from them; no indicator or divider is drawn.
     */
    static final int ACCENT = 0xFF3F9BF7;
    private OnTabSelectListener listener;
    private int current;
    private int[] selIcons, unselIcons;
    private final float density;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
    }

    void addTabs(String[] titles, int[] selIcons, int[] unselIcons) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int pos = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(titles[i]);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF5413D);
            bg.setCornerRadius(9 * density);
            badge.setBackground(bg);
            badge.setVisibility(GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            tab.setOnClickListener(v -> {
                if (pos == current) {
                    if (listener != null) listener.onTabReselect(pos);
                } else {
                    setCurrentTab(pos);
                    if (listener != null) listener.onTabSelect(pos);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        this.selIcons = selIcons;
        this.unselIcons = unselIcons;
        setCurrentTab(Math.min(current, Math.max(0, titles.length - 1)));
    }

    /** Colours a tab title as selected or not. */
    abstract void style(TextView title, boolean selected);

    private TextView part(int tab, int index) {
        return (TextView) ((FrameLayout) getChildAt(tab)).getChildAt(index);
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = part(i, 0);
            style(title, i == position);
            int icon = i == position ? selIcons[i] : unselIcons[i];
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    public int getCurrentTab() {
        return current;
    }

    /** num > 0 shows the count, otherwise a plain dot. */
    public void showMsg(int position, int num) {
        // The library moves a position past the last tab to the last tab; here getChildAt gives
        // null and the call throws.
        TextView badge = part(position, 1);
        int size = (int) ((num > 0 ? 16 : 8) * density);
        badge.setMinWidth(size);
        badge.setMinHeight(size);
        badge.setPadding(num > 0 ? size / 4 : 0, 0, num > 0 ? size / 4 : 0, 0);
        badge.setText(num > 99 ? "99+" : num > 0 ? String.valueOf(num) : "");
        badge.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        part(position, 1).setVisibility(GONE);
    }
}
