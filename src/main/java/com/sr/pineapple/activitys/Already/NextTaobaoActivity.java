/*
 * Shows one accepted task order in detail and offers the buttons that move it forward. initData
 * reads the order id and tasktype from the launching Intent and posts to the info endpoint. When
 * the reply has is_login and status both equal to 1, it stores the reply in res and fills every
 * text, image, list and button state from it. Click handlers that read res return early while it
 * is still null; they open follow-up screens or post small requests whose success calls initData
 * again. A CountDownTimer in timer is replaced on each load and cancelled in onDestroy, and
 * onRestart reloads the order whenever the user comes back.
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
import com.sr.pineapple.bean.renwu.NextTaobaoRes;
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

/**
 * The view fields are filled in initView, and initData's response callback writes to nearly all of
 * them, so the views must be bound before any info response arrives.
 */
public class NextTaobaoActivity extends CommonActivity {

    private WrapContentListView listView;
    private TextView fkzt, tbddbh, tbddbh_wenzi, tjsj, tjsj_wenzi, ptdd, cfk;
    private ImageView fk_img_wenzi, hb1, hb2, ll1, ll2, ll3, ll4;
    private LinearLayout lxdj, ll_img, ll_wenzi;
    private TextView gjclj, sp1lj, sp2lj, dnsp1lj, dnsp2lj, mbda, kf, zt, djs, sjid, zf, gm, yq, jstime, rwbh, xdmh, zfje, jszt, copy, sjzt, qrtime, fkfs, fkzh, fkje, shzt, tjtime, pthp, rwzt, wctime, rwyj,xg,xg_wenzi,haop;
    private ImageView fk_img, img, sp_img1, sp_img2, czrw, ssrw, qxrw;
    /**
     * Order id taken from the Intent extra "id" and sent as the "id" parameter of every request
     * here. It is only assigned in initData, so handlers that use it directly (qxrw, cfk, both
     * edit dialogs) rely on initData having run.
     */
    private String id;
    /**
     * Taken from the Intent extra "tasktype" and concatenated into the info URL's controller name,
     * then forwarded to the follow-up screens. String concatenation turns a missing extra into the
     * text "null".
     */
    private String tasktype;
    /**
     * Null until the first info response whose is_login and status are both 1. A later failed
     * reload leaves the previous value and the views untouched.
     */
    private NextTaobaoRes res;
    /**
     * At most one countdown runs at a time, because initData cancels the old one before it creates
     * a new one.
     */
    private CountDownTimer timer;

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_next_taobao;
    }

    /**
     * Splits a millisecond count into days, hours, minutes and seconds, and returns "h:m:s".
     * Whole days are added back as hours. Fields are not zero-padded, so
     * 3,723,000 ms gives "1:2:3".
     */
    public String formatTime(long time) {
        long day = time / (1000 * 60 * 60 * 24);
        // Subtracting whole days keeps hour within 0 to 23, and the return adds the days back. For
        // example, 90,000,000 ms gives day 1 and hour 1, and min and s are both 0, so the result
        // is "25:0:0".
        long hour = time / (1000 * 60 * 60) - day * 24;
        // Each smaller unit removes everything already counted by the larger ones, so min stays
        // within 0 to 59 and s within 0 to 59.
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        return (day * 24 + hour) + ":" + min + ":" + s;
    }

    @Override
    protected void initView() {
        // Binds every view and attaches the click handlers. The handlers only read state at click
        // time, so it does not matter that res is still null here.
        listView = (WrapContentListView) findViewById(R.id.listView);
        fkzt = (TextView) findViewById(R.id.fkzt);
        tbddbh = (TextView) findViewById(R.id.tbddbh);
        tbddbh_wenzi = (TextView) findViewById(R.id.tbddbh_wenzi);
        tjsj = (TextView) findViewById(R.id.tjsj);
        tjsj_wenzi = (TextView) findViewById(R.id.tjsj_wenzi);
        ptdd = (TextView) findViewById(R.id.ptdd);

        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        // Opens the chat screen with the order's user id as "user_id" and its merchant id as
        // "to_id". Both are read from the loaded order, hence the null guard.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextTaobaoActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg = (TextView)findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog starts with empty content. On confirm, the typed text is sent
                // unchanged as store_sn, together with the order id and order_type 1.
                new InputDialog.Builder(NextTaobaoActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {

                                OkGo.<String>post(Authority.URL +"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(NextTaobaoActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+response.toString());
                                                XgtbhRes res= new Gson().fromJson(s, XgtbhRes.class);
                                                // The change counts as accepted only when both flags
                                                // are 1. In that case initData reloads the order, so
                                                // tbddbh and tbddbh_wenzi show the stored number.
                                                // The server's err text is toasted either way.
                                                if(res.getIs_login() == 1 && res.getStatus() == 1){
                                                    ToastUtils.show(res.getErr());
                                                    initData();
                                                }else {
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

        xg_wenzi = (TextView)findViewById(R.id.xg_wenzi);
        // This handler repeats the xg handler request for request, so a change to one needs the
        // same change in the other.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(NextTaobaoActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String>post(Authority.URL +"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(NextTaobaoActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+response.toString());
                                                XgtbhRes res= new Gson().fromJson(s, XgtbhRes.class);
                                                if(res.getIs_login() == 1 && res.getStatus() == 1){
                                                    ToastUtils.show(res.getErr());
                                                    initData();
                                                }else {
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

        haop = (TextView)findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initData enables this button only when is_status is "6". The null guard covers
                // clicks made before any load succeeded.
                if (res == null) return;
                new MessageDialog.Builder(NextTaobaoActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Opens the evaluation screen only after the user confirms
                                // receipt, passing the loaded order's id and the current tasktype.
                                // Cancel does nothing.
                                Intent intent = new Intent(NextTaobaoActivity.this, Pj1Activity.class);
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
        // Copies the loaded order_sn to the system clipboard as plain text and confirms with a
        // toast.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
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
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (res == null) return;
                // Chooses between two follow-up screens using the same time test that initData
                // uses for enabling this button. Example: allow_order_time 30 and
                // allow_order_remaining -5 open the Two screen with limitType; a remaining value
                // of 0 or more opens the One screen without it.
                if (res.getArr().getInfo().getAllow_order_time() > 0 && res.getArr().getInfo().getAllow_order_remaining() < 0) {
                    Intent intent = new Intent(NextTaobaoActivity.this, NextTbCzrwTwoActivity.class);
                    intent.putExtra("id", res.getArr().getInfo().getId());
                    intent.putExtra("status", res.getArr().getInfo().getIs_status());
                    intent.putExtra("tasktype", tasktype);
                    intent.putExtra("limitType", res.getArr().getInfo().getRemain_limit_type());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NextTaobaoActivity.this, NextTbCzrwOneActivity.class);
                    intent.putExtra("id", res.getArr().getInfo().getId());
                    intent.putExtra("status", res.getArr().getInfo().getIs_status());
                    intent.putExtra("tasktype", tasktype);
                    startActivity(intent);
                }
            }
        });
        ssrw = (ImageView) findViewById(R.id.ssrw);
        // initData disables this button unless is_allege is "0". The handler itself only passes
        // the loaded order id.
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextTaobaoActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the Intent id rather than res, so it works before or after a failed load;
                // there is no null guard.
                Intent intent = new Intent(NextTaobaoActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = (TextView) findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts the reminder request with no check on res. On success, initData reloads
                // the order, which recomputes cfk's enabled state from the two prompt_return
                // fields.
                OkGo.<String>post(Authority.URL +"m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(NextTaobaoActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());
                                CfkRes res= new Gson().fromJson(s, CfkRes.class);
                                if(res.getIs_login() == 1 && res.getStatus() == 1){
                                    ToastUtils.show(res.getErr());
                                    initData();
                                }else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void initData() {
        // The Intent is read again on every call, including the reloads from onRestart and from
        // the success callbacks, so id and tasktype always reflect the launching Intent.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");

        // The endpoint varies by tasktype, but the parameters match the other requests: order_type
        // 1 and the order id.
        OkGo.<String>post(Authority.URL +"m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("手机淘宝隔日任务详情---"+s);
                Gson gson = new Gson();
                NextTaobaoRes loaded = gson.fromJson(s, NextTaobaoRes.class);
                // Only a reply with both flags equal to 1 replaces res and refreshes the screen;
                // anything else goes to the toast in the else branch.
                if (loaded.getIs_login() == 1 && loaded.getStatus() == 1) {
                        res = loaded;
                        zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());

                        if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                            djs.setVisibility(View.GONE);
                        }
                        // expire_time is taken as seconds and turned into milliseconds here, so
                        // 3600 runs a one-hour countdown that ticks every second. Each load
                        // replaces the previous timer. It is still started when djs was hidden
                        // just above.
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
                        ptdd.setText(res.getArr().getInfo().getOrder_type_text());

                        // The first payment image, when present, goes to both fk_img and
                        // fk_img_wenzi. With an empty list, both keep whatever they showed before.
                        if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                            ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                            ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);

                        }

                        // The six reference images are loaded unconditionally on every successful
                        // reload.
                        ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                        ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                        ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                        ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                        ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                        ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);

                        // A new adapter is built on each load from task_append and uses the
                        // item_duosp_fjsp row layout. Each row shows keywords, price, quantity and
                        // image, and has its own copy button.
                        listView.setAdapter(new CommonAdapter<NextTaobaoRes.ArrBean.InfoBean.TaskAppendBean>
                                (BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                            @Override
                            public void convert(ViewHolder holder, final NextTaobaoRes.ArrBean.InfoBean.TaskAppendBean item) {
                                holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                // The row label is built from the holder's position plus one.
                                holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                ImageView imageView = holder.getView(R.id.fj_img);
                                ImageLoader.with(NextTaobaoActivity.this).load(item.getImg()).into(imageView);

                                TextView copy_guanjianci = holder.getView(R.id.copy_guanjianci);
                                // The item is declared final so this listener can copy that row's
                                // keywords, independent of which row was clicked before.
                                copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //获取剪贴板管理器：
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        // 创建普通字符型ClipData
                                        ClipData mClipData = ClipData.newPlainText("Label", item.getKeywords());
                                        // 将ClipData内容放到系统剪贴板里。
                                        cm.setPrimaryClip(mClipData);
                                        ToastUtils.show("复制成功");
                                    }
                                });
                            }
                        });
                        sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                        ImageLoader.with(NextTaobaoActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                        zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                        gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                        yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                        jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                        rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                        xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                        zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                        jszt.setText(res.getArr().getInfo().getTake_over());

                        fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                        tjsj.setText(res.getArr().getInfo().getPay_time());
                        tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());

                        sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                        qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                        // A refund_type equal to the platform text shows the type and a fixed
                        // account label. Any other type shows refund_bank and refund_card instead.
                        // In both branches the account stays blank until refund_time is non-empty.
                        if(res.getArr().getInfo().getRefund_type().equals("平台返款")){
                            fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                            if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                fkzh.setText("返款账号:星河本金账户");
                            }else {
                                fkzh.setText("返款账号:");
                            }
                        }else {
                            fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                            if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                            }else {
                                fkzh.setText("返款账号:");
                            }
                        }
                        fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                        shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                        tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());

                        // Statuses "0" and "1" share one text, and "2" and "3" each have their
                        // own. Any other value leaves pthp with its previous text.
                        if(res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")){
                            pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                        }else if(res.getArr().getInfo().getAppraise_type_status().equals("2")){
                            pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                        }else if(res.getArr().getInfo().getAppraise_type_status().equals("3")){
                            pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                        }

                        rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                        wctime.setText("完成时间:" + res.getArr().getInfo().getCommission_time());
                        rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage()+"元");

                        tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                        tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                        gjclj.setText(res.getArr().getInfo().getKeywords());
                        sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                        sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                        dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                        dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                        mbda.setText(res.getArr().getInfo().getStore_answer());
                        kf.setText(res.getArr().getInfo().getChat_name());

                        // Enabled when is_status is "1", or when it is "3" and the same time
                        // window as the click handler holds. Example: "3" with allow_order_time 10
                        // and allow_order_remaining -1 enables the button, and a click then opens
                        // the Two screen.
                        if(res.getArr().getInfo().getIs_status().equals("1") || (res.getArr().getInfo().getIs_status().equals("3") && res.getArr().getInfo().getAllow_order_time() > 0 && res.getArr().getInfo().getAllow_order_remaining()<0)){
                            czrw.setEnabled(true);
                            // Clearing the filter undoes the grey look left by an earlier load
                            // that had disabled the button.
                            czrw.clearColorFilter();
                        } else {
                            czrw.setEnabled(false);
                            //创建一个颜色矩阵
                            ColorMatrix cm = new ColorMatrix();
                            //设置灰度（饱和度）为0
                            cm.setSaturation(0.0f);
                            //创建过滤器
                            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                            czrw.setColorFilter(cf); //将其应用到View中
                        }

                        // The complaint button is enabled only when is_allege is exactly "0".
                        // Every other value disables it and greys it out the same way.
                        if (res.getArr().getInfo().getIs_allege().equals("0")) {
                            ssrw.setEnabled(true);
                            ssrw.clearColorFilter();
                        } else {
                            ssrw.setEnabled(false);
                            //创建一个颜色矩阵
                            ColorMatrix cm1 = new ColorMatrix();
                            //设置灰度（饱和度）为0
                            cm1.setSaturation(0.0f);
                            //创建过滤器
                            ColorMatrixColorFilter cf1 = new ColorMatrixColorFilter(cm1);
                            ssrw.setColorFilter(cf1); //将其应用到View中
                        }

                        // The reminder button is enabled only when prompt_return_type is the
                        // string "0" and prompt_return_type2 is the number 0. Otherwise it is
                        // disabled and gets the text_bk_nor background.
                        if(res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2()==0 ){
                            cfk.setBackgroundResource(R.drawable.text_bk);
                            cfk.setEnabled(true);
                        }else {
                            cfk.setEnabled(false);
                            cfk.setBackgroundResource(R.drawable.text_bk_nor);
                        }

                        // A value of "1" shows the image section and "2" shows the text section.
                        // Any other value leaves both sections as they were.
                        if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                            ll_img.setVisibility(View.VISIBLE);

                            ll_wenzi.setVisibility(View.GONE);


                        } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {

                            ll_img.setVisibility(View.GONE);

                            ll_wenzi.setVisibility(View.VISIBLE);

                        }

                        // Only an is_status of "6" enables haop; every other status disables it
                        // and swaps its background.
                        if (res.getArr().getInfo().getIs_status().equals("6")) {
                            haop.setEnabled(true);
                            haop.setBackgroundResource(R.drawable.text_bk);
                        } else {
                            haop.setEnabled(false);
                            haop.setBackgroundResource(R.drawable.text_bk_nor);
                        }
                } else {

                    // On failure the server's err text is toasted, and res, timer and the views
                    // keep their previous state.
                    ToastUtils.show(loaded.getErr());
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the order each time the activity returns from being stopped, so changes made on
        // the follow-up screens appear here.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to djs after the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
