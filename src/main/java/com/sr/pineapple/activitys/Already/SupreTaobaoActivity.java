package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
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
import com.sr.pineapple.bean.renwu.SuperRes;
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

public class SupreTaobaoActivity extends CommonActivity {
    private TitleBar benjin_title;
    private LinearLayout liveType_linear;
    private TextView ptdd;
    private ImageView fk_img;
    private TextView zt;
    private TextView djs;
    private TextView sjid;
    private ImageView img;
    private ImageView img_ss;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private TextView jszt;
    private TextView tbddbh;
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
    private TextView mbda;
    private TextView kf;
    private TextView copy;
    private WrapContentListView listView;
    private SuperRes res;
    private CountDownTimer timer;
    private ImageView czrw;
    private ImageView ssrw;
    private ImageView qxrw;

    private String id;
    private String tasktype;
    private ImageView ll1;
    private ImageView ll2;
    private ImageView ll3;
    private ImageView ll4;
    private TextView cfk;
    private TextView fkzt;
    private TextView haop;
    private LinearLayout ll_img;
    private LinearLayout ll_wenzi;
    private TextView xg;
    private ImageView hb1;
    private ImageView hb2;
    private ImageView fk_img_wenzi;
    private TextView tbddbh_wenzi;
    private TextView tjsj;
    private TextView tjsj_wenzi;

    private LinearLayout lxdj;
    /**
     * Whole days are removed first and added back to the hour field. Fields are not zero-padded.
     * For example, 90061000 ms is 1 day, 1 h, 1 min and 1 s, and gives "25:1:1". 65000 ms gives
     * "0:1:5".
     */
    public String formatTime(long ms) {
        long day = ms / (1000 * 60 * 60 * 24);
        ms = ms - day * (1000 * 60 * 60 * 24);
        long hour = ms / (1000 * 60 * 60);
        ms = ms - hour * (1000 * 60 * 60);
        long minute = ms / (1000 * 60);
        ms = ms - minute * (1000 * 60);
        long second = ms / (1000);
        return (day * 24 + hour) + ":" + minute + ":" + second;
    }

    private TextView xg_wenzi;

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        benjin_title = findViewById(R.id.benjin_title);
        // The title is fixed for this task type, whatever tasktype is passed in.
        benjin_title.setTitle("手机淘宝超级标签单任务");
        liveType_linear = findViewById(R.id.liveType_linear);
        // This screen never uses the live-type block, so it is hidden at start.
        liveType_linear.setVisibility(View.GONE);
        ptdd = findViewById(R.id.ptdd);
        listView = findViewById(R.id.listView);
        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        // This handler and the others below that read res depend on the detail response in
        // initData having been received first. The chat screen is opened between the order's user
        // and its merchant.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(SupreTaobaoActivity.this, ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        tjsj_wenzi = (TextView) findViewById(R.id.tjsj_wenzi);



        hb1 = findViewById(R.id.hb1);
        hb2 = findViewById(R.id.hb2);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        tjsj = (TextView) findViewById(R.id.tjsj);
        fkzt = findViewById(R.id.fkzt);
        haop = findViewById(R.id.haop);
        // Opens the review screen only after the user confirms delivery in the dialog. Cancelling
        // does nothing.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                new MessageDialog.Builder(SupreTaobaoActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {

                                // Passes the order id from the detail reply together with the
                                // tasktype this activity was opened with.
                                Intent intent = new Intent(SupreTaobaoActivity.this, Pj1Activity.class);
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
        ll_img = findViewById(R.id.ll_img);
        ll_wenzi = findViewById(R.id.ll_wenzi);
        xg = findViewById(R.id.xg);
        // The text-layout edit button below sends the same request. Both post the entered text as
        // store_sn for the id from the intent, with order_type 1.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(SupreTaobaoActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // The dialog starts empty, so whatever is typed, including an
                                // empty string, is sent as the new order number.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(SupreTaobaoActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());

