/*
 * Shows a version label built from a literal string in initView. initData has nothing to load.
 */
package com.sr.pineapple.activitys.Me;

import android.view.View;
import android.widget.TextView;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class VersionActivity extends CommonActivity {
    private TextView tv_version_now;
    private TextView check_for_updates;

    @Override
    protected void initView() {
        tv_version_now= (TextView)findViewById(R.id.tv_version_now);

        // The label joins a prefix with a literal version string; it is not read from the
        // installed package, so it changes only when this line is edited.
        tv_version_now.setText("当前版本：" + "3.2.2");

        check_for_updates = (TextView)findViewById(R.id.check_for_updates);
        check_for_updates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
