/** Stand-in for FlycoTabLayout (com.flyco.tablayout): segmented control, the selected segment filled. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SegmentTabLayout extends TabStrip {
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.round(getResources().getDisplayMetrics().density), ACCENT);
        setBackground(border);
    }

    public void setTabData(String[] titles) {
        // An empty array gives no segments here, while the library throws IllegalStateException
        // for null or empty titles.
        addTabs(titles, new int[titles.length], new int[titles.length]);
    }

    @Override
    void style(TextView title, boolean selected) {
        title.setTextColor(selected ? Color.WHITE : ACCENT);
        title.setBackgroundColor(selected ? ACCENT : Color.TRANSPARENT);
    }
}
