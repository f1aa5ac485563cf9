/*
 * Lists the user's bound Taobao accounts and offers adding, editing and rebinding them. initData
 * posts to tb_list and, on a logged-in, successful reply, builds a fresh adapter over the returned
 * list and sets it on the ListView, replacing any earlier one; onRestart repeats this so changes
 * made on other screens appear. The add button makes its own tb_list call and opens the
 * new-account screen only while level_num exceeds now_num. Each row can open NewTbActivity to edit
 * that account. When the server sets is_jiangquan to 1, the row also offers a confirmed rebind
 * that posts jb_tb_info before opening NewTbActivity.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.NewTb1Activity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.TbzhRes;
import com.sr.pineapple.bean.shouye.NfxzRes;
import com.sr.pineapple.bean.wode.HuanbRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BdtbActivity extends CommonActivity{

    private ListView listView;
    private Button new_add;
    /**
     * The last parsed tb_list reply. It is overwritten on every successful HTTP response, before
     * its flags are checked.
     */
    private TbzhRes res;
    /**
     * Rebuilt on each successful load rather than updated in place.
     */
    private CommonAdapter adapter;
    @Override
    protected void initView() {
        new_add=(Button)findViewById(R.id.new_add);
        new_add.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Calls the same tb_list endpoint as initData but parses it as NfxzRes, using only
                // the level_num and now_num counts. A logged-out or failed reply does nothing and
                // shows no toast.
                OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=tb_list")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())

                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("能否新增------"+body.toString());
                                Gson gson=new Gson();
                                NfxzRes res=gson.fromJson(body, NfxzRes.class);
                                if(res.getIs_login()==1){
                                    if(res.getStatus()==1){

                                        // The comparison is strict: with level_num 3 and now_num 2
                                        // the add screen opens, and with 3 and 3 the limit toast
                                        // shows.
                                        if(res.getArr().getLevel_num()>res.getArr().getNow_num()){
                                            startActivity(NewTb1Activity.class);
                                        }else{
                                            ToastUtils.show("已达到绑定上限");
                                        }

                                    }
                                }
                            }
                        });
            }
        });

        listView=(ListView)findViewById(R.id.listView);
    }

    @Override
    protected void initData() {

        // When is_login or status is not 1, the list stays as it was, because the adapter is only
        // replaced inside the success branch.
        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=tb_list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtil.e("淘宝账号列表---"+body);
                        Gson gson=new Gson();
                        res=gson.fromJson(body,TbzhRes.class);
                        if(res.getIs_login()==1){
                            if(res.getStatus()==1){
                                // The adapter gets the application context, while the dialog and
                                // intents below use BdtbActivity.this, since a dialog needs an
                                // activity context.
                                adapter=new CommonAdapter<TbzhRes.ArrBean.ListBean>(BaseApplication.getContext(),res.getArr().getList(),R.layout.item_tb) {


                                    @Override
                                    public void convert(ViewHolder holder, TbzhRes.ArrBean.ListBean item) {
                                        holder.setText(R.id.zh,item.getAccount());
                                        holder.setText(R.id.shtg,item.getStatus_text());
                                        // The address, phone and contact fields are shown after
                                        // fixed prefixes; the account and status text are shown as
                                        // sent.
                                        holder.setText(R.id.shdz,"收货地址:"+item.getDetailed());
                                        holder.setText(R.id.phone,"手机:"+item.getPhone());
                                        holder.setText(R.id.lxr,"联系人:"+item.getAddressee());

                                        TextView wtgyy=(TextView)holder.getView(R.id.wtgyy);
                                        TextView zt=(TextView)holder.getView(R.id.zt);

                                        // A non-empty status_text2 is shown in red after a fixed
                                        // prefix, and an empty one hides the line. Both branches
                                        // set visibility, so the row's state depends only on this
                                        // item.
                                        if(item.getStatus_text2().isEmpty()){
                                            wtgyy.setVisibility(View.GONE);
                                        }else {
                                            wtgyy.setVisibility(View.VISIBLE);
                                            wtgyy.setText("未通过原因: "+item.getStatus_text2());
                                            wtgyy.setTextColor(Color.parseColor("#ffe51c23"));
                                        }

                                        // status is compared as the string "0". Only that value
                                        // shows the purple waiting notice, and any other value
                                        // hides it.
                                        if(item.getStatus().equals("0")){
                                            zt.setVisibility(View.VISIBLE);
                                            zt.setTextColor(Color.parseColor("#ffa46fc1"));
                                            zt.setText("为了提高审核工作效率，请耐心等待我们会按顺序尽快审核 ");
                                        }else {
                                            zt.setVisibility(View.GONE);
                                        }


                                        TextView huanbang=(TextView)holder.getView(R.id.huanbang);
                                        // The rebind link appears only when is_jiangquan is 1. Its
                                        // listener is attached either way, but a GONE view
                                        // receives no clicks.
                                        if(item.getIs_jiangquan()==1){
                                            huanbang.setVisibility(View.VISIBLE);
                                        }else {
                                            huanbang.setVisibility(View.GONE);
                                        }
                                        huanbang.setOnClickListener(new View.OnClickListener(){

                                            @Override
                                            public void onClick(View v) {
                                                // Asks for confirmation first. Cancelling runs the
                                                // empty onCancel and sends no request.
                                                new MessageDialog.Builder(BdtbActivity.this)
                                                        .setTitle("温馨提示")
                                                        .setMessage("淘宝号换绑后将无法继续使用！")
                                                        // 确定按钮文本
                                                        .setConfirm("确定")
                                                        .setCancel("取消")
                                                        .setListener(new MessageDialog.OnListener() {

                                                            @Override
                                                            public void onConfirm(Dialog dialog) {
                                                                // Sends the id of the item this row was bound with
                                                                // in convert.
                                                                OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=jb_tb_info")
                                                                        .params("openid", 1)
                                                                        .params("openid_type", "android")
                                                                        .params("key", Authority.key())
                                                                        .params("id", item.getId())
                                                                        .execute(new StringCallback() {

                                                                            @Override
                                                                            public void onSuccess(String body, Call call, Response response) {
                                                                                LogUtil.e("换绑---"+body);
                                                                                Gson gson=new Gson();
                                                                                HuanbRes res=gson.fromJson(body, HuanbRes.class);
                                                                                // Status 1 opens NewTbActivity with no extras. Any
                                                                                // other status shows the server's err text.
                                                                                if(res.getStatus()==1){
                                                                                    startActivity(NewTbActivity.class);
                                                                                }else {
                                                                                    ToastUtils.show(res.getErr());
                                                                                }
                                                                            }
                                                                        });
                                                            }

                                                            @Override
                                                            public void onCancel(Dialog dialog) {

                                                            }
                                                        })
                                                        .show();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.bianji,new View.OnClickListener(){

                                            @Override
                                            public void onClick(View v) {
                                                // Editing passes the account id and the current
                                                // address text as the "id" and "add" extras.
                                                Intent intent=new Intent(BdtbActivity.this,NewTbActivity.class);
                                                intent.putExtra("id",item.getId());
                                                intent.putExtra("add",item.getDetailed());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                };
                                listView.setAdapter(adapter);

                            }

                        }
                    }
                });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the list on return, so a new, edited or rebound account appears.
        initData();
    }
    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bdtb;
    }
}
