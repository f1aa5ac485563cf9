/*
 * Shows one accepted order's details and lets the user act on it. initData reads the order id and
 * tasktype from the launching Intent and posts them to an info endpoint whose controller name has
 * tasktype appended. On an accepted reply it stores the parsed RwxqRes in res and fills every
 * label, image, the append list, the countdown and the button states from it. The handlers wired
 * in initView either open other screens with values from res or id, or post a change and call
 * initData again on success, so the screen refreshes. res stays null until the first accepted
 * reply, and a single CountDownTimer is replaced on each load and cancelled in onDestroy.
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

/**
 * Both layout hooks and initView/initData are overrides of CommonActivity. initView binds views
 * and attaches handlers, and initData fetches and renders the order.
 */
public class DouyinSearchQrActivity extends CommonActivity {


    private LinearLayout lxdj,ll_img,ll_wenzi;
    private TextView xg;
    private TextView haop;
    /**
     * czrw, ssrw and qxrw act as buttons, and initData enables or greys out czrw and ssrw. The
     * other image views only show pictures whose URLs come from the info reply.
     */
    private ImageView  ll1, ll2, ll3, ll4,fk_img,hb1,hb2,sp_img1,
    sp_img2,czrw,ssrw,qxrw,img,fk_img_wenzi,img_ss;
    /**
     * Lists the task_append entries of the loaded info, using item_fjsp rows built in initData.
     */
    private WrapContentListView listView;
    /**
     * Holds the latest accepted info reply. It is null before the first one and is replaced only
     * when a reply passes the check in initData, so a rejected reload keeps the older data in
     * place.
     */
    private RwxqRes res;
    private TextView djs,kf, mbda,dnsp2lj, pthp,dnsp1lj,sp2lj,sp1lj,gjclj,yq,jstime,rwbh,xdmh,zfje,jszt,
            sjzt,qrtime,fkje,fkfs,fkzh,shzt,tjtime,wctime,rwzt,rwyj,copy,gm,zf,sjid,zt,ptdd;
    /**
     * initData reads both from the launching Intent on every call. id goes into each request's id
     * parameter, and tasktype is spliced into the info URL and passed on to Pj1Activity and
     * DySearchCzrwActivity.
     */
    private String id,tasktype;
    private TextView cfk;
    /**
     * At most one timer is live, because initData cancels the old one before starting a new one
     * and onDestroy cancels the last.
     */
    private CountDownTimer timer;

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin_search_qr;
    }

    /**
     * Splits a millisecond span into hours, minutes and seconds for the countdown label. Whole
     * days are folded into the hours, so 90,061,000 ms (1 day, 1 h, 1 min, 1 s) prints as
     * "25:1:1". Fields are not zero-padded: 303,000 ms prints as "0:5:3".
     */
    public String formatTime(long millis) {
        // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int. Multiplying it by the long day
        // promotes the result to long, so large spans do not overflow.
        long day = millis / (24 * 60 * 60 * 1000);
        long hour = (millis - (day * (24 * 60 * 60 * 1000))) / (60 * 60 * 1000);
        long min = ((millis - (day * (24 * 60 * 60 * 1000))) - (hour * (60 * 60 * 1000))) / (60 * 1000);
        long ss = (((millis - (day * (24 * 60 * 60 * 1000))) - (hour * (60 * 60 * 1000))) - min * (60 * 1000))
                / 1000;
        // day is added back as hours, so spans of 24 hours or more keep their full length.
        return  (day * 24 + hour) + ":" + min + ":" + ss;
    }

    /**
     * Only binds views and attaches listeners; no request runs here. Each handler reads res, id
     * and tasktype when tapped, so it sees whatever the most recent initData left.
     */
    @Override
    protected void initView() {
        // fk_img_wenzi gets the same first payment image as fk_img. Which of their sections,
        // ll_img or ll_wenzi, is visible is decided by remain_limit_type in initData.
        fk_img_wenzi=findViewById(R.id.fk_img_wenzi);
        ptdd = (TextView) findViewById(R.id.ptdd);

        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        listView = (WrapContentListView) findViewById(R.id.listView);

        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DouyinSearchQrActivity.this,ChatActivity.class);
                // res is null until the first info response arrives, so the tap is ignored until
                // then. The same holds for the copy, confirm-receipt, czrw and ssrw
                // handlers.
                if (res == null) return;
                // user_id and merchant_id from the loaded info are passed to ChatActivity as the
                // two ends of the chat.
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });

        xg = (TextView) findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts empty, and the typed text is posted as store_sn with no local
                // check, so an empty entry is sent as well.
                new InputDialog.Builder(DouyinSearchQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Every request in this class sends the same fixed openid 1,
                                // openid_type android and order_type 1, a key from Authority, and
                                // the order id taken from the Intent.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key",Authority.key())
                                        .params("order_type",1)
                                        .params("store_sn",content)
                                        .params("id", id)//订单id
                                        .execute(new StringCallback() {

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号" + "----" + s.toString());
                                                Gson gson = new Gson();
                                                XgtbhRes xgtbhRes = gson.fromJson(s, XgtbhRes.class);
                                                // Here both is_login and status equal to 1 count as
                                                // success. The server's err text is shown either
                                                // way, and only on success is initData called, which
                                                // reloads the whole screen.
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

        haop = (TextView) findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog asks the user to confirm that the parcel was signed for. Only the
                // confirm button acts; cancel does nothing.
                new MessageDialog.Builder(DouyinSearchQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                if (res == null) return;
                                // Passes the id from the loaded info rather than the id field.
                                // This screen stays open, so when the user comes back onRestart
                                // reloads it.
                                Intent intent= new Intent(DouyinSearchQrActivity.this,Pj1Activity.class);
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
        // Exactly one of ll_img and ll_wenzi is shown when remain_limit_type is "1" or "2". For
        // any other value both keep their layout visibility.
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_wenzi = (LinearLayout) findViewById(R.id.ll_wenzi);
        gjclj = (TextView) findViewById(R.id.gjclj);
        sp1lj = (TextView) findViewById(R.id.sp1lj);
        sp2lj = (TextView) findViewById(R.id.sp2lj);
        dnsp1lj = (TextView) findViewById(R.id.dnsp1lj);
        dnsp2lj = (TextView) findViewById(R.id.dnsp2lj);
        mbda = (TextView) findViewById(R.id.mbda);
        kf= (TextView) findViewById(R.id.kf);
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
        // Copies order_sn, the value also shown in rwbh, to the clipboard as plain text.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cmb.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
            }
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

        // initData enables czrw only when is_status is "1". It forwards id, is_status and
        // tasktype, then finishes this activity, so unlike the other screens there is no return
        // here and no onRestart reload.
        czrw = (ImageView) findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DouyinSearchQrActivity.this, DySearchCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                finish();
            }
        });
        // initData enables ssrw only when is_allege is "0". Only the info id is forwarded, and
        // this screen stays behind and reloads on return.
        ssrw = (ImageView) findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DouyinSearchQrActivity.this,SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        // qxrw has no res check and is never disabled by initData. It forwards the id field from
        // the Intent, not the id in res.
        qxrw = (ImageView) findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DouyinSearchQrActivity.this,QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });

        // initData enables cfk only when both prompt_return_type flags are "0". A tap posts
        // PromptReturnChat for the Intent id without waiting for res.
        cfk = (TextView) findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key",Authority.key())
                        .params("order_type",1)
                        .params("id",id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款" + "---" + s.toString());
                                Gson gson =new Gson();
                                CfkRes cfkRes = gson.fromJson(s, CfkRes.class);
                                // Uses the same rule as the order-number change: both flags at 1
                                // mean success, err is shown either way, and only success triggers
                                // a reload.
                                if(cfkRes.getIs_login()==1&&cfkRes.getStatus()==1){
                                    ToastUtils.show(cfkRes.getErr());
                                    initData();
                                }else{
                                    ToastUtils.show(cfkRes.getErr());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Called again from onRestart and after successful updates. Each call re-reads the extras, so
     * every reload asks for the same order.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");

        // tasktype is concatenated straight after TaskOrder in the controller name. With no
        // tasktype extra, Java string concatenation inserts the text null there.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key",Authority.key())
                .params("order_type",1)
                .params("id",id)//订单id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("任务详情"+ "---" + s.toString());
                        Gson gson = new Gson();
                        // This local res shadows the field. It is copied into the field only after
                        // the check below, so the handlers never see a rejected reply.
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // For this endpoint the reply is accepted when is_login and status are
                        // both 0. Any other pair only shows err and leaves the views, the timer
                        // and the res field as they were.
                        if (res.getIs_login()==0&&res.getStatus()==0){
                            DouyinSearchQrActivity.this.res = res;
                            zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                            // djs is only ever hidden here, never shown again, so once an order
                            // reads as finished the countdown stays hidden across reloads.
                            if(res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                                djs.setVisibility(View.GONE);
                            }
                            // expire_time is taken as seconds and scaled to milliseconds. The
                            // timer ticks once per second. Every load, including reloads from
                            // onRestart, replaces the previous timer.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // Example: an expire_time of 303 gives 303,000 ms, so the first tick
                            // shows about "0:5:3" and the label counts down every second. An
                            // expire_time of 0 or less makes CountDownTimer call onFinish straight
                            // away.
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {  //第一个参数是获取总的时间（毫秒为单位），第二个是间隔时间

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Each tick rebuilds the label with formatTime from the time
                                    // left.
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // The finished text is fixed and is not built with formatTime.
                                    djs.setText("提交倒计时 :00:00");
                                }

                            }.start();
                            // Only the first payment image is used. With an empty list, fk_img and
                            // fk_img_wenzi keep whatever they showed before.
                            if(!res.getArr().getInfo().getPay_img().isEmpty()){
                                ImageLoader.with(DouyinSearchQrActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(fk_img);
                                ImageLoader.with(DouyinSearchQrActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(fk_img_wenzi);
                            }

                            // The shop, goods and compare images are loaded with no emptiness
                            // check, so each view gets whatever URL the reply holds.
                            ImageLoader.with(DouyinSearchQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_1())
                                    .into(hb1);
                            ImageLoader.with(DouyinSearchQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_2())
                                    .into(hb2);
                            ImageLoader.with(DouyinSearchQrActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img1())
                                    .into(ll1);
                            ImageLoader.with(DouyinSearchQrActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img2())
                                    .into(ll2);
                            ImageLoader.with(DouyinSearchQrActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_1())
                                    .into(ll3);
                            ImageLoader.with(DouyinSearchQrActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_2())
                                    .into(ll4);
                            // A new adapter is built on every load, so the list is rebuilt from
                            // task_append each time. The adapter gets the application context,
                            // while the row images load through this activity.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(),R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder viewHolder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    viewHolder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    viewHolder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // Labels count from 1, so position 0 reads as additional item
                                    // 1.
                                    viewHolder.setText(R.id.fjsp_mc, "附加商品" + (viewHolder.getPosition()+1));
                                    ImageView imageView = (ImageView) viewHolder.getView(R.id.fj_img);
                                    ImageLoader.with(DouyinSearchQrActivity.this).load(item.getImg()).into(imageView);

                                }
                            });

                            // The fields below are copied from the info reply as plain text, most
                            // of them behind a fixed prefix.
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DouyinSearchQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(img);
                            zf.setText("需支付"+res.getArr().getInfo().getMake_price()+" 元");
                            gm.setText("需购买"+res.getArr().getInfo().getEach_order_num()+" 件");
                            yq.setText("商家要求:"+res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            qrtime.setText("确认时间:"+res.getArr().getInfo().getRefund_time());
                            // Only a refund_type equal to the platform-refund text takes the first
                            // branch. There the method label repeats refund_type and the account
                            // label is a fixed account name. Any other value shows refund_bank and
                            // refund_card. In both branches the account stays blank while
                            // refund_time is empty.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_type());
                                if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("返款账号:"+"蓝莓本金账户");
                                }else{
                                    fkzh.setText("返款账号:");
                                }

                            }else {
                                fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_bank());
                                if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                    fkzh.setText("返款账号:"+res.getArr().getInfo().getRefund_card());
                                }else{
                                    fkzh.setText("返款账号:");
                                }



                            }
                            fkje.setText("返款金额:"+res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:"+res.getArr().getInfo().getAppraise_time());

                            // appraise_type_status "0" and "1" share the ordinary review text, and
                            // "2" and "3" each have their own. Any other value leaves pthp with
                            // its previous text.
                            if(res.getArr().getInfo().getAppraise_type_status().equals("1")||res.getArr().getInfo().getAppraise_type_status().equals("0")){
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            }else if(res.getArr().getInfo().getAppraise_type_status().equals("2")){
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            }else if(res.getArr().getInfo().getAppraise_type_status().equals("3")){
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            // This test is on null, while the is_status block below uses
                            // TextUtils.isEmpty. For an empty commission_time the label becomes
                            // the received text, and the block below then enables the button.
                            if(res.getArr().getInfo().getCommission_time()!=null){
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            }else{
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }
                            // Both branches set the same background, whatever is_status holds,
                            // and keep haop disabled once commission_time is set.
                            if(res.getArr().getInfo().getIs_status().equals("6")){
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }else{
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

                            // czrw is enabled only for is_status "1". In every other case it is
                            // disabled and greyed with a zero-saturation filter. The enabled
                            // branch removes a filter set by an earlier load.
                            if(res.getArr().getInfo().getIs_status().equals("1")){
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else{
                                czrw.setEnabled(false);
                                ColorMatrix cm =new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter grayFilter= new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(grayFilter);
                            }
                            // ssrw follows is_allege. "0" enables it and clears the grey filter,
                            // and any other value disables and greys it the same way as czrw.
                            if(res.getArr().getInfo().getIs_allege().equals("0")){
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else{
                                ssrw.setEnabled(false);
                                ColorMatrix cm =new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter grayFilter= new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(grayFilter);
                            }
                            // cfk is enabled only when prompt_return_type and prompt_return_type2
                            // are both "0". Otherwise it is disabled and switched to the
                            // text_bk_nor background instead of a colour filter.
                            if(res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else{
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            if(res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            }else if(res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }
                        }else{
                            ToastUtils.show(res.getErr());
                        }

                    }
                });
    }
    /**
     * Runs when the activity comes back from being stopped, for example after chat, Pj1Activity,
     * SsrwActivity or QxrwActivity. The full reload then shows the server's current state of the
     * order.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches djs after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
