/*
 * Fetches the user's accounts from the douyin_list endpoint and lists them. The add button opens
 * NewDyActivity, and each row's edit button opens NewDy1Activity. initView wires the add button
 * and finds the list, then initData posts the request and parses the reply into DyzhRes with Gson.
 * Only a reply whose is_login and status are both 1 installs a new adapter. onRestart calls
 * initData again, so returning from either screen reloads the list.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.DyzhRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class DyActivity extends CommonActivity {
    private Button new_add;
    /**
     * Last parsed reply, overwritten on each load.
     */
    private DyzhRes res;
    private CommonAdapter adapter;
    private ListView listView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dy;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.dy_title;
    }

    @Override
    protected void initView() {
        new_add=findViewById(R.id.new_add);
        // Starts NewDyActivity with no extras, unlike row edits, which go to NewDy1Activity with
        // the account's id.
        new_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewDyActivity.class);
            }
        });
        listView=findViewById(R.id.listView);


    }

    @Override
    protected void initData() {
        // The action in the query string (a=douyin_list) selects the list; openid, openid_type and
        // the key from Authority.key() go as POST params.
        OkGo.<String>post(Authority.URL + "m=User" + "&c=NewbieTask" + "&a=douyin_list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("抖音账号列表---" + s.toString());
                        Gson gson = new Gson();
                        res=gson.fromJson(s,DyzhRes.class);
                        // Any other is_login or status value leaves the current adapter, or an
                        // empty list on the first load, untouched.
                        if(res.getIs_login()==1&&res.getStatus()==1){

                            // A new adapter over item_tb is built on each successful load, so the
                            // list always shows exactly the accounts in the latest reply.
                            adapter = new CommonAdapter<DyzhRes.ArrBean.ListBean>(BaseApplication.getContext(), res.getArr().getList(), R.layout.item_tb) {
                                @Override
                                public void convert(ViewHolder viewHolder, final DyzhRes.ArrBean.ListBean bean) {

                                    viewHolder.setText(R.id.zh,bean.getAccount());
                                    viewHolder.setText(R.id.shtg,bean.getStatus_text());
                                    viewHolder.setText(R.id.shdz,"收货地址:"+bean.getDetailed());
                                    viewHolder.setText(R.id.phone,"手机:"+bean.getPhone());
                                    viewHolder.setText(R.id.lxr,"联系人:"+bean.getReal_name());
                                    TextView wtgyy=viewHolder.getView(R.id.wtgyy);
                                    TextView zt=viewHolder.getView(R.id.zt);
                                    // Visibility is set in both branches so a reused row view
                                    // cannot show another account's rejection reason; an empty
                                    // status_text2 hides the line.
                                    if(bean.getStatus_text2().isEmpty()){
                                        wtgyy.setVisibility(View.GONE);
                                    }else {
                                        wtgyy.setVisibility(View.VISIBLE);
                                        wtgyy.setText("未通过原因: "+bean.getStatus_text2());
                                        wtgyy.setTextColor(Color.parseColor("#ffe51c23"));
                                    }

                                    // Only the string "0" shows the waiting notice; every other
                                    // status hides zt.
                                    if(bean.getStatus().equals("0")){
                                        zt.setVisibility(View.VISIBLE);
                                        zt.setTextColor(Color.parseColor("#ffa46fc1"));
                                        zt.setText("为了提高审核工作效率，请耐心等待我们会按顺序尽快审核 ");
                                    }else {
                                        zt.setVisibility(View.GONE);
                                    }
                                    viewHolder.setOnClickListener(R.id.bianji, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only the id and the detailed field (as "add") are
                                            // passed, so NewDy1Activity receives none of the other
                                            // account fields.
                                            Intent intent=new Intent(DyActivity.this,NewDy1Activity.class);
                                            intent.putExtra("id",bean.getId());
                                            intent.putExtra("add",bean.getDetailed());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            };
                            listView.setAdapter(adapter);
                        }


                    }
                });

    }
    @Override
    protected void onRestart() {
        // Re-fetching here refreshes the list after an add or edit screen closes and this activity
        // is shown again.
        super.onRestart();
        initData();
    }
}
