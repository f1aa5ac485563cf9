/*
 * Shows one task order loaded from the server and collects the screenshots, pasted links and typed
 * answers the user must supply before submitting it. initView looks up every view and attaches its
 * click handlers. initData reads the id and status extras, posts to the info1 endpoint and, when
 * the reply passes its checks, stores the parsed CzrwRes in the res field; many handlers return
 * early while res is still null. Each image slot follows the same path: the picture is picked,
 * previewed, compressed with Luban and posted to Authority.IMG_URL, and the returned image id is
 * kept in a String field. The submit button later posts those ids together with the text fields to
 * ok_info1, choosing the parameter set from the order's remain_limit_type.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 执行任务
 *
 * Task-order detail screen: loads the order information from the server
 * and fills the views with its values.
 *
 * Collects up to twelve images. Each image slot has one ImageView, one String holding the server
 * image id, and two request codes. One code is for a gallery pick, read from the returned intent's
 * URI. The other is for a camera shot, read from tempFile. Every result is compressed with Luban
 * and posted to Authority.IMG_URL. On a SUCCESS state, the returned id is stored and the returned
 * URL is shown in the slot's view.
 */
public class Czrw1Activity extends CommonActivity {
    /**
     * Every value from 1 to 33 appears in exactly one constant in this block, and onActivityResult
     * picks a branch by matching requestCode against them. If two constants shared a value, the
     * result meant for one image slot would be uploaded and stored under the other slot.
     */
    private static final int CAMERA_REQUEST = 6;
    private static final int RESULT_CODE_2 = 8;
    private static final int RESULT_CODE_3 = 9;
    /**
     * Despite the RESULT_CODE prefix, these values are request codes, not result codes.
     * onActivityResult first requires resultCode to be RESULT_OK, then compares requestCode
     * against these constants, so RESULT_CODE_RK selects the gallery branch for the rk slot.
     */
    public static final int RESULT_CODE_RK = 1;
    public static final int RESULT_CODE_MBSP = 2;//模板商品
    public static final int RESULT_CODE_DDXQ = 3;//订单详情
    /**
     * Each image slot pairs a gallery code with a camera code one higher, as here with 16 and 17
     * for the weibu slot. The gallery branch reads its path from the result intent, while the
     * camera branch reads tempFile.
     */
    private static final int RESULT_CODE_WEIBU = 16;
    private static final int CAMERA_REQUEST_WEIBU = 17;
    /**
     * The four additional-product slots (product 1 or 2, toubu or weibu view) each get a gallery
     * and camera pair, numbered from 18 to 29. Their image ids are posted as the added_goods_img
     * parameters in the remain_limit_type "1" submission.
     */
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
    /**
     * These are the request-code pairs for the fxsp1 and fxsp2 slots, whose ids fsxp1_img and
     * fsxp2_img are posted as compare_img_1 and compare_img_2.
     */
    private static final int RESULT_CODE_FXSP1 = 30;
    private static final int CAMERA_REQUEST_FXSP1 = 31;
    private static final int RESULT_CODE_FXSP2 = 32;
    private static final int CAMERA_REQUEST_FXSP2 = 33;

