/*
 * Shows the details of one task order and lets the user act on it. initData reads the order id and
 * tasktype from the launching intent and posts an info request. It parses the reply into TbrwRes,
 * keeps it in res, fills every label, restarts the submit countdown and enables or greys out the
 * action buttons from the order's status fields. Most click handlers read res or id to open
 * another screen; two post their own request and call initData again on success. onRestart reloads
 * the page when the user comes back, and onDestroy stops the countdown.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Dialog.InputDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CfkRes;
import com.sr.pineapple.bean.renwu.TbrwRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class TebRwActivity extends CommonActivity {
    private TextView fkfs;
    private TextView djs;
    private TextView copy;
    private TextView sjid;
    private ImageView img;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private TextView jszt;
    private TextView rwzt;
    private TextView wctime;
    private TextView rwyj;
    private TextView tbddbh;
    private TextView tjsj;
    private TextView qrsj;
    private TextView fkzh;
    private TextView fkje;
    private TextView hpsj;
    private TextView zt;
    /**
     * Last reply that passed the check in initData. It stays null until then, so handlers that
     * read order info from it return early; a failed reload keeps the previous value.
     */
    private TbrwRes res;
    /**
     * Countdown to the submit deadline. Each reload cancels the running timer before creating a
     * new one, and onDestroy cancels it too.
     */
    private CountDownTimer timer;
    /**
     * Order id taken from the intent extra "id" in initData. It is sent as "id" by the
     * order-number and refund-reminder requests and passed to the cancel and review screens.
     */
    private String id;
    private ImageView czrw;
    private ImageView kf_img;
    private ImageView ssrw;
    private ImageView qxrw;
    private TextView cfk;
    private TextView shzt;
    private TextView fkzt;
    private TextView haop;
    private TextView sjzt;
    private LinearLayout lxdj;
    private TextView pthp;
    private LinearLayout ll_img;
    private LinearLayout ll_wl_img;
    private TextView xg;
    private TextView ptdd;
    /**
     * Intent extra that initData appends to the controller name in the info URL, also forwarded to
     * Pj1Activity and TebCzrwActivity.
     */
    private String tasktype;
    private LinearLayout pl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teb_rw;
    }

    @Override
    protected void initView() {
        pthp = findViewById(R.id.pthp);
        ptdd = findViewById(R.id.ptdd);
        shzt = findViewById(R.id.shzt);
        fkzt = findViewById(R.id.fkzt);
        sjzt = findViewById(R.id.sjzt);
        xg = findViewById(R.id.xg);
        // Opens an input dialog with empty content. Confirming posts the entered text as store_sn
        // for this order, and a successful reply reloads the page so the new number shows.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(TebRwActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // The fixed parameters openid 1, openid_type "android", the key
                                // from Authority.key() and order_type 1 are sent with every
                                // request in this class.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(TebRwActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                XgtbhRes xgtbhRes = gson.fromJson(s, XgtbhRes.class);
                                                // The request counts as done only when is_login and
                                                // status are both 1. The server's err text is shown
                                                // either way, and only success re-fetches the order.
                                                if (xgtbhRes.getIs_login() == 1 && xgtbhRes.getStatus() == 1) {
                                                    ToastUtils.show(xgtbhRes.getErr());
                                                    initData();
                                                } else {
                                                    ToastUtils.show(xgtbhRes.getErr());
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
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first successful load there is no order info to read, so the click
                // does nothing.
                if (res == null) return;
                Intent intent = new Intent(TebRwActivity.this,ChatActivity.class);
                // Chat opens with the order's user_id as the sender and its merchant_id as the
                // recipient.
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        haop = findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Asks the user to confirm the parcel was signed for. Only "已签收" opens
                // Pj1Activity, with the order's own id and tasktype; cancelling does nothing.
                // initData enables this button only when is_status is "6".
                new MessageDialog.Builder(TebRwActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(TebRwActivity.this, Pj1Activity.class);
                                intent.putExtra("id", res.getArr().getInfo().getId());
                                intent.putExtra("tasktype",tasktype);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
            }
        });
        ll_img = findViewById(R.id.ll_img);
        ll_wl_img = findViewById(R.id.ll_wl_img);
        zt = findViewById(R.id.zt);

        djs = findViewById(R.id.djs);
        sjid = findViewById(R.id.sjid);
        img = findViewById(R.id.img);
        zf = findViewById(R.id.zf);
        gm = findViewById(R.id.gm);
        yq = findViewById(R.id.yq);
        kf_img = findViewById(R.id.kf_img);
        jstime = findViewById(R.id.jstime);
        rwbh = findViewById(R.id.rwbh);
        xdmh = findViewById(R.id.xdmh);
        zfje = findViewById(R.id.zfje);
        jszt = findViewById(R.id.jszt);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order_sn, the same value shown after "任务编号：", as plain text.
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        rwzt = findViewById(R.id.rwzt);
        wctime = findViewById(R.id.wctime);
        rwyj = findViewById(R.id.rwyj);
        tbddbh = findViewById(R.id.tbddbh);
        tjsj = findViewById(R.id.tjsj);
        qrsj = findViewById(R.id.qrsj);
        fkfs = findViewById(R.id.fkfs);
        fkzh = findViewById(R.id.fkzh);
        fkje = findViewById(R.id.fkje);
        hpsj = findViewById(R.id.hpsj);
        czrw = findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Forwards is_status along with the id and tasktype. initData enables this button
                // only when is_status is "1".
                Intent intent = new Intent(TebRwActivity.this, TebCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype",tasktype);
                startActivity(intent);
            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // An is_allege value of "0" opens the appeal screen for this order. Any other
                // value shows a toast pointing to the appeal centre instead.
                if (res.getArr().getInfo().getIs_allege().equals("0")) {
                    Intent intent = new Intent(TebRwActivity.this, SsrwActivity.class);
                    intent.putExtra("id", res.getArr().getInfo().getId());
                    startActivity(intent);
                } else {
                    ToastUtils.show("请去申诉中心处理~");
                }
            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the handlers above, this one has no res check and passes the id field
                // read from the intent, not the id from the order info.
                Intent intent = new Intent(TebRwActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        pl = findViewById(R.id.pl);
        pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also passes the intent's id field and does not need res.
                Intent intent = new Intent(TebRwActivity.this, PjActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk=findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a refund reminder for this order. initData enables the button only when
                // both prompt_return_type fields are "0".
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id",id)
                        .execute(new DialogCallback(TebRwActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());
                                Gson gson = new Gson();
                                CfkRes cfkRes = gson.fromJson(s, CfkRes.class);
                                // Same rule as the order-number change: success needs is_login and
                                // status both equal to 1, and only success reloads the page.
                                if (cfkRes.getIs_login()==1 && cfkRes.getStatus()==1){
                                    ToastUtils.show(cfkRes.getErr());
                                    initData();
                                }else{
                                    ToastUtils.show(cfkRes.getErr());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Splits milliseconds into a countdown label. Days are subtracted and counted in the hours, and
     * no field is zero-padded. For example, 90,061,000 ms (1 d 1 h 1 m 1 s) gives "25:1:1", and
     * 65,000 ms gives "0:1:5".
     */
    public String formatTime(long millisecond) {
        // The day length 1000*60*60*24 is computed in int as 86,400,000, which fits, and is only
        // then multiplied by the long value, so the subtractions stay in long.
        long days = millisecond / (1000 * 60 * 60 * 24);
        long hours = (millisecond - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (millisecond - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
        long second = (millisecond - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60))) / 1000;

        String strHour = (days * 24 + hours) + "";
        String strMinute = minutes + "";
        String strSecond = second + "";


        return strHour + ":" + strMinute + ":" + strSecond;
    }

    @Override
    protected void initData() {
        // Reads id and tasktype from the same launching intent on every call. Reloads from
        // onRestart or after an action therefore query the same order.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype=intent.getStringExtra("tasktype");
        // The controller name is "TaskOrder" plus tasktype; for example, tasktype "2" would give
        // c=TaskOrder2.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("特别任务---" + s);
                        Gson gson = new Gson();
                        // This local res hides the field. The field is assigned only inside the
                        // branch below, so views and handlers keep the last good reply when a
                        // reload fails.
                        final TbrwRes res = gson.fromJson(s, TbrwRes.class);
                        // The page is filled only when is_login and status are both 0. Any other
                        // pair just shows the server's err text and leaves the views unchanged.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            TebRwActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            //设置状态，时间
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            // expire_time is taken as seconds and scaled to milliseconds, with one
                            // tick per second. For example, 3600 becomes 3,600,000 ms, and the
                            // first tick shows roughly "1:0:0". Every reload replaces the previous
                            // timer.
                            if (timer != null) timer.cancel();
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            //设置图片
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                Glide.with(TebRwActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(kf_img);
                            }
                            //设置平台好评类型
                            if (res.getArr().getInfo().getAppraise_type_status_text().equals("普通好评任务")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status_text().equals("文字好评任务")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status_text().equals("指定图片好评任务")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
//                                设置用户任务
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            //设置商家信息
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(TebRwActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(img);
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            //设置时间，单号
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getMake_price());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            qrsj.setText(res.getArr().getInfo().getRefund_time());
                            // For "平台返款", the refund method label shows that type and the account
                            // shows a fixed account name. Otherwise it shows the refund bank and
                            // card. In both cases the account is filled only once refund_time is
                            // non-empty, and is cleared otherwise.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText(res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("金橙本金账户");
                                }else{
                                    fkzh.setText("");
                                }

                            } else {
                                fkfs.setText(res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText(res.getArr().getInfo().getRefund_card());
                                }else{
                                    fkzh.setText("");
                                }

                            }
                            fkje.setText(res.getArr().getInfo().getRefund_number());
                            hpsj.setText(res.getArr().getInfo().getAppraise_time());
//判断按钮状态
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0f);
                                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(cf);
                            }
                            // The appeal button follows is_allege the same way: "0" enables it,
                            // and any other value disables it and renders it in grey.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0f);
                                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(cf);
                            }
                            //判断催返款是否可用
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else{
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {

                            }
                            //判断好评按钮是否需要开启
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                        } else {
                            ToastUtils.show(res.getErr());
                        }
                    }
                });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.teb_rw_title;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick writes to views after the activity is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
