/*
 * Shows one task order's details fetched from the server and lets the user act on it. initData
 * reads id and tasktype from the launching Intent and posts to the info endpoint. On success it
 * stores the parsed SuperRes in the res field, fills the views, decides which action buttons are
 * enabled and restarts the submission countdown. Click handlers bound in initView either read res,
 * returning early while it is still null, or send their own request with id. The order-number edit
 * and the PromptReturnChat request call initData again on success to redraw the screen. onRestart
 * also re-fetches, and onDestroy cancels the timer held in countDownTimer.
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
import com.sr.pineapple.bean.renwu.SuperRes;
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
 * 描述：超级手机淘宝确认任务
 */

public class SupreTaobaoQrActivity extends CommonActivity {
    /**
     * czrw and ssrw open CzrwActivity and SsrwActivity; initData grays them out with a
     * zero-saturation color filter when they are disabled. The other image views only receive
     * images loaded from URLs in the response.
     */
    private ImageView czrw,ssrw,qxrw,hb1,hb2,sp_img1,sp_img2,ll1,ll2,ll3,ll4,fk_img_wenzi,fk_img;
    private TitleBar benjin_title;
    private TextView ptdd,jstime,jszt,rwbh,xdmh,zfje,tbddbh,tbddbh_wenzi,copy,sjzt,tjsj,fkzt,tjsj_wenzi;
    private TextView cfk,djs;
    private TextView gjclj,sp1lj,sp2lj,dnsp1lj,dnsp2lj,mbda;
    private TextView kf,sjid,zt;
    private ImageView img,img_ss;
    private TextView zf,gm,yq;
    private WrapContentListView listView;
    private TextView fkfs,fkzh,fkje,shzt,tjtime,pthp;
    private TextView rwzt,wctime,rwyj,haop,xg,xg_wenzi;
    private LinearLayout ll_img,ll_wenzi,lxdj;
    private TextView qrtime;
    /**
     * Both are read again from the launching Intent on every initData call. id is sent with every
     * server request here. tasktype is spliced into the info endpoint's controller name and passed
     * on to CzrwActivity and Pj1Activity.
     */
    private String id,tasktype;
    /**
     * Last successfully parsed detail response. It is null until the first fetch succeeds, which
     * is why the handlers that read it return early, and it is replaced only by a later successful
     * fetch.
     */
    private SuperRes res;
    /**
     * Each refresh cancels the previous timer before creating a new one, and onDestroy cancels it,
     * so a replaced timer stops writing to djs.
     */
    private CountDownTimer countDownTimer;