                                                Gson gson = new Gson();
                                                XgtbhRes xgtbhRes = gson.fromJson(s, XgtbhRes.class);
                                                // On status 1 the page is reloaded so the new number
                                                // appears. Every other outcome only shows the
                                                // server's err text.
                                                if (xgtbhRes.getIs_login() == 1) {
                                                    if (xgtbhRes.getStatus() == 1) {
                                                        ToastUtils.show(xgtbhRes.getErr());
                                                        initData();
                                                    } else {
                                                        ToastUtils.show(xgtbhRes.getErr());
                                                    }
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
        xg_wenzi = findViewById(R.id.xg_wenzi);
        // Same as the xg handler, for the text layout.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(SupreTaobaoActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(SupreTaobaoActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());

                                                Gson gson = new Gson();
                                                XgtbhRes xgtbhRes = gson.fromJson(s, XgtbhRes.class);
                                                if (xgtbhRes.getIs_login() == 1) {
                                                    if (xgtbhRes.getStatus() == 1) {
                                                        ToastUtils.show(xgtbhRes.getErr());
                                                        // Reloads so the edited number is shown.
                                                        initData();
                                                    } else {
                                                        ToastUtils.show(xgtbhRes.getErr());
                                                    }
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
        kf = findViewById(R.id.kf);
        fk_img = findViewById(R.id.fk_img);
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
        zfje = findViewById(R.id.zfje);
        jszt = findViewById(R.id.jszt);
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // This copies order_sn, the task number shown in rwbh, not the shop order number.
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        tbddbh = findViewById(R.id.tbddbh);
        tbddbh_wenzi = (TextView) findViewById(R.id.tbddbh_wenzi);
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
        czrw = findViewById(R.id.czrw);
        // The redo screen receives the current is_status as well as the id and tasktype.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(SupreTaobaoActivity.this, CzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(SupreTaobaoActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the redo and appeal buttons, cancel uses the id extra this activity was
                // opened with, not the id from the detail reply.
                Intent intent = new Intent(SupreTaobaoActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        cfk = findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the refund reminder for the current id. On status 1 the page is reloaded
                // so the button state follows the new prompt flags.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(SupreTaobaoActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());

                                Gson gson = new Gson();
                                CfkRes cfkRes = gson.fromJson(s, CfkRes.class);
                                if (cfkRes.getIs_login() == 1) {
                                    if (cfkRes.getStatus() == 1) {
                                        ToastUtils.show(cfkRes.getErr());
                                        initData();
                                    } else {
                                        ToastUtils.show(cfkRes.getErr());
                                    }
                                } else {
                                    ToastUtils.show(cfkRes.getErr());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Runs on first load, from onRestart and after a successful edit or refund reminder. The id
     * and tasktype extras are read again each time, so every reload queries the same order the
     * activity was opened for.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        //加载网络
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("手机淘宝超级标签单任务详情---" + response.toString());
                        Gson gson = new Gson();
                        final SuperRes res = gson.fromJson(s, SuperRes.class);
                        // The detail reply is rendered only when both is_login and status are 0.
                        // The SaveAlipaySn and PromptReturnChat replies elsewhere in this class
                        // count 1 as success instead.
                        if (res.getIs_login() == 0) {
                            if (res.getStatus() == 0) {
                                SupreTaobaoActivity.this.res = res;
                                zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                                //倒计时
                                if (timer != null) timer.cancel();
                                timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        djs.setText("提交倒计时 :00:00");
                                    }
                                }.start();

                                listView.setAdapter(new CommonAdapter<SuperRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                    @Override
                                    public void convert(ViewHolder holder, SuperRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                                        holder.setText(R.id.guanjianci, "店内搜索关键词: " + taskAppendBean.getKeywords());
                                        holder.setText(R.id.fj_zf, "需支付" + taskAppendBean.getPrice() + "元");
                                        holder.setText(R.id.fj_gm, "需购买" + taskAppendBean.getNum() + "件");
                                        // The position is zero-based, so 1 is added to label the
                                        // first extra item "附加商品1".
                                        holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                        ImageView imageView = (ImageView) holder.getView(R.id.fj_img);
                                        ImageLoader.with(SupreTaobaoActivity.this)
                                                .load(taskAppendBean.getImg())
                                                .into(imageView);
                                        TextView copy_guanjianci = (TextView) holder.getView(R.id.copy_guanjianci);
                                        // The listener is set again on every bind, so a recycled
                                        // row copies the keywords of the item it currently shows.
                                        copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                                ClipData mClipData = ClipData.newPlainText("Label", taskAppendBean.getKeywords());
                                                cm.setPrimaryClip(mClipData);
                                                ToastUtils.show("复制成功");
                                            }
                                        });
                                    }
                                });

                                ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                                sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                                ImageLoader.with(SupreTaobaoActivity.this)
                                        .load(res.getArr().getInfo().getShop_cover())
                                        .into(img);
                                // Only the first payment image is used. It is loaded into both the
                                // screenshot view and the text-layout view because only one of
                                // those layouts is shown at a time.
                                if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                    ImageLoader.with(SupreTaobaoActivity.this)
                                            .load(res.getArr().getInfo().getPay_img().get(0))
                                            .into(fk_img);
                                    ImageLoader.with(SupreTaobaoActivity.this)
                                            .load(res.getArr().getInfo().getPay_img().get(0))
                                            .into(fk_img_wenzi);
                                }
                                ImageLoader.with(SupreTaobaoActivity.this)
                                        .load(res.getArr().getInfo().getShop_img_1())
                                        .into(hb1);

                                ImageLoader.with(SupreTaobaoActivity.this)
                                        .load(res.getArr().getInfo().getShop_img_2())
                                        .into(hb2);

                                ImageLoader.with(SupreTaobaoActivity.this)
                                        .load(res.getArr().getInfo().getStore_goods_img1())
                                        .into(ll1);

                                ImageLoader.with(SupreTaobaoActivity.this)
                                        .load(res.getArr().getInfo().getStore_goods_img2())
                                        .into(ll2);

                                ImageLoader.with(SupreTaobaoActivity.this)
                                        .load(res.getArr().getInfo().getCompare_img_1())
                                        .into(ll3);

                                ImageLoader.with(SupreTaobaoActivity.this)
                                        .load(res.getArr().getInfo().getCompare_img_2())
                                        .into(ll4);
                                fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                                // This compares against the server's display text rather than a
                                // status code, so the countdown is hidden only while that exact
                                // wording is returned.
                                if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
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
                                // The order number and pay time are written to both layouts for
                                // the same reason.
                                tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                                tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                                tjsj.setText(res.getArr().getInfo().getPay_time());
                                tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                                qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                                // For the platform refund type, the account label is filled only
                                // once refund_time is non-empty. Other refund types show
                                // refund_bank as the method and refund_card as the account, under
                                // the same refund_time rule.
                                if(res.getArr().getInfo().getRefund_type().equals("平台返款")){
                                    fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                    if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                        fkzh.setText("返款账号:云帆本金账户");
                                    }else {
                                        fkzh.setText("返款账号:");
                                    }
                                }else{
                                    fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                                    if(!res.getArr().getInfo().getRefund_time().isEmpty()){
                                        fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                                    }else {
                                        fkzh.setText("返款账号:");
                                    }
                                }
                                fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                                shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                                tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());
                                // Statuses "0" and "1" share the plain-review wording. A value
                                // outside 0..3 leaves pthp with its previous text.
                                if(res.getArr().getInfo().getAppraise_type_status().equals("1")||res.getArr().getInfo().getAppraise_type_status().equals("0")){
                                    pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                                }else if(res.getArr().getInfo().getAppraise_type_status().equals("2")){
                                    pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                                }else if(res.getArr().getInfo().getAppraise_type_status().equals("3")){
                                    pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                                }
                                rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                                // The completion-time label is always written without a value.
                                wctime.setText("完成时间:");
                                rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                                gjclj.setText(res.getArr().getInfo().getKeywords());
                                sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                                sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                                dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                                dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                                mbda.setText(res.getArr().getInfo().getStore_answer());

                                // The redo button is usable only when is_status and
                                // auto_tag_status are both "1". Any other combination disables it
                                // and greys the icon by setting saturation to 0.
                                if (res.getArr().getInfo().getIs_status().equals("1") && res.getArr().getInfo().getAuto_tag_status().equals("1")) {
                                    czrw.setEnabled(true);
                                    czrw.clearColorFilter();
                                } else {
                                    czrw.setEnabled(false);
                                    //去色处理
                                    ColorMatrix matrix = new ColorMatrix();
                                    matrix.setSaturation(0);
                                    ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(matrix);
                                    czrw.setColorFilter(matrixColorFilter);
                                }
                                // An appeal is allowed only while is_allege is "0". Otherwise the
                                // icon is disabled and desaturated in the same way.
                                if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                    ssrw.setEnabled(true);
                                    ssrw.clearColorFilter();
                                } else {
                                    ssrw.setEnabled(false);
                                    //去色处理
                                    ColorMatrix matrix = new ColorMatrix();
                                    matrix.setSaturation(0);
                                    ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(matrix);
                                    ssrw.setColorFilter(matrixColorFilter);
                                }
                                //cfk
                                if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                    cfk.setBackgroundResource(R.drawable.text_bk);
                                    cfk.setEnabled(true);
                                } else {
                                    cfk.setEnabled(false);
                                    cfk.setBackgroundResource(R.drawable.text_bk_nor);
                                }
                                // Value "1" shows the screenshot layout and "2" shows the text
                                // layout. Any other value leaves both visibilities as set in the
                                // layout file.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    ll_img.setVisibility(View.VISIBLE);
                                    ll_wenzi.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                    ll_img.setVisibility(View.GONE);
                                    ll_wenzi.setVisibility(View.VISIBLE);
                                }
                                //haop
                                if (res.getArr().getInfo().getIs_status().equals("6")) {
                                    haop.setEnabled(true);
                                    haop.setBackgroundResource(R.drawable.text_bk);
                                } else {
                                    haop.setEnabled(false);
                                    haop.setBackgroundResource(R.drawable.text_bk_nor);
                                }
                            } else {
                                ToastUtils.show(res.getErr());
                            }
                        } else {
                            ToastUtils.show(res.getErr());
                        }
                    }
                });

    }

    /**
     * Reloads when returning from the chat, review, redo, appeal or cancel screens, so their
     * changes show up here.
     */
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
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
