/*
 * A message dialog built on the fragment-backed builder, with a title, a main message, an optional
 * second line, and confirm and cancel buttons. Confirm closes the dialog and calls onConfirm.
 * Cancel, the back key and a touch outside call onCancel through the builder hook.
 */
package com.sr.pineapple.Dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sr.pineapple.R;

/**
 * 消息对话框：标题、一到两行消息、确定/取消
 */
public final class MessageDialog {

    /**
     * Not final, so subclasses can preset texts in their constructors, though their chained
     * setters still return MessageDialog.Builder.
     */
    public static class Builder extends BaseDialogFragment.Builder<Builder> {
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message);
            setOnClickListener(R.id.btn_dialog_confirm, (BaseDialog.OnClickListener<View>) (dialog, view) -> {
                // Uses dismiss, not cancel, so confirming never also calls onCancel.
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onConfirm(dialog);
                }
            });
            setOnClickListener(R.id.btn_dialog_cancel, (BaseDialog.OnClickListener<View>) (dialog, view) -> dialog.cancel());
        }

        public Builder setTitle(String title) {
            return setVisibleText(R.id.tv_dialog_title, title);
        }

        public Builder setMessage(CharSequence message) {
            // Uses setText, so the main message stays visible even when empty. Only the title, the
            // second line and the cancel button hide on empty text.
            return setText(R.id.tv_dialog_message, message);
        }

        /**
         * 第二行消息
         */
        public Builder setMessage1(String message) {
            return setVisibleText(R.id.tv_dialog_message1, message);
        }

        public Builder setConfirm(String text) {
            // The confirm button is never hidden, whatever text it gets.
            return setText(R.id.btn_dialog_confirm, text);
        }

        public Builder setCancel(String text) {
            return setVisibleText(R.id.btn_dialog_cancel, text);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onCancel(BaseDialog dialog) {
            if (mListener != null) {
                mListener.onCancel(dialog);
            }
        }
    }

    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
