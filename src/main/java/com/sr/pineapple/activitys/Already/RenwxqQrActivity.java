/*
 * Shows one accepted task's details and lets the user act on it. initData reads id and tasktype
 * from the launching intent, posts an info request and parses the reply into RwxqRes. It then
 * fills each section's views, starts a submit countdown and sets which action buttons are enabled
 * and greyed out. The click handlers wired in initView read the views and the res field that
 * initData fills, and most of them do nothing until the first reply has been stored. The page
 * reloads by calling initData again on onRestart and after a successful order-number change or
 * refund prompt.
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
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Views are looked up once in initView. Every reload then rewrites their text, images, visibility
 * and enabled state from the newest response.
 */
public class RenwxqQrActivity extends CommonActivity {
    /************************* 任务详情 *******************************/
    private TitleBar benjin_title;
    private TextView zt, djs, sjid, zf, gm, yq;
    private TextView jstime, rwbh, xdmh, zfje, jszt, copy;
    private ImageView img, czrw, ssrw, img_ss, qxrw;
    private TextView cfk;
    private LinearLayout lxdj;
    /************************* 商家指派 *******************************/
    private ImageView hb1,hb2;
    private ImageView sp_img1,sp_img2;
    private ImageView ll1,ll2,ll3,ll4;
    /**
     * Lists the task's additional goods. Its adapter is rebuilt from task_append on every reload.
     */
    private WrapContentListView listView;

    /************************* 平台指派 *******************************/
    private ImageView fk_img,fk_img_wenzi;
    private TextView ptdd;
    private TextView xg,haop;
    private TextView gjclj,sp1lj,sp2lj,dnsp1lj,dnsp2lj;
    private TextView mbda,kf;

    private LinearLayout  ll_img,ll_wenzi;

    /**
     * Taken from the launching intent on each initData call. It is sent as the id parameter by the
     * info, order-number change and refund-prompt requests, and is passed to the cancel screen.
     */
    private String id;
    /**
     * Stays null until the first successful info response is parsed. All click handlers that read
     * the task (chat, copy, confirm receipt, operate, appeal) do nothing until it is set.
     */
    private RwxqRes res;
    /**
     * Cancelled in onDestroy and before each replacement in initData, so at most one countdown
     * writes to djs at a time.
     */
    private CountDownTimer timer;
    /**
     * Appended to the controller name in the info URL, and passed on to the evaluation and operate
     * screens.
     */
    private String tasktype;

    /***************************** 商家确认 *******************************/
    private TextView sjzt,qrtime,fkfs,fkzh,fkje;

    /***************************** 评价状态 *******************************/
    private TextView shzt,tjtime,pthp;

    /***************************** 任务状态 *******************************/
    private TextView rwzt,wctime,rwyj;


    /**
     * Splits milliseconds into h:m:s without zero padding. Days are subtracted and printed as
     * hours. For example, 3,725,000 ms gives "1:2:5" and 90,061,000 ms gives "25:1:1".
     */
    public String formatTime(long ms) {
        // Each step subtracts the units already counted, so only the remainder feeds the next
        // smaller unit.
        long days = ms / (1000 * 60 * 60 * 24);
        long hours = (ms - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (ms - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
        long second = (ms - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60))) / 1000;
        // Whole days are folded back into hours, which is why the first field can exceed 23.
        return (days * 24 + hours) + ":" + minutes + ":" + second;
    }

    @Override
    protected void initView() {
        benjin_title = (TitleBar) findViewById(R.id.benjin_title);
        benjin_title.setTitle("手机天猫任务");
        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);

