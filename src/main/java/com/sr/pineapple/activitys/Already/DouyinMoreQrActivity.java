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
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows one task order, identified by the id and tasktype intent extras. Chat, order-number edit,
 * receipt confirmation, redo, appeal, cancel and refund-prompt actions are offered, and their
 * availability follows flags in the loaded detail.
 */
public class DouyinMoreQrActivity extends CommonActivity {


    private LinearLayout ll_img, ll_wenzi;
    private ImageView fk_img_wenzi;
    private ImageView hb1, hb2, ll1, ll2, ll3, ll4;
    private ImageView fk_img, img, sp_img1, sp_img2;
    private TextView zt, djs, sjid, zf, gm, yq, jstime, rwbh, xdmh, zfje, jszt, copy,
            sjzt, qrtime, fkfs, fkzh, fkje, shzt, tjtime, pthp, rwzt, wctime,
            rwyj, haop, kf, xg, cfk, ptdd, gjclj, sp1lj, sp2lj, dnsp1lj, dnsp2lj, mbda;
    private LinearLayout lxdj;
    private String id, tasktype;
    private RwxqRes res;
    private WrapContentListView listView;
    private ImageView czrw, ssrw, qxrw;
    private CountDownTimer timer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin_qr;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * Converts the remaining milliseconds to "hour:min:s" for the countdown. Whole days are
     * added back as hours. Fields are not
     * zero-padded. For example, 3,725,000 ms gives "1:2:5", and 90,061,000 ms (one day plus 1h 1m
     * 1s) gives "25:1:1".
     */
    public String formatTime(long ms) {

        long day = ms / (1000 * 60 * 60 * 24);// 天
        ms = ms - day * 1000 * 60 * 60 * 24;
        long hour = ms / (1000 * 60 * 60);// 小时
        ms = ms - hour * 60 * 60 * 1000;
        long min = ms / (1000 * 60);// 分钟
        ms = ms - min * 1000 * 60;
        long s = ms / 1000;

        return (day * 24 + hour) + ":" + min + ":" + s;
    }

