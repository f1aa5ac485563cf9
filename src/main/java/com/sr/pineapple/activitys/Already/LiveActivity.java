/*
 * Shows the detail screen of one task order. initData reads the order id and a type suffix from
 * the launching intent and posts them to the TaskOrder info endpoint. When the reply has is_login
 * and status both 0, it stores the reply in res, fills the views, starts a submission countdown
 * and enables or greys out the action buttons from status flags. initView binds the views and
 * wires the click handlers, and most handlers read res, so they do nothing until a load has
 * succeeded. Editing the order number or sending a refund prompt posts to the server and then
 * calls initData again, onRestart also reloads, and so the shared timer is cancelled before each
 * replacement and on destroy.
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
import com.sr.pineapple.bean.renwu.LiveRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Keeps the last accepted order reply in res and one countdown timer. Each successful reload
 * replaces both.
 */
public class LiveActivity extends CommonActivity {
    /**
     * Read from the launching intent on every initData call. The id goes with every request.
     * tasktype is spliced into the info endpoint's controller name and passed on to follow-up
     * screens.
     */
    private String id;
    private String tasktype;
    /**
     * Set only when a reply passes the flag check in initData and null until then, which is why
     * the click handlers that dereference it return early. A failed reload leaves the previous
     * value in place.
     */
    private LiveRes res;
    private TextView zt,haop;
    private TextView djs,xg,xg_wenzi;
    private TextView sjid;
    private ImageView img, ll1, ll2, ll3, ll4, sp_img1, sp_img2, fk_img,fk_img_wenzi, hb1, hb2;
    private ImageView czrw, qxrw, ssrw;
    private TextView zf, gm, yq;
    private TextView jstime, rwbh, xdmh, zfje, jszt,ptdd;
    private LinearLayout lxdj;
    private TextView tbddbh,tbddbh_wenzi,tjsj_wenzi, sjzt, qrtime, fkfs, fkzh, fkje, shzt, tjtime, pthp, rwzt, wctime, rwyj;
    private TextView gjclj, sp1lj, sp2lj, dnsp1lj, dnsp2lj, mbda,tjsj,fkzt;
    private WrapContentListView listView;
    private TextView kf,cfk;
    private TextView copy;
    /**
     * The one countdown for the submission deadline. It is cancelled before a new one is created
     * and in onDestroy, so an old timer stops writing to djs.
     */
    private CountDownTimer timer;

    /**
     * Alternative containers. initData shows ll_img for remain_limit_type "1" and ll_wenzi for
     * "2", and leaves both as they were for any other value.
     */
    private LinearLayout ll_img,ll_wenzi;

    @Override
    protected int getLayoutId() {
        // Layout that must hold every view id looked up in initView.
        return R.layout.activity_live;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.live_title;
    }

    /**
     * Turns a millisecond count into hours:minutes:seconds for the countdown label.
     */
    public String formatTime(long ms){
        // Unit sizes in milliseconds, from second up to day (86400000).
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        // Each unit is the whole quotient of what remains after the larger units are subtracted.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        // Days are folded back into hours and the fields are not zero-padded. For example,
        // 90061000 ms gives day 1, hour 1, minute 1, second 1 and returns 25:1:1.
        return (day * 24 + hour) + ":" + minute + ":" + second;
    }

