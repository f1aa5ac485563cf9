/*
 * Fetches the user's Alipay accounts from the server, lists them, and lets the user add or edit
 * one. initView wires the add button and finds the list. initData then posts to the alipay_list
 * endpoint, parses the JSON reply into DyzhRes with Gson and, when both is_login and status are 1,
 * builds a fresh adapter over the returned list. Each row's edit button passes that account's
 * fields to NewAccountAliActivity as extras. onRestart calls initData again, so the list is
 * reloaded when the user comes back.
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

public class AccountAliActivity extends CommonActivity {
    private Button new_add;
    /**
     * Most recently parsed reply, replaced on every load.
     */
    private DyzhRes res;
    private CommonAdapter adapter;
    private ListView listView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_ali;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.account_ali_title;
    }

    @Override
    protected void initView() {
        new_add=findViewById(R.id.new_add);
        // Opens NewAccountAliActivity with no extras, which starts a new account; the per-row edit
        // button opens the same screen with extras instead.
        new_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewAccountAliActivity.class);
            }
        });
        listView=findViewById(R.id.listView);


    }

    @Override
    protected void initData() {
        // The query string appended to Authority.URL picks the endpoint (m=User, c=NewbieTask,
        // a=alipay_list); openid, openid_type and the key from Authority.key() are sent as POST
        // params.
        OkGo.<String>post(Authority.URL + "m=User" + "&c=NewbieTask" + "&a=alipay_list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("支付宝账号列表---" + s.toString());
                        Gson gson = new Gson();
                        res=gson.fromJson(s,DyzhRes.class);
                        // A reply whose is_login and status are not both 1 leaves the ListView
                        // with whatever adapter it already had, or empty on the first load.
                        if(res.getIs_login()==1&&res.getStatus()==1){

                            // Each load creates a new adapter over the row layout item_tb rather
                            // than updating the old one, so the whole list is replaced by the
                            // server's current accounts.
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
                                    // Both branches set visibility, so a reused row view cannot
                                    // keep a previous account's rejection reason; an empty
                                    // status_text2 hides the reason line.
                                    if(bean.getStatus_text2().isEmpty()){
                                        wtgyy.setVisibility(View.GONE);
                                    }else {
                                        wtgyy.setVisibility(View.VISIBLE);
                                        wtgyy.setText("未通过原因: "+bean.getStatus_text2());
                                        wtgyy.setTextColor(Color.parseColor("#ffe51c23"));
                                    }
                                    // Status is compared as the string "0", which shows the
                                    // waiting notice; any other value hides it.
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
                                            // The edit screen gets the account's id along with
                                            // account, real_name, addressee, detailed and phone,
                                            // so it can show the current values.
                                            Intent intent=new Intent(AccountAliActivity.this,NewAccountAliActivity.class);
                                            intent.putExtra("id",bean.getId());
                                            intent.putExtra("account",bean.getAccount());
                                            intent.putExtra("real_name",bean.getReal_name());
                                            intent.putExtra("addressee",bean.getAddressee());
                                            intent.putExtra("detailed",bean.getDetailed());
                                            intent.putExtra("phone",bean.getPhone());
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
        // onRestart runs when the activity comes back from being stopped, for example after the
        // add or edit screen finishes, so changes saved there appear in the list.
        super.onRestart();
        initData();
    }
}
