/*
 * Shows the details of one accepted task order that is loaded from the server, and offers the
 * actions a user can take on it. initView finds the views and attaches the click handlers.
 * initData reads id and tasktype from the launching Intent, posts the info request and, on
 * success, stores the parsed reply in the res field, fills every view and restarts the countdown.
 * Most handlers read res when clicked and return early while it is null. The edit, cancel and
 * reminder actions use the id field instead, so they need initData to have run. The screen reloads
 * on onRestart and after a successful order-number edit or reminder, and onDestroy stops the
 * timer.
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
 * Most fields hold views that initView fills once. The only state that changes between loads is
 * id, tasktype, res and timer.
 */
public class DouyinLiveQrActivity extends CommonActivity {
    private ImageView fk_img;
    private ImageView hb1;
    private ImageView hb2;
    private ImageView img, img_ss;
    private ImageView czrw, qxrw, ssrw;
    private ImageView ll1;
    private ImageView ll2;
    private ImageView ll3;
    private ImageView ll4;
    private TextView djs, gjclj, sp1lj, sp2lj, dnsp1lj, dnsp2lj, mbda, jszt, kf, jstime, rwbh, xdmh, zfje, sjzt, qrtime, rwzt;
    private TextView shzt, wctime, rwyj, fkfs, fkzh, fkje, tjtime, pthp, sjid, zt, ptdd, zf, gm, yq, haop, copy, xg, cfk;
    private WrapContentListView listView;
    private LinearLayout ll_img, ll_wenzi, lxdj;
    /**
     * Both are read from the Intent extras on every initData call. tasktype is inserted into the
     * info URL's controller name and passed on to the review and reset screens.
     */
    private String id, tasktype;
    /**
     * The last reply accepted by initData (login 0 and status 0). It stays null until the first
     * such reply and keeps its old value when a later load fails.
     */
    private RwxqRes res;
    /**
     * At most one countdown runs at a time. initData cancels the previous one before it starts a
     * new one, and onDestroy cancels the last one.
     */
    private CountDownTimer timer;
    private ImageView fk_img_wenzi;
    private ImageView sp_img1;
    private ImageView sp_img2;

