/*
 * Paints the current drawable through a BitmapShader so only a circle of it shows, scaled to cover
 * the padded content box and centred. Bitmap drawables are used directly. Other drawables are
 * rendered once into mBitmap, which the setters clear so the next draw renders the new image.
 */
package com.sr.pineapple.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView that draws its image centre-cropped inside a circle. */
public class CircleImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    /**
     * Cached render of a non-bitmap drawable, sized to its intrinsic size or, lacking one, to the
     * content box at first draw.
     */
    private Bitmap mBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mBitmap = null;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        Bitmap bmp = bitmap(w, h);
        if (bmp == null) {
            return;
        }
        // The larger ratio covers the box and crops the other axis. A 100×50 bitmap in a 200×200
        // box scales by 4 to 400×200, then shifts left by 100.
        float scale = Math.max((float) w / bmp.getWidth(), (float) h / bmp.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(getPaddingLeft() + (w - bmp.getWidth() * scale) / 2f,
                getPaddingTop() + (h - bmp.getHeight() * scale) / 2f);
        // CLAMP repeats edge pixels outside the bitmap. After cover scaling, the circle stays
        // within it.
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        // The radius is half the shorter side, so a non-square view shows a circle centred in its
        // box.
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, mPaint);
    }

    private Bitmap bitmap(int w, int h) {
        Drawable d = getDrawable();
        if (d == null || w <= 0 || h <= 0) {
            return null;
        }
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        if (mBitmap == null) {
            // A missing intrinsic size falls back to the content box.
            int bw = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : w;
            int bh = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : h;
            mBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(mBitmap);
            d.setBounds(0, 0, bw, bh);
            d.draw(c);
        }
        return mBitmap;
    }
}