        /*********************** 商家指派 *********************/
        ptdd = (TextView) findViewById(R.id.ptdd);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);
        listView = (WrapContentListView) findViewById(R.id.listView);

        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        // Opens a chat between the task's user and its merchant. Both ids come from the last
        // loaded task.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(RenwxqQrActivity.this,ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });

        xg = (TextView) findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entered text, even when empty, is posted as store_sn together with the id
                // from the intent.
                new InputDialog.Builder(RenwxqQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.post(Authority.URL+"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid",1)
                                        .params("openid_type","android")
                                        .params("key", Authority.key())
                                        .params("order_type",1)
                                        .params("store_sn",content)
                                        .params("id",id)
                                        .execute(new DialogCallback(RenwxqQrActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call,Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                // This local res hides the activity field, so the
                                                // stored task stays as it was until initData reloads
                                                // it.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                // Success here means both is_login and status are 1.
                                                // The server's err text is shown either way, and
                                                // only success triggers a reload.
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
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
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // Asks whether the parcel was signed for. Confirming opens the evaluation screen
                // with the loaded task's id and the current tasktype, and cancelling does nothing.
                new MessageDialog.Builder(RenwxqQrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // res is read when the dialog is confirmed, so this uses the most
                                // recently loaded task.
                                Intent intent = new Intent(RenwxqQrActivity.this,Pj1Activity.class);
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

        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_wenzi = (LinearLayout) findViewById(R.id.ll_wenzi);
        /*********************** 平台指派 *********************/
        gjclj = (TextView) findViewById(R.id.gjclj);
        sp1lj = (TextView) findViewById(R.id.sp1lj);
        sp2lj = (TextView) findViewById(R.id.sp2lj);
        dnsp1lj = (TextView) findViewById(R.id.dnsp1lj);
        dnsp2lj = (TextView) findViewById(R.id.dnsp2lj);
        mbda = (TextView) findViewById(R.id.mbda);
        kf = (TextView) findViewById(R.id.kf);

        fk_img = (ImageView) findViewById(R.id.fk_img);

        /*********************** 任务详情 *********************/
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
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the task's order_sn, the same value shown as the task number.
                if (res == null) return;
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        /*********************** 商家确认 *********************/
        sp_img1 = (ImageView) findViewById(R.id.sp_img1);
        sp_img2 = (ImageView) findViewById(R.id.sp_img2);
        sjzt = (TextView) findViewById(R.id.sjzt);
        qrtime = (TextView) findViewById(R.id.qrtime);
        fkfs = (TextView) findViewById(R.id.fkfs);
        fkzh = (TextView) findViewById(R.id.fkzh);
        fkje = (TextView) findViewById(R.id.fkje);

        /***************************** 评价状态 *************************/
        shzt = (TextView) findViewById(R.id.shzt);
        tjtime = (TextView) findViewById(R.id.tjtime);
        pthp = (TextView) findViewById(R.id.pthp);

        /***************************** 任务状态 *************************/
        rwzt = (TextView) findViewById(R.id.rwzt);
        wctime = (TextView) findViewById(R.id.wctime);
        rwyj = (TextView) findViewById(R.id.rwyj);

        /***************************** 功能键  *************************/
        czrw = (ImageView) findViewById(R.id.czrw);
        // Only reachable while is_status is "1", because initData disables this view in every
        // other case.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(RenwxqQrActivity.this,CzrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype",tasktype);
                startActivity(intent);
                // Closing this screen means the operate screen does not return here, and onRestart
                // does not reload this instance.
                finish();
            }
        });

        ssrw = (ImageView) findViewById(R.id.ssrw);// 任务申诉
        // Enabled only while is_allege is "0". Opens the appeal screen for the loaded task.
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(RenwxqQrActivity.this,SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);// 取消任务
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the id from the launching intent rather than the loaded task, so this runs
                // even before the first reply arrives.
                Intent intent = new Intent(RenwxqQrActivity.this,QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        cfk = (TextView) findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enabled only when both prompt_return_type fields are "0". A successful prompt
                // reloads the page, which refreshes those fields and usually the button state.
                OkGo.post(Authority.URL+"m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid",1)
                        .params("openid_type","android")
                        .params("key", Authority.key())
                        .params("order_type",1)
                        .params("id",id)
                        .execute(new DialogCallback(RenwxqQrActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call,Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                Gson gson = new Gson();
                                // This local res hides the activity field. Success means is_login
                                // and status are both 1, as in the order-number change.
                                CfkRes res = gson.fromJson(s, CfkRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    initData();
                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void initData() {
        // The intent is read again on every call, including from onRestart, so id and tasktype
        // always come from the launching intent.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // tasktype becomes part of the controller name. For example, a tasktype of "2" would
        // produce c=TaskOrder2.
        PostRequest request = OkGo.post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid", 1)
                .params("openid_type","android")
                .params("key", Authority.key())
                .params("order_type",1)
                .params("id",id);
        // Uses a plain StringCallback, unlike the action requests, which use DialogCallback.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call,Response response) {
                LogUtil.e("任务详情---" + response.toString());
                Gson gson = new Gson();
                final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                // The info reply counts as successful only when is_login and status are both 0.
                // This differs from the 1/1 check used by the action requests.
                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                    // Storing the task here enables the click handlers that test res for null.
                    RenwxqQrActivity.this.res = res;
                    /*********************** 任务详情 *********************/

                    zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());

                    // Nothing below shows djs again, so once hidden it stays hidden for later
                    // reloads of this screen.
                    if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                        djs.setVisibility(View.GONE);
                    }

                    // expire_time is in seconds and is converted to milliseconds, with one tick
                    // per second. Each call to initData replaces the previous timer.
                    if (timer != null) timer.cancel();
                    timer = new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // For example, an expire_time of 3600 gives 3,600,000 ms, and the
                            // first tick shows about "1:0:0".
                            djs.setText("提交倒计时: "+formatTime(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // Shown once the countdown runs out. It replaces the last h:m:s value.
                            djs.setText("提交倒计时 :00:00");
                        }
                    };
                    timer.start();


                    // Only the first payment image is used. It is loaded into both the image
                    // layout and the text layout because the remain_limit_type check below decides
                    // which of the two is visible.
                    if (!res.getArr().getInfo().getPay_img().isEmpty()){
                        ImageLoader.with(RenwxqQrActivity.this)
                                .load(res.getArr().getInfo().getPay_img().get(0))
                                .into(fk_img);
                        ImageLoader.with(RenwxqQrActivity.this)
                                .load(res.getArr().getInfo().getPay_img().get(0))
                                .into(fk_img_wenzi);
                    }


                    // The shop and comparison images are loaded without checking for empty URLs.
                    ImageLoader.with(RenwxqQrActivity.this)
                            .load(res.getArr().getInfo().getShop_img_1())
                            .into(hb1);
                    ImageLoader.with(RenwxqQrActivity.this)
                            .load(res.getArr().getInfo().getShop_img_2())
                            .into(hb2);
                    ImageLoader.with(RenwxqQrActivity.this)
                            .load(res.getArr().getInfo().getStore_goods_img1())
                            .into(ll1);
                    ImageLoader.with(RenwxqQrActivity.this)
                            .load(res.getArr().getInfo().getStore_goods_img2())
                            .into(ll2);
                    ImageLoader.with(RenwxqQrActivity.this)
                            .load(res.getArr().getInfo().getCompare_img_1())
                            .into(ll3);
                    ImageLoader.with(RenwxqQrActivity.this)
                            .load(res.getArr().getInfo().getCompare_img_2())
                            .into(ll4);

                    // A new adapter is built on every reload. It uses the application context for
                    // inflating rows, while images still load with this activity.
                    listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(),R.layout.item_duosp_fjsp) {
                        @Override
                        public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                            holder.setText(R.id.guanjianci,"店内搜索关键词: "+item.getKeywords());
                            holder.setText(R.id.fj_zf,"需支付"+item.getPrice()+"元");
                            holder.setText(R.id.fj_gm,"需购买"+item.getNum()+"件");
                            // Rows are numbered from one, so position 0 is labelled "附加商品1".
                            holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                            ImageView view = holder.getView(R.id.fj_img);
                            ImageLoader.with(RenwxqQrActivity.this)
                                    .load(item.getImg())
                                    .into(view);

                            TextView copy_guanjianci = holder.getView(R.id.copy_guanjianci);
                            // The listener is reset on every bind, so a recycled row copies the
                            // keywords of the item it currently shows.
                            copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    //获取剪贴板管理器：
                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    // 创建普通字符型ClipData
                                    ClipData mClipData = ClipData.newPlainText("Label", item.getKeywords());
                                    // 将ClipData内容放到系统剪贴板里。
                                    cm.setPrimaryClip(mClipData);
                                    ToastUtils.show("复制成功");
                                }
                            });
                        }
                    });


                    // The lines below copy the task fields straight into the detail views, with
                    // fixed Chinese labels in front.
                    ptdd.setText(res.getArr().getInfo().getOrder_type_text());

                    sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                    ImageLoader.with(RenwxqQrActivity.this)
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

                    /*********************** 商家确认 *********************/
                    sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                    // refund_time being non-empty is treated as the refund being done. Until then
                    // the account line is shown with no value.
                    qrtime.setText("确认时间:"+res.getArr().getInfo().getRefund_time());
                    // For platform refunds a fixed account text is shown. For any other refund
                    // type the bank name and refund_card are shown.
                    if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                        fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_type());
                        if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                            fkzh.setText("返款账号:示例平台本金账户");
                        }else {
                            fkzh.setText("返款账号:");
                        }
                    }else {
                        fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_bank());
                        if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                            fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                        }else {
                            fkzh.setText("返款账号:");
                        }
                    }
                    // The refund amount is shown whether or not refund_time is set.
                    fkje.setText("返款金额:"+res.getArr().getInfo().getRefund_number());

                    /*********************** 评价状态 *********************/
                    shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                    tjtime.setText("提交时间:"+res.getArr().getInfo().getAppraise_time());
                    // Status "0" or "1" means an ordinary review, "2" a text review and "3" an
                    // image-and-text review. Any other value leaves pthp's previous text in place.
                    if (res.getArr().getInfo().getAppraise_type_status().equals("1")|| res.getArr().getInfo().getAppraise_type_status().equals("0")){
                        pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                    }else if (res.getArr().getInfo().getAppraise_type_status().equals("2")){
                        pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                    }else if (res.getArr().getInfo().getAppraise_type_status().equals("3")){
                        pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                    }


                    /*********************** 任务状态 *********************/
                    rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                    wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                    rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");

                    // Only null counts as not yet received here. An empty commission_time still
                    // gets the received label.
                    if (res.getArr().getInfo().getCommission_time() != null){
                        haop.setText("已收货");
                        haop.setEnabled(false);
                    }else {
                        haop.setText("确认收货");
                        haop.setEnabled(true);
                    }

                    // Both branches set the same values. The enabled state set just above is
                    // replaced, because TextUtils.isEmpty treats both null and "" as empty.
                    if (res.getArr().getInfo().getIs_status().equals("6")){
                        haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                        haop.setBackgroundResource(R.drawable.text_bk);
                    }else {
                        haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                        haop.setBackgroundResource(R.drawable.text_bk);
                    }



                    /*********************** 平台指派 *********************/
                    gjclj.setText(res.getArr().getInfo().getKeywords());
                    sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                    sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                    dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                    dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                    mbda.setText(res.getArr().getInfo().getStore_answer());
                    kf.setText(res.getArr().getInfo().getChat_name());


                    // The operate button is enabled only when is_status is "1". Otherwise it is
                    // disabled and greyed out with a zero-saturation colour filter, which a later
                    // reload that enables it removes.
                    if (res.getArr().getInfo().getIs_status().equals("1")){
                        czrw.setEnabled(true);
                        czrw.clearColorFilter();
                    }else {
                        czrw.setEnabled(false);
                        ColorMatrix mColorMatrix = new ColorMatrix();
                        mColorMatrix.setSaturation(0);
                        ColorMatrixColorFilter mColorMatrixFilter = new ColorMatrixColorFilter(mColorMatrix);
                        czrw.setColorFilter(mColorMatrixFilter);
                    }
                    // The appeal button follows the same pattern as the operate button. It is
                    // enabled only for is_allege "0", and otherwise it is greyed out with a
                    // zero-saturation filter.
                    if (res.getArr().getInfo().getIs_allege().equals("0")){
                        ssrw.setEnabled(true);
                        ssrw.clearColorFilter();
                    }else {
                        ssrw.setEnabled(false);
                        ColorMatrix mColorMatrix = new ColorMatrix();
                        mColorMatrix.setSaturation(0);
                        ColorMatrixColorFilter mColorMatrixFilter = new ColorMatrixColorFilter(mColorMatrix);
                        ssrw.setColorFilter(mColorMatrixFilter);
                    }

                    // The refund prompt is allowed only when both prompt types are "0". Otherwise
                    // the button is disabled and switched to the text_bk_nor background.
                    if (res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                        cfk.setBackgroundResource(R.drawable.text_bk);
                        cfk.setEnabled(true);
                    } else {
                        cfk.setEnabled(false);
                        cfk.setBackgroundResource(R.drawable.text_bk_nor);
                    }


                    // "1" shows the image layout and "2" shows the text layout. Any other value
                    // keeps whatever visibility the two layouts already have.
                    if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                        ll_img.setVisibility(View.VISIBLE);
                        ll_wenzi.setVisibility(View.GONE);
                    }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                        ll_img.setVisibility(View.GONE);
                        ll_wenzi.setVisibility(View.VISIBLE);
                    }


                } else {
                    // Any reply other than 0/0 leaves res and all views unchanged and only shows
                    // the server's err text.
                    ToastUtils.show(res.getErr());
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        // Returning from the chat, evaluation, appeal or cancel screens reloads the task, so
        // statuses and button states reflect any changes made there.
        super.onRestart();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renwxq_qr;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to djs once the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
