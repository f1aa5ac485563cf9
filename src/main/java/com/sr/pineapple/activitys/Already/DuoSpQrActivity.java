/*
 * Shows the details of one task order whose id and task type arrive in the launching Intent.
 * initData posts an info request; on an accepted reply it stores the parsed RwxqRes in the res
 * field, fills the text and image views, builds the extra-goods list, restarts a countdown, and
 * enables or greys the action buttons from status strings in the reply. initView binds the views
 * and wires the click handlers. Most handlers open another screen with ids taken from res or from
 * the intent id. Two of them post an order-number or refund-reminder request and call initData
 * again on success. initData also runs on every onRestart, and onDestroy cancels the countdown.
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
import android.widget.ScrollView;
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

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Supplies its layout, title bar, view binding and data loading by overriding getLayoutId,
 * getTitleBarId, initView and initData from CommonActivity.
 */
public class DuoSpQrActivity extends CommonActivity {


    private TitleBar benjinTitle;
    private TextView zt;
    private TextView djs;
    private TextView sjid;
    private ImageView img;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private TextView xg;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private TextView jszt;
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
    private ImageView ssrw;
    private ImageView qxrw;
    private LinearLayout lxdj;
    private TextView kf;
    private ImageView fk_img;

    private ImageView ll1;
    private ImageView ll2;
    private ImageView ll3;
    private ImageView ll4;
    private ImageView hb1;
    private ImageView hb2;
    private TextView weizhaodao;
    private WrapContentListView listView;

    /**
     * Set only when an accepted info response arrives. Every click handler that reads it does
     * nothing until then.
     */
    private RwxqRes res;
    /**
     * Read from the intent extra of the same name on each initData call. It is spliced into the
     * info URL right after TaskOrder and passed on to the review and reset screens. A null value
     * would become the text null inside the URL through string concatenation.
     */
    private String tasktype;
    /**
     * Order id from the intent. It is the id parameter of every request in this class, and the
     * cancel button passes it on directly rather than the id held in res.
     */
    private String id;
    private ImageView czrw;
    private LinearLayout ll_img;
    private TextView haop;
    private TextView ptdd;
    private ImageView sp_img1;
    private ImageView sp_img2;
    private ScrollView scrollView;

    private TextView copy;
    private ImageView img_ss;
    private TextView cfk;
    /**
     * Holds the running countdown so a reload can cancel it before starting a new one and
     * onDestroy can stop it. It stays null until the first accepted reply.
     */
    private CountDownTimer timer;

    /**
     * Splits milliseconds into hours, minutes and seconds, whole days counted as 24 hours, with
     * no zero padding. For example, 3,725,000 ms gives "1:2:5", and 90,000,000 ms (25 h) gives
     * "25:0:0".
     */
    public String formatTime(long time) {
        long day = time / (1 * 24 * 60 * 60 * 1000);
        // Each step subtracts the whole units already taken, leaving the remainder for the next
        // smaller unit. The last division drops leftover milliseconds, so 1,999 ms shows 0:0:1
        // rather than rounding up.
        long h = time - day * (1 * 24 * 60 * 60 * 1000);
        long hour = h / (60 * 60 * 1000);
        long m = h - hour * (60 * 60 * 1000);
        long minute = m / (60 * 1000);
        long s = m - minute * (60 * 1000);
        long sec = s / 1000;

        return (day * 24 + hour) + ":" + minute + ":" + sec;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_duo_sp_qr;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Queued for 500 ms later on the scroll view's own message queue, so the jump back to the
        // top runs after this method returns and the views bound below have been laid out.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 500);

        weizhaodao = (TextView) findViewById(R.id.weizhaodao);
        ptdd = (TextView) findViewById(R.id.ptdd);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        listView = (WrapContentListView) findViewById(R.id.listView);

        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        // Opens the chat screen with the user id and merchant id taken from the loaded order
        // details.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                Intent intent = new Intent(DuoSpQrActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg = (TextView) findViewById(R.id.xg);
        // Asks for a new order number in an input dialog and posts it to SaveAlipaySn with the
        // intent id. Because it uses the id field and not res, it works before the details have
        // loaded. The entered text is sent with no check in this code.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(DuoSpQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Every request here carries the same fixed openid of 1,
                                // openid_type android, a key from Authority.key() and order_type
                                // 1. Only the action name and the extra parameters differ.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(DuoSpQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                // This local res shadows the field, so the reply
                                                // never replaces the loaded order details. Success
                                                // here requires is_login and status both equal to 1.
                                                // The server's err text is shown either way, and
                                                // only on success does initData reload the whole
                                                // page.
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
        haop = (TextView) findViewById(R.id.haop);
        // Confirms in a dialog that delivery has been signed for, then opens the review screen
        // with the order id from res and the task type. Whether the button can be pressed at all
        // is decided in initData from the commission time.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                new MessageDialog.Builder(DuoSpQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(DuoSpQrActivity.this, Pj1Activity.class);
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
        // Copies the task order number from the loaded details, the same value shown in rwbh.
        copy.setOnClickListener(v -> {
            if (res == null) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
            // Set the clipboard's primary clip.
            cm.setPrimaryClip(clip);
            ToastUtils.show("复制成功");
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
        // Opens the reset screen with the order id, its is_status and the task type, then finishes
        // this activity. This screen is therefore closed instead of reloaded through onRestart
        // when the user comes back.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                Intent intent = new Intent(DuoSpQrActivity.this, DuoSpCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                finish();
            }
        });
        ssrw = (ImageView) findViewById(R.id.ssrw);
        // Passes only the order id from res to SsrwActivity. The button is disabled in initData
        // unless is_allege is 0.
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                Intent intent = new Intent(DuoSpQrActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);//取消任务
        // Has no res check, because it sends the intent id. It can therefore open the cancel
        // screen before the details load, or after a failed load.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DuoSpQrActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        cfk = (TextView) findViewById(R.id.cfk);
        // Posts PromptReturnChat for this order id. The reply is handled like the order-number
        // change: the err text is shown, and initData reloads only when is_login and status are
        // both 1. Whether the button is enabled comes from the two prompt_return flags in
        // initData.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(DuoSpQrActivity.this) {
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

