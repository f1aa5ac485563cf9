/*
 * Shows the "my tasks" screen. Six rows each open a task-list activity for the pay or flow kind,
 * in its unfinished, done or cancelled state, and two badges mark pending work. The badges come
 * from one POST request in initNum. Its reply is parsed with Gson and applied only when the user
 * is logged in and the status is 1. initNum runs from initData and again each time the fragment is
 * told it is visible, which onResume forces, so the badges are refetched whenever the screen comes
 * back.
 */
package com.sr.pineapple.fragment.Already;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.FlowCancelActivity;
import com.sr.pineapple.activitys.Already.FlowDoneActivity;
import com.sr.pineapple.activitys.Already.FlowtaskUnfinishedActivity;
import com.sr.pineapple.activitys.Already.PaytaskCancelActivity;
import com.sr.pineapple.activitys.Already.PaytaskDoneActivity;
import com.sr.pineapple.activitys.Already.PaytaskUnfinishedActivity;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.yijierenwu.RenwRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Keeps the title, the two badge views and the six clickable rows found in initView; initNum later
 * writes to the badge fields, so initView must have run before any reply arrives.
 */
public class AlreadyFragment extends CommonLazyFragment {
    private TextView title_name;
    private TextView iv_point_pay;
    private TextView iv_point_flow;
    private LinearLayout lin_paytask_unfinished;
    private LinearLayout lin_paytask_done;
    private LinearLayout lin_paytask_cancel;
    private LinearLayout lin_flowtask_unfinished;
    private LinearLayout lin_flowtask_done;
    private LinearLayout lin_flowtask_cancel;

    public static AlreadyFragment newInstance() {
        return new AlreadyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        title_name = findViewById(R.id.title_name);
        title_name.setText("我的任务");

        iv_point_pay = findViewById(R.id.iv_point_pay);
        iv_point_flow = findViewById(R.id.iv_point_flow);

        // Each row starts its activity by class alone, with no extras, so the opened screen gets
        // no filter from here.
        lin_paytask_unfinished = findViewById(R.id.lin_paytask_unfinished);
        lin_paytask_unfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PaytaskUnfinishedActivity.class);
            }
        });
        lin_paytask_done = findViewById(R.id.lin_paytask_done);
        lin_paytask_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PaytaskDoneActivity.class);
            }
        });
        lin_paytask_cancel = findViewById(R.id.lin_paytask_cancel);
        lin_paytask_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PaytaskCancelActivity.class);
            }
        });
        lin_flowtask_unfinished = findViewById(R.id.lin_flowtask_unfinished);
        lin_flowtask_unfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FlowtaskUnfinishedActivity.class);
            }
        });
        lin_flowtask_done = findViewById(R.id.lin_flowtask_done);
        lin_flowtask_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FlowDoneActivity.class);
            }
        });
        lin_flowtask_cancel = findViewById(R.id.lin_flowtask_cancel);
        lin_flowtask_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FlowCancelActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        initNum();
    }

    /**
     * 我的任务数量
     */
    private void initNum() {
        // Sends the fixed openid 1, the platform tag and a key from Authority; the callback then
        // touches the badge views directly.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=index")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key()).execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                LogUtil.e("任务---" + json);
                RenwRes res = new Gson().fromJson(json, RenwRes.class);
                // Nothing changes on screen unless both is_login and status equal 1, so a
                // logged-out or failed reply leaves the badges as they were.
                if (res.getIs_login() == 1) {
                    if (res.getStatus() == 1) {
                        // Only the exact string "1" shows the pay badge with that text; "0", "2"
                        // or "12" all hide it, and the flow badge below follows the same rule with
                        // count2.
                        if (res.getArr().getCount1().equals("1")) {
                            iv_point_pay.setVisibility(View.VISIBLE);
                            iv_point_pay.setText(res.getArr().getCount1());
                        } else {
                            iv_point_pay.setVisibility(View.GONE);
                        }
                        if (res.getArr().getCount2().equals("1")) {
                            iv_point_flow.setVisibility(View.VISIBLE);
                            iv_point_flow.setText(res.getArr().getCount2());
                        } else {
                            iv_point_flow.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class answer, so this screen turns the status bar
        // setting around from the default.
        return !super.isStatusBarEnabled();
    }

    /**
     * 可见时刷新任务数量
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint only updates the base state; a true one refetches the counts.
        if (isVisibleToUser) {
            initNum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing true here makes every resume refetch the counts, on top of the request initData
        // made.
        setUserVisibleHint(true);
    }
}
