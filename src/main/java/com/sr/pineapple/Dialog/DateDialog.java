/*
 * A date picker dialog built on the fragment-backed builder. The constructor loads the date layout
 * and wires the confirm and cancel buttons. The listener is read at click time and receives either
 * the picked date or the cancel.
 */
package com.sr.pineapple.Dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.DatePicker;

import com.sr.pineapple.R;

/**
 * 日期选择对话框，回调的月份从 1 开始
 */
public final class DateDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_date);
            // The cast fixes V as View so the lambda fits the generic parameter of
            // setOnClickListener.
            setOnClickListener(R.id.btn_dialog_confirm, (BaseDialog.OnClickListener<View>) (dialog, view) -> {
                // Uses dismiss, not cancel, so a confirm never also reports onCancel.
                dialog.dismiss();
                if (mListener != null) {
                    DatePicker picker = dialog.findViewById(R.id.dp_dialog_date);
                    // DatePicker months run from 0, so March arrives from getMonth() as 2 and is
                    // passed on as 3.
                    mListener.onSelected(dialog, picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
                }
            });
            // Uses cancel() rather than dismiss() so the fragment's onCancel fires and the
            // listener hears it.
            setOnClickListener(R.id.btn_dialog_cancel, (BaseDialog.OnClickListener<View>) (dialog, view) -> dialog.cancel());
        }

        public Builder setTitle(String title) {
            return setVisibleText(R.id.tv_dialog_title, title);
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
        void onSelected(Dialog dialog, int year, int month, int day);

        void onCancel(Dialog dialog);
    }
}
