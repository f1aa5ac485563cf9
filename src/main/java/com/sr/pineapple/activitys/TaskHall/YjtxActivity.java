/*
 * Runs the commission withdrawal screen: it loads the withdrawable amounts and the payout
 * accounts, lets the user pick one of each, and posts the withdrawal with a password. initData
 * empties the shared lists and starts two independent requests, getAlipayList and Withdrawal1.
 * Each callback appends rows to total, keeps UserId, canTX and reasonList aligned with it by
 * position, and then refreshes the list through initAdapter. The two replies can arrive in either
 * order, so a row's position is only settled once both have returned. The confirm button reads
 * amountIndex from the amount menu and selectedIndex from the list, and onRestart repeats the
 * whole load.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.MenuDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.PaytaskUnfinishedActivity;
import com.sr.pineapple.activitys.Me.ZhifubaoActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ZfbRes;
import com.sr.pineapple.bean.shouye.QrRes;
import com.sr.pineapple.bean.shouye.TxRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  佣金提现
 *
 */

public class YjtxActivity extends CommonActivity {

    /**
     * Last Withdrawal1 reply, written in initCard's callback.
     */
    private TxRes res;
    /**
     * Position picked in the amount menu. It starts at 0 and is sent as money_list_id after adding
     * one.
     */
    private int amountIndex;

    /**
     * Amount labels shown by the menu, eleven for each successful Withdrawal1 reply. Only initData
     * clears this list.
     */
    List<String> data = new ArrayList<>();
    private String[] arr;

    private ListView listView;
    private EditText pwd;
    private CommonAdapter adapter;
    private int selectedIndex;
    private LinearLayout linearTips;
    private Button goEvaluate;


    // 收款账号id
    List<String> UserId = new ArrayList<>();
    // 没通过审核时理由
    List<String> reasonList = new ArrayList<>();
    // 是否可以提现(0-不可提现理由存 1-可提现id存)
    List<String> canTX = new ArrayList<>();
    /**
     * Row labels for the account list, parallel to UserId, canTX and reasonList. The adapter
     * renders this list directly.
     */
    List<String> total = new ArrayList<>();

    private TextView tx_money;
    private Button queren;
    private TextView yh;
    private TextView name;
    private TextView kh;
    private TextView zhifubao;
    /**
     * Notice shown in place of the amount, password and confirm controls when the reply's
     * this_type is 0.
     */
    private TextView yuebuzu;

