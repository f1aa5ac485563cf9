/*
 * Shows one task order, picked by the "id" and "tasktype" intent extras, and offers the actions
 * that can be taken on it. initView binds the views and wires the click handlers. initData reads
 * the extras, posts an info request, stores the parsed TbrwRes in the res field, fills the views,
 * sets which buttons are enabled and starts a submit countdown. Handlers that need order details
 * read res and return early while it is still null. The order-number edit and prompt-refund
 * requests call initData again on success, onRestart refetches each time the screen comes back to
 * the foreground, and onDestroy cancels the countdown.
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

/**
 * 特别任务确认
 */

public class TebRwQrActivity extends CommonActivity {

    private LinearLayout pl;
    /**
     * These labels are bound once in initView and refilled from the info response on every
     * initData call.
     */
    private TextView jstime, rwbh, xdmh, zfje, jszt, fkfs, fkzh, fkje, hpsj, rwyj, tbddbh, tjsj, qrsj;
    private ImageView img, kf_img, czrw, ssrw, qxrw;
    private String id;
    private String tasktype;
    /**
     * Holds the last info response that was applied. It stays null until the first one arrives,
     * which is why most click handlers check it first.
     */
    private TbrwRes res;
    /**
     * Only one countdown is kept. initData cancels the old one before creating a new one, and
     * onDestroy cancels whatever is left.
     */
    private CountDownTimer timer;
    private TextView zt, djs, copy, rwzt, wctime, pthp, ptdd, shzt, fkzt, sjzt, xg, sjid, zf, gm, yq;
    private LinearLayout ll_img, ll_wl_img, lxdj;
    private TextView haop, cfk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teb_rw_qr;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.teb_rw_qr_title;
    }

    @Override
    protected void initView() {
        pthp = findViewById(R.id.pthp);
        ptdd = findViewById(R.id.ptdd);
        shzt = findViewById(R.id.shzt);
        fkzt = findViewById(R.id.fkzt);
        sjzt = findViewById(R.id.sjzt);
        xg = findViewById(R.id.xg);
        // Asks for a new order number and posts it as store_sn to the SaveAlipaySn action,
        // together with this screen's id.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(TebRwQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {

                                // Uses the id field taken from the intent rather than res, so the
                                // request can be sent even before the info response has loaded.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(TebRwQrActivity.this) {
                                            @Override
                                            public void onSuccess(String body, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                // This local res hides the field of the same name.
                                                // The field is not changed here; the initData call
                                                // below replaces it.
                                                XgtbhRes res = new Gson().fromJson(body, XgtbhRes.class);
                                                // Success means both is_login and status are 1. The
                                                // server's err text is shown as a toast in both
                                                // branches.
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    // Refetches the order so the order-number label
                                                    // shows the saved value.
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
                        })
                        .show();
            }
        });
        lxdj = findViewById(R.id.lxdj);
        // Opens ChatActivity between the user and the merchant of the loaded order. Both ids come
        // from res, hence the null check.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(TebRwQrActivity.this,ChatActivity.class);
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
                // Asks the user to confirm that the parcel was signed for. Only the confirm button
                // goes on to Pj1Activity, carrying the order id from res and the tasktype extra.
                new MessageDialog.Builder(TebRwQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {

                                Intent intent = new Intent(TebRwQrActivity.this, Pj1Activity.class);
                                intent.putExtra("id", res.getArr().getInfo().getId());
                                intent.putExtra("tasktype", tasktype);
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
        djs = findViewById(R.id.djs);//倒计时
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
        // Copies the order's order_sn, the same value shown in rwbh, to the clipboard as plain
        // text.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cm.setPrimaryClip(mClipData);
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
        // Enabled only when is_status is "1", as set in initData.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Passes id, is_status and tasktype on to TebCzrwActivity.
                Intent intent = new Intent(TebRwQrActivity.this, TebCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                // finish() removes this screen, so returning from TebCzrwActivity does not come
                // back here and trigger onRestart.
                finish();
            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Opens the appeal screen only when is_allege is "0". Any other value shows a
                // toast pointing to the appeal centre instead. initData also disables this button
                // in that case.
                if (res.getArr().getInfo().getIs_allege().equals("0")) {
                    Intent intent = new Intent(TebRwQrActivity.this, SsrwActivity.class);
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
                // Uses the id field from the intent, so it needs no res check.
                Intent intent = new Intent(TebRwQrActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        pl = findViewById(R.id.pl);
        pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like qxrw, sends the intent's id rather than a value from res.
                Intent intent = new Intent(TebRwQrActivity.this, PjActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the PromptReturnChat action for this id. initData enables cfk only when
                // both prompt_return_type fields are "0", so a refresh after success can switch it
                // off.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(TebRwQrActivity.this) {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                CfkRes res = new Gson().fromJson(body, CfkRes.class);
                                // The check and refresh work as in the order-number edit: both
                                // fields must be 1, and a refresh follows.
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

    /**
     * Splits the time into hours, minutes and seconds, whole days counted in the hours, with no
     * zero padding. For example, 90061000 ms (1 day plus 3661000 ms) gives "25:1:1".
     */
    public String formatTime(long ms) {
        // Integer division truncates at each step. For example, 3725000 ms gives hour 1, leaving
        // 125000, then min 2, leaving 5000, then sec 5, so the result is "1:2:5".
        long hour = ms / (60 * 60 * 1000);
        ms = ms - hour * (60 * 60 * 1000);
        long min = ms / (60 * 1000);
        ms = ms - min * (60 * 1000);
        long sec = ms / 1000;

        String strHour = hour + "";
        String strMin = min + "";
        String strSec = sec + "";


        return strHour + ":" + strMin + ":" + strSec;
    }

    @Override
    protected void initData() {
        // The extras are read again on every call. This is harmless on a refresh because the
        // intent does not change between calls.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");

        // tasktype is appended straight after "TaskOrder" in the query string, with no separator,
        // so the extra's value becomes part of the action path.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("特别任务---" + response.toString());
                        Gson gson = new Gson();
                        final TbrwRes res = gson.fromJson(s, TbrwRes.class);
                        // The response is applied only when is_login and status are both 0.
                        // Otherwise the err text is shown and the views and the res field keep
                        // their previous values.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // Publishing the response to the field is what lets the guarded click
                            // handlers act.
                            TebRwQrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // Cancelling first keeps two countdowns from writing to djs at once
                            // after a refresh.
                            if (timer != null) timer.cancel();
                            // expire_time is treated as seconds and scaled to milliseconds, with a
                            // tick each second. For example, 90 counts down from 90000 ms, which
                            // is shown as about "0:1:30" and falls to "0:0:0" before onFinish sets
                            // the final text.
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
                            // Only the first pay image is loaded. With an empty list, kf_img keeps
                            // whatever it showed before.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(TebRwQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(kf_img);
                            }


                            // Each of the three known appraise texts gets a longer explanation.
                            // Any other value leaves pthp with its previous text.
                            if (res.getArr().getInfo().getAppraise_type_status_text().equals("普通好评任务")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status_text().equals("文字好评任务")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status_text().equals("指定图片好评任务")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(TebRwQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());

                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());


                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:" + res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");


                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            qrsj.setText(res.getArr().getInfo().getRefund_time());
                            fkje.setText(res.getArr().getInfo().getRefund_number());
                            hpsj.setText(res.getArr().getInfo().getAppraise_time());
                            // A refund type of "平台返款" shows the type itself and a fixed account
                            // label. Any other type shows refund_bank and refund_card. In both
                            // cases the account is shown only once refund_time is non-empty, and
                            // cleared otherwise.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText(res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("白龙马本金账户");
                                } else {
                                    fkzh.setText("");
                                }

                            } else {
                                fkfs.setText(res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText(res.getArr().getInfo().getRefund_card());
                                } else {
                                    fkzh.setText("");
                                }

                            }
                            // Any is_status other than "1" disables czrw and greys it out with a
                            // colour matrix set to zero saturation. clearColorFilter restores the
                            // colours when a later refresh re-enables it.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0f);
                                ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(matrixColorFilter);

                            }
                            // Uses the same grey-out rule as czrw, keyed on is_allege being "0".
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0f);
                                ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(matrixColorFilter);
                            }

                            // cfk takes the text_bk background and is enabled only when both
                            // prompt flags are "0". Any other pair gets text_bk_nor and is
                            // disabled.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }


                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {

                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {

                            }


                            // This sets the label only. The enabled state set here is overwritten
                            // just below.
                            if (res.getArr().getInfo().getCommission_time() != null) {
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            } else {
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }
                            // The enabled state actually used comes from this step: enabled only
                            // while commission_time is null or empty. For example, an empty string
                            // gives the "已收货" label while the button stays enabled. Both branches
                            // apply the same background and rule.
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);

                            } else {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }
                        } else {
                            // The error toast leaves the res field as it was, so the handlers keep
                            // acting on the last good response.
                            ToastUtils.show(res.getErr());
                        }


                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches when the user returns from a screen opened here, such as the review, appeal or
        // cancel screens, so the status and button states are current.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks and writes to djs once the activity is being
        // destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
