package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

public class SameDayCzrwSubmitActivity extends CommonActivity {

    private SameDayCzrwRes res;

    private TextView yhq;
    private LinearLayout ll_ck_chat;

    private final StatusManager mStatusManager = new StatusManager();
    private ClipboardManager mClipboard = null;

    private UploadRes resimg;
    private ImageView spimg;


    private EditText ddbh;
    private String id;
    private String tasktype;
    private String name;
    private int beforlong, bhlong;
    private EditText zfje, wwqc;
    private LinearLayout ll_dy, ll_yz_dy, ll_img, ll_jd_img, ll_jd_wenzi, ll_chat, ll_er, zfbjt;
    private LinearLayout ll_fj_dy1, ll_fj_dy2, ll_fjsp1_toubu, ll_fjsp1_weibu, ll_fjsp2;
    private TextView dpmc, spmc, zsjg, cjjg, js, jdgjc, hbsp1, hbsp2, dpsp1, dpsp2, wtda, fj_wtda, fj2_wtda;
    private TextView gjc_zt, hb_zt, hb2_zt, dp_zt, dp2_zt, hedui_zt;
    private ImageView gjc_img, hb_img, hb2_img, dp_img, dp2_img, yz_img, fj_yz_img, fj2_yz_img, zfb_img;
    private TextView yz, fj_yz, fj2_yz, ww_yz;
    private ImageView yhq_yz_img, check_img;
    private TextView yhq_yz;
    private ImageView ww_yz_img;
    private ImageView lt_img;
    private EditText daan;
    private EditText fj_daan, fj2_daan;
    private ImageView fxsp1, fxsp2, ddxq, weibu, fjsp1_toubu, fjsp2_toubu, fjsp1_weibu, fjsp2_weibu, beizhu_img, beizhu_img1, beizhu_img2, beizhu_img3, beizhu_img4, beizhu_img5;
    private WrapContentListView listView;
    private TextView tv1, tv2, tv3, tv4, rwlx, ewxq;
    private TextView pjyq, pjyq_tv, ssgjz, gmsl, pxfs, pxwz, sfmj;
    private TextView sflt;
    private TextView szd, jgqj, gzcm, bottomgzcm, gzcm_tv, ly, ly_tv;
    private TextView wwm;
    private TextView lxdj;
    private TextView yhje;
    private int isCorrect;//分享链接核对结果 0不正确，1正确


    private TextView copy, taobao, check;
    private EditText check_want_name;
    private TextView rwbh;
    private TextView ydf;
    private LinearLayout ll_compare, ll_browse, ll_hedui, ll_daan, ll_hedui_ww;
    private TextView hedui;
    private ImageView hedui_img;

    private LinearLayout ll_qrgg;
    private TextView tv_gg_copy;
    private EditText et_qrgg;

    private LinearLayout ll_youhuiquan;
    private TextView youhuiquan;

    private ImageView mbsp, rk;
    private String rk_img, mbsp_img, ddxq_img, weibu_img, fsxp1_img, fsxp2_img, fjsp1_toubu_img, fjsp1_weibu_img, fjsp2_toubu_img, fjsp2_weibu_img, ali_img_id;
    private Button tjrw;

