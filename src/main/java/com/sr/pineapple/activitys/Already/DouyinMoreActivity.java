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
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 抖音多商品
 */
public class DouyinMoreActivity extends CommonActivity {
    private ImageView czrw;
    private ImageView qxrw;
    private ImageView ssrw;
    private TextView zt;
    private TextView djs;
    private TextView sjid;
    private TextView fkzt;
    private TextView tbddbh;
    private TextView tbddbh_wenzi;
    private TextView jszt;
    private TextView sjzt;
    private TextView fkfs;
    private TextView shzt;
    private TextView fkzh;
    private TextView rwzt;
    private TextView gjclj;
    private TextView dnsp1lj;
    private TextView dnsp2lj;
    private TextView sp1lj;
    private TextView sp2lj;
    private TextView zf;
    private TextView rwbh;
    private TextView jstime;
    private TextView zfje;
    private TextView qrtime;
    private TextView fkje;
    private TextView tjtime;
    private TextView pthp;
    private TextView wctime;
    private TextView rwyj;
    private TextView gm;
    private TextView yq;
    private TextView xdmh;
    private TextView xg;
    private TextView xg_wenzi;
    private TextView cfk;
    private TextView mbda;
    private TextView haop;
    private TextView kf;
    private ImageView img;
    private ImageView fk_img;
    private ImageView fk_img_wenzi;
    private TextView copy;

    private ImageView hb1;
    private ImageView hb2;
    private ImageView ll1;
    private ImageView ll2;
    private TextView tjsj;
    private TextView tjsj_wenzi;
    private ImageView ll3;
    private ImageView ll4;
    /**
     * Task id from the launching intent. Sent as "id" on every request here.
     */
    private String id;
    /**
     * Last detail response from initData. The click handlers read ids from it, so they depend on
     * at least one successful load.
     */
    private RwxqRes res;
    private LinearLayout lxdj;
    private String tasktype;
    private ImageView sp_img1;
    private ImageView sp_img2;
    private LinearLayout ll_img;
    private LinearLayout ll_wenzi;
    private TextView ptdd;
    private WrapContentListView listView;
    private CountDownTimer timer;

