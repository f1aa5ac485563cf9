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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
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
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.BaseDialog;
import com.sr.pineapple.Dialog.BaseDialogFragment;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.NextTbOneCzrwRes;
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
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NextTbCzrwOneActivity extends CommonActivity {

    private EditText daan;
    private TextView zsjg, rwlx, pxfs, pxwz, szd, jgqj, ewxq, tv1, tv2, tv2_img, tv3, tv3_img, tv4;
    private TextView ssgjz, jdgjc, hbsp1, hbsp2, dnll_one, dnll_two, mbsp, sc_tv, jdgjc_img, hedui, hedui_tv;
    private TextView fj_wtda, fj2_wtda, gzcm, gzcm_tv, ly, ly_tv;
    private TextView hb_zt, hb2_zt, mbsp_zt, dnll_one_zt, dnll_two_zt, gjc_zt, hedui_zt, copy,hedui_zt_tv,gjc_zt_img;
    private ImageView rw_img, rw_img1, rw_img2, rw_img3, rw_img4;
    private TextView dpmc, rwbh;
    private TextView spmc;
    private ImageView spimg, yz_img, fj_yz_img, fj2_yz_img, sc_img, hbsj1_img_submit, hbsj2_img_submit, dnll1_img_submit;
    private ImageView attention_store_iv,attention_goods_iv,recommend_iv,hb_img, hb2_img, mbsp_img, dnll_one_img, dnll_two_img,gjc_img;
    private ImageView hedui_img,hedui_img_tv,gjc_img_img,gjc_img_submit;
    private TextView yz, fj_yz, fj2_yz, wtda, lxdj;
    private TextView taobao;
    private LinearLayout ll_fj_dy1, ll_fj_dy2, ll_sc, lldp_ck, llwz_ck,lldp_ck_img,llwz_ck_img,ll_attention_store,ll_attention_goods,ll_recommend;
    private Button tjrw;
    private EditText fj_daan, fj2_daan;
    private WrapContentListView listView;
    private TextView recommen,attention_goods,is_focus;
    private String status, tasktype, second_day_mode_params,hbsj1_img_submit_id,hbsj2_img_submit_id,dnll1_img_submit_id,dnll2_img_submit_id,
            mbsptb_img_submit_id,mbspwb_img_submit_id,fjsp1_tb_img_submit_id,fjsp1_wb_img_submit_id,fjsp2_tb_img_submit_id,fjsp2_wb_img_submit_id,
            gjc_img_submit_id;
    private String store_img, goods_img, recommend_img;
    private LinearLayout ll_daan,ll_img,ll_wenzi;
    private ViewStub vs_img,vs_wenzi;
    private ImageView fjsp1_tb_img_submit,fjsp1_wb_img_submit,fjsp2_tb_img_submit,fjsp2_wb_img_submit;
    private LinearLayout ll_fjsp1_tb,ll_fjsp1_wb,ll_fjsp2;
    private ImageView dnll2_img_submit,mbsptb_img_submit,mbspwb_img_submit;

    private String id;
    //做任务提交使用的
    private String sc_img_id;
    private NextTbOneCzrwRes res;
    private UploadRes resimg;
    private final StatusManager mStatusManager = new StatusManager();
    private ClipboardManager mClipboard = null;
    private ImgTokenRes imgres;
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_next_taobao_czrw_one;
    }

    @Override
    protected void initView() {
        ll_attention_store = findViewById(R.id.ll_attention_store);
        ll_attention_goods = findViewById(R.id.ll_attention_goods);
        ll_recommend = findViewById(R.id.ll_recommend);

        attention_store_iv = findViewById(R.id.attention_store_iv);
        attention_store_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(attention_store_iv);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(attention_store_iv);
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
        attention_goods_iv = findViewById(R.id.attention_goods_iv);
        attention_goods_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(attention_goods_iv);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(attention_goods_iv);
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
        recommend_iv = findViewById(R.id.recommend_iv);
        recommend_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(recommend_iv);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(recommend_iv);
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
        is_focus = findViewById(R.id.is_focus);
        attention_goods = findViewById(R.id.attention_goods);
        recommen = findViewById(R.id.recommen);
        rwbh = findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        vs_wenzi = findViewById(R.id.vs_wenzi);
        ll_wenzi = (LinearLayout) vs_wenzi.inflate();
        vs_img= findViewById(R.id.vs_img);
        ll_img = (LinearLayout) vs_img.inflate();

        ll_fjsp1_tb = findViewById(R.id.ll_fjsp1_tb);
        ll_fjsp1_wb = findViewById(R.id.ll_fjsp1_wb);
        ll_fjsp2 = findViewById(R.id.ll_fjsp2);

        gzcm = findViewById(R.id.gzcm);
        gzcm_tv = findViewById(R.id.gzcm_tv);
        ly = findViewById(R.id.ly);
        ly_tv = findViewById(R.id.ly_tv);
        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                hedui.setText(copyContent);
                hedui_img.setVisibility(View.VISIBLE);
                PostRequest post = OkGo.post(Authority.URL+"m=User&c=TaskOrder"+"&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", copyContent);
                post.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                        Gson gson = new Gson();
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            hedui_img.setImageResource(R.mipmap.gou);
                        }else {
                            hedui_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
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
                        }, 1 * 1000);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mStatusManager.cancel();
                            }
                        }, 1 * 1000);
                    }
                });
            }
        });
        hedui_tv = findViewById(R.id.hedui_tv);
        hedui_img_tv = findViewById(R.id.hedui_img_tv);
        hedui_zt_tv = findViewById(R.id.hedui_zt_tv);
        hedui_zt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                hedui_tv.setText(copyContent);
                hedui_img_tv.setVisibility(View.VISIBLE);
                PostRequest post = OkGo.post(Authority.URL+"m=User&c=TaskOrder"+"&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", copyContent);
                post.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                        Gson gson = new Gson();
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            hedui_img_tv.setImageResource(R.mipmap.gou);
                        }else {
                            hedui_img_tv.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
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
                        }, 1 * 1000);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mStatusManager.cancel();
                            }
                        }, 1 * 1000);
                    }
                });
            }
        });
        llwz_ck = findViewById(R.id.llwz_ck);
        llwz_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data",res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        llwz_ck_img = findViewById(R.id.llwz_ck_img);
        llwz_ck_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data",res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        lldp_ck = findViewById(R.id.lldp_ck);
        lldp_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data",res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        lldp_ck_img = findViewById(R.id.lldp_ck_img);
        lldp_ck_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data",res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        ll_daan = findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NextTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data","lj_zhaodaan");
                startActivity(intent);
            }
        });
        dpmc = findViewById(R.id.dpmc);
        spimg = findViewById(R.id.spimg);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        rwlx = findViewById(R.id.rwlx);
        ssgjz = findViewById(R.id.ssgjz);

        taobao = findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(NextTbCzrwOneActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("taobao://taobao.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        pxfs = findViewById(R.id.pxfs);
        pxwz = findViewById(R.id.pxwz);
        szd = findViewById(R.id.szd);
        jgqj = findViewById(R.id.jgqj);
        ewxq = findViewById(R.id.ewxq);
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        listView = findViewById(R.id.listView);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv2_img = findViewById(R.id.tv2_img);
        tv3 = findViewById(R.id.tv3);
        tv3_img = findViewById(R.id.tv3_img);
        tv4 = findViewById(R.id.tv4);
        
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(NextTbCzrwOneActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        wtda = findViewById(R.id.wtda);
        fj_wtda = findViewById(R.id.fj_wtda);
        fj2_wtda = findViewById(R.id.fj2_wtda);
        daan = findViewById(R.id.daan);
        fj_daan = findViewById(R.id.fj_daan);
        fj2_daan = findViewById(R.id.fj2_daan);
        yz_img = findViewById(R.id.yz_img);
        fj_yz_img = findViewById(R.id.fj_yz_img);
        fj2_yz_img = findViewById(R.id.fj2_yz_img);

        yz = findViewById(R.id.yz);
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (daan.getText().toString().isEmpty()){
                    ToastUtils.show("请填写答案");
                    return;
                }
                yz_img.setVisibility(View.VISIBLE);
                if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())){
                    yz_img.setImageResource(R.mipmap.gou);
                }else {
                    yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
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
        });
        fj_yz = findViewById(R.id.fj_yz);
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj_daan.getText().toString().isEmpty()){
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj_yz_img.setVisibility(View.VISIBLE);
                if (fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())){
                    fj_yz_img.setImageResource(R.mipmap.gou);
                }else {
                    fj_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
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
        });
        fj2_yz = findViewById(R.id.fj2_yz);
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj2_daan.getText().toString().isEmpty()){
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj2_yz_img.setVisibility(View.VISIBLE);
                if (fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())){
                    fj2_yz_img.setImageResource(R.mipmap.gou);
                }else {
                    fj2_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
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
        });
        ll_fj_dy1 = findViewById(R.id.ll_fj_dy1);
        ll_fj_dy2 = findViewById(R.id.ll_fj_dy2);
        ll_sc = findViewById(R.id.ll_sc);

        sc_img = findViewById(R.id.sc_img);
        sc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(sc_img);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            sc_img_id = resimg.getImg_id();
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
                                        ToastUtils.show("收藏夹截图图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(sc_img);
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

        hbsj1_img_submit = findViewById(R.id.hbsj1_img_submit);
        hbsj1_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(hbsj1_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            hbsj1_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("货比三家截图一图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(hbsj1_img_submit);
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
        hbsj2_img_submit = findViewById(R.id.hbsj2_img_submit);
        hbsj2_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(hbsj2_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            hbsj2_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("货比三家截图二图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(hbsj2_img_submit);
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
        dnll1_img_submit = findViewById(R.id.dnll1_img_submit);
        dnll1_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(dnll1_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            dnll1_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("店内浏览商品截图一图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(dnll1_img_submit);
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
        dnll2_img_submit = findViewById(R.id.dnll2_img_submit);
        dnll2_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(dnll2_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            dnll2_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("店内浏览商品截图二图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(dnll2_img_submit);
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
        mbsptb_img_submit = findViewById(R.id.mbsptb_img_submit);
        mbsptb_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(mbsptb_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            mbsptb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("目标商品头部截图图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(mbsptb_img_submit);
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
        mbspwb_img_submit = findViewById(R.id.mbspwb_img_submit);
        mbspwb_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(mbspwb_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            mbspwb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("目标商品尾部截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(mbspwb_img_submit);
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
        fjsp1_tb_img_submit = findViewById(R.id.fjsp1_tb_img_submit);
        fjsp1_tb_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(fjsp1_tb_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fjsp1_tb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品一头部截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_tb_img_submit);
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
        fjsp1_wb_img_submit = findViewById(R.id.fjsp1_wb_img_submit);
        fjsp1_wb_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(fjsp1_wb_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fjsp1_wb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品一尾部截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_wb_img_submit);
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
        fjsp2_tb_img_submit = findViewById(R.id.fjsp2_tb_img_submit);
        fjsp2_tb_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(fjsp2_tb_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fjsp2_tb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品二头部截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_tb_img_submit);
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
        fjsp2_wb_img_submit = findViewById(R.id.fjsp2_wb_img_submit);
        fjsp2_wb_img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(final List<String> data) {
                        Glide.with(NextTbCzrwOneActivity.this).load(data.get(0)).into(fjsp2_wb_img_submit);
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fjsp2_wb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品二尾部截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_wb_img_submit);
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
        sc_tv = findViewById(R.id.sc_tv);
        jdgjc = findViewById(R.id.jdgjc);
        gjc_img = findViewById(R.id.gjc_img);
        gjc_zt = findViewById(R.id.gjc_zt);
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                jdgjc.setText(copyContent);
                gjc_img.setVisibility(View.VISIBLE);
                PostRequest post = OkGo.post(Authority.URL+"m=User&c=TaskOrder"+"&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", copyContent);
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("关键词链接》》》" + s.toString());
                        Gson gson = new Gson();
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            gjc_img.setImageResource(R.mipmap.gou);
                        }else {
                            gjc_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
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
        jdgjc_img = findViewById(R.id.jdgjc_img);
        gjc_img_img = findViewById(R.id.gjc_img_img);
        gjc_zt_img = findViewById(R.id.gjc_zt_img);
        gjc_zt_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                jdgjc_img.setText(copyContent);
                gjc_img_img.setVisibility(View.VISIBLE);
                PostRequest post = OkGo.post(Authority.URL+"m=User&c=TaskOrder"+"&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", copyContent);
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("关键词链接》》》" + s.toString());
                        Gson gson = new Gson();
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            gjc_img_img.setImageResource(R.mipmap.gou);
                        }else {
                            gjc_img_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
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
        hb_img = findViewById(R.id.hb_img);
        hb2_img = findViewById(R.id.hb2_img);
        hbsp1 = findViewById(R.id.hbsp1);
        hbsp2 = findViewById(R.id.hbsp2);
        hb_zt = findViewById(R.id.hb_zt);
        hb_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                hbsp1.setText(copyContent);
                hb_img.setVisibility(View.VISIBLE);
                if (!hbsp1.getText().toString().equals(jdgjc.getText().toString())&&!hbsp1.getText().toString().equals(hbsp2.getText().toString())&&
                        !hbsp1.getText().toString().equals(dnll_one.getText().toString())&&!hbsp1.getText().toString().equals(dnll_two.getText().toString())){
                    hb_img.setImageResource(R.mipmap.gou);
                }else {
                    hb_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
        hb2_zt = findViewById(R.id.hb2_zt);
        hb2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                hbsp2.setText(copyContent);
                hb2_img.setVisibility(View.VISIBLE);
                if (!hbsp2.getText().toString().equals(jdgjc.getText().toString())&&!hbsp2.getText().toString().equals(hbsp1.getText().toString())&&
                        !hbsp2.getText().toString().equals(dnll_one.getText().toString())&&!hbsp2.getText().toString().equals(dnll_two.getText().toString())){
                    hb2_img.setImageResource(R.mipmap.gou);
                }else {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
        mbsp_img = findViewById(R.id.mbsp_img);
        mbsp = findViewById(R.id.mbsp);
        mbsp_zt = findViewById(R.id.mbsp_zt);
        mbsp_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                mbsp.setText(copyContent);
                mbsp_img.setVisibility(View.VISIBLE);
                if (!mbsp.getText().toString().equals(jdgjc.getText().toString())&&!mbsp.getText().toString().equals(hbsp1.getText().toString())&&
                        !mbsp.getText().toString().equals(hbsp2.getText().toString())&&!mbsp.getText().toString().equals(dnll_one.getText().toString())&&!mbsp.getText().toString().equals(dnll_two.getText().toString())){
                    mbsp_img.setImageResource(R.mipmap.gou);
                }else {
                    mbsp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
        dnll_one = findViewById(R.id.dnll_one);
        dnll_one_img = findViewById(R.id.dnll_one_img);
        dnll_one_zt = findViewById(R.id.dnll_one_zt);
        dnll_one_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                dnll_one.setText(copyContent);
                dnll_one_img.setVisibility(View.VISIBLE);
                if (!dnll_one.getText().toString().equals(jdgjc.getText().toString())&&!dnll_one.getText().toString().equals(hbsp1.getText().toString())&&
                        !dnll_one.getText().toString().equals(hbsp2.getText().toString())&&!dnll_one.getText().toString().equals(dnll_two.getText().toString())){
                    dnll_one_img.setImageResource(R.mipmap.gou);
                }else {
                    dnll_one_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
        dnll_two = findViewById(R.id.dnll_two);
        dnll_two_img = findViewById(R.id.dnll_two_img);
        dnll_two_zt = findViewById(R.id.dnll_two_zt);
        dnll_two_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mClipboard == null )
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) return;
                int count = cd.getItemCount();
                String copyContent="";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = cd.getItemAt(i);
                    copyContent += item.coerceToText(NextTbCzrwOneActivity.this);
                }
                dnll_two.setText(copyContent);
                dnll_two_img.setVisibility(View.VISIBLE);
                if (!dnll_two.getText().toString().equals(jdgjc.getText().toString())&&!dnll_two.getText().toString().equals(hbsp1.getText().toString())&&
                        !dnll_two.getText().toString().equals(hbsp2.getText().toString())&&!dnll_two.getText().toString().equals(dnll_one.getText().toString())){
                    dnll_two_img.setImageResource(R.mipmap.gou);
                }else {
                    dnll_two_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(NextTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
        tjrw = findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                new MessageDialog.Builder(NextTbCzrwOneActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:"+res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:"+res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")){

                                    if (jdgjc.getText().toString().isEmpty()){
                                        ToastUtils.show("请粘贴搜索关键词分享链接");
                                        return;
                                    }
                                    if (hbsp1.getText().toString().isEmpty()){
                                        ToastUtils.show("请粘贴货比三家分享链接一");
                                        return;
                                    }
                                    if (hbsp2.getText().toString().isEmpty()){
                                        ToastUtils.show("请粘贴货比三家分享链接二");
                                        return;
                                    }
                                    if (dnll_one.getText().toString().isEmpty()){
                                        ToastUtils.show("请粘贴店内浏览分享链接一");
                                        return;
                                    }
                                    if (dnll_two.getText().toString().isEmpty()){
                                        ToastUtils.show("请粘贴店内浏览分享链接二");
                                        return;
                                    }

                                    PostRequest post = OkGo.post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=ok_info1")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("keyword_links",jdgjc.getText().toString())
                                            .params("goods_ratio1",hbsp1.getText().toString())
                                            .params("goods_ratio2",hbsp2.getText().toString())
                                            .params("store_answer",daan.getText().toString())
                                            .params("store_goods1",dnll_one.getText().toString())
                                            .params("store_goods2",dnll_two.getText().toString())
                                            .params("added_goods_str1",fj_daan.getText().toString())
                                            .params("added_goods_str2",fj2_daan.getText().toString())
                                            .params(second_day_mode_params, sc_img_id)
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img);
                                    post.execute(new StringCallback() {
                                        @Override
                                        public void onBefore(BaseRequest request) {
                                            super.onBefore(request);
                                            mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                        }

                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            LogUtil.e("文字--提交任务---" + s.toString());
                                            Gson gson = new Gson();
                                            RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                            if (res.getIs_login()==1&&res.getStatus()==1){
                                                Latte.getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        startActivityFinish(PaytaskUnfinishedActivity.class);
                                                    }
                                                }, 1 * 1000);
                                                ToastUtils.show(res.getErr());
                                            }else {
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
                                            }, 1 * 1000);
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mStatusManager.cancel();
                                                }
                                            }, 1 * 1000);
                                        }
                                    });
                                }else if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                    PostRequest post = OkGo.post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=ok_info1")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("keyword_links",jdgjc_img.getText().toString())
                                            .params("goods_sharing",hedui.getText().toString())
                                            .params("compare_img_1",hbsj1_img_submit_id)
                                            .params("compare_img_2",hbsj2_img_submit_id)
                                            .params("store_goods_img1",dnll1_img_submit_id)
                                            .params("store_goods_img2",dnll2_img_submit_id)
                                            .params("shop_img_1",mbsptb_img_submit_id)
                                            .params("shop_img_2",mbspwb_img_submit_id)
                                            .params("added_goods_img1",fjsp1_tb_img_submit_id)
                                            .params("added_goods_img1_2",fjsp1_wb_img_submit_id)
                                            .params("added_goods_img2",fjsp2_tb_img_submit_id)
                                            .params("added_goods_img2_2",fjsp2_wb_img_submit_id)
                                            .params(second_day_mode_params, sc_img_id)
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img);
                                    post.execute(new StringCallback() {
                                        @Override
                                        public void onBefore(BaseRequest request) {
                                            super.onBefore(request);
                                            mStatusManager.showLoading(NextTbCzrwOneActivity.this);
                                        }

                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            LogUtil.e("图片--提交任务---" + s.toString());
                                            Gson gson = new Gson();
                                            RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                            if (res.getIs_login()==1&&res.getStatus()==1){
                                                Latte.getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        startActivityFinish(PaytaskUnfinishedActivity.class);
                                                    }
                                                }, 1 * 1000);
                                                ToastUtils.show(res.getErr());
                                            }else {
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
                                            }, 1 * 1000);
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mStatusManager.cancel();
                                                }
                                            }, 1 * 1000);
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
    }

    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");

        PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("手机淘宝隔日任务第一步----" + s);
                Gson gson = new Gson();
                final NextTbOneCzrwRes res = gson.fromJson(s, NextTbOneCzrwRes.class);
                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                    NextTbCzrwOneActivity.this.res = res;
                    if (res.getArr().getInfo().getCollect_store()==1){
                        is_focus.setText("是");
                        ll_attention_store.setVisibility(View.VISIBLE);
                    }else {
                        is_focus.setText("否");
                        ll_attention_store.setVisibility(View.GONE);
                    }
                    if (res.getArr().getInfo().getCollect_goods()==1){
                        attention_goods.setText("是");
                        ll_attention_goods.setVisibility(View.VISIBLE);
                    }else {
                        attention_goods.setText("否");
                        ll_attention_goods.setVisibility(View.GONE);
                    }
                    if (res.getArr().getInfo().getRecommend()==1){
                        recommen.setText("是");
                        ll_recommend.setVisibility(View.VISIBLE);
                    }else {
                        recommen.setText("否");
                        ll_recommend.setVisibility(View.GONE);
                    }
                    rwbh.setText(res.getArr().getInfo().getOrder_sn());
                    dpmc.setText(res.getArr().getInfo().getStore_name2());
                    ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                    spmc.setText(res.getArr().getInfo().getShop_title2());
                    zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                    rwlx.setText(res.getArr().getInfo().getTask_type_text());
                    ssgjz.setText(res.getArr().getInfo().getKeywords());
                    pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                    pxwz.setText(res.getArr().getInfo().getReceive_num());
                    szd.setText(res.getArr().getInfo().getShop_address());
                    jgqj.setText(res.getArr().getInfo().getShop_price_section());
                    ewxq.setText(res.getArr().getInfo().getRemark());
                    if (res.getArr().getInfo().getSize_remark().isEmpty()) {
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
                    ly.setText(res.getArr().getInfo().getOrder_remark());
                    listView.setAdapter(new CommonAdapter<NextTbOneCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                        @Override
                        public void convert(ViewHolder holder, final NextTbOneCzrwRes.ArrBean.InfoBean.TaskAppendBean fjspListBean) {

                            holder.setText(R.id.guanjianci, "店内搜索关键词: " + fjspListBean.getKeywords());
                            holder.setText(R.id.fj_zf, "需支付" + fjspListBean.getPrice() + "元");
                            holder.setText(R.id.fj_gm, "需购买" + fjspListBean.getNum() + "件");
                            holder.setText(R.id.fjsp_mc, "附加商品" + String.valueOf(holder.getPosition() + 1));

                            final ImageView view = (ImageView) holder.getView(R.id.fj_img);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(fjspListBean.getImg()).into(view);
                            TextView copy_guanjianci = (TextView) holder.getView(R.id.copy_guanjianci);
                            copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("Label", fjspListBean.getKeywords());
                                    cmb.setPrimaryClip(clip);
                                    ToastUtils.show("复制成功");
                                }
                            });

                        }
                    });

                    if (res.getArr().getInfo().getRemark_img().size() != 0) {
                        if (res.getArr().getInfo().getRemark_img().size() == 1) {
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            rw_img1.setVisibility(View.GONE);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            ImageLoader.with(NextTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                        }
                    } else {
                        rw_img.setVisibility(View.GONE);
                        rw_img1.setVisibility(View.GONE);
                        rw_img2.setVisibility(View.GONE);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                    }
                    if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                        vs_wenzi.setVisibility(View.GONE);
                        vs_img.setVisibility(View.VISIBLE);
                        if (res.getArr().getInfo().getTask_append().size()==0){
                            ll_fjsp1_tb.setVisibility(View.INVISIBLE);
                            ll_fjsp1_wb.setVisibility(View.INVISIBLE);
                            ll_fjsp2.setVisibility(View.GONE);
                        }else if (res.getArr().getInfo().getTask_append().size()==1){
                            ll_fjsp1_tb.setVisibility(View.VISIBLE);
                            ll_fjsp1_wb.setVisibility(View.VISIBLE);
                            ll_fjsp2.setVisibility(View.GONE);
                        }else if (res.getArr().getInfo().getTask_append().size()==2){
                            ll_fjsp1_tb.setVisibility(View.VISIBLE);
                            ll_fjsp1_wb.setVisibility(View.VISIBLE);
                            ll_fjsp2.setVisibility(View.VISIBLE);
                        }
                    }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                        vs_wenzi.setVisibility(View.VISIBLE);
                        vs_img.setVisibility(View.GONE);
                        if (res.getArr().getInfo().getTask_append().size()==0){
                            ll_fj_dy1.setVisibility(View.GONE);
                            ll_fj_dy2.setVisibility(View.GONE);
                        }else if (res.getArr().getInfo().getTask_append().size()==1){
                            ll_fj_dy1.setVisibility(View.VISIBLE);
                            ll_fj_dy2.setVisibility(View.GONE);
                        }else if (res.getArr().getInfo().getTask_append().size()==2){
                            ll_fj_dy1.setVisibility(View.VISIBLE);
                            ll_fj_dy2.setVisibility(View.VISIBLE);
                        }
                    }
                    tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                    String content_2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                    String account = res.getArr().getInfo().getAccount();
                    int length = account.length();
                    String content = content_2.replace("#buyerid#", account);
                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                    //字体颜色
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(redSpan, 6, 6+length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv2.setText(builder);
                    tv2_img.setText(builder);
                    tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                    tv3_img.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                    wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                    if (res.getArr().getInfo().getTask_append().size() != 0) {
                        if (res.getArr().getInfo().getTask_append().size() == 1) {
                            fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                        } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                            fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                            fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                        }
                    }
                    if (res.getArr().getInfo().getLater_into_type().equals("1")){
                        ll_sc.setVisibility(View.VISIBLE);
                        sc_tv.setText("收藏夹截图");
                        second_day_mode_params = "collection_img1";
                    }else if (res.getArr().getInfo().getLater_into_type().equals("2")){
                        ll_sc.setVisibility(View.VISIBLE);
                        sc_tv.setText("购物车截图");
                        second_day_mode_params = "collection_img2";
                    }else if (res.getArr().getInfo().getLater_into_type().equals("3")){
                        ll_sc.setVisibility(View.VISIBLE);
                        sc_tv.setText("下单不付款截图");
                        second_day_mode_params = "collection_img3";
                    }else if (res.getArr().getInfo().getLater_into_type().equals("4")){
                        ll_sc.setVisibility(View.VISIBLE);
                        sc_tv.setText("重新搜索关键词截图");
                        second_day_mode_params = "collection_img4";
                    }else {
                        ll_sc.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                NextTbCzrwOneActivity.this.finish();
            }
        });
    }

}
