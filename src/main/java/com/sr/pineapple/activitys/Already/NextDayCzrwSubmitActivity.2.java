package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Dialog.BaseDialog;
import com.sr.pineapple.Dialog.BaseDialogFragment;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.SameDayCzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NextDayCzrwSubmitActivity extends CommonActivity {


    private WrapContentListView listView;
    private TextView sflt, sfmj, pxwz, szd, ssgjz, ly, pxfs, gmsl, ewxq, yz, check, yhq_yz, pjyq_tv, fj_yz, fj2_yz, gjc_zt,
            hb_zt, hb2_zt, dp_zt, dp2_zt, wwm, jdgjc, hbsp1, hbsp2, dpsp1, dpsp2, ly_tv, ww_yz, wtda,
            fj_wtda, fj2_wtda, tv1, tv2, tv3, tv4, rwbh, copy, yhq, taobao, lxdj, hedui_zt, youhuiquan, gzcm, zsjg, js,
            pjyq, rwlx, jgqj, yhje, cjjg, dpmc, spmc, jp_mc, gzcm_tv, hedui, jg, ydf;
    private ImageView img, spimg, fxsp1, fxsp2, mbsp, gjc_img, ddxq, weibu, zfb_img, rk, hb_img, hb2_img, dp_img, dp2_img, yz_img,
            yhq_yz_img, ww_yz_img, fj_yz_img, fj2_yz_img, check_img, hedui_img, lt_img, fjsp1_toubu, fjsp1_weibu,
            fjsp2_toubu, fjsp2_weibu, pxbfk_img;
    private EditText check_want_name, wwqc, zfje, ddbh, daan, fj_daan, fj2_daan;
    private LinearLayout zfbjt, ll_youhuiquan, ll_img, ll_dy, ll_yz_dy, ll_jd_img, ll_jd_wenzi, ll_er, ll_chat,
            ll_hddp, ll_browse, ll_ck_chat, ll_compare, ll_daan, ll_hedui, ll_hedui_ww, ll_fjsp1_toubu, ll_fjsp1_weibu,
            ll_fjsp2, ll_fj_dy1, ll_fj_dy2;
    private final StatusManager mStatusManager = new StatusManager();
    // 提交任务按钮
    private Button tjrw;
    private String id;
    private SameDayCzrwRes res;
    private UploadRes resimg;
    private ImageView beizhu_img, beizhu_img1, beizhu_img2, beizhu_img3, beizhu_img4, beizhu_img5;
    private String tasktype;
    private String name;
    private String ali_img_id, bfk_img_id, fsxp1_img, fsxp2_img, rk_img, mbsp_img, ddxq_img, weibu_img,
            fjsp1_toubu_img, fjsp1_weibu_img, fjsp2_toubu_img, fjsp2_weibu_img;
    private int beforlong, bhlong, isCorrect;
    private ClipboardManager mClipboard = null;

    @Override
    protected void initView() {

        check_want_name = (EditText) findViewById(R.id.check_want_name);
        //输入框禁止输入空格
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = (ImageView) findViewById(R.id.check_img);
        check = (TextView) findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_img.setVisibility(View.VISIBLE);
                // 判断旺旺号是否填写正确
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                } else {
                    check_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的旺旺名")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }

                            })
                            .show();
                }
            }
        });
        rwbh = (TextView) findViewById(R.id.rwbh);
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                //设置已经复制
                cmb.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
            }
        });
        img = (ImageView) findViewById(R.id.img);
        jp_mc = (TextView) findViewById(R.id.jp_mc);
        jg = (TextView) findViewById(R.id.jg);
        yhje = (TextView) findViewById(R.id.yhje);
        ll_youhuiquan = (LinearLayout) findViewById(R.id.ll_youhuiquan);
        youhuiquan = (TextView) findViewById(R.id.youhuiquan);
        yhq_yz = (TextView) findViewById(R.id.yhq_yz);
        yhq_yz_img = (ImageView) findViewById(R.id.yhq_yz_img);
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 验证优惠券
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                    ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url());
                    //设置已经复制
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        wwm = (TextView) findViewById(R.id.wwm);
        ll_hedui = (LinearLayout) findViewById(R.id.ll_hedui);
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = (LinearLayout) findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_compare = (LinearLayout) findViewById(R.id.ll_compare);
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "tag_task_order_no_pay");
                startActivity(intent);
            }
        });
        ll_daan = (LinearLayout) findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                    // 浏览并拍下
                    intent.putExtra("data", "example_mobile_tm_df_2");
                } else {
                    // 领券并下单
                    intent.putExtra("data", "new_example_mobile_tm_df_2");

                }

                startActivity(intent);
            }
        });
        ll_ck_chat = (LinearLayout) findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });
        listView = (WrapContentListView) findViewById(R.id.listView);
        beizhu_img = (ImageView) findViewById(R.id.beizhu_img);
        beizhu_img1 = (ImageView) findViewById(R.id.beizhu_img1);
        beizhu_img2 = (ImageView) findViewById(R.id.beizhu_img2);
        beizhu_img3 = (ImageView) findViewById(R.id.beizhu_img3);
        beizhu_img4 = (ImageView) findViewById(R.id.beizhu_img4);
        beizhu_img5 = (ImageView) findViewById(R.id.beizhu_img5);
        ll_fj_dy1 = (LinearLayout) findViewById(R.id.ll_fj_dy1);
        ll_fj_dy2 = (LinearLayout) findViewById(R.id.ll_fj_dy2);
        ll_fjsp1_toubu = (LinearLayout) findViewById(R.id.ll_fjsp1_toubu);
        ll_fjsp1_weibu = (LinearLayout) findViewById(R.id.ll_fjsp1_weibu);
        ll_fjsp2 = (LinearLayout) findViewById(R.id.ll_fjsp2);
        ll_chat = (LinearLayout) findViewById(R.id.ll_chat);
        ll_er = (LinearLayout) findViewById(R.id.ll_er);
        lxdj = (TextView) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        wwqc = (EditText) findViewById(R.id.wwqc);
        wwqc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforlong = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bhlong = s.toString().length();
                name = s.toString();
                if (beforlong > bhlong && !name.isEmpty()) {//表示用户正在删除
                    ww_yz_img.setVisibility(View.GONE);
                }
            }
        });

        ww_yz = (TextView) findViewById(R.id.ww_yz);
        ww_yz_img = (ImageView) findViewById(R.id.ww_yz_img);
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断聊天客服的旺旺全称
                if (wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                } else {
                    ww_yz_img.setVisibility(View.VISIBLE);
                    ww_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        fxsp1 = (ImageView) findViewById(R.id.fxsp1);
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fxsp1);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    fsxp1_img = resimg.getImg_id();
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
                                ToastUtils.show("分享商品1图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fxsp1);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
        fxsp2 = (ImageView) findViewById(R.id.fxsp2);
        fxsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fxsp2);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    fsxp2_img = resimg.getImg_id();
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
                                ToastUtils.show("分享商品2图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fxsp2);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        rk = (ImageView) findViewById(R.id.rk);
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(rk);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    rk_img = resimg.getImg_id();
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
                                ToastUtils.show("分享店内商品1图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(rk);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        mbsp = (ImageView) findViewById(R.id.mbsp);
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(mbsp);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    mbsp_img = resimg.getImg_id();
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
                                ToastUtils.show("分享店内商品2图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(mbsp);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
        ddxq = (ImageView) findViewById(R.id.ddxq);
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(ddxq);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    ddxq_img = resimg.getImg_id();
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
                                ToastUtils.show("分享目标商品头部图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(ddxq);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        weibu = (ImageView) findViewById(R.id.weibu);
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(weibu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    weibu_img = resimg.getImg_id();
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
                                ToastUtils.show("分享目标商品尾部图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(weibu);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });

        fjsp1_toubu = (ImageView) findViewById(R.id.fjsp1_toubu);
        fjsp1_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp1_toubu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    fjsp1_toubu_img = resimg.getImg_id();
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
                                ToastUtils.show("附加商品1头部图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_toubu);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        fjsp1_weibu = (ImageView) findViewById(R.id.fjsp1_weibu);
        fjsp1_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp1_weibu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    fjsp1_weibu_img = resimg.getImg_id();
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
                                ToastUtils.show("附加商品1尾部图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_weibu);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        fjsp2_toubu = (ImageView) findViewById(R.id.fjsp2_toubu);
        fjsp2_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp2_toubu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    fjsp2_toubu_img = resimg.getImg_id();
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
                                ToastUtils.show("附加商品2头部图片上传失败!请检查网络");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_toubu);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        fjsp2_weibu = (ImageView) findViewById(R.id.fjsp2_weibu);
        fjsp2_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp2_weibu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    fjsp2_weibu_img = resimg.getImg_id();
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
                                ToastUtils.show("附加商品2尾部图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_weibu);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });

        pxbfk_img = (ImageView) findViewById(R.id.pxbfk_img);
        pxbfk_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(pxbfk_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    bfk_img_id = resimg.getImg_id();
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
                                ToastUtils.show("拍下不付款截图图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(pxbfk_img);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });


        ydf = (TextView) findViewById(R.id.ydf);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_dy = (LinearLayout) findViewById(R.id.ll_dy);
        ll_yz_dy = (LinearLayout) findViewById(R.id.ll_yz_dy);
        ll_jd_img = (LinearLayout) findViewById(R.id.ll_jd_img);
        ll_hddp = (LinearLayout) findViewById(R.id.ll_hddp);
        ll_jd_wenzi = (LinearLayout) findViewById(R.id.ll_jd_wenzi);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        gjc_img = (ImageView) findViewById(R.id.gjc_img);
        hb_img = (ImageView) findViewById(R.id.hb_img);
        hb2_img = (ImageView) findViewById(R.id.hb2_img);
        dp_img = (ImageView) findViewById(R.id.dp_img);
        dp2_img = (ImageView) findViewById(R.id.dp2_img);
        yz_img = (ImageView) findViewById(R.id.yz_img);
        fj_yz_img = (ImageView) findViewById(R.id.fj_yz_img);
        fj2_yz_img = (ImageView) findViewById(R.id.fj2_yz_img);
        yz = (TextView) findViewById(R.id.yz);
        //验证答案
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断输入的答案是否为空
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    yz_img.setVisibility(View.VISIBLE);
                    // 判断输入的答案是否正确
                    if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                        yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv, "请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog dialog, Button button) {
                                        dialog.dismiss();
                                    }

                                })
                                .show();
                    }
                }
            }
        });
        fj_yz = (TextView) findViewById(R.id.fj_yz);
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断输入的答案是否为空
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj_yz_img.setVisibility(View.VISIBLE);


                    // 判断输入的答案是否正确
                    if (fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())) {
                        fj_yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        fj_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv, "请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog dialog, Button button) {
                                        dialog.dismiss();
                                    }

                                })
                                .show();
                    }
                }
            }
        });
        fj2_yz = (TextView) findViewById(R.id.fj2_yz);
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断输入的答案是否为空
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj2_yz_img.setVisibility(View.VISIBLE);
                    // 判断输入的答案是否正确
                    if (fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())) {
                        fj2_yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        fj2_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv, "请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog dialog, Button button) {
                                        dialog.dismiss();
                                    }

                                })
                                .show();
                    }
                }
            }
        });
        dpmc = (TextView) findViewById(R.id.dpmc);
        spmc = (TextView) findViewById(R.id.spmc);
        zsjg = (TextView) findViewById(R.id.zsjg);
        cjjg = (TextView) findViewById(R.id.cjjg);
        js = (TextView) findViewById(R.id.js);
        spimg = (ImageView) findViewById(R.id.spimg);
        jdgjc = (TextView) findViewById(R.id.jdgjc);
        hbsp1 = (TextView) findViewById(R.id.hbsp1);
        hbsp2 = (TextView) findViewById(R.id.hbsp2);
        dpsp1 = (TextView) findViewById(R.id.dpsp1);
        dpsp2 = (TextView) findViewById(R.id.dpsp2);
        daan = (EditText) findViewById(R.id.daan);
        fj_daan = (EditText) findViewById(R.id.fj_daan);
        fj2_daan = (EditText) findViewById(R.id.fj2_daan);
        zfje = (EditText) findViewById(R.id.zfje);
        ddbh = (EditText) findViewById(R.id.ddbh);
        rwlx = (TextView) findViewById(R.id.rwlx);
        pjyq = (TextView) findViewById(R.id.pjyq);
        pjyq_tv = (TextView) findViewById(R.id.pjyq_tv);
        ssgjz = (TextView) findViewById(R.id.ssgjz);
        gmsl = (TextView) findViewById(R.id.gmsl);
        pxfs = (TextView) findViewById(R.id.pxfs);
        sflt = (TextView) findViewById(R.id.sflt);
        sfmj = (TextView) findViewById(R.id.sfmj);
        yhq = (TextView) findViewById(R.id.yhq);
        pxwz = (TextView) findViewById(R.id.pxwz);
        szd = (TextView) findViewById(R.id.szd);
        jgqj = (TextView) findViewById(R.id.jgqj);
        gzcm = (TextView) findViewById(R.id.gzcm);
        gzcm_tv = (TextView) findViewById(R.id.gzcm_tv);
        ly = (TextView) findViewById(R.id.ly);
        ly_tv = (TextView) findViewById(R.id.ly_tv);
        ewxq = (TextView) findViewById(R.id.ewxq);
        wtda = (TextView) findViewById(R.id.wtda);
        fj_wtda = (TextView) findViewById(R.id.fj_wtda);
        fj2_wtda = (TextView) findViewById(R.id.fj2_wtda);

        lt_img = (ImageView) findViewById(R.id.lt_img);
        zfb_img = (ImageView) findViewById(R.id.zfb_img);

        tjrw = (Button) findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交任务
                new MessageDialog.Builder(NextDayCzrwSubmitActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                if (isCorrect == 0) {
                                    ToastUtils.show("请使用正确的分享链接");
                                } else {
                                    // 领券并下单的提交任务
                                    if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info3")
                                                .params("openid", 1)
                                                .params("openid_type", "android")
                                                .params("key", Authority.key())
                                                .params("id", id)
                                                .params("store_key", jdgjc.getText().toString())
                                                .params("goods_ratio1", hbsp1.getText().toString())
                                                .params("goods_ratio2", hbsp2.getText().toString())
                                                .params("store_goods1", dpsp1.getText().toString())
                                                .params("store_goods2", dpsp2.getText().toString())
                                                .params("store_answer", daan.getText().toString())
                                                .params("store_money", zfje.getText().toString())
                                                .params("store_sn", ddbh.getText().toString())
                                                .params("chat_name", wwqc.getText().toString())
                                                .params("pay_img", ali_img_id)
                                                .params("added_goods_str1", fj_daan.getText().toString())
                                                .params("added_goods_str2", fj2_daan.getText().toString())
                                                .params("tag_next_place", bfk_img_id)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("提交任务---" + s.toString());
                                                        Gson gson = new Gson();
                                                        RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                            Latte.getHandler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Intent intent = new Intent(NextDayCzrwSubmitActivity.this,
                                                                            PaytaskUnfinishedActivity.class);
                                                                    intent.putExtra("tab", 1);
                                                                    startActivity(intent);
                                                                    finish();
                                                                }
                                                            }, 1000);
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
                                    } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                        // 浏览并拍下的提交任务
                                        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info3")
                                                .params("openid", 1)
                                                .params("openid_type", "android")
                                                .params("key", Authority.key())
                                                .params("id", id)
                                                .params("store_key", jdgjc.getText().toString())
                                                .params("chat_name", wwqc.getText().toString())
                                                .params("store_money", zfje.getText().toString())
                                                .params("store_sn", ddbh.getText().toString())
                                                .params("pay_img", ali_img_id)
                                                .params("store_goods_img1", rk_img)
                                                .params("store_goods_img2", mbsp_img)
                                                .params("shop_img_1", ddxq_img)
                                                .params("shop_img_2", weibu_img)
                                                .params("compare_img_1", fsxp1_img)
                                                .params("compare_img_2", fsxp2_img)
                                                .params("goods_sharing", hedui.getText().toString())
                                                .params("added_goods_img1", fjsp1_toubu_img)
                                                .params("added_goods_img1_2", fjsp1_weibu_img)
                                                .params("added_goods_img2", fjsp2_toubu_img)
                                                .params("added_goods_img2_2", fjsp2_weibu_img)
                                                .params("tag_next_place", bfk_img_id)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("提交任务---" + s.toString());
                                                        Gson gson = new Gson();
                                                        RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                            Latte.getHandler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Intent intent = new Intent(NextDayCzrwSubmitActivity.this,
                                                                            PaytaskUnfinishedActivity.class);
                                                                    intent.putExtra("tab", 1);
                                                                    startActivity(intent);
                                                                    finish();
                                                                }
                                                            }, 1000);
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
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });
        taobao = (TextView) findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否安装手机淘宝
                if (isAppInstalled(NextDayCzrwSubmitActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("taobao://taobao.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        gjc_zt = (TextView) findViewById(R.id.gjc_zt);
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd.getItemCount();
                String jd_key_word = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    jd_key_word += text;
                }
                jdgjc.setText(jd_key_word);
                gjc_img.setVisibility(View.VISIBLE);

                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", jd_key_word)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    gjc_img.setImageResource(R.mipmap.gou);

                                } else {
                                    gjc_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                                            .setContentView(R.layout.dialog_custom)
                                            .setAnimStyle(R.style.ScaleAnimStyle)
                                            .setText(R.id.tv, "请提交正确的商品链接，如无不按要求做任务平台将会做出相应惩罚哦!")
                                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                                @Override
                                                public void onClick(BaseDialog dialog, Button button) {
                                                    dialog.dismiss();
                                                }

                                            })
                                            .show();
                                }
                            }
                        });

            }
        });
        hb_zt = (TextView) findViewById(R.id.hb_zt);
        hb_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd.getItemCount();
                String jd_key_word = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    jd_key_word += text;
                }
                hbsp1.setText(jd_key_word);
                hb_img.setVisibility(View.VISIBLE);

                if (hbsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp2.getText().toString())
                ) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }

                            })
                            .show();
                } else {
                    hb_img.setImageResource(R.mipmap.gou);
                }


            }
        });
        hb2_zt = (TextView) findViewById(R.id.hb2_zt);
        hb2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd.getItemCount();
                String jd_key_word = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    jd_key_word += text;
                }
                hbsp2.setText(jd_key_word);
                hb2_img.setVisibility(View.VISIBLE);

                if (hbsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp2.getText().toString())) {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }

                            })
                            .show();
                } else {
                    hb2_img.setImageResource(R.mipmap.gou);
                }


            }
        });
        hedui = (TextView) findViewById(R.id.hedui);
        hedui_img = (ImageView) findViewById(R.id.hedui_img);
        hedui_zt = (TextView) findViewById(R.id.hedui_zt);
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd.getItemCount();
                String hedui_str = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    hedui_str += text;
                }
                hedui.setText(hedui_str);
                hedui_img.setVisibility(View.VISIBLE);


                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", hedui_str)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    // 链接正确即可提交
                                    isCorrect = 1;
                                    hedui_img.setImageResource(R.mipmap.gou);

                                } else {
                                    isCorrect = 0;
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                                            .setContentView(R.layout.dialog_custom)
                                            .setAnimStyle(R.style.ScaleAnimStyle)
                                            .setText(R.id.tv, "请使用正确的链接")
                                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                                @Override
                                                public void onClick(BaseDialog dialog, Button button) {
                                                    dialog.dismiss();
                                                }

                                            })
                                            .show();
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
        });
        dp_zt = (TextView) findViewById(R.id.dp_zt);
        dp_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd.getItemCount();
                String hedui_str = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    hedui_str += text;
                }
                dpsp1.setText(hedui_str);
                dp_img.setVisibility(View.VISIBLE);

                if (dpsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    dp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }

                            })
                            .show();
                } else {
                    dp_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        dp2_zt = (TextView) findViewById(R.id.dp2_zt);
        dp2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd.getItemCount();
                String hedui_str = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    hedui_str += text;
                }
                dpsp2.setText(hedui_str);
                dp2_img.setVisibility(View.VISIBLE);

                if (dpsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp2.getText().toString().equals(dpsp1.getText().toString())) {
                    dp2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }

                            })
                            .show();
                } else {
                    dp2_img.setImageResource(R.mipmap.gou);
                }
            }
        });


        zfbjt = (LinearLayout) findViewById(R.id.zfbjt);
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(zfb_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                        .setType(ToastDialog.Type.FINISH)
                                        .setMessage("上传成功")
                                        .show();
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    ali_img_id = resimg.getImg_id();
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
                                ToastUtils.show("支付宝截图上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });


    }

    // 判断是否安装app
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


}
