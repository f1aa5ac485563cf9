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
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.InputDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CfkRes;
import com.sr.pineapple.bean.renwu.RwxqRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Detail screen for one accepted task. initView binds views and click handlers; initData fetches
 * the task and fills the views, and is re-run on restart and after successful edits. Every request
 * here sends order_type 1.
 */
public class TaobaoFastQrActivity extends CommonActivity {
    private ImageView czrw;
    private TextView djs;
    private TextView zt;
    private TextView sjid;
    private ImageView img;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private RwxqRes res;
    private CountDownTimer timer;
    private String id;
    private TextView copy;
    private TextView tbddbh;
    private ImageView sp_img1;
    private ImageView sp_img2;
    private ImageView qxrw;
    private ImageView ssrw;
    private ImageView fk_img_wenzi;
    private TextView rwzt;
    private TextView wctime;
    private TextView rwyj;
    private TextView cfk;
    private LinearLayout ll_wenzi;
    private LinearLayout ll_img;
    private TextView xg_wenzi;
    private TextView xg;
    private TextView tbddbh_wenzi;
    private ImageView fk_img;
    private TextView dnsp2lj;
    private TextView dnsp1lj;
    private TextView sp2lj;
    private TextView gjclj;
    private TextView sp1lj;
    private TextView mbda;
    private TextView sjzt;
    private TextView qrtime;
    private TextView fkfs;
    private TextView fkje;
    private TextView shzt;
    private TextView tjtime;
    private TextView pthp;
    private TextView kf;
    private TextView fkzh;
    private TextView jszt;
    private TextView haop;
    private TextView ptdd;
    private WrapContentListView listView;
    private ImageView img_ss;
    private ImageView hb1;
    private ImageView hb2;
    private LinearLayout lxdj;
    private ImageView ll1;
    private ImageView ll2;
    private ImageView ll3;
    private ImageView ll4;
    private TitleBar benjin_title;
    private String tasktype;
    private TextView tjsj;
    private TextView tjsj_wenzi;
    private TextView fkzt;

    /**
     * Splits a millisecond count into days, hours, minutes and seconds, and prints the days as
     * hours, without zero padding. For example, 90061000 ms (1 day, 1 h, 1 min, 1 s) prints as
     * "25:1:1".
     */
    public String formatTime(long time) {
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        return (day * 24 + hour) + ":" + min + ":" + s;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_fast_qr;
    }

