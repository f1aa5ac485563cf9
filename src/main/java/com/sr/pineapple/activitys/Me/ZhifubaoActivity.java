/*
 * Manages the user's list of Alipay accounts. getList posts to getAlipayList; when is_login is 1
 * and status is 0, it shows each account's number and name in a row with delete and edit actions.
 * Delete asks for confirmation, posts the id to delAlipay, toasts the reply's err text and reloads
 * the list. Edit opens NewZfbActivity with type 2 plus the account and name; the add button opens
 * it with type 1. onRestart calls initData again, so coming back from NewZfbActivity reloads the
 * list.
 */
package com.sr.pineapple.activitys.Me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ZfbRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class ZhifubaoActivity extends CommonActivity {
    private Button new_add;
    private ListView listView;
    private CommonAdapter adapter;
    /**
     * Holds whichever reply arrived last, from either the list request or the delete request; both
     * are parsed as ZfbRes.
     */
    private ZfbRes res;

    @Override
    protected void initView() {
        new_add = (Button) findViewById(R.id.new_add);
        new_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZhifubaoActivity.this,NewZfbActivity.class);
                intent.putExtra("type",1);//本activity,到新建。
                startActivity(intent);
            }
        });
        listView = (ListView) findViewById(R.id.listView);

    }

    @Override
    protected void initData() {
        // onRestart reaches getList through here, while delete calls getList directly.
        getList();
    }

    private void getList(){
        OkGo.<String>post(Authority.URL + "m=user&c=MemberLog&a=getAlipayList")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtil.e("支付宝号列表---"+result);
                        // Both callbacks in this class use GsonFactory's shared Gson instance.
                        Gson gson = GsonFactory.getSingletonGson();
                        res = gson.fromJson(result,ZfbRes.class);
                        // Success here is status 0, not 1 as in the other screens. Any other reply
                        // keeps the previous adapter and rows on screen.
                        if (res.getIs_login()==1&&res.getStatus()==0){
                            // A new adapter is built on every load, so the rows match the latest
                            // reply instead of being merged with older ones.
                            adapter = new CommonAdapter<ZfbRes.ArrBean>(BaseApplication.getContext(),res.getArr(),R.layout.item_zfb) {

                                @Override
                                public void convert(ViewHolder holder, final ZfbRes.ArrBean item) {
                                    holder.setText(R.id.zh,item.getAccount());
                                    holder.setText(R.id.name,item.getName());
                                    // Setting the listener on every bind replaces any earlier one
                                    // on that view, so a click acts on the item currently bound.
                                    holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new AlertDialog.Builder(ZhifubaoActivity.this).setTitle("提示").setMessage("是否删除本条信息").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // The dialog closes before the request starts, and
                                                    // the list refreshes only after the server replies.
                                                    delete(item.getId());
                                                }
                                            }).show();
                                        }
                                    });
                                    holder.getView(R.id.exchange).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(ZhifubaoActivity.this,NewZfbActivity.class);
                                            // Account and name go along so NewZfbActivity receives
                                            // the current values; the add button's type 1 carries
                                            // neither.
                                            intent.putExtra("type",2);//本activity,到编辑。
                                            intent.putExtra("account",item.getAccount());
                                            intent.putExtra("name",item.getName());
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

    /**
     * Deletes by the row's server id. The list reloads whatever the reply says, so a failed delete
     * still shows the server's err text and the unchanged list.
     */
    private void delete(String id){
        OkGo.<String>post(Authority.URL + "m=user&c=MemberLog&a=delAlipay")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtil.e("支付宝号删除---"+result);
                        Gson gson = GsonFactory.getSingletonGson();
                        // The delete reply overwrites res; only its err text is used before the
                        // reload.
                        res = gson.fromJson(result,ZfbRes.class);
                        ToastUtils.show(res.getErr());
                        getList();
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity returns after being stopped, for example after
        // NewZfbActivity closes.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhifubao;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
}
