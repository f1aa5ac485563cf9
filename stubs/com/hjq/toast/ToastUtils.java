/** Stand-in for ToastUtils (com.hjq.toast): shows an android.widget.Toast on the main thread, one at a time. */
package com.hjq.toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context context;
    private static ToastBlackStyle style;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void initStyle(ToastBlackStyle s) {
        style = s;
    }

    public static void show(final CharSequence text) {
        HANDLER.post(() -> {
            if (toast != null) toast.cancel();
            // Before init the context is null and this fails on the main thread, while the library
            // throws IllegalStateException on the calling thread.
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            if (style != null) toast.setView(styledView(text));
            toast.show();
        });
    }

    private static TextView styledView(CharSequence text) {
        float dp = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(style.getBackgroundColor());
        bg.setCornerRadius(style.getCornerRadius() * dp);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(style.getTextColor());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        tv.setBackground(bg);
        int h = (int) (style.getPaddingHorizontal() * dp), v = (int) (style.getPaddingVertical() * dp);
        tv.setPadding(h, v, h, v);
        return tv;
    }
}