    @Override
    protected void initView() {


        check_want_name = findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = findViewById(R.id.check_img);
        check = findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_img.setVisibility(View.VISIBLE);
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                } else {
                    check_img.setImageResource(R.mipmap.cuo);

                    new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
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
        rwbh = findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = res.getArr().getInfo().getOrder_sn();
                myClip = ClipData.newPlainText("Label", text);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.show("复制成功");
            }
        });
        ll_youhuiquan = findViewById(R.id.ll_youhuiquan);
        youhuiquan = findViewById(R.id.youhuiquan);
        yhje = findViewById(R.id.yhje);
        yhq_yz = findViewById(R.id.yhq_yz);
        yhq_yz_img = findViewById(R.id.yhq_yz_img);
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    String text = res.getArr().getInfo().getCoupon_url();
                    myClip = ClipData.newPlainText("Label", text);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.show("复制成功");
                } else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        wwm = findViewById(R.id.wwm);
        ll_hedui = findViewById(R.id.ll_hedui);
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_compare = findViewById(R.id.ll_compare);
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, CkslActivity.class);
                if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                    intent.putExtra("data", "example_mobile_tm_df_1");
                } else {
                    intent.putExtra("data", "new_example_mobile_tm_df_1");
                }
                startActivity(intent);
            }
        });
        ll_daan = findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_browse = findViewById(R.id.ll_browse);
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, CkslActivity.class);
                if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                    intent.putExtra("data", "example_mobile_tm_df_2");
                } else {
                    intent.putExtra("data", "new_example_mobile_tm_df_2");
                }
                startActivity(intent);
            }
        });
        ll_ck_chat = findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });

        listView = findViewById(R.id.listView);

        beizhu_img = findViewById(R.id.beizhu_img);
        beizhu_img1 = findViewById(R.id.beizhu_img1);
        beizhu_img2 = findViewById(R.id.beizhu_img2);
        beizhu_img3 = findViewById(R.id.beizhu_img3);
        beizhu_img4 = findViewById(R.id.beizhu_img4);
        beizhu_img5 = findViewById(R.id.beizhu_img5);

        ll_fj_dy1 = findViewById(R.id.ll_fj_dy1);
        ll_fj_dy2 = findViewById(R.id.ll_fj_dy2);

        ll_fjsp1_toubu = findViewById(R.id.ll_fjsp1_toubu);
        ll_fjsp1_weibu = findViewById(R.id.ll_fjsp1_weibu);
        ll_fjsp2 = findViewById(R.id.ll_fjsp2);

        ll_chat = findViewById(R.id.ll_chat);
        ll_er = findViewById(R.id.ll_er);
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, ChatActivity.class);

                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        wwqc = findViewById(R.id.wwqc);
        wwqc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforlong = charSequence.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bhlong = editable.toString().length();
                name = editable.toString();
                if (beforlong > bhlong && !name.isEmpty()) {
                    ww_yz_img.setVisibility(View.GONE);
                }
            }
        });
        ww_yz = findViewById(R.id.ww_yz);
        ww_yz_img = findViewById(R.id.ww_yz_img);
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                } else {
                    ww_yz_img.setVisibility(View.VISIBLE);
                    ww_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        fxsp1 = findViewById(R.id.fxsp1);
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fxsp1);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fxsp1);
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
        fxsp2 = findViewById(R.id.fxsp2);
        fxsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fxsp2);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fxsp2);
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
        rk = findViewById(R.id.rk);
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(rk);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(rk);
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
        mbsp = findViewById(R.id.mbsp);
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(mbsp);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(mbsp);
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
        ddxq = findViewById(R.id.ddxq);
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(ddxq);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(ddxq);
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
        weibu = findViewById(R.id.weibu);
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(weibu);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(weibu);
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
        fjsp1_toubu = findViewById(R.id.fjsp1_toubu);
        fjsp1_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp1_toubu);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_toubu);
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
        fjsp1_weibu = findViewById(R.id.fjsp1_weibu);
        fjsp1_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp1_weibu);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_weibu);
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
        fjsp2_toubu = findViewById(R.id.fjsp2_toubu);
        fjsp2_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp2_toubu);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_toubu);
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
        fjsp2_weibu = findViewById(R.id.fjsp2_weibu);
        fjsp2_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp2_weibu);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_weibu);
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

        ydf = findViewById(R.id.ydf);

        ll_img = findViewById(R.id.ll_img);
        ll_dy = findViewById(R.id.ll_dy);
        ll_yz_dy = findViewById(R.id.ll_yz_dy);
        ll_jd_img = findViewById(R.id.ll_jd_img);
        ll_jd_wenzi = findViewById(R.id.ll_jd_wenzi);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        gjc_img = findViewById(R.id.gjc_img);
        hb_img = findViewById(R.id.hb_img);
        hb2_img = findViewById(R.id.hb2_img);
        dp_img = findViewById(R.id.dp_img);
        dp2_img = findViewById(R.id.dp2_img);
        yz_img = findViewById(R.id.yz_img);
        fj_yz_img = findViewById(R.id.fj_yz_img);
        fj2_yz_img = findViewById(R.id.fj2_yz_img);
        yz = findViewById(R.id.yz);

        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    yz_img.setVisibility(View.VISIBLE);
                    if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                        yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv, "请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog dialog, Button button) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }

                }
            }
        });
        fj_yz = findViewById(R.id.fj_yz);
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj_yz_img.setVisibility(View.VISIBLE);
                    if (fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())) {
                        fj_yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        fj_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv, "请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog dialog, Button button) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }

                }
            }
        });
        fj2_yz = findViewById(R.id.fj2_yz);
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj2_yz_img.setVisibility(View.VISIBLE);
                    if (fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())) {
                        fj2_yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        fj2_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv, "请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog dialog, Button button) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }

                }
            }
        });
        dpmc = findViewById(R.id.dpmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);
        jdgjc = findViewById(R.id.jdgjc);
        hbsp1 = findViewById(R.id.hbsp1);
        hbsp2 = findViewById(R.id.hbsp2);
        dpsp1 = findViewById(R.id.dpsp1);
        dpsp2 = findViewById(R.id.dpsp2);
        daan = findViewById(R.id.daan);
        fj_daan = findViewById(R.id.fj_daan);
        fj2_daan = findViewById(R.id.fj2_daan);
        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);
        rwlx = findViewById(R.id.rwlx);
        pjyq = findViewById(R.id.pjyq);
        pjyq_tv = findViewById(R.id.pjyq_tv);
        ssgjz = findViewById(R.id.ssgjz);
        gmsl = findViewById(R.id.gmsl);
        pxfs = findViewById(R.id.pxfs);
        sflt = findViewById(R.id.sflt);
        sfmj = findViewById(R.id.sfmj);
        yhq = findViewById(R.id.yhq);
        pxwz = findViewById(R.id.pxwz);
        szd = findViewById(R.id.szd);
        jgqj = findViewById(R.id.jgqj);
        gzcm = findViewById(R.id.gzcm);
        bottomgzcm = findViewById(R.id.bottomgzcm);
        gzcm_tv = findViewById(R.id.gzcm_tv);
        ly = findViewById(R.id.ly);
        ly_tv = findViewById(R.id.ly_tv);
        ewxq = findViewById(R.id.ewxq);
        wtda = findViewById(R.id.wtda);
        fj_wtda = findViewById(R.id.fj_wtda);
        fj2_wtda = findViewById(R.id.fj2_wtda);
        lt_img = findViewById(R.id.lt_img);
        zfb_img = findViewById(R.id.zfb_img);

        et_qrgg = findViewById(R.id.et_qrgg);
        ll_qrgg = findViewById(R.id.ll_qrgg);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        tv_gg_copy.setOnClickListener(v -> {
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip;
            String text = res.getArr().getInfo().getSize_remark();
            myClip = ClipData.newPlainText("Label", text);
            myClipboard.setPrimaryClip(myClip);
            ToastUtils.show("复制成功");
        });

        tjrw = findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!res.getArr().getInfo().getSize_remark().isEmpty() && et_qrgg.getText().toString().equals("")) {
                    ToastUtils.show("规格输入错误！");
                } else {
                    new MessageDialog.Builder(SameDayCzrwSubmitActivity.this)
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

                                        if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                            OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info3")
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
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onBefore(BaseRequest request) {
                                                            super.onBefore(request);
                                                            mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                                        }

                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            LogUtil.e("提交任务---" + s.toString());
                                                            RwtjRes res = new Gson().fromJson(s, RwtjRes.class);
                                                            if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                                Latte.getHandler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Intent intent = new Intent(SameDayCzrwSubmitActivity.this, PaytaskUnfinishedActivity.class);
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
                                            OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info3")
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

                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onBefore(BaseRequest request) {
                                                            super.onBefore(request);
                                                            mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                                        }

                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            LogUtil.e("提交任务---" + s.toString());
                                                            RwtjRes res = new Gson().fromJson(s, RwtjRes.class);
                                                            if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                                Latte.getHandler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Intent intent = new Intent(SameDayCzrwSubmitActivity.this, PaytaskUnfinishedActivity.class);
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
                            }).show();

                }
            }
        });
        taobao = findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean appInstalled = isAppInstalled(SameDayCzrwSubmitActivity.this, "com.taobao.taobao");
                if (appInstalled) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("taobao://taobao.com"));
                    startActivity(intent);
                }
            }
        });
        gjc_zt = findViewById(R.id.gjc_zt);
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd == null ? 0 : cd.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) {
                    CharSequence str = cd.getItemAt(i).coerceToText(SameDayCzrwSubmitActivity.this);
                    text += str;
                }
                jdgjc.setText(text);
                gjc_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", text)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + s.toString());
                                HeduiRes res = new Gson().fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {

                                    gjc_img.setImageResource(R.mipmap.gou);
                                } else {
                                    gjc_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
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
        hb_zt = findViewById(R.id.hb_zt);
        hb_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd == null ? 0 : cd.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) {
                    CharSequence str = cd.getItemAt(i).coerceToText(SameDayCzrwSubmitActivity.this);
                    text += str;
                }
                hbsp1.setText(text);
                hb_img.setVisibility(View.VISIBLE);
                if (hbsp1.getText().toString().equals(jdgjc.getText().toString()) || hbsp1.getText().toString().equals(hbsp2.getText().toString()) || hbsp1.getText().toString().equals(dpsp1.getText().toString()) || hbsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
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
        hb2_zt = findViewById(R.id.hb2_zt);
        hb2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd == null ? 0 : cd.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) {
                    CharSequence str = cd.getItemAt(i).coerceToText(SameDayCzrwSubmitActivity.this);
                    text += str;
                }
                hbsp2.setText(text);
                hb2_img.setVisibility(View.VISIBLE);
                if (hbsp2.getText().toString().equals(jdgjc.getText().toString()) || hbsp2.getText().toString().equals(hbsp1.getText().toString()) || hbsp2.getText().toString().equals(dpsp1.getText().toString()) || hbsp2.getText().toString().equals(dpsp2.getText().toString())) {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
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
        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd == null ? 0 : cd.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) {
                    CharSequence str = cd.getItemAt(i).coerceToText(SameDayCzrwSubmitActivity.this);
                    text += str;
                }
                hedui.setText(text);
                hedui_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", text)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                HeduiRes res = new Gson().fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    isCorrect = 1;
                                    hedui_img.setImageResource(R.mipmap.gou);
                                } else {
                                    isCorrect = 0;
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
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

        dp_zt = findViewById(R.id.dp_zt);
        dp_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd == null ? 0 : cd.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) {
                    CharSequence str = cd.getItemAt(i).coerceToText(SameDayCzrwSubmitActivity.this);
                    text += str;
                }
                dpsp1.setText(text);
                dp_img.setVisibility(View.VISIBLE);
                if (dpsp1.getText().toString().equals(jdgjc.getText().toString()) || dpsp1.getText().toString().equals(hbsp1.getText().toString()) || dpsp1.getText().toString().equals(hbsp2.getText().toString()) || dpsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    dp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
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
        dp2_zt = findViewById(R.id.dp2_zt);
        dp2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd == null ? 0 : cd.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) {
                    CharSequence str = cd.getItemAt(i).coerceToText(SameDayCzrwSubmitActivity.this);
                    text += str;
                }
                dpsp2.setText(text);
                dp2_img.setVisibility(View.VISIBLE);
                if (dpsp2.getText().toString().equals(jdgjc.getText().toString()) || dpsp2.getText().toString().equals(hbsp1.getText().toString()) || dpsp2.getText().toString().equals(hbsp2.getText().toString()) || dpsp2.getText().toString().equals(dpsp1.getText().toString())) {
                    dp2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(SameDayCzrwSubmitActivity.this)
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

        zfbjt = findViewById(R.id.zfbjt);
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(zfb_img);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", "10012")
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);

                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
                                        Glide.with(SameDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);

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

    private boolean isAppInstalled(Context context, String s) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(s, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
