/*
 * Shows the activity_jlgz layout with renwu_title as its title bar; it wires no views and loads no
 * data.
 */
package com.sr.pineapple.activitys.TaskHall;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class JlgzActivity extends CommonActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jlgz;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
}
