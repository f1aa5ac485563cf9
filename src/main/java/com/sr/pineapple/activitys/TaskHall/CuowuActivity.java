/*
 * Reads the serialized task item passed under the "statue" extra and logs its title and status;
 * initView does no setup.
 */
package com.sr.pineapple.activitys.TaskHall;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.DntjRes;
import com.sr.pineapple.utils.LogUtil;

public class CuowuActivity extends CommonActivity {
    private DntjRes res;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The caller must put a DntjRes.ArrBean.ListBean under "statue"; without it listBean is
        // null and the log line below throws.
        DntjRes.ArrBean.ListBean listBean = (DntjRes.ArrBean.ListBean) getIntent()
                .getSerializableExtra("statue");
        LogUtil.e("接收----" + listBean.getTitle() + "=====" + listBean.getStatus());


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuowu;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
}
