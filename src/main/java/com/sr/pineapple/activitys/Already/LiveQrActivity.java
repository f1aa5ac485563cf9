/*
 * Shows the detail screen of one accepted task order and lets the user act on it. initData reads
 * the order id and task type from the launching intent and posts them to the info endpoint. On a
 * reply whose is_login and status are both 0, it stores the parsed LiveRes in the res field and
 * fills every view, the extra-goods list and the countdown from it. Most click handlers set up in
 * initView read that shared res field and return early until the first reply has arrived.
 * Successful order-number edits and refund prompts call initData again, as does onRestart, so the
 * screen is rebuilt from a fresh reply each time.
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
import com.sr.pineapple.bean.renwu.LiveRes;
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
 * Supplies CommonActivity with its layout and title bar ids, wires up views and listeners in
 * initView, and loads the order in initData; the timer is released in onDestroy.
 */
public class LiveQrActivity extends CommonActivity {

    private TextView zt;
    private TextView djs;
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
    private TextView copy;
    private TextView tbddbh;
    private ImageView sp_img2;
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
    private ImageView ssrw;
    private ImageView qxrw;
    private TextView cfk;

    /**
     * Order id taken from the intent extra "id" in initData; it is sent as the id parameter of
     * every request here and passed straight to QxrwActivity.
     */
    private String id;
    /**
     * Appended verbatim to the controller name of the info URL, so a value such as "2" gives
     * "TaskOrder2", an empty string gives plain "TaskOrder", and null gives "TaskOrdernull" by
     * Java string concatenation.
     */
    private String tasktype;
    /**
     * Last successful info reply, or null before the first one arrives; handlers that read order
     * details from it check for null first.
     */
    private LiveRes res;
    /**
     * At most one countdown is kept: initData cancels the previous timer before creating a new
     * one, and onDestroy cancels the current one.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_qr;
    }

    /**
     * Splits a millisecond count into whole days, hours, minutes and seconds, then folds days back
     * into hours; e.g. 90,061,000 ms gives d=1, h=1, m=1, s=1 and returns "25:1:1", with no zero
     * padding and any sub-second remainder dropped.
     */
    public String formatTime(long ms) {

        long _minute = 1000 * 60;// 1分钟
        long _hour = _minute * 60;// 1小时
        long _day = _hour * 24;// 1天

        // Each step subtracts the larger units already counted before dividing, and integer
        // division truncates toward zero.
        long d = ms / _day;
        long h = (ms - d * _day) / _hour;
        long m = (ms - d * _day - h * _hour) / _minute;
        long s = (ms - d * _day - h * _hour - m * _minute) / 1000;

        return (d * 24 + h) + ":" + m + ":" + s;
    }








    @Override
    protected int getTitleBarId() {
        // Title bar view id handed to CommonActivity.
        return R.id.live_title;
    }

    /**
     * Text views for the keyword, comparison-goods and in-shop goods strings and the shop's
     * answer, all filled from the info reply.
     */
    private TextView
            ptdd, gjclj, sp1lj, sp2lj, dnsp1lj, dnsp2lj, mbda, kf;

    /**
     * Lists the task_append entries of the reply through the adapter built in initData.
     */
    private WrapContentListView listView;

    private ImageView fk_img_wenzi;
    /**
     * ll_img and ll_wenzi are two alternative layouts; initData shows one and hides the other
     * according to remain_limit_type.
     */
    private LinearLayout lxdj, ll_img, ll_wenzi;
    private TextView haop, xg, xg_wenzi;
    private TextView tbddbh_wenzi, tjsj_wenzi;
    /**
     * Image views for the shop images, in-shop goods images and comparison images loaded from the
     * reply.
     */
    private ImageView
            hb1, hb2, ll1, ll2, ll3, ll4;


    private TextView tjsj, fkzt;
    private ImageView fk_img, sp_img1, img_ss;

    @Override
    protected void initView() {
        ptdd = findViewById(R.id.ptdd);

        listView = findViewById(R.id.listView);

        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);

