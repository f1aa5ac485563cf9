/*
 * Shows the details of one accepted task order and offers the actions that can be taken on it.
 * initView binds the views and attaches click handlers. initData reads the order id and tasktype
 * from the launching intent, posts to the info endpoint and parses the reply into res with Gson.
 * From that reply it fills the labels, images and extra-product list, enables or greys out the
 * action buttons and restarts a countdown timer. Handlers that need order fields check infoLoaded
 * first; the order-number edit and the refund reminder post directly and call initData again after
 * a successful reply. onRestart refreshes the page on return, and onDestroy stops the timer.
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
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class DnRenwxqActivity extends CommonActivity {
    /**
     * Parsed reply of the latest info request. It is written before the status check in initData,
     * so it holds the newest parse even when the screen was not filled from it. Click handlers
     * read it only after infoLoaded confirms that the arr and info levels exist.
     */
    private RwxqRes res;
    private TextView djs;
    private WrapContentListView listView;
    private TextView sjid;
    private ImageView img;
    private TextView zf;
    private TextView gm;
    private TextView zt;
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
    private TextView gjclj;
    private ImageView czrw;//重做任务
    private ImageView ssrw;//申诉任务
    private ImageView qxrw;//取消任务
    /**
     * Order id taken from the launching intent in initData, and null until that runs. It is sent
     * as the id parameter by the info request, the order-number edit and the refund reminder, and
     * is passed on to the cancel screen.
     */
    private String id;
    private LinearLayout lxdj;

    //返回输入的倒计时格式
    public String formatTime(long time) {
        // Splits the remaining milliseconds into days, hours, minutes and seconds; whole days are
        // added back as hours. For example
        // 90,061,000 ms is 1 day 1 h 1 min 1 s and shows as "25:1:1". Fields are not zero-padded,
        // so 65,000 ms shows as "0:1:5".
        long sumTime = time;
        // Input under 1000 ms yields "0:0:0", because each integer division truncates.
        long backdays = sumTime / (1000 * 60 * 60 * 24);
        sumTime = sumTime - ((1000 * 60 * 60 * 24) * backdays);
        long backhours = sumTime / ((1000 * 60 * 60));
        sumTime = sumTime - ((1000 * 60 * 60) * backhours);
        long backminutes = sumTime / (1000 * 60);
        sumTime = sumTime - ((1000 * 60) * backminutes);
        long backseconds = sumTime / (1000);
        return (backdays * 24 + backhours)
                + ":"
                + backminutes
                + ":" + backseconds;
    }

    private TextView ptdd;
    private TextView xg;

    /**
     * Binds views and attaches handlers without sending any request. initData writes into the
     * views bound here, so they must be bound before any reply arrives.
     */
    @Override
    protected void initView() {
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat between the order's user_id and its merchant_id. The guard turns a
                // tap made before the first reply into a no-op instead of a null dereference.
                if (!infoLoaded()) return;
                Intent intent = new Intent(DnRenwxqActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        ptdd = findViewById(R.id.ptdd);

        xg = findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a new order number, starting from an empty field. The entered text is
                // sent unchecked as store_sn, so confirming an empty field posts an empty value.
                new InputDialog.Builder(DnRenwxqActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Uses the intent id rather than res, so this post does not depend
                                // on details being loaded. It carries the same fixed openid,
                                // openid_type, key and order_type parameters as the other posts in
                                // this class.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(DnRenwxqActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                XgtbhRes xgtbhRes = gson.fromJson(s, XgtbhRes.class);
                                                // Success needs both is_login and status to equal 1.
                                                // The server's err text is toasted either way, but
                                                // only a success reloads the page through initData
                                                // so the new number shows.
                                                if (xgtbhRes.getIs_login() == 1 && xgtbhRes.getStatus() == 1) {
                                                    ToastUtils.show(xgtbhRes.getErr());
                                                    initData();
                                                } else {
                                                    ToastUtils.show(xgtbhRes.getErr());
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
        // The screenshot views and status labels bound from here on are written only by initData.
        fk_img = (ImageView) findViewById(R.id.fk_img);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        tbddbh = (TextView) findViewById(R.id.tbddbh);
        tjsj = (TextView) findViewById(R.id.tjsj);
        fkzt = (TextView) findViewById(R.id.fkzt);
        zt = (TextView) findViewById(R.id.zt);
        djs = (TextView) findViewById(R.id.djs);
        // Holds the extra products; initData gives it a fresh adapter on every successful reply.
        listView = (WrapContentListView) findViewById(R.id.listView);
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
                if (!infoLoaded()) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the loaded order's order_sn, the same value shown in rwbh, as plain text.
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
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
        haop = (TextView) findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until details load. initData enables haop only while
                // is_status is "6".
                if (!infoLoaded()) return;
                new MessageDialog.Builder(DnRenwxqActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming the receipt prompt opens Pj1Activity with the info id
                                // and the same tasktype this page was opened with. Cancelling does
                                // nothing.
                                Intent intent=new Intent(DnRenwxqActivity.this,Pj1Activity.class);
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
        gjclj = (TextView) findViewById(R.id.gjclj);
        cfk = (TextView) findViewById(R.id.cfk);
        // The refund-reminder post uses the intent id without calling infoLoaded. initData enables
        // this button only when both prompt_return flags are "0".
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                催返款
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(DnRenwxqActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                Gson gson = new Gson();
                                CfkRes cfkRes = gson.fromJson(s, CfkRes.class);
                                // Follows the same rule as the order-number edit: when both flags
                                // are 1, err is toasted and the page reloads, so the button state
                                // is recomputed from the server. Any other reply only toasts err.
                                if (cfkRes.getIs_login() == 1 && cfkRes.getStatus() == 1) {
                                    ToastUtils.show(cfkRes.getErr());
                                    initData();
                                } else {
                                    ToastUtils.show(cfkRes.getErr());
                                }
                            }
                        });
            }
        });

        czrw = (ImageView) findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the redo screen with the info id, its is_status and tasktype. initData
                // enables czrw only for is_status "1", and a disabled view does not deliver
                // clicks.
                if (!infoLoaded()) return;
                Intent intent = new Intent(DnRenwxqActivity.this, DnCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });
        ssrw = (ImageView) findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!infoLoaded()) return;
                // The appeal screen receives the info id. This button is enabled only while
                // is_allege is "0".
                Intent intent = new Intent(DnRenwxqActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel screen receives the intent id directly, so this handler has no
                // infoLoaded guard and does not read res.
                Intent intent = new Intent(DnRenwxqActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    /**
     * Suffix taken from the launching intent. It is appended to the TaskOrder controller name in
     * the info URL and forwarded to Pj1Activity and DnCzrwActivity.
     */
    private String tasktype;
    /**
     * Countdown driving the djs label, kept so that a reload or onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Runs again after successful actions and in onRestart, so each call rereads the intent extras
     * and repeats the whole fill. Repeated calls stay consistent because the timer is cancelled
     * and the adapter replaced rather than added to.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // tasktype is concatenated straight into c; for example "Ab" gives c=TaskOrderAb&a=info.
        // This request uses a plain StringCallback, unlike the action posts, which use
        // DialogCallback.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("电脑任务详情》》》》》》》" + s.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s, RwxqRes.class);
                        // The screen is filled only when is_login and status are both 0, whereas
                        // the action replies need both to be 1. For other values the reply is
                        // dropped without a message and the screen keeps its previous content.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                // This code only ever sets the label to GONE. The timer below
                                // still starts and keeps updating the hidden label.
                                djs.setVisibility(View.GONE);
                            }
                            // expire_time is treated as seconds and converted to milliseconds,
                            // ticking once a second. For example 3600 becomes 3,600,000 ms and
                            // starts at "0:60:0"... in practice the first tick reads just under
                            // that, "0:59:59". Each call to initData replaces the previous timer
                            // on the djs view.
                            if (timer != null) timer.cancel();
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // The finish text uses a fixed two-field format, unlike the
                                    // hours:minutes:seconds ticks.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            // A new adapter is built over the task_append list on each reload, one
                            // row per extra product.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean
                                    >(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // Rows are numbered from 1, so the row at position 0 is
                                    // labelled with 1.
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView img = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(DnRenwxqActivity.this)
                                            .load(item.getImg())
                                            .into(img);
                                    // Each row's copy button copies the keywords of the item bound
                                    // to that row.
                                    holder.getView(R.id.copy_guanjianci).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData mClipData = ClipData.newPlainText("Label", item.getKeywords());
                                            cm.setPrimaryClip(mClipData);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });

                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DnRenwxqActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(img);
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());//平台店铺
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
                            // Platform refunds show the refund type and a fixed account label;
                            // other refunds show refund_bank and refund_card. In both branches the
                            // account stays blank while refund_time is empty, so an unconfirmed
                            // refund shows only "返款账号:".
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:");
                                } else {
                                    fkzh.setText("返款账号:示例平台本金账户");
                                }
                            } else {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                                if (res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:");
                                } else {
                                    fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                                }
                            }
                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());
                            // Statuses "0" and "1" share the plain-review text, while "2" and "3"
                            // each have their own. Any other value leaves pthp showing whatever it
                            // showed before.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0"))
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            else if (res.getArr().getInfo().getAppraise_type_status().equals("2"))
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            else if (res.getArr().getInfo().getAppraise_type_status().equals("3"))
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            // Shows the order number that the xg dialog edits; a successful save
                            // reloads this page so the field is read again.
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            if (res.getArr().getInfo().getIs_status().equals("1")) {//状态为1时可重做任务
                                czrw.setEnabled(true);
                                // Removes any grey left by an earlier reload that disabled the
                                // button.
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                // Greys the icon with a saturation-0 matrix while the view is also
                                // disabled, so the disabled state is visible.
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);//饱和度 0为灰色
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                czrw.setColorFilter(filter);
                            }
                            //判断申诉按钮是否可以点击
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                // An appeal is allowed only while is_allege is "0"; any other
                                // value disables and greys the button the same way as czrw.
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);//饱和度 0为灰色
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                ssrw.setColorFilter(filter);

                            }
                            // Enabled only when both prompt_return_type fields are "0". The
                            // background drawable switches together with the enabled state.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            // Only the first pay_img entry is shown. Nothing is loaded when the
                            // list is empty, so fk_img keeps any earlier image.
                            if (!res.getArr().getInfo().getPay_img().isEmpty())
                                ImageLoader.with(DnRenwxqActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(fk_img);
                            // Each of the six screenshot slots loads one field. Unlike pay_img,
                            // these are loaded without an emptiness check.
                            ImageLoader.with(DnRenwxqActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_1())
                                    .into(hb1);
                            ImageLoader.with(DnRenwxqActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_2())
                                    .into(hb2);
                            ImageLoader.with(DnRenwxqActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img1())
                                    .into(ll1);
                            ImageLoader.with(DnRenwxqActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img2())
                                    .into(ll2);
                            ImageLoader.with(DnRenwxqActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_1())
                                    .into(ll3);
                            ImageLoader.with(DnRenwxqActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_2())
                                    .into(ll4);
                            // The confirm-receipt button is live only for is_status "6".
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                        }
                    }
                });
    }

    //返回本页面时刷新数据
    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes after returning from the chat, edit, redo, appeal, cancel or review screens
        // started here, so the page shows the server's current state.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks once the activity is gone; otherwise the running CountDownTimer would keep
        // calling onTick against this destroyed activity's views.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * True once a parsed reply with arr and info exists, whatever its is_login and status were.
     * Handlers that dereference res call this first.
     */
    private boolean infoLoaded() {
        return res != null && res.getArr() != null && res.getArr().getInfo() != null;
    }

    private TextView tbddbh;//淘宝订单编号
    private ImageView fk_img;//付款截图
    private ImageView hb1;   //商家好评截图1
    private ImageView hb2;   //商家好评截图2
    private ImageView ll1;  //商品浏览记录截图1
    private ImageView ll2;  //商品浏览记录截图
    private ImageView ll3;  //比价截图1
    private ImageView ll4;   //比价截图
    /**
     * Shows the merchant remark from the info reply.
     */
    private TextView yq;
    /**
     * Shows order_pay_type_text, the same value that decides whether djs is hidden.
     */
    private TextView fkzt;
    /**
     * Shows pay_time from the info reply.
     */
    private TextView tjsj;
    /**
     * Receipt-confirmation button leading to Pj1Activity; enabled only for is_status "6".
     */
    private TextView haop;
    /**
     * Enabled state and background come from the two prompt_return flags in each reply.
     */
    private TextView cfk;

    @Override
    protected int getLayoutId() {
        // Layout id handed to the base class. Each id bound in initView is looked up in this
        // layout, and a missing one would make the following setOnClickListener throw.
        return R.layout.activity_dn_renwxq;
    }

    @Override
    protected int getTitleBarId() {
        // Id of the title bar view inside that layout, handed to the base class.
        return R.id.dn_title;
    }
}
