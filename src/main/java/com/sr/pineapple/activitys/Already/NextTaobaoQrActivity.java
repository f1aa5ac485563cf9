/*
 * Shows the detail page for one task order. initData posts the order id and task type to the
 * server and parses the reply into res. On a successful reply it fills the text and image views,
 * runs a submit countdown and fills the extra-items list. It then enables or greys each action
 * button from the order's status fields. initView finds the views and wires the click handlers,
 * which read res or the intent id and then open other screens or post edit and refund-reminder
 * requests. Successful posts, and every return to the page through onRestart, call initData again
 * so the page is redrawn from fresh data.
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
 * 手机淘宝隔日任务详情
 */
public class NextTaobaoQrActivity extends CommonActivity {
    /**
     * The response callback in initData writes into these views, so initView must have found them
     * before the first response arrives.
     */
    private TextView zt, djs, sjid, zf, gm, yq, jstime, rwbh, xdmh, zfje, jszt, sjzt, qrtime, fkfs,fkzh, fkje, shzt, tjtime,
            pthp, rwzt, wctime, rwyj, tbddbh,tbddbh_wenzi,tjsj,tjsj_wenzi, ptdd, copy, kf,fkzt,haop,
            xg,xg_wenzi,gjclj,sp1lj,sp2lj,dnsp1lj,dnsp2lj,mbda;
    private ImageView czrw, ssrw, img, qxrw, fk_img, sp_img1, sp_img2,fk_img_wenzi,hb1,hb2,ll1,ll2,ll3,ll4;
    /**
     * Lists the task's extra items, with one row per entry of the info bean's task_append list.
     */
    private WrapContentListView listView;
    /**
     * Both are read from the launching intent in initData. id goes into every request this page
     * posts, and tasktype is spliced into the info URL and passed on to later screens.
     */
    private String id, tasktype;
    /**
     * The last parsed detail response. It is null until the first reply, so the click handlers
     * that read it return early while it is null.
     */
    private NextTaobaoRes res;
    private LinearLayout lxdj,ll_img,ll_wenzi;
    private TextView cfk;
    /**
     * Held in a field so that a reload can cancel the previous timer and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;



    /**
     * 将毫秒数换算成 时:分:秒（天数计入小时）
     *
     * @param ms 毫秒数
     * @return 时:分:秒
     */
    public  String formatTime(long ms) {
        // Builds the unit sizes in milliseconds, from one second up to one day.
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        // Whole days are folded into the hours instead of being shown apart. Worked example for ms
        // = 90061000 (1 day, 1 h, 1 min, 1 s): ms/dd = 1, so hour = (90061000 - 86400000) /
        // 3600000 = 1, minute = 61000 / 60000 = 1 and second = 1000 / 1000 = 1.
        long hour = (ms - 24 * (ms / dd) * hh) / hh;
        long minute = (ms - (ms / dd) * dd - hour * hh) / mi;
        long second = (ms - (ms / dd) * dd - hour * hh - minute * mi) / ss;

        // Adds the day count back as 24 hours each, so the example above gives "25:1:1". No field
        // is zero-padded, so 5 seconds shows as "5" and not "05".
        String strHour = (ms / dd * 24 + hour) + ":";
        String strMinute = minute + ":";
        String strSecond = second + "";
        return  strHour  + strMinute + strSecond  ;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_next_taobao_qr;
    }

    @Override
    protected void initData() {
        // Both extras may be absent. A null tasktype would be concatenated into the URL below as
        // the text "null".
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // The controller name is the fixed prefix plus tasktype, so one page serves every task
        // type the caller passes in.
        PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info");
        post
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("手机淘宝隔日任务详情---" + response.toString());
                        Gson gson = new Gson();
                        // res is replaced on every reload, so the click handlers always act on the
                        // most recently loaded order.
                        res = gson.fromJson(s, NextTaobaoRes.class);
                        // The views are filled only when the reply says the user is logged in and
                        // the status is 1. Any other reply only shows its err text in a toast.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // This hides only the countdown view. The timer below is still created
                            // and keeps updating the hidden text.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                                djs.setVisibility(View.GONE);
                            }

