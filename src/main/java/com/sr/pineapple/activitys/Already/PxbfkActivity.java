/*
 * Screen that only supplies its layout and title-bar id to CommonActivity; its initData and
 * initView do nothing.
 */
package com.sr.pineapple.activitys.Already;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class PxbfkActivity extends CommonActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pxbfk;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {

    }
}
