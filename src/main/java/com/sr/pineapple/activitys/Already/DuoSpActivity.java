/*
 * Shows one task order fetched from the server and offers the actions a user can take on it.
 * initData reads the order id and task type from the launching intent, posts an info request,
 * parses the reply into RwxqRes and fills the views, starts a countdown, and enables or greys out
 * the action buttons from status fields in that reply. The parsed reply is kept in res, which
 * several click handlers read, so those handlers call hasDetails first and do nothing until a
 * reply has arrived. Editing the order number and prompting a refund both reload through initData
 * on success, onRestart reloads as well, and onDestroy cancels the running countdown.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class DuoSpActivity extends CommonActivity {
    /**
     * Hidden in initData when the order has no appended items; nothing in this class shows it
     * again afterwards.
     */
    private TextView weizhaodao;
    private ScrollView scrollView;
    /**
     * Lists the order's appended items; its adapter is rebuilt on every successful load.
     */
    private WrapContentListView listView;
    private TextView ptdd, fkzt, kf, tbddbh, tjsj, fkfs, fkzh, fkje, shzt, tjtime, wctime, rwyj, pthp, rwzt, sjid, zf, gm, yq, jstime, rwbh, xdmh, zfje, jszt,
            sjzt, qrtime, copy;
    private ImageView fk_img, img, hb1, hb2, ll1, ll2, ll3, ll4;
    /**
     * Order id taken from the launching intent on each initData call and sent as the id parameter
     * of every request made here.
     */
    private String id;
    private LinearLayout ll_img, lxdj;
    /**
     * Latest parsed detail reply, assigned from every info reply whether it succeeded or not, so
     * the arr or info parts may be missing; handlers that read it go through hasDetails.
     */
    private RwxqRes res;
    private TextView zt, djs;
    private TextView xg;
    private TextView haop;
    private ImageView czrw, ssrw, qxrw;
    private TextView cfk;
    /**
     * Task type from the intent; it is appended to the controller name in the info URL and
     * forwarded to the evaluation and operation screens.
     */
    private String tasktype;
    /**
     * The single live countdown; initData cancels the old one before creating a new one, and
     * onDestroy cancels the last.
     */
    private CountDownTimer timer;


    /**
     * Formats a millisecond span as hour:minute:second with no zero padding. Whole days are
     * counted as 24 hours each. For example, 3,725,000 ms gives 1 h, 2 min and 5 s, which becomes
     * "1:2:5". 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, which becomes "25:1:1".
     */
    public String formatTime(long timeMillis) {
        //一天的毫秒数
        final long oneDayMillis = 1000l * 60 * 60 * 24;
        //天
        final long day = timeMillis / oneDayMillis;
        //小时
        final long hour = (timeMillis - day * oneDayMillis) / (1000l * 60 * 60);
        //分
        final long minute = (timeMillis - day * oneDayMillis - hour * 1000l * 60 * 60) / (1000 * 60);
        //秒
        final long second = (timeMillis - day * oneDayMillis - hour * 1000l * 60 * 60 - minute * 1000 * 60) / 1000;

        final StringBuilder result = new StringBuilder();

        result.append((day * 24 + hour) + ":");
        result.append(minute + ":");
        result.append(second);

        return result.toString();
    }

    /**
     * Supplies the layout resource that the base activity inflates.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_duo_sp;
    }

    /**
     * Names the title bar view inside that layout for the base activity.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.duosp_title;
    }

    @Override
    protected void initView() {
        // After 500 ms the scroll view is moved back to its top, so the screen opens at the first
        // section even once the list below has grown.
        scrollView = findViewById(R.id.scrollView);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 500);
        weizhaodao = findViewById(R.id.weizhaodao);
        listView = findViewById(R.id.listView);
        ptdd = findViewById(R.id.ptdd);
        fkzt = findViewById(R.id.fkzt);
        hb1 = findViewById(R.id.hb1);
        hb2 = findViewById(R.id.hb2);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        lxdj = findViewById(R.id.lxdj);
        // Opens a chat between the current user and the order's merchant, with both ids taken from
        // the loaded detail.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns quietly before the first successful load, since the ids come from res.
                if (!hasDetails()) return;
                Intent intent = new Intent(DuoSpActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg = findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a replacement order number in an input dialog that starts empty; only
                // the confirm path sends a request.
                new InputDialog.Builder(DuoSpActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {

                                // The dialog text is sent unchanged as store_sn, together with the
                                // intent id; no empty-text check happens here.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(DuoSpActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {

                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                // This local res shadows the field, so the stored
                                                // detail stays as it was until initData replaces it.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    // On success the whole page is reloaded so the new
                                                    // number and any status change appear.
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
        tbddbh = findViewById(R.id.tbddbh);
        tjsj = findViewById(R.id.tjsj);
        haop = findViewById(R.id.haop);
        // Asks the user to confirm that delivery has been signed for before opening the evaluation
        // screen; the button is only enabled when is_status is "6".
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasDetails()) return;
                // Only the confirm button leads anywhere; cancel just closes the dialog.
                new MessageDialog.Builder(DuoSpActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Passes the order id from the loaded detail and the task type
                                // from the intent.
                                Intent intent = new Intent(DuoSpActivity.this, Pj1Activity.class);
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
        // Copies the order's order_sn to the system clipboard as plain text and confirms with a
        // toast.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasDetails()) return;
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
            }
        });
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
        // Opens the operation screen with the order id, its is_status value, the task type and the
        // number of appended items. The size call cannot meet a null list after a successful load,
        // because initData puts an empty list in place of a missing one.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasDetails()) return;
                Intent intent = new Intent(DuoSpActivity.this, DuoSpCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                intent.putExtra("size", res.getArr().getInfo().getTask_append().size());
                startActivity(intent);
            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasDetails()) return;
                Intent intent = new Intent(DuoSpActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        // Needs no loaded detail: it passes the id read from the intent, so it works even before
        // the info reply arrives.
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DuoSpActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        // Asks the server to prompt the merchant for a refund using the intent id; whether the
        // button is clickable is set in initData from the two prompt_return_type fields.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(DuoSpActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                LogUtil.e("催返款---" + response.toString());
                                Gson gson = new Gson();
                                // Local parse result, separate from the res field; a success
                                // reloads the page so the button state is refreshed.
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
        // The id and task type are read again on every call, including reloads from onRestart and
        // after actions.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // The task type is spliced into the controller name, so a null task type yields the
        // literal text "null" in the URL.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the raw reply body before parsing.
                        LUtil.e("多商品任务详情---" + s);
                        Gson gson = new Gson();
                        // The field is replaced before the status check, so even a failed reply
                        // overwrites the previous detail.
                        res = gson.fromJson(s, RwxqRes.class);
                        // The views are filled only when both is_login and status are 0; any other
                        // combination shows the server's err text.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // The countdown view is hidden when the pay-type text reads "已完成"; the
                            // timer below is still created and keeps writing to the hidden view.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            // The server's expire_time is in seconds, so it is scaled to
                            // milliseconds and the timer ticks once a second. Every call to
                            // initData, including each onRestart, cancels the previous timer and
                            // starts a new one that writes to the djs view.
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    //调用上面的方法转换格式
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // At the end a fixed text is shown instead of the h:m:s format
                                    // used while ticking.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            // Each picture is loaded only when its field is not empty; otherwise
                            // the view keeps whatever it showed before. Only the first payment
                            // image is used.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(DuoSpActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                            }
                            if (!res.getArr().getInfo().getShop_img_1().isEmpty()) {
                                ImageLoader.with(DuoSpActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            }
                            if (!res.getArr().getInfo().getShop_img_2().isEmpty()) {
                                ImageLoader.with(DuoSpActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            }
                            if (!res.getArr().getInfo().getStore_goods_img1().isEmpty()) {
                                ImageLoader.with(DuoSpActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            }
                            if (!res.getArr().getInfo().getStore_goods_img2().isEmpty()) {
                                ImageLoader.with(DuoSpActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            }
                            if (!res.getArr().getInfo().getCompare_img_1().isEmpty()) {
                                ImageLoader.with(DuoSpActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            }
                            if (!res.getArr().getInfo().getCompare_img_2().isEmpty()) {
                                ImageLoader.with(DuoSpActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                            }
                            // A null or empty appended list hides the placeholder view and is
                            // replaced with a new empty list, so the adapter and later size calls
                            // always get a list.
                            if (res.getArr().getInfo().getTask_append() == null || res.getArr().getInfo().getTask_append().isEmpty()) {
                                weizhaodao.setVisibility(View.GONE);
                                res.getArr().getInfo().setTask_append(new ArrayList<>());
                            }
                            // A new adapter built on the application context is attached on every
                            // load, so a reload always shows the current list.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder helper, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    helper.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                    helper.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    helper.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // Adapter positions start at 0, so the first appended item is
                                    // labelled 附加商品1.
                                    helper.setText(R.id.fjsp_mc, "附加商品" + (helper.getPosition() + 1));
                                    ImageView imageView = helper.getView(R.id.fj_img);
                                    ImageLoader.with(DuoSpActivity.this).load(item.getImg()).into(imageView);
                                    TextView copy_guanjianci = helper.getView(R.id.copy_guanjianci);
                                    // The copy listener is set again on every bind and captures
                                    // that row's item, so a recycled row copies the keywords of
                                    // the item it now shows.
                                    copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            ClipData clipData = ClipData.newPlainText("Label", item.getKeywords());
                                            clipboardManager.setPrimaryClip(clipData);
                                            ToastUtils.show("复制成功");
                                        }
                                    });

                                }
                            });
                            // The header fields below are filled straight from the detail with
                            // fixed prefixes; the server's values are not checked or formatted.
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DuoSpActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            // The confirm-time label shows refund_time.
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            //商品是否已确认、返款信息
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {

                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                // The refund account appears only once refund_time is not empty;
                                // before that the label is left blank after its prefix.
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:示例平台本金账户");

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
                            // The refund amount is shown in both branches, whatever refund_time
                            // holds.
                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());
                            // Status "0" and "1" share the plain-review text, "2" selects the text
                            // review and "3" the picture review; any other value leaves the
                            // previous text in place.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            // The completion time always shows only its label; no field from the
                            // detail is added to it.
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            kf.setText(res.getArr().getInfo().getChat_name());

                            // The operation button is usable only when is_status is "1"; otherwise
                            // it is disabled and drawn in grey, and the enabled path clears that
                            // filter again after a reload.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);//点击事件
                                czrw.clearColorFilter();

                            } else {
                                //设置控件不可点
                                czrw.setEnabled(false);

                                //设置图片为灰色
                                ColorMatrix mhairMatrix = new ColorMatrix();  //灰色效果
                                // Saturation 0 removes all colour, so the icon keeps its
                                // brightness but turns grey.
                                mhairMatrix.setSaturation(0);
                                ColorMatrixColorFilter hairFilter = new ColorMatrixColorFilter(mhairMatrix);
                                czrw.setColorFilter(hairFilter);
                            }

                            // The complaint button is usable only while is_allege is "0", using
                            // the same grey-out as above.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);//点击事件
                                ssrw.clearColorFilter();

                            } else {
                                //设置控件不可点
                                ssrw.setEnabled(false);

                                //设置图片为灰色
                                ColorMatrix mhairMatrix = new ColorMatrix();  //灰色效果
                                mhairMatrix.setSaturation(0);
                                ColorMatrixColorFilter hairFilter = new ColorMatrixColorFilter(mhairMatrix);
                                ssrw.setColorFilter(hairFilter);
                            }


                            // The refund prompt button is usable only when both prompt_return_type
                            // and prompt_return_type2 are "0"; any other value switches it to the
                            // disabled background.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            // Type "1" shows the image block and "2" hides it; any other value
                            // leaves its current visibility alone.
                            String remain_limit_type = res.getArr().getInfo().getRemain_limit_type();
                            if (remain_limit_type.equals("1")) {
                                ll_img.setVisibility(View.VISIBLE);
                            } else if (remain_limit_type.equals("2")) {
                                ll_img.setVisibility(View.GONE);
                            }


                            // The received-goods button follows is_status "6" and changes
                            // background to match, independently of the "1" check for the
                            // operation button.
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                        } else {

                            // The server's err text is shown and the views keep what they showed
                            // before.
                            ToastUtils.show(res.getErr());
                        }


                    }
                });


    }

    /**
     * Each return from another screen reloads the order, which also restarts the countdown from
     * the fresh expire time.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Cancelling before super.onDestroy stops ticks that would otherwise keep writing to the
     * countdown view after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * True only when the reply, its arr and its info are all present, which every handler that
     * reads res.getArr().getInfo() depends on.
     */
    private boolean hasDetails() {
        return res != null && res.getArr() != null && res.getArr().getInfo() != null;
    }
}
