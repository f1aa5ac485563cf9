/*
 * Lets the user choose one of the accounts listed by the applet_account action and saves that
 * choice through save_order_alipay. initData fetches the list and, when the reply has is_login and
 * status both 1 and a non-null list, binds it to the list view. Tapping a row marks it in the
 * adapter and records its id in xz_id. The title bar's right button refuses to save until xz_id is
 * set. The add button opens NewAccountAliActivity, and onRestart reloads the list when the user
 * comes back.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.NewAccountAliActivity;
import com.sr.pineapple.adapter.SelectAliPayUnitAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.NewAliPayRes;
import com.sr.pineapple.bean.renwu.TjJdRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class SetAliPayActivity extends CommonActivity {

    private TitleBar dyzh_title;
    private WrapContentListView listView;
    private SelectAliPayUnitAdapter adapter;
    /**
     * Last parsed account reply; the row click listener reads its list to turn a tapped position
     * into an account id.
     */
    private NewAliPayRes res;
    /**
     * xz_id holds the id of the tapped account and stays null until a row is tapped.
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
                // TextUtils.isEmpty blocks both a null xz_id, before any row is tapped, and an
                // empty id string.
                if (TextUtils.isEmpty(xz_id)) {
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
                startActivity(NewAccountAliActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        OkGo.<String>post(Authority.URL + "m=User&c=ReceiveTasks&a=applet_account").params("openid", 1)//
                .params("openid_type", "android")//
                .params("key", Authority.key())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("新增/编辑支付宝" + s);
                        res = GsonFactory.getSingletonGson().fromJson(s, NewAliPayRes.class);


                        // Any other reply, including a null list, binds nothing and leaves
                        // whatever adapter and listener were set before.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            if (res.getArr() != null) {
                                adapter = new SelectAliPayUnitAdapter(SetAliPayActivity.this, res.getArr());
                                listView.setAdapter(adapter);

                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The adapter is given the tapped position, then
                                        // invalidated so the list redraws its rows with the new
                                        // mark.
                                        adapter.setChecked(position);
                                        adapter.notifyDataSetInvalidated();
                                        xz_id = res.getArr().get(position).getId();
                                    }
                                });
                            }
                        }

                    }
                });
    }

    private void save() {
        OkGo.<String>post(Authority.URL + "m=User&c=ReceiveTasks&a=save_order_alipay").params("openid", 1)//
                .params("openid_type", "android")//
                .params("key", Authority.key())//
                .params("post_type", "save")//
                .params("id", xz_id)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("提交接单支付宝账号" + s.toString());
                        Gson gson = new Gson();
                        // This local reply shadows the res field, so the loaded account list is
                        // left untouched by a save.
                        final TjJdRes res = gson.fromJson(s, TjJdRes.class);

                        if (res.getIs_login() == 1 && res.getStatus() == 1) {

                            // On success the toast and finish run together after a 1000 ms delay;
                            // on failure the screen stays open with the server's err text.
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
    protected void onRestart() {
        super.onRestart();
        // Reloading here refreshes the list when the activity comes back after being stopped, such
        // as after NewAccountAliActivity closes.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_ali_pay;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.dyzh_title;
    }
}
