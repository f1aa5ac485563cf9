/*
 * Shows the detail of one task order named by the "id" and "tasktype" Intent extras, fetching it
 * with a POST to the order info endpoint and writing the parsed fields into the views. initView
 * wires the buttons, and initData loads the detail, stores it in the res field, restarts the
 * countdown and enables or greys each action by the status strings in the response. Editing the
 * order number and prompting a refund post to their own endpoints and call initData again when
 * they succeed. onRestart also reloads, so changes made in a screen opened from here show on
 * return. Handlers that read res return early until a load has succeeded.
 */
package com.sr.pineapple.activitys.Already;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.Glide;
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
 * Layout and title bar ids come from the two overrides below; view setup and data loading follow
 * the initView and initData hooks of CommonActivity.
 */
public class TebNextDayActivity extends CommonActivity {
    private TextView pthp,ptdd,shzt,fkzt,xg,sjzt,zt,djs,zf,gm,yq,sjid;
    private TextView jstime,rwbh,xdmh,zfje,jszt,copy,rwzt,wctime,rwyj;
    private TextView tbddbh,tjsj,qrsj,fkfs,fkzh,fkje,hpsj,cfk,haop;
    private ImageView img,kf_img,ssrw,qxrw,czrw;
    private LinearLayout lxdj,ll_img,ll_wl_img,pl;
    /**
     * Last detail that loaded with the success flags. It stays null until then, and a later failed
     * load leaves the previous value in place.
     */
    private TbrwRes res;
    /**
     * At most one countdown is kept here; initData cancels the old one before it makes a new one,
     * and onDestroy cancels the last.
     */
    private CountDownTimer timer;
    /**
     * Both are read from the launching Intent each time initData runs. The cancel, comment,
     * prompt-refund and edit-number actions send this id directly, so unlike the res-based
     * handlers they need no loaded detail.
     */
    private String id,tasktype;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_teb_rw_next_day;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.teb_rw_title;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        pthp=findViewById(R.id.pthp);
        ptdd=findViewById(R.id.ptdd);
        shzt=findViewById(R.id.shzt);
        fkzt=findViewById(R.id.fkzt);
        sjzt=findViewById(R.id.sjzt);
        xg=findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text typed into this dialog is sent as store_sn together with the current
                // id.
                new InputDialog.Builder(TebNextDayActivity.this)
                        // 标题可以不用填写
                        .setTitle("修改订单号")
                        // 内容可以不用填写
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置 null 表示不显示取消按钮
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Every request in this class sends openid 1, openid_type
                                // "android", the key from Authority.key() and order_type 1, plus
                                // its own fields.
                                PostRequest request= OkGo.post(Authority.URL+ "m=User&c=TaskOrder&a=SaveAlipaySn");
                                request.params("openid",1)
                                        .params("openid_type","android")
                                        .params("key", Authority.key())
                                        .params("order_type",1)
                                        .params("store_sn",content).params("id",id)
                                        .execute(new DialogCallback(TebNextDayActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+response.toString());
                                                final Gson gson = new Gson();
                                                XgtbhRes xgtbhRes  = gson.fromJson(s, XgtbhRes.class);
                                                // This endpoint counts success only when both flags
                                                // are 1. The server's err text is shown either way,
                                                // and only success triggers a reload so the edited
                                                // number shows.
                                                if (xgtbhRes.getIs_login()==1&&xgtbhRes.getStatus()==1){
                                                    ToastUtils.show(xgtbhRes.getErr());
                                                    initData();
                                                }else {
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
        lxdj=findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // res is still null before the first successful load, and the getters below would
                // throw on it.
                if (res == null) return;
                Intent intent=new Intent(TebNextDayActivity.this, ChatActivity.class);
                // res is assigned only in the info callback. The click handlers read whatever
                // detail loaded last.
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        haop=findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Opening the review screen needs two steps: this button is enabled only when
                // is_status is "6", and the screen opens only after the user confirms the dialog.
                new MessageDialog.Builder(TebNextDayActivity.this)
                        // 标题可以不用填写
                        .setTitle("您确定该订单的快递已签收吗？")
                        // 内容必须要填写
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        // 设置 null 表示不显示取消按钮
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The id passed on comes from the loaded detail, not from the
                                // Intent extra, and tasktype is forwarded so the next screen can
                                // build the same endpoint name.
                                Intent intent=new Intent(TebNextDayActivity.this, Pj1Activity.class);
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
        ll_img=findViewById(R.id.ll_img);
        ll_wl_img=findViewById(R.id.ll_wl_img);
        zt=findViewById(R.id.zt);
        djs=findViewById(R.id.djs);
        sjid=findViewById(R.id.sjid);
        img=findViewById(R.id.img);
        zf=findViewById(R.id.zf);
        gm=findViewById(R.id.gm);
        yq=findViewById(R.id.yq);
        kf_img=findViewById(R.id.kf_img);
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
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies order_sn, the same value shown in the task-number label rwbh, as plain
                // text.
                ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());

                clipboard.setPrimaryClip(clip);

                ToastUtils.show("复制成功");
            }
        });
        rwzt=findViewById(R.id.rwzt);
        wctime=findViewById(R.id.wctime);
        rwyj=findViewById(R.id.rwyj);
        tbddbh=findViewById(R.id.tbddbh);
        tjsj=findViewById(R.id.tjsj);
        qrsj=findViewById(R.id.qrsj);
        fkfs=findViewById(R.id.fkfs);
        fkzh=findViewById(R.id.fkzh);
        fkje=findViewById(R.id.fkje);
        hpsj=findViewById(R.id.hpsj);
        czrw=findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Picks the screen by is_status: "1" opens TebNextDayCzrwActivity, and "3" opens
                // TebNextDayTwoCzrwActivity only when allow_order_remaining is 0 or less. initData
                // enables this button for "1" and "3", so is_status "3" with, for example, 2
                // remaining reaches the toast of the server's err text.
                if (res.getArr().getInfo().getIs_status().equals("1")){
                    Intent intent=new Intent(TebNextDayActivity.this, TebNextDayCzrwActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("status",res.getArr().getInfo().getIs_status());
                    intent.putExtra("tasktype",tasktype);
                    startActivity(intent);
                }else if (res.getArr().getInfo().getIs_status().equals("3")&&res.getArr().getInfo().getAllow_order_remaining()<=0){
                    Intent intent=new Intent(TebNextDayActivity.this, TebNextDayTwoCzrwActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("status",res.getArr().getInfo().getIs_status());
                    intent.putExtra("tasktype",tasktype);
                    startActivity(intent);
                }else {
                    ToastUtils.show(res.getErr());
                }

            }
        });

        ssrw=findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // An appeal can be opened only while is_allege is "0"; any other value sends the
                // user to the appeal centre with a toast.
                if (res.getArr().getInfo().getIs_allege().equals("0")){
                    Intent intent=new Intent(TebNextDayActivity.this, SsrwActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    startActivity(intent);
                }else {
                    ToastUtils.show("请去申诉中心处理~");
                }

            }
        });
        qxrw=findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the Intent id, so it does not wait for res.
                Intent intent=new Intent(TebNextDayActivity.this,QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        pl=findViewById(R.id.pl);
        pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TebNextDayActivity.this, PjActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        cfk=findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is enabled by initData only while both prompt-return fields are "0".
                // On success the reload turns it off if the server has changed those fields.
                PostRequest request= OkGo.post(Authority.URL+ "m=User&c=TaskOrder&a=PromptReturnChat");
                request.params("openid",1)
                        .params("openid_type","android")
                        .params("key", Authority.key())
                        .params("order_type",1).params("id",id)
                        .execute(new DialogCallback(TebNextDayActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());
                                final Gson gson = new Gson();
                                CfkRes cfkRes  = gson.fromJson(s, CfkRes.class);
                                // Same success rule as the order-number edit: both flags must be 1
                                // before the screen is reloaded.
                                if (cfkRes.getIs_login()==1&&cfkRes.getStatus()==1){
                                    ToastUtils.show(cfkRes.getErr());
                                    initData();
                                }else {
                                    ToastUtils.show(cfkRes.getErr());
                                }
                            }
                        });
            }
        });

    }

    /**
     * Splits a millisecond count into hours, minutes and seconds. Whole days are worked out and
     * counted in the hour. For example, 93784000 ms is 1 d 2 h 3 m 4 s and gives "26:3:4". Fields
     * are not zero-padded, so 65000 gives "0:1:5".
     */
    public String formatTime(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        // dd is 86,400,000 and fits in an int. Each product such as day * dd is computed as long
        // because day is long.
        int dd = hh * 24;

        // Each unit is found by removing the larger units already counted and dividing what is
        // left, so every field stays below its unit size except the hours sum built below.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        return (day * 24 + hour) + ":" + minute + ":" + second;
    }
    @Override
    protected void initData() {
        // initData re-reads the extras on each call, including reloads from onRestart and the
        // action callbacks. The Intent is the same each time, so id and tasktype stay the same.
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        tasktype=intent.getStringExtra("tasktype");
        // tasktype is appended straight to the controller name: a tasktype of "X" gives
        // c=TaskOrderX. An empty tasktype leaves plain c=TaskOrder.
        PostRequest request= OkGo.post(Authority.URL+ "m=User&c=TaskOrder"+tasktype+"&a=info");
        request.params("openid",1)
                .params("openid_type","android")
                .params("key", Authority.key())
                .params("order_type",1).params("id",id)
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("特别任务---"+s.toString());
                        final Gson gson = new Gson();
                        // This local res hides the field. The field is assigned only inside the
                        // success branch, so a failed reload keeps the detail already shown.
                        final TbrwRes res = gson.fromJson(s, TbrwRes.class);
                        // Here success is both flags equal to 0, unlike the edit and prompt-refund
                        // responses, where it is both equal to 1.
                        if (res.getIs_login()==0&&res.getStatus()==0){
                            TebNextDayActivity.this.res = res;
                            zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                            // The countdown label shows only when is_status is "3" and
                            // allow_order_remaining is 0 or less. The timer below runs in every
                            // case, so a hidden label still gets updated.
                            if (res.getArr().getInfo().getIs_status().equals("3")&&res.getArr().getInfo().getAllow_order_remaining()<=0){
                                djs.setVisibility(View.VISIBLE);
                            }else {
                                djs.setVisibility(View.GONE);
                            }

                            // Without this cancel, each reload would leave an older timer running,
                            // and two timers would overwrite the same label.
                            if (timer != null) timer.cancel();
                            // expire_time is taken as seconds and multiplied by 1000, with a tick
                            // every second. For example, 3725 gives 3,725,000 ms, which formatTime
                            // shows as about "1:2:5" at the start and counts down from there.
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: "+ formatTime(millisUntilFinished));

                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends the label shows fixed text instead
                                    // of a formatted time.
                                    djs.setText("提交倒计时 :"+"00:00");
                                }
                            };
                            timer.start();
                            // Only the first pay image is loaded. An empty list leaves kf_img as
                            // it was.
                            if (!res.getArr().getInfo().getPay_img().isEmpty())
                                Glide.with(TebNextDayActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(kf_img);

                            // Three known appraisal texts are replaced with longer instructions.
                            // Any other value leaves pthp with whatever text it had before.
                            if (res.getArr().getInfo().getAppraise_type_status_text().equals("普通好评任务")){
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            }else if (res.getArr().getInfo().getAppraise_type_status_text().equals("文字好评任务")){
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            }else if (res.getArr().getInfo().getAppraise_type_status_text().equals("指定图片好评任务")){
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }

                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());

                            ImageLoader.with(TebNextDayActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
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
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            qrsj.setText(res.getArr().getInfo().getRefund_time());
                            // For a platform refund the method text and a fixed account label are
                            // shown. Otherwise the bank name and card are shown. In both cases the
                            // account line stays blank until refund_time is non-empty.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                fkfs.setText(res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty())
                                    fkzh.setText("青禾本金账户");
                                else fkzh.setText("");
                            }else {
                                fkfs.setText(res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty())
                                    fkzh.setText(res.getArr().getInfo().getRefund_card());
                                else fkzh.setText("");
                            }

                            // Refund amount and appraisal time are shown exactly as the server
                            // sends them.
                            fkje.setText(res.getArr().getInfo().getRefund_number());
                            hpsj.setText(res.getArr().getInfo().getAppraise_time());
                            // The operate button is usable for is_status "1" or "3". A colour
                            // matrix with saturation 0 draws it in grey when disabled, and
                            // clearColorFilter restores the colours when a later reload enables it
                            // again.
                            if (res.getArr().getInfo().getIs_status().equals("1")||res.getArr().getInfo().getIs_status().equals("3")){
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else {
                                czrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                czrw.setColorFilter(filter);
                            }
                            // The appeal button follows is_allege the same way: usable and in
                            // colour only for "0".
                            if (res.getArr().getInfo().getIs_allege().equals("0")){
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else {
                                ssrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                ssrw.setColorFilter(filter);
                            }
                            // Prompting a refund needs both prompt-return fields to be "0". The
                            // background drawable changes with the enabled state, because cfk is a
                            // TextView and has no colour filter here.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0")
                                    &&
                                    (res.getArr().getInfo().getPrompt_return_type2().equals("0"))
                            ){
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")
                            ){
                            }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")
                            ) {
                            }
                            // The signed-for/review button is usable only for is_status "6".
                            if (res.getArr().getInfo().getIs_status().equals("6")){
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                        }else {
                            // No views change on failure; the server's err text is the only
                            // feedback.
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The screens opened from here can change the order's state, so returning to this activity
        // fetches the detail again.
        initData();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before teardown so onTick does not keep writing to the label
        // after the activity is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
