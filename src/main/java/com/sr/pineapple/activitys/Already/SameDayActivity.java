/*
 * Shows and drives one same-day tag task order. initData reads the order id and task type from the
 * launching intent and posts an info request. When the reply is accepted, it stores it in res and
 * fills every text, image, list row and button state from it. Click handlers set up in initView
 * read res, where most return early while it is null, or the id field. They either open another
 * screen for the order or post a change and call initData again to redraw. One CountDownTimer
 * shows the submit deadline, and onRestart reloads the page whenever the screen comes back.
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

/**
 * Detail screen for one same-day tag task order. The order is chosen by the "id" and "tasktype"
 * extras, the whole page is filled from one info request, and most buttons act on the last loaded
 * reply held in res.
 */
public class SameDayActivity extends CommonActivity {
//当日标签返回数据
    private BqdRwxqRes res;
    /**
     * Drives the deadline text in djs. It is kept as a field so a reload can cancel the running
     * timer before starting a new one, and onDestroy can stop the last one.
     */
    private CountDownTimer countDownTimer;
    //任务详情
    private TextView  jstime,jszt,rwbh,xdmh,zfje,
            sjzt,tjsj_wenzi,qrtime,fkfs,fkzh,fkje,shzt,tjtime,pthp,rwzt,wctime,rwyj,dnsp1lj,dnsp2lj,mbda;

    private TextView zt,gjclj,sp1lj,sp2lj;
    private LinearLayout ll_wenzi,ll_img;
    private TextView xg_wenzi;
    private TextView xg,haop,cfk,gjcsslj1,gjcsslj2;
    /**
     * Lists the order's extra items from task_append; a fresh adapter is set on every accepted
     * info reply.
     */
    private WrapContentListView listView;
    /**
     * Turns a remaining time in milliseconds into hour:minute:second text. Whole days are worked
     * out before the hour and printed as hours. So 3,723,000 ms gives "1:2:3", and 90,000,000 ms
     * (one day and one hour) gives "25:0:0".
     */
    public String formatTime(long ms) {

        // Unit sizes in milliseconds: 1000 per second, 60,000 per minute, 3,600,000 per hour and
        // 86,400,000 per day.
        long ss = 1000;

        long mi = ss * 60;

        long hh = mi * 60;

        long dd = hh * 24;

        long day = ms / dd;

        long hour = (ms - day * dd) / hh;

        // Each unit first subtracts every larger unit, so minute and second always land in 0..59
        // for non-negative input.
        long minute = (ms - day * dd - hour * hh) / mi;

        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        // No zero padding is applied, so 65,000 ms gives "0:1:5", not "00:01:05".
        return  (day * 24 + hour) + ":" + minute + ":" + second + "";
    }

