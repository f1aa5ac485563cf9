/*
 * Shows the details of one task order and lets the user act on it. initData reads the "id" and
 * "tasktype" extras and posts them to the server. On a successful reply it parses the JSON into an
 * RwxqRes, keeps it in the res field, and fills every view from it. It also restarts the single
 * countdown timer and enables or greys out each action button from status fields. The click
 * handlers bound in initView read res or id only when clicked. The order-number edit and the
 * refund prompt post their own requests and call initData again on success, and onRestart reloads
 * the same way. Most handlers bail out while res is still null.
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
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述    支付宝小程序扫码任务
 */
public class AliPaySmallProgramQrActivity extends CommonActivity {
    /**
     * Last detail reply that passed the status check in initData; stays null until the first such
     * reply, which is why most click handlers return early on null.
     */
    private RwxqRes res;
    private TextView zt;
    private TextView djs;
    private ImageView hb1;
    private ImageView hb2;
    private ImageView ll1;
    private ImageView ll2;
    private ImageView ll3;
    private ImageView ll4;
    private WrapContentListView listView;
    private LinearLayout lxdj;
    private ImageView fk_img;
    private TextView ptdd;
    private TextView sjid;
    private ImageView img;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private TextView jstime;
    /**
     * Task id, read from the "id" extra in initData and sent as the "id" parameter by the detail,
     * order-number and refund-prompt requests.
     */
    private String id;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private TextView haop;
    private TextView jszt;
    private TextView xg;
    private TextView copy;
    private ImageView sp_img1;
    private ImageView sp_img2;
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
    private TextView sp1lj;
    private TextView sp2lj;
    private TextView dnsp1lj;
    private TextView dnsp2lj;
    private ImageView czrw;
    private ImageView ssrw;
    private ImageView qxrw;
    /**
     * Value of the "tasktype" extra; it is spliced into the detail request's controller name and
     * passed on to the review and reset screens.
     */
    private String tasktype;
    private ImageView fk_img_wenzi;
    private LinearLayout ll_img;
    private LinearLayout ll_wenzi;
    private TextView mbda;
    private TextView kf;
    private TextView cfk;
    /**
     * The one live countdown; initData cancels it before creating a replacement, and onDestroy
     * cancels it so no tick reaches this screen after it is gone.
     */
    private CountDownTimer timer;

    /**
     * Layout resource this screen hands to its CommonActivity base.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_small_program_qr;
    }

    /**
     * View id of the title bar inside that layout, handed to the base class.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }


    /**
     * Splits a millisecond count into hours, minutes and seconds as "h:m:s" with no zero padding,
     * e.g. 65000 ms gives "0:1:5". Whole days are added back as hours, so 90061000
     * ms (1 day, 1 h, 1 min, 1 s) gives "25:1:1".
     */
    public String formatTime(long ms) {
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        // Each unit is taken from what remains after the larger units are removed, so day, hour,
        // minute and second never count the same milliseconds twice.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        sb.append((day * 24 + hour) + ":");
        sb.append(minute + ":");
        sb.append(second);
        return sb.toString();
    }

