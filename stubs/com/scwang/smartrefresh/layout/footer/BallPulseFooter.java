/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): three pulsing balls, used as footer or (wrapped) header. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BallPulseFooter(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize((int) (60 * density), heightSpec));
    }

    @Override
    public void setTranslationY(float y) {
        super.setTranslationY(y);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 4 * density, cx = getWidth() / 2f, cy = getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            double s = Math.sin((t / 750.0 - i / 4.0) * 2 * Math.PI);
            canvas.drawCircle(cx + (i - 1) * 4 * r, cy, r * (float) (0.7 + 0.3 * s), paint);
        }
        // keep pulsing while the layout has moved it into sight
        if (getTranslationY() != 0) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            paint.setColor(colors[1]);
        }
        invalidate();
    }
}
