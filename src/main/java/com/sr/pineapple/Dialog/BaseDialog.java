/*
 * A title-less AppCompat dialog on the light dialog theme, with a click callback that hands back
 * both the dialog and the clicked view already cast.
 */
package com.sr.pineapple.Dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import com.sr.pineapple.R;

/**
 * 对话框基类（无标题）
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Light_Dialog);
    }

    /**
     * 对话框中控件的点击监听
     */
    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }
}
