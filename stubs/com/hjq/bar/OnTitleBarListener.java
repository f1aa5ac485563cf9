/** Stand-in for OnTitleBarListener (com.hjq.bar): clicks on the TitleBar's three parts. */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
