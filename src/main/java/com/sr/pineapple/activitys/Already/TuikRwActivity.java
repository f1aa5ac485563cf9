/*
 * Shows one task order's details and refund state, and lets the user act on that order. initView
 * binds the views and their click listeners. initData reads id and tasktype from the launching
 * intent and POSTs to the info endpoint. It stores the parsed reply in res and fills texts,
 * images, a countdown and the enabled state of the action buttons. Several listeners read res and
 * return early until it is set. The order-number edit, the refund prompt and onRestart all call
 * initData again, so the screen refreshes; the countdown is replaced on each load and cancelled in
 * onDestroy.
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
import android.text.TextUtils;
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
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CfkRes;
import com.sr.pineapple.bean.renwu.TkrwRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class TuikRwActivity extends CommonActivity {
    /**
     * Order id and task type come from the intent extras read in initData; id is sent with every
     * request here, and tasktype is forwarded to follow-up screens.
     */
    private String id;
    private String tasktype;
    /**
     * Last info reply accepted by initData; it stays null until the first successful load and is
     * read by the click listeners.
     */
    private TkrwRes res;
    /**
     * Countdown that writes into djs; initData replaces it on every load.
     */
    private CountDownTimer timer;
    private TextView cfk,jstime,rwbh,xdmh,zfje,tbddbh,tjsj,rwzt,rwyj,fkh,zt,tkjt_zt,qrsj;
    private TextView  sjid,zf,gm,ptdd,yq,djs,jszt,copy,wctime,haop,xg;
    private ImageView img,fk_img;
    private ImageView czrw,ssrw,qxrw,tk;
    private LinearLayout     lxdj;
    private LinearLayout ll_img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuik_rw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tuik_rw_title;
    }

    @Override
    protected void initView() {
        ptdd = (TextView) findViewById(R.id.ptdd);
        tkjt_zt = (TextView) findViewById(R.id.tkjt_zt);
        qrsj = (TextView) findViewById(R.id.qrsj);
        xg = (TextView) findViewById(R.id.xg);
        // Opens an input dialog for a new order number; confirming posts the typed text as
        // store_sn with the intent id, and a reply with is_login and status both 1 reloads the
        // screen, otherwise err is shown.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(TuikRwActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid",1)
                                        .params("openid_type","android")
                                        .params("key",Authority.key())
                                        .params("order_type",1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(TuikRwActivity.this) {
                                            @Override
                                            public void onSuccess(String body, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+response.toString());
                                                // This local res shadows the field, so the reply
                                                // never replaces the loaded order data.
                                                XgtbhRes res = new Gson().fromJson(body, XgtbhRes.class);
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    initData();

                                                } else {
                                                    ToastUtils.show(res.getErr());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        });
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // This and the other listeners that read res do nothing until the info request has
                // loaded it.
                Intent intent = new Intent(TuikRwActivity.this, ChatActivity.class);
                // Both ids come from the loaded order: user_id is the order's user and to_id its
                // merchant.
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        haop = (TextView) findViewById(R.id.haop);
        // Starts TkJtActivity with the order id from the reply and the tasktype extra; unlike tk's
        // listener it keeps this screen, so onRestart reloads it on return.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TuikRwActivity.this, TkJtActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });
        fkh = (TextView) findViewById(R.id.fkh);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        zt = (TextView) findViewById(R.id.zt);
        djs = (TextView) findViewById(R.id.djs);
        sjid = (TextView) findViewById(R.id.sjid);
        img = (ImageView) findViewById(R.id.img);
        zf = (TextView) findViewById(R.id.zf);
        gm = (TextView) findViewById(R.id.gm);
        yq = (TextView) findViewById(R.id.yq);
        fk_img = (ImageView) findViewById(R.id.fk_img);
        jstime = (TextView) findViewById(R.id.jstime);
        rwbh = (TextView) findViewById(R.id.rwbh);
        xdmh = (TextView) findViewById(R.id.xdmh);
        zfje = (TextView) findViewById(R.id.zfje);
        jszt = (TextView) findViewById(R.id.jszt);
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager clipboard = (ClipboardManager) TuikRwActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies order_sn from the loaded reply, not the intent id.
                ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                //将ClipData内容放到系统剪贴板里。
                clipboard.setPrimaryClip(clip);
                ToastUtils.show("复制成功");
            }
        });
        tbddbh = (TextView) findViewById(R.id.tbddbh);
        tjsj = (TextView) findViewById(R.id.tjsj);
        rwzt = (TextView) findViewById(R.id.rwzt);
        wctime = (TextView) findViewById(R.id.wctime);
        rwyj = (TextView) findViewById(R.id.rwyj);
        czrw = (ImageView) findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TuikRwActivity.this, TkCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                // status carries is_status, the same value that decides in initData whether czrw
                // is enabled.
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });
        ssrw = (ImageView) findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TuikRwActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the intent id rather than res, so it works before the info request returns.
                Intent intent = new Intent(TuikRwActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        tk = (ImageView) findViewById(R.id.tk);
        tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TuikRwActivity.this, TkJtActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                // finish drops this screen, so returning from TkJtActivity goes to the previous
                // screen instead of reloading this one.
                finish();
            }
        });
        cfk = (TextView) findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts to PromptReturnChat with the intent id; when is_login and status are both
                // 1, initData runs again so cfk's state is recomputed from the new
                // prompt_return_type values.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());
                                // Local res shadows the field here too; only initData writes the
                                // field.
                                CfkRes res = new Gson().fromJson(body, CfkRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    initData();

                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

    }

    //格式化时间
    public String formatTime(long millisecond) {
        // Integer division splits the value into days, hours, minutes and seconds, dropping
        // leftover milliseconds; days fold into hours and nothing is zero-padded, e.g. 90061000 ms
        // is 1 day, 1 h, 1 min, 1 s and gives "25:1:1".
        long day = millisecond / (24 * 60 * 60 * 1000);
        millisecond = millisecond - (day * 24 * 60 * 60 * 1000);

        long hour = millisecond / (60 * 60 * 1000);
        millisecond = millisecond - (hour * 60 * 60 * 1000);

        long minute = millisecond / (60 * 1000);
        millisecond = millisecond - (minute * 60 * 1000);

        long second = millisecond / 1000;


        return (day * 24 + hour) + ":" + minute + ":" + second;
    }

    @Override
    protected void initData() {
        // Extras are re-read on each call, since initData also runs from onRestart and after the
        // actions above.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // tasktype is appended straight onto the controller name in the query; if the extra is
        // absent it is null, and string concatenation inserts the text "null".
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtil.e("退款任务---"+body);
                        Gson gson = new Gson();
                        final TkrwRes res = gson.fromJson(body, TkrwRes.class);
                        // The info reply is applied only when is_login and status are both 0,
                        // unlike the action replies, which need both 1; otherwise err is shown and
                        // the field res keeps its earlier value.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            TuikRwActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // Hiding djs changes only its visibility; the timer below still starts
                            // and keeps writing its text.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }

                            // Cancelling the old timer first keeps a reload from leaving two
                            // timers writing to djs.
                            if (timer != null) timer.cancel();
                            // expire_time is multiplied by 1000 for milliseconds, with a
                            // one-second tick, e.g. 3600 counts down one hour.
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }
                                @Override
                                public void onFinish() {
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(TuikRwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买"+res.getArr().getInfo().getEach_order_num()+" 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            tkjt_zt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            qrsj.setText(res.getArr().getInfo().getRefund_order_time());

                            // Only the first pay image is shown; with an empty list fk_img keeps
                            // what it already shows.
                            if (res.getArr().getInfo().getPay_img().isEmpty() || res.getArr().getInfo().getPay_img().size() == 0) {

                            } else {
                                Glide.with(TuikRwActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                            }

                            // Disabled icons are greyed with a zero-saturation color matrix; the
                            // enabled branch clears the filter so an icon greyed in an earlier
                            // load returns to full color.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(filter);
                            }
                            // ssrw is clickable only while is_allege is "0".
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(filter);
                            }
                            // cfk is clickable only when both prompt_return_type values are "0";
                            // the two backgrounds show which state it is in.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            fkh.setText("付款后" + res.getArr().getInfo().getRefund_num() + "天去退款");
                            // Both branches below set haop's enabled state again, so in the end it
                            // is enabled only when commission_time is null or empty.
                            if (res.getArr().getInfo().getCommission_time() != null) {
                                haop.setEnabled(false);
                            } else {
                                haop.setEnabled(true);
                            }
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }
                            // The first refund order image, if any, replaces the tk button's
                            // image.
                            if (res.getArr().getInfo().getRefund_order_img() != null && !res.getArr().getInfo().getRefund_order_img().isEmpty()) {
                                ImageLoader.with(TuikRwActivity.this).load(res.getArr().getInfo().getRefund_order_img().get(0)).into(tk);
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
        // Reloads when the user comes back from one of the screens started above, so changes made
        // there show up here.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from writing to djs once the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
