/*
 * Shows one special-task order for next-day confirmation and lets the user act on it. initData
 * reads the order id and tasktype from the launching intent and posts them to the order info
 * endpoint, with tasktype spliced into the controller name. A successful reply is stored in res,
 * fills the views, starts a submit countdown and enables or greys out the action buttons from the
 * reply's status flags. Handlers that read res return early while it is still null. The
 * order-number and prompt-refund requests call initData again on success, onRestart reloads the
 * page, and onDestroy stops the countdown.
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
import com.sr.pineapple.Dialog.InputDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CfkRes;
import com.sr.pineapple.bean.renwu.TbrwRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description:特别任务明日确认
 */
public class TebNextDayQrActivity extends CommonActivity {
    /**
     * View references looked up once in initView and reused by every later reload of the page.
     */
    private TextView xg, copy, xdmh, rwbh,fkfs;
    private TextView  zfje, cfk, qrsj, jszt, shzt, fkzt,
            sjzt, jstime, rwzt, wctime, rwyj, tbddbh, fkzh, fkje, hpsj;
    private ImageView kf_img,czrw,ssrw,qxrw;
    private LinearLayout pl, lxdj,ll_img,ll_wl_img;
    private TextView zt, djs, sjid, ptdd, pthp, zf, gm, yq, tjsj,haop;
    private ImageView img;

    /**
     * Order id taken from the launching intent on each initData call and sent as the "id"
     * parameter of every request here.
     */
    private String id;
    /**
     * Latest successful info reply, null until the first load succeeds; click handlers that read
     * order data check it first so early taps do nothing.
     */
    private TbrwRes res;
    /**
     * At most one countdown is kept here; initData cancels the old one before starting another and
     * onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Task type from the intent; appended to the info endpoint's controller name and forwarded to
     * the confirm-receipt and reset screens.
     */
    private String tasktype;