    @Override
    protected void initData() {
        // Rereads the id and task type from the intent on every call. Reloads from onRestart and
        // from the button replies therefore query the same order again.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // The task type goes between TaskOrder and &a=info, so it selects which controller
        // answers; a task type of 2 would give c=TaskOrder2. This request uses a plain
        // StringCallback, so no DialogCallback is attached as in the button posts.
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
                        RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // An accepted reply here is is_login 0 and status 0, the opposite of the 1
                        // and 1 checked by the button requests. Any other reply only shows err and
                        // leaves res and every view as it was.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            DuoSpQrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // Hides the countdown when the pay-type text matches a fixed
                            // completion label. Nothing here makes it visible again, and the timer
                            // below still starts and keeps writing into the hidden view.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            // Each reload from onRestart or from a successful button post creates
                            // a new timer. Cancelling the old one first keeps two timers from
                            // writing alternately into djs.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // expire_time is taken as seconds and scaled to milliseconds, with a
                            // tick every second. For example, 3,725 s first shows about 1:2:5 and
                            // then counts down; the finish text is fixed.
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

                            // Only the first payment image is loaded, and only when the list is
                            // non-empty, so get(0) cannot run on an empty list.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(DuoSpQrActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(fk_img);

                            }
                            ImageLoader.with(DuoSpQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_1())
                                    .into(hb1);
                            ImageLoader.with(DuoSpQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_2())
                                    .into(hb2);
                            ImageLoader.with(DuoSpQrActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img1())
                                    .into(ll1);
                            ImageLoader.with(DuoSpQrActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img2())
                                    .into(ll2);
                            ImageLoader.with(DuoSpQrActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_1())
                                    .into(ll3);
                            ImageLoader.with(DuoSpQrActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_2())
                                    .into(ll4);

                            // A null or empty extra-goods list hides weizhaodao and is replaced
                            // with an empty list, so the adapter always receives a non-null list.
                            // Once hidden, the view is not shown again by a later load that has
                            // items.
                            if (res.getArr().getInfo().getTask_append() == null || res.getArr().getInfo().getTask_append().size() == 0) {
                                weizhaodao.setVisibility(View.GONE);
                                res.getArr().getInfo().setTask_append(new ArrayList<>());
                            }
                            // A new adapter is built on every accepted reply, so the list always
                            // reflects the latest task_append items. It is created with the
                            // application context rather than the activity.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),
                                    res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // getPosition is zero-based, so the first row is labelled 1
                                    // and the third is labelled 3.
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView imageView = holder.getView(R.id.fj_img);
                                    ImageLoader.with(DuoSpQrActivity.this)
                                            .load(item.getImg())
                                            .into(imageView);
                                    TextView view = holder.getView(R.id.copy_guanjianci);
                                    // Each convert call sets a fresh listener, replacing any
                                    // earlier one on that row view. A reused row therefore copies
                                    // the keywords of the item it now shows.
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            // Creates a new text clip to put on the clipboard
                                            ClipData clip = ClipData.newPlainText("Label", item.getKeywords());
                                            // Set the clipboard's primary clip.
                                            cm.setPrimaryClip(clip);
                                            ToastUtils.show("复制成功");

                                        }
                                    });
                                }
                            });

                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DuoSpQrActivity.this)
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
                            // When refund_type equals the platform-refund label, the type itself
                            // is shown and the account line uses a fixed account name. Otherwise
                            // the refund bank and card are shown. In both cases the account line
                            // stays blank while refund_time is empty.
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


                            // appraise_type_status values 0 and 1 both give the plain five-star
                            // text, 2 gives the text review and 3 gives the image-and-text review.
                            // Any other value leaves pthp with whatever it showed before.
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


                            // The label depends only on commission_time being non-null. The
                            // enabled state is set again a few lines below with TextUtils.isEmpty,
                            // which treats an empty string the same as null, so those later lines
                            // decide whether the button works.
                            if (res.getArr().getInfo().getCommission_time() != null) {
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            } else {
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }


                            // Both branches do the same thing. Whatever is_status is, the button
                            // ends up enabled only when commission_time is null or empty, and it
                            // always gets the text_bk background.
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }


                            kf.setText(res.getArr().getInfo().getChat_name());

                            // Reset is enabled only for is_status 1. Otherwise a ColorMatrix with
                            // saturation 0 draws the icon in grey. clearColorFilter in the enabled
                            // branch removes grey left over from an earlier load in which the
                            // button was disabled.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);//饱和度设为0，显示为灰色
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                czrw.setColorFilter(filter);
                            }

                            // The same enable-or-grey pattern applies here, keyed on is_allege
                            // being exactly 0.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);//饱和度设为0，显示为灰色
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                ssrw.setColorFilter(filter);
                            }
                            // The reminder button is enabled only when both prompt_return_type and
                            // prompt_return_type2 are 0. Otherwise it is disabled and switched to
                            // the text_bk_nor background.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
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
