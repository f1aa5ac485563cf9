/** Stand-in for FlycoTabLayout (com.flyco.tablayout): tabs with optional icons, the selected title coloured. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        // An empty list gives no tabs here, while the library throws IllegalStateException for a
        // null or empty list.
        int n = tabs.size();
        String[] titles = new String[n];
        int[] sel = new int[n], unsel = new int[n];
        for (int i = 0; i < n; i++) {
            titles[i] = tabs.get(i).getTabTitle();
            sel[i] = tabs.get(i).getTabSelectedIcon();
            unsel[i] = tabs.get(i).getTabUnselectedIcon();
        }
        addTabs(titles, sel, unsel);
    }

    @Override
    void style(TextView title, boolean selected) {
        title.setTextColor(selected ? ACCENT : Color.GRAY);
    }
}