                            // Cancels the earlier timer, because initData runs again after edits
                            // and on every restart. Without this, two timers would write into djs
                            // at once.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // expire_time is multiplied by 1000 and taken as a count of seconds.
                            // The timer ticks once a second and shows the remaining time through
                            // formatTime.
                            countDownTimer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long ms) {
                                    djs.setText("提交倒计时: " + formatTime(ms));
                                }

                                @Override
                                public void onFinish() {
                                    // On finish the fixed zero text replaces the last tick, which
                                    // could still show a nonzero second.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            };
                            countDownTimer.start();

                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            // Only the first payment image is used, and it is loaded into both the
                            // image-layout view and the text-layout view. The isEmpty check skips
                            // an empty list so that get(0) does not throw.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()){
                                ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }

                            ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);

                            // A new adapter is built on each reload, so the list always shows the
                            // current task_append entries.
                            listView.setAdapter(new CommonAdapter<NextTaobaoRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, NextTaobaoRes.ArrBean.InfoBean.TaskAppendBean info) {
                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + info.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + info.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + info.getNum() + "件");
                                    // Rows are numbered from 1 by their adapter position, so the
                                    // first extra item is labelled "附加商品1".
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView view = holder.getView(R.id.fj_img);
                                    ImageLoader.with(NextTaobaoQrActivity.this).load(info.getImg()).into(view);
                                    TextView copy = holder.getView(R.id.copy_guanjianci);
                                    // Each row's copy button puts that row's search keywords on
                                    // the system clipboard.
                                    copy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //获取剪贴板管理器：
                                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            // 创建普通字符型ClipData
                                            ClipData mClipData = ClipData.newPlainText("Label", info.getKeywords());
                                            // 将ClipData内容放到系统剪贴板里。
                                            cm.setPrimaryClip(mClipData);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });

                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(NextTaobaoQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            qrtime.setText("确认时间:"+res.getArr().getInfo().getRefund_time());
                            // The refund-type text picks what is shown. For "平台返款" the method line
                            // shows that type and the account line shows a fixed account name. For
                            // any other type it shows the bank and the card number.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_type());
                                // In both branches the account is shown only once refund_time is
                                // non-empty. Until then the line keeps only its label.
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("返款账号:"+"青禾本金账户");
                                }else {
                                    fkzh.setText("返款账号:");
                                }
                            }else {
                                fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("返款账号:"+res.getArr().getInfo().getRefund_card());
                                }else {
                                    fkzh.setText("返款账号:");
                                }
                            }
                            fkje.setText("返款金额:"+res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:"+res.getArr().getInfo().getAppraise_time());
                            // Status "0" or "1" picks the plain praise wording, "2" the text
                            // wording and "3" the image-and-text wording. Any other value leaves
                            // pthp unchanged, so it keeps its layout text or the text from an
                            // earlier load.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1")||res.getArr().getInfo().getAppraise_type_status().equals("0")){
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            }else if(res.getArr().getInfo().getAppraise_type_status().equals("2")){
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            }else{
                                if (res.getArr().getInfo().getAppraise_type_status().equals("3")){
                                    pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                                }
                            }
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                            kf.setText(res.getArr().getInfo().getChat_name());

                            //重新接手
                            if (res.getArr().getInfo().getIs_status().equals("1")){
                                czrw.setEnabled(true);
                                // The filter is cleared because an earlier load may have greyed
                                // this same button.
                                czrw.clearColorFilter();
                            }else if (res.getArr().getInfo().getIs_status().equals("3") && (res.getArr().getInfo().getAllow_order_time()>0 && res.getArr().getInfo().getAllow_order_remaining()<0 )){
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else{
                                czrw.setEnabled(false);
                                // A saturation of 0 turns the icon grey to show that it is
                                // disabled. The next refresh may remove the filter again.
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(grayColorFilter);
                            }

                            //申诉任务
                            if (res.getArr().getInfo().getIs_allege().equals("0")){
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else{
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(grayColorFilter);

                            }
                            //催返款
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") &&res.getArr().getInfo().getPrompt_return_type2()==0){
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else{
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            // remain_limit_type "1" shows the image section and "2" shows the text
                            // section. Any other value leaves both sections as they already are.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            }else if(res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }

                            //确认收货按钮
                            if (!res.getArr().getInfo().getCommission_time().isEmpty()){
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            }else{
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }



                            // Both branches set the button's enabled state from commission_time
                            // being empty and apply the active background. They repeat the rule
                            // above after the status check.
                            if (res.getArr().getInfo().getIs_status().equals("6")){
                                haop.setEnabled(res.getArr().getInfo().getCommission_time().isEmpty());
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }else{
                                haop.setEnabled(res.getArr().getInfo().getCommission_time().isEmpty());
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }
                        } else {
                            ToastUtils.show(res.getErr());
                        }

                    }
                });
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        fkzt = findViewById(R.id.fkzt);
        tbddbh = findViewById(R.id.tbddbh);
        tbddbh_wenzi = findViewById(R.id.tbddbh_wenzi);
        tjsj=findViewById(R.id.tjsj);
        tjsj_wenzi=findViewById(R.id.tjsj_wenzi);

        ptdd = findViewById(R.id.ptdd);
        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);
        hb1 = findViewById(R.id.hb1);
        hb2 = findViewById(R.id.hb2);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // res is null until the first detail reply has been parsed, so a tap before then
                // does nothing.
                if (res == null || res.getArr() == null) {
                    return;
                }
                Intent intent = new Intent(NextTaobaoQrActivity.this,ChatActivity.class);
                // Opens the chat screen between the current user and the order's merchant. Both
                // ids are taken from the loaded order.
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg = findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a new order number, which is sent as store_sn together with this page's
                // id.
                new InputDialog.Builder(NextTaobaoQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // The endpoint path has no tasktype in it, unlike the info request
                                // in initData.
                                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn");
                                post.params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(NextTaobaoQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login()== 1 && res.getStatus() == 1){
                                                    ToastUtils.show(res.getErr());
                                                    // Reloads the detail page so that the order-number
                                                    // views show the saved value.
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
        xg_wenzi=findViewById(R.id.xg_wenzi);
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works the same as the handler on xg. This button is the one placed in the text
                // layout, shown when remain_limit_type is "2".
                new InputDialog.Builder(NextTaobaoQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn");
                                post.params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(NextTaobaoQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login()== 1 && res.getStatus() == 1){
                                                    ToastUtils.show(res.getErr());
                                                    // Refreshes the page after a successful save, the
                                                    // same as the xg handler.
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
        haop = findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null || res.getArr() == null) {
                    return;
                }
                // Asks the user to confirm that the parcel was signed for before moving on. The
                // cancel choice does nothing.
                new MessageDialog.Builder(NextTaobaoQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent=new Intent(NextTaobaoQrActivity.this,Pj1Activity.class);
                                // Passes the id from the loaded order, not the intent id, together
                                // with tasktype to the next screen. When the user comes back,
                                // onRestart reloads this page.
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

        ll_img = findViewById(R.id.ll_img);
        ll_wenzi = findViewById(R.id.ll_wenzi);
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
            public void onClick(View v) {
                if (res == null || res.getArr() == null) {
                    return;
                }
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        sp_img1 = findViewById(R.id.sp_img1);
        sp_img2 = findViewById(R.id.sp_img2);
        sjzt = findViewById(R.id.sjzt);
        qrtime=findViewById(R.id.qrtime);
        fkfs = findViewById(R.id.fkfs);
        fkzh=findViewById(R.id.fkzh);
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
                if (res == null || res.getArr() == null) {
                    return;
                }
                // Uses the same time test that can enable this button for is_status "3". When it
                // holds, the second redo screen is opened with the limit type added. Otherwise the
                // first redo screen is opened.
                if (res.getArr().getInfo().getAllow_order_time()>0 && res.getArr().getInfo().getAllow_order_remaining()<0 ){
                    Intent intent=new Intent(NextTaobaoQrActivity.this,NextTbCzrwTwoActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("status",res.getArr().getInfo().getIs_status());
                    intent.putExtra("tasktype",tasktype);
                    intent.putExtra("limitType",res.getArr().getInfo().getRemain_limit_type());
                    startActivity(intent);
                    // This page is closed after the redo screen is launched, so back navigation
                    // does not return to this order's old state.
                    finish();
                }else {
                    Intent intent=new Intent(NextTaobaoQrActivity.this,NextTbCzrwOneActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("status",res.getArr().getInfo().getIs_status());
                    intent.putExtra("tasktype",tasktype);
                    startActivity(intent);
                    finish();
                }

            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null || res.getArr() == null) {
                    return;
                }
                // Opens the appeal screen for the loaded order's id. The button is disabled in
                // initData unless is_allege is "0".
                Intent intent=new Intent(NextTaobaoQrActivity.this,SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the intent id and does not read res, so it works before the details have
                // loaded.
                Intent intent=new Intent(NextTaobaoQrActivity.this,QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        cfk=findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a refund reminder for this order. A successful reply reloads the page, and
                // initData then decides again whether cfk stays enabled.
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat");
                post.params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id",id)
                        .execute(new DialogCallback(NextTaobaoQrActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                CfkRes res = new Gson().fromJson(s, CfkRes.class);
                                if (res.getIs_login()==1&&res.getStatus()==1){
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

    /**
     * Reloads the order whenever the page comes back to the front, so changes made in chat,
     * appeal, review or cancel screens are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the views are torn down, so no tick writes into a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
