/*
 * Shows a screen whose only behaviour is one button. Tapping it opens KsdtActivity through
 * startActivityFinish. initData is empty, so this screen loads no data.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.view.View;
import android.widget.Button;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class XsksActivity extends CommonActivity {
    private Button ks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xsks;
    }

    @Override
    protected void initView() {
        ks = (Button) findViewById(R.id.ks);

        ks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityFinish(KsdtActivity.class);
            }
        });
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    @Override
    protected void initData() {

    }
}