    /**
     * Looks up every view once and attaches the click handlers; no data is shown here, that is
     * filled in later by the initData callback.
     */
    @Override
    protected void initView() {
        // 文字布局中的支付图片
        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);
        //普通订单
        ptdd = (TextView) findViewById(R.id.ptdd);
        //红包图片1
        hb1 = (ImageView) findViewById(R.id.hb1);
        //红包图片2
        hb2 = (ImageView) findViewById(R.id.hb2);
        //商品图片
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);

        //附加商品
        listView = (WrapContentListView) findViewById(R.id.listView);
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        // Opens the chat screen, sending the task's user_id and the merchant id as "to_id".
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 联系商家
                if (res == null) return;
                Intent intent = new Intent(AliPaySmallProgramQrActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
//        商品单号修改
        xg = (TextView) findViewById(R.id.xg);
        // Asks for a new order number in an input dialog that starts empty, then submits it for
        // this task.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(AliPaySmallProgramQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, final String content) {
                                // The typed text is sent as "store_sn" together with the field id;
                                // nothing checks for empty input before the post.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1) //需要上传的参数，url?key=value
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new StringCallback() {
                                            @Override     //成功请求结果
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + s.toString());
                                                Gson gson = new Gson();
                                                // This local res is the reply of this request only
                                                // and hides the activity field of the same name, so
                                                // the field is left as it was.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    // Success needs both is_login and status equal to 1;
                                                    // the screen then reloads so the new number and any
                                                    // changed states appear.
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
        haop = (TextView) findViewById(R.id.haop);
        // Asks the user to confirm delivery before going to the review screen; cancelling does
        // nothing.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog.Builder(AliPaySmallProgramQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                if (res == null) return;
                                // Passes the task id taken from the loaded detail, not the id
                                // field, together with tasktype.
                                Intent intent = new Intent(AliPaySmallProgramQrActivity.this, Pj1Activity.class);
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
         // Two alternative blocks; initData shows one and hides the other according to
         // remain_limit_type.
         ll_img = (LinearLayout) findViewById(R.id.ll_img);
         ll_wenzi = (LinearLayout) findViewById(R.id.ll_wenzi);

        // 关键词
        gjclj = (TextView) findViewById(R.id.gjclj);
        sp1lj = (TextView) findViewById(R.id.sp1lj);
        sp2lj = (TextView) findViewById(R.id.sp2lj);
        dnsp1lj = (TextView) findViewById(R.id.dnsp1lj);
        dnsp2lj = (TextView) findViewById(R.id.dnsp2lj);
        //模板话术
         mbda = (TextView) findViewById(R.id.mbda);
        // 客服
        kf = (TextView) findViewById(R.id.kf);
        // 图文支付图片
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
        // 复制
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Puts the loaded task's order_sn on the system clipboard as plain text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        // 商品图片1
        sp_img1 = (ImageView) findViewById(R.id.sp_img1);
        // 商品图片2
        sp_img2 = (ImageView) findViewById(R.id.sp_img2);
        //商家状态
        sjzt = (TextView) findViewById(R.id.sjzt);
        // 确认时间
        qrtime = (TextView) findViewById(R.id.qrtime);
        // 返款方式
        fkfs = (TextView) findViewById(R.id.fkfs);
        // 返款账号
        fkzh = (TextView) findViewById(R.id.fkzh);
        // 返款金额
        fkje = (TextView) findViewById(R.id.fkje);
        // 审核状态
        shzt = (TextView) findViewById(R.id.shzt);
        //提交时间
        tjtime = (TextView) findViewById(R.id.tjtime);
        // 好评任务说明
        pthp = (TextView) findViewById(R.id.pthp);
        // 任务状态
        rwzt = (TextView) findViewById(R.id.rwzt);
        //完成时间
        wctime = (TextView) findViewById(R.id.wctime);
        // 任务佣金
        rwyj = (TextView) findViewById(R.id.rwyj);

        // 重置任务
        czrw = (ImageView) findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Opens the reset screen with the id, is_status and tasktype, then finishes this
                // screen, so going back does not return here.
                Intent intent = new Intent(AliPaySmallProgramQrActivity.this, AliPaySmallProgramCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
                finish();
            }
        });
        // 申诉任务
        ssrw = (ImageView) findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Opens the appeal screen for this task id; the button is only enabled when
                // is_allege is "0".
                Intent intent = new Intent(AliPaySmallProgramQrActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        // 取消任务
        qxrw = (ImageView) findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other actions there is no res check; it uses the id field from the
                // intent, so it can open before any detail has loaded.
                Intent intent = new Intent(AliPaySmallProgramQrActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        //催返款
        cfk = (TextView) findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to prompt the refund for this task; initData enables this button
                // only while both prompt_return_type fields are "0".
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1) //需要上传的参数，url?key=value
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override     //成功请求结果
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + s.toString());
                                Gson gson = new Gson();
                                CfkRes res = gson.fromJson(s, CfkRes.class);
                                // As with the order-number edit, is_login and status must both be
                                // 1; on success the reload normally greys the button out again
                                // once the server reports the prompt as sent.
                                if(res.getIs_login()==1&&res.getStatus()==1){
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
        // Rereads the extras on every call, so a reload from onRestart or from an action callback
        // asks for the same task again.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // 类型确定
        tasktype = intent.getStringExtra("tasktype");
        // tasktype is appended directly to "TaskOrder", so it selects the server controller; a
        // missing extra makes Java insert the text "null" there.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1) //需要上传的参数，url?key=value
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override     //成功请求结果
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("任务详情---" + s.toString());
                        Gson gson = new Gson();
                        RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // This reply counts as success when is_login and status are both 0; any
                        // other pair only shows the server's err text and keeps the old data on
                        // screen.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // Stored before the views are filled, so the click handlers see the
                            // new reply from here on.
                            AliPaySmallProgramQrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // Only the countdown text is hidden for a finished order; the timer
                            // below is still created and keeps ticking.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            // expire_time is taken as seconds and scaled to milliseconds, e.g.
                            // 3600 gives a one hour countdown that ticks once a second. A new
                            // timer replaces the previous one on every reload.
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    //通过此方法来改变倒计时时间，
                                    //millisUntilFinished 为剩余时间
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    //倒计时执行完毕后，显示归零
                                    djs.setText("提交倒计时 :00:00");
                                }

                            }.start();
                            // Only the first payment image is used, loaded into both the image
                            // block and the text block so either layout shows it; an empty list
                            // leaves both as they were.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);

                            }
                            ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            // 历史评价商品图片
                            ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            // 对比商品图片
                            ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);

                            // 附加商品
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // getPosition is zero based, so the first extra item is
                                    // labelled "附加商品1", the second "附加商品2".
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView viewById = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(AliPaySmallProgramQrActivity.this).load(item.getImg()).into(viewById);

                                }
                            });
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(AliPaySmallProgramQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            // 商家状态
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            // 确认时间
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            // 返款信息
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                // 返款方式
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                // For a platform refund the account shows a fixed label once
                                // refund_time is non-empty; while refund_time is empty only the
                                // "返款账号:" prefix appears.
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:" + "青禾本金账户");
                                } else {
                                    fkzh.setText("返款账号:" );
                                }
                            } else {
                                // 返款方式
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                                // For other refund types the method shows refund_bank and the
                                // account shows refund_card, again only once refund_time is
                                // non-empty.
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                                } else {
                                    fkzh.setText("返款账号:" );
                                }
                            }
                            // 返款金额
                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                            // 审核状态
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            // 提交时间
                           tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());
                            // 好评任务说明
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                                // Statuses "0" and "1" share the plain review text, and "2" and
                                // "3" get their own texts; any other value leaves pthp showing
                                // whatever it had before.
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            // 任务状态
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            //完成时间
                            wctime.setText("完成时间:" + res.getArr().getInfo().getCommission_time());
                            // 任务佣金
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            // 完成时间不为空,确认收货按钮显示为已收货,不可点
                            if (res.getArr().getInfo().getCommission_time() != null) {
                                // Only null counts as present here, so an empty string also gives
                                // "已收货"; the enable state set here is overwritten just below.
                                haop.setText("已收货");
                                haop.setEnabled(false);
                            } else {
                                haop.setText("确认收货");
                                haop.setEnabled(true);
                            }
                            // 收货按钮可点击条件
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                // This is the enable state that stays: the button is clickable
                                // only when commission_time is null or empty, whatever is_status
                                // is, and both branches apply the same background.
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);

                            } else {
                                haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }
                            // 关键词
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());

                            // 模板话术
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                            // 客服
                            kf.setText(res.getArr().getInfo().getChat_name());
                            // 重置任务
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                // Reset is allowed only when is_status is "1"; clearing the filter
                                // undoes a grey tint left by an earlier reload.
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                // Saturation 0 turns the icon grey, marking it as disabled
                                // alongside setEnabled(false).
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(grayColorFilter);
                            }
                            // 申述
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                // Appeal is allowed only when is_allege is "0"; any other value
                                // disables and greys the icon the same way as reset.
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(grayColorFilter);
                            }
                            // Both prompt flags must be "0" for the refund prompt to be clickable;
                            // if either is anything else, the button is disabled and gets the
                            // other background.
                            if(res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                // 催返款
                                //可点
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else {
                                // 催返款
                                //不可点
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            // 根据类型切换图片布局与文字布局
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                // "1" shows the image layout and "2" the text layout; any other
                                // value leaves both visibilities as they were.
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Shows the server's err text; views and res keep the data from the
                            // previous successful load, if there was one.
                            ToastUtils.show(res.getErr());

                        }
                    }

                });
    }

    @Override
    protected void onRestart() {
        // Reloads on return from a screen started here, such as chat, review or appeal, so changes
        // made there are shown.
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the base teardown so no further onTick or onFinish writes into djs once
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
