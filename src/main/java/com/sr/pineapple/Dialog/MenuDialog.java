/*
 * A full-width menu dialog built on the fragment-backed builder. setList fills its list view from
 * the given strings. A tap on a row closes the dialog and reports the row's index and text, while
 * the cancel button and other cancels go to onCancel.
 */
package com.sr.pineapple.Dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sr.pineapple.R;

import java.util.List;

/**
 * 菜单对话框：点选一项后关闭并回调
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        private OnListener<?> mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_menu);
            // Stretches the window to the screen width, and the height follows the content.
            matchWidth();
            setOnClickListener(R.id.btn_dialog_cancel, (BaseDialog.OnClickListener<View>) (dialog, view) -> dialog.cancel());
        }

        /**
         * 取消按钮文字，null 不显示
         */
        public Builder setCancel(String text) {
            return setVisibleText(R.id.btn_dialog_cancel, text);
        }

        public Builder setList(final List<String> data) {
            ListView list = mDialog.findViewById(R.id.lv_dialog_menu);
            // The adapter shows the given list as it is, and the same list is read again on click.
            list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, data));
            list.setOnItemClickListener((parent, view, position, id) -> {
                // Closed with dismiss, so a selection does not also report onCancel.
                mDialog.dismiss();
                if (mListener != null) {
                    // Example: with data ["Camera", "Album"], tapping the second row passes 1 and
                    // "Album".
                    mListener.onSelected(mDialog, position, data.get(position));
                }
            });
            return this;
        }

        public Builder setListener(OnListener<?> listener) {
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

    public interface OnListener<T> {
        void onSelected(Dialog dialog, int position, String text);

        void onCancel(Dialog dialog);
    }
}
