/*
 * StringCallback base that ties a StatusManager loading indicator to the request: shown in
 * onBefore, cancelled in onAfter. Subclasses supply the result handling.
 */
package com.sr.pineapple.okgoCallback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.statusManager.StatusManager;

/**
 * 请求期间显示加载框的回调
 */
public abstract class DialogCallback extends StringCallback {
    private final Activity mActivity;
    private final StatusManager mStatusManager = new StatusManager();

    public DialogCallback(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        mStatusManager.showLoading(mActivity);
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        // onAfter runs after both success and error, so the indicator is dismissed either way.
        mStatusManager.cancel();
    }
}
