package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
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
import com.sr.pineapple.Dialog.CommonBottomDialog;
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
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DnCzrwActivity extends CommonActivity {


    private TextView wtda, rwbh, ydf, hedui, copy, dpmc, spmc, zsjg, cjjg, js, ewxq, wwm, ly_tv, sflt, sfmj, yhq, youhuiquan, pxwz, jgqj,
            szd, pxfs, gmsl, ssgjz, pjyq, pjyq_tv, rwlx, fj_yz, fj2_yz, yhq_yz, ww_yz, ly, gzcm_tv, gzcm, yhje;
    private ImageView spimg, rw_img, rw_img1, rw_img2, rw_img3, rw_img4, check_img;

    private Button tjrw;
    private EditText et_qrgg;
    private TextView yz, bottomgzcm, tv_gg_copy, tv1, tv2, tv3, tv4;
    private String name, chat_img_id, ali_img_id;
    private int beforlong, bhlong, isCorrect;
    private TextView hedui_zt;
    private String status, id;
    private LinearLayout ll_img, ll_qrgg, ll_dy, ltjt, zfbjt, ll_browse, ll_compare,
            ll_ck_chat, ll_fj_dy1, ll_fj_dy2, ll_yz_dy, ll_jd_img, ll_jd_wenzi, ll_youhuiquan;
    private EditText zfje, ddbh, ddbh1, daan, fj_daan, fj2_daan, zfje1, wwqc;
    private CzrwRes res;
    private final StatusManager mStatusManager = new StatusManager();
    private LinearLayout ll_hedui_ww, ll_hedui;
    private ClipboardManager mClipboard = null;
    private TextView check, lxdj;
    private EditText check_want_name;

    private LinearLayout ll_chat, ll_er, ll_fjsp1_toubu, ll_fjsp1_weibu, ll_fjsp2;
    private TextView hbsp1, hbsp2, dpsp1, dpsp2;
    private WrapContentListView listView;
    private ImageView weibu, fjsp1_toubu, fjsp1_weibu, fjsp2_toubu, fjsp2_weibu, gjc_img;

    private String ssjg_img, fsxp1_img, fsxp2_img, ddxq_img, rk_img, mbsp_img, weibu_img,
            fjsp1_toubu_img, fjsp1_weibu_img, fjsp2_toubu_img, fjsp2_weibu_img;
    private ImgTokenRes imgres;
    private ImageView ddxq, rk, mbsp, ssjg, fxsp1, fxsp2, hb_img, dp2_img, dp_img, yz_img, hb2_img, lt_img, zfb_img,
            yhq_yz_img, ww_yz_img, fj_yz_img, fj2_yz_img, hedui_img;
    private TextView dp_zt, hb_zt, gjc_zt, dp2_zt, hb2_zt;
    private File tempFile = new File(Environment.getExternalStorageDirectory(), "chat" + System.currentTimeMillis() + ".jpg");
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(), "alipay" + System.currentTimeMillis() + ".jpg");
    private static final int CAMERA_REQUEST_RK = 11;
    private static final int CAMERA_REQUEST_MBSP = 13;
    private static final int CAMERA_REQUEST_ZFB = 7;
    public static final int RESULT_CODE_DDXQ = 3;
    public static final int RESULT_CODE_RK = 1;
    public static final int RESULT_CODE_MBSP = 2;
    private static final int RESULT_CODE_2 = 8;
    private static final int IMAGE_CUT_MBSP = 12;
    private static final int RESULT_CODE_3 = 9;
    private static final int IMAGE_CUT = 4;
    private static final int CAMERA_REQUEST = 6;
    private static final int IMAGE_CUT_RK = 10;
    private static final int IMAGE_CUT_ZFB = 5;
    private static final int CAMERA_REQUEST_DDXQ = 15;
    private static final int CAMERA_REQUEST_WEIBU = 17;
    private static final int RESULT_CODE_WEIBU = 16;
    private static final int RESULT_CODE_FJSP1_TOUBU = 18;
    private static final int CAMERA_REQUEST_FJSP1_TOUBU = 19;
    private static final int RESULT_CODE_FJSP2_TOUBU = 20;
    private static final int CAMERA_REQUEST_FJSP2_TOUBU = 21;
    private static final int RESULT_CODE_FJSP3_TOUBU = 22;
    private static final int CAMERA_REQUEST_FJSP3_TOUBU = 23;
    private static final int RESULT_CODE_FJSP1_WEIBU = 24;
    private static final int CAMERA_REQUEST_FJSP1_WEIBU = 25;
    private static final int RESULT_CODE_FJSP2_WEIBU = 26;
    private static final int CAMERA_REQUEST_FJSP2_WEIBU = 27;
    private static final int RESULT_CODE_FJSP3_WEIBU = 28;
    private static final int CAMERA_REQUEST_FJSP3_WEIBU = 29;
    private static final int RESULT_CODE_SSJG = 30;
    private static final int CAMERA_REQUEST_SSJG = 31;
    private static final int RESULT_CODE_FXSP1 = 32;
    private static final int CAMERA_REQUEST_FXSP1 = 33;
    private static final int RESULT_CODE_FXSP2 = 34;
    private static final int CAMERA_REQUEST_FXSP2 = 35;
    private String tasktype;
    private TextView taobao;
    private UploadRes resimg;


    //android 7.0上获取图片的uri
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //版本号大于等于7.0
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getUriForFile24(Context context, File file) {
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider",
                file);
        return fileUri;
    }


    // 在媒体库中查找图片的content uri，找不到且文件存在时插入一条
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dn_czrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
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
                    new BaseDialogFragment.Builder<>(DnCzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)     // 设置显示布局
                            .setAnimStyle(R.style.ScaleAnimStyle)       // 设置弹窗动画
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
        rwbh = findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                clipboard.setPrimaryClip(clip);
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
            public void onClick(View view) {
                if (res == null) return;
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url());
                    clipboard.setPrimaryClip(clip);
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
            public void onClick(View view) {
                Intent intent = new Intent(DnCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_compare = findViewById(R.id.ll_compare);
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(DnCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_browse = findViewById(R.id.ll_browse);
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(DnCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        ll_ck_chat = findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DnCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });
        listView = findViewById(R.id.listView);
        ll_fjsp1_toubu = findViewById(R.id.ll_fjsp1_toubu);
        ll_fjsp1_weibu = findViewById(R.id.ll_fjsp1_weibu);
        ll_fjsp2 = findViewById(R.id.ll_fjsp2);
        ll_chat = findViewById(R.id.ll_chat);
        ll_er = findViewById(R.id.ll_er);
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(DnCzrwActivity.this, ChatActivity.class);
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

        ssjg = findViewById(R.id.ssjg);
        ssjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(ssjg);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            ssjg_img = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }


                                    }

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("搜索结果图片上传失败!");
                                        mStatusManager.cancel();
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
        fxsp1 = findViewById(R.id.fxsp1);
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(fxsp1);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(fxsp1);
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
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(fxsp2);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(fxsp2);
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
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(rk);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(rk);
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
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(mbsp);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(mbsp);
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
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(ddxq);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(ddxq);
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
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(weibu);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(weibu);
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
            public void onClick(View v) {
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(fjsp1_toubu);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_toubu);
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
            public void onClick(View v) {
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(fjsp1_weibu);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_weibu);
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
            public void onClick(View v) {
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(fjsp2_toubu);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_toubu);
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
            public void onClick(View v) {
                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(fjsp2_weibu);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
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
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_weibu);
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
        ll_qrgg = findViewById(R.id.ll_qrgg);
        ll_dy = findViewById(R.id.ll_dy);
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
        dpmc = findViewById(R.id.dpmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);
        hbsp1 = findViewById(R.id.hbsp1);
        hbsp2 = findViewById(R.id.hbsp2);
        dpsp1 = findViewById(R.id.dpsp1);
        dpsp2 = findViewById(R.id.dpsp2);
        daan = findViewById(R.id.daan);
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
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        lt_img = findViewById(R.id.lt_img);
        zfb_img = findViewById(R.id.zfb_img);
        et_qrgg = findViewById(R.id.et_qrgg);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        tv_gg_copy.setOnClickListener(view -> {
            if (res == null) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            clipboard.setPrimaryClip(clip);
            ToastUtils.show("复制成功");
        });
        //提交按钮
        tjrw = findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                if (!res.getArr().getInfo().getSize_remark().isEmpty()) {
                    if (et_qrgg.getText().toString().equals("")) {
                        ToastUtils.show("规格输入错误！");
                        return;
                    }
                }
                new MessageDialog.Builder(DnCzrwActivity.this)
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
                                } else {
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("chat_name", wwqc.getText().toString())//聊天客服旺旺id
                                            .params("store_money", zfje.getText().toString())//商品支付金额
                                            .params("store_sn", ddbh.getText().toString())//商品交易编号
                                            .params("pay_img", ali_img_id)//支付宝付款截图
                                            .params("store_goods_img1", rk_img)//店内商品1图
                                            .params("store_goods_img2", mbsp_img)//店内商品2图
                                            .params("shop_img_1", ddxq_img)//目标商品头部
                                            .params("shop_img_2", weibu_img)//目标商品尾部
                                            .params("compare_img_1", fsxp1_img)//货比同款商品1
                                            .params("compare_img_2", fsxp2_img)//货比同款商品2
                                            .params("goods_sharing", hedui.getText().toString())//商品分享
                                            .params("added_goods_img1", fjsp1_toubu_img)//附加商品1头部
                                            .params("added_goods_img1_2", fjsp1_weibu_img)//附加商品1尾部
                                            .params("added_goods_img2", fjsp2_toubu_img)//附加商品2头部
                                            .params("added_goods_img2_2", fjsp2_weibu_img)//附加商品2尾部
                                            .params("search_entry_img", ssjg_img)//搜索结果图
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(DnCzrwActivity.this);
                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
                                                    // 延时隐藏加载提示
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mStatusManager.cancel();
                                                        }
                                                    }, 1000);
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
                                                                Intent intent = new Intent(DnCzrwActivity.this, PaytaskUnfinishedActivity.class);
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
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    // 延时隐藏加载提示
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


        taobao = findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(DnCzrwActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");   //为Intent设置动作
                    Uri taobaoUri = Uri.parse("taobao://" + "taobao.com");
                    intent.setData(taobaoUri);   //为Intent设置数据
                    startActivity(intent);    //启动Intent
                }

            }
        });

        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                // 剪贴板为空时按空文本处理
                int count = clip == null ? 0 : clip.getItemCount();
                String paste = "";
                for (int i = 0; i < count; i++) {
                    CharSequence str = clip.getItemAt(i).coerceToText(DnCzrwActivity.this);
                    paste += str;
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
                                mStatusManager.showLoading(DnCzrwActivity.this);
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
                                    new BaseDialogFragment.Builder<>(DnCzrwActivity.this)
                                            .setContentView(R.layout.dialog_custom)     // 设置显示布局
                                            .setAnimStyle(R.style.ScaleAnimStyle)       // 设置弹窗动画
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
                                // 延时隐藏加载提示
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
                                // 延时隐藏加载提示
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

        ltjt = findViewById(R.id.ltjt);
        ltjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自定义一个对话框
                final CommonBottomDialog.Builder builder = new CommonBottomDialog.Builder(DnCzrwActivity.this);
                builder.setView(R.layout.photo_choose_dialog)
                        .showAnimation(R.style.dialog_scale_animstyle)
                        .showAnimationFromBottom()
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                //创建对话框
                final CommonBottomDialog dialog = builder.create();
                dialog.show();
                //设置对话框显示的内容
                dialog.setText(R.id.user_cancel, "取消");
                //设置点击事件
                dialog.setOnClickListener(R.id.user_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.image_depot, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//限制可以选择的图片
                        startActivityForResult(intent, RESULT_CODE_2);
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.photo_camre, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent1.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(BaseApplication.getContext(), tempFile));
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent1, CAMERA_REQUEST);
                        dialog.dismiss();
                    }
                });
            }
        });

        zfbjt = findViewById(R.id.zfbjt);
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(DnCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(DnCzrwActivity.this).load(data.get(0)).into(zfb_img);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DnCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String string, Call call, Response response) {
                                        LogUtil.e("上传成功" + string.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(string, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DnCzrwActivity.this)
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
                                        ToastUtils.show("支付宝付款截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(DnCzrwActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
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

    private boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("操作任务---" + response.toString());
                        Gson gson = new Gson();
                        final CzrwRes res = gson.fromJson(s, CzrwRes.class);
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            DnCzrwActivity.this.res = res;
                            rwbh.setText(res.getArr().getInfo().getOrder_sn());
                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                            cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                            js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                            ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                            listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, CzrwRes.ArrBean.InfoBean.TaskAppendBean rwitem) {
                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + rwitem.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + rwitem.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + rwitem.getNum() + "件");
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView fzfjspimg = holder.getView(R.id.fj_img);
                                    ImageLoader.with(DnCzrwActivity.this).load(rwitem.getImg()).into(fzfjspimg);
                                    TextView copygjc = holder.getView(R.id.copy_guanjianci);
                                    copygjc.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            ClipData clip = ClipData.newPlainText("Label", rwitem.getKeywords());
                                            clipboard.setPrimaryClip(clip);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });
                            rwlx.setText(res.getArr().getInfo().getTask_type_text());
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
                                    youhuiquan.setText("领取方式：复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元 " + res.getArr().getInfo().getCoupon_url());
                                    yhq_yz.setText("复制链接");
                                }
                            }
                            pxwz.setText(res.getArr().getInfo().getReceive_num());
                            szd.setText(res.getArr().getInfo().getShop_address());
                            jgqj.setText(res.getArr().getInfo().getShop_price_section());
                            ewxq.setText(res.getArr().getInfo().getRemark());
                            if (res.getArr().getInfo().getRemark_img().size() != 0) {

                                if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    ImageLoader.with(DnCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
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
                            String content2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String account = res.getArr().getInfo().getAccount();
                            int accountLength = account.length();
                            String sentence = content2.replace("#buyerid#", account);
                            SpannableStringBuilder ssb = new SpannableStringBuilder(sentence);
                            // 设置字体颜色
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + accountLength,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv2.setText(ssb);
                            tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                            tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());
                            if (res.getArr().getInfo().getTask_append().size() == 0) {
                                ll_fjsp1_toubu.setVisibility(View.INVISIBLE);
                                ll_fjsp1_weibu.setVisibility(View.INVISIBLE);
                                ll_fjsp2.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                ll_fjsp1_toubu.setVisibility(View.VISIBLE);
                                ll_fjsp1_weibu.setVisibility(View.VISIBLE);
                                ll_fjsp2.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                ll_fjsp1_toubu.setVisibility(View.VISIBLE);
                                ll_fjsp1_weibu.setVisibility(View.VISIBLE);
                                ll_fjsp2.setVisibility(View.VISIBLE);
                            }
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_RK:
                    String path13 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path13))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        rk_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(rk);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_RK:
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        rk_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(rk);
                                    }
                                }
                            });

                    break;
                case RESULT_CODE_MBSP:
                    String path14 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path14))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        mbsp_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(mbsp);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_MBSP:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        mbsp_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(mbsp);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_DDXQ:
                    String path15 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path15))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ddxq_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_DDXQ:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ddxq_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_WEIBU:
                    String path17 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path17))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        weibu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(weibu);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_WEIBU:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        weibu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_FJSP1_TOUBU:
                    String path18 = GetImagePathUtil. getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path18))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp1_toubu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_FJSP1_TOUBU:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp1_toubu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_FJSP2_TOUBU:
                    String path20 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path20))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp2_toubu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_FJSP2_TOUBU:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp2_toubu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_FJSP1_WEIBU:
                    String path24 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path24))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp1_weibu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_FJSP1_WEIBU:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp1_weibu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_FJSP2_WEIBU:
                    String path26 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path26))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp2_weibu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_FJSP2_WEIBU:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp2_weibu_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_SSJG:
                    String path30 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path30))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ssjg_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(ssjg);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_SSJG:
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ssjg_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(ssjg);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_FXSP1:
                    String path32 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path32))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fsxp1_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fxsp1);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_FXSP1:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fsxp1_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fxsp1);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_FXSP2:
                    String path34 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path34))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fsxp2_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fxsp2);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_FXSP2:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fsxp2_img = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(fxsp2);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_2:
                    String path43 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path43))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        chat_img_id = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(lt_img);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        chat_img_id = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(lt_img);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_3:
                    String path45 = GetImagePathUtil.getPath(DnCzrwActivity.this, data.getData());// 获取图片路径
                    // 上传图片
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())

                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(path45))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ali_img_id = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                    }
                                }
                            });
                    break;
                case CAMERA_REQUEST_ZFB:

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String string, Call call, Response response) {
                                    LogUtil.e("上传成功" + string.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(string, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ali_img_id = resimg.getImg_id();
                                        Glide.with(DnCzrwActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                    }
                                }
                            });
                    break;
            }
        }
    }
}