    // Formats the remaining time as hour:minute:second (whole days counted as hours)
    public String formatTime(long ms) {
        // These are unit sizes in milliseconds. The largest, dd, is 86400000, which fits in an
        // int. The divisions below are done in long because ms is long.
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Each unit is taken from what is left after the larger ones. Example: 90061000 ms is 1
        // day, 1 h, 1 min and 1 s, and returns "25:1:1". Parts are not zero padded, so 65000 ms
        // gives "0:1:5".
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        // Whole days are folded into the hour field, so the hour part can be 24 or more while
        // minutes and seconds stay below 60.
        return (day * 24 + hour) + ":" + minute + ":" + second;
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
        // Opens the chat screen between the current user and the order's merchant, using both ids
        // from the loaded info.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DouyinLiveQrActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg = findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens empty. On confirm, the typed text is sent unchanged as store_sn
                // for the order in the id field. Cancel does nothing.
                new InputDialog.Builder(DouyinLiveQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                PostRequest request = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("修改淘宝订单号----" + s.toString());
                                        Gson gson = new Gson();
                                        // This local res hides the field, so the edit reply never
                                        // replaces the stored task details. Instead, a successful
                                        // edit calls initData to fetch them again.
                                        XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                        // Success here means is_login 1 and status 1. Either way,
                                        // the server's err text is shown.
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
                // Asks the user to confirm that the parcel was signed for. Only "已签收" (signed)
                // opens the review screen with the order id and tasktype. "未签收" (not signed) just
                // closes the dialog.
                new MessageDialog.Builder(DouyinLiveQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(DouyinLiveQrActivity.this, Pj1Activity.class);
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
        sp1lj = findViewById(R.id.sp1lj);//竞品1链接
        sp2lj = findViewById(R.id.sp2lj);//竞品2链接
        dnsp1lj = findViewById(R.id.dnsp1lj);//店内商品1链接
        dnsp2lj = findViewById(R.id.dnsp2lj);//店内商品2链接
        mbda = findViewById(R.id.mbda);//目标答案
        kf = findViewById(R.id.kf);//客服名称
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
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the order's order_sn on the clipboard as plain text, replacing whatever was
                // there before.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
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
                // Passes the order id, its is_status and tasktype to the reset screen. The
                // finish() call then takes this screen off the back stack, so going back from
                // there does not return here.
                Intent intent = new Intent(DouyinLiveQrActivity.this, CzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                finish();
            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Opens the appeal screen for the loaded order. The button is only enabled when
                // is_allege is "0" (see below).
                Intent intent = new Intent(DouyinLiveQrActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id from the Intent rather than res, so it works before any successful
                // load but gives a null id if initData has not run yet.
                Intent intent = new Intent(DouyinLiveQrActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the refund reminder for the order in the id field. It uses the same fixed
                // parameters as the other requests, without store_sn.
                PostRequest request = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("催返款---" + s.toString());
                        Gson gson = new Gson();
                        CfkRes res = gson.fromJson(s, CfkRes.class);
                        // Same success rule as the order-number edit. A successful reminder
                        // reloads the page, which normally disables cfk again through the
                        // prompt_return fields.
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
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // tasktype is concatenated straight into the controller name. A missing extra is null,
        // which Java string concatenation turns into the text "null".
        PostRequest request = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("任务详情---" + s.toString());
                Gson gson = new Gson();
                final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                // The info reply counts as successful when both is_login and status are 0, the
                // opposite values from the edit and reminder replies. Only then is the field
                // updated and the views refilled.
                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                    DouyinLiveQrActivity.this.res = res;
                    zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                    // The countdown view is hidden once the pay-type text reads "已完成" (completed).
                    // The timer below is still created and keeps updating the hidden view.
                    if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                        djs.setVisibility(View.GONE);
                    }
                    // expire_time is in seconds; times 1000 gives milliseconds, with one tick per
                    // second. Example: 3725 s first shows "1:2:5". Every load starts another
                    // timer and cancels the previous one.
                    if (timer != null) {
                        timer.cancel();
                    }
                    // The countdown length is the server's expire_time times 1000, and it ticks
                    // once per second.
                    timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // Shown once the countdown reaches zero, replacing the last formatted
                            // value.
                            djs.setText("提交倒计时 :00:00");
                        }
                    }.start();
                    // Only the first payment screenshot is used. It goes into both the image-mode
                    // and text-mode views, because just one of their sections is made visible
                    // further down.
                    if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                        ImageLoader.with(DouyinLiveQrActivity.this)
                                .load(res.getArr().getInfo().getPay_img().get(0))
                                .into(fk_img);
                        ImageLoader.with(DouyinLiveQrActivity.this)
                                .load(res.getArr().getInfo().getPay_img().get(0))
                                .into(fk_img_wenzi);
                    }

                    ImageLoader.with(DouyinLiveQrActivity.this)
                            .load(res.getArr().getInfo().getShop_img_1())
                            .into(hb1);
                    ImageLoader.with(DouyinLiveQrActivity.this)
                            .load(res.getArr().getInfo().getShop_img_2())
                            .into(hb2);
                    ImageLoader.with(DouyinLiveQrActivity.this)
                            .load(res.getArr().getInfo().getStore_goods_img1())
                            .into(ll1);
                    ImageLoader.with(DouyinLiveQrActivity.this)
                            .load(res.getArr().getInfo().getStore_goods_img2())
                            .into(ll2);
                    ImageLoader.with(DouyinLiveQrActivity.this)
                            .load(res.getArr().getInfo().getCompare_img_1())
                            .into(ll3);
                    ImageLoader.with(DouyinLiveQrActivity.this)
                            .load(res.getArr().getInfo().getCompare_img_2())
                            .into(ll4);
                    // 附加商品
                    CommonAdapter commonAdapter = new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),
                            res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                        @Override
                        public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                            holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                            holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                            // ViewHolder positions start at 0, so the first extra item is labelled
                            // "附加商品1" (extra item 1), the second "附加商品2", and so on.
                            holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                            ImageView fj_img = holder.getView(R.id.fj_img);
                            ImageLoader.with(DouyinLiveQrActivity.this)
                                    .load(item.getImg())
                                    .into(fj_img);
                        }
                    };
                    listView.setAdapter(commonAdapter);
                    ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                    sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());


                    ImageLoader.with(DouyinLiveQrActivity.this)
                            .load(res.getArr().getInfo().getShop_cover())
                            .into(img);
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
                    // A platform refund shows a fixed account label. Any other refund type shows
                    // the bank name and card number from the reply. In both cases the account is
                    // written only when refund_time is non-empty. Otherwise the label is left
                    // bare.
                    if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                        fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                        if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                            fkzh.setText("返款账号:" + "青禾本金账户");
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
                    // Status "0" or "1" gives the plain five-star text, "2" the set-wording text
                    // and "3" the set-pictures text. Any other value leaves whatever text pthp
                    // already had.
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
                    // A non-null commission_time marks goods as received ("已收货"). A null one
                    // offers "确认收货" (confirm receipt).
                    if (res.getArr().getInfo().getCommission_time() != null) {
                        haop.setText("已收货");
                        haop.setEnabled(false);
                    } else {
                        haop.setText("确认收货");
                        haop.setEnabled(true);
                    }
                    // Both branches set the same state. The enabled flag set here replaces the one
                    // above and uses TextUtils.isEmpty. For example, commission_time "" keeps the
                    // label "已收货" but leaves the button enabled.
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
                    // Reset is allowed only while is_status is "1". A saturation-0 ColorMatrix
                    // greys the icon otherwise. clearColorFilter undoes the grey if a later load
                    // allows it again.
                    if (res.getArr().getInfo().getIs_status().equals("1")) {
                        czrw.setEnabled(true);
                        czrw.clearColorFilter();
                    } else {
                        czrw.setEnabled(false);
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                        czrw.setColorFilter(grayColorFilter);
                    }
                    // Appeal is allowed only when is_allege is "0", and is greyed the same way
                    // otherwise.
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
                    //0：未催促
                    if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                        cfk.setBackgroundResource(R.drawable.text_bk);
                        cfk.setEnabled(true);
                    } else {
                        cfk.setEnabled(false);
                        cfk.setBackgroundResource(R.drawable.text_bk_nor);
                    }
                    // "1" shows the image section and "2" the text section. Any other value leaves
                    // both visibilities as the layout or an earlier load set them.
                    if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                        ll_img.setVisibility(View.VISIBLE);
                        ll_wenzi.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                        ll_img.setVisibility(View.GONE);
                        ll_wenzi.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A failed load only shows the server's message. res and all views keep their
                    // previous contents.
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
    protected void onDestroy() {
        // The timer is cancelled before the activity is torn down, so onTick does not keep writing
        // to the views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // The layout that all the findViewById calls in initView rely on.
        return R.layout.activity_douyin_qr;
    }

    @Override
    protected int getTitleBarId() {
        // The id of the title bar view inside that layout.
        return R.id.benjin_title;
    }
}