    @Override
    protected void initView() {
        benjin_title = (TitleBar) findViewById(R.id.benjin_title);
        ptdd = (TextView) findViewById(R.id.ptdd);
        listView = (WrapContentListView) findViewById(R.id.listView);
        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(TaobaoFastQrActivity.this, ChatActivity.class);
                // Relies on res, which is set only after the info response has been parsed. Until
                // then this handler has no task to read.
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        tjsj_wenzi = (TextView) findViewById(R.id.tjsj_wenzi);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        tjsj = (TextView) findViewById(R.id.tjsj);
        fkzt = (TextView) findViewById(R.id.fkzt);
        haop = (TextView) findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                new MessageDialog.Builder(TaobaoFastQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(TaobaoFastQrActivity.this, Pj1Activity.class);
                                // Passes the id from the response and the tasktype from the
                                // intent. onRestart reloads this screen when the user comes back.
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
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_wenzi = (LinearLayout) findViewById(R.id.ll_wenzi);
        xg = (TextView) findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(TaobaoFastQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Posts the text typed in the dialog as store_sn exactly as
                                // entered, with no check here. On 1/1 success the whole screen
                                // reloads to show the new number.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(TaobaoFastQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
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
        xg_wenzi = (TextView) findViewById(R.id.xg_wenzi);
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(TaobaoFastQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Same request and handling as the xg handler above. Keep the two
                                // in step.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(TaobaoFastQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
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
        gjclj = (TextView) findViewById(R.id.gjclj);
        sp1lj = (TextView) findViewById(R.id.sp1lj);
        sp2lj = (TextView) findViewById(R.id.sp2lj);
        dnsp1lj = (TextView) findViewById(R.id.dnsp1lj);
        dnsp2lj = (TextView) findViewById(R.id.dnsp2lj);
        mbda = (TextView) findViewById(R.id.mbda);
        kf = (TextView) findViewById(R.id.kf);
        fk_img = (ImageView) findViewById(R.id.fk_img);
        zt = (TextView) findViewById(R.id.zt);
        djs = (TextView) findViewById(R.id.djs);
        sjid = (TextView) findViewById(R.id.sjid);
        img = (ImageView) findViewById(R.id.img);
        zf = (TextView) findViewById(R.id.zf);
        gm = (TextView) findViewById(R.id.gm);
        yq = (TextView) findViewById(R.id.yq);
        jstime = (TextView) findViewById(R.id.jstime);
        rwbh = (TextView) findViewById(R.id.rwbh);
        xdmh = (TextView) findViewById(R.id.xdmh);
        zfje = (TextView) findViewById(R.id.zfje);
        jszt = (TextView) findViewById(R.id.jszt);
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        tbddbh = (TextView) findViewById(R.id.tbddbh);
        tbddbh_wenzi = (TextView) findViewById(R.id.tbddbh_wenzi);
        sp_img1 = (ImageView) findViewById(R.id.sp_img1);
        sp_img2 = (ImageView) findViewById(R.id.sp_img2);
        sjzt = (TextView) findViewById(R.id.sjzt);
        qrtime = (TextView) findViewById(R.id.qrtime);
        fkfs = (TextView) findViewById(R.id.fkfs);
        fkzh = (TextView) findViewById(R.id.fkzh);
        fkje = (TextView) findViewById(R.id.fkje);
        shzt = (TextView) findViewById(R.id.shzt);
        tjtime = (TextView) findViewById(R.id.tjtime);
        pthp = (TextView) findViewById(R.id.pthp);
        rwzt = (TextView) findViewById(R.id.rwzt);
        wctime = (TextView) findViewById(R.id.wctime);
        rwyj = (TextView) findViewById(R.id.rwyj);
        czrw = (ImageView) findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent1 = new Intent(TaobaoFastQrActivity.this, Czrw1Activity.class);
                intent1.putExtra("id", res.getArr().getInfo().getId());
                intent1.putExtra("status", res.getArr().getInfo().getIs_status());
                intent1.putExtra("tasktype", tasktype);
                startActivity(intent1);
                // This screen closes after launching Czrw1Activity. The other launches return here
                // and reload through onRestart.
                finish();
            }
        });
        ssrw = (ImageView) findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent1 = new Intent(TaobaoFastQrActivity.this, SsrwActivity.class);
                intent1.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent1);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(TaobaoFastQrActivity.this, QxrwActivity.class);
                // Sends the id taken from the intent, so this handler does not depend on res
                // having loaded.
                intent1.putExtra("id", id);
                startActivity(intent1);
            }
        });
        cfk = (TextView) findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the prompt request. A success reloads the screen, and the reload re-reads
                // the prompt flags that decide whether cfk stays enabled.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(TaobaoFastQrActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                CfkRes res1 = new Gson().fromJson(s, CfkRes.class);
                                if (res1.getIs_login() == 1 && res1.getStatus() == 1) {
                                    ToastUtils.show(res1.getErr());
                                    initData();
                                } else {
                                    ToastUtils.show(res1.getErr());
                                }
                            }
                        });
            }
        });


    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // id and tasktype are read from the launching intent again on every load. Handlers that
        // send id therefore use the intent value, not the id in the response.
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // tasktype is appended straight onto the controller name, so the intent extra chooses
        // which controller answers the info request.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("任务详情---" + response.toString());
                        Gson gson = new Gson();
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // This response counts as usable only when is_login and status are both 0.
                        // The order-number and prompt requests below treat 1 and 1 as success
                        // instead.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            TaobaoFastQrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // expire_time is in seconds, and the timer needs milliseconds. For
                            // example, 3600 becomes 3600000 ms, which shows as "1:0:0".
                            long djs1 = res.getArr().getInfo().getExpire_time() * 1000;
                            // Each call to initData cancels the previous timer and starts a new
                            // one, which writes to djs once per second.
                            if (timer != null) timer.cancel();
                            timer = new CountDownTimer(djs1, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // Shown once the timer reaches zero, in place of the formatted
                                    // countdown.
                                    djs.setText("提交倒计时 :00:00");

                                }
                            }.start();
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            // The adapter is rebuilt from task_append on every load. Rows inflate
                            // with the application context, while images load with this activity.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),
                                    res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {

                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + taskAppendBean.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + taskAppendBean.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + taskAppendBean.getNum() + "件");
                                    // getPosition is zero-based, so the first extra item is
                                    // labelled "附加商品1".
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView imageView = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(TaobaoFastQrActivity.this).load(taskAppendBean.getImg()).into(imageView);
                                    TextView copy = (TextView) holder.getView(R.id.copy_guanjianci);
                                    copy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            // 将文本内容放到系统剪贴板里。
                                            cm.setPrimaryClip(ClipData.newPlainText("Label", taskAppendBean.getKeywords()));
                                            ToastUtils.show("复制成功");
                                        }
                                    });


                                }
                            });
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            // Only the first payment image is used, and it goes into both fk_img
                            // and fk_img_wenzi. An empty list leaves both views unchanged.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }
                            ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(TaobaoFastQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            // Compares against the displayed text, not a code. The countdown is
                            // hidden when the text reads "已完成", but its timer keeps ticking.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            // Matches the displayed refund type text. "平台返款" shows the platform
                            // account; any other value shows the bank name and the card number
                            // instead.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                // The account is filled in only once refund_time is non-empty.
                                // Until then only the label is shown.
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:示例平台本金账户");
                                } else {
                                    fkzh.setText("返款账号:");
                                }
                            } else {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                                } else {
                                    fkzh.setText("返款账号:");
                                }
                            }
                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());
                            // Status "0" and "1" both map to the ordinary review text. A value
                            // other than 0 to 3 leaves pthp as it was.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");

                            }
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:" + res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            // A non-null commission_time means the order is treated as received.
                            // The enabled state of haop is set again in the block below.
                            if (res.getArr().getInfo().getCommission_time() != null) {
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            } else {
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                            // The redo button is usable only while is_status is "1". In every
                            // other state it is disabled and greyed.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();

                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix colorMatrix = new ColorMatrix();
                                // A saturation of 0 turns the icon grayscale. The filter is
                                // removed again when the button is enabled.
                                colorMatrix.setSaturation(Float.valueOf("0"));
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                                czrw.setColorFilter(filter);
                            }


                            // Appeal stays available only while is_allege is "0". Any other value
                            // disables and greys the button.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix colorMatrix = new ColorMatrix();
                                colorMatrix.setSaturation(Float.valueOf("0"));
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                                ssrw.setColorFilter(filter);
                            }
                            // Prompting for refund is allowed only when both prompt flags are "0".
                            // Otherwise the button is disabled and takes the text_bk_nor
                            // background.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            // remain_limit_type "1" shows the image section and "2" shows the text
                            // section. Any other value leaves both as the layout defines them.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            } else if(res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }


                        } else {
                            ToastUtils.show(res.getErr());
                        }

                    }
                });
    }

    /**
     * Reload whenever the user comes back from another screen, so the status, flags and button
     * states reflect any change made there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
