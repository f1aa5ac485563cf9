package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DuoSpCzrwActivity extends CommonActivity {
    private String id;
    private String status;
    private int size;
    private CzrwRes res;
    private String name;
    private String tasktype;
    private LinearLayout fjsp1_ll;
    private LinearLayout fjsp2_ll;
    private LinearLayout fjsp3_ll;
    private LinearLayout fjsp4_ll;
    private LinearLayout fjsp5_ll;
    private TextView fjsp1_tv;
    private TextView fjsp2_tv;
    private TextView fjsp3_tv;
    private TextView fjsp4_tv;
    private TextView fjsp5_tv;
    private TextView dpmc;
    private TextView spmc;
    private TextView zsjg;
    private TextView cjjg;
    private TextView js;
    private ImageView spimg;
    private EditText zfje;
    private EditText zfje1;
    private EditText ddbh;
    private EditText ddbh1;
    private TextView rwbh;
    private TextView copy;
    private TextView copy1;
    private TextView ssgjz;
    private TextView gmsl;
    private TextView pxfs;
    private TextView sflt;
    private TextView sfmj;
    private TextView pxwz;
    private TextView szd;
    private TextView jgqj;
    private TextView gzcm;
    private TextView bottomgzcm;
    private TextView ewxq;
    private ImageView rw_img;
    private ImageView rw_img1;
    private ImageView rw_img2;
    private ImageView rw_img3;
    private ImageView rw_img4;
    private TextView wwm;
    private WrapContentListView listView;
    private TextView tv1;
    private TextView tv2;
    private TextView tv4;
    private String dspgw_img_id;
    private String ali_img_id;
    private String chat_img_id;
    private String rk_img;
    private String mbsp_img;
    private String ddxq_img;
    private String weibu_img;
    private String fsxp1_img;
    private String fsxp2_img;
    private String fjsp1_toubu_img;
    private String fjsp1_weibu_img;
    private String fjsp2_toubu_img;
    private String fjsp2_weibu_img;
    private ImgTokenRes imgres;
    private LinearLayout ll_hedui;
    private LinearLayout ll_compare;
    private LinearLayout ll_browse;
    private LinearLayout ll_hedui_ww;
    private LinearLayout ll_ck_chat;
    private LinearLayout ll_chat;
    private EditText check_want_name;
    private TextView check;
    private ImageView weibu;
    private ImageView mbsp;
    private ImageView rk;
    private ImageView ddxq;
    private ImageView fxsp1;
    private ImageView fxsp2;
    private EditText wwqc;
    private TextView lxdj;
    private ImageView check_img;

    private ScrollView scrollView;
    private Button tjrw;
    private LinearLayout ll_jd_img;
    private TextView ydf;
    private LinearLayout ll_img;
    private LinearLayout ll_youhuiquan;
    private TextView youhuiquan;
    private TextView yhje;
    private TextView yhq;
    private TextView yhq_yz;
    private ImageView yhq_yz_img;
    private TextView ww_yz;
    private ImageView ww_yz_img;
    private TextView tv3;
    private ImageView gjc_img;
    private TextView gjc_zt;
    private TextView jdgjc;
    private TextView gzcm_tv;
    private TextView ly_tv;
    private ImageView lt_img;
    private LinearLayout ltjt;
    private ImageView zfb_img;
    private ImageView dspgw_img;
    private TextView taobao;
    private UploadRes resimg;
    private LinearLayout dspgw;
    private LinearLayout zfbjt;
    private TextView hedui;
    private ImageView hedui_img;
    private TextView hedui_zt;
    private int isCorrect;
    private TextView fjsp1_hedui;
    private ImageView fjsp1_hedui_img;
    private TextView fjsp1_hedui_zt;
    private TextView fjsp2_hedui;
    private ImageView fjsp2_hedui_img;
    private TextView fjsp2_hedui_zt;
    private TextView fjsp3_hedui;
    private ImageView fjsp3_hedui_img;
    private TextView fjsp3_hedui_zt;
    private TextView fjsp4_hedui;
    private ImageView fjsp4_hedui_img;
    private TextView fjsp4_hedui_zt;
    private TextView fjsp5_hedui;
    private ImageView fjsp5_hedui_img;
    private TextView fjsp5_hedui_zt;
    private TextView ly;
    private TextView pjyq;
    private TextView pjyq_tv;
    private LinearLayout ll_qrgg;
    private EditText et_qrgg;
    private TextView tv_gg_copy;
    private final StatusManager mStatusManager = new StatusManager();
    private ClipboardManager mClipboard = null;

    @Override
    protected int getTitleBarId() {
        return R.id.duospcz_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duo_sp_czrw;
    }

    @Override
    protected void initView() {
        //核对
        check_want_name = findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);

        check_img = findViewById(R.id.check_img);
        check = findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                check_img.setVisibility(View.VISIBLE);
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                } else {
                    check_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment
                            .Builder<>(DuoSpCzrwActivity.this)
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

        scrollView = findViewById(R.id.scrollView);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 500);
        weizhaodao = findViewById(R.id.weizhaodao);
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        fjsp1_tv = findViewById(R.id.fjsp1_tv);
        fjsp2_tv = findViewById(R.id.fjsp2_tv);
        fjsp3_tv = findViewById(R.id.fjsp3_tv);
        fjsp4_tv = findViewById(R.id.fjsp4_tv);
        fjsp5_tv = findViewById(R.id.fjsp5_tv);
        fjsp1_ll = findViewById(R.id.fjsp1_ll);
        fjsp2_ll = findViewById(R.id.fjsp2_ll);
        fjsp3_ll = findViewById(R.id.fjsp3_ll);
        fjsp4_ll = findViewById(R.id.fjsp4_ll);
        fjsp5_ll = findViewById(R.id.fjsp5_ll);

        rwbh = findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("Label", res.getArr().getInfo().getKeywords());
                cmb.setPrimaryClip(cd);
                ToastUtils.show("复制成功");
            }
        });
        copy1 = findViewById(R.id.copy1);
        copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cmb.setPrimaryClip(cd);
                ToastUtils.show("复制成功");
            }
        });
        yhje = findViewById(R.id.yhje);
        ll_youhuiquan = findViewById(R.id.ll_youhuiquan);
        youhuiquan = findViewById(R.id.youhuiquan);
        yhq_yz = findViewById(R.id.yhq_yz);
        yhq_yz_img = findViewById(R.id.yhq_yz_img);
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cd = ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url());
                    cmb.setPrimaryClip(cd);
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
                Intent intent = new Intent(DuoSpCzrwActivity.this, CkslActivity.class);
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
                if (res == null) return;
                Intent intent = new Intent(DuoSpCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_browse = findViewById(R.id.ll_browse);
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DuoSpCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        ll_ck_chat = findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DuoSpCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });
        listView = findViewById(R.id.listView);
        ll_chat = findViewById(R.id.ll_chat);
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(DuoSpCzrwActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        wwqc = findViewById(R.id.wwqc);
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
                if (beforlong > bhlong) {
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
            public void onClick(View v) {
                PhotoActivity.start(DuoSpCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DuoSpCzrwActivity.this)
                                .load(data.get(0))
                                .into(fxsp1);

                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DuoSpCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DuoSpCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DuoSpCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(fxsp1);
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
            public void onClick(View v) {
                PhotoActivity.start(DuoSpCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DuoSpCzrwActivity.this)
                                .load(data.get(0))
                                .into(fxsp2);

                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DuoSpCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DuoSpCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DuoSpCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(fxsp2);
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
            public void onClick(View v) {
                PhotoActivity.start(DuoSpCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DuoSpCzrwActivity.this)
                                .load(data.get(0))
                                .into(rk);

                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DuoSpCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DuoSpCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DuoSpCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(rk);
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
            public void onClick(View v) {
                PhotoActivity.start(DuoSpCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DuoSpCzrwActivity.this)
                                .load(data.get(0))
                                .into(mbsp);

                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DuoSpCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DuoSpCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DuoSpCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(mbsp);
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
            public void onClick(View v) {
                PhotoActivity.start(DuoSpCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DuoSpCzrwActivity.this)
                                .load(data.get(0))
                                .into(ddxq);

                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DuoSpCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DuoSpCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DuoSpCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(ddxq);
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
            public void onClick(View v) {
                PhotoActivity.start(DuoSpCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DuoSpCzrwActivity.this)
                                .load(data.get(0))
                                .into(weibu);

                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DuoSpCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DuoSpCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DuoSpCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(weibu);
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

        tjrw = findViewById(R.id.tjrw);
        ydf = findViewById(R.id.ydf);
        ll_img = findViewById(R.id.ll_img);
        ll_jd_img = findViewById(R.id.ll_jd_img);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        gjc_img = findViewById(R.id.gjc_img);
        dpmc = findViewById(R.id.dpmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);
        jdgjc = findViewById(R.id.jdgjc);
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

        lt_img = findViewById(R.id.lt_img);
        zfb_img = findViewById(R.id.zfb_img);
        dspgw_img = findViewById(R.id.dspgw_img);

        // 确认规格
        ll_qrgg = findViewById(R.id.ll_qrgg);
        et_qrgg = findViewById(R.id.et_qrgg);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        tv_gg_copy.setOnClickListener(view -> {
            if (res == null) return;
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            cmb.setPrimaryClip(cd);
            ToastUtils.show("复制成功");
        });

        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (!res.getArr().getInfo().getSize_remark().isEmpty()) {
                    if (et_qrgg.getText().toString().equals("")) {
                        ToastUtils.show("规格输入错误！");
                        return;
                    }
                }
                new MessageDialog.Builder(DuoSpCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        // 确定按钮文本
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                if (isCorrect == 0) {
                                    ToastUtils.show("请使用正确的分享链接");
                                    return;
                                }
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        // 关键词店铺名称
                                        .params("store_key", jdgjc.getText().toString())
                                        // 旺旺全称
                                        .params("chat_name", wwqc.getText().toString())
                                        // 支付款金额
                                        .params("store_money", zfje.getText().toString())
                                        // 订单编号
                                        .params("store_sn", ddbh.getText().toString())
                                        // 支付宝付款截图
                                        .params("pay_img", ali_img_id)
                                        // 多商品购物车截图
                                        .params("cat_img", dspgw_img_id)
                                        // 店内商品1截图
                                        .params("store_goods_img1", rk_img)
                                        // 店内商品2截图
                                        .params("store_goods_img2", mbsp_img)
                                        // 目标商品浏览截图头部
                                        .params("shop_img_1", ddxq_img)
                                        // 目标商品浏览截图尾部
                                        .params("shop_img_2", weibu_img)
                                        // 分享商品1截图
                                        .params("compare_img_1", fsxp1_img)
                                        // 分享商品2截图
                                        .params("compare_img_2", fsxp2_img)
                                        // 核对商品
                                        .params("goods_sharing", hedui.getText().toString())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(DuoSpCzrwActivity.this);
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
                                                            Intent intent = new Intent(DuoSpCzrwActivity.this, PaytaskUnfinishedActivity.class);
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

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });
        taobao = findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转淘宝
                // 判断是否安装淘宝
                if (isAppInstalled(DuoSpCzrwActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("taobao://taobao.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        gjc_zt = findViewById(R.id.gjc_zt);

        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paste = "";
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                // 剪贴板为空时没有内容可读
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        CharSequence str = clip.getItemAt(i).coerceToText(DuoSpCzrwActivity.this);
                        paste += str;
                    }
                }
                jdgjc.setText(paste);
                gjc_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", paste)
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
                                    new BaseDialogFragment
                                            .Builder<>(DuoSpCzrwActivity.this)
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

        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paste = "";
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        CharSequence str = clip.getItemAt(i).coerceToText(DuoSpCzrwActivity.this);
                        paste += str;
                    }
                }
                hedui.setText(paste);
                hedui_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", paste)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DuoSpCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    hedui_img.setImageResource(R.mipmap.gou);
                                    isCorrect = 1;
                                } else {
                                    isCorrect = 0;
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment
                                            .Builder<>(DuoSpCzrwActivity.this)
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


        fjsp1_hedui = findViewById(R.id.fjsp1_hedui);
        fjsp1_hedui_img = findViewById(R.id.fjsp1_hedui_img);
        fjsp1_hedui_zt = findViewById(R.id.fjsp1_hedui_zt);
        fjsp1_hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paste = "";
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        CharSequence str = clip.getItemAt(i).coerceToText(DuoSpCzrwActivity.this);
                        paste += str;
                    }
                }
                fjsp1_hedui.setText(paste);
                fjsp1_hedui_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder13&a=MoreTaskAppendCheck")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", paste)
                        .params("item_id", 1)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DuoSpCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    fjsp1_hedui_img.setImageResource(R.mipmap.gou);
                                } else {
                                    fjsp1_hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment
                                            .Builder<>(DuoSpCzrwActivity.this)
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
        fjsp2_hedui = findViewById(R.id.fjsp2_hedui);
        fjsp2_hedui_img = findViewById(R.id.fjsp2_hedui_img);
        fjsp2_hedui_zt = findViewById(R.id.fjsp2_hedui_zt);
        fjsp2_hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paste = "";
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        CharSequence str = clip.getItemAt(i).coerceToText(DuoSpCzrwActivity.this);
                        paste += str;
                    }
                }
                fjsp2_hedui.setText(paste);
                fjsp2_hedui_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder13&a=MoreTaskAppendCheck")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", paste)
                        .params("item_id", 2)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DuoSpCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    fjsp2_hedui_img.setImageResource(R.mipmap.gou);
                                } else {
                                    fjsp2_hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment
                                            .Builder<>(DuoSpCzrwActivity.this)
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
        fjsp3_hedui = findViewById(R.id.fjsp3_hedui);
        fjsp3_hedui_img = findViewById(R.id.fjsp3_hedui_img);
        fjsp3_hedui_zt = findViewById(R.id.fjsp3_hedui_zt);
        fjsp3_hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paste = "";
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        CharSequence str = clip.getItemAt(i).coerceToText(DuoSpCzrwActivity.this);
                        paste += str;
                    }
                }
                fjsp3_hedui.setText(paste);
                fjsp3_hedui_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder13&a=MoreTaskAppendCheck")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", paste)
                        .params("item_id", 3)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DuoSpCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    fjsp3_hedui_img.setImageResource(R.mipmap.gou);
                                } else {
                                    fjsp3_hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment
                                            .Builder<>(DuoSpCzrwActivity.this)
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
        fjsp4_hedui = findViewById(R.id.fjsp4_hedui);
        fjsp4_hedui_img = findViewById(R.id.fjsp4_hedui_img);
        fjsp4_hedui_zt = findViewById(R.id.fjsp4_hedui_zt);
        fjsp4_hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paste = "";
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        CharSequence str = clip.getItemAt(i).coerceToText(DuoSpCzrwActivity.this);
                        paste += str;
                    }
                }
                fjsp4_hedui.setText(paste);
                fjsp4_hedui_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder13&a=MoreTaskAppendCheck")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", paste)
                        .params("item_id", 4)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DuoSpCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    fjsp4_hedui_img.setImageResource(R.mipmap.gou);
                                } else {
                                    fjsp4_hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment
                                            .Builder<>(DuoSpCzrwActivity.this)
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
        fjsp5_hedui = findViewById(R.id.fjsp5_hedui);
        fjsp5_hedui_img = findViewById(R.id.fjsp5_hedui_img);
        fjsp5_hedui_zt = findViewById(R.id.fjsp5_hedui_zt);
        fjsp5_hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paste = "";
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        CharSequence str = clip.getItemAt(i).coerceToText(DuoSpCzrwActivity.this);
                        paste += str;
                    }
                }
                fjsp5_hedui.setText(paste);
                fjsp5_hedui_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder13&a=MoreTaskAppendCheck")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", paste)
                        .params("item_id", 5)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DuoSpCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    fjsp5_hedui_img.setImageResource(R.mipmap.gou);
                                } else {
                                    fjsp5_hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment
                                            .Builder<>(DuoSpCzrwActivity.this)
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

        dspgw = findViewById(R.id.dspgw);
        dspgw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DuoSpCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DuoSpCzrwActivity.this)
                                .load(data.get(0))
                                .into(dspgw_img);

                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DuoSpCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DuoSpCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            dspgw_img_id = resimg.getImg_id();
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
                                        ToastUtils.show("多商品购物车截图图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(DuoSpCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(dspgw_img);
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
        zfbjt = findViewById(R.id.zfbjt);
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DuoSpCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DuoSpCzrwActivity.this)
                                .load(data.get(0))
                                .into(zfb_img);

                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DuoSpCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DuoSpCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        ToastUtils.show("支付宝付款截图图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(DuoSpCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(zfb_img);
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

    //判断应用是否已安装
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            return false;
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private int beforlong;
    private int bhlong;
    private TextView weizhaodao;
    private TextView rwlx;
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");
        size = intent.getIntExtra("size", 0);

        if (size == 0) {
            fjsp1_tv.setVisibility(View.GONE);
            fjsp2_tv.setVisibility(View.GONE);
            fjsp3_tv.setVisibility(View.GONE);
            fjsp4_tv.setVisibility(View.GONE);
            fjsp5_tv.setVisibility(View.GONE);
            fjsp1_ll.setVisibility(View.GONE);
            fjsp2_ll.setVisibility(View.GONE);
            fjsp3_ll.setVisibility(View.GONE);
            fjsp4_ll.setVisibility(View.GONE);
            fjsp5_ll.setVisibility(View.GONE);
        } else if (size == 1) {
            fjsp1_tv.setVisibility(View.VISIBLE);
            fjsp2_tv.setVisibility(View.GONE);
            fjsp3_tv.setVisibility(View.GONE);
            fjsp4_tv.setVisibility(View.GONE);
            fjsp5_tv.setVisibility(View.GONE);
            fjsp1_ll.setVisibility(View.VISIBLE);
            fjsp2_ll.setVisibility(View.GONE);
            fjsp3_ll.setVisibility(View.GONE);
            fjsp4_ll.setVisibility(View.GONE);
            fjsp5_ll.setVisibility(View.GONE);
        } else if (size == 2) {
            fjsp1_tv.setVisibility(View.VISIBLE);
            fjsp2_tv.setVisibility(View.VISIBLE);
            fjsp3_tv.setVisibility(View.GONE);
            fjsp4_tv.setVisibility(View.GONE);
            fjsp5_tv.setVisibility(View.GONE);
            fjsp1_ll.setVisibility(View.VISIBLE);
            fjsp2_ll.setVisibility(View.VISIBLE);
            fjsp3_ll.setVisibility(View.GONE);
            fjsp4_ll.setVisibility(View.GONE);
            fjsp5_ll.setVisibility(View.GONE);
        } else if (size == 3) {
            fjsp1_tv.setVisibility(View.VISIBLE);
            fjsp2_tv.setVisibility(View.VISIBLE);
            fjsp3_tv.setVisibility(View.VISIBLE);
            fjsp4_tv.setVisibility(View.GONE);
            fjsp5_tv.setVisibility(View.GONE);
            fjsp1_ll.setVisibility(View.VISIBLE);
            fjsp2_ll.setVisibility(View.VISIBLE);
            fjsp3_ll.setVisibility(View.VISIBLE);
            fjsp4_ll.setVisibility(View.GONE);
            fjsp5_ll.setVisibility(View.GONE);
        } else if (size == 4) {
            fjsp1_tv.setVisibility(View.VISIBLE);
            fjsp2_tv.setVisibility(View.VISIBLE);
            fjsp3_tv.setVisibility(View.VISIBLE);
            fjsp4_tv.setVisibility(View.VISIBLE);
            fjsp5_tv.setVisibility(View.GONE);
            fjsp1_ll.setVisibility(View.VISIBLE);
            fjsp2_ll.setVisibility(View.VISIBLE);
            fjsp3_ll.setVisibility(View.VISIBLE);
            fjsp4_ll.setVisibility(View.VISIBLE);
            fjsp5_ll.setVisibility(View.GONE);
        } else if (size == 5) {
            fjsp1_tv.setVisibility(View.VISIBLE);
            fjsp2_tv.setVisibility(View.VISIBLE);
            fjsp3_tv.setVisibility(View.VISIBLE);
            fjsp4_tv.setVisibility(View.VISIBLE);
            fjsp5_tv.setVisibility(View.VISIBLE);
            fjsp1_ll.setVisibility(View.VISIBLE);
            fjsp2_ll.setVisibility(View.VISIBLE);
            fjsp3_ll.setVisibility(View.VISIBLE);
            fjsp4_ll.setVisibility(View.VISIBLE);
            fjsp5_ll.setVisibility(View.VISIBLE);
        }
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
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
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            DuoSpCzrwActivity.this.res = res;

                            rwbh.setText(res.getArr().getInfo().getOrder_sn());

                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                            cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                            js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                            ImageLoader.with(DuoSpCzrwActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(spimg);

                            if (res.getArr().getInfo().getTask_append() != null && !res.getArr().getInfo().getTask_append().isEmpty()) {

                            } else {
                                weizhaodao.setVisibility(View.GONE);
                            }

                            listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append() != null ? res.getArr().getInfo().getTask_append() : new ArrayList<>(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, CzrwRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));

                                    ImageView fj_img = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(item.getImg())
                                            .into(fj_img);

                                    TextView copy_guanjianci = (TextView) holder.getView(R.id.copy_guanjianci);
                                    copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData cd = ClipData.newPlainText("Label", item.getKeywords());
                                            cmb.setPrimaryClip(cd);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });

                            rwlx.setText(res.getArr().getInfo().getTask_type_text());

                            ssgjz.setText(res.getArr().getInfo().getKeywords());
                            gmsl.setText(res.getArr().getInfo().getBuy_num());
                            pxfs.setText(res.getArr().getInfo().getShop_sort_type());

                            yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                            ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");
                            if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                sflt.setText("否");
                            } else {
                                sflt.setText("是");
                            }

                            if (res.getArr().getInfo().getIs_money_off().equals("0")) {
                                sfmj.setText("否");
                            } else {
                                sfmj.setText("是");
                            }

                            if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                                yhq.setText("否");
                                ll_youhuiquan.setVisibility(View.GONE);
                                yhje.setVisibility(View.GONE);
                            } else {
                                yhq.setText("是");
                                ll_youhuiquan.setVisibility(View.VISIBLE);
                                yhje.setVisibility(View.VISIBLE);
                                if (res.getArr().getInfo().getCoupon_type().equals("1")) {
                                    youhuiquan.setText("领取方式：店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                    yhq_yz.setText("我下单前已领取");
                                } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {
                                    youhuiquan.setText("领取方式：咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                    yhq_yz.setText("我下单前已领取");
                                } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                                    youhuiquan.setText("领取方式：复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                                    yhq_yz.setText("复制链接");
                                }
                            }
                            pxwz.setText(res.getArr().getInfo().getReceive_num());

                            szd.setText(res.getArr().getInfo().getShop_address());
                            jgqj.setText(res.getArr().getInfo().getShop_price_section());

                            if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                                pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            pjyq.setText(res.getArr().getInfo().getAppraise_type());

                            if (res.getArr().getInfo().getSize_remark().isEmpty()) {
                                ll_qrgg.setVisibility(View.GONE);
                                gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                                ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                ly.setTextColor(Color.parseColor("#ffe51c23"));
                                ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            gzcm.setText(res.getArr().getInfo().getSize_remark());
                            bottomgzcm.setText(res.getArr().getInfo().getSize_remark());
                            ly.setText(res.getArr().getInfo().getOrder_remark());
                            ewxq.setText(res.getArr().getInfo().getRemark());

                            if (!(res.getArr().getInfo().getRemark_img().size() == 0)) {
                                if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);

                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);

                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);

                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);

                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    ImageLoader.with(DuoSpCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(4))
                                            .into(rw_img4);

                                }
                            } else {
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);

                            }

                            wwm.setText(res.getArr().getInfo().getStore_ali_name2());

                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());

                            String template = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String account = res.getArr().getInfo().getAccount();
                            int accountLength = account.length();
                            String output = template.replace("#buyerid#", account);

                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(output);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 6, accountLength + 6,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            tv2.setText(spannableStringBuilder);

                            tv4.setText("多商品任务");

                            if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                ll_chat.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                                ll_chat.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        finish();
                    }
                });
    }
}
