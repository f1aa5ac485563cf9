package com.sr.pineapple.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Shrinks pages as they move away from the centre of the pager. */
public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
