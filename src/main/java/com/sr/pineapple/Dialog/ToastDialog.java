/*
 * A short notice built on the fragment-backed builder: an icon chosen by Type above a message. It
 * closes by itself after show and has no buttons or listener.
 */
package com.sr.pineapple.Dialog;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.sr.pineapple.R;

/**
 * 提示对话框：图标 + 文字，两秒后自动关闭
 */
public final class ToastDialog {

    public enum Type {
        FINISH, WARN
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_toast);
        }

        public Builder setType(Type type) {
            ImageView icon = mDialog.findViewById(R.id.iv_dialog_toast);
            // FINISH shows a checked box, and any other type shows the alert icon.
            icon.setImageResource(type == Type.FINISH
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_dialog_alert);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            return setText(R.id.tv_dialog_toast, message);
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            // Posting on the main looper runs the dismiss on the UI thread whichever thread called
            // show. The delay counts from show(), not from when the fragment puts the dialog on
            // screen.
            new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 2000);
            return dialog;
        }
    }
}