    @Override
    protected void initView() {
        pthp=findViewById(R.id.pthp);
        ptdd=findViewById(R.id.ptdd);
        shzt=findViewById(R.id.shzt);
        fkzt=findViewById(R.id.fkzt);
        sjzt=findViewById(R.id.sjzt);
        xg = findViewById(R.id.xg);
        // Opens an input dialog for a new order number; cancelling it sends nothing.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(TebNextDayQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // 点击确认按钮
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(TebNextDayQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                // Success needs both is_login and status equal to 1;
                                                // the server's err text is shown either way, and
                                                // only success reloads the page so the new number
                                                // appears.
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
                                // 点击取消按钮
                            }
                        })
                        .show();
            }
        });
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until order data has loaded, because the chat ids come from res.
                if (res == null) return;
                Intent intent=new Intent(TebNextDayQrActivity.this,ChatActivity.class);
                // The order's user id and merchant id are handed to the chat screen under the keys
                // user_id and to_id.
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        haop=findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs loaded data; the button is also disabled in initData once a commission
                // time exists.
                if (res == null) return;
                new MessageDialog.Builder(TebNextDayQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming opens the evaluation screen with the order id and
                                // tasktype; this activity stays open, so returning to it runs
                                // onRestart and reloads the data.
                                Intent intent=new Intent(TebNextDayQrActivity.this, Pj1Activity.class);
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
        ll_img=findViewById(R.id.ll_img);
        ll_wl_img=findViewById(R.id.ll_wl_img);
        zt = findViewById(R.id.zt);
        djs = findViewById(R.id.djs);
        sjid = findViewById(R.id.sjid);
        img = findViewById(R.id.img);
        zf = findViewById(R.id.zf);
        gm = findViewById(R.id.gm);
        yq = findViewById(R.id.yq);
        kf_img = findViewById(R.id.kf_img);
        jstime = findViewById(R.id.jstime);
        rwbh = findViewById(R.id.rwbh);
        xdmh = findViewById(R.id.xdmh);
        zfje = findViewById(R.id.zfje);
        jszt = findViewById(R.id.jszt);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order_sn from the loaded reply, the same value shown in the task
                // number row, to the system clipboard.
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        rwzt = findViewById(R.id.rwzt);
        wctime = findViewById(R.id.wctime);
        rwyj = findViewById(R.id.rwyj);
        tbddbh = findViewById(R.id.tbddbh);
        tjsj = findViewById(R.id.tjsj);
        qrsj = findViewById(R.id.qrsj);
        fkfs = findViewById(R.id.fkfs);
        fkzh = findViewById(R.id.fkzh);
        fkje = findViewById(R.id.fkje);
        hpsj = findViewById(R.id.hpsj);

        czrw=findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset button is disabled in initData unless is_status is "1", so this
                // normally runs only for that status.
                if (res == null) return;
                Intent intent=new Intent(TebNextDayQrActivity.this,TebCzrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                // Finishing here means going back from the reset screen does not return to this
                // page.
                finish();
            }
        });
        ssrw=findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // An appeal screen opens only when is_allege is "0"; any other value shows a toast
                // instead of opening a second appeal.
                if(res.getArr().getInfo().getIs_allege().equals("0")){
                    Intent intent=new Intent(TebNextDayQrActivity.this,SsrwActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    startActivity(intent);
                }else{
                    ToastUtils.show("请去申诉中心处理~");
                }

            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the id field rather than res, so this works before the info request has
                // answered.
                Intent intent = new Intent(TebNextDayQrActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        pl = findViewById(R.id.pl);
        pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the cancel button, passes only the id field and needs no loaded reply.
                Intent intent = new Intent(TebNextDayQrActivity.this, PjActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk=findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a prompt-refund request for the current id; initData keeps this button
                // disabled unless both prompt-return flags are "0".
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(TebNextDayQrActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());
                                CfkRes res = new Gson().fromJson(s, CfkRes.class);
                                // Same success rule as the order-number request: is_login and
                                // status both 1 reload the page, and the err text is shown in both
                                // cases.
                                if(res.getIs_login()==1&&res.getStatus()==1){
                                    ToastUtils.show(res.getErr());
                                    initData();
                                }else{
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

    }

    /**
     * 将毫秒数转换成时分秒的格式
     * @param millis 毫秒数
     * @return 转换后的格式
     */
    public String formatTime(long millis) {
        // Integer division peels off whole days first; each later line subtracts the larger units
        // already counted, so every field holds only its own remainder.
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        // Days are counted as hours, so 3,723,000 ms gives "1:2:3" and 90,061,000 ms (1 day
        // 1 h 1 min 1 s) gives "25:1:1".
        return (days * 24 + hours) + ":" + minutes + ":" + seconds;
    }

    @Override
    protected void initData() {
        // The intent is read again on every call, including reloads from onRestart and after
        // successful button requests, so id and tasktype always match the launching intent.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // tasktype is joined straight into the controller name; Java string concatenation turns a
        // null extra into the text "null".
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("特别任务---" + response.toString());
                        Gson gson = new Gson();
                        final TbrwRes res = gson.fromJson(s, TbrwRes.class);
                        // For this endpoint a good reply has is_login and status both 0; any other
                        // pair only shows err and leaves the previous res and views unchanged.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // Stored before the views are filled so the click handlers read the
                            // same reply that is on screen.
                            TebNextDayQrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // expire_time is treated as seconds and scaled to milliseconds; for
                            // example 7200 becomes 7,200,000 ms, which formatTime shows as "2:0:0"
                            // before counting down once per second.
                            long wxts = res.getArr().getInfo().getExpire_time()*1000;
                            // Without this cancel, each reload would leave an older timer writing
                            // to djs alongside the new one.
                            if (timer != null) timer.cancel();
                            timer = new CountDownTimer(wxts,1000){
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: "+formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    djs.setText("提交倒计时 "+":00:00");
                                }
                            }.start();
                            // Only the first payment image is shown; an empty list leaves kf_img
                            // as it was.
                            if(!res.getArr().getInfo().getPay_img().isEmpty()){
                                //拍单图
                                ImageLoader.with(TebNextDayQrActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(kf_img);
                            }
                            // The praise rule text is picked by exact match against three type
                            // strings; any other value leaves pthp with its previous text.
                            if(res.getArr().getInfo().getAppraise_type_status_text().equals("普通好评任务")){
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            }else if(res.getArr().getInfo().getAppraise_type_status_text().equals("文字好评任务")){
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            }else if(res.getArr().getInfo().getAppraise_type_status_text().equals("指定图片好评任务")){
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(TebNextDayQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(img);
                            zf.setText("需支付"+res.getArr().getInfo().getMake_price()+" 元");
                            gm.setText("需购买"+res.getArr().getInfo().getEach_order_num()+" 件");
                            yq.setText("商家要求:"+res.getArr().getInfo().getRemark());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            qrsj.setText(res.getArr().getInfo().getRefund_time());
                            fkje.setText(res.getArr().getInfo().getRefund_number());
                            hpsj.setText(res.getArr().getInfo().getAppraise_time());
                            // An exact match on this refund type shows the type itself and a fixed
                            // account label; any other type shows the refund bank and card
                            // instead.
                            if(res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                fkfs.setText(res.getArr().getInfo().getRefund_type());
                                // The account row is filled only once a refund time exists; an
                                // empty refund time clears it.
                                if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("金橙本金账户");
                                }else{
                                    fkzh.setText("");
                                }
                            }else{
                                fkfs.setText(res.getArr().getInfo().getRefund_bank());
                                if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText(res.getArr().getInfo().getRefund_card());
                                }else{
                                    fkzh.setText("");
                                }
                            }
                            // The reset button is active only for is_status "1"; otherwise it is
                            // disabled and drawn in grey by a zero-saturation colour matrix, and
                            // clearColorFilter removes that grey when a later reload enables it
                            // again.
                            if(res.getArr().getInfo().getIs_status().equals("1")){
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else{
                                czrw.setEnabled(false);
                                ColorMatrix colorMatrix = new ColorMatrix();
                                colorMatrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                                czrw.setColorFilter(filter);
                            }
                            // Same enable-or-grey rule for the appeal button, keyed on is_allege
                            // being "0".
                            if(res.getArr().getInfo().getIs_allege().equals("0")){
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else{
                                ssrw.setEnabled(false);
                                ColorMatrix colorMatrix = new ColorMatrix();
                                colorMatrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                                ssrw.setColorFilter(filter);
                            }
                            // Prompt refund stays available only while both prompt-return flags
                            // are "0"; the background drawable marks the active or inactive state.
                            if(res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else{
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                            }else if(res.getArr().getInfo().getRemain_limit_type().equals("2")){
                            }
                            // The label depends on whether commission_time is null; the enabled
                            // state set in this block is replaced by the lines below.
                            if(res.getArr().getInfo().getCommission_time()!=null){
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            }else{
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }
                            // Both branches enable the button only when commission_time is null or
                            // empty and set the same background, so is_status does not change the
                            // result here.
                            if(res.getArr().getInfo().getIs_status().equals("6")){
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }else{
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }
                        } else {
                            // Shows the server's err message when the info reply is not accepted.
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }
    @Override
    protected void onRestart() {
        // Reloads when the user comes back from another screen, such as evaluation, appeal or
        // cancel, so statuses and the countdown are refreshed.
        super.onRestart();
        initData();
    }
    @Override
    protected int getLayoutId() {
        // Layout used for this page; every findViewById id in initView must exist in it.
        return R.layout.activity_teb_rw_next_day_qr;
    }

    @Override
    protected int getTitleBarId() {
        // View id of the title bar inside that layout.
        return R.id.teb_rw_qr_title;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the super call so no further ticks write to djs after the activity is
        // destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
