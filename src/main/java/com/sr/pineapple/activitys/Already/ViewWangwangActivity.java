/*
 * Shows a static screen: it supplies only its layout and title bar id to CommonActivity, and its
 * view and data hooks do nothing.
 */
package com.sr.pineapple.activitys.Already;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class ViewWangwangActivity extends CommonActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_wangwang;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.view_example;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
