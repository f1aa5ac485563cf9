/*
 * Shows the details of one task order and lets the user act on it. initData reads the order id
 * from the launching intent, posts it to the order info endpoint and parses the reply into
 * RwxqRes. It stores an accepted reply in the res field, fills every view from it and restarts the
 * countdown timer. The click handlers set up in initView either open other screens with ids from
 * res or id, or post a change to the server. Each successful post calls initData again, and
 * onRestart does the same, so the screen reloads whenever state may have changed. onDestroy stops
 * the countdown.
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

public class Renwxq1QrActivity extends CommonActivity {

    private TitleBar benjinTitle;
    private TextView zt;
    private TextView djs;
    private TextView sjid;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private TextView jszt;
    private TextView copy;
    private TextView tbddbh;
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
    private TextView haop;
    private TextView gjclj;
    private TextView sp1lj;
    private TextView xg;
    private TextView tbddbh_wenzi;
    private TextView tjsj;
    private TextView tjsj_wenzi;
    private TextView xg_wenzi;
    private TextView fkzt;
    private TextView sp2lj;
    private TextView dnsp1lj;
    private TextView dnsp2lj;
    private TextView mbda;
    private TextView kf;
    private LinearLayout lxdj;
    private LinearLayout ll_img;
    private LinearLayout ll_wenzi;

    private ImageView fk_img;
    private ImageView fk_img_wenzi;
    private ImageView img;
    private ImageView hb1;
    private ImageView hb2;
    private ImageView ll1;
    private ImageView ll2;
    private ImageView ll3;
    private ImageView ll4;
    private ImageView sp_img1;
    private ImageView sp_img2;
    private ImageView czrw;
    private ImageView ssrw;
    private ImageView qxrw;


    private TextView cfk;
    private TextView ptdd;
    private WrapContentListView listView;

    /**
     * Detail of the last accepted info reply. Click handlers read the user, merchant and order ids
     * and the order_sn from it at click time, so they always use the most recent load.
     */
    private RwxqRes res;
    /**
     * Drives the djs countdown text. Only one instance is kept: initData cancels the previous
     * timer before creating a new one, so repeated reloads do not leave several timers writing to
     * djs.
     */
    private CountDownTimer timer;
    /**
     * Order id from the launching intent, set at the start of each initData call. It is sent as
     * the id parameter by the info, order-number and prompt-refund requests and passed to
     * QxrwActivity. Until initData runs it is null.
     */
    private String id;
    private String tasktype;

    /**
     * 格式化时间
     */
    public String formatTime(long mss) {
        // leftTime holds the milliseconds left after removing whole days, which are added back as
        // hours. Fields are not zero-padded: 90,061,000 ms (1 d 1 h 1 min 1 s) gives "25:1:1", and
        // 3,725,000 ms gives "1:2:5".
        long leftTime = mss - (mss / (60 * 60 * 24 * 1000)) * (60 * 60 * 24 * 1000);
        long hours = (leftTime / (60 * 60 * 1000));
        long minutes = ((leftTime - hours * 60 * 60 * 1000) / (60 * 1000));
        long seconds = ((leftTime - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / (1000));
        // The hour field is whole days times 24 plus the remaining hours, so it keeps growing past
        // 24 instead of wrapping back to zero.
        return (mss / (60 * 60 * 24 * 1000) * 24 + hours) + ":" + minutes + ":" + seconds;
    }


    @Override
    protected void initView() {
        // The listeners below read the fields res and id when a click happens, not when they are
        // registered. A click before the first load therefore sees null values, which is why
        // several handlers return early.
        benjinTitle = findViewById(R.id.benjin_title);
        benjinTitle.setTitle("手机淘宝任务");
        ptdd = findViewById(R.id.ptdd);
        listView = findViewById(R.id.listView);
        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);
        lxdj = findViewById(R.id.lxdj);
        // Opens a chat between the current user and the order's merchant, passing user_id and
        // to_id from the loaded detail.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded detail there are no ids to pass, so the click does nothing.
                if (res == null) return;
                Intent intent = new Intent(Renwxq1QrActivity.this, ChatActivity.class);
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
        tjsj = findViewById(R.id.tjsj);
        fkzt = findViewById(R.id.fkzt);
        haop = findViewById(R.id.haop);
        // Confirms receipt of the goods. The dialog asks whether the parcel has been signed for,
        // and only the confirm button continues, opening PjActivity with the order id. Cancel does
        // nothing. Whether this button can be pressed at all is decided in initData from
        // commission_time.
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                new MessageDialog.Builder(Renwxq1QrActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        // 确定按钮文本
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(final Dialog dialog) {
                                Intent intent = new Intent(Renwxq1QrActivity.this, PjActivity.class);
                                intent.putExtra("id", res.getArr().getInfo().getId());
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
        // Lets the user replace the order number. The text typed into the dialog is posted
        // unchanged as store_sn with no local checks. A successful reply reloads the whole detail
        // so that tbddbh shows the number the server now holds.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(Renwxq1QrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(final Dialog dialog, String content) {

                                // openid 1, openid_type "android" and order_type 1 are the same
                                // fixed values the info request sends, so the server matches this
                                // call to the same kind of order.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")//网络接口
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(Renwxq1QrActivity.this) {


                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                // This local res only shadows the field. The result
                                                // of the edit never replaces the loaded order
                                                // detail; only the initData reload does.
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                // For this endpoint success means both is_login and
                                                // status equal 1. Either way the server's err text
                                                // is shown, since it carries the message for both
                                                // outcomes.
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
        xg_wenzi=findViewById(R.id.xg_wenzi);
        // Same edit flow as xg, with the same request and reload, bound to the button in the
        // text-style layout. Whichever of ll_img or ll_wenzi is visible, its button can change the
        // order number.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(Renwxq1QrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(final Dialog dialog, String content) {

                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")//网络接口
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key",Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(Renwxq1QrActivity.this) {


                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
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
        copy = findViewById(R.id.copy);
        // Copies the task number (order_sn) of the loaded order to the clipboard under the
        // plain-text label "Label", then confirms with a toast.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                clipboard.setPrimaryClip(clipData);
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
        czrw=findViewById(R.id.czrw);
        // Opens Czrw1Activity with the order id and is_status, then finishes this screen, so
        // pressing back there does not return here. initData enables this button only when
        // is_status is "1".
        czrw.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent=new Intent(Renwxq1QrActivity.this,Czrw1Activity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                startActivity(intent);
                finish();
            }
        });
        ssrw=findViewById(R.id.ssrw);
        // Opens SsrwActivity for the loaded order. initData enables it only while is_allege is
        // "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent=new Intent(Renwxq1QrActivity.this,SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw=findViewById(R.id.qxrw);
        // Passes the id field rather than a value from res, so this works before the detail has
        // loaded, though only after initData has set id. initData never changes this button's
        // enabled state.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Renwxq1QrActivity.this,QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        cfk=findViewById(R.id.cfk);
        // Asks the server to prompt for the refund. On success (is_login 1 and status 1) the
        // reload re-evaluates prompt_return_type and prompt_return_type2, which normally disables
        // this button again.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(Renwxq1QrActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                // Local result object. It shadows the res field and leaves the
                                // loaded detail untouched.
                                CfkRes res = new Gson().fromJson(s, CfkRes.class);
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
        // Read again on every call, including reloads from onRestart and after each action, so id
        // always follows the current intent.
        id = getIntent().getStringExtra("id");

        // Unlike the action requests, this one uses a plain StringCallback, so a reload posts
        // without a DialogCallback.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("任务详情---" + response.toString());
                        Gson gson = new Gson();
                        // The field is replaced only by a loaded detail. The lxdj, haop, copy,
                        // czrw and ssrw handlers read res.getArr(), so they wait for one.
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // This endpoint's reply is accepted only when is_login and status are both
                        // 0. Any other pair shows err and keeps the previous res and views.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            Renwxq1QrActivity.this.res = res;
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // Cancelling first matters because reloads happen after every action
                            // and on each restart. Without it, old timers would keep overwriting
                            // djs with stale countdowns.
                            if (timer != null) timer.cancel();
                            // expire_time is taken as seconds and converted to milliseconds,
                            // ticking once per second. For example, expire_time 3725 gives
                            // 3,725,000 ms, so the first tick shows about "1:2:5", counting down
                            // to the onFinish text.
                            timer = new CountDownTimer((res.getArr().getInfo().getExpire_time() * 1000), 1000) {
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));

                                }

                                public void onFinish() {
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());

                            // A new adapter is built on each load from task_append, one row per
                            // additional item, using item_duosp_fjsp. Views inside each row are
                            // filled in convert.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication
                                    .getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {

                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // Rows are numbered from 1. Position 0 is labelled "附加商品1",
                                    // position 1 "附加商品2", and so on.
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView imageView = holder.getView(R.id.fj_img);
                                    ImageLoader.with(Renwxq1QrActivity.this)
                                            .load(item.getImg())
                                            .into(imageView);
                                    TextView fz_copy=holder.getView(R.id.copy_guanjianci);
                                    // The listener is set again every time a row is bound. A
                                    // recycled row view therefore copies the keywords of the item
                                    // it now shows, not the item it showed first.
                                    fz_copy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clipData = ClipData.newPlainText("Label", item.getKeywords());
                                            clipboard.setPrimaryClip(clipData);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });

                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(Renwxq1QrActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(img);
                            // Only the first payment image is shown. It is loaded into both fk_img
                            // and fk_img_wenzi, one for each layout variant. With an empty list
                            // neither view is loaded, and they keep whatever they showed before.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(Renwxq1QrActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(fk_img);
                                ImageLoader.with(Renwxq1QrActivity.this)
                                        .load(res.getArr().getInfo().getPay_img().get(0))
                                        .into(fk_img_wenzi);
                            }
                            ImageLoader.with(Renwxq1QrActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_1())
                                    .into(hb1);
                            ImageLoader.with(Renwxq1QrActivity.this)
                                    .load(res.getArr().getInfo().getShop_img_2())
                                    .into(hb2);
                            ImageLoader.with(Renwxq1QrActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img1())
                                    .into(ll1);
                            ImageLoader.with(Renwxq1QrActivity.this)
                                    .load(res.getArr().getInfo().getStore_goods_img2())
                                    .into(ll2);
                            ImageLoader.with(Renwxq1QrActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_1())
                                    .into(ll3);
                            ImageLoader.with(Renwxq1QrActivity.this)
                                    .load(res.getArr().getInfo().getCompare_img_2())
                                    .into(ll4);
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                    // The countdown is hidden once the pay-type text reads "已完成". Nothing here
                    // makes djs visible again, so it stays hidden for the life of this screen even
                    // though the timer keeps ticking.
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

                            // The order number and pay time are written into both layout variants,
                            // so the values are correct whichever variant remain_limit_type makes
                            // visible.
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            // Selects how the refund is described. For "平台返款" the method is that
                            // text and the account is a fixed platform label. For any other type
                            // the method is refund_bank and the account is refund_card. In both
                            // cases the account stays blank until refund_time is non-empty.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:星河本金账户");
                                } else {
                                    fkzh.setText("返款账号:");
                                }
                            } else {
                                fkfs.setText("返款方式:" +res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:" + res.getArr().getInfo().
                                            getRefund_card());
                                } else {
                                fkzh.setText("返款账号:");
                                }

                            }

                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());

                            // appraise_type_status "0" or "1" selects the plain-review wording,
                            // "2" the text-review wording and "3" the image-and-text wording. Any
                            // other value leaves pthp as it was.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") ||
                                    res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }


                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:" + res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                    // Sets the label only. "已收货" when commission_time is non-null, otherwise
                    // "确认收货".
                    if (res.getArr().getInfo().getCommission_time() != null) {
                        haop.setText("已收货");
                        haop.setEnabled(false);
                    } else {
                        haop.setText("确认收货");
                        haop.setEnabled(true);

                    }
                    // Both branches do the same thing, so is_status has no effect here. haop ends
                    // up enabled only when commission_time is null or empty, which overrides the
                    // setEnabled call just above, and it gets the text_bk background.
                    if (res.getArr().getInfo().getIs_status().equals("6")) {
                        haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                        haop.setBackgroundResource(R.drawable.text_bk);
                    } else {
                        haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                        haop.setBackgroundResource(R.drawable.text_bk);
                    }
                            gjclj.setText(res.getArr().getInfo().getKeywords());

                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                            // czrw is usable only when is_status is "1". Otherwise it is disabled
                            // and greyed out with a zero-saturation colour matrix.
                            // clearColorFilter removes the grey when a later reload enables it
                            // again.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else{
                                czrw.setEnabled(false);
                                //去饱和直接设为灰白色
                                ColorMatrix ma = new ColorMatrix();
                                //0代表去掉饱和度，1相反。
                                ma.setSaturation(0);
                                //创建实现过滤的对象，使指定的颜色更变
                                ColorMatrixColorFilter cma = new ColorMatrixColorFilter(ma);
                                //设置初始图片的过滤
                                czrw.setColorFilter(cma);
                            }
                            // ssrw follows the same pattern keyed on is_allege: enabled and in
                            // full colour for "0", disabled and greyed for any other value.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else{
                                ssrw.setEnabled(false);
                                //去饱和直接设为灰白色
                                ColorMatrix ma = new ColorMatrix();
                                //0代表去掉饱和度，1相反。
                                ma.setSaturation(0);
                                //创建实现过滤的对象，使指定的颜色更变
                                ColorMatrixColorFilter cma = new ColorMatrixColorFilter(ma);
                                //设置初始图片的过滤
                                ssrw.setColorFilter(cma);
                            }
                            //催返款
                            if(res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0")){
                                // Prompting for a refund is allowed only while both
                                // prompt_return_type and prompt_return_type2 are "0". Any other
                                // combination disables cfk and switches it to the text_bk_nor
                                // background.
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            }else{
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }
                            // remain_limit_type picks the variant: "1" shows the image layout, "2"
                            // the text layout. Any other value leaves both visibilities as the XML
                            // or the previous load set them.
                            if(res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            }else if(res.getArr().getInfo().getRemain_limit_type().equals("2")){
                               ll_img.setVisibility(View.GONE);
                               ll_wenzi.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The server's err text is shown, and res and the views keep the
                            // previous load.
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }
/**
 * Reloads whenever the user comes back from another activity, such as chat, review or appeal, so
 * statuses and button states reflect changes made there.
 */
@Override
protected void onRestart() {
    super.onRestart();
    initData();
}
    @Override
    protected int getLayoutId() {
        return R.layout.activity_renwxq_qr;
    }

    @Override
    protected int getTitleBarId() {
        // The same title bar that initView looks up and gives its title.
        return R.id.benjin_title;
    }

    /**
     * Stops the countdown before the activity is torn down, so no further ticks write to djs
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
