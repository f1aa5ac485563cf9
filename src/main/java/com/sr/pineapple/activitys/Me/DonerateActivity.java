/*
 * Static screen showing the activity_donerate layout with a title bar; both init hooks are empty,
 * so it neither loads data nor wires any listeners.
 */
package com.sr.pineapple.activitys.Me;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class DonerateActivity extends CommonActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_donerate;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