    /**
     * Days are subtracted and added back to the hours field. For example, 90,061,000 ms (1 day
     * 1 h 1 min 1 s) gives "25:1:1". Fields are not zero-padded, so 65,000 ms gives "0:1:5".
     */
    public String formatTime(long time) {
        // 计算天数
        long days = time / (24 * 60 * 60 * 1000);
        // Each step subtracts the whole units already counted, so the next division only sees the
        // remainder. For example, 3,661,000 ms leaves 61,000 after the hour step and 1,000 after
        // the minute step.
        time -= days * (24 * 60 * 60 * 1000);
        // 计算小时数
        long hours = time / (60 * 60 * 1000);
        time -= hours * (60 * 60 * 1000);
        // 计算分钟数
        long minutes = time / (60 * 1000);
        time -= minutes * (60 * 1000);
        // 计算秒数
        long seconds = time / 1000;

        // 格式化输出
        return  (days * 24 + hours) + ":" + minutes + ":" + seconds;
    }
    /**
     * The layout must contain every id looked up in initView; findViewById returns null for a
     * missing id, and the setter or listener call that follows would then throw.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_renwxq_qr;
    }

    /**
     * The same view that initView later fetches as benjin_title.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * Binds views and attaches click handlers without sending any request. Handlers that need
     * order data read it from res at click time, so they work only after initData has filled it.
     */
    @Override
    protected void initView() {
        benjin_title = findViewById(R.id.benjin_title);
        benjin_title.setTitle("手机淘宝超级标签单任务");
        ptdd = findViewById(R.id.ptdd);
        listView = findViewById(R.id.listView);
        fk_img_wenzi= findViewById(R.id.fk_img_wenzi);
        lxdj = findViewById(R.id.lxdj);
        // Opens ChatActivity with the user id and merchant id taken from the loaded order; clicks
        // are ignored until a fetch has succeeded.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent =  new Intent(SupreTaobaoQrActivity.this, ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        tjsj_wenzi= findViewById(R.id.tjsj_wenzi);
        hb1= findViewById(R.id.hb1);
        hb2= findViewById(R.id.hb2);
        ll1= findViewById(R.id.ll1);
        ll2= findViewById(R.id.ll2);
        ll3= findViewById(R.id.ll3);
        ll4= findViewById(R.id.ll4);
        tjsj= findViewById(R.id.tjsj);
        fkzt= findViewById(R.id.fkzt);
        haop= findViewById(R.id.haop);
        // Asks for delivery confirmation, and only the confirm button opens Pj1Activity with the
        // order id from the response and the current tasktype. Whether this view is enabled at all
        // is decided in initData from commission_time.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                new MessageDialog.Builder(SupreTaobaoQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {

                                // This activity stays underneath, so coming back from Pj1Activity
                                // goes through onRestart and reloads the order.
                                Intent intent = new Intent(SupreTaobaoQrActivity.this, Pj1Activity.class);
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
        ll_img= findViewById(R.id.ll_img);
        ll_wenzi= findViewById(R.id.ll_wenzi);
        xg= findViewById(R.id.xg);
        // Prompts for a new order number in an input dialog that starts empty; cancel sends
        // nothing. xg_wenzi below attaches the same dialog and request, so a change here should be
        // mirrored there.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(SupreTaobaoQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        // 设置取消按钮
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Posts the entered text as store_sn together with this order's
                                // id; content is passed on exactly as the dialog returns it.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type",1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(SupreTaobaoQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" +response.toString());
                                                Gson gson = new Gson();
                                                // This local res shadows the activity field of the
                                                // same name; the field is not touched here and only
                                                // changes through the initData call below.
                                                XgtbhRes res = gson.fromJson(s,XgtbhRes.class);
                                                // The action succeeds only when is_login and status
                                                // are both 1. Then the server's err text is shown as
                                                // the message and initData re-fetches so the new
                                                // number appears. Any other combination only shows
                                                // err.
                                                if (res.getIs_login() == 1 && res.getStatus() == 1 ){
                                                    ToastUtils.show(res.getErr());
                                                    //刷新界面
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
        xg_wenzi= findViewById(R.id.xg_wenzi);
        // Same dialog, endpoint and parameters as the xg handler above.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(SupreTaobaoQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        // 设置取消按钮
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type",1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(SupreTaobaoQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" +response.toString());
                                                Gson gson = new Gson();
                                                // Parsed and checked exactly as in the xg handler:
                                                // both flags must be 1 before the screen is
                                                // refreshed.
                                                XgtbhRes res = gson.fromJson(s,XgtbhRes.class);
                                                if (res.getIs_login() == 1 && res.getStatus() == 1 ){
                                                    ToastUtils.show(res.getErr());
                                                    //刷新界面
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
        gjclj= findViewById(R.id.gjclj);
        sp1lj= findViewById(R.id.sp1lj);
        sp2lj= findViewById(R.id.sp2lj);
        dnsp1lj= findViewById(R.id.dnsp1lj);
        dnsp2lj= findViewById(R.id.dnsp2lj);
        mbda= findViewById(R.id.mbda);
        kf= findViewById(R.id.kf);
        fk_img= findViewById(R.id.fk_img);
        zt= findViewById(R.id.zt);
        djs= findViewById(R.id.djs);
        sjid= findViewById(R.id.sjid);
        img= findViewById(R.id.img);
        zf= findViewById(R.id.zf);
        gm= findViewById(R.id.gm);
        yq= findViewById(R.id.yq);
        jstime= findViewById(R.id.jstime);
        rwbh= findViewById(R.id.rwbh);
        xdmh= findViewById(R.id.xdmh);
        zfje= findViewById(R.id.zfje);
        jszt= findViewById(R.id.jszt);
        //复制任务编号
        copy= findViewById(R.id.copy);
        // Copies order_sn straight from the loaded response rather than the rwbh text, which
        // carries a label in front of the number.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cm.setPrimaryClip(clip);
                ToastUtils.show("复制成功");
            }
        });
        tbddbh= findViewById(R.id.tbddbh);
        tbddbh_wenzi= findViewById(R.id.tbddbh_wenzi);
        sp_img1= findViewById(R.id.sp_img1);
        sp_img2= findViewById(R.id.sp_img2);
        sjzt= findViewById(R.id.sjzt);
        qrtime= findViewById(R.id.qrtime);
        fkfs= findViewById(R.id.fkfs);
        fkzh= findViewById(R.id.fkzh);
        fkje= findViewById(R.id.fkje);
        shzt= findViewById(R.id.shzt);
        tjtime= findViewById(R.id.tjtime);
        pthp= findViewById(R.id.pthp);
        rwzt= findViewById(R.id.rwzt);
        wctime= findViewById(R.id.wctime);
        rwyj= findViewById(R.id.rwyj);
        czrw = findViewById(R.id.czrw);
        // Opens CzrwActivity with the order id, is_status and tasktype, then calls finish(). This
        // screen is removed from the back stack, so going back does not return here or run
        // onRestart.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(SupreTaobaoQrActivity.this,CzrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype",tasktype);
                startActivity(intent);
                finish();
            }
        });
        ssrw = findViewById(R.id.ssrw);
        // Opens SsrwActivity with the order id; this screen stays underneath and reloads through
        // onRestart when the user returns.
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(SupreTaobaoQrActivity.this,SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        // Unlike the other action buttons, this one does not read res. It passes the id field
        // taken from the Intent, so it does not wait for a successful fetch.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupreTaobaoQrActivity.this,QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        // Sends PromptReturnChat for this order. The button is enabled only when both
        // prompt_return_type flags were "0" in the last loaded response, as set in initData.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type",1)
                        .params("id",id)
                        .execute(new DialogCallback(SupreTaobaoQrActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" +response.toString());
                                Gson gson = new Gson();
                                CfkRes res = gson.fromJson(s,CfkRes.class);
                                // The same 1-and-1 success test as the order-number edit; on
                                // success the reload re-evaluates whether cfk stays enabled.
                                if (res.getIs_login() == 1 && res.getStatus() == 1 ){
                                    ToastUtils.show(res.getErr());
                                    //刷新界面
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
        // The extras are re-read on every call, including refreshes from onRestart and the action
        // callbacks, so id and tasktype always match the Intent that launched this screen.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // tasktype is concatenated directly after TaskOrder. A null extra therefore becomes the
        // text "null" in the URL, and an empty one leaves the controller name as plain TaskOrder.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type",1)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("任务详情---" +response.toString());
                        Gson gson = new Gson();
                        // gson yields one SuperRes per response body. The fields below are read
                        // through getArr().getInfo() with no null checks, so the body must contain
                        // that nested info object.
                        final SuperRes res = gson.fromJson(s,SuperRes.class);
                        // A response is rendered only when is_login and status are both 0, unlike
                        // the action callbacks, which accept 1 and 1. Any other pair shows err and
                        // leaves the screen as it was.
                        if (res.getIs_login() == 0 && res.getStatus() == 0 ){
                            // Published to the field before the views are filled, so from this
                            // point the click handlers act on this response.
                            SupreTaobaoQrActivity.this.res = res;
                            //任务状态
                            zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                            //倒计时
                            if (countDownTimer != null) countDownTimer.cancel();
                            countDownTimer = new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {
                                // expire_time is read as seconds and turned into milliseconds, and
                                // the timer ticks once a second. For example, 3,700 seconds shows
                                // roughly "1:1:40" at the start.
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                public void onFinish() {
                                    // The finish text is a fixed string that does not go through
                                    // formatTime, so its shape differs from the ticking text.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            };
                            // Started right away on every successful load. If expire_time is 0 or
                            // less, CountDownTimer calls onFinish at once and no tick is shown.
                            countDownTimer.start();
                            //普通单/急单
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            //多商品
                            listView.setAdapter(new CommonAdapter<SuperRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, SuperRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.guanjianci,"店内搜索关键词: "+item.getKeywords());
                                    holder.setText(R.id.fj_zf,"需支付"+item.getPrice()+"元");
                                    holder.setText(R.id.fj_gm,"需购买"+item.getNum()+"件");
                                    // getPosition is zero-based, so adding 1 numbers rows from 1;
                                    // for example, the third row is labelled 附加商品3.
                                    holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                                    ImageView fj_img = holder.getView(R.id.fj_img);
                                    ImageLoader.with(SupreTaobaoQrActivity.this)
                                            .load(item.getImg())
                                            .into(fj_img);
                                    TextView  copy_guanjianci = holder.getView(R.id.copy_guanjianci);
                                    // A fresh listener is set on every bind and captures that
                                    // bind's item, so a recycled row copies the keyword of the
                                    // item it currently shows.
                                    copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clip = ClipData.newPlainText("Label",item.getKeywords());
                                            cm.setPrimaryClip(clip);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });
                            //商户idSID
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                            //商家店铺
                            ImageLoader.with(SupreTaobaoQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(img);
                            //付款截图
                            if (!res.getArr().getInfo().getPay_img().isEmpty()){
                                //大图
                                ImageLoader.with(SupreTaobaoQrActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(fk_img);
                                //文字模式
                                ImageLoader.with(SupreTaobaoQrActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(fk_img_wenzi);
                            }
                            //店铺logo
                            ImageLoader.with(SupreTaobaoQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_1())
                                    .into(hb1);
                            //红包记录
                            ImageLoader.with(SupreTaobaoQrActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_2())
                                    .into(hb2);
                            //浏览图1
                            ImageLoader.with(SupreTaobaoQrActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img1())
                                    .into(ll1);
                            //浏览图2
                            ImageLoader.with(SupreTaobaoQrActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img2())
                                    .into(ll2);
                            //货比图1
                            ImageLoader.with(SupreTaobaoQrActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_1())
                                    .into(ll3);
                            //货比图2
                            ImageLoader.with(SupreTaobaoQrActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_2())
                                    .into(ll4);
                            //任务详情/付款状态
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());//待付款/已完成
                            // djs is hidden only when the text equals 已完成 exactly. No line here
                            // makes it visible again, so a later refresh with another value leaves
                            // it hidden, and the timer keeps ticking either way.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                                djs.setVisibility(View.GONE);
                            }
                            // The store-receipt status text is shown as the server sends it, with
                            // no label.
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());//待收货/已收货
                            //需支付
                            zf.setText("需支付"+ res.getArr().getInfo().getMake_price()+" 元");
                            //需购买
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num()+" 件");
                            //商家拓展要求
                            yq.setText("商家要求:"+ res.getArr().getInfo().getRemark());
                            //接手时间
                            jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                            //任务编号 //复制
                            rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                            //下单买号
                            xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                            //支付金额
                            zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                            //接收状态
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            //淘宝订单号
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            // Both the image-mode and text-mode views get the same order number
                            // and pay time, whichever of ll_img or ll_wenzi is currently visible.
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            //提交时间
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            //确认时间
                            qrtime.setText("确认时间:"+res.getArr().getInfo().getRefund_time());
                            //返款方式、账户
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                //平台返款
                                fkfs.setText("返款方式:"+ res.getArr().getInfo().getRefund_type());
                                // The account line stays a bare label until refund_time is
                                // non-empty. For 平台返款 the account shown is a fixed text rather
                                // than a value from the response.
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){//确认时间不为空
                                    fkzh.setText("返款账号:青松本金账户");
                                }else {
                                    fkzh.setText("返款账号:");
                                }
                            }else {//微信 或者支付宝等非平台返款
                                // For any other refund type, refund_bank names the method and
                                // refund_card becomes the account once refund_time is set. If
                                // refund_type is 平台返款, refund_bank is never shown.
                                fkfs.setText("返款方式:"+ res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()){//确认时间不为空，相应返款账号
                                    fkzh.setText("返款账号:"+ res.getArr().getInfo().getRefund_card());
                                }else {
                                    fkzh.setText("返款账号:");
                                }
                            }
                            // The refund amount is shown whatever the refund type or time.
                            fkje.setText("返款金额:"+res.getArr().getInfo().getRefund_number());
                            //审核状态
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            //提交时间
                            tjtime.setText("提交时间:"+ res.getArr().getInfo().getAppraise_time());
                            //平台货品
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")){
                                // Status values "0" and "1" share the plain review instructions.
                                // Any value other than "0" to "3" leaves pthp showing its previous
                                // text or the layout default.
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            }else if (res.getArr().getInfo().getAppraise_type_status().equals("2")){
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            }else if (res.getArr().getInfo().getAppraise_type_status().equals("3")){
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            //任务状态
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            //完成时间
                            wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                            //任务佣金
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            //判断是否已收货
                            if (res.getArr().getInfo().getCommission_time() != null){
                                // The enabled state set in this block is overwritten a few lines
                                // below, where the final value depends on whether commission_time
                                // is empty rather than null.
                                haop.setText("已收货");
                                haop.setEnabled(false);//不可用
                            }else {
                                haop.setText("确认收货");
                                haop.setEnabled(true);//可用
                            }

                            //任务须知6：待收货 --确认收货
                            if (res.getArr().getInfo().getIs_status().equals("6")){
                                // TextUtils.isEmpty treats null and the empty string alike, so
                                // either one enables the button. Both branches also set the same
                                // text_bk background, so is_status does not change the outcome.
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));//可用
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }else {
                                // Both branches of this check keep haop disabled once a
                                // commission time has been set.
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));//可用
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }

                            // These six fields are shown as raw server text with no label in
                            // front.
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                                //==========任务记录============//
                            //领取任务 //任务须知1：未审核 auto_tag_status自刷是否打开状态
                            if (res.getArr().getInfo().getIs_status().equals("1") && res.getArr().getInfo().getAuto_tag_status().equals("1")){
                                // czrw is usable only when is_status is "1" and auto_tag_status is
                                // "1". Clearing the filter undoes any grayscale that an earlier
                                // refresh applied to this reused view.
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else {
                                // The gray filter is set here and cleared in the enabled branch.
                                czrw.setEnabled(false);
                                // 创建一个颜色矩阵对象，用于控制灰度效果
                                ColorMatrix colorMatrix = new ColorMatrix();
                                // 设置饱和度为0，实现灰度效果
                                colorMatrix.setSaturation(0);
                                // 创建一个颜色过滤器对象，将颜色矩阵传入
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                                // 将过滤器应用到ImageView对象上
                                czrw.setColorFilter(filter);
                            }

                            //申诉与否 条件1：未申诉
                            if (res.getArr().getInfo().getIs_allege().equals("0")){
                                // ssrw is enabled only while is_allege is "0"; as with czrw, a
                                // gray filter left by an earlier refresh is removed here.
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else {
                                // Disabled state uses the same zero-saturation filter as czrw,
                                // which turns the icon fully gray without changing its brightness.
                                ssrw.setEnabled(false);
                                // 创建一个颜色矩阵对象，用于控制灰度效果
                                ColorMatrix colorMatrix = new ColorMatrix();
                                // 设置饱和度为0，实现灰度效果
                                colorMatrix.setSaturation(0);
                                // 创建一个颜色过滤器对象，将颜色矩阵传入
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                                // 将过滤器应用到ImageView对象上
                                ssrw.setColorFilter(filter);
                            }

                            //催返款
                            //0 为可催一次
                            if (res.getArr().getInfo().getPrompt_return_type() .equals("0") && res.getArr().getInfo().getPrompt_return_type2() .equals("0")){
                                // Enabled only when both prompt_return_type flags are "0", for
                                // example "0" and "1" disables it. The background switches between
                                // text_bk and text_bk_nor to match the enabled state.
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            //剩余额度1=图片，2=复制文字
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                // remain_limit_type "1" shows the image panel and "2" the text
                                // panel. Any other value leaves both panels as the layout or the
                                // previous load set them.
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // A rejected response keeps the earlier res, the views and the running
                            // countdown exactly as the last successful load left them.
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }

    /**
     * Runs when the activity returns to the foreground after being stopped, for example after
     * coming back from a screen opened here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so the screen reflects the server's current state for this order; the new
        // response replaces res and restarts the countdown.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further onTick and onFinish calls that would
        // otherwise keep writing to djs after the activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
