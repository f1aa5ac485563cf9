/*
 * Shows the details of one accepted task order and lets the user act on it. initData reads "id"
 * and "tasktype" from the launching intent and posts them to the server's info action. When the
 * reply has is_login and status both 0, it stores the parsed RwxqRes in the res field and fills
 * every view, a countdown timer, the extra-goods list and the enabled state of each button from
 * it. initView only binds views and click handlers; most handlers read res and return early while
 * it is still null. Two handlers (change order number, urge refund) post their own request and
 * call initData again on success; onRestart reloads the same way, and onDestroy stops the timer.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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

public class DouyinQrActivity extends CommonActivity {
    /**
     * Order id taken from the launching intent in initData. The change-number, urge-refund and
     * cancel handlers send this value rather than the id inside res.
     */
    private String id;
    private TextView zt, djs, sjid, zf, gm, yq, jstime, rwbh, xdmh, zfje, jszt, sjzt, qrtime, fkfs, fkzh, fkje, shzt,
            tjtime, pthp, rwzt, wctime, rwyj, cfk;
    private ImageView img, fk_img, sp_img1, sp_img2, czrw, ssrw, qxrw, img_ss, hb1, hb2, ll1, ll2, ll3, ll4,fk_img_wenzi;
    /**
     * Last info reply accepted by initData. It stays null until the first accepted reply, which is
     * why most click handlers check it first.
     */
    private RwxqRes res;
    /**
     * Countdown shown in djs. Each refresh cancels the previous timer before creating a new one,
     * so only one timer writes to djs at a time.
     */
    private CountDownTimer cdt;
    private LinearLayout lxdj;
    private WrapContentListView listView;
    /**
     * Appended straight after "TaskOrder" in the info URL, so it selects the server controller; it
     * is also forwarded to Pj1Activity and CzrwActivity.
     */
    private String tasktype;
    private TextView ptdd, sp2lj, sp1lj, gjclj, dnsp1lj, dnsp2lj, mbda, kf;
    private TextView copy, haop, xg;
    /**
     * Alternative containers for the image-based and text-based task layouts, switched by
     * remain_limit_type in initData.
     */
    private LinearLayout ll_img,ll_wenzi;

    /**
     * Formats a millisecond count as h:m:s. Whole days count as hours and fields
     * are not zero-padded. For example, 90061000 ms (1 day, 1 h, 1 min, 1 s) gives "25:1:1", and
     * 65000 ms gives "0:1:5".
     */
    public String formatTime(long time) { //毫秒数拿来的时间
        long hour = (time / (60 * 60 * 1000));
        // Whole hours are subtracted before dividing, so minute stays in 0..59. For 3723000 ms:
        // hour = 1, minute = (3723000 - 3600000) / 60000 = 2, second = 3, giving "1:2:3".
        long minute = (time - hour * 60 * 60 * 1000) / (60 * 1000);
        // Integer division drops any leftover below one second, so 1999 ms gives second 1.
        long second = ((time - hour * 60 * 60 * 1000) - minute * 60 * 1000) / 1000;
        return hour + ":" + minute + ":" + second;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin_qr;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        // Nothing from the server is read here. Handlers that need task data must therefore cope
        // with res not having arrived yet.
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
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first accepted reply there is no merchant id, so a tap does nothing
                // instead of dereferencing null.
                if (res == null) return;
                // Opens a chat between the current user and this task's merchant, both ids taken
                // from the reply.
                startActivity(new Intent(DouyinQrActivity.this, ChatActivity.class).putExtra("user_id", res.getArr().getInfo().getUser_id()).putExtra("to_id", res.getArr().getInfo().getMerchant_id()));
            }
        });
        xg = findViewById(R.id.xg);
        // Needs no res guard: the request uses only the id field and the text typed into the
        // dialog.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 修改淘宝订单号
                new InputDialog.Builder(DouyinQrActivity.this)
                        // 标题可以不用填写
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置取消按钮文本
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // The typed text is sent unchanged as store_sn, empty input
                                // included; the server's err text is toasted in either outcome.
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
                                                // This local res shadows the field, so the short
                                                // reply to this action never replaces the task
                                                // details held in the field.
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                // For this action success means is_login and status
                                                // both 1. On success the details are reloaded so the
                                                // new order number shows; otherwise only the message
                                                // is shown.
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
            public void onClick(View view) {
                // The confirm dialog reads the task id from res when the user confirms, so a reply
                // must already have been received.
                if (res == null) return;
                //确认收货
                new MessageDialog.Builder(DouyinQrActivity.this)
                        // 标题可以不用填写
                        .setTitle("您确定该订单的快递已签收吗？")
                        // 内容必须要填写
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        // 设置取消按钮文本
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Passes the server's task id and the intent's tasktype on to the
                                // review screen. Choosing cancel in the dialog does nothing.
                                Intent intent = new Intent(DouyinQrActivity.this, Pj1Activity.class);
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
        zt = findViewById(R.id.zt);
        fk_img = findViewById(R.id.fk_img);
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
                // The copied text is order_sn, the same value shown as the task number, so there
                // is nothing to copy before a reply.
                if (res == null) return;
                //  管理器
                ClipboardManager clipboard = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                //  创建 普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容 放到系统剪贴板里。
                clipboard.setPrimaryClip(mClipData);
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
        // initData leaves this button enabled only when is_status is "1"; otherwise it is disabled
        // and greyed.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(DouyinQrActivity.this, CzrwActivity.class);
                // Sends the id and is_status from the reply, not the intent's id, along with
                // tasktype.
                intent.putExtra("id", DouyinQrActivity.this.res.getArr().getInfo().getId());
                intent.putExtra("status", DouyinQrActivity.this.res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                // Closes this screen after launching the next one, so onRestart will not reload
                // it; the user does not come back to it.
                finish();
            }
        });
        ssrw = findViewById(R.id.ssrw);
        // initData enables this button only while is_allege is "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(DouyinQrActivity.this, SsrwActivity.class);
                intent.putExtra("id", DouyinQrActivity.this.res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the intent id, so it works without res; when the user returns, onRestart
                // reloads the details.
                startActivity(new Intent(DouyinQrActivity.this, QxrwActivity.class).putExtra("id", id));
            }
        });
        cfk = findViewById(R.id.cfk);
        // initData enables this button only when both prompt_return_type fields are "0".
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                                // Local reply shadowing the field, as in the change-number
                                // handler. On status 1 the details are reloaded so the button
                                // state updates.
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
    protected void initData() {
        // Extras are read again on every call, including reloads from onRestart and after actions,
        // so id and tasktype stay those of the launch.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // Example: tasktype "2" posts to "m=User&c=TaskOrder2&a=info".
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
                        // The field is replaced only by a successful response. The click handlers
                        // read it, so they depend on one having been received at least once.
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // Only this pair of values stores and renders the reply. Any other reply
                        // only toasts err, leaving the field and views as they were.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            DouyinQrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // The countdown view is hidden for a completed order, but the timer
                            // below is still created and keeps writing into it.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成"))
                                djs.setVisibility(View.GONE);
                            // expire_time is in seconds. For example 3600 becomes 3600000 ms, and
                            // the first tick shows about "0:59:59" or "1:0:0".
                            long millis = res.getArr().getInfo().getExpire_time() * 1000;
                            // Without this cancel, a reload would leave the old timer ticking
                            // alongside the new one, both writing to djs.
                            if (cdt != null) {
                                cdt.cancel();
                            }
                            // Ticks once per second with the remaining milliseconds; at the end a
                            // fixed text replaces the countdown.
                            cdt = new CountDownTimer(millis, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                public void onFinish() {
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            // Only the first payment image is used, loaded into both the
                            // image-mode and text-mode views. An empty list leaves both untouched.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }
                            ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                            // A new adapter is built on every refresh from the task_append list.
                            // Each row shows the price, quantity and image of one extra item.
                            CommonAdapter adapter = new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // The label number is 1-based: the row at position 0 is
                                    // labelled as extra item 1.
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView img = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(DouyinQrActivity.this).load(item.getImg()).into(img);

                                }
                            };
                            listView.setAdapter(adapter);
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DouyinQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            // The confirmation time shown is refund_time, which is also what
                            // decides below whether an account is shown.
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            // The platform refund type shows a fixed platform account; any other
                            // type shows refund_bank and refund_card. In both cases the account
                            // appears only when refund_time is non-empty, otherwise just the
                            // label.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:" + "小米饭本金账户");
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
                            // Values "0" and "1" give the plain review text, "2" the set-text
                            // review, "3" the set picture-and-text review. Any other value leaves
                            // pthp's previous text.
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
                            // A non-null commission_time marks the goods as received and disables
                            // the confirm-receipt button; null restores it.
                            if (res.getArr().getInfo().getCommission_time() != null) {
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            } else {
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }
                            // Both branches do the same thing and override the enabled state just
                            // set: the button is enabled when commission_time is null or empty
                            // (TextUtils.isEmpty). An empty string therefore re-enables a button
                            // labelled as received.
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
                            //判断是否可以申诉任务、是否可以催返款
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(cmcf);
                            }
                            // Same pattern for the appeal button, which is open only while
                            // is_allege is "0".
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(cmcf);
                            }
                            // Both prompt flags must be "0" for the urge-refund button to be
                            // active. Otherwise it is disabled and gets the text_bk_nor
                            // background.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            // "1" shows the image layout, "2" the text layout. Any other value
                            // keeps whichever layout was visible before.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Failure leaves the stored res and all views from the previous
                            // accepted reply unchanged.
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns from stopped, for example after the chat, review, appeal
        // or cancel screens, so the details reflect what was done there.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer posts ticks to the views of a destroyed activity.
        if (cdt != null) {
            cdt.cancel();
        }
        super.onDestroy();
    }
}
