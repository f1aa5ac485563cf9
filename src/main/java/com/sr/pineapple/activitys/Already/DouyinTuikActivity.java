/*
 * Shows one taken refund task order loaded from the server and offers the actions that apply to
 * it. initData reads the order id and task type from the launching intent and posts an info
 * request. It parses the reply into the shared res field, fills the views, restarts the submit
 * countdown, and enables or greys out buttons from status strings. Click handlers read res,
 * guarded by hasInfo, to open chat, screenshot, operation and appeal screens, or post order-number
 * changes and refund prompts that reload through initData on success. onRestart reloads the same
 * way, and onDestroy stops the timer.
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
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class DouyinTuikActivity extends CommonActivity {
    private TextView ptdd;
    private TextView tkjt_zt;
    private TextView qrsj;
    private TextView xg;
    /**
     * Order id taken from the intent. The info, order-number and refund-prompt requests send it as
     * their id parameter, and it is passed to QxrwActivity without waiting for res.
     */
    private String id;
    private LinearLayout lxdj;
    private TextView haop;
    private TextView fkh;
    private LinearLayout ll_img;
    private TextView zt;
    private TextView djs;
    private TextView sjid;
    private ImageView img;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private ImageView fk_img;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private TextView jszt;
    private TextView copy;
    private TextView tbddbh;
    private TextView tjsj;
    private TextView rwzt;
    private TextView wctime;
    private TextView rwyj;
    private ImageView czrw;
    private ImageView ssrw;
    private ImageView qxrw;
    private ImageView tk;
    private TextView cfk;
    /**
     * Last parsed info reply, replaced on every initData response, including failed ones. Click
     * handlers read it only after hasInfo confirms that arr and info exist.
     */
    private TkrwRes res;
    /**
     * Task type from the intent. It is spliced into the info URL's controller name and forwarded
     * to the screenshot and operation screens.
     */
    private String tasktype;
    /**
     * At most one countdown is live, because initData cancels the previous timer before creating
     * the next one and onDestroy cancels the last.
     */
    private CountDownTimer timer;

    @Override
    protected void initView() {
        ptdd = (TextView) findViewById(R.id.ptdd);
        tkjt_zt = (TextView) findViewById(R.id.tkjt_zt);
        qrsj = (TextView) findViewById(R.id.qrsj);
        xg = (TextView) findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens empty, and whatever text is confirmed, even an empty string, is
                // sent as store_sn without local checks.
                new InputDialog.Builder(DouyinTuikActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Every request in this class sends the same fixed openid 1,
                                // openid_type "android" and order_type 1, plus a key from
                                // Authority.
                                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + s.toString());
                                                // This local res shadows the field, so this reply
                                                // never replaces the order data. The later initData
                                                // call is what refreshes it.
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                // The change counts as accepted only when is_login
                                                // and status are both 1. The server's err text is
                                                // toasted in both cases, and only success reloads
                                                // the order.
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
                        })
                        .show();
            }
        });
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until an info reply with arr and info has arrived, the tap is silently ignored.
                if (!hasInfo()) {
                    return;
                }
                // The chat is opened between the order's user_id and merchant_id from the last
                // info reply.
                Intent intent =new Intent(DouyinTuikActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        haop = (TextView) findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasInfo()) {
                    return;
                }
                // Opens the same screenshot screen as the tk image, but this activity stays open.
                // onRestart then reloads the order when the user comes back.
                Intent intent = new Intent(DouyinTuikActivity.this, TkJtActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });
        fkh = (TextView) findViewById(R.id.fkh);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        zt = (TextView) findViewById(R.id.zt);
        djs = (TextView) findViewById(R.id.djs);
        sjid = (TextView) findViewById(R.id.sjid)   ;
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
            public void onClick(View v) {
                if (!hasInfo()) {
                    return;
                }
                // Copies the order_sn, the value also shown as the task number, not the order
                // number edited through xg.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getOrder_sn()));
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
            public void onClick(View v) {
                if (!hasInfo()) {
                    return;
                }
                // Forwards is_status along with the id. In practice this button is clickable only
                // while is_status is "1", because initData disables it otherwise.
                Intent intent =new Intent(DouyinTuikActivity.this, DouyinTkCzrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });

        ssrw = (ImageView) findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasInfo()) {
                    return;
                }
                Intent intent =new Intent(DouyinTuikActivity.this, SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the intent id, not res, so cancelling works even before the info reply has
                // loaded.
                Intent intent =new Intent(DouyinTuikActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        tk = (ImageView) findViewById(R.id.tk);
        tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasInfo()) {
                    return;
                }
                Intent intent = new Intent(DouyinTuikActivity.this, TkJtActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                // Finishes this screen after launching, so going back from the screenshot screen
                // skips it.
                finish();
            }
        });
        cfk = (TextView) findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to prompt the refund. initData enables cfk only while both
                // prompt_return_type values are "0", and a successful prompt reloads the order so
                // the button can update.
                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + s.toString());
                                // Also shadows the field, so only the initData call below updates
                                // the displayed order.
                                CfkRes res = new Gson().fromJson(s, CfkRes.class);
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
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuik_rw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tuik_rw_title;
    }

    /**
     * Splits a millisecond span into hours, minutes and seconds, counting whole days as 24 hours,
     * and returns only "h:m:s" without zero padding. For example, 90061000 ms is 1 day, 1 h, 1 min and
     * 1 s, and gives "25:1:1". A span of 65000 ms gives "0:1:5".
     */
    public String formatTime(long millis) {
        // 计算相差天数
        long tDay = millis / (1000 * 60 * 60 * 24);
        long tHour = (millis - (tDay * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long tMinute = (millis - (tDay * (1000 * 60 * 60 * 24)) - (tHour * (1000 * 60 * 60))) / (1000 * 60);
        long tSecond = (millis - (tDay * (1000 * 60 * 60 * 24)) - (tHour * (1000 * 60 * 60)) - (tMinute * (1000 * 60))) / 1000;
        return (tDay * 24 + tHour) + ":" + tMinute + ":" + tSecond;
    }

    @Override
    protected void initData() {
        // id and tasktype are re-read on every call, including calls from onRestart and after
        // successful actions. They therefore always come from the intent that launched the screen.
        Intent intent  =getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // The task type is appended directly to "TaskOrder". If the extra is missing, Java string
        // concatenation inserts the text "null" into the controller name.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("退款任务---" + s.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s, TkrwRes.class);
                        // The info reply is rendered only when is_login and status are both 0, the
                        // opposite of the 1/1 test used for the action replies in this class.
                        // Otherwise only its err text is toasted.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // Hides the countdown when the payment text reads "已完成". The timer
                            // below still starts and keeps updating the hidden text.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            // Cancels the previous countdown so that two timers never write to djs
                            // after a reload.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // expire_time is in seconds and is scaled to milliseconds, with one
                            // tick per second. For example, expire_time 3725 gives a first tick of
                            // about 3,725,000 ms, which formatTime shows as "1:2:5".
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // On finish the label shows this fixed text rather than a
                                    // formatTime result.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            // The remaining setText calls copy info fields straight into their
                            // views. Some add a Chinese label or unit, and others show the raw
                            // server text.
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DouyinTuikActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(img);
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            zf.setText("需支付"+res.getArr().getInfo().getMake_price()+" 元");
                            gm.setText("需购买"+res.getArr().getInfo().getEach_order_num()+" 件");
                            yq.setText("商家要求:"+res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            tkjt_zt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            qrsj.setText(res.getArr().getInfo().getRefund_order_time());
                            // Only the first payment image is shown. A null or empty list leaves
                            // whatever image fk_img already held.
                            if (res.getArr().getInfo().getPay_img() != null && res.getArr().getInfo().getPay_img().size() > 0) {
                                Glide.with(DouyinTuikActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                       .into(fk_img);
                            }
                            // The operation button is usable only when is_status is "1".
                            // clearColorFilter undoes the grey filter if a later reload enables it
                            // again.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                // A saturation of 0 maps every pixel to its grey level, so the
                                // disabled icon shows in greyscale.
                                ColorMatrix saturationMatrix = new ColorMatrix();
                                //设置要更改的饱和度变化率
                                saturationMatrix.setSaturation(0);
                                ColorMatrixColorFilter saturationColorFilter = new ColorMatrixColorFilter(saturationMatrix);
                                czrw.setColorFilter(saturationColorFilter);
                            }
                            // The appeal button is usable only while is_allege is "0", and is
                            // greyed the same way otherwise.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix saturationMatrix = new ColorMatrix();
                                //设置要更改的饱和度变化率
                                saturationMatrix.setSaturation(0);
                                ColorMatrixColorFilter saturationColorFilter = new ColorMatrixColorFilter(saturationMatrix);
                                ssrw.setColorFilter(saturationColorFilter);
                            }
                            // The refund prompt is allowed only when both prompt_return_type
                            // fields are "0". The background drawable switches between text_bk and
                            // text_bk_nor to show the state.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            // Shows how many days after payment the refund should be requested,
                            // using refund_num from the reply.
                            fkh.setText("付款后" + res.getArr().getInfo().getRefund_num() + "天去退款");
                            // The enabled state set here is overwritten just below. Both branches
                            // below leave haop enabled exactly when commission_time is null or
                            // empty, always with the text_bk background.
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
                            // The first refund-order image, if any, replaces the tk button's
                            // image. With no images the button keeps its current picture.
                            if (res.getArr().getInfo().getRefund_order_img()!= null && res.getArr().getInfo().getRefund_order_img().size() > 0) {
                                ImageLoader.with(DouyinTuikActivity.this)
                                        .load(res.getArr().getInfo().getRefund_order_img().get(0))
                                        .into(tk);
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
        // Reloads the order whenever the user returns from a screen launched here, so status and
        // button states reflect changes made there.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from updating djs after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns false before the first reply arrives and when the latest reply lacks arr or info.
     * Because res is reassigned even by failed replies, the check always reflects the most recent
     * response.
     */
    private boolean hasInfo() {
        return res != null && res.getArr() != null && res.getArr().getInfo() != null;
    }
}
