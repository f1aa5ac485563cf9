/*
 * A BaseDialog that is shown directly rather than through a fragment. The builder sets the content
 * layout and the window settings, and create returns the dialog for the caller to fill and show.
 * The private constructor leaves the Builder as the only way to get one.
 */
package com.sr.pineapple.Dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 底部弹出的对话框，内容布局由调用方指定
 */
public class CommonBottomDialog extends BaseDialog {

    private CommonBottomDialog(Context context) {
        super(context);
    }

    /**
     * This works only once setView has set a layout holding a TextView with this id.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }

    public static class Builder {
        private final CommonBottomDialog mDialog;

        public Builder(Context context) {
            mDialog = new CommonBottomDialog(context);
        }

        public Builder setView(int layoutId) {
            // Call this before anything that looks up a view id in the dialog.
            mDialog.setContentView(layoutId);
            return this;
        }

        public Builder showAnimation(int styleResId) {
            mDialog.getWindow().setWindowAnimations(styleResId);
            return this;
        }

        /**
         * 停靠在屏幕底部
         */
        public Builder showAnimationFromBottom() {
            // This sets the gravity only; the window animation comes from showAnimation.
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            return this;
        }

        public Builder setWidth(int width) {
            // Takes a width in pixels or a LayoutParams constant such as MATCH_PARENT. The height
            // always wraps the content.
            mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return this;
        }

        public CommonBottomDialog create() {
            // Returns the same dialog on every call, and showing it is left to the caller.
            return mDialog;
        }
    }
}
