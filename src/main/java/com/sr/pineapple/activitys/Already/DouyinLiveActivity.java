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

/**抖音直播*/

public class DouyinLiveActivity extends CommonActivity {

    private WrapContentListView listView;
    private TextView zt, djs, sjid,zf,gm,yq,jstime,rwbh,xdmh,zfje,jszt, tbddbh,sjzt,qrtime,fkfs,fkzh,fkje,shzt,pthp,rwzt,rwyj,
            gjclj,sp1lj,sp2lj,dnsp1lj,dnsp2lj,mbda,tbddbh_wenzi,tjtime;
    private ImageView fk_img,czrw,ssrw,qxrw,img_ss;
    private RwxqRes res;
    private String id, tasktype;
    private LinearLayout lxdj, ll_img, ll_wenzi;
    private TextView ptdd, tjsj_wenzi,fkzt,haop,tjsj,kf,cfk,wctime,copy;
    private ImageView img, hb1, hb2, ll1, ll2, ll3, ll4, fk_img_wenzi,sp_img1,sp_img2;
    private TextView xg,xg_wenzi;
    private CountDownTimer timer;

    /**
     * 用毫秒数来格式化时间（时:分:秒，天数计入小时）
     */
    public String formatTime(long ms) {
        long days = ms /(3600 * 1000 * 24);
        long time = ms - days * (3600 * 1000 * 24);
        long hours = time / (3600 * 1000);
        time = time - hours * 3600 * 1000;
        long minutes = time / (60 * 1000);
        long seconds = (time - minutes * 60 * 1000) / 1000;
        return (days * 24 + hours) + ":" + minutes + ":" + seconds;
    }

    @Override
    protected void initView() {

        ptdd = (TextView) findViewById(R.id.ptdd);
        listView = (WrapContentListView) findViewById(R.id.listView);
        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);

