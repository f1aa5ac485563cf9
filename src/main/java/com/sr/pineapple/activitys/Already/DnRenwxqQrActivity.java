/*
 * Shows the details of one task order, identified by the id and tasktype extras, and lets the user
 * act on it. initData posts to the task info endpoint and keeps a successful response in res. It
 * then fills the text and image views, restarts the countdown timer and builds the list of extra
 * items. It runs again after an order-number change or a refund prompt succeeds, and in onRestart.
 * Click handlers set up in initView either read res, returning early until a load has succeeded,
 * or use the id extra directly, and most of them open other screens or send a request. onDestroy
 * cancels the timer.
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

/**
 * The layout and title bar come from getLayoutId and getTitleBarId. The views are bound in
 * initView, and all data arrives through initData.
 */
public class DnRenwxqQrActivity extends CommonActivity {
    private ImageView img,hb1,hb2,ll1,ll2,ll3,ll4,fk_img,czrw,ssrw,qxrw;
    private TextView zt,ptdd,djs,pthp,tbddbh,tjsj,xg,sjid,jstime,xdmh,rwyj,zf,gm,yq,rwbh,zfje,fkfs,fkje,copy,
    rwzt,jszt,fkzt,fkzh,shzt,qrtime,tjtime,wctime,sjzt,haop,gjclj,cfk;
    private LinearLayout lxdj;
    private WrapContentListView listView;
    /**
     * Holds the last response that passed the status check in initData. It stays null until then,
     * which is why several click handlers return early.
     */
    private RwxqRes res;
    /**
     * Both values are read again from the launching Intent on every initData call. tasktype
     * becomes part of the info endpoint path and is forwarded to two child screens.
     */
    private String id,tasktype;
    /**
     * Only one timer is alive at a time: initData cancels the old one before starting a new one,
     * and onDestroy cancels the last one.
     */
    private CountDownTimer timer;
    /**
     * Formats a duration as hour:minute:second, with no zero padding. Only hours, minutes and
     * seconds are appended. The hours include whole days. For example, 3723000 ms
     * gives "1:2:3".
     */
    public String formatTime(long ms) {
        // Unit sizes in milliseconds: 1000 for a second, 60000 for a minute, 3600000 for an hour
        // and 86400000 for a day.
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        // 计算差多少天
        long day = ms / dd;
        // 计算差多少小时
        long hour = (ms - day * dd) / hh;
        // 计算差多少分钟
        long minute = (ms - day * dd - hour * hh) / mi;
        // 计算差多少秒
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        // 包装时间
        StringBuilder strTime = new StringBuilder();
        // Days are folded back into the hour field. For example, 90000000 ms gives day=1 and
        // hour=1, so the output is "25:0:0".
        strTime.append(day * 24 + hour).append(":").append(minute).append(":").append(second);
        return strTime.toString();
    }
    @Override
    protected void initView() {
        // Views are bound here and listeners attached. The listeners only run after the layout is
        // shown, so they read whatever res and id hold at click time.
        fkzt=findViewById(R.id.fkzt);
        lxdj=findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // res is null until the first successful load, so the tap is ignored before then.
                if (res == null) return;
                // Opens the chat with the user id and merchant id of the loaded order as its two
                // extras.
                Intent intent = new Intent(DnRenwxqQrActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        ptdd=findViewById(R.id.ptdd);
        xg=findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input field starts empty. Whatever the user types is sent unchanged as the
                // new order number, including an empty string.
                new InputDialog.Builder(DnRenwxqQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Sends the typed text as store_sn for the order given by the id
                                // extra. order_type is fixed at 1, as in every request here.
                                OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)//我传1
                                        .params("openid_type", "android")//传 ：android ios
                                        .params("key", Authority.key())//密钥
                                        .params("order_type", 1)//1为电脑，0 手机
                                        .params("store_sn", content)//订单号
                                        .params("id", id)//ID
                                        .execute(new DialogCallback(DnRenwxqQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                // This local res shadows the activity field. The
                                                // order-number response is only used for its flags
                                                // and message and is never stored.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                int isLogin = res.getIs_login();
                                                int status = res.getStatus();
                                                // Success here needs both is_login and status to be
                                                // 1. Only then is the detail reloaded so the new
                                                // number shows up. Either way, the server's err text
                                                // is shown as a toast.
                                                if (isLogin == 1 && status == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    initData();
                                                }else{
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
        fk_img=findViewById(R.id.fk_img);
        hb1=findViewById(R.id.hb1);
        hb2=findViewById(R.id.hb2);
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll4=findViewById(R.id.ll4);
        tbddbh = findViewById(R.id.tbddbh);
        tjsj=findViewById(R.id.tjsj);
        zt=findViewById(R.id.zt);
        djs=findViewById(R.id.djs);
        listView=findViewById(R.id.listView);
        sjid=findViewById(R.id.sjid);
        img=findViewById(R.id.img);
        zf=findViewById(R.id.zf);
        gm=findViewById(R.id.gm);
        yq=findViewById(R.id.yq);
        jstime=findViewById(R.id.jstime);
        rwbh=findViewById(R.id.rwbh);
        xdmh=findViewById(R.id.xdmh);
        zfje=findViewById(R.id.zfje);
        jszt=findViewById(R.id.jszt);
        copy=findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Copies the order_sn of the loaded order, not the Taobao order number, under the
                // clip label "Label".
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        sjzt=findViewById(R.id.sjzt);
        qrtime=findViewById(R.id.qrtime);
        fkfs=findViewById(R.id.fkfs);
        fkzh=findViewById(R.id.fkzh);
        fkje=findViewById(R.id.fkje);
        shzt=findViewById(R.id.shzt);
        tjtime=findViewById(R.id.tjtime);
        pthp=findViewById(R.id.pthp);
        rwzt=findViewById(R.id.rwzt);
        wctime=findViewById(R.id.wctime);
        rwyj=findViewById(R.id.rwyj);
        haop=findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // A confirmation dialog is shown first. Only the confirm button continues to the
                // next screen, and cancel does nothing.
                new MessageDialog.Builder(DnRenwxqQrActivity.this)
            .setTitle("您确定该订单的快递已签收吗？")
            .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
            // 确定按钮文本
            .setConfirm("已签收")
            .setCancel("未签收")
            .setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Passes the id from the loaded info, not the id extra, together with the
                    // tasktype extra.
                    Intent intent = new Intent(DnRenwxqQrActivity.this, Pj1Activity.class);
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
        gjclj=findViewById(R.id.gjclj);
        cfk=findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler has no res check and uses the id extra, so it can post before the
                // detail has loaded. initData enables or disables cfk depending on the two prompt
                // flags.
                OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)//我传1
                        .params("openid_type", "android")//传 ：android ios
                        .params("key", Authority.key())//密钥
                        .params("order_type",  1)//1为电脑，0 手机
                        .params("id", id)//ID
                        .execute(new DialogCallback(DnRenwxqQrActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());
                                Gson gson = new Gson();
                                CfkRes res = gson.fromJson(s, CfkRes.class);
                                int isLogin = res.getIs_login();
                                int status = res.getStatus();
                                // Same rule as the order-number change: both flags must be 1
                                // before the detail is reloaded, and the server message is shown
                                // in every case.
                                if (isLogin == 1 && status == 1) {
                                    ToastUtils.show(res.getErr());
                                    initData();
                                }else{
                                    ToastUtils.show(res.getErr());
                                }
                            }

                        });
            }
        });
        czrw=findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the info id, the is_status string and tasktype.
                if (res == null) return;
                Intent intent = new Intent(DnRenwxqQrActivity.this, DnCzrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype",tasktype);
                startActivity(intent);
                // finish() closes this screen after launching, so going back from that screen does
                // not return here.
                finish();
            }
        });
        ssrw=findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a load has succeeded. ssrw is also disabled by initData unless
                // is_allege is "0".
                if (res == null) return;
                Intent intent = new Intent(DnRenwxqQrActivity.this, SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw=findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id extra and has no res check, so it works even before any load has
                // succeeded.
                Intent intent = new Intent(DnRenwxqQrActivity.this, QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void initData() {
        // The extras are reread on every call, including calls from onRestart and after the two
        // action requests.
        Intent intent1 = getIntent();
        id= intent1.getStringExtra("id");
        tasktype=intent1.getStringExtra("tasktype");
        // tasktype is appended straight to the controller name. For example, tasktype "2" gives
        // "m=User&c=TaskOrder2&a=info". A missing extra is joined as the text "null".
        OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)//我传1
                .params("openid_type", "android")//传 ：android ios
                .params("key", Authority.key())//密钥
                .params("order_type",  1)//1为电脑，0 手机
                .params("id", id)//ID
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("电脑任务详情》》》》》》》"+s.toString());
                        Gson gson = new Gson();
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        int isLogin = res.getIs_login();
                        int status = res.getStatus();
                        // For this endpoint, success is both flags equal to 0, the opposite of the
                        // action endpoints. With any other pair, nothing is updated: res and all
                        // views keep their previous content.
                        if (isLogin == 0 && status == 0) {
                            // The field is only assigned here, so the click handlers always see
                            // the latest response that passed the check.
                            DnRenwxqQrActivity.this.res = res;
                            zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                            // Hides the countdown only when the payment text is exactly "已完成". The
                            // timer below is still started and keeps writing into the hidden view.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                                djs.setVisibility(View.GONE);
                            }
                            // expire_time is taken as seconds and turned into milliseconds, with
                            // one tick per second. For example, 90 gives 90000 ms and a countdown
                            // from about 0:1:30. Every call to initData replaces the previous timer.
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }
                                @Override
                                public void onFinish() {
                                    // The final text is fixed and does not come from formatTime.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            // A new adapter is set on every load, built from task_append with the
                            // application context. Each row shows one extra item's keyword, price,
                            // quantity and image.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(),R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, final RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.guanjianci, "店内搜索关键词: "+item.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付"+item.getPrice()+"元");
                                    holder.setText(R.id.fj_gm, "需购买"+item.getNum()+"件");
                                    // Rows are numbered from 1. The row at position 0 is labelled
                                    // "附加商品1".
                                    holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                                    ImageView fj_img = holder.getView(R.id.fj_img);
                                    ImageLoader.with(DnRenwxqQrActivity.this).load(item.getImg()).into(fj_img);
                                    TextView textView = holder.getView(R.id.copy_guanjianci);
                                    // The listener is set again on every bind because rows are
                                    // reused. Each listener copies the keyword of the item it was
                                    // bound with.
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            cm.setPrimaryClip(ClipData.newPlainText("Label",item.getKeywords()));
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DnRenwxqQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            zf.setText("需支付"+res.getArr().getInfo().getMake_price()+" 元");
                            gm.setText("需购买"+res.getArr().getInfo().getEach_order_num()+" 件");
                            yq.setText("商家要求:"+res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            qrtime.setText("确认时间:"+res.getArr().getInfo().getRefund_time());
                            // The payment method text depends on refund_type. A refund account is
                            // shown only once refund_time is non-empty. For "平台返款" the account is
                            // fixed text; for any other type it is refund_card.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("返款账号:星河本金账户");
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
                            // Statuses "0" and "1" share the same description. A status outside
                            // "0" to "3" leaves pthp with its previous text.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1")||res.getArr().getInfo().getAppraise_type_status().equals("0")){
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            }else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")){
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            // The operate-task view is clickable only when is_status is "1".
                            // Otherwise it is disabled and greyed with a zero-saturation color
                            // filter. clearColorFilter removes that grey when a later load enables
                            // it again.
                            if (res.getArr().getInfo().getIs_status().equals("1")){
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else {
                                czrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(filter);
                            }
                            // The complaint view is enabled only when is_allege is "0", and it is
                            // greyed in the same way otherwise.
                            if (res.getArr().getInfo().getIs_allege().equals("0")){
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(filter);
                            }
                            // Both prompt flags must be "0" for the refund prompt to be enabled.
                            // Any other combination disables it and switches it to the text_bk_nor
                            // background.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            // Only the first payment image is shown. An empty list leaves fk_img
                            // as it was.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()){
                                ImageLoader.with(DnRenwxqQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                            }
                            ImageLoader.with(DnRenwxqQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(DnRenwxqQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(DnRenwxqQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(DnRenwxqQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(DnRenwxqQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(DnRenwxqQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                            // The label depends only on whether commission_time is null. The
                            // enabled state set here is overwritten just below by a
                            // TextUtils.isEmpty check: for example, an empty string gives the
                            // label "已收货" but leaves the view enabled.
                            if (res.getArr().getInfo().getCommission_time()!=null){
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            }else {
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }
                            // Both branches set the same result: enabled while commission_time is
                            // null or empty, with the text_bk background.
                            if (res.getArr().getInfo().getIs_status().equals("6")){
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }else {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the activity comes back from being stopped. Changes made on a screen
        // opened from here then show up without a manual refresh.
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks. The anonymous timer holds a reference to this activity
        // and would otherwise keep writing to its views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; it must contain every view id bound in initView.
        return R.layout.activity_dn_renwxq_qr;
    }
    @Override
    protected int getTitleBarId() {
        // View id of the title bar inside that layout.
        return  R.id.dn_title;
    }
}