    private ImageView img,czrw,ssrw,qxrw,gouwuche1,gouwuche2,llzj1,scj1,llzj2,scj2,hb1,hb2,ll1,ll2,ll3,ll4,fk_img,fk_img_wenzi;
    private TextView sjid,copy,zf,gm,yq;
    /**
     * Both are read from the launching intent on every initData call. id is sent with each
     * request, and tasktype is spliced into the info path and passed on to the follow-up screens.
     */
    private String id,tasktype;
    private TextView  ptdd,jpxx,tbddbh,tbddbh_wenzi,tjsj,fkzt,djs;
    private LinearLayout lxdj;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_day;
    }
    @Override
    protected int getTitleBarId() {
        return R.id.same_day_title;
    }

    /**
     * Binds every view and wires the click handlers. Handlers that read res return early until an
     * info reply has been accepted. The order-number, refund-reminder and QxrwActivity handlers
     * need only the id field instead.
     */
    @Override
    protected void initView() {

        sp1lj=findViewById(R.id.sp1lj);
        sp2lj=findViewById(R.id.sp2lj);
        dnsp1lj=findViewById(R.id.dnsp1lj);
        dnsp2lj=findViewById(R.id.dnsp2lj);
        mbda=findViewById(R.id.mbda);
        fk_img_wenzi=findViewById(R.id.fk_img_wenzi);
        ll_img=findViewById(R.id.ll_img);
        ll_wenzi=findViewById(R.id.ll_wenzi);
//联系店家
        lxdj=findViewById(R.id.lxdj);
        // Opens ChatActivity with the worker's user_id and, as to_id, the order's merchant_id,
        // both taken from the last accepted reply.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first accepted info reply res is null, so a tap here does nothing.
                if (res == null) return;
                Intent intent=new Intent(SameDayActivity.this, ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        ptdd=findViewById(R.id.ptdd);
        jpxx=findViewById(R.id.jpxx);
        //修改订单
        xg=findViewById(R.id.xg);
        // Asks for a new order number and posts it as store_sn together with the id field. The
        // dialog starts empty, not prefilled with the current number.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new InputDialog.Builder(SameDayActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            // content is sent exactly as typed, with no trimming or empty check.
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                //修改编号
                                OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)

                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(SameDayActivity.this) {
                                            // The server's err text is toasted whatever the
                                            // outcome. Only when is_login and status are both 1 is
                                            // the page reloaded through initData, so the new
                                            // number then shows in tbddbh and tbddbh_wenzi.
                                            @Override
                                            public void onSuccess(String body, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+response.toString());
                                                Gson gson = new Gson();
                                                // This local res shadows the field of the same name;
                                                // the stored info reply is not touched here.
                                                XgtbhRes res = gson.fromJson(body, XgtbhRes.class);
                                                // The not-logged-in branch and the failed branch
                                                // only toast err; nothing is stored or reloaded.
                                                if (res.getIs_login() == 1) {
                                                    if(res.getStatus()==1){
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

        tjsj_wenzi=findViewById(R.id.tjsj_wenzi);
        xg_wenzi=findViewById(R.id.xg_wenzi);
        // Second entry point to the same order-number change, tied to the text-layout block. Its
        // dialog, request and reply handling match xg's handler line for line.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(SameDayActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                //修改编号
                                OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)

                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(SameDayActivity.this) {
                                            @Override
                                            public void onSuccess(String body, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+response.toString());
                                                Gson gson = new Gson();
                                                XgtbhRes res = gson.fromJson(body, XgtbhRes.class);
                                                if (res.getIs_login() == 1) {
                                                    if(res.getStatus()==1){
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


        fk_img=findViewById(R.id.fk_img);
        hb1=findViewById(R.id.hb1);
        hb2=findViewById(R.id.hb2);
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll4=findViewById(R.id.ll4);

        tbddbh=findViewById(R.id.tbddbh);
        tbddbh_wenzi=findViewById(R.id.tbddbh_wenzi);
        tjsj=findViewById(R.id.tjsj);
        fkzt=findViewById(R.id.fkzt);
        zt=findViewById(R.id.zt);
        djs=findViewById(R.id.djs);
        sjid=findViewById(R.id.sjid);
        img=findViewById(R.id.img);
        // Opens the shop cover full size through lookMaxImg, using the cover URL from the stored
        // reply.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getShop_cover());
            }
        });

        zf=findViewById(R.id.zf);
        gm=findViewById(R.id.gm);
        yq=findViewById(R.id.yq);
        jstime=findViewById(R.id.jstime);
        rwbh=findViewById(R.id.rwbh);
        xdmh=findViewById(R.id.xdmh);
        zfje=findViewById(R.id.zfje);
        jszt=findViewById(R.id.jszt);
        copy=findViewById(R.id.copy);
        // Copies the order_sn of the stored reply to the system clipboard as plain text. The
        // "Label" string is only the clip's description.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                //第一个参数只是一个标记，随便传入
                //第二个参数是要复制到剪贴版的内容
                ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                //传入clipdata对象.
                cmb.setPrimaryClip(clip);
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
        // Asks the user to confirm the parcel was signed for before opening Pj1Activity. initData
        // enables this button only when is_status is "6".
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                new MessageDialog.Builder(SameDayActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The id passed on comes from the reply, not from the id field;
                                // tasktype is forwarded unchanged.
                                Intent intent=new Intent(SameDayActivity.this,Pj1Activity.class);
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
        // Posts the refund reminder for the id field. On success, with is_login and status both 1,
        // the page reloads, and the new prompt_return flags then decide whether this button stays
        // enabled.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //催返款
                OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)

                        .params("id", id)
                        .execute(new DialogCallback(SameDayActivity.this) {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("催返款---"+response.toString());

                                Gson gson = new Gson();
                                // This local CfkRes named res shadows the stored info reply field.
                                CfkRes res = gson.fromJson(body, CfkRes.class);
                                if(res.getIs_login()==1){
                                    if(res.getStatus()==1){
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
        czrw=findViewById(R.id.czrw);
        // Branches on the same is_status values for which initData enables this button. "1" opens
        // the next-step screen and keeps this one. "3" opens the submit screen and finishes this
        // one, so going back from the submit screen does not return here. Any other value does
        // nothing.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if(res.getArr().getInfo().getIs_status().equals("1")){
                    Intent intent=new Intent(SameDayActivity.this, SameDayCzrwNextStepActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("tasktype",tasktype);
                    startActivity(intent);
                }else if(res.getArr().getInfo().getIs_status().equals("3")){
                    Intent intent=new Intent(SameDayActivity.this, SameDayCzrwSubmitActivity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("tasktype",tasktype);
                    startActivity(intent);
                    finish();
                }

            }
        });
        ssrw=findViewById(R.id.ssrw);
        // Opens SsrwActivity with the reply's id. initData disables this button once is_allege is
        // anything but "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;

                Intent intent=new Intent(SameDayActivity.this, SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw=findViewById(R.id.qxrw);
        // Unlike most handlers this needs no loaded reply, only the id field from the intent.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SameDayActivity.this, QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });

        gjcsslj1=findViewById(R.id.gjcsslj1);

        // The six helper views, three per tag round, each open their own URL from the stored reply
        // at full size.
        llzj1=findViewById(R.id.llzj1);
        llzj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_footprint1());
            }
        });
        scj1=findViewById(R.id.scj1);
        scj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_collect1());
            }
        });
        gouwuche1=findViewById(R.id.gouwuche1);
        gouwuche1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_car1());
            }
        });

        gjcsslj2=findViewById(R.id.gjcsslj2);
        llzj2=findViewById(R.id.llzj2);
        llzj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_footprint2());
            }
        });
        scj2=findViewById(R.id.scj2);
        scj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_collect2());
            }
        });
        gouwuche2=findViewById(R.id.gouwuche2);
        gouwuche2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                lookMaxImg(res.getArr().getInfo().getTag_car2());
            }
        });
        listView=findViewById(R.id.listView);

    }


    /**
     * 查看大图
     */
    private void lookMaxImg(String images) {
        // Passes one URL string under the "img" extra.
        Intent intent=new Intent(SameDayActivity.this,MaxImgActivity.class);
        intent.putExtra("img",images);
        startActivity(intent);
    }
    /**
     * Loads the order and redraws the page. The intent extras are read again on each call, so
     * every reload targets the same order. onRestart and the success handlers of the order-number
     * and reminder requests call it.
     */
    @Override
    protected void initData() {
//当日标签订单任务详情
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        // tasktype is appended to the controller name in the info path, so it chooses which
        // TaskOrder path serves the request.
        tasktype=intent.getStringExtra("tasktype");
        //当日标签任务详情
        OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)

                .params("id", id)
                .execute(new StringCallback() {
                    // Handles the info reply with a plain StringCallback, unlike the
                    // DialogCallback used by the action requests.
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LUtil.e("当日标签单任务详情》》》》》》》"+body.toString());

                        Gson gson = new Gson();
                        final BqdRwxqRes res = gson.fromJson(body, BqdRwxqRes.class);
                        // The info reply counts as accepted only when is_login and status are both
                        // 0. Any other pair leaves every view and the stored res as they were, so
                        // the buttons keep acting on the previous reply.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                // Stored before any view is filled, so the click handlers read the
                                // reply that is now on screen.
                                SameDayActivity.this.res = res;
                                zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());

                                // When the pay type text reads "已完成" the countdown view is hidden.
                                // The timer below is still created and keeps writing to that
                                // hidden view.
                                if(res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                                    djs.setVisibility(View.GONE);
                                }
                                // Cancelling first keeps a reload from leaving two timers writing
                                // to djs at once.
                                if (countDownTimer != null) countDownTimer.cancel();
                                // expire_time is taken as seconds left and scaled to milliseconds,
                                // with one tick per second. For example 3723 gives 3,723,000 ms,
                                // about one hour, two minutes and three seconds.
                                countDownTimer= new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // On expiry a fixed label replaces the count instead of a
                                        // formatTime value of zero.
                                        djs.setText("提交倒计时 :00:00");
                                    }
                                };
                                countDownTimer.start();




                                fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());

                                    sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);


                                ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                                jpxx.setText(res.getArr().getInfo().getTask_tag_text());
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
                                    // The refund type picks the account text. For "平台返款" or an
                                    // empty type, the type itself is shown along with a fixed
                                    // platform account label. Otherwise the refund bank and card
                                    // number are shown. In both branches the account stays blank
                                    // until refund_time is non-empty.
                                    if(res.getArr().getInfo().getRefund_type().equals("平台返款")||res.getArr().getInfo().getRefund_type().isEmpty()){
                                        fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_type());
                                        if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                            fkzh.setText("返款账号:星河本金账户");
                                        }else{

                                            fkzh.setText("返款账号:");
                                        }


                                    }else{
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
                                //1，普通好评  2.文本好评 3图片好评
                                if(res.getArr().getInfo().getAppraise_type_status().equals("1")||res.getArr().getInfo().getAppraise_type_status().equals("0")){
                                    // An appraise_type_status of "0" gets the same plain-praise
                                    // wording as "1"; "2" and "3" get the text and picture
                                    // wordings. Any other value leaves the previous text in pthp.
                                    pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                                }else if(res.getArr().getInfo().getAppraise_type_status().equals("2")){
                                    pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                                }else if(res.getArr().getInfo().getAppraise_type_status().equals("3")){
                                    pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                                }



                                // The taobao_sn value and the pay time are written to both the
                                // image-layout and the text-layout copies, because either block
                                // may be the visible one.
                                tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                                tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                                tjsj.setText(res.getArr().getInfo().getPay_time());
                                tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                                rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                                // Only the label is set; no completion time is appended.
                                wctime.setText("完成时间:");
                                rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                                gjclj.setText(res.getArr().getInfo().getKeywords());
                                sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                                sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                                dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                                dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());

                                mbda.setText(res.getArr().getInfo().getStore_answer());
                                // Each reload builds a new adapter over task_append. Each row
                                // shows an extra item's keywords, price, count and image.
                                listView.setAdapter(new CommonAdapter<BqdRwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                    @Override
                                    public void convert(ViewHolder holder, BqdRwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                        holder.setText(R.id.guanjianci,"店内搜索关键词: "+item.getKeywords());
                                        holder.setText(R.id.fj_zf,"需支付"+item.getPrice()+"元");
                                        holder.setText(R.id.fj_gm,"需购买"+item.getNum()+"件");
                                        // Rows are numbered from 1 using the holder's position, so
                                        // the first extra item reads "附加商品1".
                                        holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                                        ImageView view = holder.getView(R.id.fj_img);
                                        ImageLoader.with(SameDayActivity.this).load(item.getImg()).into(view);
                                        TextView copy = holder.getView(R.id.copy_guanjianci);

                                        // The listener is set again on every bind, so it copies
                                        // the keywords of the item last bound to that row.
                                        copy.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                //创建ClipData对象
                                                //第一个参数只是一个标记，随便传入
                                                //第二个参数是要复制到剪贴版的内容
                                                ClipData clip = ClipData.newPlainText("Label", item.getKeywords());
                                                //传入clipdata对象.
                                                cmb.setPrimaryClip(clip);
                                                ToastUtils.show("复制成功");
                                            }
                                        });
                                    }
                                });

                                   //查看文字或者图片
                                if(res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                    // remain_limit_type "1" shows the image block and "2" the text
                                    // block. Any other value keeps whatever visibility the layout
                                    // or a previous reply left.
                                    ll_img.setVisibility(View.VISIBLE);
                                    ll_wenzi.setVisibility(View.GONE);
                                }else if(res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                    ll_img.setVisibility(View.GONE);
                                    ll_wenzi.setVisibility(View.VISIBLE);
                                }
                                //其他辅助
                                if(!res.getArr().getInfo().getTag_footprint1().isEmpty()){
                                    // Each helper image is loaded only when its URL is non-empty;
                                    // an empty field leaves the view's current drawable in place.
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getTag_footprint1()).into(llzj1);
                                }
                                if(!res.getArr().getInfo().getTag_collect1().isEmpty()){
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getTag_collect1()).into(scj1);
                                }
                                if(!res.getArr().getInfo().getTag_car1().isEmpty()){
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getTag_car1()).into(gouwuche1);
                                }
                                if(!res.getArr().getInfo().getTag_footprint2().isEmpty()){
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getTag_footprint2()).into(llzj2);
                                }
                                if(!res.getArr().getInfo().getTag_collect2().isEmpty()){
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getTag_collect2()).into(scj2);
                                }
                                if(!res.getArr().getInfo().getTag_car2().isEmpty()){
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getTag_car2()).into(gouwuche2);
                                }



