/*
 * A MessageDialog whose builder only presets the two button labels. What confirm and cancel do is
 * left entirely to the listener.
 */
package com.sr.pineapple.Dialog;

import android.support.v4.app.FragmentActivity;

/**
 * 接单提醒：消息对话框，确定 = 今日不再提醒
 */
public final class JdtxMessageDialog {

    public static final class Builder extends MessageDialog.Builder {
        public Builder(FragmentActivity activity) {
            super(activity);
            setConfirm("今日不再提醒");
            setCancel("我知道了");
        }
    }

    public interface OnListener extends MessageDialog.OnListener {
    }
}
