/*
 * Shows the detail page of a paid task order and lets the user act on it. initData posts the order
 * id from the launching intent to the info endpoint. It parses the reply with Gson into the shared
 * res field, then fills the views and enables or greys out the action buttons from status flags in
 * that reply. The click handlers set up in initView read res (doing nothing while it is still
 * null) or the id field. They then either open another screen for this order, or post to an
 * endpoint and call initData again after a reply whose is_login and status are both 1.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/******************************                    已经支付                       ******************************/
public class RenwxqFkActivity extends CommonActivity {
    /**
     * Shows one row per extra product of the order, filled by the adapter that initData sets on
     * each load.
     */
    private WrapContentListView listView;
    /**
     * Text views filled from the detail reply; haop, xg, wenzi_xg, copy and cfk also act as
     * buttons wired in initView.
     */
    private TextView ptdd, rwbh, zt, djs, sjid, zf, gm, yq, jstime, gjclj, sp1lj,
            sp2lj, dnsp1lj, dnsp2lj, haop, mbda, tbddbh_wenzi, tjsj_wenzi,
            fkzt, kf, shzt, copy, xg, wenzi_xg, tbddbh, sjzt, qrtime;
    /**
     * czrw and ssrw are action icons that initData enables or greys out with a zero-saturation
     * colour filter, depending on flags in the reply.
     */
    private ImageView hb1_img, hb2_img, img, img1, img2, img3, img4, czrw, ssrw, qxrw, fk_img, fk_img_wenzi, sp_img1, sp_img2, img_ss;
    /**
     * ll_img and ll_wenzi are alternative sections; initData shows one and hides the other
     * according to remain_limit_type.
     */
    private LinearLayout lxdj, ll_img, ll_wenzi;//联系对家
    /**
     * id is read from the "id" intent extra in initData and sent as the order id with every
     * request on this page.
     */
    private String id, tasktype;
    /**
     * The latest detail reply, null until the first load succeeds and replaced on every reload;
     * handlers that need order data read it.
     */
    private RwxqRes res;
    private TextView jszt, rwzt, pthp, fkzh, fkje, tjtime, wctime, fkfs, rwyj, cfk, zfje, xdmh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renwxq_fk;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        ptdd = findViewById(R.id.ptdd);
        lxdj = findViewById(R.id.lxdj);
        // Opens the chat with the merchant of the loaded order.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // res stays null until the first detail reply arrives, so a tap before then does
                // nothing instead of dereferencing it.
                if (res == null) return;
                Intent intent = new Intent(RenwxqFkActivity.this, ChatActivity.class);
                // The chat gets this user's id and the order's merchant id as its two sides.
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });//联系对家
        haop = findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Asks the user to confirm that the parcel was signed for; only the confirm button
                // leads on to PjActivity, cancel just closes the dialog.
                new MessageDialog.Builder(RenwxqFkActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(RenwxqFkActivity.this, PjActivity.class);
                                // The rating screen gets the id from the loaded order rather than
                                // the id field.
                                intent.putExtra("id", res.getArr().getInfo().getId());
                                startActivity(intent);
                                // finish drops this page from the back stack, so going back from
                                // the rating screen does not land here again.
                                finish();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });
        hb1_img = findViewById(R.id.hb1_img);
        hb2_img = findViewById(R.id.hb2_img);
        fk_img = findViewById(R.id.fk_img);
        img1 = findViewById(R.id.img1);//图片
        img2 = findViewById(R.id.img2);//图片
        img3 = findViewById(R.id.img3);//图片
        img4 = findViewById(R.id.img4);//图片
        ll_img = findViewById(R.id.ll_img);
        ll_wenzi = findViewById(R.id.ll_wenzi);
        // xg sits in the image section and wenzi_xg in the text section; both open the same
        // edit-number dialog.
        xg = findViewById(R.id.xg);//图片   修改订单号
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content starts empty, so the typed text is the whole new order number.
                new InputDialog.Builder(RenwxqFkActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Sends the typed text as store_sn with this order's id;
                                // order_type 1 is the same value every request on this page uses.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(RenwxqFkActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                // This local res shadows the field, so the reply
                                                // never replaces the loaded detail; the page changes
                                                // only through the initData call below.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    // Reloads the whole detail so the new order number
                                                    // shows in the view.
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
        wenzi_xg = findViewById(R.id.wenzi_xg);//文字
        // Same request and reply handling as the xg handler, so the two must be changed together.
        wenzi_xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(RenwxqFkActivity.this)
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
                                        .execute(new DialogCallback(RenwxqFkActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                // Local variable again, leaving the shared detail
                                                // field untouched.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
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
        gjclj = findViewById(R.id.gjclj);//关键词
        sp1lj = findViewById(R.id.sp1lj);//商品
        sp2lj = findViewById(R.id.sp2lj);//商品
        dnsp1lj = findViewById(R.id.dnsp1lj);//商品
        dnsp2lj = findViewById(R.id.dnsp2lj);//商品
        mbda = findViewById(R.id.mbda);//目标答案
        tbddbh_wenzi = findViewById(R.id.tbddbh_wenzi);//淘宝订单编号啊
        tjsj_wenzi = findViewById(R.id.tjsj_wenzi);//提交时间
        fkzt = findViewById(R.id.fkzt);//付款状态
        kf = findViewById(R.id.kf);
        fk_img_wenzi = findViewById(R.id.fk_img_wenzi);
        zt = findViewById(R.id.zt);//状态
        djs = findViewById(R.id.djs);//倒计时
        sjid = findViewById(R.id.sjid);//商家id
        img = findViewById(R.id.img);//头像
        zf = findViewById(R.id.zf);//支付
        gm = findViewById(R.id.gm);//购买
        yq = findViewById(R.id.yq);//要求
        jstime = findViewById(R.id.jstime);//接手时间
        rwbh = findViewById(R.id.rwbh);//任务编号
        xdmh = findViewById(R.id.xdmh);//下单名号
        zfje = findViewById(R.id.zfje);//支付金额
        jszt = findViewById(R.id.jszt);//接手状态
        copy = findViewById(R.id.copy);//复制
        // Copies the order_sn of the loaded order to the clipboard.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded detail there is no order number to copy, so the tap is ignored.
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        tbddbh = findViewById(R.id.tbddbh);//淘宝订单号
        sp_img1 = findViewById(R.id.sp_img1);//商品图片
        sp_img2 = findViewById(R.id.sp_img2);//商品图片
        sjzt = findViewById(R.id.sjzt);//商家状态
        qrtime = findViewById(R.id.qrtime);//确认时间
        fkfs = findViewById(R.id.fkfs);//返款方式
        fkzh = findViewById(R.id.fkzh);//返款账号
        fkje = findViewById(R.id.fkje);
        shzt = findViewById(R.id.shzt);
        tjtime = findViewById(R.id.tjtime);
        pthp = findViewById(R.id.pthp);
        rwzt = findViewById(R.id.rwzt);
        wctime = findViewById(R.id.wctime);
        rwyj = findViewById(R.id.rwyj);
        czrw = findViewById(R.id.czrw);
        // Opens the reopen-task screen.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(RenwxqFkActivity.this, Czrw1Activity.class);
                // Passes the order id and its is_status so the next screen knows the current
                // state.
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                startActivity(intent);
                // This page is closed, so returning from the reopen screen does not show the old
                // state.
                finish();
            }
        });//重开
        ssrw = findViewById(R.id.ssrw);
        // Opens the appeal screen with the loaded order's id; this page stays open and reloads
        // through onRestart when the user comes back.
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(RenwxqFkActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });//申诉任务
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id field from the intent rather than res, so it works before the detail
                // arrives, provided initData has run.
                Intent intent = new Intent(RenwxqFkActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });//取消任务
        cfk = findViewById(R.id.cfk);
        // Asks the server to prompt the merchant for the refund.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No res check here either; the request only needs the id field.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(RenwxqFkActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---" + response.toString());
                                Gson gson = new Gson();
                                // Local CfkRes shadows the detail field; on success the reload
                                // below refreshes the button state.
                                CfkRes res = gson.fromJson(s, CfkRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    // After the prompt is recorded, the reload normally turns cfk
                                    // grey through the prompt_return_type checks.
                                    initData();
                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });//催返款
    }

    @Override
    protected void initData() {
        // The extras are reread on every call, including the reloads from onRestart and from the
        // action callbacks.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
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
                        // Assigning the shared field here is what makes the click handlers start
                        // working.
                        res = gson.fromJson(s, RwxqRes.class);
                        // The views are filled only when is_login and status are both 0 in this
                        // reply; any other pair only shows the err text.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            // A new adapter is built on every load, so the rows always match the
                            // task_append list of the latest reply.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // The label counts from 1: the row at position 0 reads
                                    // "附加商品1", the next "附加商品2".
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView img = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(RenwxqFkActivity.this).load(item.getImg()).into(img);
                                }
                            });//附件
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());//平台订单
                            ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(hb1_img);
                            ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(hb2_img);
                            // Only the first pay image is shown; the emptiness check keeps get(0)
                            // from throwing when there are no images.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                            }
                            // An empty image address is skipped, so img1 and img2 keep whatever
                            // they showed before.
                            if (!res.getArr().getInfo().getStore_goods_img1().isEmpty()) {
                                ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(img1);
                            }
                            if (!res.getArr().getInfo().getStore_goods_img2().isEmpty()) {
                                ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(img2);
                            }
                            // img3 and img4 show the same two compare images as hb1_img and
                            // hb2_img.
                            ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(img3);
                            ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(img4);
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getTask_sn());
                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());//商家状态
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            // With the platform refund type the method text is that type and the
                            // account is a fixed label; otherwise the method is the bank name and
                            // the account is refund_card.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                // The account is shown only once refund_time is non-empty; before
                                // that only the bare label appears.
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:白龙马本金账户");
                                } else {
                                    fkzh.setText("返款账号:");
                                }
                            } else {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                                } else {
                                    fkzh.setText("返款账号:");
                                }
                            }
                            // These three labels, here and for tjtime and wctime, get no value
                            // from the reply.
                            fkje.setText("返款金额:");
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());//审核状态
                            tjtime.setText("提交时间:");
                            // The status text is prefixed to a fixed note on the default review
                            // rules.
                            pthp.setText(res.getArr().getInfo().getAppraise_type_status_text() + ":默认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");
                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());//目标答案
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(RenwxqFkActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());//付款状态
                            //字段重复
                            gjclj.setText(res.getArr().getInfo().getStore_name2());
                            sp1lj.setText(res.getArr().getInfo().getStore_ali_name2());//商品
                            sp2lj.setText(res.getArr().getInfo().getShop_title2());
                            // Reopening is allowed only when is_status is "1"; any other value
                            // disables the icon.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                // Saturation 0 turns the icon grayscale, so the disabled state is
                                // visible as well as enforced.
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter cmf = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(cmf);
                            }//重开任务
                            // An appeal is allowed only when is_allege is "0", meaning no appeal
                            // is recorded for the order.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter cmf = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(cmf);
                            }//申诉任务
                            // cfk is enabled, in purple, only when both prompt flags are "0"; if
                            // either is set it is disabled and grey.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setTextColor(Color.parseColor("#ffa46fc1"));
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setTextColor(Color.parseColor("#ffcbcccf"));
                            }//催返款如果为0才能用
                            // Value "1" shows the image section and "2" the text section; any
                            // other value leaves both sections as they were.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }
                            // Confirming receipt is possible only when is_status is "6"; the
                            // background drawable marks the enabled or disabled look.
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }//好评
                        } else {
                            // On any other flag pair, res still holds this reply, so the handlers
                            // guarded by a null check will act on it.
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user returns from a child screen such as the appeal or cancel page, so
        // changes made there show here.
        initData();
    }

    /**
     * 将毫秒数格式化为"时:分:秒"的格式（不计天数）
     */
    public String formatTime(long millisecond) {
        long diff = millisecond;
        // Whole days are computed and then subtracted, so they are dropped from the result.
        long day = diff / (24 * 60 * 60 * 1000);
        diff = diff - day * 24 * 60 * 60 * 1000;
        long hour = (diff / (60 * 60 * 1000));
        diff = diff - hour * 60 * 60 * 1000;
        long minute = (diff / (60 * 1000));
        diff = diff - minute * 60 * 1000;
        long second = (diff / 1000);
        // Example: 90,061,000 ms gives day 1, leaving 3,661,000, then hour 1, leaving 61,000,
        // minute 1, leaving 1,000, and second 1, so the result is "1:1:1"; the parts are not
        // zero-padded.
        return hour + ":" + minute + ":" + second;
    }
}
