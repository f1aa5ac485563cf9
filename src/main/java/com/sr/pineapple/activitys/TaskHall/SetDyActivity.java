/*
 * Lets the user choose one of the accounts returned by the douyin_save action and saves the choice
 * through that same action. initData sends the id extra and binds the returned list when is_login
 * and status are both 1 and the list is not empty. Tapping a row marks it and stores its id in
 * xz_id. The title bar's right button saves only once a list has loaded and a row has been picked.
 * The add button opens NewDyActivity.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.NewDyActivity;
import com.sr.pineapple.adapter.SelectDyUnitAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.NewDyRes;
import com.sr.pineapple.bean.renwu.TjJdRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class SetDyActivity extends CommonActivity {

    private TitleBar dyzh_title;
    private WrapContentListView listView;
    private SelectDyUnitAdapter adapter;
    private NewDyRes res;
    /**
     * xz_id holds the tapped row's account id and is null until a row is tapped; id holds the
     * value sent when loading the list.
     */
    private String xz_id, id;
    private FlexboxLayout newtb;

    @Override
    protected void initView() {
        dyzh_title = findViewById(R.id.dyzh_title);
        dyzh_title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // res stays null until the first reply arrives, so this also blocks saving while
                // the list is still loading or when it came back empty.
                if (res == null || res.getArr() == null || res.getArr().isEmpty()) {
                    ToastUtils.show("请先设置账号");
                    return;
                }
                if (xz_id==null){
                    //不能为空
                    ToastUtils.show("请先设置账号");
                    return;
                }
                save();
            }
        });
        listView = findViewById(R.id.listView);
        newtb = findViewById(R.id.newtb);
        newtb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewDyActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The load request always carries an id parameter: the extra's value, or an empty string
        // when the caller passed none.
        if (intent.getStringExtra("id") != null) {
            id = intent.getStringExtra("id");
        } else {
            id = "";
        }
        OkGo.<String>post(Authority.URL + "m=User&c=ReceiveTasks&a=douyin_save").params("openid", 1)//
                .params("openid_type", "android")//
                .params("key", Authority.key())//
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("新增/编辑抖音" + s.toString());
                        Gson gson = new Gson();
                        // Kept in the field because the right button's guard and the row listener
                        // both read it.
                        res = gson.fromJson(s, NewDyRes.class);

                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            // An empty list binds no adapter and leaves the list view and xz_id as
                            // they were.
                            if (res.getArr().isEmpty()) {

                            } else {
                                adapter = new SelectDyUnitAdapter(SetDyActivity.this, res.getArr());
                                listView.setAdapter(adapter);

                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        adapter.setChecked(position);
                                        adapter.notifyDataSetInvalidated();
                                        // The position indexes the same list the adapter was built
                                        // from, turning the tapped row into its account id.
                                        xz_id =res.getArr().get(position).getId();
                                    }
                                });
                            }
                        }

                    }
                });
    }

    private void save() {
        // Same action as the load, told apart by post_type save, with xz_id as the chosen account.
        OkGo.<String>post(Authority.URL + "m=User&c=ReceiveTasks&a=douyin_save").params("openid", 1)//
                .params("openid_type", "android")//
                .params("key", Authority.key())//
                .params("post_type", "save")//
                .params("id", xz_id)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("提交接单淘宝号" + s.toString());
                        Gson gson = new Gson();
                        // This local reply shadows the res field, so the loaded list survives a
                        // failed save and the guard still passes on a retry.
                        final TjJdRes res = gson.fromJson(s, TjJdRes.class);

                        if (res.getIs_login() == 1 && res.getStatus() == 1) {

                            // Success shows the toast and finishes only after 1000 ms; failure
                            // shows the server's err and keeps the screen open.
                            Latte.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("保存成功");
                                    finish();
                                }
                            }, 1000);
                        } else {
                            ToastUtils.show(res.getErr());
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_dy;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.dyzh_title;
    }
}
