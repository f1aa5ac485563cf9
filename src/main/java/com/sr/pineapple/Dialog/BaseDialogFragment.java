/*
 * A builder makes and fills a BaseDialog at once. show() then wraps that dialog in a new
 * DialogFragment, so the fragment manager shows it and removes it along with the activity. The
 * fragment holds a plain reference to the builder, returns the builder's dialog from
 * onCreateDialog, and routes cancels to the builder's onCancel hook, which subclasses turn into
 * listener calls. Since setContentView fills the dialog, it must come before any setter that looks
 * up a view id.
 */
package com.sr.pineapple.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 用 DialogFragment 承载 Builder 搭好的对话框，随界面生命周期关闭
 */
public class BaseDialogFragment extends DialogFragment {
    private Builder<?> mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 界面重建后 Builder 已不在，直接移除
        if (mBuilder == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Hands back the dialog the builder already filled, so no view is built here.
        return mBuilder.mDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The back key, a touch outside and the cancel buttons that call dialog.cancel() all
        // arrive here through DialogFragment's cancel listener.
        mBuilder.onCancel(mBuilder.mDialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {
        protected final FragmentActivity mActivity;
        protected final BaseDialog mDialog;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
            // The dialog exists from construction on, so the setters act on it at once rather than
            // at show time.
            mDialog = new BaseDialog(activity);
        }

        public B setContentView(int layoutId) {
            mDialog.setContentView(layoutId);
            return (B) this;
        }

        public B setAnimStyle(int styleResId) {
            mDialog.getWindow().setWindowAnimations(styleResId);
            return (B) this;
        }

        public B setGravity(int gravity) {
            mDialog.getWindow().setGravity(gravity);
            return (B) this;
        }

        public B setText(int viewId, CharSequence text) {
            ((TextView) mDialog.findViewById(viewId)).setText(text);
            return (B) this;
        }

        public <V extends View> B setOnClickListener(int viewId, final BaseDialog.OnClickListener<V> listener) {
            // The lambda casts the clicked view to V, so the caller's V must match the view's real
            // type.
            mDialog.findViewById(viewId).setOnClickListener(v -> listener.onClick(mDialog, (V) v));
            return (B) this;
        }

        /**
         * 设置文字，为空时隐藏该控件
         */
        protected B setVisibleText(int viewId, CharSequence text) {
            setText(viewId, text);
            // Example: setCancel(null) or setCancel("") hides the cancel button, and any other
            // text shows it.
            mDialog.findViewById(viewId).setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * 宽度铺满屏幕
         */
        protected void matchWidth() {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * 返回键或点击外部取消时回调
         */
        protected void onCancel(BaseDialog dialog) {
        }

        /**
         * The fragment is tagged with the builder's class name. commitAllowingStateLoss lets show
         * run after the activity has saved its state without throwing. The transaction runs later,
         * so the returned dialog is not yet on screen.
         */
        public BaseDialog show() {
            BaseDialogFragment fragment = new BaseDialogFragment();
            fragment.mBuilder = this;
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, getClass().getName())
                    .commitAllowingStateLoss();
            return mDialog;
        }
    }
}
