package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.BaseDialog;
import com.sr.pineapple.Dialog.BaseDialogFragment;
import com.sr.pineapple.Dialog.CommonBottomDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.PhotoViewActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Response;

public class CzrwActivity extends CommonActivity {

    private ImageView fxsp1;
    private ImageView fxsp2;
    private ImageView mbsp;
    private ImageView ddxq;
    private ImageView rk;
    private EditText daan;
    private EditText fj_daan;
    private EditText fj2_daan;
    private EditText ddbh;
    private EditText electronic_documents;
    private TextView is_focus;
    private TextView attention_goods;
    private TextView recommen;
    private EditText check_want_name;
    private ImageView check_img;
    private TextView check;
    private TextView copy;
    private ImageView rw_img;
    private ImageView rw_img1;
    private ImageView rw_img2;
    private ImageView rw_img3;
    private ImageView rw_img4;
    private LinearLayout ll_hedui;
    private LinearLayout ll_hedui_ww;
    private LinearLayout ll_daan;
    private LinearLayout ll_compare;
    private LinearLayout ll_browse;
    private LinearLayout ll_ck_chat;
    private WrapContentListView listView;

    //问大家
    private LinearLayout ll_wdj;
    private TextView ask;
    private TextView ask_copy;
    private LinearLayout ll_fj_dy1;
    private LinearLayout ll_fj_dy2;
    private LinearLayout ll_fjsp1_toubu;
    private LinearLayout ll_fjsp1_weibu;
    private ImageView fjsp1_weibu;
    private ImageView fjsp1_toubu;
    private LinearLayout ll_fjsp2;
    private LinearLayout ll_chat;
    private LinearLayout ll_er;
    private TextView lxdj;
    private ImageView fjsp2_toubu;
    private ImageView fjsp2_weibu;
    private LinearLayout ll_img;
    private LinearLayout ll_yz_dy;
    private LinearLayout ll_dy;
    //截屏验真
    private LinearLayout ll_jd_img;
    private LinearLayout ll_jd_wenzi;
    private ImageView gjc_img;
    private ImageView hb_img;
    private ImageView hb2_img;
    private ImageView dp_img;
    private ImageView dp2_img;
    private ImageView fj_yz_img;
    private ImageView fj2_yz_img;
    private TextView fj_yz;
    private TextView fj2_yz;
    private TextView dpmc;
    private TextView cjjg;
    private TextView js;
    private TextView jdgjc;
    private TextView hbsp1;
    private TextView hbsp2;
    private TextView dpsp1;
    private TextView dpsp2;
    private TextView pjyq;
    private TextView pjyq_tv;
    private TextView gmsl;
    private TextView pxfs;
    private TextView pxwz;
    private TextView jgqj;
    private TextView gzcm;
    private TextView bottomgzcm;
    private TextView gzcm_tv;
    private TextView hedui;
    private TextView ly;
    private TextView ly_tv;
    private TextView ewxq;
    private TextView fj_wtda;
    private TextView fj2_wtda;
    private ImageView lt_img;
    private LinearLayout ltjt;
    private CzrwRes res;
    private String id;
    private UploadRes resimg;
    private String fsxp1_img;
    private String fsxp2_img;
    private String rk_img;
    private String mbsp_img;
    private String ddxq_img;
    private String fjsp1_toubu_img;
    private String fjsp1_weibu_img;
    private String fjsp2_toubu_img;
    private String fjsp2_weibu_img;
    private String ali_img_id;
    private String goods_img;
    private String recommend_img;
    private TextView gjc_zt;
    private TextView hb_zt;
    private TextView hb2_zt;
    private TextView hedui_zt;
    private ImageView hedui_img;
    private TextView dp_zt;
    private TextView dp2_zt;

    private String name;
    private int beforlong;
    private int bhlong;
    private LinearLayout ll_youhuiquan;
    private RelativeLayout liveVale_linear;
    private LinearLayout liveType_linear;
    private TextView liveTitle_txt;
    private TextView liveValue_txt;
    private ImageView liveValue_img;
    private TextView copy2;
    private ImageView rw_img_ew1;
    private ImageView rw_img_ew2;
    private ImageView rw_img_ew3;
    private ImageView rw_img_ew4;
    private LinearLayout rw_ew_linear1;
    private LinearLayout rw_ew_linear2;
    private LinearLayout rw_ew_linear3;
    private LinearLayout rw_ew_linear4;
    private LinearLayout rw_ew_linear5;
    private String additional_img_res1;
    private String additional_img_res2;
    private String additional_img_res3;
    private String additional_img_res4;
    private String additional_img_res5;
    private String additional_img_params1;
    private String additional_img_params2;
    private String additional_img_params3;
    private String additional_img_params4;
    private String additional_img_params5;

