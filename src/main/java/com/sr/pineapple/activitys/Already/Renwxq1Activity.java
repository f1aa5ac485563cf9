/*
 * Shows the detail screen of one task order and lets the user act on it. initView binds the views
 * and attaches click handlers. initData reads the order id from the launching Intent and posts it
 * to the detail endpoint; on an accepted reply it stores the parsed RwxqRes in res and fills the
 * texts, images, appended-goods list, countdown and the enabled state of each action. initData
 * runs again from onRestart and after each successful order-number edit or refund reminder.
 * Handlers that need detail fields return early while res is null, while the cancel, reminder and
 * order-number actions send the Intent id and so work before the first load. The one
 * CountDownTimer kept in cdt is replaced on every load and cancelled in onDestroy.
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
import android.util.Log;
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

public class Renwxq1Activity extends CommonActivity {
    /**
     * Title bar whose text is set in initView; its id is also returned from getTitleBarId.
     */
    private TitleBar benjin_title;
    private TextView ptdd;
    /**
     * Order id from the "id" Intent extra, read again at the start of every initData call. It is
     * sent as the id parameter by every request in this class and passed to QxrwActivity.
     */
    private String id;
    private String tasktype;
    /**
     * Shows the appended goods of the order; initData sets a new adapter on it after each accepted
     * reply.
     */
    private WrapContentListView listView;
    /**
     * Image slots filled from URLs in the detail reply; fk_img and fk_img_wenzi both show the
     * first payment image, one in each of the two alternative layouts.
     */
    private ImageView fk_img_wenzi,hb1,hb2,ll1,ll2,ll3,ll4,img,sp_img1,sp_img2,fk_img;
    /**
     * Holds the last task detail that loaded successfully. Every click handler reads it, so each
     * reflects whatever initData loaded most recently.
     */
    private RwxqRes res;
    /**
     * Text views written by initData from the detail reply; xg, xg_wenzi, haop, copy and cfk also
     * act as buttons.
     */
    private TextView tjsj,fkzt,tjsj_wenzi,haop,xg,xg_wenzi,gjclj,sp1lj,sp2lj,dnsp1lj,dnsp2lj,mbda,kf,zt,sjid,zf,gm,yq,jstime,
    rwbh,xdmh,zfje,jszt,copy,tbddbh,sjzt,qrtime,fkfs,fkzh,fkje,shzt,djs,tjtime,pthp,rwzt,wctime,rwyj,tbddbh_wenzi;
    /**
     * ll_img and ll_wenzi are switched against each other by remain_limit_type; lxdj opens the
     * chat, and liveType_linear is hidden in initView.
     */
    private LinearLayout liveType_linear,ll_img,ll_wenzi,lxdj;
    /**
     * Action buttons. czrw and ssrw get their enabled state and grey filter from is_status and
     * is_allege on each load; qxrw is not enabled or disabled anywhere in this class.
     */
    private ImageView czrw,ssrw,qxrw,img_ss;
    /**
     * Refund reminder button; initData enables it only while both prompt-return flags are "0".
     */
    private TextView cfk;
    /**
     * Timer that drives djs. It is kept in a field so that a reload can cancel the old timer
     * before starting a new one, and so that onDestroy can stop it.
     */
    private CountDownTimer cdt;
    /**
     * Formats a remaining time as hours:minutes:seconds without zero padding. For example,
     * 3,725,000 ms is 1 h 2 min 5 s and gives "1:2:5". Integer division drops anything under one
     * second.
     */
    public String formatTime(long millisecond) {
        long leftTime = millisecond;
        // 计算天数
        long days = leftTime / (24 * 60 * 60 * 1000);
        // Whole days are subtracted here and printed as hours, so 90,061,000 ms (one day plus 1h
        // 1m 1s) shows as "25:1:1".
        leftTime = leftTime - days * (24 * 60 * 60 * 1000);
        // 计算小时
        long hours = leftTime / (60 * 60 * 1000);
        // Only the remainder below one hour is kept, so the minute count that follows stays within
        // 0..59.
        leftTime = leftTime - hours * (60 * 60 * 1000);
        // 计算分钟
        long minutes = leftTime / 60 / 1000;
        leftTime = leftTime - minutes * 60 * 1000;
        // 计算秒
        long seconds = leftTime / 1000;
        return (days * 24 + hours) + ":" + minutes + ":" + seconds;
    }
    @Override
    protected void initView() {
        liveType_linear = (LinearLayout) findViewById(R.id.liveType_linear);
        // Hidden on this screen; nothing in this class shows it again.
        liveType_linear.setVisibility(View.GONE);
        benjin_title = (TitleBar) findViewById(R.id.benjin_title);
        benjin_title.setTitle("手机淘宝任务");
        ptdd = (TextView) findViewById(R.id.ptdd);
        listView = (WrapContentListView) findViewById(R.id.listView);
        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        // Opens ChatActivity between the user and the merchant of the loaded order. The order's
        // user_id is sent as "user_id" and merchant_id as "to_id".
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // res stays null until the first accepted detail reply, so a tap before that does
                // nothing.
                if (res == null) return;
                // Logs both ids just before they are put into the Intent.
                Log.e("fhxx",res.getArr().getInfo().getUser_id()+"===="+res.getArr().getInfo().getMerchant_id());
                Intent intent = new Intent(Renwxq1Activity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        tjsj_wenzi = (TextView) findViewById(R.id.tjsj_wenzi);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        tjsj = (TextView) findViewById(R.id.tjsj);
        fkzt = (TextView) findViewById(R.id.fkzt);
        haop = (TextView) findViewById(R.id.haop);
        // Asks the user to confirm that the parcel has been signed for. Only the confirm button
        // opens PjActivity with the order id. initData enables this view only when is_status is
        // "6".
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                new MessageDialog.Builder(Renwxq1Activity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                //确定
                                Intent intent = new Intent(Renwxq1Activity.this, PjActivity.class);
                                intent.putExtra("id",res.getArr().getInfo().getId());
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                //取消
                            }
                        })
                        .show();
            }
        });
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_wenzi = (LinearLayout) findViewById(R.id.ll_wenzi);
        xg = (TextView) findViewById(R.id.xg);
        // Prompts for a new order number, with an empty input, and posts it to SaveAlipaySn as
        // store_sn along with the Intent id. It does not check res, so it can run before the
        // detail has loaded.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(Renwxq1Activity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // openid 1, openid_type "android", key from Authority.key() and
                                // order_type 1 are sent the same way on every request in this
                                // class.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid",1)
                                        .params("openid_type","android")
                                        .params("key",Authority.key())
                                        .params("order_type",1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(Renwxq1Activity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+response.toString());
                                                Gson gson = new Gson();
                                                // This local res hides the field, so the stored
                                                // detail is not touched here; only the initData call
                                                // below replaces it.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                // Only is_login 1 together with status 1 counts as
                                                // success and triggers a reload; every other reply
                                                // only shows err.
                                                if (res.getIs_login()==1){
                                                    if (res.getStatus()==1){
                                                        ToastUtils.show(res.getErr());
                                                        // Reloads the detail so that tbddbh and tbddbh_wenzi
                                                        // show the order number the server now holds.
                                                        initData();
                                                    }else{
                                                        ToastUtils.show(res.getErr());
                                                    }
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
        xg_wenzi = (TextView) findViewById(R.id.xg_wenzi);
        // Does the same edit as xg, for the order-number field in the text layout (ll_wenzi); both
        // send identical parameters and handle the reply the same way.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(Renwxq1Activity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid",1)
                                        .params("openid_type","android")
                                        .params("key",Authority.key())
                                        .params("order_type",1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(Renwxq1Activity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+response.toString());
                                                Gson gson = new Gson();
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login()==1){
                                                    if (res.getStatus()==1){
                                                        ToastUtils.show(res.getErr());
                                                        initData();
                                                    }else{
                                                        ToastUtils.show(res.getErr());
                                                    }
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
        gjclj = (TextView) findViewById(R.id.gjclj);
        sp1lj = (TextView) findViewById(R.id.sp1lj);
        sp2lj = (TextView) findViewById(R.id.sp2lj);
        dnsp1lj = (TextView) findViewById(R.id.dnsp1lj);
        dnsp2lj = (TextView) findViewById(R.id.dnsp2lj);
        mbda = (TextView) findViewById(R.id.mbda);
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
        // Copies order_sn, the value shown in rwbh as the task number, to the system clipboard.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        tbddbh = (TextView) findViewById(R.id.tbddbh);
        tbddbh_wenzi = (TextView) findViewById(R.id.tbddbh_wenzi);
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
        // Opens Czrw1Activity with the order id and with is_status as "status"; initData disables
        // this button unless is_status is "1".
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(Renwxq1Activity.this, Czrw1Activity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                startActivity(intent);
            }
        });
        ssrw = (ImageView) findViewById(R.id.ssrw);
        // Opens SsrwActivity with the order id; initData disables this button unless is_allege is
        // "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(Renwxq1Activity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);
        // Uses the Intent id rather than res, so this works even before the detail has loaded.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Renwxq1Activity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = (TextView) findViewById(R.id.cfk);
        // Posts a refund reminder to PromptReturnChat for the Intent id. On is_login 1 with status
        // 1 it shows err and reloads, so the prompt flags and this button's state reflect the
        // server's new values.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid",1)
                        .params("openid_type","android")
                        .params("key",Authority.key())
                        .params("order_type",1)
                        .params("id",id)
                        .execute(new DialogCallback(Renwxq1Activity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());
                                Gson gson = new Gson();
                                // Local res hides the field here as well; the stored detail
                                // changes only through the initData call below.
                                CfkRes res = gson.fromJson(s, CfkRes.class);
                                if (res.getIs_login()==1){
                                    if (res.getStatus()==1){
                                        ToastUtils.show(res.getErr());
                                        initData();
                                    }else{
                                        ToastUtils.show(res.getErr());
                                    }
                                }else{
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });
    }
    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=info")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("order_type",1)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("任务详情---"+s);
                        Gson gson = new Gson();
                        // A successful reply replaces the field that all click handlers read.
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // Only is_login 0 together with status 0 fills the screen. Any other
                        // combination shows err and leaves res and all the views as they were.
                        if (res.getIs_login()==0){
                            if (res.getStatus()==0){
                                // res is stored before any view is filled, so a handler clicked
                                // after this point already sees this reply.
                                Renwxq1Activity.this.res = res;
                                //任务状态
                                zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                                //倒计时
                                if (cdt != null) cdt.cancel();
                                // The old timer is cancelled first because initData runs again on
                                // restart and after actions; otherwise two timers would write to
                                // djs. expire_time is scaled by 1000, so it is read as seconds,
                                // with one tick per second. For example, 7,200 gives 7,200,000 ms,
                                // and the first tick shows just under two hours, such as
                                // "1:59:59".
                                cdt= new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // On finish a fixed zero text is written instead of
                                        // calling formatTime.
                                        djs.setText("提交倒计时 " + ":00:00");// 时间显示完毕时，显示:00:00；
                                    }
                                };
                                cdt.start();
                                //附加商品
                                listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(),R.layout.item_duosp_fjsp) {
                                    @Override
                                    public void convert(ViewHolder holder, final RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                        holder.setText(R.id.guanjianci,"店内搜索关键词: "+item.getKeywords());
                                        holder.setText(R.id.fj_zf,"需支付"+item.getPrice()+"元");
                                        holder.setText(R.id.fj_gm,"需购买"+item.getNum()+"件");
                                        // Rows are numbered from 1 by adapter position, so the
                                        // first appended item is labelled with 1.
                                        holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                                        ImageView imageView = holder.getView(R.id.fj_img);
                                        ImageLoader.with(Renwxq1Activity.this).load(item.getImg()).into(imageView);
                                        TextView textView = holder.getView(R.id.copy_guanjianci);
                                        // Each bind sets a fresh listener that captures that row's
                                        // item, so copying uses the keywords of the tapped row
                                        // even when a row view is reused.
                                        textView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                // 将文本内容放到系统剪贴板里。
                                                cm.setPrimaryClip(ClipData.newPlainText("Label", item.getKeywords()));
                                                ToastUtils.show("复制成功");
                                            }
                                        });
                                    }
                                });
                                ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                                sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                                ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                                // Only the first payment image is shown, in both layouts. With an
                                // empty list, both views keep whatever they showed before.
                                if (!res.getArr().getInfo().getPay_img().isEmpty()){
                                    ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                    ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                                }
                                ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                                ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                                ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                                ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                                ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                                ImageLoader.with(Renwxq1Activity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                                fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                                // djs is hidden once the pay-type text reads as completed. Nothing
                                // here makes it visible again, and cdt was already started above
                                // and keeps ticking.
                                if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                                    djs.setVisibility(View.GONE);
                                }
                                sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                                zf.setText("需支付"+res.getArr().getInfo().getMake_price()+" 元");
                                gm.setText("需购买"+res.getArr().getInfo().getEach_order_num()+" 件");
                                yq.setText("商家要求:"+res.getArr().getInfo().getRemark());
                                jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                                rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                                xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                                zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                                jszt.setText(res.getArr().getInfo().getTake_over());
                                tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                                tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                                tjsj.setText(res.getArr().getInfo().getPay_time());
                                tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                                qrtime.setText("确认时间:"+res.getArr().getInfo().getRefund_time());
                                // For platform refunds the method line shows refund_type itself;
                                // otherwise it shows refund_bank.
                                if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                    fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_type());
                                    // The account line is filled only after refund_time is
                                    // non-empty; until then it shows just the label. Platform
                                    // refunds get a fixed account text, and other refunds get
                                    // refund_card.
                                    if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                        fkzh.setText("返款账号:星河本金账户");
                                    }else{
                                        fkzh.setText("返款账号:");
                                    }
                                }else{
                                    fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_bank());
                                    if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                                        fkzh.setText("返款账号:"+res.getArr().getInfo().getRefund_card());
                                    }else{
                                        fkzh.setText("返款账号:");
                                    }
                                }
                                fkje.setText("返款金额:"+res.getArr().getInfo().getRefund_number());
                                shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                                tjtime.setText("提交时间:"+res.getArr().getInfo().getAppraise_time());
                                // Status "0" or "1" selects the ordinary review text, "2" the text
                                // review and "3" the picture-and-text review. Any other value
                                // leaves pthp unchanged from the layout or an earlier load.
                                if (res.getArr().getInfo().getAppraise_type_status().equals("1")||res.getArr().getInfo().getAppraise_type_status().equals("0")){
                                    pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                                }else if (res.getArr().getInfo().getAppraise_type_status().equals("2")){
                                    pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                                }else if (res.getArr().getInfo().getAppraise_type_status().equals("3")){
                                    pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                                }
                                rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                                // Sets only the label; no completion time from the reply is
                                // appended.
                                wctime.setText("完成时间:");
                                rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                                gjclj.setText(res.getArr().getInfo().getKeywords());
                                sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                                sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                                dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                                dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                                mbda.setText(res.getArr().getInfo().getStore_answer());
                                // is_status "1" enables czrw. Any other value disables it and
                                // greys the icon with a saturation-0 ColorMatrix. clearColorFilter
                                // in the enabled branch removes grey left over from an earlier
                                // load.
                                if (res.getArr().getInfo().getIs_status().equals("1")){
                                    czrw.setEnabled(true);
                                    czrw.clearColorFilter();
                                }else{
                                    czrw.setEnabled(false);
                                    ColorMatrix colorMatrix = new ColorMatrix();
                                    colorMatrix.setSaturation(0);
                                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                                    //将灰度、亮度、对比度等设置成黑白
                                    czrw.setColorFilter(colorFilter);
                                }
                                // is_allege "0" enables ssrw; any other value disables it and
                                // greys it the same way as czrw.
                                if (res.getArr().getInfo().getIs_allege().equals("0")){
                                    ssrw.setEnabled(true);
                                    ssrw.clearColorFilter();
                                }else{
                                    ssrw.setEnabled(false);
                                    ColorMatrix colorMatrix = new ColorMatrix();
                                    colorMatrix.setSaturation(0);
                                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                                    //将灰度、亮度、对比度等设置成黑白
                                    ssrw.setColorFilter(colorFilter);
                                }
                                // The reminder button is enabled, with the active background, only
                                // while both prompt_return_type and prompt_return_type2 are "0";
                                // either one non-zero disables it.
                                if (res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                    cfk.setBackgroundResource(R.drawable.text_bk);
                                    cfk.setEnabled(true);
                                }else{
                                    cfk.setEnabled(false);
                                    cfk.setBackgroundResource(R.drawable.text_bk_nor);
                                }
                                // remain_limit_type "1" shows the image layout and "2" the text
                                // layout; any other value leaves both visibilities as they were.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                    ll_img.setVisibility(View.VISIBLE);
                                    ll_wenzi.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                    ll_img.setVisibility(View.GONE);
                                    ll_wenzi.setVisibility(View.VISIBLE);
                                }
                                // The confirm-receipt button is usable only at is_status "6";
                                // every other status disables it and switches to the inactive
                                // background.
                                if (res.getArr().getInfo().getIs_status().equals("6")){
                                    haop.setEnabled(true);
                                    haop.setBackgroundResource(R.drawable.text_bk);
                                }else{
                                    haop.setEnabled(false);
                                    haop.setBackgroundResource(R.drawable.text_bk_nor);
                                }
                            }else{
                                ToastUtils.show(res.getErr());
                            }
                        }else{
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
    protected int getLayoutId() {
        return R.layout.activity_renwxq_img;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void onDestroy() {
        if (cdt != null) cdt.cancel();
        super.onDestroy();
    }
}