    @Override
    protected void initView() {
     // Only binds views and attaches listeners here. Nothing is filled in until initData's reply
     // arrives.
     ptdd=findViewById(R.id.ptdd);
     listView=findViewById(R.id.listView);
     fk_img_wenzi=findViewById(R.id.fk_img_wenzi);
     lxdj=findViewById(R.id.lxdj);
     // Opens ChatActivity between the order's user and its merchant, both taken from the loaded
     // reply.
     lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent=new Intent(LiveActivity.this,ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        tjsj_wenzi=findViewById(R.id.tjsj_wenzi);
        hb1=findViewById(R.id.hb1);
        hb2=findViewById(R.id.hb2);
     ll1=findViewById(R.id.ll1);
     ll2=findViewById(R.id.ll2);
     ll3=findViewById(R.id.ll3);
     ll4=findViewById(R.id.ll4);
     tjsj=findViewById(R.id.tjsj);
     fkzt=findViewById(R.id.fkzt);
     haop=findViewById(R.id.haop);
     // The button is clickable only when initData saw is_status "6". The user must confirm
     // delivery in a dialog before Pj1Activity opens with the order id and tasktype.
     haop.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             if (res == null) return;
             new MessageDialog.Builder(LiveActivity.this)
                     .setTitle("您确定该订单的快递已签收吗？")
                     .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                     // 确定按钮文本
                     .setConfirm("已签收")
                     .setCancel("未签收")
                     .setListener(new MessageDialog.OnListener() {

                         @Override
                         public void onConfirm(Dialog dialog) {
                             // Only the confirm branch continues. Cancel just closes the dialog.
                             Intent intent=new Intent(LiveActivity.this,Pj1Activity.class);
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
     ll_wenzi=findViewById(R.id.ll_wenzi);
     xg=findViewById(R.id.xg);
     // Prompts for a new order number and posts it, with the intent's id, to SaveAlipaySn.
     xg.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             new InputDialog.Builder(LiveActivity.this)
                     .setTitle("修改订单号")
                     .setContent("")
                     // 确定按钮文本
                     .setConfirm("确定")
                     .setCancel("取消")
                     .setListener(new InputDialog.OnListener() {
                         @Override
                         public void onConfirm(Dialog dialog, String content) {
                             // The typed text is sent as store_sn unchecked, so an empty entry is
                             // posted as is.
                             OkGo.<String> post(Authority.URL + "m=User&c=TaskOrder" + "&a=SaveAlipaySn")
                                     .params("openid", 1)
                                     .params("openid_type", "android")
                                     .params("key", Authority.key())
                                     .params("order_type", 1)
                                     .params("store_sn",content)
                                     .params("id",id)
                                     .execute(new DialogCallback(LiveActivity.this) {
                                         @Override
                                         public void onSuccess(String s, Call call, Response response) {
                                             LogUtil.e("修改淘宝订单号----" + response.toString());
                                             // This local res shadows the field, so the edit reply
                                             // never replaces the loaded order. Only the later
                                             // initData call refreshes it.
                                             XgtbhRes res=new Gson().fromJson(s,XgtbhRes.class);
                                             // Success here means is_login and status both 1. Then
                                             // the server message is shown and the whole screen
                                             // reloads. Otherwise only the message is shown.
                                             if (res.getIs_login() == 1 && res.getStatus() == 1){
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
        xg_wenzi=findViewById(R.id.xg_wenzi);
        // Same dialog and request as xg, bound to the row used by the text layout variant.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(LiveActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String> post(Authority.URL + "m=User&c=TaskOrder" + "&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(LiveActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                // Local reply, separate from the field, as in the xg
                                                // handler.
                                                XgtbhRes res=new Gson().fromJson(s,XgtbhRes.class);
                                                if (res.getIs_login() == 1 && res.getStatus() == 1){
                                                    ToastUtils.show(res.getErr());
                                                    // Reload so the new order number appears in tbddbh
                                                    // and tbddbh_wenzi.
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
     gjclj=findViewById(R.id.gjclj);
     sp1lj=findViewById(R.id.sp1lj);
     sp2lj=findViewById(R.id.sp2lj);
     dnsp1lj=findViewById(R.id.dnsp1lj);
     dnsp2lj=findViewById(R.id.dnsp2lj);
     mbda=findViewById(R.id.mbda);
     kf=findViewById(R.id.kf);
     fk_img=findViewById(R.id.fk_img);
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
        // Copies the loaded order's order_sn, the task number, to the clipboard.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        tbddbh = (TextView) findViewById(R.id.tbddbh);
     tbddbh_wenzi=findViewById(R.id.tbddbh_wenzi);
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
     // Opens LiveCzrwActivity with the order id, its is_status and tasktype. initData disables and
     // greys this button unless is_status is "1".
     czrw.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             if (res == null) return;
             Intent intent=new Intent(LiveActivity.this,LiveCzrwActivity.class);
             intent.putExtra("id",res.getArr().getInfo().getId());
             intent.putExtra("status",res.getArr().getInfo().getIs_status());
             intent.putExtra("tasktype",tasktype);
             startActivity(intent);
         }
     });
     ssrw = (ImageView) findViewById(R.id.ssrw);
     // Opens SsrwActivity for the order. The button is enabled only while is_allege is "0".
     ssrw.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             if (res == null) return;
             Intent intent=new Intent(LiveActivity.this,SsrwActivity.class);
             intent.putExtra("id",res.getArr().getInfo().getId());
             startActivity(intent);
         }
     });
     qxrw = (ImageView) findViewById(R.id.qxrw);
     // Uses the intent's id rather than res, so it works even before the first load has finished.
     qxrw.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             Intent intent=new Intent(LiveActivity.this,QxrwActivity.class);
             intent.putExtra("id",id);
             startActivity(intent);
         }
     });
     cfk=findViewById(R.id.cfk);
     // Posts a PromptReturnChat request for this order. Whether the button is enabled is set in
     // initData from two prompt flags.
     cfk.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             OkGo.<String> post(Authority.URL + "m=User&c=TaskOrder" + "&a=PromptReturnChat")
                     .params("openid", 1)
                     .params("openid_type", "android")
                     .params("key", Authority.key())
                     .params("order_type", 1)
                     .params("id",id)
                     .execute(new DialogCallback(LiveActivity.this) {
                         @Override
                         public void onSuccess(String s, Call call, Response response) {
                             LogUtil.e("催返款---" + response.toString());
                             CfkRes res=new Gson().fromJson(s,CfkRes.class);
                             // A reply with is_login and status both 1 reloads the screen, so the
                             // prompt flags, and with them this button's state, are refreshed.
                             if (res.getIs_login() == 1 && res.getStatus() == 1){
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
        // Extras are read again on every call, including reloads from onRestart and the edit
        // handlers, so the same order is fetched each time.
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        tasktype=intent.getStringExtra("tasktype");
        // tasktype is appended straight to the controller name: a suffix X requests c=TaskOrderX.
        // A missing extra is concatenated as the text null.
        OkGo.<String> post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("直播单----" + s.toString());
                        Gson gson = new Gson();
                        LiveRes loaded = gson.fromJson(s, LiveRes.class);
                        // Only a reply with is_login and status both 0 is stored and rendered. Any
                        // other combination just shows its err text and keeps the previous res and
                        // views.
                        if (loaded.getIs_login() == 0 && loaded.getStatus() == 0){
                            res = loaded;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());


                            // Drop the timer from an earlier load so two countdowns never write to
                            // djs at the same time.
                            if (timer != null) timer.cancel();
                            // expire_time is treated as seconds and scaled to milliseconds, with
                            // one tick per second. For example, 3600 becomes 3600000 ms, and the
                            // ticks count down from just under 1:0:0.
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                public void onFinish() {
                                    // The end text is fixed rather than produced by formatTime.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            // A new adapter is built from task_append on every successful load,
                            // one row per extra product.
                            listView.setAdapter(new CommonAdapter<LiveRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(),R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder,  LiveRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                                    holder.setText(R.id.guanjianci,"店内搜索关键词: "+taskAppendBean.getKeywords() );
                                    holder.setText(R.id.fj_zf,"需支付"+taskAppendBean.getPrice()+"元" );
                                    holder.setText(R.id.fj_gm,"需购买"+taskAppendBean.getNum()+"件" );
                                    // Rows are numbered from 1 using the holder's position, so the
                                    // first extra product is labelled 1.
                                    holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1) );
                                    ImageView imageView=holder.getView(R.id.fj_img);
                                    ImageLoader.with(LiveActivity.this).load(taskAppendBean.getImg()).into(imageView);
                                    TextView copy_guanjianci=holder.getView(R.id.copy_guanjianci);
                                    // The listener is set again on each convert call, so the copy
                                    // button copies the keywords of the item just bound.
                                    copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager mClipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                                            mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label",taskAppendBean.getKeywords()));
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            // Only the first payment image is used, shown in both layout variants.
                            // With an empty list, both views keep whatever they showed before.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()){
                                ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }
                            ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(LiveActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);

                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            // The countdown is hidden once the payment text is exactly 已完成. This
                            // method never makes it visible again, so it stays hidden on later
                            // reloads.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                                djs.setVisibility(View.GONE);
                            }
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            // The refund type text chooses between a fixed account label for
                            // platform refunds and the bank name and card number from the reply.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                // In both branches the account is shown only after refund_time is
                                // non-empty. Before that, only the bare label is set.
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("返款账号:青禾本金账户");
                                }else {
                                    fkzh.setText("返款账号:");
                                }

                            }else {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                                }else {
                                    fkzh.setText("返款账号:");
                                }

                            }
                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:"+res.getArr().getInfo().getAppraise_time());
                           // appraise_type 0 and 1 share the plain-review text, and 2 and 3 each
                           // get their own. Any other value leaves pthp as it was.
                           if (res.getArr().getInfo().getAppraise_type()==1 || res.getArr().getInfo().getAppraise_type()==0){
                               pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                             }else if (res.getArr().getInfo().getAppraise_type()==2){
                               pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                           }else if (res.getArr().getInfo().getAppraise_type()==3){
                               pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            // Only the label is set here. No completion time from the reply is
                            // appended.
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                            // Only is_status "1" enables czrw. Every other value disables it and
                            // greys the icon.
                            if (res.getArr().getInfo().getIs_status().equals("1")){
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else {
                                czrw.setEnabled(false);
                                // Zero saturation removes all colour, so the disabled icon is
                                // drawn in grey. clearColorFilter in the other branch undoes this
                                // on a later reload.
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(matrix);
                                czrw.setColorFilter(colorMatrixColorFilter);
                            }
                            // The dispute button follows the same enable-and-grey pattern, keyed
                            // on is_allege "0".
                            if (res.getArr().getInfo().getIs_allege().equals("0")){
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else {
                                ssrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(matrix);
                                ssrw.setColorFilter(colorMatrixColorFilter);
                            }
                            // The prompt button is active only when both prompt flags are "0". Its
                            // background switches between text_bk and text_bk_nor to match.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }
                            // Receipt confirmation opens only at is_status "6". Every reload
                            // rechecks this, so the button follows the server state.
                            if (res.getArr().getInfo().getIs_status().equals("6")){
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                        }else {
                            // On failure the server's err text is the only feedback, and the views
                            // keep their earlier contents.
                            ToastUtils.show(loaded.getErr());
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
        // Cancelled before super.onDestroy so no further ticks update djs after the activity is
        // gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