    private LinearLayout linear_ssgjz;
    private LinearLayout linear_pxfs;
    private LinearLayout linear_pxwz;
    private LinearLayout linear_step1_step2;
    private LinearLayout ll_attention_store;
    private LinearLayout ll_attention_goods;
    private EditText et_qrgg;
    private ImageView attention_store_iv;
    private ImageView attention_goods_iv;
    private ImageView recommend_iv;
    private LinearLayout ll_recommend;
    private LinearLayout ll_qrgg;
    private int isCorrect;

    @Override
    protected void initView() {
        ll_attention_store = (LinearLayout) findViewById(R.id.ll_attention_store);
        ll_attention_goods = (LinearLayout) findViewById(R.id.ll_attention_goods);
        et_qrgg = (EditText) findViewById(R.id.et_qrgg);
        ll_recommend = (LinearLayout) findViewById(R.id.ll_recommend);
        ll_qrgg = (LinearLayout) findViewById(R.id.ll_qrgg);
        tv_gg_copy = (TextView) findViewById(R.id.tv_gg_copy);
        tv_gg_copy.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark()));
            ToastUtils.show("复制成功");
        });

        attention_store_iv = (ImageView) findViewById(R.id.attention_store_iv);
        attention_store_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(attention_store_iv);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            store_img = resimg.getImg_id();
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
                                        ToastUtils.show("关注店铺图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(attention_store_iv);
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


        attention_goods_iv = (ImageView) findViewById(R.id.attention_goods_iv);
        attention_goods_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(attention_goods_iv);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            goods_img = resimg.getImg_id();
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
                                        ToastUtils.show("关注商品图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(attention_goods_iv);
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


        recommend_iv = (ImageView) findViewById(R.id.recommend_iv);
        recommend_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(recommend_iv);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            recommend_img = resimg.getImg_id();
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
                                        ToastUtils.show("推荐宝贝图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(recommend_iv);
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
        electronic_documents = (EditText) findViewById(R.id.electronic_documents);

        is_focus = (TextView) findViewById(R.id.is_focus);
        attention_goods = (TextView) findViewById(R.id.attention_goods);
        recommen = (TextView) findViewById(R.id.recommen);
        check_want_name = (EditText) findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = (ImageView) findViewById(R.id.check_img);
        check = (TextView) findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_img.setVisibility(View.VISIBLE);
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                } else {
                    check_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的旺旺名")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
        rwbh = (TextView) findViewById(R.id.rwbh);
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        rw_img = (ImageView) findViewById(R.id.rw_img);
        rw_img1 = (ImageView) findViewById(R.id.rw_img1);
        rw_img2 = (ImageView) findViewById(R.id.rw_img2);
        rw_img3 = (ImageView) findViewById(R.id.rw_img3);
        rw_img4 = (ImageView) findViewById(R.id.rw_img4);
        yhje = (TextView) findViewById(R.id.yhje);
        ll_youhuiquan = (LinearLayout) findViewById(R.id.ll_youhuiquan);
        youhuiquan = (TextView) findViewById(R.id.youhuiquan);
        yhq_yz = (TextView) findViewById(R.id.yhq_yz);
        yhq_yz_img = (ImageView) findViewById(R.id.yhq_yz_img);
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url()));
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
            public void onClick(View v) {
                //核对商品
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = (LinearLayout) findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_daan = (LinearLayout) findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //找答案
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_compare = (LinearLayout) findViewById(R.id.ll_compare);
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        ll_ck_chat = (LinearLayout) findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });

        listView = (WrapContentListView) findViewById(R.id.listView);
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
            public void onClick(View v) {
                Intent intent = new Intent(CzrwActivity.this, ChatActivity.class);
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
            public void afterTextChanged(Editable editable) {
                bhlong = editable.toString().length();
                name = editable.toString();
                if (beforlong > bhlong) {
                    if (!name.isEmpty()) {
                        ww_yz_img.setVisibility(View.GONE);
                    }
                }

            }
        });
        ww_yz = (TextView) findViewById(R.id.ww_yz);
        ww_yz_img = (ImageView) findViewById(R.id.ww_yz_img);
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                    return;
                }
                ww_yz_img.setVisibility(View.VISIBLE);
                ww_yz_img.setImageResource(R.mipmap.gou);

            }
        });
        fxsp1 = (ImageView) findViewById(R.id.fxsp1);
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fxsp1);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fxsp1);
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
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享商品2
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fxsp2);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fxsp2);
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
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享店内商品
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(rk);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(rk);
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
        ll_wdj = (LinearLayout) findViewById(R.id.ll_wdj);
        ask = (TextView) findViewById(R.id.ask);
        ask_copy = (TextView) findViewById(R.id.ask_copy);
        ask_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getAsk()));
                ToastUtils.show("复制成功");
            }
        });
        wdj = (ImageView) findViewById(R.id.wdj);
        wdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //问大家
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(wdj);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            wdj_img = resimg.getImg_id();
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
                                        ToastUtils.show("上传问大家截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(wdj);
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
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享店内商品2
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(mbsp);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(mbsp);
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
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享目标商品头部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(ddxq);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(ddxq);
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
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享目标商品尾部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(weibu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(weibu);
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
        //分享附加商品1头部
        fjsp1_toubu = (ImageView) findViewById(R.id.fjsp1_toubu);
        fjsp1_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享附加商品1头部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fjsp1_toubu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fjsp1_toubu);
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
        //分享附加商品1尾部
        fjsp1_weibu = (ImageView) findViewById(R.id.fjsp1_weibu);
        fjsp1_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享附加商品1尾部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fjsp1_weibu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fjsp1_weibu);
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
        //分享附加商品2头部
        fjsp2_toubu = (ImageView) findViewById(R.id.fjsp2_toubu);
        fjsp2_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享附加商品2头部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fjsp2_toubu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        ToastUtils.show("附加商品2头部图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fjsp2_toubu);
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
        //分享附加商品2尾部
        fjsp2_weibu = (ImageView) findViewById(R.id.fjsp2_weibu);
        fjsp2_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享附加商品2尾部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fjsp2_weibu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fjsp2_weibu);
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
        //截屏验真
        ll_jd_img = (LinearLayout) findViewById(R.id.ll_jd_img);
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
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                yz_img.setVisibility(View.VISIBLE);
                if (!daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                    yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        fj_yz = (TextView) findViewById(R.id.fj_yz);
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj_yz_img.setVisibility(View.VISIBLE);
                if (!fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())) {
                    fj_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    fj_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        fj2_yz = (TextView) findViewById(R.id.fj2_yz);
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj2_yz_img.setVisibility(View.VISIBLE);
                if (!fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())) {
                    fj2_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    fj2_yz_img.setImageResource(R.mipmap.gou);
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
        bottomgzcm = (TextView) findViewById(R.id.bottomgzcm);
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
                if (res.getArr().getInfo().getSize_remark().isEmpty() == false) {
                    if (et_qrgg.getText().toString().equals("")) {
                        ToastUtils.show("规格输入错误！");
                        return;
                    }
                }
                new MessageDialog.Builder(CzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {

                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1).params("openid_type", "android")
                                            .params("key", Authority.key()).params("id", id)
                                            .params("electronic_certificates",electronic_documents.getText().toString())
                                            .params("store_key", jdgjc.getText().toString())
                                            .params("goods_ratio1", hbsp1.getText().toString())
                                            .params("goods_ratio2", hbsp2.getText().toString())
                                            .params("store_goods1", dpsp1.getText().toString())
                                            .params("store_goods2", dpsp2.getText().toString())
                                            .params("store_answer", daan.getText().toString())
                                            .params("store_money", zfje.getText().toString())
                                            .params("store_sn", ddbh.getText().toString())
                                            .params("chat_name", wwqc.getText().toString())
                                            .params("pay_img", ali_img_id)  //支付宝支付截图
                                            .params("ask_img", wdj_img) //问大家截图
                                            .params("added_goods_str1", fj_daan.getText().toString())
                                            .params("added_goods_str2", fj2_daan.getText().toString())
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img)
                                            .params(additional_img_params1, additional_img_res1)
                                            .params(additional_img_params2, additional_img_res2)
                                            .params(additional_img_params3, additional_img_res3)
                                            .params(additional_img_params4, additional_img_res4)
                                            .params(additional_img_params5, additional_img_res5)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(CzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---" + s.toString());
                                                    RwtjRes paytmRes = new Gson().fromJson(s, RwtjRes.class);
                                                    if (paytmRes.getIs_login() == 1 & paytmRes.getStatus() == 1) {
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(CzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab", 1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }, 1000);
                                                        ToastUtils.show(paytmRes.getErr());
                                                    } else {
                                                        ToastUtils.show(paytmRes.getErr());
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
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1).params("openid_type", "android")
                                            .params("electronic_certificates",electronic_documents.getText().toString())
                                            .params("key", Authority.key()).params("id", id)
                                            .params("store_key", jdgjc.getText().toString())
                                            .params("chat_name", wwqc.getText().toString())
                                            .params("store_money", zfje.getText().toString())
                                            .params("store_sn", ddbh.getText().toString())
                                            .params("pay_img", ali_img_id)      //支付宝支付截图
                                            .params("store_goods_img1", rk_img) //店铺商品图片1
                                            .params("store_goods_img2", mbsp_img) //店铺商品图片2
                                            .params("ask_img", wdj_img)     //“问大家截图”
                                            .params("shop_img_1", ddxq_img) // “目标商品头部截图”
                                            .params("shop_img_2", weibu_img)//  “目标商品尾部截图”
                                            .params("compare_img_1", fsxp1_img)  // 分享商品1图片
                                            .params("compare_img_2", fsxp2_img)  //分享商品2图片
                                            .params("goods_sharing", hedui.getText().toString()) //商品核对
                                            .params("added_goods_img1", fjsp1_toubu_img)  // 附加商品1头部图片
                                            .params("added_goods_img1_2", fjsp1_weibu_img) //附加商品1尾部图片
                                            .params("added_goods_img2", fjsp2_toubu_img)//附加商品2头部截图
                                            .params("added_goods_img2_2", fjsp2_weibu_img) //附加商品2尾部截图
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img)
                                            .params(additional_img_params1, additional_img_res1)
                                            .params(additional_img_params2, additional_img_res2)
                                            .params(additional_img_params3, additional_img_res3)
                                            .params(additional_img_params4, additional_img_res4)
                                            .params(additional_img_params5, additional_img_res5)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(CzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---" + s.toString());
                                                    RwtjRes paytmRes = new Gson().fromJson(s, RwtjRes.class);
                                                    if (paytmRes.getIs_login() == 1 & paytmRes.getStatus() == 1) {
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(CzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab", 1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }, 1000);
                                                        ToastUtils.show(paytmRes.getErr());
                                                    } else {
                                                        ToastUtils.show(paytmRes.getErr());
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
            public void onClick(View v) {
                if (isAppInstalled(CzrwActivity.this, "com.taobao.taobao")) {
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
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                jdgjc.setText(str);
                //关键词接口判断
                gjc_img.setVisibility(View.VISIBLE);

                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1).params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", str)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + s.toString());
                                HeduiRes paytmRes = new Gson().fromJson(s, HeduiRes.class);
                                if (paytmRes.getIs_login() == 1 & paytmRes.getStatus() == 1) {
                                    gjc_img.setImageResource(R.mipmap.gou);
                                } else {
                                    gjc_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                                            .setContentView(R.layout.dialog_custom)
                                            .setAnimStyle(R.style.ScaleAnimStyle)
                                            .setText(R.id.tv, "请提交正确的商品链接，如无不按要求做任务平台将会做出相应惩罚哦!")
                                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                                @Override
                                                public void onClick(BaseDialog dialog, Button button) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                            }
                        });
            }
        });
        hb_zt = (TextView) findViewById(R.id.hb_zt);
        hb_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                hbsp1.setText(str);
                //货比商品1判断
                hb_img.setVisibility(View.VISIBLE);
                if (hbsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    hb_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        hb2_zt = (TextView) findViewById(R.id.hb2_zt);
        hb2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                hbsp2.setText(str);
                //货比商品2判断
                hb2_img.setVisibility(View.VISIBLE);
                if (hbsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp2.getText().toString())) {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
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
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                hedui.setText(str);
                hedui_img.setVisibility(View.VISIBLE);

                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1).params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", str)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(CzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                HeduiRes paytmRes = new Gson().fromJson(s, HeduiRes.class);
                                if (paytmRes.getIs_login() == 1 & paytmRes.getStatus() == 1) {
                                    hedui_img.setImageResource(R.mipmap.gou);
                                    isCorrect = 1;
                                } else {
                                    isCorrect = 0;
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                                            .setContentView(R.layout.dialog_custom)
                                            .setAnimStyle(R.style.ScaleAnimStyle)
                                            .setText(R.id.tv, "请使用正确的链接")
                                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                                @Override
                                                public void onClick(BaseDialog dialog, Button button) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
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
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                dpsp1.setText(str);
                //店内商品1判断
                dp_img.setVisibility(View.VISIBLE);
                if (dpsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    dp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    dp_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        dp2_zt = (TextView) findViewById(R.id.dp2_zt);
        dp2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                dpsp2.setText(str);
                //店内商品2判断
                dp2_img.setVisibility(View.VISIBLE);
                if (dpsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp2.getText().toString().equals(dpsp1.getText().toString())) {
                    dp2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    dp2_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        ltjt = (LinearLayout) findViewById(R.id.ltjt);
        ltjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择相册或拍照
                CommonBottomDialog.Builder builder=new CommonBottomDialog.Builder(CzrwActivity.this);
                builder.setView(R.layout.photo_choose_dialog)
                        .showAnimation(R.style.dialog_scale_animstyle)
                        .showAnimationFromBottom()
                        .setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                final CommonBottomDialog dialog = builder.create();
                dialog.show();
                dialog.setText(R.id.user_cancel,"取消");
                dialog.setOnClickListener(R.id.user_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.image_depot, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentPhoto, 8);
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.photo_camre, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent open1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        open1.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(BaseApplication.getContext(), tempFile));
                        open1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(open1, 6);
                        dialog.dismiss();
                    }
                });
            }
        });
        zfbjt = (LinearLayout) findViewById(R.id.zfbjt);
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付宝支付
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(zfb_img);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        ToastDialog.Builder type = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                        type.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(zfb_img);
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
        liveValue_txt = (TextView) findViewById(R.id.liveValue_txt);
        liveVale_linear = (RelativeLayout) findViewById(R.id.liveVale_linear);
        liveType_linear = (LinearLayout) findViewById(R.id.liveType_linear);
        liveTitle_txt = (TextView) findViewById(R.id.liveTitle_txt);
        liveValue_img = (ImageView) findViewById(R.id.liveValue_img);
        copy2 = (TextView) findViewById(R.id.copy2);

        liveValue_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> imgeUrlList = new ArrayList<>();
                WeakHashMap<String, Object> tempList = new WeakHashMap<>();
                tempList.put("ewm", res.getArr().getInfo().getLive_into().getValue());
                imgeUrlList.add((String) tempList.get("ewm"));
                Intent intentImg = new Intent(CzrwActivity.this, PhotoViewActivity.class);
                intentImg.putExtra("CURRENT_POINT_KEY", 0);
                intentImg.putStringArrayListExtra("IMAGE_URL_LIST_KEY", imgeUrlList);
                startActivity(intentImg);
            }
        });

        copy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", liveValue_txt.getText().toString().trim()));
                ToastUtils.show("复制成功");
            }
        });

        rw_txt_ew1 = (TextView) findViewById(R.id.rw_txt_ew1);
        rw_txt_ew2 = (TextView) findViewById(R.id.rw_txt_ew2);
        rw_txt_ew3 = (TextView) findViewById(R.id.rw_txt_ew3);
        rw_txt_ew4 = (TextView) findViewById(R.id.rw_txt_ew4);
        rw_txt_ew5 = (TextView) findViewById(R.id.rw_txt_ew5);

        rw_img_ew1 = (ImageView) findViewById(R.id.rw_img_ew1);
        rw_img_ew2 = (ImageView) findViewById(R.id.rw_img_ew2);
        rw_img_ew3 = (ImageView) findViewById(R.id.rw_img_ew3);
        rw_img_ew4 = (ImageView) findViewById(R.id.rw_img_ew4);
        rw_img_ew5 = (ImageView) findViewById(R.id.rw_img_ew5);

        rw_ew_linear1 = (LinearLayout) findViewById(R.id.rw_ew_linear1);
        rw_ew_linear2 = (LinearLayout) findViewById(R.id.rw_ew_linear2);
        rw_ew_linear3 = (LinearLayout) findViewById(R.id.rw_ew_linear3);
        rw_ew_linear4 = (LinearLayout) findViewById(R.id.rw_ew_linear4);
        rw_ew_linear5 = (LinearLayout) findViewById(R.id.rw_ew_linear5);

        rw_img_ew1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(0);
            }
        });
        rw_img_ew2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(1);
            }
        });
        rw_img_ew3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(2);
            }
        });
        rw_img_ew4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(3);
            }
        });
        rw_img_ew5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(4);
            }
        });

        linear_ssgjz = (LinearLayout) findViewById(R.id.linear_ssgjz);
        linear_pxfs = (LinearLayout) findViewById(R.id.linear_pxfs);
        linear_pxwz = (LinearLayout) findViewById(R.id.linear_pxwz);
        linear_step1_step2 = (LinearLayout) findViewById(R.id.linear_step1_step2);
    }

}
