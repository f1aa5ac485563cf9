/*
 * Builds a full-width dialog anchored to the bottom of the window, made in code as a vertical
 * stack of four centred rows. The first three rows map to the three methods of SinaSendDialog, and
 * the last one only closes the dialog. Setting the listener also shows the dialog, so callers
 * construct it and then call setClick.
 */
package com.sr.pineapple.sendView;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bottom share sheet with three choices and a cancel row; shows itself once its listener is set. */
public class SinaSendView extends Dialog implements View.OnClickListener {

    private final LinearLayout mRoot;
    private final TextView mNormal;
    private final TextView mTime;
    private final TextView mMap;
    private SinaSendDialog mClick;

    public SinaSendView(Activity activity, int themeResId, boolean cancelOnTouchOutside) {
        super(activity, themeResId);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        mRoot = new LinearLayout(activity);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        mNormal = item("推广链接");
        mTime = item("邀请二维码");
        mMap = item("推广网页");
        // The cancel row gets this listener too but matches no branch in onClick, so tapping it
        // only dismisses.
        item("取消");
        setContentView(mRoot);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width and content height, pinned to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView item(String text) {
        TextView t = new TextView(getContext());
        // 15 dp in pixels: at density 3 the padding is 45 px on each side.
        int p = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.BLACK);
        t.setTextSize(16);
        t.setText(text);
        t.setOnClickListener(this);
        mRoot.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return t;
    }

    public void setClick(SinaSendDialog click) {
        mClick = click;
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so every row closes the sheet even when no listener is set.
        dismiss();
        if (mClick == null) {
            return;
        }
        if (v == mNormal) {
            mClick.onNormalClick();
        } else if (v == mTime) {
            mClick.onTimeClick();
        } else if (v == mMap) {
            mClick.onMapClick();
        }
    }
}