    /**
     * Each remaining camera code lands in a branch of onActivityResult that compresses tempFile
     * and stores the upload id for the slot named by its suffix.
     */
    private static final int CAMERA_REQUEST_ZFB = 7;
    private static final int CAMERA_REQUEST_RK = 11;
    private static final int CAMERA_REQUEST_MBSP = 13;//模板掏宝商品
    private static final int CAMERA_REQUEST_DDXQ = 15;//订单详情
    /**
     * One loading indicator is shared by every request on this screen. Each request shows it in
     * onBefore and hides it in onAfter or onError; the submit and link-check requests delay the
     * hide by 1000 ms.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * startPhotoZoom and startPhotoZoomZfb pass IMAGE_CUT and IMAGE_CUT_ZFB as the request codes
     * when they launch the crop activity.
     */
    private static final int IMAGE_CUT = 4;
    private static final int IMAGE_CUT_ZFB = 5;
    private static final int IMAGE_CUT_RK = 10;
    private static final int IMAGE_CUT_MBSP = 12;
    private static final int IMAGE_CUT_DDXQ = 14;
    /**
     * Several of these TextViews hold user input rather than labels. The paste handlers fill
     * jdgjc, hbsp1, hbsp2, dpsp1, dpsp2 and hedui from the clipboard, and the submit button posts
     * their text.
     */
    private TextView rwbh, rwlx, sflt, yhje, yhq, szd, ydf, gmsl, wwm, ly, ly_tv, wtda, dpsp1, dpsp2, ww_yz, dpmc, gzcm, gzcm_tv, attention_goods, recommen, hbsp1, hbsp2, hb_zt, cjjg, jgqj, zsjg, dp_zt, lxdj, dp2_zt, hedui_zt, jdgjc, gjc_zt, check, sfmj, hedui, ask, bottomgzcm, pjyq, pjyq_tv, spmc;
    private WrapContentListView listView;
    /**
     * Each ImageView that is also an upload slot serves as both click target and preview. A click
     * opens the picker, and on failure the view is reset to the tjtp_error image.
     */
    private ImageView spimg, zfb_img, rk, mbsp, lt_img, yz_img, ddxq, check_img, ww_yz_img, attention_goods_iv, fxsp1, fxsp2, recommend_iv, wdj, attention_store_iv, fj_yz_img, fj2_yz_img;
    /**
     * id is the order id read from the intent in initData and sent with every request. The *_img
     * and *_id strings hold image ids returned by the upload endpoint; they stay null until that
     * slot has an upload whose state is "SUCCESS".
     */
    private String status, rk_img, mbsp_img, id, tasktype, ddxq_img, name, store_img, goods_img, ali_img_id, wdj_img, weibu_img, recommend_img, chat_img_id, fjsp1_toubu_img, fjsp1_weibu_img, fjsp2_toubu_img, fjsp2_weibu_img, fsxp1_img, fsxp2_img;
    /**
     * These EditTexts supply the typed answers sent on submit: daan as store_answer, zfje as
     * store_money, ddbh as store_sn, wwqc as chat_name, fj_daan and fj2_daan as added_goods_str1
     * and added_goods_str2, and electronic_documents as electronic_certificates.
     */
    private EditText et_qrgg, check_want_name, fj_daan, fj2_daan, daan, zfje, zfje1, electronic_documents, wwqc, ddbh, ddbh1;
    /**
     * The file name is fixed when the activity instance is built, using the current millisecond
     * count, so each instance gets a distinct name. Every camera branch in onActivityResult
     * compresses the file at this path.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(),
            "chat" + System.currentTimeMillis() + ".jpg");
    /**
     * tempFilezfb is built in the same way as tempFile but with a different prefix and its own
     * timestamp.
     */
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(),
            "alipay" + System.currentTimeMillis() + ".jpg");
    /**
     * PIC_PATH and PIC_PATH_ALI are path strings built from the same pattern as the two files
     * above. Because each field evaluates currentTimeMillis separately, a path string can differ
     * from the matching File's name by a few milliseconds.
     */
    private String PIC_PATH = Environment.getExternalStorageDirectory() + File.separator + "chat" + System.currentTimeMillis() + ".jpg";

    private String PIC_PATH_ALI = Environment.getExternalStorageDirectory() + File.separator + "alipay" + System.currentTimeMillis() + ".jpg";
    /**
     * These layouts are whole sections of the form. initData shows or hides them from the order's
     * flags, remain_limit_type and the size of Task_append.
     */
    private LinearLayout ll_img, ll_yz_dy, ll_jd_wenzi, ltjt, ll_qrgg, ll_recommend, ll_attention_goods, zfbjt, ll_daan, ll_wdj, ll_jd_img, ll_browse, ll_hedui, ll_youhuiquan, ll_compare,
            ll_fj_dy1, ll_fj_dy2, ll_er, ll_attention_store, ll_dy, ll_chat, ll_fjsp2, ll_hedui_ww, ll_fjsp1_weibu, ll_fjsp1_toubu, ll_ck_chat;
    private TextView pxwz, pxfs, js, fj_wtda, fj_yz, ask_copy, fj2_wtda, fj2_yz, ewxq, ssgjz, is_focus, hb2_zt, yz, tv1, tv2, tv3, tv4, copy, yhq_yz, tv_gg_copy, taobao, youhuiquan;
    private ImageView hedui_img, rw_img, rw_img1, weibu, rw_img2, rw_img3, rw_img4, yhq_yz_img, fjsp1_toubu, fjsp1_weibu, fjsp2_toubu, fjsp2_weibu, hb2_img, hb_img,
            gjc_img, dp_img, dp2_img;
    private Button tjrw;
    /**
     * mClipboard is fetched lazily by the first paste handler that runs and then reused by all six
     * of them.
     */
    private ClipboardManager mClipboard = null;
    /**
     * The goods-link check sets isCorrect to 1 when the server accepts the pasted link and to 0
     * when it rejects it.
     */
    private int isCorrect;
    /**
     * res stays null until initData receives a reply with is_login 0 and status 0. Click handlers
     * that read order data test it first and return early, so they do nothing before the order has
     * loaded.
     */
    private CzrwRes res;
    /**
     * resimg holds the most recent upload reply. Every upload callback overwrites it and then
     * reads it straight away to get the state, img_id and img_url.
     */
    private UploadRes resimg;
    /**
     * beforlong and bhlong record the wwqc text length before and after each edit, so the watcher
     * can tell when an edit has shortened the text.
     */
    private int beforlong, bhlong;

    private ImgTokenRes imgres;


    /**
     * 判断安卓版本
     *
     * @param context 上下文
     * @param file    文件
     * @return uri
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = Czrw1Activity.getUriForFile24(context, file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * 安卓高版本测试
     *
     * @param context 上下文
     * @param file    文件
     * @return 路径
     */
    public static Uri getUriForFile24(Context context, File file) {
        // The authority is the package name followed by ".fileprovider", for example
        // com.example.app.fileprovider. It must match a provider declared in the manifest whose
        // paths cover this file, otherwise FileProvider throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);

        return fileUri;
    }

    /**
     * @param imageFile 这个参数是图片文件，而不是Uri。
     *
     *                  返回的Uri格式一般是：content://media/external/images/media/26473
     *                  媒体库中没有该图片但文件存在时，会先插入媒体库；文件不存在时返回 null。
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // The query matches the DATA column, which stores absolute paths, so a row is found only
        // when its stored path is exactly this string. Only the _ID column is requested.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // The id is read before the cursor is closed. Once the cursor is closed, its data can
            // no longer be read.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The cursor is also closed when the query returned rows but moveToFirst found
            // nothing, so neither branch leaves it open.
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                // Only the DATA path is inserted. The resolver returns the URI of the new row,
                // which is the same kind of content URI the found branch builds.
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    @Override
    protected void initView() {
        // The three section layouts looked up first are shown or hidden by initData, based on the
        // collect_store, collect_goods and recommend flags.
        ll_attention_store = findViewById(R.id.ll_attention_store);
        ll_attention_goods = findViewById(R.id.ll_attention_goods);
        ll_recommend = findViewById(R.id.ll_recommend);
        ll_qrgg = findViewById(R.id.ll_qrgg);
        et_qrgg = findViewById(R.id.et_qrgg);
        attention_store_iv = findViewById(R.id.attention_store_iv);
        // A tap starts the shared upload path for the store-follow screenshot. The selected
        // picture is shown at once, before compression or upload. If either step fails, the
        // preview is replaced by the tjtp_error image, so the view does not keep showing a picture
        // that has no stored id.
        attention_store_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // Only the first selected path is used. Glide loads that local path, so
                        // the preview appears without waiting for the server.
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(attention_store_iv);
                        // Luban writes a compressed copy and passes it to onSuccess. If
                        // compression fails, onError shows a failure toast and the error image,
                        // and no request is sent.
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // The fields are the same for every upload on this screen:
                                        // facility, user_id from Authority.uid(), up_type 1,
                                        // source "task" and the compressed file. Adding a File
                                        // parameter makes OkGo send the request as multipart form
                                        // data.
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        // The loading indicator appears before the request
                                                        // leaves, and onAfter hides it once the request has
                                                        // finished.
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        // The reply is parsed into UploadRes. Only the exact
                                                        // string "SUCCESS" in state counts as success; any
                                                        // other state shows the server's msg, and the
                                                        // previously stored id is kept.
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // store_img is posted as collect_store_img in both
                                                            // submit branches. A later successful upload
                                                            // replaces it, and a failed one leaves it unchanged.
                                                            store_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        // onAfter runs after both success and failure, so
                                                        // the indicator is hidden whichever way the request
                                                        // ends.
                                                        mStatusManager.cancel();
                                                    }

                                                    @Override
                                                    public void onError(Call call, Response response, Exception e) {
                                                        super.onError(call, response, e);
                                                        ToastUtils.show("关注店铺图片上传失败!");
                                                        // On a network or server error, the preview is
                                                        // replaced with the error image, so the screen no
                                                        // longer shows a picture that was not stored.
                                                        // store_img keeps any earlier value.
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(attention_store_iv);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("关注店铺图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(attention_store_iv);
                                    }
                                }).launch();
                    }

                    @Override
                    public void onCancel() {
                        // If the picker is cancelled, only a toast is shown. The preview and the
                        // stored id stay as they were.
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
        attention_goods_iv = findViewById(R.id.attention_goods_iv);
        // The goods-follow slot uses the same pick, preview, compress and upload path. Its id goes
        // into goods_img, which both submit branches post as collect_goods_img.
        attention_goods_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // As in the store slot, the local file is shown before the upload and is
                        // replaced by the error image if compression or upload fails.
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(attention_goods_iv);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // goods_img changes only when the reply state is
                                                            // "SUCCESS"; a rejected upload shows the server
                                                            // message and keeps the previous id.
                                                            goods_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("关注商品图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(attention_goods_iv);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("关注商品图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(attention_goods_iv);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        recommend_iv = findViewById(R.id.recommend_iv);
        // The recommend slot follows the same path. Its id goes into recommend_img, which both
        // submit branches post under the parameter name recommend_img.
        recommend_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(recommend_iv);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // recommend_img is assigned only on a "SUCCESS"
                                                            // state, so the submit request carries the id of the
                                                            // last accepted upload for this slot.
                                                            recommend_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("推荐宝贝图片上传失败!");
                                                        mStatusManager.cancel();
                                                        // On a request error, the preview is reset to the
                                                        // error image and the loading indicator is hidden.
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(recommend_iv);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("推荐宝贝图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(recommend_iv);
                                    }
                                }).launch();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
        // initData shows electronic_documents only when electronic_certificates is 1. Its text is
        // posted as electronic_certificates by both submit branches, even while the field is
        // hidden.
        electronic_documents = findViewById(R.id.electronic_documents);
        is_focus = findViewById(R.id.is_focus);
        attention_goods = findViewById(R.id.attention_goods);
        recommen = findViewById(R.id.recommen);
        check_want_name = findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = findViewById(R.id.check_img);
        check = findViewById(R.id.check);
        // The check compares the typed name with getStore_ali_name using an exact, case-sensitive
        // equals, with no trimming. The wwm label shows getStore_ali_name2, which is a separate
        // value. A mismatch shows the cuo mark and a dialog; a match shows the gou mark.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // check_img is made visible before the icon is chosen, so after the first tap it
                // keeps showing the result of the latest check.
                check_img.setVisibility(View.VISIBLE);
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                } else {
                    check_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
        rwbh = findViewById(R.id.rwbh);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        // This copies size_remark, the same text shown in gzcm and bottomgzcm, as plain text with
        // the label "Label".
        tv_gg_copy.setOnClickListener(v -> {
            if (res == null) return;
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            cmb.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });
        copy = findViewById(R.id.copy);
        // This copies the order_sn value that initData also shows in rwbh.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        // These five views show the task's remark images. initData fills as many as the server
        // sent, from one to five, and hides the rest.
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        yhje = findViewById(R.id.yhje);
        ll_youhuiquan = findViewById(R.id.ll_youhuiquan);
        youhuiquan = findViewById(R.id.youhuiquan);
        yhq_yz = findViewById(R.id.yhq_yz);
        yhq_yz_img = findViewById(R.id.yhq_yz_img);
        // The button's behaviour depends on coupon_type. For type "3" it copies coupon_url and
        // hides the mark, matching the "copy link" label initData gives that type. Any other type
        // counts as a confirmation and shows the gou mark.
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url());
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.show("复制成功");
                } else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }

            }
        });
        wwm = findViewById(R.id.wwm);

        ll_hedui = findViewById(R.id.ll_hedui);
        // The data extra here is a fixed key, while ll_compare and ll_browse pass values taken
        // from the response. CkslActivity receives the key under the name "data".
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Czrw1Activity.this, CkslActivity.class);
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
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(Czrw1Activity.this, CkslActivity.class);
                // The compare value comes from Body_content, then Keywords, so this button needs
                // the loaded order and returns while res is null.
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_daan = findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Czrw1Activity.this, CkslActivity.class);
                // Like ll_hedui, this passes a fixed key and works before the order has loaded.
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });

        ll_browse = findViewById(R.id.ll_browse);
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(Czrw1Activity.this, CkslActivity.class);
                // The browse value comes from the same Keywords object as compare.
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        ll_ck_chat = findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Czrw1Activity.this, CkslActivity.class);
                // A fixed key is passed here, so this entry does not depend on res.
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });


        // This list shows one row per Task_append entry. initData attaches a CommonAdapter whose
        // rows show each entry's keywords, price, quantity and image, together with a copy button.
        listView = (WrapContentListView) findViewById(R.id.listView);

        ll_fj_dy1 = (LinearLayout) findViewById(R.id.ll_fj_dy1);
        ll_fj_dy2 = (LinearLayout) findViewById(R.id.ll_fj_dy2);

        ll_fjsp1_toubu = (LinearLayout) findViewById(R.id.ll_fjsp1_toubu);
        ll_fjsp1_weibu = (LinearLayout) findViewById(R.id.ll_fjsp1_weibu);
        ll_fjsp2 = (LinearLayout) findViewById(R.id.ll_fjsp2);
        ll_chat = (LinearLayout) findViewById(R.id.ll_chat);
        ll_er = (LinearLayout) findViewById(R.id.ll_er);
        lxdj = findViewById(R.id.lxdj);
        // This opens ChatActivity with user_id and merchant_id from the order, passed as the
        // user_id and to_id extras.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(Czrw1Activity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        wwqc = findViewById(R.id.wwqc);
        // The watcher records the length before each edit. afterTextChanged compares it with the
        // new length, so any edit that shortens the text hides the ww_yz_img mark. For example,
        // going from 6 characters to 5 hides the mark, while typing from 5 to 6 leaves it as it
        // was.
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
                // name mirrors the current wwqc text after every edit.
                name = s.toString();
                if (beforlong > bhlong) {
                    ww_yz_img.setVisibility(View.GONE);
                }
            }
        });

        ww_yz = findViewById(R.id.ww_yz);
        ww_yz_img = findViewById(R.id.ww_yz_img);
        // This check tests only that wwqc is not empty. It does not compare the text with any
        // server value, so any non-empty entry shows the gou mark.
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wwqc.getText().toString().isEmpty()){
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                    return;
                }
                ww_yz_img.setVisibility(View.VISIBLE);
                ww_yz_img.setImageResource(R.mipmap.gou);
            }
        });
        // The fxsp1 slot follows the shared upload path and logs the selected path first. Its id
        // is kept in fsxp1_img, which the remain_limit_type "1" branch posts as compare_img_1.
        fxsp1 = findViewById(R.id.fxsp1);
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        LogUtil.e("data-->"+data.get(0));
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(fxsp1);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // fsxp1_img is replaced only when the upload reply's
                                                            // state is "SUCCESS".
                                                            fsxp1_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("分享商品1图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fxsp1);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("分享商品1图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fxsp1);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
        // The fxsp2 slot uses the same path. Its id goes into fsxp2_img, posted as compare_img_2
        // by the remain_limit_type "1" branch.
        fxsp2 = findViewById(R.id.fxsp2);
        fxsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(fxsp2);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // fsxp2_img changes only on a "SUCCESS" reply; other
                                                            // states show the server message.
                                                            fsxp2_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("分享商品2图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fxsp2);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("分享商品2图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fxsp2);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
        ask = findViewById(R.id.ask);
        ask_copy = findViewById(R.id.ask_copy);
        // This copies the ask text, which initData also shows in the ask view when it is not
        // empty.
        ask_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getAsk());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        // initData shows ll_wdj only when the order's ask text is not empty.
        ll_wdj = findViewById(R.id.ll_wdj);
        wdj = findViewById(R.id.wdj);
        // The wdj slot's id goes into wdj_img, which both submit branches post as ask_img.
        wdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(wdj);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // wdj_img is set only when the upload state is
                                                            // "SUCCESS".
                                                            wdj_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("上传问大家截图图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(wdj);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("上传问大家截图图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(wdj);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });

        rk = findViewById(R.id.rk);
        // The rk slot's id goes into rk_img, which the remain_limit_type "1" branch posts as
        // store_goods_img1. Gallery and camera results for RESULT_CODE_RK and CAMERA_REQUEST_RK
        // write the same field.
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(rk);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // rk_img is assigned only on a "SUCCESS" reply, so a
                                                            // rejected upload keeps the earlier id.
                                                            rk_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("分享店内商品1图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(rk);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("分享店内商品1图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(rk);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        mbsp = findViewById(R.id.mbsp);
        // The mbsp slot's id goes into mbsp_img, posted as store_goods_img2 by the
        // remain_limit_type "1" branch.
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(mbsp);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // mbsp_img changes only on a "SUCCESS" reply.
                                                            mbsp_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("分享店内商品2图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(mbsp);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("分享店内商品2图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(mbsp);
                                    }
                                }).launch();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });

        ddxq = findViewById(R.id.ddxq);
        // The ddxq slot's id goes into ddxq_img, posted as shop_img_1 by the remain_limit_type "1"
        // branch.
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(ddxq);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // ddxq_img is assigned only when the reply state is
                                                            // "SUCCESS".
                                                            ddxq_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("分享目标商品头部图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(ddxq);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("分享目标商品头部图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(ddxq);
                                    }
                                }).launch();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });

        weibu = findViewById(R.id.weibu);
        // The weibu slot's id goes into weibu_img, posted as shop_img_2 by the remain_limit_type
        // "1" branch.
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(weibu);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // weibu_img is replaced only on a "SUCCESS" reply.
                                                            weibu_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("分享目标商品尾部图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(weibu);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("分享目标商品尾部图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(weibu);
                                    }
                                }).launch();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });

        fjsp1_toubu = findViewById(R.id.fjsp1_toubu);
        // The fjsp1_toubu slot's id goes into fjsp1_toubu_img, posted as added_goods_img1. For
        // remain_limit_type "1", initData shows this slot's row when Task_append has one or two
        // entries.
        fjsp1_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(fjsp1_toubu);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // fjsp1_toubu_img is set only on a "SUCCESS" reply.
                                                            fjsp1_toubu_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("附加商品1头部图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fjsp1_toubu);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("附加商品1头部图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fjsp1_toubu);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });

        fjsp1_weibu = findViewById(R.id.fjsp1_weibu);
        // The fjsp1_weibu slot's id goes into fjsp1_weibu_img, posted as added_goods_img1_2. Its
        // row has the same visibility rule as the fjsp1_toubu row.
        fjsp1_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(fjsp1_weibu);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // fjsp1_weibu_img changes only when the state is
                                                            // "SUCCESS".
                                                            fjsp1_weibu_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("附加商品1尾部图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fjsp1_weibu);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("附加商品1尾部图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fjsp1_weibu);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });

        fjsp2_toubu = findViewById(R.id.fjsp2_toubu);
        // The fjsp2_toubu slot's id goes into fjsp2_toubu_img, posted as added_goods_img2 by the
        // remain_limit_type "1" branch.
        fjsp2_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(fjsp2_toubu);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // fjsp2_toubu_img is set only on a "SUCCESS" reply.
                                                            fjsp2_toubu_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("附加商品2头部图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fjsp2_toubu);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("附加商品2头部图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fjsp2_toubu);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });

        fjsp2_weibu = findViewById(R.id.fjsp2_weibu);
        // The fjsp2_weibu slot's id goes into fjsp2_weibu_img, posted as added_goods_img2_2.
        fjsp2_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(fjsp2_weibu);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // fjsp2_weibu_img is replaced only when the state is
                                                            // "SUCCESS".
                                                            fjsp2_weibu_img = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("附加商品2尾部图片上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fjsp2_weibu);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("附加商品2尾部图片上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(fjsp2_weibu);
                                    }
                                }).launch();

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });

            }
        });

        ydf = findViewById(R.id.ydf);

        // Two pairs of sections swap with remain_limit_type. Type "1" shows ll_img and ll_jd_img
        // (the screenshot-based form), while type "2" shows ll_yz_dy and ll_jd_wenzi (the
        // text-answer form).
        ll_img = findViewById(R.id.ll_img);
        ll_dy = findViewById(R.id.ll_dy);
        ll_yz_dy = findViewById(R.id.ll_yz_dy);
        ll_jd_img = findViewById(R.id.ll_jd_img);
        ll_jd_wenzi = findViewById(R.id.ll_jd_wenzi);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        // These mark icons start with whatever visibility the layout gives them. Each paste or
        // check handler makes its icon visible before setting gou or cuo.
        gjc_img = findViewById(R.id.gjc_img);
        hb_img = findViewById(R.id.hb_img);
        hb2_img = findViewById(R.id.hb2_img);
        dp_img = findViewById(R.id.dp_img);
        dp2_img = findViewById(R.id.dp2_img);
        yz_img = findViewById(R.id.yz_img);
        fj_yz_img = findViewById(R.id.fj_yz_img);
        fj2_yz_img = findViewById(R.id.fj2_yz_img);
        yz = findViewById(R.id.yz);
        // This handler reads daan, which is assigned further down in initView. That works because
        // the handler only runs on a click, after initView has finished. An empty answer shows a
        // toast and returns before the mark changes.
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                yz_img.setVisibility(View.VISIBLE);
                // The answer must equal getRemain_limit_option2 exactly, while wtda shows
                // getRemain_limit_option, which is a separate value.
                if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                    yz_img.setImageResource(R.mipmap.gou);
                } else {

                    yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
        });
        fj_yz = findViewById(R.id.fj_yz);
        // The answer is compared with getShort_str of Task_append entry 0, while fj_wtda shows
        // getShort_str2. Reading entry 0 requires the list to have at least one entry.
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj_yz_img.setVisibility(View.VISIBLE);
                if (fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())) {
                    fj_yz_img.setImageResource(R.mipmap.gou);
                } else {
                    fj_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
        });
        fj2_yz = findViewById(R.id.fj2_yz);
        // This works like fj_yz but reads Task_append entry 1, so it requires at least two
        // entries.
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj2_yz_img.setVisibility(View.VISIBLE);
                if (fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())) {
                    fj2_yz_img.setImageResource(R.mipmap.gou);
                } else {
                    fj2_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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

        // These inputs are read only when the user submits. The remain_limit_type "2" branch posts
        // daan, fj_daan and fj2_daan, and both branches post zfje and ddbh.
        daan = findViewById(R.id.daan);
        fj_daan = findViewById(R.id.fj_daan);
        fj2_daan = findViewById(R.id.fj2_daan);
        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);

        rwlx = findViewById(R.id.rwlx);
        // initData fills pjyq and pjyq_tv, and makes them bold and gives them a second colour,
        // unless appraise_type equals the plain-task string.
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
        // gzcm and bottomgzcm both show size_remark. gzcm_tv and gzcm are highlighted when
        // size_remark is not empty.
        gzcm = findViewById(R.id.gzcm);
        bottomgzcm = findViewById(R.id.bottomgzcm);
        gzcm_tv = findViewById(R.id.gzcm_tv);
        ly = findViewById(R.id.ly);
        ly_tv = findViewById(R.id.ly_tv);
        ewxq = findViewById(R.id.ewxq);
        wtda = findViewById(R.id.wtda);
        fj_wtda = findViewById(R.id.fj_wtda);
        fj2_wtda = findViewById(R.id.fj2_wtda);
        // lt_img is set only from onActivityResult, by the CAMERA_REQUEST and RESULT_CODE_2
        // branches, which store chat_img_id. zfb_img is set both by the zfbjt picker and by the
        // CAMERA_REQUEST_ZFB and RESULT_CODE_3 branches.
        lt_img = findViewById(R.id.lt_img);
        zfb_img = findViewById(R.id.zfb_img);

        tjrw = (Button) findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If size_remark is not empty, et_qrgg must not be empty. Only emptiness is
                // tested, so any entry passes. When size_remark is empty, initData hides ll_qrgg
                // and the field is not checked.
                if (res == null) return;
                if (!res.getArr().getInfo().getSize_remark().isEmpty() && et_qrgg.getText().toString().equals("")) {
                    ToastUtils.show("规格输入错误！");
                    return;
                }
                // Before anything is posted, the dialog shows store_name2 and store_ali_name2 so
                // the user can check the store. Cancel does nothing, leaving the form as it is.
                new MessageDialog.Builder(Czrw1Activity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The parameter set depends on remain_limit_type. "2" posts the
                                // typed and pasted text answers, and "1" posts the slot image ids
                                // plus the hedui link. Any other value posts nothing after
                                // confirmation.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                    // Both branches post to ok_info1 with the constant openid 1
                                    // and openid_type "android", Authority.key() and the order id.
                                    // Image ids for slots that were never uploaded are still null
                                    // at this point.
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=ok_info1")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("electronic_certificates", electronic_documents.getText().toString())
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
                                            .params("ask_img", wdj_img)
                                            .params("added_goods_str1", fj_daan.getText().toString())
                                            .params("added_goods_str2", fj2_daan.getText().toString())
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img)
                                            .execute(new StringCallback() {

                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(Czrw1Activity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    // This local res is an RwtjRes that shadows the
                                                    // CzrwRes field, so the order data is not affected.
                                                    // Success here requires is_login 1 and status 1.
                                                    RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                        // On success, the jump to PaytaskUnfinishedActivity
                                                        // with tab 1 waits 1000 ms, so the toast below is
                                                        // visible first. finish() then removes this screen
                                                        // from the back stack.
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(Czrw1Activity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab", 1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }, 1000);
                                                        // The server's err text is shown for both outcomes,
                                                        // so on success it serves as the confirmation
                                                        // message.
                                                        ToastUtils.show(res.getErr());
                                                    } else {
                                                        ToastUtils.show(res.getErr());
                                                    }
                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
                                                    // The indicator is hidden 1000 ms after the request
                                                    // ends, which roughly lines up with the delayed jump
                                                    // in onSuccess.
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
                                                    // onError schedules its own delayed hide as well, so
                                                    // after a failure both this runnable and the one
                                                    // from onAfter call cancel.
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mStatusManager.cancel();
                                                        }
                                                    }, 1000);

                                                }
                                            });

                                } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    // The remain_limit_type "1" branch sends the image ids from
                                    // every slot and the hedui text as goods_sharing. It leaves
                                    // out daan, hbsp1, hbsp2, dpsp1, dpsp2 and the fj answers that
                                    // the type "2" branch sends.
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=ok_info1")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("electronic_certificates", electronic_documents.getText().toString())
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("store_key", jdgjc.getText().toString())
                                            .params("chat_name", wwqc.getText().toString())
                                            .params("store_money", zfje.getText().toString())
                                            .params("store_sn", ddbh.getText().toString())
                                            .params("pay_img", ali_img_id)
                                            .params("ask_img", wdj_img)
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
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img)
                                            .execute(new StringCallback() {

                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(Czrw1Activity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    // The reply handling is the same as in the type "2"
                                                    // branch: is_login 1 and status 1 trigger the
                                                    // delayed jump, and err is shown in every case.
                                                    RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(Czrw1Activity.this, PaytaskUnfinishedActivity.class);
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
                // The VIEW intent is sent only when the package named in the call is installed;
                // otherwise the tap does nothing. The intent carries a custom-scheme URI that the
                // installed app handles.
                boolean app = isAppInstalled(Czrw1Activity.this, "com.taobao.taobao");
                if (app) {
                    Intent intent=new Intent();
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
                // This paste handler fills jdgjc from the clipboard and then asks
                // OrderTasklistKeywords to verify it. A null primary clip ends the handler before
                // any field or icon changes.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                String mClipboardText = "";
                // All clip items are joined with no separator. Two items "abc" and "def" give
                // "abcdef", and each item is turned into text with coerceToText.
                for (int i = 0; i < count; i++) {
                    // 从数据集中获取（粘贴）一个 ClipData.Item，并将其转换为字符序列
                    CharSequence text = clipData.getItemAt(i).coerceToText(Czrw1Activity.this);
                    mClipboardText = mClipboardText + text;
                }
                jdgjc.setText(mClipboardText);
                // gjc_img is shown before the reply arrives, so until the reply comes back it
                // shows the previous icon or the layout default.
                gjc_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", mClipboardText)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // The server decides: is_login 1 and status 1 show gou, and any
                                // other combination shows cuo and a dialog. There is no onError
                                // override, so a failed request leaves the icon unchanged.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    gjc_img.setImageResource(R.mipmap.gou);
                                } else {
                                    gjc_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
        hb_zt = findViewById(R.id.hb_zt);
        hb_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // hbsp1 is filled from the clipboard the same way, but it is checked only on the
                // device, with no request.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                String mClipboardText = "";
                for (int i = 0; i < count; i++) {
                    // 从数据集中获取（粘贴）一个 ClipData.Item，并将其转换为字符序列
                    CharSequence text = clipData.getItemAt(i).coerceToText(Czrw1Activity.this);
                    mClipboardText = mClipboardText + text;
                }
                hbsp1.setText(mClipboardText);
                hb_img.setVisibility(View.VISIBLE);

                // The pasted text must differ from each of the other four link fields. A paste
                // equal to any of them, including an empty paste matching a field that is still
                // empty, is marked cuo. For example, pasting the same link already in dpsp1 fails.
                if (hbsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    // Unlike the other error dialogs, this one sets no text on R.id.tv, so it
                    // shows whatever text dialog_custom's layout defines.
                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
        hb2_zt = findViewById(R.id.hb2_zt);
        hb2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hbsp2 follows the same paste-and-compare rule as hbsp1, against jdgjc, hbsp1,
                // dpsp1 and dpsp2.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                String mClipboardText = "";
                for (int i = 0; i < count; i++) {
                    // 从数据集中获取（粘贴）一个 ClipData.Item，并将其转换为字符序列
                    CharSequence text = clipData.getItemAt(i).coerceToText(Czrw1Activity.this);
                    mClipboardText = mClipboardText + text;
                }
                hbsp2.setText(mClipboardText);
                hb2_img.setVisibility(View.VISIBLE);
                // Any match among the four other fields marks cuo, and the error dialog again has
                // no text set.
                if (hbsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp2.getText().toString())) {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pasted goods link goes into hedui and is checked by TaobaoUrlGoodsIdUrl. The
                // type "1" submit sends hedui's text as goods_sharing whatever the result of this
                // check.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                String mClipboardText = "";
                for (int i = 0; i < count; i++) {
                    // 从数据集中获取（粘贴）一个 ClipData.Item，并将其转换为字符序列
                    CharSequence text = clipData.getItemAt(i).coerceToText(Czrw1Activity.this);
                    mClipboardText = mClipboardText + text;
                }
                hedui.setText(mClipboardText);
                hedui_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", mClipboardText)
                        .execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(Czrw1Activity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // is_login 1 and status 1 set isCorrect to 1 and show gou; any
                                // other reply sets it to 0 and shows the dialog.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    hedui_img.setImageResource(R.mipmap.gou);
                                    isCorrect = 1;
                                } else {
                                    isCorrect = 0;
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
                                // The indicator is hidden 1000 ms after the check finishes, as in
                                // the submit requests.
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
                // dpsp1 is filled from the clipboard and compared on the device, like hbsp1.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                String mClipboardText = "";
                for (int i = 0; i < count; i++) {
                    // 从数据集中获取（粘贴）一个 ClipData.Item，并将其转换为字符序列
                    CharSequence text = clipData.getItemAt(i).coerceToText(Czrw1Activity.this);
                    mClipboardText = mClipboardText + text;
                }
                dpsp1.setText(mClipboardText);
                dp_img.setVisibility(View.VISIBLE);

                // A match with jdgjc, hbsp1, hbsp2 or dpsp2 marks cuo and opens the dialog;
                // otherwise gou is shown.
                if (dpsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    dp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
        dp2_zt = findViewById(R.id.dp2_zt);
        dp2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dpsp2 follows the same rule, compared against jdgjc, hbsp1, hbsp2 and dpsp1.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                String mClipboardText = "";
                for (int i = 0; i < count; i++) {
                    // 从数据集中获取（粘贴）一个 ClipData.Item，并将其转换为字符序列
                    CharSequence text = clipData.getItemAt(i).coerceToText(Czrw1Activity.this);
                    mClipboardText = mClipboardText + text;
                }
                dpsp2.setText(mClipboardText);
                dp2_img.setVisibility(View.VISIBLE);

                // Any equal field marks cuo, so all five link fields must hold different text for
                // each of them to show gou.
                if (dpsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp2.getText().toString().equals(dpsp1.getText().toString())) {
                    dp2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(Czrw1Activity.this)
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
        ltjt = findViewById(R.id.ltjt);
        ltjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        zfbjt = findViewById(R.id.zfbjt);
        // The zfbjt slot uploads the payment screenshot and previews it in zfb_img rather than in
        // the clicked layout. initData shows zfbjt only when is_payment_pic is 1.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(Czrw1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(Czrw1Activity.this).load(data.get(0)).into(zfb_img);
                        Luban.with(Czrw1Activity.this)
                                .load(data.get(0))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        OkGo.<String>post(Authority.IMG_URL)
                                                .params("facility", "android")
                                                .params("user_id", Authority.uid())
                                                .params("up_type", 1)
                                                .params("source", "task")
                                                .params("file", file)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(Czrw1Activity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("上传成功" + s.toString());

                                                        Gson gson = new Gson();
                                                        resimg = gson.fromJson(s, UploadRes.class);
                                                        String state = resimg.getState();
                                                        if (state.equals("SUCCESS")) {
                                                            // ali_img_id is posted as pay_img by both submit
                                                            // branches. The CAMERA_REQUEST_ZFB and RESULT_CODE_3
                                                            // branches in onActivityResult also write it.
                                                            ali_img_id = resimg.getImg_id();
                                                            new ToastDialog.Builder(Czrw1Activity.this)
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
                                                        ToastUtils.show("支付截图上传失败!");
                                                        mStatusManager.cancel();
                                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(zfb_img);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("支付截图上传失败!");
                                        Glide.with(Czrw1Activity.this).load(R.mipmap.tjtp_error).into(zfb_img);
                                    }
                                }).launch();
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
        // The result depends only on whether getPackageInfo throws NameNotFoundException.
        // GET_ACTIVITIES only asks for the activity list in the returned info. From API 30 on, the
        // lookup also throws for packages this app has not declared it can see.
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;

    }

    @Override
    protected void initData() {

        // The id extra is sent with every request on this screen. If the intent has no id,
        // getStringExtra returns null and the requests carry that null.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");

        // The order is loaded from info1 with the same fixed openid fields and key as the other
        // requests.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("操作任务---" + s);
                Gson gson = new Gson();
                // The reply is parsed into a final local variable so the adapter and callbacks
                // below can capture it.
                final CzrwRes res = gson.fromJson(s, CzrwRes.class);
                // The views are filled only when is_login and status are both 0. Any other reply
                // leaves the res field null, so the guarded click handlers keep returning early.
                if (res.getIs_login() == 0) {
                    if (res.getStatus() == 0) {
                        // The field is set before any view is filled, so handlers tapped while the
                        // views are being filled already see the loaded order.
                        Czrw1Activity.this.res = res;

                        // These flags are compared with the int 1. Any other value, including 0,
                        // hides the section.
                        if (res.getArr().getInfo().getIs_payment_pic() == 1) {
                            zfbjt.setVisibility(View.VISIBLE);
                        } else {
                            zfbjt.setVisibility(View.GONE);
                        }
                        if (res.getArr().getInfo().getElectronic_certificates() == 1) {
                            electronic_documents.setVisibility(View.VISIBLE);
                        } else {
                            electronic_documents.setVisibility(View.GONE);
                        }
                        // Each collect or recommend flag sets a yes or no label and toggles the
                        // matching upload section. When a section is hidden, its image id stays
                        // null and is posted as null.
                        if (res.getArr().getInfo().getCollect_store() == 1) {
                            is_focus.setText("是");
                            ll_attention_store.setVisibility(View.VISIBLE);

                        } else {
                            is_focus.setText("否");
                            ll_attention_store.setVisibility(View.GONE);
                        }

                        if (res.getArr().getInfo().getCollect_goods() == 1) {
                            attention_goods.setText("是");
                            ll_attention_goods.setVisibility(View.VISIBLE);

                        } else {
                            attention_goods.setText("否");
                            ll_attention_goods.setVisibility(View.GONE);
                        }

                        if (res.getArr().getInfo().getRecommend() == 1) {
                            recommen.setText("是");
                            ll_recommend.setVisibility(View.VISIBLE);

                        } else {
                            recommen.setText("否");
                            ll_recommend.setVisibility(View.GONE);
                        }
                        rwbh.setText(res.getArr().getInfo().getOrder_sn());

                        // TextUtils.isEmpty treats both null and "" as empty. In that case the wdj
                        // section is hidden and ask is left unfilled.
                        if (TextUtils.isEmpty(res.getArr().getInfo().getAsk())) {
                            ll_wdj.setVisibility(View.GONE);
                        } else {
                            ll_wdj.setVisibility(View.VISIBLE);
                            ask.setText(res.getArr().getInfo().getAsk());
                        }
                        dpmc.setText(res.getArr().getInfo().getStore_name2());
                        spmc.setText(res.getArr().getInfo().getShop_title2());
                        // The prices are inserted as text. For example, a shop_price of "39.9"
                        // produces the label text followed by "39.9元".
                        zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                        cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                        js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                        ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                        // The answer labels depend on the size of Task_append. Size 1 fills only
                        // fj_wtda, and sizes 2 to 5 fill both fj_wtda and fj2_wtda from entries 0
                        // and 1. Size 0, or more than 5, fills neither, so for example 6 entries
                        // leave both labels as the layout set them.
                        if (res.getArr().getInfo().getTask_append().size() != 0) {
                            if (res.getArr().getInfo().getTask_append().size() == 1) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                            } else if (res.getArr().getInfo().getTask_append().size() == 2 ||
                                    res.getArr().getInfo().getTask_append().size() == 3 ||
                                    res.getArr().getInfo().getTask_append().size() == 4 ||
                                    res.getArr().getInfo().getTask_append().size() == 5) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                            }
                        }

                        //附加商品

                        listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                            @Override
                            public void convert(ViewHolder holder, final CzrwRes.ArrBean.InfoBean.TaskAppendBean item) {
                                holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                // getPosition is zero-based, so the first row is labelled product
                                // 1 and the third row product 3.
                                holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                ImageView view = holder.getView(R.id.fj_img);
                                ImageLoader.with(Czrw1Activity.this).load(item.getImg()).into(view);

                                TextView copy_guanjianci = holder.getView(R.id.copy_guanjianci);
                                copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Each row's copy button captures its own item, so it
                                        // copies that row's keywords and not those of the last row
                                        // bound.
                                        cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getKeywords()));
                                        ToastUtils.show("复制成功");
                                    }
                                });

                            }
                        });
                        //任务类型
                        rwlx.setText(res.getArr().getInfo().getTask_type_text());
                        //设置好评要求是否需要变黑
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

                        // An empty size_remark hides ll_qrgg. That is the same condition under
                        // which the submit button skips the et_qrgg check.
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
                        //是否需要下单留言
                        if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                            ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                            ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                        } else {

                            ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                            ly.setTextColor(Color.parseColor("#ffe51c23"));
                            ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        // Both spec views get the same text. Only gzcm and gzcm_tv, not
                        // bottomgzcm, have their colour changed above.
                        gzcm.setText(res.getArr().getInfo().getSize_remark());
                        bottomgzcm.setText(res.getArr().getInfo().getSize_remark());
                        ly.setText(res.getArr().getInfo().getOrder_remark());
                        ssgjz.setText(res.getArr().getInfo().getKeywords());
                        gmsl.setText(res.getArr().getInfo().getBuy_num());
                        pxfs.setText(res.getArr().getInfo().getShop_sort_type());


                        // yhje is set here and then shown or hidden by the is_coupon branch below.
                        yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                        ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元" + "(请按实际垫付金额填写)");
                        // Only the string "0" gives "否"; any other value, including an empty
                        // string, gives "是". Further down, ll_chat is toggled only for "0" and
                        // "1".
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
                        // When is_coupon is "0", the coupon row and the amount text are hidden, so
                        // yhq_yz cannot be tapped.
                        if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                            yhq.setText("否");
                            ll_youhuiquan.setVisibility(View.GONE);
                            yhje.setVisibility(View.GONE);
                        } else {
                            yhq.setText("是");
                            ll_youhuiquan.setVisibility(View.VISIBLE);
                            yhje.setVisibility(View.VISIBLE);
                            // coupon_type sets both the method text and the yhq_yz label, and the
                            // click handler checks for "3" in the same way. A type other than "1",
                            // "2" or "3" leaves both views with their layout text.
                            if (res.getArr().getInfo().getCoupon_type().equals("1")) {
                                youhuiquan.setText("领取方式：" + "店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                yhq_yz.setText("我下单前已领取");
                            } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {
                                youhuiquan.setText("领取方式：" + "咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                yhq_yz.setText("我下单前已领取");
                            } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                                youhuiquan.setText("领取方式：" + "复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                                yhq_yz.setText("复制链接");
                            }
                        }
                        pxwz.setText(res.getArr().getInfo().getReceive_num());
                        szd.setText(res.getArr().getInfo().getShop_address());
                        jgqj.setText(res.getArr().getInfo().getShop_price_section());
                        ewxq.setText(res.getArr().getInfo().getRemark());

                        // The number of remark images sets how many of the five views are filled.
                        // Three images fill rw_img, rw_img1 and rw_img2 and hide rw_img3 and
                        // rw_img4. With more than five, no branch matches and all five views keep
                        // their layout state.
                        if (res.getArr().getInfo().getRemark_img().size() != 0) {
                            if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                            }
                        } else {
                            // With no images, all five views are hidden, including rw_img, which
                            // the other branches leave visible.
                            rw_img.setVisibility(View.GONE);
                            rw_img1.setVisibility(View.GONE);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        }
                        wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                        // wwm shows store_ali_name2, while the check button compares against
                        // store_ali_name.
                        wwm.setText(res.getArr().getInfo().getStore_ali_name2());

                        tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                        String content2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                        String buyerid = res.getArr().getInfo().getAccount();
                        // Every "#buyerid#" in content_2 is replaced with the account, and then
                        // the range from 6 to 6 plus the account length is coloured. For an
                        // 8-character account, characters 6 to 13 are coloured. If the text is
                        // shorter than 6 plus that length, setSpan throws
                        // IndexOutOfBoundsException.
                        int length = buyerid.length();
                        String content = content2.replace("#buyerid#", buyerid);
                        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                        ssb.setSpan(new ForegroundColorSpan(Color.RED), 6, length + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv2.setText(ssb);
                        tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                        tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());

                        //判断截图
                        if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                            ll_img.setVisibility(View.VISIBLE);
                            ll_yz_dy.setVisibility(View.GONE);
                            ll_fj_dy1.setVisibility(View.GONE);
                            ll_jd_img.setVisibility(View.VISIBLE);
                            ll_jd_wenzi.setVisibility(View.GONE);
                            ll_er.setVisibility(View.GONE);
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
                        } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                            // The type "2" form shows ll_er and the text-answer sections and hides
                            // ll_img and ll_jd_img. ll_fj_dy1 and ll_fj_dy2 follow the number of
                            // additional products.
                            ll_img.setVisibility(View.GONE);
                            ll_yz_dy.setVisibility(View.VISIBLE);
                            ll_jd_img.setVisibility(View.GONE);
                            ll_jd_wenzi.setVisibility(View.VISIBLE);
                            ll_er.setVisibility(View.VISIBLE);
                            if (res.getArr().getInfo().getTask_append().size() == 0) {
                                ll_fj_dy1.setVisibility(View.GONE);
                                ll_fj_dy2.setVisibility(View.GONE);

                            } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                ll_fj_dy1.setVisibility(View.VISIBLE);
                                ll_fj_dy2.setVisibility(View.GONE);

                            } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                ll_fj_dy1.setVisibility(View.VISIBLE);
                                ll_fj_dy2.setVisibility(View.VISIBLE);
                            }
                        }

                        //是否需要聊天记录

                        if (res.getArr().getInfo().getIs_chat().equals("0")) {
                            ll_chat.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                            ll_chat.setVisibility(View.VISIBLE);
                        }


                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // If the order request fails, the screen closes, because none of the form can be
                // filled without the order.
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled picker or camera falls to default and
        // changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    //相册获取
                    case RESULT_CODE_RK:
                        // Gallery branches turn the returned URI into a file path with
                        // GetImagePathUtil before compressing it. Unlike the picker handlers, they
                        // show the server's img_url only after a "SUCCESS" state, and they do not
                        // show the loading indicator. A compression or upload failure leaves the
                        // slot unchanged.
                        final String image = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            // The gallery result for RESULT_CODE_RK writes rk_img,
                                            // the same field the rk picker and the
                                            // CAMERA_REQUEST_RK branch write.
                                            rk_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(rk);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_WEIBU:
                        // Camera branches compress tempFile, a single file shared by every slot,
                        // so the file at that path is what gets uploaded, whichever slot made the
                        // request.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            // CAMERA_REQUEST_WEIBU stores its id in weibu_img and
                                            // previews the server URL in weibu.
                                            weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    //相册获取
                    case RESULT_CODE_MBSP:
                        // RESULT_CODE_MBSP resolves the gallery URI and stores its id in mbsp_img.
                        final String image2 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image2).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            mbsp_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(mbsp);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    case RESULT_CODE_DDXQ:
                        // RESULT_CODE_DDXQ stores its id in ddxq_img and shows the uploaded image
                        // in ddxq.
                        final String image3 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image3).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ddxq_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(ddxq);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    case RESULT_CODE_FXSP1:
                        // RESULT_CODE_FXSP1 stores its id in fsxp1_img, the same field the fxsp1
                        // picker writes.
                        final String image8 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image8).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fsxp1_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fxsp1);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;

                    case CAMERA_REQUEST:
                        // CAMERA_REQUEST stores its id in chat_img_id and shows the result in
                        // lt_img, the same targets as RESULT_CODE_2.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android")
                                        .params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            chat_img_id = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(lt_img);
                                        }

                                    }
                                });
                            }
                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_ZFB:
                        // CAMERA_REQUEST_ZFB also reads tempFile, not tempFilezfb, and stores its
                        // id in ali_img_id for pay_img.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ali_img_id = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(zfb_img);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    //相册获取
                    case RESULT_CODE_2:
                        // RESULT_CODE_2 is the gallery counterpart of CAMERA_REQUEST; both write
                        // chat_img_id and lt_img.
                        final String image4 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image4).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            chat_img_id = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(lt_img);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    case RESULT_CODE_3:
                        // RESULT_CODE_3 is a gallery route into ali_img_id and zfb_img, alongside
                        // the zfbjt picker and CAMERA_REQUEST_ZFB.
                        final String image5 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image5).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ali_img_id = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(zfb_img);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    case RESULT_CODE_FJSP1_TOUBU:
                        // RESULT_CODE_FJSP1_TOUBU and the camera branch after it both write
                        // fjsp1_toubu_img, so whichever upload finishes last decides the submitted
                        // id.
                        final String image6 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image6).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp1_toubu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_FJSP1_TOUBU:
                        // The camera result for the fjsp1_toubu slot compresses tempFile and
                        // writes the same field as its gallery branch.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp1_toubu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case RESULT_CODE_FJSP2_TOUBU:
                        // RESULT_CODE_FJSP2_TOUBU writes fjsp2_toubu_img, posted as
                        // added_goods_img2.
                        final String image10 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image10).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp2_toubu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_FJSP2_TOUBU:
                        // CAMERA_REQUEST_FJSP2_TOUBU uploads tempFile into the same field as its
                        // gallery pair.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp2_toubu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case RESULT_CODE_FJSP1_WEIBU:
                        // RESULT_CODE_FJSP1_WEIBU writes fjsp1_weibu_img, posted as
                        // added_goods_img1_2.
                        final String image12 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image12).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp1_weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;

                    case RESULT_CODE_FJSP2_WEIBU:
                        // RESULT_CODE_FJSP2_WEIBU writes fjsp2_weibu_img, posted as
                        // added_goods_img2_2.
                        final String image14 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image14).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp2_weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;

                    case CAMERA_REQUEST_FJSP2_WEIBU:
                        // CAMERA_REQUEST_FJSP2_WEIBU uploads tempFile into fjsp2_weibu_img.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp2_weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_FXSP1:
                        // CAMERA_REQUEST_FXSP1 writes fsxp1_img and previews the upload in fxsp1.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fsxp1_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fxsp1);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case RESULT_CODE_FXSP2:
                        // RESULT_CODE_FXSP2 writes fsxp2_img, posted as compare_img_2.
                        final String image16 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image16).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fsxp2_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fxsp2);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;

                    case CAMERA_REQUEST_FXSP2:
                        // CAMERA_REQUEST_FXSP2 writes the same field from tempFile.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fsxp2_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fxsp2);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_RK:
                        // CAMERA_REQUEST_RK writes rk_img, shared with RESULT_CODE_RK and the rk
                        // picker.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            rk_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(rk);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_MBSP:
                        // CAMERA_REQUEST_MBSP writes mbsp_img from tempFile.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            mbsp_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(mbsp);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_FJSP1_WEIBU:
                        // CAMERA_REQUEST_FJSP1_WEIBU writes fjsp1_weibu_img from tempFile.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp1_weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case CAMERA_REQUEST_DDXQ:
                        // CAMERA_REQUEST_DDXQ writes ddxq_img and previews the upload in ddxq.
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", Authority.uid()).params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ddxq_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(ddxq);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    case RESULT_CODE_WEIBU:
                        // RESULT_CODE_WEIBU is the gallery pair of CAMERA_REQUEST_WEIBU; both
                        // write weibu_img.
                        final String image2q = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image2q).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", Authority.uid())
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();

                        break;
                }
                // This break ends the RESULT_OK case, so the default branch is not reached after a
                // handled result.
                break;

            default:
                break;
        }
    }


    private void saveBitmapToFile(Bitmap bitmap, File _file) {
        // The bitmap is written as JPEG at quality 100, the highest setting. If the file cannot be
        // opened, the stack trace is printed and nothing is written.
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(_file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 调用系统裁剪图片
     */
    private void startPhotoZoom(File file) {
        // This builds a crop request for the given file. From API 24 on, it uses a MediaStore
        // content URI from getImageContentUri together with a read grant, so the cropping app can
        // open it. getImageContentUri returns null when the file does not exist.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = getImageContentUri(this, file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        intent.setDataAndType(contentUri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // The extras ask for a square crop: aspect ratio 1 to 1, output 200 by 200 pixels, the
        // cropped data returned in the result, and no face detection. The result comes back under
        // request code IMAGE_CUT.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); //face detection
        startActivityForResult(intent, IMAGE_CUT);

    }

    private void startPhotoZoomZfb(File file) {
        // This works like startPhotoZoom but resolves the URI with the application context and
        // returns under IMAGE_CUT_ZFB.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = getImageContentUri(BaseApplication.getContext(), file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        intent.setDataAndType(contentUri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // The crop settings are the same as in startPhotoZoom: a 1 to 1 aspect ratio and a 200 by
        // 200 output.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); //face detection
        startActivityForResult(intent, IMAGE_CUT_ZFB);

    }

    @Override
    protected int getLayoutId() {
        // CommonActivity uses this layout id, activity_czrw, for the screen; it is a different
        // name from this class.
        return R.layout.activity_czrw;
    }

    @Override
    protected int getTitleBarId() {
        // benjin_title is the id of the title bar view inside activity_czrw.
        return R.id.benjin_title;
    }
}