    @Override
    protected void initView() {

        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);
        ptdd = findViewById(R.id.ptdd);
        hb1 = findViewById(R.id.hb1);
        hb2 = findViewById(R.id.hb2);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        listView = findViewById(R.id.listView);
        lxdj = findViewById(R.id.lxdj);
        // Like the other handlers below, this reads res, which is only set once initData's
        // response has been parsed.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Opens a chat between the current user and the order's merchant, using ids from
                // the loaded detail.
                Intent intent = new Intent(DouyinMoreQrActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg = findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(DouyinMoreQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, final String content) {
                                // Saves the entered text as store_sn for this order. On success
                                // the detail is reloaded so the new number appears.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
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
                                                Gson gson = new Gson();
                                                // This local res shadows the field, so the loaded
                                                // order detail is not replaced by this reply.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);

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
        haop = findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Receipt must be confirmed in this dialog before the review screen opens.
                // Choosing cancel does nothing.
                new MessageDialog.Builder(DouyinMoreQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        // 内容
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(DouyinMoreQrActivity.this, Pj1Activity.class);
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
        ll_wenzi = findViewById(R.id.ll_wenzi);
        gjclj = findViewById(R.id.gjclj);
        sp1lj = findViewById(R.id.sp1lj);
        sp2lj = findViewById(R.id.sp2lj);
        dnsp1lj = findViewById(R.id.dnsp1lj);
        dnsp2lj = findViewById(R.id.dnsp2lj);
        mbda = findViewById(R.id.mbda);
        kf = findViewById(R.id.kf);
        fk_img = findViewById(R.id.fk_img);
        zt = findViewById(R.id.zt);
        djs = findViewById(R.id.djs);
        sjid = findViewById(R.id.sjid);
        img = findViewById(R.id.img);
        zf = findViewById(R.id.zf);
        gm = findViewById(R.id.gm);
        yq = findViewById(R.id.yq);
        jstime = findViewById(R.id.jstime);
        rwbh = findViewById(R.id.rwbh);
        xdmh = findViewById(R.id.xdmh);
        zfje = findViewById(R.id.zfje);
        jszt = findViewById(R.id.jszt);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                //添加ClipData对象到剪切板中
                clipboard.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
            }
        });
        sp_img1 = findViewById(R.id.sp_img1);
        sp_img2 = findViewById(R.id.sp_img2);
        sjzt = findViewById(R.id.sjzt);
        qrtime = findViewById(R.id.qrtime);
        fkfs = findViewById(R.id.fkfs);
        fkzh = findViewById(R.id.fkzh);
        fkje = findViewById(R.id.fkje);
        shzt = findViewById(R.id.shzt);
        tjtime = findViewById(R.id.tjtime);
        pthp = findViewById(R.id.pthp);
        rwzt = findViewById(R.id.rwzt);
        wctime = findViewById(R.id.wctime);
        rwyj = findViewById(R.id.rwyj);
        czrw = findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DouyinMoreQrActivity.this, DyMoreCzrwActivity.class);
                // The redo screen gets the detail's id and is_status along with tasktype.
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                // This screen closes after opening the redo screen, so pressing back does not
                // return to the old detail.
                finish();
            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DouyinMoreQrActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DouyinMoreQrActivity.this, QxrwActivity.class);
                // Cancel passes the id from the launching intent, not the id inside the loaded
                // detail.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the refund to be sent. A successful reply reloads the detail so the
                // button state is refreshed from the new prompt flags.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + s.toString());
                                Gson gson = new Gson();
                                // Local reply object; the field holding the order detail is left
                                // untouched.
                                CfkRes res = gson.fromJson(s, CfkRes.class);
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
    protected void initData() {
        // id and tasktype come from the launching intent and are read again on every reload.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // tasktype is appended straight onto the controller name, so it picks which TaskOrder
        // endpoint returns the detail.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("任务详情---" + s.toString());
                        Gson gson = new Gson();
                        // Stored in the field on success so the click handlers set up in initView
                        // can read ids and order data from it.
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);

                        // This detail call counts success as both is_login and status equal to 0.
                        // The order-number and refund-prompt calls instead need both to be 1. Any
                        // other reply only shows err.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            DouyinMoreQrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());

                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            // expire_time is read as seconds and scaled to milliseconds, with one
                            // tick per second. For example, 7200 gives a 7,200,000 ms timer
                            // counting down from about "2:0:0".
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {

                                /**
                                 * @param millisUntilFinished 离结束时间还有多少毫秒
                                 */
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    djs.setText("提交倒计时 :00:00");
                                }

                            }.start();
                            // Only the first payment image is used, in both the image and text
                            // layouts. An empty list leaves both views unchanged.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }
                            ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                            // Rows are labelled starting from 1, so position 0 shows "附加商品1".
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                                    holder.setText(R.id.fj_zf, "需支付" + taskAppendBean.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + taskAppendBean.getNum() + "件");
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView img = holder.getView(R.id.fj_img);
                                    ImageLoader.with(DouyinMoreQrActivity.this).load(taskAppendBean.getImg()).into(img);

                                }
                            });

                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DouyinMoreQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            // Only "平台返款" shows the fixed platform account label. Other refund
                            // types show the bank name and card number. In both cases the account
                            // stays blank until refund_time is non-empty.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:青禾本金账户");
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
                            // Status "0" and "1" both get the plain review text. A value outside
                            // "0" to "3" leaves pthp unchanged.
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
                            // A non-null commission_time is taken to mean the order has already
                            // been received.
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
                            kf.setText(res.getArr().getInfo().getChat_name());
                            // Redo is enabled only while is_status is "1". Otherwise the icon is
                            // shown in grayscale by setting colour saturation to 0.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix grayMaxtrix = new ColorMatrix();
                                grayMaxtrix.setSaturation(0);
                                ColorMatrixColorFilter mColorFilter = new ColorMatrixColorFilter(grayMaxtrix);
                                czrw.setColorFilter(mColorFilter);

                            }

                            // Appeal stays available only while is_allege is "0", and is grayed
                            // out the same way otherwise.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix grayMaxtrix = new ColorMatrix();
                                grayMaxtrix.setSaturation(0);
                                ColorMatrixColorFilter mColorFilter = new ColorMatrixColorFilter(grayMaxtrix);
                                ssrw.setColorFilter(mColorFilter);
                            }

                            // A refund prompt can only be sent while both prompt flags are "0".
                            // Otherwise the button is disabled and switches to the inactive
                            // background.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            // "1" shows the image section and "2" the text section. Any other
                            // value keeps the current visibility of both.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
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
        // Reloads the detail whenever the user comes back here, so changes made in the review,
        // appeal, cancel or chat screens show up.
        initData();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