        //联系店家
        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DouyinLiveActivity.this, ChatActivity.class);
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

        //确认收货
        haop=(TextView) findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                //刷单任务确认收货
                new MessageDialog.Builder(DouyinLiveActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(DouyinLiveActivity.this, Pj1Activity.class);
                                intent.putExtra("id", res.getArr().getInfo().getId());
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
        //修改淘宝订单号
        xg=(TextView) findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(DouyinLiveActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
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
                                        .params("store_sn",content)
                                        .params("id", id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+s.toString());
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login()==1&&res.getStatus()==1){
                                                    ToastUtils.show(res.getErr());
                                                    //重新刷新数据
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
        //修改淘宝订单号
        xg_wenzi=(TextView) findViewById(R.id.xg_wenzi);
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog.Builder(DouyinLiveActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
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
                                        .params("store_sn",content)
                                        .params("id", id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("修改淘宝订单号----"+s.toString());
                                                XgtbhRes res = new Gson().fromJson(s, XgtbhRes.class);
                                                if (res.getIs_login()==1&&res.getStatus()==1){
                                                    ToastUtils.show(res.getErr());
                                                    //重新刷新数据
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
        //关键词
        gjclj = (TextView) findViewById(R.id.gjclj);
        //实物1链接
        sp1lj = (TextView) findViewById(R.id.sp1lj);
        //实物2链接
        sp2lj = (TextView) findViewById(R.id.sp2lj);
        //店内实物1链接
        dnsp1lj = (TextView) findViewById(R.id.dnsp1lj);
        //店内实物2链接
        dnsp2lj = (TextView) findViewById(R.id.dnsp2lj);
        //买必答案
        mbda = (TextView) findViewById(R.id.mbda);

        // 客服
        kf = (TextView) findViewById(R.id.kf);

        //付款截图
        fk_img = (ImageView) findViewById(R.id.fk_img);

        //状态
        zt = (TextView) findViewById(R.id.zt);

        //倒计时
        djs = (TextView) findViewById(R.id.djs);

        //商家id
        sjid = (TextView) findViewById(R.id.sjid);

        //店铺封面
        img = (ImageView) findViewById(R.id.img);

        //需支付
        zf = (TextView) findViewById(R.id.zf);

        //需购买
        gm = (TextView) findViewById(R.id.gm);

        //要求
        yq = (TextView) findViewById(R.id.yq);

        //接手时间
        jstime = (TextView) findViewById(R.id.jstime);

        //任务编号
        rwbh = (TextView) findViewById(R.id.rwbh);

        //下单账号
        xdmh = (TextView) findViewById(R.id.xdmh);

        //支付金额
        zfje = (TextView) findViewById(R.id.zfje);
        jszt = (TextView) findViewById(R.id.jszt);
        //复制
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建 ClipData
                ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                //把clip对象放在剪贴板中
                manager.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
            }
        });

        //淘宝订单号
        tbddbh = (TextView) findViewById(R.id.tbddbh);
        //淘宝订单号 文字版
        tbddbh_wenzi = (TextView) findViewById(R.id.tbddbh_wenzi);

        //商家sp截图1
        sp_img1 = (ImageView) findViewById(R.id.sp_img1);
        sp_img2 = (ImageView) findViewById(R.id.sp_img2);


        //设置版-商家状态
        sjzt = (TextView) findViewById(R.id.sjzt);

        //确认时间
        qrtime = (TextView) findViewById(R.id.qrtime);

        //返款方式
        fkfs = (TextView) findViewById(R.id.fkfs);

        //返款账号
        fkzh = (TextView) findViewById(R.id.fkzh);

        //返款金额
        fkje = (TextView) findViewById(R.id.fkje);

        //商家设置版-评价状态
        shzt = (TextView) findViewById(R.id.shzt);

        //评价时间
        tjtime = (TextView) findViewById(R.id.tjtime);

        //好评要求
        pthp = (TextView) findViewById(R.id.pthp);

        //任务状态
        rwzt = (TextView) findViewById(R.id.rwzt);

        //完成时间
        wctime = (TextView) findViewById(R.id.wctime);

        //任务赏金
        rwyj = (TextView) findViewById(R.id.rwyj);

        //重做任务
        czrw = (ImageView) findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DouyinLiveActivity.this, DyLiveCzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });

        //申诉任务
        ssrw = (ImageView) findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DouyinLiveActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });

        //取消任务
        qxrw = (ImageView) findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DouyinLiveActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        //催返款
        cfk = (TextView) findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("催返款---"+s.toString());
                                Gson gson = new Gson();
                                CfkRes res = gson.fromJson(s, CfkRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    //重新刷新数据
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

        Intent intent1 = getIntent();
        id = intent1.getStringExtra("id");
        tasktype = intent1.getStringExtra("tasktype");
        //设置状态
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("任务详情---"+s.toString());
                        Gson gson = new Gson();
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            DouyinLiveActivity.this.res = res;

                            //用户端-用户状态
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            //底部倒计时
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                public void onFinish() {
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();

                            //附加商品列表
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, RwxqRes.ArrBean.InfoBean.TaskAppendBean data) {
                                    holder.setText(R.id.fj_zf, "需支付" + data.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + data.getNum() + "件");
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition()+1));
                                    //商品图
                                    ImageView fj_img = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(DouyinLiveActivity.this).load(data.getImg()).into(fj_img);
                                }
                            });

                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }

                            ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                            ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(DouyinLiveActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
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
                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {

                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {

                                    fkzh.setText("返款账号:小米饭本金账户");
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

                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());
                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {

                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {

                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {

                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:");
                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");

                            gjclj.setText(res.getArr().getInfo().getKeywords());
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                            //重做任务是否可用
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(filter);
                            }
                            //申诉任务是否可用
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(filter);
                            }
                            //判断是否启用催返款按钮
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            //判断是否显示截图
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }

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
                    }
                });
    }

    @Override
    protected int getTitleBarId() {
        return R.id.douyin_title;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //重新刷新数据
        initData();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
