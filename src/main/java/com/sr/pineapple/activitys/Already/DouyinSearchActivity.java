/*
 * Shows the detail page of one accepted order task and lets the user act on it. initData reads the
 * task id and tasktype from the launching Intent, posts an info request and, on a successful
 * reply, fills the views, starts a countdown and enables or greys out each action button from
 * status fields. The click handlers wired in initView either open follow-up screens with values
 * from the parsed reply or post an update, and successful updates and onRestart call initData
 * again to reload. The parsed reply in res and the countdown in timer are the state shared between
 * these paths.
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
import com.sr.pineapple.bean.renwu.RwxqRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class DouyinSearchActivity extends CommonActivity {

    private TextView ptdd;
    private TextView zt;
    private TextView djs;
    private ImageView img;
    private ImageView img_ss;
    private TextView sjid;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private TextView gjclj;
    private TextView sp1lj;
    private TextView sp2lj;
    private TextView dnsp1lj;
    private TextView dnsp2lj;
    private TextView mbda;
    private WrapContentListView listView;

    private TextView fkzt;
    private TextView sjzt;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    /**
     * Last parsed info reply. It is assigned before its success flags are checked, so it can hold
     * a failed reply, which is why handlers test infoReady rather than just a null check.
     */
    private RwxqRes res;
    private TextView xg;
    private ImageView sp_img1;
    private ImageView sp_img2;
    /**
     * Task id from the launching Intent, re-read on every initData call; the cancel, rename and
     * hurry-refund requests send it without waiting for an info reply.
     */
    private String id;
    private TextView tbddbh;
    private TextView shzt;
    private TextView tjtime;
    private TextView pthp;
    private TextView rwzt;
    private TextView wctime;
    private TextView rwyj;
    private TextView zfje;
    private TextView jszt;
    private TextView haop;
    private TextView qrtime;
    private TextView fkfs;
    private TextView fkzh;
    private TextView fkje;
    private TextView tbddbh_wenzi;
    private TextView tjsj;
    private TextView tjsj_wenzi;
    private LinearLayout ll_img,ll_wenzi;
    private TextView xg_wenzi;
    /**
     * Inserted into the info endpoint's controller name and forwarded to the review and operate
     * screens, so it selects which server controller answers for this task.
     */
    private String tasktype;
    private LinearLayout lxdj;
    private ImageView czrw,ssrw,qxrw;
    private TextView cfk;
    private TextView copy,kf;
    private ImageView fk_img,fk_img_wenzi,hb1,hb2,ll1,ll2,ll3,ll4;
    /**
     * Countdown for the submit deadline; kept so a reload or onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Layout inflated for this screen by the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin_search;
    }

    /**
     * View id the base activity uses as this screen's title bar.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.douyin_title;
    }
    /**
     * Splits a millisecond count into h:m:s, with no zero padding. Whole days are added back as
     * hours. For example, 3723000 ms gives "1:2:3", and 90061000 ms
     * gives "25:1:1".
     */
    public String formatTime(long ms) {
        long day = ms / (24 * 60 * 60 * 1000);
        ms = ms - day * (24 * 60 * 60 * 1000);
        long hour = ms / (60 * 60 * 1000);
        ms = ms - hour * (60 * 60 * 1000);
        long minute = ms / (60 * 1000);
        ms = ms - minute * (60 * 1000);
        long second = ms / 1000;

        return (day * 24 + hour) + ":" + minute + ":" + second;
    }

    /**
     * An info reply counts as successful only when both is_login and status are 0, the same test
     * initData uses before filling the views.
     */
    private boolean infoReady() {
        return res != null && res.getIs_login() == 0 && res.getStatus() == 0;
    }
    @Override
    protected void initView() {
        ptdd = findViewById(R.id.ptdd);
        listView = findViewById(R.id.listView);
        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);

        lxdj = findViewById(R.id.lxdj);
        // This handler and the other handlers that read res do nothing until an info reply has
        // succeeded. res is assigned only inside that callback.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!infoReady()) {
                    return;
                }
                Intent intent=new Intent(DouyinSearchActivity.this, ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        tjsj_wenzi = findViewById(R.id.tjsj_wenzi);
        hb1 = findViewById(R.id.hb1);
        hb2 = findViewById(R.id.hb2);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);

        // Payment time view for the image layout; tjsj_wenzi shows the same value in the text
        // layout.
        tjsj = findViewById(R.id.tjsj);
        fkzt = findViewById(R.id.fkzt);
        haop = findViewById(R.id.haop);
        // The review button is enabled only when is_status is "6"; confirming the dialog opens the
        // review screen, cancelling does nothing.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MessageDialog.Builder(DouyinSearchActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Checked again here because a reload can replace res with a
                                // failed reply while the dialog is open.
                                if (!infoReady()) {
                                    return;
                                }
                                Intent intent=new Intent(DouyinSearchActivity.this,Pj1Activity.class);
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
        // Image-based and text-based layouts; initData shows one of them according to
        // remain_limit_type.
        ll_img = findViewById(R.id.ll_img);
        ll_wenzi = findViewById(R.id.ll_wenzi);
        xg=findViewById(R.id.xg);
        // Lets the user replace the order number: the text typed into the dialog, empty text
        // included, is sent as store_sn together with the task id.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(DouyinSearchActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn",content);
                                post.params("id",id).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("修改淘宝订单号----"+s.toString());
                                        Gson gson = new Gson();
                                        XgtbhRes xgtbhRes = gson.fromJson(s, XgtbhRes.class);
                                        // The update reply signals success with is_login and
                                        // status both 1, unlike the info reply; the server's err
                                        // text is shown either way, and only success triggers a
                                        // reload.
                                        if (xgtbhRes.getIs_login() == 1 && xgtbhRes.getStatus() == 1) {
                                            ToastUtils.show(xgtbhRes.getErr());
                                            // Reloads the task so the new order number and any
                                            // status changes appear.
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

        xg_wenzi=findViewById(R.id.xg_wenzi);
        // Same update request as the xg button, wired to the button in the text layout.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(DouyinSearchActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn",content);
                                post.params("id",id).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("修改淘宝订单号----"+s.toString());
                                        Gson gson = new Gson();
                                        XgtbhRes xgtbhRes = gson.fromJson(s, XgtbhRes.class);
                                        // Success needs both flags equal to 1; on success the page
                                        // is reloaded so the changed order number shows.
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
        gjclj = findViewById(R.id.gjclj);

        sp1lj = findViewById(R.id.sp1lj);
        sp2lj = findViewById(R.id.sp2lj);
        dnsp1lj = findViewById(R.id.dnsp1lj);
        dnsp2lj = findViewById(R.id.dnsp2lj);
        mbda = findViewById(R.id.mbda);
        kf=findViewById(R.id.kf);
        fk_img=findViewById(R.id.fk_img);
        zt = findViewById(R.id.zt);
        djs = findViewById(R.id.djs);
        sjid = findViewById(R.id.sjid);
        img = findViewById(R.id.img);
        zf = findViewById(R.id.zf);
        gm = findViewById(R.id.gm);
        yq = findViewById(R.id.yq);
        jstime = findViewById(R.id.jstime);
        rwbh = findViewById(R.id.rwbh);
        xdmh = findViewById(R.id.xdmh);
        zfje=findViewById(R.id.zfje);
        jszt = findViewById(R.id.jszt);
        copy=findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the task number, the same order_sn value shown in rwbh, to the system
                // clipboard.
                if (!infoReady()) {
                    return;
                }
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        tbddbh = findViewById(R.id.tbddbh);
        tbddbh_wenzi = findViewById(R.id.tbddbh_wenzi);
        sp_img1 = findViewById(R.id.sp_img1);
        sp_img2 = findViewById(R.id.sp_img2);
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
        //操作任务
        czrw = findViewById(R.id.czrw);
        // Opens the operate screen with the task id, its is_status and tasktype; initData keeps
        // this button disabled unless is_status is "1".
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!infoReady()) {
                    return;
                }
                Intent intent=new Intent(DouyinSearchActivity.this,DySearchCzrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype",tasktype);
                startActivity(intent);
            }
        });
        //申诉任务
        ssrw = findViewById(R.id.ssrw);
        // Opens the appeal screen; initData enables this button only while is_allege is "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!infoReady()) {
                    return;
                }
                Intent intent=new Intent(DouyinSearchActivity.this,SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        //取消任务
        qxrw = findViewById(R.id.qxrw);
        // Opens the cancel screen using the Intent id, so it works even before any info reply has
        // arrived.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DouyinSearchActivity.this,QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        // Asks the server to hurry the refund; initData enables it only when both prompt_return
        // flags are "0". A reply with is_login and status both 1 reloads the page so the button's
        // new state shows.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id);
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("催返款---"+s.toString());
                        Gson gson = new Gson();
                        CfkRes cfkRes = gson.fromJson(s, CfkRes.class);
                        if (cfkRes.getIs_login() == 1 && cfkRes.getStatus() == 1) {
                            ToastUtils.show(cfkRes.getErr());
                            initData();
                        } else {
                            ToastUtils.show(cfkRes.getErr());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The Intent is read on every call, so a reload always targets the task this screen was
        // started for.
        Intent intent=getIntent();
        id = intent.getStringExtra("id");
        tasktype=intent.getStringExtra("tasktype");
        // tasktype is appended to the controller name, so one screen can query different task
        // controllers, for example TaskOrder plus its suffix.
        PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id",id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("任务详情---" + s.toString());
                Gson gson = new Gson();
                res = gson.fromJson(s, RwxqRes.class);
                // Every view update below runs only for a successful reply; otherwise just the
                // server's err text is shown and the views keep their earlier contents.
                if (res.getIs_login() == 0 && res.getStatus() == 0) {


                    zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                     // 总时长,毫秒
                    long time = res.getArr().getInfo().getExpire_time() * 1000;
                    // Cancels the countdown from an earlier load so two timers never write to djs
                    // at once after a reload.
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Ticks once a second; each tick shows the remaining time formatted by
                    // formatTime as hours:minutes:seconds.
                    timer = new CountDownTimer(time, 1000) {
                        // 每秒调用一次
                        @Override
                        public void onTick(long millisUntilFinished) {
                            djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            djs.setText("提交倒计时 :00:00");
                        }
                    }.start();

                    // Lists the extra goods of the task, one row each with its price, quantity,
                    // picture and a 1-based label, so position 0 shows as item 1.
                    listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(),R.layout.item_fjsp) {
                        @Override
                        public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                            holder.setText(R.id.fj_zf,"需支付"+taskAppendBean.getPrice()+"元");
                            holder.setText(R.id.fj_gm,"需购买"+taskAppendBean.getNum()+"件");
                            holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                            ImageView fj_img = (ImageView)holder.getView(R.id.fj_img);
                            ImageLoader.with(DouyinSearchActivity.this)
                                    .load(taskAppendBean.getImg())
                                    .into(fj_img);
                        }
                    });
                    ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                    sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                    ImageLoader.with(DouyinSearchActivity.this)
                            .load(res.getArr().getInfo().getShop_cover())
                            .into(img);
                    // Only the first payment screenshot is shown, loaded into both the
                    // image-layout view and the text-layout view; with no screenshots both views
                    // keep what they had.
                    if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                        ImageLoader.with(DouyinSearchActivity.this)
                                .load(res.getArr().getInfo().getPay_img().get(0))
                                .into(fk_img);
                        ImageLoader.with(DouyinSearchActivity.this)
                                .load(res.getArr().getInfo().getPay_img().get(0))
                                .into(fk_img_wenzi);
                    }
                    ImageLoader.with(DouyinSearchActivity.this)
                            .load(res.getArr().getInfo().getShop_img_1())
                            .into(hb1);
                    ImageLoader.with(DouyinSearchActivity.this)
                            .load(res.getArr().getInfo().getShop_img_2())
                            .into(hb2);
                    ImageLoader.with(DouyinSearchActivity.this)
                            .load(res.getArr().getInfo().getStore_goods_img1())
                            .into(ll1);
                    ImageLoader.with(DouyinSearchActivity.this)
                            .load(res.getArr().getInfo().getStore_goods_img2())
                            .into(ll2);
                    ImageLoader.with(DouyinSearchActivity.this)
                            .load(res.getArr().getInfo().getCompare_img_1())
                            .into(ll3);
                    ImageLoader.with(DouyinSearchActivity.this)
                            .load(res.getArr().getInfo().getCompare_img_2())
                            .into(ll4);

                    fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                    // Hides the countdown once the payment text reads "已完成"; nothing in this class
                    // makes it visible again, so it stays hidden on later reloads.
                    if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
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

                    // The order number and payment time are written to both layouts' views so
                    // whichever layout is visible shows them.
                    tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                    tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                    tjsj.setText(res.getArr().getInfo().getPay_time());
                    tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                    qrtime.setText("确认时间:"+res.getArr().getInfo().getRefund_time());
                    // Platform refunds show the fixed account label, while other refunds show the
                    // bank name and card number; either way the account appears only when
                    // refund_time is not empty.
                    if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                        fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_type());
                        if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                            fkzh.setText("返款账号:小米饭本金账户");
                        }
                        else {
                            fkzh.setText("返款账号:");
                        }

                    }
                    else {
                        fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_bank());
                        if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                            fkzh.setText("返款账号:"+res.getArr().getInfo().getRefund_card());
                        }
                        else {
                            fkzh.setText("返款账号:");
                        }
                    }
                    fkje.setText("返款金额:"+res.getArr().getInfo().getRefund_number());

                    shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                    tjtime.setText("提交时间:"+res.getArr().getInfo().getAppraise_time());

                    // Chooses the review instructions: "0" or "1" plain five-star, "2" supplied
                    // text, "3" supplied text and images; any other value leaves pthp unchanged.
                    if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                        pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                    }
                    else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                        pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                    }
                    else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {
                        pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                    }
                    rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                    wctime.setText("完成时间:");
                    rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                    gjclj.setText(res.getArr().getInfo().getKeywords());
                    sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                    sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                    dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                    dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                    mbda.setText(res.getArr().getInfo().getStore_answer());
                    //任务操作状态
                    if (res.getArr().getInfo().getIs_status().equals("1")) {
                        czrw.setEnabled(true);
                        czrw.clearColorFilter();
                    }
                    else {
                        czrw.setEnabled(false);

                        //处理图片显示为灰色
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        czrw.setColorFilter(filter);

                    }
                    //申诉任务状态
                    if (res.getArr().getInfo().getIs_allege().equals("0")) {
                        ssrw.setEnabled(true);
                        ssrw.clearColorFilter();
                    }
                    else {
                        ssrw.setEnabled(false);

                        //处理图片显示为灰色
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        ssrw.setColorFilter(filter);
                    }
                    // Hurrying the refund is allowed only when both prompt flags are "0"; the
                    // background drawable switches to show the state.
                    if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                        cfk.setBackgroundResource(R.drawable.text_bk);
                        cfk.setEnabled(true);
                    }
                    else {
                        cfk.setEnabled(false);
                        cfk.setBackgroundResource(R.drawable.text_bk_nor);
                    }



                    // "1" shows the image layout and "2" the text layout; any other value leaves
                    // both visibilities as they were.
                    if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                        ll_img.setVisibility(View.VISIBLE);
                        ll_wenzi.setVisibility(View.GONE);
                    }
                    else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                        ll_img.setVisibility(View.GONE);
                        ll_wenzi.setVisibility(View.VISIBLE);

                    }

                    // The review button needs is_status "6", a different value from the "1" that
                    // enables the operate button.
                    if (res.getArr().getInfo().getIs_status().equals("6")) {
                        haop.setEnabled(true);
                        haop.setBackgroundResource(R.drawable.text_bk);
                    }
                    else {
                        haop.setEnabled(false);
                        haop.setBackgroundResource(R.drawable.text_bk_nor);
                    }
                }
                else {
                    ToastUtils.show(res.getErr());
                }

            }
        });
    }
    /**
     * Reloads whenever the user comes back from another screen, so results of the chat, review,
     * operate, appeal or cancel screens appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Stops the countdown so its ticks no longer write to djs after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
