/*
 * Screen that only gives CommonActivity its layout and title bar id; initView and initData are
 * empty, so it loads nothing.
 */
package com.sr.pineapple.activitys.Me;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class HbyqActivity extends CommonActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hbyq;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
