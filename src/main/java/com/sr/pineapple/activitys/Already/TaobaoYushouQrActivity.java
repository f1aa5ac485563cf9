/*
 * Shows the details of one task order and the actions a user can take on it. initView binds the
 * views and wires the click handlers. initData posts the id and tasktype from the launching Intent
 * to an info endpoint and keeps the parsed reply in the res field. Handlers that need order data
 * read res and return early while it is still null. Requests that change the order (editing the
 * order number, the cfk prompt) call initData again on success, and onRestart reloads when the
 * user comes back from a launched screen. Each load replaces a one-second CountDownTimer, and
 * onDestroy cancels it.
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

public class TaobaoYushouQrActivity extends CommonActivity {
    private TextView fkzt, tbddbh, tjsj,ptdd,tbddbh_wenzi,tjsj_wenzi;
    private WrapContentListView listView;
    private ImageView hb1, hb2, ll1, ll2, ll3, ll4,fk_img,fk_img_wenzi;
    private TextView gjclj, sp1lj, sp2lj, dnsp1lj, dnsp2lj, mbda, kf,xg,xg_wenzi,haop;
    /**
     * Holds the last info reply whose is_login and status were both 1; it stays null until the
     * first such reply. Failed loads leave the previous value in place, so handlers may act on
     * older data rather than none.
     */
    private NextTaobaoRes res;
    /**
     * The only countdown for djs. initData cancels it before creating a new one, and onDestroy
     * cancels it, so no more than one runs per load.
     */
    private CountDownTimer timer;
    private TextView zt, djs, sjid, zf, gm, yq, jstime, rwbh, xdmh, zfje, jszt, fkzh, fkje,
            shzt, tjtime, rwyj, rwzt, wctime, qrtime, fkfs,copy,order_copy,cfk;
    private LinearLayout ll_img,ll_wenzi,lxdj;
    private ImageView img, img_ss, sp_img1, sp_img2, czrw,ssrw,qxrw;
    /**
     * Both are read again from the Intent at the start of every initData call. tasktype is joined
     * onto the controller name in the info URL and passed on to the screens that czrw and haop
     * open. id is sent to the server requests and to QxrwActivity without waiting for res.
     */
    private String id, tasktype;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yushou_taobao_qr;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * Renders a millisecond span as h:m:s. Whole days are counted as hours and nothing is
     * zero-padded: 90061000 ms (1 day, 1 h, 1 min, 1 s) gives "25:1:1", and 3725000 ms gives
     * "1:2:5".
     */
    public String formatTime(long ms) {

        long ss;
        long mi;
        long hh;

        // The whole days are subtracted here and added back as hours below.
        long ms1 = ms - ms / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
        hh = ms1 / (1000 * 60 * 60);
        ms1 = ms1 - hh * (1000 * 60 * 60);
        mi = ms1 / (1000 * 60);
        ms1 = ms1 - mi * (1000 * 60);
        // Anything below a whole second is dropped, so 61999 ms gives "0:1:1".
        ss = ms1 / 1000;

        return (ms / (1000 * 60 * 60 * 24) * 24 + hh) + ":" + mi + ":" + ss;
    }

    @Override
    protected void initView() {
        // Every view is looked up here, before initData fills them, because the reply handler
        // writes to these fields without null checks.
        listView = (WrapContentListView) findViewById(R.id.listView);
        fkzt = findViewById(R.id.fkzt);
        tbddbh = findViewById(R.id.tbddbh);
        tbddbh_wenzi = findViewById(R.id.tbddbh_wenzi);
        tjsj = findViewById(R.id.tjsj);
        tjsj_wenzi=findViewById(R.id.tjsj_wenzi);
        ptdd=findViewById(R.id.ptdd);
        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        lxdj = findViewById(R.id.lxdj);
        // Opens the chat with user_id and merchant_id taken from the loaded info, so nothing
        // happens until a load has succeeded.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TaobaoYushouQrActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg=findViewById(R.id.xg);
        // Posts the text typed in the dialog as store_sn, together with the Intent id. It does not
        // use res, so it works before the first load. The order number views only change when a
        // successful reply triggers initData.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(TaobaoYushouQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置取消按钮
                        .setCancel("取消")
                        // 设置监听器
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, final String content) {
                                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id).execute(new DialogCallback(TaobaoYushouQrActivity.this) {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("修改淘宝订单号----" + response.toString());
                                        // This local res hides the field, so the reply to the edit
                                        // never overwrites the loaded order data. Only the
                                        // initData call below refreshes that data.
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
        xg_wenzi=findViewById(R.id.xg_wenzi);
        // Sends the same request as the xg handler. The two are separate copies, so a change to
        // one does not reach the other; the branch at remain_limit_type chooses which of ll_img
        // and ll_wenzi is visible.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(TaobaoYushouQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置取消按钮
                        .setCancel("取消")
                        // 设置监听器
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, final String content) {
                                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id).execute(new DialogCallback(TaobaoYushouQrActivity.this) {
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
        haop = findViewById(R.id.haop);
        // Only asks for confirmation and then opens Pj1Activity with the loaded info id and
        // tasktype. Nothing is posted from here. Whether haop can be clicked at all is decided
        // near the end of the reply handler, from commission_time.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                new MessageDialog.Builder(TaobaoYushouQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        // 内容
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天" )
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(TaobaoYushouQrActivity.this, Pj1Activity.class);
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
        ll_wenzi= findViewById(R.id.ll_wenzi);
        gjclj = (TextView) findViewById(R.id.gjclj);
        sp1lj = findViewById(R.id.sp1lj);
        sp2lj = findViewById(R.id.sp2lj);
        dnsp1lj = findViewById(R.id.dnsp1lj);
        dnsp2lj = findViewById(R.id.dnsp2lj);
        mbda = findViewById(R.id.mbda);
        kf = findViewById(R.id.kf);
        fk_img = findViewById(R.id.fk_img);
        zt = (TextView) findViewById(R.id.zt);
        djs = (TextView) findViewById(R.id.djs);
        sjid = findViewById(R.id.sjid);
        img = findViewById(R.id.img);
        zf = findViewById(R.id.zf);
        gm = findViewById(R.id.gm);
        yq = findViewById(R.id.yq);
        jstime = (TextView) findViewById(R.id.jstime);
        rwbh = (TextView) findViewById(R.id.rwbh);
        xdmh = (TextView) findViewById(R.id.xdmh);
        zfje = (TextView) findViewById(R.id.zfje);
        jszt = (TextView) findViewById(R.id.jszt);
        copy=findViewById(R.id.copy);
        // Copies the same order number that rwbh shows (getOrder_sn) to the clipboard.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        order_copy=findViewById(R.id.order_copy);
        // Copies the number that tbddbh and tbddbh_wenzi show, which is a different field from the
        // one the copy view uses.
        order_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getTaobao_sn()));
                ToastUtils.show("复制成功");
            }
        });
        sp_img1 = findViewById(R.id.sp_img1);
        sp_img2 = findViewById(R.id.sp_img2);
        // sjzt and pthp are declared further down the class but assigned here together with the
        // other views.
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
        czrw=findViewById(R.id.czrw);
        // Disabled views do not fire onClick, so this handler only runs when the check in initData
        // has enabled czrw. Which screen opens depends on the allowed-order window. For example,
        // allow_order_time 3600 with allow_order_remaining -5 opens the Two activity and also
        // passes limitType. A remaining value of 0 or more, or an allow_order_time of 0, opens the
        // One activity.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                if (res.getArr().getInfo().getAllow_order_time()>0&&res.getArr().getInfo().getAllow_order_remaining()<0){
                    Intent intent = new Intent(TaobaoYushouQrActivity.this, NextTbCzrwTwoActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("status",res.getArr().getInfo().getIs_status());
                    intent.putExtra("tasktype",tasktype);
                    intent.putExtra("limitType",res.getArr().getInfo().getRemain_limit_type());
                    startActivity(intent);
                    // The screen is closed after launching, so onRestart will not reload it. The
                    // next screen owns the order from here on.
                    finish();
                }else {
                    Intent intent = new Intent(TaobaoYushouQrActivity.this, NextTbCzrwOneActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("status",res.getArr().getInfo().getIs_status());
                    intent.putExtra("tasktype",tasktype);
                    startActivity(intent);
                    finish();
                }

            }
        });
        ssrw=findViewById(R.id.ssrw);
        // Opens SsrwActivity with the loaded info id. initData enables ssrw only while is_allege
        // is "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TaobaoYushouQrActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw=findViewById(R.id.qxrw);
        // Uses the id from the Intent and has no res check, so it can be used before the details
        // have loaded.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TaobaoYushouQrActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk=findViewById(R.id.cfk);
        // Sends PromptReturnChat for the Intent id. After a successful reply, initData reloads,
        // and that reload decides again whether cfk stays enabled, based on the prompt_return
        // fields.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id).execute(new DialogCallback(TaobaoYushouQrActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("催返款---" + response.toString());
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

    private TextView pthp, sjzt;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("手机淘宝隔日任务详情---" + response.toString());
                Gson gson = new Gson();
                final NextTaobaoRes res = gson.fromJson(s, NextTaobaoRes.class);
                // Views are only updated when both flags are 1. Otherwise only the server message
                // is shown and every view keeps what the previous load put there.
                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                    TaobaoYushouQrActivity.this.res = res;
                    zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                    // Only hides djs. The timer below still starts, and nothing in this class
                    // makes djs visible again on a later load.
                    if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                        djs.setVisibility(View.GONE);
                    }
                    // expire_time is read as seconds and turned into milliseconds for the timer,
                    // which ticks once a second. Every reload replaces the previous timer.
                    if (timer != null) timer.cancel();
                    // For example, an expire_time of 90 gives 90000 ms, and djs counts down
                    // through values like 0:1:29 to 0:0:0. A value of 0 or less makes
                    // CountDownTimer call onFinish at once.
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
                    // Only the first payment image is used, and it is loaded into both fk_img and
                    // fk_img_wenzi. An empty list leaves both images unchanged.
                    if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                        ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                        ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                    }
                    ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                    ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                    ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                    ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                    ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                    ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                    // A new adapter over task_append is built on every load, so rows always match
                    // the latest reply.
                    listView.setAdapter(new CommonAdapter<NextTaobaoRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                        @Override
                        public void convert(ViewHolder viewHolder, final NextTaobaoRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                            viewHolder.setText(R.id.guanjianci, "店内搜索关键词: " + taskAppendBean.getKeywords());
                            viewHolder.setText(R.id.fj_zf, "需支付" + taskAppendBean.getPrice() + "元");
                            viewHolder.setText(R.id.fj_gm, "需购买" + taskAppendBean.getNum() + "件");
                            // The label counts from 1, so the row at position 0 reads "附加商品1".
                            viewHolder.setText(R.id.fjsp_mc, "附加商品" + (viewHolder.getPosition() + 1));
                            final ImageView imageView = (ImageView) viewHolder.getView(R.id.fj_img);
                            ImageLoader.with(TaobaoYushouQrActivity.this).load(taskAppendBean.getImg()).into(imageView);
                            final TextView copy_guanjianci = (TextView) viewHolder.getView(R.id.copy_guanjianci);
                            // The listener is set again each time a row is bound. A recycled row
                            // therefore copies the keywords of the item it currently shows, not
                            // the item it showed before.
                            copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText("Label", taskAppendBean.getKeywords()));
                                    ToastUtils.show("复制成功");
                                }
                            });
                        }
                    });
                    sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                    ImageLoader.with(TaobaoYushouQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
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
                    // The refund text depends on refund_type. With "平台返款" the method label is
                    // refund_type and the account text is fixed. Any other value shows refund_bank
                    // and refund_card. In both cases the account is only filled in once
                    // refund_time is non-empty; otherwise the label is left blank.
                    if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                        fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                        if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                            fkzh.setText("返款账号:青松本金账户");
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
                    // "0" and "1" give the same text. A value other than 0 to 3 leaves pthp with
                    // whatever an earlier load or the layout set.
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
                    tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                    tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                    gjclj.setText(res.getArr().getInfo().getKeywords());
                    sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                    sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                    dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                    dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                    mbda.setText(res.getArr().getInfo().getStore_answer());
                    kf.setText(res.getArr().getInfo().getChat_name());


                    // czrw is enabled when is_status is "1", or when it is "3" and the same window
                    // check as the click handler holds, for example allow_order_time 3600 with
                    // allow_order_remaining -5. In every other case it is disabled and greyed with
                    // a zero-saturation filter. clearColorFilter removes the grey when a later
                    // load enables it again.
                    if (res.getArr().getInfo().getIs_status().equals("1") || (res.getArr().getInfo().getIs_status().equals("3") && res.getArr().getInfo().getAllow_order_time() > 0 && res.getArr().getInfo().getAllow_order_remaining() < 0)) {
                        czrw.setEnabled(true);
                        czrw.clearColorFilter();
                    } else {
                        czrw.setEnabled(false);//无色彩的
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                        czrw.setColorFilter(cf);
                    }
                    // ssrw is enabled only while is_allege is "0"; any other value disables it and
                    // greys it the same way as czrw.
                    if (res.getArr().getInfo().getIs_allege().equals("0")){
                        ssrw.setEnabled(true);
                        ssrw.clearColorFilter();
                    }else {
                        ssrw.setEnabled(false);//无色彩的
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                        ssrw.setColorFilter(cf);
                    }
                    // cfk is clickable only when prompt_return_type is "0" and prompt_return_type2
                    // is 0. Its background switches between text_bk and text_bk_nor to match.
                    if (res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2()==0){
                        cfk.setBackgroundResource(R.drawable.text_bk);
                        cfk.setEnabled(true);
                    }else {
                        cfk.setEnabled(false);
                        cfk.setBackgroundResource(R.drawable.text_bk_nor);
                    }

                    // remain_limit_type "1" shows ll_img and "2" shows ll_wenzi. Any other value
                    // leaves both layouts as they were. The same field is passed as limitType by
                    // the czrw handler.
                    if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                        ll_img.setVisibility(View.VISIBLE);
                        ll_wenzi.setVisibility(View.GONE);
                    }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                        ll_img.setVisibility(View.GONE);
                        ll_wenzi.setVisibility(View.VISIBLE);
                    }
                    // The text and enabled state both follow commission_time: empty means the user
                    // can still confirm receipt, and non-empty means it is already done.
                    if (!res.getArr().getInfo().getCommission_time().isEmpty()){
                        haop.setText("已收货");
                        haop.setEnabled(false);
                    }else {
                        haop.setText("确认收货");
                        haop.setEnabled(true);
                    }
                    // Whatever is_status is, haop ends up enabled only when commission_time is
                    // empty, and always with the text_bk background.
                    if ( res.getArr().getInfo().getIs_status().equals("6")){
                        haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                        haop.setBackgroundResource(R.drawable.text_bk);
                    }else {
                        haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                        haop.setBackgroundResource(R.drawable.text_bk );
                    }
                } else {
                    ToastUtils.show(res.getErr());
                }
            }
        });
    }
    @Override
    protected void onRestart()
     {
         super.onRestart();
         initData();
     }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick no longer writes to djs once the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
