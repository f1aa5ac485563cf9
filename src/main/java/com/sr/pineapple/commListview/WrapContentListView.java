/*
 * Changes only how the list's height is measured.
 */
package com.sr.pineapple.commListview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度包住全部行的 ListView，用于嵌在 ScrollView 中
 */
public class WrapContentListView extends ListView {

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge bound makes ListView measure every row and take their total height.
        // The shift keeps the size within MeasureSpec's 30-bit size field.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