        lxdj = findViewById(R.id.lxdj);
        // Opens the chat screen between the current user and the order's merchant.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(LiveQrActivity.this, ChatActivity.class);
                // Reads the res field, which is set only after the info request in initData
                // returns.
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
        // Asks for confirmation that the parcel was signed for; confirming opens Pj1Activity with
        // the order id from the reply and the current tasktype, while cancelling does nothing.
        // initData decides whether this button is enabled.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                new MessageDialog.Builder(LiveQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收").setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(LiveQrActivity.this, Pj1Activity.class);
                                intent.putExtra("id", res.getArr().getInfo().getId());
                                intent.putExtra("tasktype", tasktype);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        });

        ll_img = findViewById(R.id.ll_img);
        ll_wenzi = findViewById(R.id.ll_wenzi);
        xg = findViewById(R.id.xg);
        // Opens an input dialog with empty content and posts the entered text as store_sn to the
        // SaveAlipaySn endpoint for this order id. Unlike the info reply, this reply counts as
        // success only when is_login and status are both 1.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(LiveQrActivity.this)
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
                                        .execute(new DialogCallback(LiveQrActivity.this) {

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                // This local res shadows the field, so the field
                                                // keeps the old order data until the initData call
                                                // below replaces it.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login() == 1) {
                                                    if (res.getStatus() == 1) {
                                                        ToastUtils.show(res.getErr());
                                                        // Reloads the whole screen so the edited order
                                                        // number is shown from the server's data.
                                                        initData();
                                                    } else {
                                                        ToastUtils.show(res.getErr());
                                                    }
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
        // Same order-number edit as xg, bound to the text-layout variant that is shown when
        // remain_limit_type is "2".
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(LiveQrActivity.this)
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
                                        .execute(new DialogCallback(LiveQrActivity.this) {

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                final XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login() == 1) {
                                                    if (res.getStatus() == 1) {
                                                        ToastUtils.show(res.getErr());
                                                        initData();
                                                    } else {
                                                        ToastUtils.show(res.getErr());
                                                    }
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

        // Copies the order_sn of the last reply, the same value shown as the task number, to the
        // clipboard.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cmb.setPrimaryClip(clip);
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
        // Opens LiveCzrwActivity with the order id, its is_status and the tasktype, then finishes
        // this screen so it is not on the back stack; initData enables this button only when
        // is_status is "1".
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(LiveQrActivity.this, LiveCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                finish();
            }
        });
        ssrw = findViewById(R.id.ssrw);
        // Opens SsrwActivity for this order; initData enables it only when is_allege is "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(LiveQrActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        // Uses the id field taken from the intent rather than res, so it works even before the
        // info reply has arrived.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LiveQrActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        // Posts a refund prompt for this order to PromptReturnChat; success again means is_login
        // and status both 1, after which the screen reloads to pick up the new prompt state.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(LiveQrActivity.this) {

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                Gson gson = new Gson();
                                final CfkRes res = gson.fromJson(s, CfkRes.class);
                                if (res.getIs_login() == 1) {
                                    if (res.getStatus() == 1) {
                                        ToastUtils.show(res.getErr());
                                        initData();
                                    } else {
                                        ToastUtils.show(res.getErr());
                                    }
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
        // The intent extras are read again on every call, including calls from onRestart and after
        // successful actions, so id and tasktype always match the launching intent.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");

        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("直播单任务详情---" + response.toString());
                        Gson gson = new Gson();
                        final LiveRes res = gson.fromJson(s, LiveRes.class);
                        // For this endpoint a usable reply has is_login and status both 0; any
                        // other combination only shows the err text, and res keeps its previous
                        // value.
                        if (res.getIs_login() == 0) {
                            if (res.getStatus() == 0) {
                                // Published before the views are filled, so the click handlers
                                // read the same data that is displayed.
                                LiveQrActivity.this.res = res;
                                zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                                // Without cancelling, a reload would leave the old timer running
                                // and two timers would keep writing to djs.
                                if (timer != null) timer.cancel();
                                // expire_time is treated as seconds and scaled to milliseconds,
                                // ticking once per second; e.g. 3600 gives a 3,600,000 ms
                                // countdown shown through formatTime as hours:minutes:seconds.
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

                                ptdd.setText(res.getArr().getInfo().getOrder_type_text());

                                // Each task_append entry becomes one row of item_duosp_fjsp
                                // showing its keyword, price, quantity and image.
                                listView.setAdapter(new CommonAdapter<LiveRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                    @Override
                                    public void convert(ViewHolder holder, final LiveRes.ArrBean.InfoBean.TaskAppendBean item) {
                                        holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                        holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                        holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                        // The holder position is zero-based, so the first row is
                                        // labelled 附加商品1.
                                        holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                        ImageView img = holder.getView(R.id.fj_img);
                                        ImageLoader.with(LiveQrActivity.this)
                                                .load(item.getImg())
                                                .into(img);
                                        TextView copy_guanjianci = holder.getView(R.id.copy_guanjianci);
                                        // The listener is set again on every convert call, so a
                                        // recycled row copies the keyword of the item it currently
                                        // shows.
                                        copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                ClipboardManager cmb = (ClipboardManager) LiveQrActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("Label", item.getKeywords());
                                                cmb.setPrimaryClip(clip);
                                                ToastUtils.show("复制成功");
                                            }
                                        });
                                    }
                                });

                                sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());


                                ImageLoader.with(LiveQrActivity.this)
                                        .load(res.getArr().getInfo().getShop_cover())
                                        .into(img);

                                // Only the first payment image is shown, loaded into both the
                                // image and the text layouts; the empty check keeps get(0) from
                                // throwing when no image was uploaded.
                                if (!res.getArr().getInfo().getPay_img().isEmpty()) {

                                    ImageLoader.with(LiveQrActivity.this)
                                            .load(res.getArr().getInfo().getPay_img().get(0))
                                            .into(fk_img);

                                    ImageLoader.with(LiveQrActivity.this)
                                            .load(res.getArr().getInfo().getPay_img().get(0))
                                            .into(fk_img_wenzi);
                                }
                                ImageLoader.with(LiveQrActivity.this)
                                        .load(res.getArr().getInfo().getShop_img_1())
                                        .into(hb1);

                                ImageLoader.with(LiveQrActivity.this)
                                        .load(res.getArr().getInfo().getShop_img_2())
                                        .into(hb2);

                                ImageLoader.with(LiveQrActivity.this)
                                        .load(res.getArr().getInfo().getStore_goods_img1())
                                        .into(ll1);
                                ImageLoader.with(LiveQrActivity.this)
                                        .load(res.getArr().getInfo().getStore_goods_img2())
                                        .into(ll2);

                                ImageLoader.with(LiveQrActivity.this)
                                        .load(res.getArr().getInfo().getCompare_img_1())
                                        .into(ll3);
                                ImageLoader.with(LiveQrActivity.this)
                                        .load(res.getArr().getInfo().getCompare_img_2())
                                        .into(ll4);


                                fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());

                                // Hides the countdown when the pay-type text equals this exact
                                // value.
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


                                // For a platform refund the account line shows a fixed account
                                // label once refund_time is non-empty; otherwise the bank name and
                                // card number from the reply are used. Until a refund time exists,
                                // both branches show only the label prefix.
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


                                // Maps appraise_type_status to a review-task description: "0" or
                                // "1" ordinary, "2" text, "3" picture and text; any other value
                                // leaves pthp's earlier text in place.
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


                                // A non-null commission time means the order was completed, so the
                                // button reads as already received.
                                if (res.getArr().getInfo().getCommission_time() != null) {
                                    haop.setText("已收货");
                                    haop.setEnabled(false);
                                } else {
                                    haop.setText("确认收货");
                                    haop.setEnabled(true);
                                }


                                // Both branches apply the same state: enabled only when
                                // commission_time is null or empty, which overrides the setEnabled
                                // call just above, and the same background.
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

                                // The restart button is usable only when is_status is "1";
                                // otherwise it is disabled and drawn in grey with a
                                // zero-saturation colour filter.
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

                                // The appeal button follows the same pattern, enabled only while
                                // is_allege is "0".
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

                                // The refund prompt is allowed only when both prompt_return_type
                                // values are "0"; otherwise it is disabled and switched to the
                                // text_bk_nor background.
                                if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                    cfk.setBackgroundResource(R.drawable.text_bk);
                                    cfk.setEnabled(true);
                                } else {
                                    cfk.setEnabled(false);
                                    cfk.setBackgroundResource(R.drawable.text_bk_nor);
                                }

                                // "1" shows the image layout and "2" shows the text layout; any
                                // other value leaves both visibilities unchanged.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    ll_img.setVisibility(View.VISIBLE);
                                    ll_wenzi.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                    ll_img.setVisibility(View.GONE);
                                    ll_wenzi.setVisibility(View.VISIBLE);
                                }


                            } else {
                                // The reply's err text is shown for a rejected request, and the
                                // views keep whatever they showed before.
                                ToastUtils.show(res.getErr());
                            }
                        } else {
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        // Returning to this screen reloads the order so changes made on other screens appear.
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking and writing to djs after the activity is
        // destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
