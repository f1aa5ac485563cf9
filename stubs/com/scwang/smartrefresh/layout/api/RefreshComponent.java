/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): what the layout needs of a header or footer. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshComponent {
    View getView();

    /** colors[0] background, colors[1] (if given) accent. */
    void setPrimaryColors(int... colors);
}
