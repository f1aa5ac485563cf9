/*
 * A text input dialog built on the fragment-backed builder. Confirm closes the dialog and passes
 * the field's current text to the listener. Cancel, the back key or a touch outside reach the
 * listener's onCancel through the builder hook. A null or empty title or cancel text hides that
 * view.
 */
package com.sr.pineapple.Dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.sr.pineapple.R;

/**
 * 输入对话框：把输入的文字交给监听
 */
public final class InputDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_input);
            // Uses dismiss rather than cancel, so confirming never also calls onCancel.
            setOnClickListener(R.id.btn_dialog_confirm, (BaseDialog.OnClickListener<View>) (dialog, view) -> {
                dialog.dismiss();
                if (mListener != null) {
                    EditText input = dialog.findViewById(R.id.et_dialog_input);
                    // The text is read at confirm time and may be empty, since no check is made.
                    mListener.onConfirm(dialog, input.getText().toString());
                }
            });
            setOnClickListener(R.id.btn_dialog_cancel, (BaseDialog.OnClickListener<View>) (dialog, view) -> dialog.cancel());
        }

        public Builder setTitle(String title) {
            return setVisibleText(R.id.tv_dialog_title, title);
        }

        /**
         * 输入框的初始文字
         */
        public Builder setContent(String content) {
            // setText works here because EditText is a TextView.
            return setText(R.id.et_dialog_input, content);
        }

        public Builder setConfirm(String text) {
            // Uses setText, so the confirm button stays visible even with empty text, unlike the
            // cancel button.
            return setText(R.id.btn_dialog_confirm, text);
        }

        public Builder setCancel(String text) {
            return setVisibleText(R.id.btn_dialog_cancel, text);
        }

        /**
         * Can be called before or after the other setters, since the click handlers read the
         * listener only when clicked.
         */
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
        void onConfirm(Dialog dialog, String content);

        void onCancel(Dialog dialog);
    }
}
