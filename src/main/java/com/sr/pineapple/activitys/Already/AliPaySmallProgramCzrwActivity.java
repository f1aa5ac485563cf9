package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LaunchAppUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AliPaySmallProgramCzrwActivity extends CommonActivity {

    private TextView tv1,tv3,ydf,yhq,rwbh,dpmc,lxdj,spmc,zsjg,cjjg,js,rwlx,pjyq,ssgjz,dykl,gmsl,pxfs,sflt,sfmj,pxwz,jgqj,gzcm,ly,ewxq,taobao,search_tv,how_many_alipay_points,amount_deduction,
                    copy,ly_tv,szd,gzcm_tv,pjyq_tv,bottomgzcm,tv_gg_copy;

    private WrapContentListView listView;
    private ImageView spimg,zfb_img,rw_img,rw_img1,rw_img2,rw_img3,rw_img4,search_iv;
    private LinearLayout ll_is_need_points,zfbjt,ll_ssgjz,ll_search,ll_qrgg;
    private Button tjrw;
    private EditText ddbh,zfje,et_qrgg;

    private String name,id,status,tasktype;
    private String ali_img_id;

    private int beforlong,bhlong;

    private final StatusManager mStatusManager = new StatusManager();

    private ImgTokenRes imgres;
    private UploadRes resimg;
    private CzrwRes res;

    private ClipboardManager mClipboard = null;

    public static final String APP_PACKAGE_NAME = "com.eg.android.AlipayGphone";//支付宝包名

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_small_program_czrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        ll_is_need_points = (LinearLayout) findViewById(R.id.ll_is_need_points);//减免支付宝积分的布局
        how_many_alipay_points = (TextView) findViewById(R.id.how_many_alipay_points);
        amount_deduction = (TextView) findViewById(R.id.amount_deduction);

        zfje = (EditText) findViewById(R.id.zfje);
        ddbh = (EditText) findViewById(R.id.ddbh);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv3 = (TextView) findViewById(R.id.tv3);
        rwbh = (TextView) findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });//点击复制
        rw_img = (ImageView) findViewById(R.id.rw_img);//备注图片
        rw_img1 = (ImageView) findViewById(R.id.rw_img1);//备注图片
        rw_img2 = (ImageView) findViewById(R.id.rw_img2);//备注图片
        rw_img3 = (ImageView) findViewById(R.id.rw_img3);//备注图片
        rw_img4 = (ImageView) findViewById(R.id.rw_img4);//备注图片
        listView = (WrapContentListView) findViewById(R.id.listView);//附加商品列表
        lxdj = (TextView) findViewById(R.id.lxdj);//联系商家
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                Intent intent = new Intent(AliPaySmallProgramCzrwActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        ydf = (TextView) findViewById(R.id.ydf);//应垫付金额
        dpmc = (TextView) findViewById(R.id.dpmc);//店铺名称
        spmc = (TextView) findViewById(R.id.spmc);//商品名称
        zsjg = (TextView) findViewById(R.id.zsjg);//展示价格
        cjjg = (TextView) findViewById(R.id.cjjg);//成交价格
        js = (TextView) findViewById(R.id.js);//件数
        spimg = (ImageView) findViewById(R.id.spimg);//商品图片
        rwlx = (TextView) findViewById(R.id.rwlx);//任务类型
        pjyq = (TextView) findViewById(R.id.pjyq);//评价要求
        pjyq_tv = (TextView) findViewById(R.id.pjyq_tv);//评价要求
        ssgjz = (TextView) findViewById(R.id.ssgjz);//搜索关键字
        ll_ssgjz = (LinearLayout) findViewById(R.id.ll_ssgjz);//搜索关键词布局
        ll_search = (LinearLayout) findViewById(R.id.ll_search);//扫码布局
        search_tv = (TextView) findViewById(R.id.search_tv);//扫码类型
        search_iv = (ImageView) findViewById(R.id.search_iv);//扫码二维码
        dykl = (TextView) findViewById(R.id.dykl);//搜索栏目
        gmsl = (TextView) findViewById(R.id.gmsl);//购买数量
        pxfs = (TextView) findViewById(R.id.pxfs);//排序方式
        sflt = (TextView) findViewById(R.id.sflt);//是否聊天
        sfmj = (TextView) findViewById(R.id.sfmj);//是否满减
        yhq = (TextView) findViewById(R.id.yhq);//优惠券
        pxwz = (TextView) findViewById(R.id.pxwz);//排序位置
        szd = (TextView) findViewById(R.id.szd);//商家所在地
        jgqj = (TextView) findViewById(R.id.jgqj);//价格区间
        gzcm = (TextView) findViewById(R.id.gzcm);//规格尺码
        bottomgzcm = (TextView) findViewById(R.id.bottomgzcm);//规格尺码 底部的
        gzcm_tv = (TextView) findViewById(R.id.gzcm_tv);
        ly = (TextView) findViewById(R.id.ly);//留言
        ly_tv = (TextView) findViewById(R.id.ly_tv);
        ewxq = (TextView) findViewById(R.id.ewxq);//备注信息
        zfb_img = (ImageView) findViewById(R.id.zfb_img);

        ll_qrgg = findViewById(R.id.ll_qrgg);
        et_qrgg = findViewById(R.id.et_qrgg);

        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        tv_gg_copy.setOnClickListener(v ->{
            if (res == null) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            cmb.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });

        tjrw = (Button) findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (res == null) {
                    return;
                }
                if (!res.getArr().getInfo().getSize_remark().isEmpty() && et_qrgg.getText().toString().equals("")){
                    ToastUtils.show("规格输入错误！");
                    return;
                }

                new MessageDialog.Builder(AliPaySmallProgramCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交").setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        .params("store_money", zfje.getText().toString())
                                        .params("store_sn", ddbh.getText().toString())
                                        .params("pay_img", ali_img_id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(AliPaySmallProgramCzrwActivity.this);
                                            }

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("提交任务---" + s.toString());
                                                Gson gson = new Gson();
                                                RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent(AliPaySmallProgramCzrwActivity.this,PaytaskUnfinishedActivity.class);
                                                            intent.putExtra("tab",1);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    },1000);

                                                    ToastUtils.show(res.getErr());
                                                } else {
                                                    ToastUtils.show(res.getErr());
                                                }
                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                Latte.getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mStatusManager.cancel();
                                                    }
                                                }, 1000);
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                Latte.getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mStatusManager.cancel();
                                                    }
                                                }, 1000);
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

        taobao = (TextView) findViewById(R.id.taobao);//跳转支付宝
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转支付宝
                LaunchAppUtil.launchApp(AliPaySmallProgramCzrwActivity.this,"alipays://platformapi/startapp");
            }
        });
        zfbjt = (LinearLayout) findViewById(R.id.zfbjt);//支付宝截图
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(AliPaySmallProgramCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                            @Override
                            public void onSelected(List<String> data) {

                                Glide.with(AliPaySmallProgramCzrwActivity.this).load(data.get(0)).into(zfb_img);

                                OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android")
                                        .params("user_id", Authority.uid())
                                        .params("up_type", 1)
                                        .params("source", "tsk")
                                        .params("file", new File(data.get(0)))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(AliPaySmallProgramCzrwActivity.this);
                                            }

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("上传成功" + s.toString());
                                                Gson gson = new Gson();
                                                resimg = gson.fromJson(s, UploadRes.class);
                                                if (resimg.getState().equals("SUCCESS")) {
                                                    ali_img_id = resimg.getImg_id();
                                                    new ToastDialog.Builder(AliPaySmallProgramCzrwActivity.this)
                                                            .setType(ToastDialog.Type.FINISH)
                                                            .setMessage("上传成功")
                                                            .show();
                                                } else {
                                                    ToastUtils.show(resimg.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                mStatusManager.cancel();
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);

                                                ToastUtils.show("支付宝付款截图上传失败!");
                                                mStatusManager.cancel();
                                                Glide.with(AliPaySmallProgramCzrwActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {
                                ToastUtils.show("取消了");
                            }
                        }
                );
            }
        });
    }

    @Override
    protected void initData() {

        OkGo.post(Authority.IMG_TOKEN_URL)
                .params("key", Authority.key())
                .params("scene", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("图片TOKEN地址----------" + s.toString());
                        Gson gson = new Gson();
                        imgres = gson.fromJson(s, ImgTokenRes.class);
                    }
                });

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");

        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("操作任务---" + s.toString());
                        Gson gson = new Gson();
                        final CzrwRes res = gson.fromJson(s, CzrwRes.class);
                        if (res.getIs_login() == 0) {
                            if (res.getStatus() == 0) {
                                AliPaySmallProgramCzrwActivity.this.res = res;
                                rwbh.setText(res.getArr().getInfo().getOrder_sn());
                                dpmc.setText(res.getArr().getInfo().getStore_name2());

                                spmc.setText(res.getArr().getInfo().getShop_title2());

                                zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                                cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                                js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");

                                ImageLoader.with(AliPaySmallProgramCzrwActivity.this)
                                        .load(res.getArr().getInfo().getShop_cover())
                                        .into(spimg);


                                tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                                tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                                //附加商品列表
                                listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_fjsp){
                                    @Override
                                    public void convert(ViewHolder holder, CzrwRes.ArrBean.InfoBean.TaskAppendBean item) {
                                        holder.setText(R.id.fj_zf,"需支付" + item.getPrice() + "元");
                                        holder.setText(R.id.fj_gm,"需购买" + item.getNum() + "件");
                                        holder.setText(R.id.fjsp_mc,"附加商品" + (holder.getPosition()+1));
                                        ImageView possition_img = (ImageView) holder.getView(R.id.fj_img);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(item.getImg()).into(possition_img);

                                    }
                                });
                                rwlx.setText(res.getArr().getInfo().getTask_type_text());//任务类型
                                if(res.getArr().getInfo().getSearch_type().equals("11") || res.getArr().getInfo().getSearch_type().equals("12")) {
                                    ll_ssgjz.setVisibility(View.GONE);
                                    ll_search.setVisibility(View.VISIBLE);
                                    search_tv.setText(res.getArr().getInfo().getSearch_type().equals("11")?"小程序二维码 ":"商品二维码");
                                    ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getKeywords()).into(search_iv);
                                    search_iv.setOnClickListener(v -> {

                                        download(AliPaySmallProgramCzrwActivity.this,res.getArr().getInfo().getKeywords());//点击下载二维码

                                    });

                                }else if(res.getArr().getInfo().getSearch_type().equals("10")) {
                                    ll_ssgjz.setVisibility(View.VISIBLE);
                                    ll_search.setVisibility(View.GONE);
                                    dykl.setText("支付宝首页搜索");
                                    ssgjz.setText(res.getArr().getInfo().getKeywords());




                                }else if (res.getArr().getInfo().getSearch_type().equals("13")){
                                    //会员搜索的关键字进行显示
                                    ll_ssgjz.setVisibility(View.VISIBLE);
                                    ll_search.setVisibility(View.GONE);
                                    dykl.setText("支付宝会员页搜索");
                                    ssgjz.setText(res.getArr().getInfo().getKeywords());

                                }else if (res.getArr().getInfo().getSearch_type().equals("14")){
                                    //会员分类的关键字进行显示
                                    ll_ssgjz.setVisibility(View.VISIBLE);
                                    ll_search.setVisibility(View.GONE);
                                    dykl.setText("支付宝会员页分类");
                                    ssgjz.setText(res.getArr().getInfo().getKeywords());


                                }

                                gmsl.setText(res.getArr().getInfo().getBuy_num());//购买数量
                                pxfs.setText(res.getArr().getInfo().getShop_sort_type());//排序方式
                                ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");  //应付款
                                if(res.getArr().getInfo().getIs_chat().equals("0")) {
                                    sflt.setText("否");
                                }else {
                                    sflt.setText("是");
                                }
                                if(res.getArr().getInfo().getIs_money_off().equals("0")) {
                                    sfmj.setText("否");
                                    ll_is_need_points.setVisibility(View.GONE);
                                }else {
                                    sfmj.setText("是");
                                    ll_is_need_points.setVisibility(View.VISIBLE);
                                    how_many_alipay_points.setText(res.getArr().getInfo().getFull_num());
                                    amount_deduction.setText(res.getArr().getInfo().getMinus());
                                }
                                pxwz.setText(res.getArr().getInfo().getReceive_num());
                                szd.setText(res.getArr().getInfo().getShop_address());
                                jgqj.setText(res.getArr().getInfo().getShop_price_section());



                                if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")){
                                    pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));

                                }else{
                                    pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));

                                    pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                }
                                pjyq.setText(res.getArr().getInfo().getAppraise_type());//评价要求

                                if (res.getArr().getInfo().getSize_remark().isEmpty()){
                                    ll_qrgg.setVisibility(View.GONE);
                                    gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }else{
                                    gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    gzcm.setTextColor(Color.parseColor("#ffe51c23"));

                                    gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                }

                                if (res.getArr().getInfo().getOrder_remark().isEmpty()){
                                    ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    ly.setTextColor(Color.parseColor("#ff3e3e3e"));

                                }else{
                                    ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    ly.setTextColor(Color.parseColor("#ffe51c23"));

                                    ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                }

                                gzcm.setText(res.getArr().getInfo().getSize_remark());
                                bottomgzcm.setText(res.getArr().getInfo().getSize_remark());
                                ly.setText(res.getArr().getInfo().getOrder_remark());
                                ewxq.setText(res.getArr().getInfo().getRemark());
                                //备注图片加载
                                if(res.getArr().getInfo().getRemark_img().size() != 0) {
                                    if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                        rw_img1.setVisibility(View.GONE);
                                        rw_img2.setVisibility(View.GONE);
                                        rw_img3.setVisibility(View.GONE);
                                        rw_img4.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                        rw_img2.setVisibility(View.GONE);
                                        rw_img3.setVisibility(View.GONE);
                                        rw_img4.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                        rw_img3.setVisibility(View.GONE);
                                        rw_img4.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                        rw_img4.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                        ImageLoader.with(AliPaySmallProgramCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                                    }
                                }
                                else{
                                    rw_img.setVisibility(View.GONE);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                }

                                //截图显示
                                String content2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();//截图内容

                                String name =res.getArr().getInfo().getAccount();//alipay支付宝号
                                int nameLength = name.length();//获取账号的长度

                                String strText = content2.replace("#buyerid#",name);//字符串格式保存

                                SpannableStringBuilder style = new SpannableStringBuilder(strText);

                                //账号部分标红
                                style.setSpan(new ForegroundColorSpan(Color.RED),6,6+nameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                    }
                });
    }


    private void launchApp(Context context) {
        if (isAppInstalled(context, APP_PACKAGE_NAME)){
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(APP_PACKAGE_NAME);
            context.startActivity(intent);
        }else {
            goToMarket(context,APP_PACKAGE_NAME);
        }
    }


    /**
     * 判断应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    private boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    //判断手机是否安装某个应用
    private boolean checkAppInstalled(Context context, String pkgName){
        if (pkgName == null || pkgName.isEmpty()){
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if(info == null || info.isEmpty())
            return false;
        for ( int i = 0; i < info.size(); i++ ){
            if(pkgName.equals(info.get(i).packageName)){
                return true;
            }
        }
        return false;

    }
    private void goToMarket(Context context, String packageName){
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try{
            context.startActivity(goToMarket);
        }catch (Exception e){
        }
    }


    public void download(Context context, String url){
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                savePhoto(resource);
            }
        });
    }

    /**
     * 保存图片至本地相册
     * @param bmp
     */
    public void savePhoto(Bitmap bmp){
        String path = Environment.getExternalStorageDirectory() + "/DCIM/";
        File appDir = new File(path,"topSales");
        if(!appDir.exists()){//判断有没有文件夹
            appDir.mkdir();//没有则创建
        }
        //创建图片名字
        String bmpName = "topSales" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir,bmpName);

        try {
            FileOutputStream fout = new FileOutputStream(file); //保存
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 70,fout); //70表示保存的质量
            } finally {
                fout.close();
            }

            ToastUtils.show("保存成功");
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
        }catch (Exception e){
            Log.e("--", "savePhoto", e);
            ToastUtils.show("保存失败");
        }

    }


}
