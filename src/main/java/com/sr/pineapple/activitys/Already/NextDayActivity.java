/*
 * Shows the detail of one accepted next-day task order and lets the user act on it. initView binds
 * the widgets and attaches click handlers. initData reads the order id and tasktype from the
 * launching intent and posts them to the server's info action. A reply whose is_login and status
 * are both 0 is stored in res; the screen is then filled, the submit countdown restarted and each
 * action button enabled or greyed out. Most handlers read res and return early until the first
 * load lands, and initData runs again after a successful order-number edit, a successful refund
 * prompt, or in onRestart.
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
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.InputDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.BqdRwxqRes;
import com.sr.pineapple.bean.renwu.CfkRes;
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

public class NextDayActivity extends CommonActivity {


    private TextView djs,zt,fkzt,sjid,cfk;
    private LinearLayout lxdj;
    private ImageView img;
    private TextView zf,gm,yq,jstime,rwbh,xdmh,zfje,jszt,copy,sjzt,qrtime;
    private TextView fkfs,fkzh,fkje,shzt,tjtime, pthp,rwzt,wctime,rwyj,haop,gjclj;
    private ImageView czrw,ssrw,qxrw;
    private ImageView llzj1,llzj2,scj1,scj2,gouwuche1,gouwuche2,hb1,hb2,ll1,ll2,ll3,ll4;
    private TextView gjcsslj1,gjcsslj2,sp1lj,sp2lj,dnsp1lj,dnsp2lj,mbda,ptdd,jpxx,xg, xg_wenzi;
    /**
     * The _wenzi views copy their plain counterparts for the ll_wenzi panel; initData writes the
     * same data into both so whichever panel is visible is complete.
     */
    private ImageView bfk_img,bfk_img_wenzi,fk_img,fk_img_wenzi;
    private TextView tbddbh,tbddbh_wenzi,tjsj,tjsj_wenzi;

    private WrapContentListView listView;
    private LinearLayout ll_img,ll_wenzi;

    /**
     * Order id read from the launching intent in initData; sent as the id parameter of every
     * request here and passed to QxrwActivity directly, so those paths do not depend on res.
     */
    private String id;
    /**
     * Latest detail reply that passed the is_login/status check in initData; null until then,
     * which is why most click handlers return early on null. A rejected reload leaves the previous
     * value in place.
     */
    private BqdRwxqRes res;
    /**
     * Read from the intent alongside id; appended to the controller name in the detail URL and
     * forwarded to Pj1Activity and the two operate screens.
     */
    private String tasktype;
    /**
     * Single countdown writing into djs; kept as a field so a reload can cancel the old timer
     * before starting a new one, and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Turns a millisecond span into hours:minutes:seconds text, folding whole days into the hour
     * count. It strips days, then hours, then minutes from the running remainder and truncates the
     * leftover milliseconds to whole seconds. No zero padding is added, so single-digit parts stay
     * one digit.
     */
    public String formatTime(long time){
        long t = time;
        long day = time / (1000 * 60 * 60 * 24);
        t = time - day * (1000 * 60 * 60 * 24);
        long hour = t / (1000 * 60 * 60);
        t = t - hour * (1000 * 60 * 60);
        long min = t / (1000 * 60);
        t = t - min * (1000 * 60);
        long sec = t / 1000;
        // For 90061000 ms: day is 1, the remainder 3661000 gives hour 1, the remainder 61000 gives
        // min 1, the remainder 1000 gives sec 1, and the result is "25:1:1".
        return (day * 24 + hour)+":"+min+":"+sec;
    }

    /**
     * Looks up every view and wires the click handlers; it fetches no data. Handlers read the res
     * field at click time instead of capturing values now, so they always see the most recent
     * successful load.
     */
    @Override
    protected void initView() {
        sp1lj = findViewById(R.id.sp1lj);
        sp2lj = findViewById(R.id.sp2lj);
        dnsp1lj = findViewById(R.id.dnsp1lj);
        dnsp2lj = findViewById(R.id.dnsp2lj);
        mbda = findViewById(R.id.mbda);
        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);
        ll_img = findViewById(R.id.ll_img);
        ll_wenzi = findViewById(R.id.ll_wenzi);
        lxdj = findViewById(R.id.lxdj);
        // Opens the chat screen with the detail's user_id as user_id and its merchant_id as to_id.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextDayActivity.this,ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        ptdd = findViewById(R.id.ptdd);
        jpxx = findViewById(R.id.jpxx);
        xg = findViewById(R.id.xg);
        // Asks for a new order number and posts it with the order id; the typed text is sent as
        // store_sn exactly as entered, even when empty. xg_wenzi below carries the same handler
        // for the ll_wenzi panel.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog.Builder builder = new InputDialog.Builder(NextDayActivity.this);
                builder.setTitle("修改订单号");
                builder.setContent("");
                builder.setConfirm("确定");
                builder.setCancel("取消");
                builder.setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                .params("openid",1)
                                .params("openid_type","android")
                                .params("key", Authority.key())
                                .params("order_type", 1)
                                .params("store_sn",content)
                                .params("id",id)
                                .execute(new DialogCallback(NextDayActivity.this){
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("修改淘宝订单号----"+response.toString());
                                        Gson gson = new Gson();
                                        // This local res shadows the activity field, so the reply
                                        // never replaces the loaded detail; success means is_login
                                        // and status both 1, and the server's err text is toasted
                                        // either way.
                                        XgtbhRes res = gson.fromJson(s,XgtbhRes.class);
                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                            ToastUtils.show(res.getErr());
                                            // Reloads the detail so the new number shows up in
                                            // tbddbh and tbddbh_wenzi.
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

                }).show();
            }
        });
        tjsj_wenzi = findViewById(R.id.tjsj_wenzi);
        xg_wenzi = findViewById(R.id.xg_wenzi);
        // Same dialog and request as the xg handler, attached to the control inside ll_wenzi.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog.Builder builder = new InputDialog.Builder(NextDayActivity.this);
                builder.setTitle("修改订单号");
                builder.setContent("");
                builder.setConfirm("确定");
                builder.setCancel("取消");
                builder.setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                .params("openid",1)
                                .params("openid_type","android")
                                .params("key", Authority.key())
                                .params("order_type", 1)
                                .params("store_sn",content)
                                .params("id",id)
                                .execute(new DialogCallback(NextDayActivity.this){
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("修改淘宝订单号----"+response.toString());
                                        Gson gson = new Gson();
                                        XgtbhRes res = gson.fromJson(s,XgtbhRes.class);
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

                }).show();
            }
        });

        fk_img = findViewById(R.id.fk_img);
        bfk_img = findViewById(R.id.bfk_img);
        bfk_img_wenzi = findViewById(R.id.bfk_img_wenzi);
        hb1 = findViewById(R.id.hb1);
        hb2 = findViewById(R.id.hb2);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        tbddbh = findViewById(R.id.tbddbh);
        tbddbh_wenzi = findViewById(R.id.tbddbh_wenzi);
        tjsj = findViewById(R.id.tjsj);
        fkzt = findViewById(R.id.fkzt);
        zt = findViewById(R.id.zt);
        djs = findViewById(R.id.djs);
        sjid = findViewById(R.id.sjid);
        img = findViewById(R.id.img);
        // Opens the shop cover full size through lookMaxImg, using the URL from the last loaded
        // detail.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getShop_cover());
            }
        });
        zf = findViewById(R.id.zf);
        gm = findViewById(R.id.gm);
        yq = findViewById(R.id.yq);
        jstime = findViewById(R.id.jstime);
        rwbh = findViewById(R.id.rwbh);
        xdmh = findViewById(R.id.xdmh);
        zfje = findViewById(R.id.zfje);
        jszt = findViewById(R.id.jszt);
        copy = findViewById(R.id.copy);
        // Copies the detail's order_sn to the system clipboard under the label "Label" and
        // confirms with a toast.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getOrder_sn()));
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
        haop = findViewById(R.id.haop);
        // The user must first confirm in a dialog that the parcel was signed for; only the confirm
        // button continues to the review screen, cancel just closes it. initData enables this view
        // only when is_status is "6".
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                MessageDialog.Builder builder = new MessageDialog.Builder(NextDayActivity.this);
                builder.setTitle("您确定该订单的快递已签收吗？");
                builder.setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天");
                builder.setConfirm("已签收");
                builder.setCancel("未签收");
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        //评价页面
                        Intent intent = new Intent(NextDayActivity.this, Pj1Activity.class);
                        // Passes the detail's own id and the tasktype field on to Pj1Activity.
                        intent.putExtra("id",res.getArr().getInfo().getId());
                        intent.putExtra("tasktype",tasktype);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
                builder.show();
            }
        });
        gjclj = findViewById(R.id.gjclj);

        cfk = findViewById(R.id.cfk);
        // Posts a refund prompt using only the id field, so there is no res check here; initData
        // keeps this view disabled unless both prompt_return_type flags are "0". On success the
        // detail reloads and the flags are read again from the server.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid",1)
                        .params("openid_type","android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id",id)
                        .execute(new DialogCallback(NextDayActivity.this){

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());
                                Gson gson = new Gson();
                                // This local res also shadows the field; the loaded detail is
                                // untouched and only the err text is shown.
                                CfkRes res = gson.fromJson(s,CfkRes.class);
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
        czrw = findViewById(R.id.czrw);
        // Chooses the next screen from is_status. "1" opens SameDayCzrwNextStepActivity. "3" opens
        // NextDayCzrwSubmitActivity only when info3_status is "1"; otherwise a toast tells the
        // user to operate again the next day. Any other status does nothing here, and initData
        // keeps the button disabled for those statuses.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getIs_status().equals("1")) {
                    Intent intent = new Intent(NextDayActivity.this,SameDayCzrwNextStepActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("tasktype",tasktype);
                    startActivity(intent);


                } else if (res.getArr().getInfo().getIs_status().equals("3")){
                    if (res.getArr().getInfo().getInfo3_status().equals("1")) {
                        Intent intent = new Intent(NextDayActivity.this, NextDayCzrwSubmitActivity.class);
                        intent.putExtra("id", res.getArr().getInfo().getId());
                        intent.putExtra("tasktype", tasktype);
                        startActivity(intent);
                    }else {
                        ToastUtils.show("此任务为隔日标签单，请明日再操作");
                    }
                }
            }
        });

        ssrw = findViewById(R.id.ssrw);
        // Opens SsrwActivity with the detail's id; initData enables this view only while is_allege
        // is "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextDayActivity.this,SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        // Uses the id field directly, so this works even before the detail has loaded.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NextDayActivity.this,QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        // The six screenshot views below come in two matching sets; each opens its own tag_* URL
        // full size when tapped, and initData loads them only when that URL is non-empty.
        gjcsslj1 = findViewById(R.id.gjcsslj1);
        llzj1 = findViewById(R.id.llzj1);
        llzj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_footprint1());
            }
        });
        scj1 = findViewById(R.id.scj1);
        scj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_collect1());
            }
        });
        gouwuche1 = findViewById(R.id.gouwuche1);
        gouwuche1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_car1());
            }
        });
        gjcsslj2 = findViewById(R.id.gjcsslj2);
        llzj2 = findViewById(R.id.llzj2);
        llzj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_footprint2());
            }
        });
        scj2 = findViewById(R.id.scj2);
        scj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_collect2());
            }
        });
        gouwuche2 = findViewById(R.id.gouwuche2);
        gouwuche2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_car2());
            }
        });


        // Receives a new adapter on every successful reload, with one row per task_append entry.
        listView = findViewById(R.id.listView);


    }

    /**
     * Opens MaxImgActivity with the given URL as the img extra; callers pass whatever string the
     * detail holds, including an empty one when that screenshot is missing.
     */
    private void lookMaxImg(String img){
        Intent intent = new Intent(NextDayActivity.this, MaxImgActivity.class);
        intent.putExtra("img", img);
        startActivity(intent);
    }

    /**
     * Re-reads id and tasktype from the intent on every call, then posts to the info action.
     * Because it also runs from onRestart and after successful actions, each step must tolerate
     * repeating: the old timer is cancelled, the list adapter is replaced, and every
     * enable/disable branch sets both states explicitly.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        //任务详情
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid",1)
                .params("openid_type","android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("次日标签单任务详情》》》》》》》"+s.toString());
                        Gson gson = new Gson();
                        BqdRwxqRes loaded = gson.fromJson(s,BqdRwxqRes.class);
                        // Only a reply with is_login and status both 0 is stored and rendered; any
                        // other reply is dropped silently, leaving the screen and res as they
                        // were.
                        if (loaded.getIs_login() == 0 && loaded.getStatus() == 0){
                            res = loaded;
                            //任务状态
                            zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                            // Hides djs when the payment text equals "已完成"; nothing here makes it
                            // visible again on a later reload, and the timer below is still
                            // created and ticks.
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                                djs.setVisibility(View.GONE);
                            }
                            // Without this, a reload would start a second timer alongside the
                            // first, and both would keep writing into djs.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // expire_time is scaled by 1000 into the millisecond duration
                            // CountDownTimer takes, with one tick per second; a remaining 3725000
                            // ms shows as "1:2:5" (hour 1, min 2, sec 5).
                            countDownTimer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000 ,1000){
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // The finishing text is fixed rather than produced by
                                    // formatTime.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            };
                            countDownTimer.start();
                            //付款状态
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                            //图片
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            jpxx.setText(res.getArr().getInfo().getTask_tag_text());
                            zf.setText("需支付"+res.getArr().getInfo().getMake_price()+" 元");
                            gm.setText("需购买"+res.getArr().getInfo().getEach_order_num()+" 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            //返款方式
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款") || res.getArr().getInfo().getRefund_type().isEmpty()) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:"+"青禾本金账户");
                                }else {
                                    fkzh.setText("返款账号:");
                                }
                            } else {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                                }else {
                                    fkzh.setText("返款账号:");
                                }
                            }
                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:"+res.getArr().getInfo().getAppraise_time());
                            //评价类型
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            }else if (res.getArr().getInfo().getAppraise_type_status().equals("2")){
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            }else if (res.getArr().getInfo().getAppraise_type_status().equals("3")){
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            // Order number and pay time go into both panels' copies, so whichever
                            // of ll_img or ll_wenzi is shown is complete.
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                            // Each row uses item_duosp_fjsp for one extra product; its title
                            // counts from 1, so the row at position 0 is labelled "附加商品1".
                            listView.setAdapter(new CommonAdapter<BqdRwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder helper, final BqdRwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    helper.setText(R.id.guanjianci,"店内搜索关键词: "+item.getKeywords());
                                    helper.setText(R.id.fj_zf,"需支付"+item.getPrice()+"元");
                                    helper.setText(R.id.fj_gm,"需购买"+item.getNum()+"件");
                                    helper.setText(R.id.fjsp_mc,"附加商品"+(helper.getPosition()+1));
                                    ImageView img = helper.getView(R.id.fj_img);
                                    ImageLoader.with(NextDayActivity.this).load(item.getImg()).into(img);
                                    TextView copy_guanjianci = helper.getView(R.id.copy_guanjianci);
                                    copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setPrimaryClip(ClipData.newPlainText("Label",item.getKeywords()));
                                            ToastUtils.show("复制成功");



                                        }
                                    });

                                }
                            });


                            // Shows exactly one panel for "1" (ll_img) or "2" (ll_wenzi); any
                            // other value keeps whatever visibility the views already have.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }

                            // Each screenshot loads only when its URL is non-empty, so a missing
                            // one keeps the view's existing image.
                            if (!res.getArr().getInfo().getTag_footprint1().isEmpty()) {
                                ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getTag_footprint1()).into(llzj1);
                            }
                            if (!res.getArr().getInfo().getTag_collect1().isEmpty()) {
                                ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getTag_collect1()).into(scj1);
                            }
                            if (!res.getArr().getInfo().getTag_car1().isEmpty()) {
                                ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getTag_car1()).into(gouwuche1);
                            }
                            if (!res.getArr().getInfo().getTag_footprint2().isEmpty()) {
                                ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getTag_footprint2()).into(llzj2);
                            }
                            if (!res.getArr().getInfo().getTag_collect2().isEmpty()) {
                                ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getTag_collect2()).into(scj2);
                            }
                            if (!res.getArr().getInfo().getTag_car2().isEmpty()) {
                                ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getTag_car2()).into(gouwuche2);
                            }
                            //操作任务按钮只在状态为1或3时可用，否则置灰
                            if (res.getArr().getInfo().getIs_status().equals("1")||res.getArr().getInfo().getIs_status().equals("3")){
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else {
                                czrw.setEnabled(false);
                                // Saturation 0 draws the icon in grey; clearColorFilter in the
                                // other branch undoes this when a reload re-enables the button.
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(filter);
                            }
                            // Appeal stays available only while is_allege is "0", with the same
                            // grey treatment otherwise.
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

                            // Refund prompting is allowed only when both prompt flags are "0"; the
                            // background switches between text_bk and text_bk_nor to match the
                            // enabled state.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            // Only the first payment screenshot is shown, in both panels; an empty
                            // list skips loading entirely.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }
                            // These load without an empty-URL check, unlike the tag screenshots
                            // above.
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getTag_next_place()).into(bfk_img);
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getTag_next_place()).into(bfk_img_wenzi);
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(NextDayActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);

                            // The review entry opens only at is_status "6"; its handler still asks
                            // for the signed-for confirmation before launching Pj1Activity.
                            if (res.getArr().getInfo().getIs_status().equals("6")){
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            }else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                        }

                    }
                });
    }

    /**
     * Reloads the detail each time the user comes back from another screen, such as the submit,
     * appeal, cancel or review screens launched above.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Cancelling before teardown stops onTick from writing into djs once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Supplies the layout used for this screen; getTitleBarId below gives the id of the title bar
     * view inside it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_next_day;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.next_day_title;

    }
}
