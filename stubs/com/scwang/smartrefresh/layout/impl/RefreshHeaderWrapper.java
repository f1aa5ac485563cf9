/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): uses any view as the refresh header. */
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class RefreshHeaderWrapper implements RefreshHeader {
    private final View view;

    public RefreshHeaderWrapper(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (view instanceof RefreshComponent) {
            ((RefreshComponent) view).setPrimaryColors(colors);
        } else if (colors.length > 0) {
            view.setBackgroundColor(colors[0]);
        }
    }
}