    /**
     * Splits a millisecond span into hours, minutes and seconds; whole days are added back as
     * hours and fields are not zero-padded. For example, 90061000 ms is 1 day, 1 h, 1 min and 1 s,
     * and gives "25:1:1".
     */
    public String formatTime(long time) {
        //天数
        long day = time / (24 * 60 * 60 * 1000);
        //小时
        long hour = (time - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        //分钟
        long min = ((time - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
        //秒
        long s = (((time - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * (60 * 1000)) / 1000;
        // 3725000 ms gives "1:2:5", not "01:02:05".
        return (day * 24 + hour) + ":" + min + ":" + s;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.douyin_title;
    }

    @Override
    protected void initView() {
        ptdd = findViewById(R.id.ptdd);
        listView = findViewById(R.id.listView);
        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(DouyinMoreActivity.this, ChatActivity.class);
                // user_id and merchant_id come from the latest loaded detail.
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        tjsj_wenzi = findViewById(R.id.tjsj_wenzi);
        hb1 = findViewById(R.id.hb1);
        hb2 = findViewById(R.id.hb2);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        tjsj = findViewById(R.id.tjsj);
        fkzt = findViewById(R.id.fkzt);
        haop = findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // The confirm button opens the review screen. Cancel does nothing.
                new MessageDialog.Builder(DouyinMoreActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(DouyinMoreActivity.this, Pj1Activity.class);
                                // The review screen gets the id from the response, not the intent
                                // extra.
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
        xg = findViewById(R.id.xg);
        // Both order-number buttons open the same dialog and post the same request. Each button
        // belongs to one of the two layouts chosen by remain_limit_type.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(DouyinMoreActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // store_sn is sent exactly as typed, including an empty string.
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
                                                // This local res hides the field res. The loaded
                                                // detail is replaced only by the initData call
                                                // below.
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                // Success needs both is_login and status to be 1.
                                                // The server message is shown either way.
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    // Reload so the new order number appears in tbddbh
                                                    // and tbddbh_wenzi.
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
        xg_wenzi = findViewById(R.id.xg_wenzi);
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(DouyinMoreActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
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
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        tbddbh = findViewById(R.id.tbddbh);
        tbddbh_wenzi = findViewById(R.id.tbddbh_wenzi);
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
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(DouyinMoreActivity.this, DyMoreCzrwActivity.class);
                // Passes is_status so the operation screen knows the current step.
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(DouyinMoreActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DouyinMoreActivity.this, QxrwActivity.class);
                // Cancellation uses the intent id, while the other buttons use the id from the
                // response.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server to prompt the refund. On success, the reload updates the prompt
                // flags that control this button.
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
                                CfkRes res = new Gson().fromJson(s, CfkRes.class);
                                // Success needs both is_login and status to be 1. The server
                                // message is shown either way.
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
        Intent intent = getIntent();
        // A missing extra leaves id null, and it is still sent as a parameter.
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        //抖音多商品详情
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("抖音多商品任务详情---" + s.toString());
                        Gson gson = new Gson();
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // The detail is drawn only when both is_login and status are 0, unlike the
                        // other calls here, which need both to be 1. Any other pair shows err and
                        // leaves the previous views unchanged.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            DouyinMoreActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());//任务状态
                            // Expire_time is multiplied by 1000, so it is read as seconds
                            // remaining. The timer ticks once per second. Each successful load
                            // replaces the previous timer.
                            if (timer != null) {
                                timer.cancel();
                            }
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
                            // One row per appended product. Its label is numbered from 1, so
                            // position 0 shows as 附加商品1.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.fj_zf,"需支付"+item.getPrice()+"元");
                                    holder.setText(R.id.fj_gm,"需购买"+item.getNum()+"件");
                                    // getPosition is zero-based, hence the +1.
                                    holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                                    ImageView fj_img = holder.getView(R.id.fj_img);
                                    ImageLoader.with(DouyinMoreActivity.this).load(item.getImg()).into(fj_img);
                                }
                            });
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());//商家ID
                            ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            // Only the first payment screenshot is shown, and it goes into both
                            // the image layout and the text layout. An empty list leaves both
                            // views as they were.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                //付款截图
                                ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);

                            }
                            ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(DouyinMoreActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());//付款状态
                            // A completed payment hides the countdown. The timer keeps running but
                            // is no longer visible.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());//商家状态
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");//需支付
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");//需购买
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());//要求
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());//接手状态
                            // The same order number fills both the image and the text layouts,
                            // because only one of them is visible.
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());//淘宝单订单号
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());//淘宝单订单号
                            // The same pay time fills both layouts.
                            tjsj.setText(res.getArr().getInfo().getPay_time());//提交时间
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());//提交时间
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            // For platform refunds, a fixed account label is shown. For any other
                            // refund type, the bank and card come from the response. In both cases
                            // the account stays blank until refund_time is non-empty.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:样例本金账户");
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
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());//评价状态
                            tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());//评价时间
                            // Appraise status "0" and "1" both mean ordinary praise, "2" text
                            // praise and "3" picture-and-text praise. Any other value leaves pthp
                            // with its previous text.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");//普通好评
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());//任务状态
                            // The label is set without a value.
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            gjclj.setText(res.getArr().getInfo().getKeywords());//关键词连接
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());//商品1连接
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());//含有关键词答案
                            // Only is_status "1" allows the task-operation button. Otherwise it is
                            // disabled and greyed by zero saturation, which re-enabling clears.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                // Saturation 0 turns the icon grey to mark it as disabled.
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                czrw.setColorFilter(filter);
                            }
                            // An appeal can be started only while is_allege is "0".
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                ssrw.setColorFilter(filter);
                            }
                            // The refund reminder is enabled only when both prompt flags are "0".
                            // Otherwise the click is blocked and the button gets the inactive
                            // background.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                // text_bk marks the active state and text_bk_nor the inactive one.
                                // The same pair is used for haop.
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            // Type "1" shows the image block and "2" shows the text block. Any
                            // other value leaves both visibilities unchanged.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                //图片
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                //文字
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }
                            // The "confirm received and praise" button is live only when is_status
                            // is "6".
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                        } else {
                            // err from the detail response is shown as is.
                            ToastUtils.show(res.getErr());
                        }

                    }
                });
    }

    /**
     * Refetches whenever the activity comes back into view, e.g. after the review, operation or
     * appeal screens. The new status and buttons then match the server.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // initData reads the id and tasktype extras again, so they must stay on the launching
        // intent.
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
