/*
 * Shows the detail screen of one task order and lets the user act on it. initData reads the order
 * id and task type from the launching Intent, posts them to the server's info action, and on a
 * successful reply stores the parsed BqdRwxqRes in res, fills every view, restarts the countdown
 * and sets which action buttons are enabled. The click handlers wired in initView read that shared
 * res field (most of them do nothing while it is still null) or the id field. Some start other
 * screens; the order-number edit and refund prompt post to the server and call initData again to
 * reload. onRestart also reloads, and onDestroy stops the countdown.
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
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.InputDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.BqdRwxqRes;
import com.sr.pineapple.bean.renwu.CfkRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class NextDayQrActivity extends CommonActivity {
    /**
     * The last successfully loaded order detail, or null until the first load succeeds; every
     * click handler that reads order data from it checks for null first.
     */
    private BqdRwxqRes res;
    /**
     * Order id taken from the Intent extra "id" on each initData call, and sent as the "id"
     * parameter of every request on this screen.
     */
    private String id;
    /**
     * Task type taken from the Intent extra "tasktype"; initData appends it to the controller name
     * of the info request, and it is passed on to the receipt and resubmit screens.
     */
    private String tasktype;
    private TextView zt;
    private TextView djs;
    private TextView sjid;
    private ImageView img;
    private ImageView scj1;
    private TextView zf;
    private TextView yq;
    private TextView gm;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private TextView jszt;
    private TextView copy;
    private TextView sjzt;
    private TextView qrtime;

    private TextView fkfs;
    private TextView fkzh;
    private TextView fkje;
    private TextView shzt;
    private TextView tjtime;
    private TextView pthp;
    private TextView rwzt;
    private TextView wctime;
    private TextView rwyj;
    private ImageView czrw;
    private ImageView fk_img;
    private ImageView bfk_img;
    private ImageView gouwuche1;
    private ImageView llzj1;
    private TextView sp1lj;
    private WrapContentListView listView;
    private TextView gjclj;
    private ImageView sp_img1;
    private TextView sp2lj;
    private ImageView sp_img2;
    private TextView dnsp1lj;
    private TextView dnsp2lj;
    private TextView mbda;
    private TextView kf;
    private ImageView bfk_img_wenzi;
    private ImageView fk_img_wenzi;
    private ImageView hb1;
    private ImageView hb2;
    private ImageView ll1;
    private ImageView ll2;
    private ImageView ll3;
    private ImageView ll4;
    private ImageView ssrw;
    private ImageView qxrw;
    private ImageView gouwuche2;
    private ImageView llzj2;
    private ImageView scj2;
    private TextView cfk;
    private TextView fkzt;
    private TextView jpxx;
    private TextView ptdd;
    private TextView tbddbh_wenzi;
    private TextView tjsj;
    private TextView tjsj_wenzi;
    private TextView xg_wenzi;
    private LinearLayout lxdj;
    private TextView haop;
    private LinearLayout ll_img;
    private LinearLayout ll_wenzi;
    private TextView tbddbh;
    private TextView xg;
    /**
     * The submit countdown that writes into djs; initData replaces it on every successful load and
     * onDestroy cancels it.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_next_day_qr;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * Splits a millisecond count into hours (whole days included), minutes and seconds, with no zero
     * padding. For example, 3,725,000 ms gives 0 days, 1 hour, 2 minutes and 5 seconds, so it
     * returns "1:2:5".
     */
    public String formatTime(long ms) {

        long day = ms / (1000 * 60 * 60 * 24);//天
        long hour = (ms - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        return (day * 24 + hour) + ":" + minute + ":" + second;

    }

    @Override
    protected void initView() {
        fkzt = (TextView) findViewById(R.id.fkzt);
        jpxx = (TextView) findViewById(R.id.jpxx);
        llzj1 = (ImageView) findViewById(R.id.llzj1);
        scj1 = (ImageView) findViewById(R.id.scj1);
        gouwuche1 = (ImageView) findViewById(R.id.gouwuche1);
        llzj2 = (ImageView) findViewById(R.id.llzj2);
        scj2 = (ImageView) findViewById(R.id.scj2);
        gouwuche2 = (ImageView) findViewById(R.id.gouwuche2);
        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);
        ptdd = (TextView) findViewById(R.id.ptdd);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        listView = (WrapContentListView) findViewById(R.id.listView);
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        // Opens the chat screen between this user and the order's merchant, using the user_id and
        // merchant_id of the loaded detail.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first successful load res is null, so a tap does nothing rather than
                // reading the detail.
                if (res == null) return;
                Intent intent = new Intent(NextDayQrActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg = findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for a new order number in a dialog that opens empty. On confirm, the typed
                // text is sent as store_sn together with this order's id to the SaveAlipaySn
                // action.
                new InputDialog.Builder(NextDayQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + "&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(NextDayQrActivity.this) {
                                            @Override
                                            public void onSuccess(String body, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                // This local res is the edit reply and shadows the
                                                // field, so the loaded detail is untouched until
                                                // initData replaces it.
                                                XgtbhRes res = new Gson().fromJson(body, XgtbhRes.class);
                                                // The edit counts as accepted only when both
                                                // is_login and status are 1. The server's err text
                                                // is toasted in either case, and only on success is
                                                // the detail reloaded, so the new number shows up.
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
        tbddbh = (TextView) findViewById(R.id.tbddbh);
        tbddbh_wenzi = (TextView) findViewById(R.id.tbddbh_wenzi);
        tjsj = (TextView) findViewById(R.id.tjsj);
        tjsj_wenzi = (TextView) findViewById(R.id.tjsj_wenzi);
        xg_wenzi = findViewById(R.id.xg_wenzi);
        // Same dialog, request and reply handling as the xg button, bound to the second copy of
        // the order-number row.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(NextDayQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + "&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(NextDayQrActivity.this) {
                                            @Override
                                            public void onSuccess(String body, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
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
                        })
                        .show();
            }
        });
        haop = (TextView) findViewById(R.id.haop);
        // Confirms receipt of the parcel. The dialog asks whether delivery is signed for;
        // confirming opens Pj1Activity with the loaded order id and the task type, and cancelling
        // does nothing. The button's label and enabled state are set in initData from
        // commission_time.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                new MessageDialog.Builder(NextDayQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent=new Intent(NextDayQrActivity.this,Pj1Activity.class);
                                intent.putExtra("id",res.getArr().getInfo().getId());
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
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_wenzi = (LinearLayout) findViewById(R.id.ll_wenzi);
        gjclj = (TextView) findViewById(R.id.gjclj);
        sp1lj = (TextView) findViewById(R.id.sp1lj);
        sp2lj = (TextView) findViewById(R.id.sp2lj);
        dnsp1lj = (TextView) findViewById(R.id.dnsp1lj);
        dnsp2lj = (TextView) findViewById(R.id.dnsp2lj);
        mbda = (TextView) findViewById(R.id.mbda);
        kf = (TextView) findViewById(R.id.kf);
        fk_img = (ImageView) findViewById(R.id.fk_img);
        bfk_img = (ImageView) findViewById(R.id.bfk_img);
        bfk_img_wenzi = (ImageView) findViewById(R.id.bfk_img_wenzi);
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
        copy = findViewById(R.id.copy);
        // Copies the loaded order_sn to the clipboard as plain text and toasts a confirmation.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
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
        // Opens the resubmit screen with the order id, its is_status and the task type, then
        // finishes this screen so it is not left underneath. initData enables this button only for
        // is_status "1" or "3".
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(NextDayQrActivity.this, NextDayCzrwSubmitActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype",tasktype);
                startActivity(intent);
                finish();
            }
        });
        ssrw = (ImageView) findViewById(R.id.ssrw);
        // Opens the complaint screen for this order. initData enables it only while is_allege is
        // "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(NextDayQrActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);
        // Unlike the other handlers, this one uses the id field instead of res, so it does not
        // wait for the detail to load.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayQrActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = (TextView) findViewById(R.id.cfk);
        // Asks the server to prompt a refund (PromptReturnChat). Success needs is_login and status
        // both 1 and triggers a reload. Either way the reply's err text is toasted. initData
        // enables the button only while both prompt_return_type fields are "0".
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + "&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(NextDayQrActivity.this) {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                // Local reply object that shadows the res field; the loaded detail
                                // changes only through the reload.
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

    @Override
    protected void initData() {
        // The id and task type are read again on every call, so reloads from onRestart and from
        // the edit handlers always query the same order this screen was opened with.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // The task type is concatenated directly after "TaskOrder", so it chooses which controller
        // answers the info action.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info").params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LUtil.e("任务详情---" + response.toString());
                        Gson gson = new Gson();
                        // Only a successful reply replaces the field that the click handlers
                        // read, so they act on the most recent loaded detail.
                        final BqdRwxqRes res = gson.fromJson(body, BqdRwxqRes.class);
                        // For this endpoint the code treats is_login 0 together with status 0 as
                        // the successful case; any other pair goes to the toast at the end.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            NextDayQrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // The countdown view is hidden when the payment text reads 已完成. No
                            // branch here makes it visible again, so it stays hidden for the rest
                            // of this screen's life even after reloads.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            // Cancelling the previous timer before creating a new one keeps
                            // reloads from leaving two timers writing into djs at once.
                            if (timer != null) timer.cancel();
                            // expire_time is treated as seconds and multiplied by 1000 to give
                            // milliseconds, with a tick every second. For example, expire_time
                            // 3725 makes the first tick show about "提交倒计时: 1:2:5".
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }
                                public void onFinish() {
                                    // When the countdown ends the text is replaced with a fixed
                                    // zero display instead of a formatTime result.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            // Only the first payment screenshot is shown, in both the image and
                            // text layouts. With an empty list the two views keep whatever they
                            // showed before.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getTag_next_place()).into(bfk_img);
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getTag_next_place()).into(bfk_img_wenzi);
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                            // The adapter is rebuilt on every load from task_append, with one row
                            // per additional product, inflated from item_duosp_fjsp.
                            listView.setAdapter(new CommonAdapter<BqdRwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder helper, BqdRwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    helper.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                    helper.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    helper.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // Rows are numbered from 1 using the holder's position, so the
                                    // first additional product is labelled 附加商品1.
                                    helper.setText(R.id.fjsp_mc, "附加商品" + (helper.getPosition() + 1));
                                    ImageView imageView = helper.getView(R.id.fj_img);
                                    ImageLoader.with(NextDayQrActivity.this).load(item.getImg()).into(imageView);
                                    // Each row's copy button puts that row's own keywords on the
                                    // clipboard, because the listener captures the row item.
                                    helper.<TextView>getView(R.id.copy_guanjianci).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData mClipData = ClipData.newPlainText("Label", item.getKeywords());
                                            mClipboardManager.setPrimaryClip(mClipData);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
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
                            // For the platform refund type the account line shows a fixed account
                            // label; otherwise the method shows refund_bank and the account shows
                            // refund_card. In both cases the account is filled in only when
                            // refund_time is non-empty, and otherwise it is left as a bare label.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:星河本金账户");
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
                            // The review-task description depends on appraise_type_status. "0" or
                            // "1" is an ordinary five-star review, "2" uses the merchant's text,
                            // and "3" uses the merchant's text and pictures. Any other value
                            // leaves the previous text in place.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            jpxx.setText(res.getArr().getInfo().getTask_tag_text());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:" + res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            // A non-null commission_time marks the goods as received and disables
                            // the button. The enabled state is then recomputed below.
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
                            kf.setText((res.getArr().getInfo().getChat_name()));
                            // The resubmit button is active only while is_status is "1" or "3";
                            // otherwise it is disabled and drawn in grayscale.
                            if (res.getArr().getInfo().getIs_status().equals("1") || res.getArr().getInfo().getIs_status().equals("3")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                // disabled buttons are shown in grayscale
                                czrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(grayColorFilter);
                            }
                            // Complaint is allowed only while is_allege is "0"; otherwise the
                            // button is disabled and greyed with a zero-saturation color matrix.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(grayColorFilter);
                            }
                            // The refund prompt is available only when both prompt_return_type
                            // fields are "0". The background switches between text_bk and
                            // text_bk_nor to match the enabled state.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            // remain_limit_type "1" shows the image layout and "2" shows the text
                            // layout. Any other value leaves both visibilities as they were.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }
                            // Each browse, favorite and cart screenshot is loaded only when its
                            // URL is non-empty; otherwise the view keeps its earlier image.
                            if(!res.getArr().getInfo().getTag_footprint1().isEmpty()){
                                ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getTag_footprint1()).into(llzj1);
                            }
                            if(!res.getArr().getInfo().getTag_collect1().isEmpty()){
                                ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getTag_collect1()).into(scj1);
                            }
                            if(!res.getArr().getInfo().getTag_car1().isEmpty()){
                                ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getTag_car1()).into(gouwuche1);
                            }
                            if(!res.getArr().getInfo().getTag_footprint2().isEmpty()){
                                ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getTag_footprint2()).into(llzj2);
                            }
                            if(!res.getArr().getInfo().getTag_collect2().isEmpty()){
                                ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getTag_collect2()).into(scj2);
                            }
                            if(!res.getArr().getInfo().getTag_car2().isEmpty()){
                                ImageLoader.with(NextDayQrActivity.this).load(res.getArr().getInfo().getTag_car2()).into(gouwuche2);
                            }
                        } else {
                            // On a failed load the err text is toasted, and both res and the views
                            // keep their previous values.
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }

    /**
     * Returning to this screen, for example from the chat, complaint or receipt screens, reloads
     * the detail so status changes made there are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down so that no further ticks write into
        // its views.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