    private TextView ck;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yjtx;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.yongjin_title;
    }

    @Override
    protected void initView() {

        zhifubao = findViewById(R.id.zhifubao);
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from the account screen triggers onRestart, which reloads both lists.
                startActivity(ZhifubaoActivity.class);
            }
        });

        listView = findViewById(R.id.listView);
        yh = findViewById(R.id.yh);
        name = findViewById(R.id.name);
        kh = findViewById(R.id.kh);

        yuebuzu = findViewById(R.id.yuebuzu);

       linearTips = findViewById(R.id.linearTips);
        goEvaluate = findViewById(R.id.goEvaluate);
        goEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip panel appears when a withdrawal reply has status 101. It is hidden
                // before leaving so it is not still showing on return, and tab 4 is handed to
                // PaytaskUnfinishedActivity.
                linearTips.setVisibility(View.GONE);
                Intent intent = new Intent(YjtxActivity.this,PaytaskUnfinishedActivity.class);
                intent.putExtra("tab",4);
                startActivity(intent);
            }
        });

        tx_money = findViewById(R.id.tx_money);
        tx_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu lists data as loaded so far, so it is empty while Withdrawal1 has not
                // answered.
                new MenuDialog.Builder(YjtxActivity.this)
                        // 设置null表示不显示取消按钮
                        .setCancel(null)
                        .setList(data)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                // The chosen label replaces the placeholder text. The confirm
                                // button's placeholder check depends on this.
                                tx_money.setText(text);
                                amountIndex = position;
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(R.style.IOSAnimStyle)
                        .show();
            }
        });

        pwd = findViewById(R.id.pwd);
        queren = findViewById(R.id.queren);
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the label still holds its placeholder text, no amount has been picked yet.
                if ( tx_money.getText().toString().equals("佣金提现金额")){
                    ToastUtils.show("请选择提现金额");
                }else if (selectedIndex < canTX.size() && !"1".equals(canTX.get(selectedIndex))){
                    // The marked row is refused as a tap on it is: its remark is shown.
                    ToastUtils.show(reasonList.get(selectedIndex));
                }else {
                    // money_list_id is the menu position plus one. The first of the eleven amounts
                    // (position 0) sends 1, and the last (position 10) sends 11. gathering_id is
                    // the account of the row marked selected (selectedIndex).
                    PostRequest post = OkGo.post(Authority.URL+"m=User&c=MemberLog&a=Withdrawal1")
                            .params("openid",1)
                            .params("openid_type","android")
                            .params("key",Authority.key())
                            .params("post_type","save").params("money_list_id",(amountIndex+1))
                            .params("pwd",pwd.getText().toString())
                            .params("gathering_id",selectedIndex < UserId.size() ? UserId.get(selectedIndex) : null);
                    post.execute(new DialogCallback(YjtxActivity.this) {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            LogUtil.e("确认---"+response.toString());
                            Gson gson = new Gson();
                            QrRes res = gson.fromJson(body, QrRes.class);

                            // Status 101 reveals the tip panel with the goEvaluate button instead
                            // of showing a toast. Success needs both is_login 1 and status 1.
                            if (res.getStatus()==101){
                                linearTips.setVisibility(View.VISIBLE);
                            }else if (res.getIs_login() == 1 && res.getStatus()==1){
                                // The toast shows at once and the screen closes a second later on
                                // the Latte handler, so the message is visible before finish.
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },1000);
                                ToastUtils.show("提现成功");

                            }else {
                                ToastUtils.show(res.getErr());
                            }
                        }
                    });
                }

            }
        });

        // 查看提现明细
        ck = findViewById(R.id.ck);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YjtxActivity.this, TxmxActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        // All five lists are cleared before both requests start, so a reload replaces rows instead
        // of appending duplicates. The two replies then refill the lists in whichever order they
        // arrive.
        total.clear();
        UserId.clear();
        reasonList.clear();
        canTX.clear();
        data.clear();
        initZfb();
        initCard();
    }


    /**
     * Fetches the withdrawal settings without post_type. The confirm button calls the same
     * endpoint with post_type=save to submit.
     */
    private void initCard() {
        PostRequest post = OkGo.post(Authority.URL+"m=User&c=MemberLog&a=Withdrawal1")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key());

        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("佣金提现---"+body.toString());
                Gson gson = new Gson();
                res = gson.fromJson(body, TxRes.class);
                // Only is_login 1 with status 1 counts as success here, while initZfb expects
                // status 0.
                if (res.getIs_login() == 1 && res.getStatus()==1){
                    // this_type chooses between the insufficient-balance notice (0) and the
                    // withdrawal controls (1). Any other value leaves visibility unchanged.
                    if (res.getArr().getThis_type()==0){
                        // 不可提现
                        yuebuzu.setVisibility(View.VISIBLE);
                        tx_money.setVisibility(View.GONE);
                        pwd.setVisibility(View.GONE);
                        queren.setVisibility(View.GONE);
                    }else if (res.getArr().getThis_type()==1){
                        // 可提现
                        yuebuzu.setVisibility(View.GONE);
                        tx_money.setVisibility(View.VISIBLE);
                        pwd.setVisibility(View.VISIBLE);
                        queren.setVisibility(View.VISIBLE);
                        // With bank_tx_status 0 the bank row is not added. The remove call only
                        // looks for the same label in total and leaves the three parallel lists
                        // untouched.
                        if (res.getArr().getBank_tx_status() == 0){
                            // 未通过
                            total.remove(res.getArr().getBank().getBank_name()+" "+res.getArr().getBank().getReal_name()+" "+res.getArr().getBank().getCard());
                        }else {
                            total.add(res.getArr().getBank().getBank_name()+" "+res.getArr().getBank().getReal_name()+" "+res.getArr().getBank().getCard());
                            // UserId, canTX and reasonList are appended together with total, so a
                            // row position maps to its account id. The bank card row uses id "0".
                            UserId.add("0");
                            canTX.add("1");
                            reasonList.add("");
                        }
                        // initAdapter is reached here only for this_type 1. With this_type 0 the
                        // list gets built only if initZfb returns accounts.
                        initAdapter();
                    }
                    // The eleven labels are added for either this_type, in the fixed order _$1 to
                    // _$11. Menu position 0 is therefore _$1 and is sent as money_list_id 1.
                    data.add(res.getArr().getMoney_list().get_$1().getText());
                    data.add(res.getArr().getMoney_list().get_$2().getText());
                    data.add(res.getArr().getMoney_list().get_$3().getText());
                    data.add(res.getArr().getMoney_list().get_$4().getText());
                    data.add(res.getArr().getMoney_list().get_$5().getText());
                    data.add(res.getArr().getMoney_list().get_$6().getText());
                    data.add(res.getArr().getMoney_list().get_$7().getText());
                    data.add(res.getArr().getMoney_list().get_$8().getText());
                    data.add(res.getArr().getMoney_list().get_$9().getText());
                    data.add(res.getArr().getMoney_list().get_$10().getText());
                    data.add(res.getArr().getMoney_list().get_$11().getText());

                    // The bank labels are filled from the reply even when the bank row was left
                    // out of the list.
                    yh.setText(res.getArr().getBank().getBank_name());
                    name.setText(res.getArr().getBank().getReal_name());
                    kh.setText(res.getArr().getBank().getCard());
                }else {
                    ToastUtils.show(res.getErr());
                }


            }
        });
    }


    /**
     * Creates the adapter on the first call, bound to total itself. Later calls only need
     * notifyDataSetChanged to show rows appended by either callback.
     */
    private void initAdapter() {
        if (adapter == null) {

            adapter = new CommonAdapter<String>(BaseApplication.getContext(), total, R.layout.item_withrw) {
                @Override
                public void convert(ViewHolder holder, String item) {
                    holder.setText(R.id.zh, item);

                    final ImageView view = (ImageView) holder.getView(R.id.selected_img);
                    // selectedIndex marks the highlighted row. It starts at 0 and is not reset on
                    // reload, so the first row shows as selected until another is picked.
                    if (selectedIndex == holder.getPosition()) {
                        view.setImageResource(R.mipmap.cancel_choose);
                    } else {
                        view.setImageResource(R.mipmap.cancel_no);
                    }
                    holder.setOnClickListener(R.id.bianji, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only an account whose canTX entry is "1" becomes selected. Any other
                            // account shows its remark from reasonList, looked up by the same
                            // position.
                            if("1".equals(canTX.get(holder.getPosition()))){
                                selectedIndex = holder.getPosition();
                                // Redrawing every row moves the selected image from the old row to
                                // the new one.
                                notifyDataSetChanged();
                            }else {
                                ToastUtils.show(reasonList.get(holder.getPosition()));
                            }
                        }
                    });
                }
            };

            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the user's payout accounts. Here success is is_login 1 with status 0.
     */
    private void initZfb() {
        PostRequest post = OkGo.post(Authority.URL + "m=user&c=MemberLog&a=getAlipayList")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("支付宝号列表---" + body);
                ZfbRes res = GsonFactory.getSingletonGson().fromJson(body, ZfbRes.class);
                if (res.getIs_login() == 1 && res.getStatus() == 0) {
                    if (res.getArr() != null) {
                        for (int i = 0; i < res.getArr().size(); i++) {
                            // Each account adds one entry to all four lists in the same pass,
                            // which keeps them aligned. For example, an account landing at
                            // position 2 with status "0" shows its remark when tapped and cannot
                            // be selected.
                            reasonList.add(res.getArr().get(i).getRemark());
                            canTX.add(res.getArr().get(i).getStatus());
                            total.add(res.getArr().get(i).getName() + "  " + res.getArr().get(i).getAccount());
                            UserId.add(res.getArr().get(i).getId());
                        }
                        initAdapter();
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads amounts and accounts through initData.
        initData();
    }
}