//是否能重置
                                if(res.getArr().getInfo().getIs_status().equals("1")||res.getArr().getInfo().getIs_status().equals("3")){

                                    // Reset is enabled only for is_status "1" or "3", the two
                                    // values its click handler acts on. clearColorFilter undoes
                                    // any grey-out left by an earlier reply.
                                    czrw.setEnabled(true);
                                    czrw.clearColorFilter();

                                }else{
                                    czrw.setEnabled(false);
                                    //灰度变化
                                    ColorMatrix ma = new ColorMatrix();
                                    // Saturation 0 renders the icon in greyscale while it is
                                    // disabled; ssrw uses the same filter below.
                                    ma.setSaturation(0);
                                    ColorMatrixColorFilter cm = new ColorMatrixColorFilter(ma);
                                    czrw.setColorFilter(cm);
                                }
                                //是否申诉
                                if(res.getArr().getInfo().getIs_allege().equals("0")){

                                    // The appeal stays available only while is_allege is "0".
                                    ssrw.setEnabled(true);
                                    ssrw.clearColorFilter();

                                }else{
                                    ssrw.setEnabled(false);
                                    //灰度变化
                                    ColorMatrix ma = new ColorMatrix();
                                    ma.setSaturation(0);
                                    ColorMatrixColorFilter cm = new ColorMatrixColorFilter(ma);
                                    ssrw.setColorFilter(cm);
                                }
                                // The reminder button is enabled only when both prompt_return_type
                                // and prompt_return_type2 are "0". Its background swaps between
                                // text_bk and text_bk_nor to match.
                                if(res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                    cfk.setBackgroundResource(R.drawable.text_bk);

                                    cfk.setEnabled(true);

                                }else{
                                    cfk.setEnabled(false);
                                    cfk.setBackgroundResource(R.drawable.text_bk_nor);
                                }


//支付图片
                                if(!res.getArr().getInfo().getPay_img().isEmpty()){
                                    // pay_img is a list, and only its first entry is shown, in
                                    // both the image-layout and the text-layout views. Nothing is
                                    // loaded when the list is empty.
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                    ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);

                                }

                                // These six images are loaded straight from their reply fields,
                                // with no emptiness check.
                                ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                                ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
//截屏图片
                                ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                                ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                                ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                                ImageLoader.with(SameDayActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);

                                //收货
                                if(res.getArr().getInfo().getIs_status().equals("6")){
                                    // Receipt confirmation opens only at is_status "6". Any other
                                    // status disables haop and gives it the plain background.
                                    haop.setEnabled(true);
                                    haop.setBackgroundResource(R.drawable.text_bk);
                                }else{
                                    haop.setEnabled(false);
                                    haop.setBackgroundResource(R.drawable.text_bk_nor);
                                }

                        }


                    }
                });


    }


    /**
     * Fetches the order again whenever the activity restarts after being stopped, for example on
     * returning from a screen it opened.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no later tick writes to djs once the activity is
        // gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
