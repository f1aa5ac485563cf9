/*
 * Shows one task order loaded from the server, and lets the user upload a payment screenshot and
 * then submit the paid amount, order number and proof. initData reads id, status and tasktype from
 * the launching Intent, asks for an image token, then loads the task detail and fills the views.
 * The parsed detail is kept in the res field. Each click handler set up in initView returns early
 * while res is null, so those buttons do nothing until a detail load succeeds. A successful
 * screenshot upload stores its image id in ali_img_id, which the submit request sends as pay_img,
 * so the upload has to finish before submitting for the proof to be attached. tasktype is spliced
 * into both task URLs and chooses the server controller, and static and private helpers build file
 * or media-store URIs, open an external app or its store page, and save downloaded bitmaps to the
 * gallery.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.lzy.okgo.request.PostRequest;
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
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen state is shared between the two network flows: the detail load writes res, the upload
 * writes resimg and ali_img_id, and the submit handler reads id, tasktype, ali_img_id and the
 * three input fields.
 */
public class DySearchCzrwActivity extends CommonActivity {
    private String id;
    private TextView lxdj;
    private TextView ydf;
    private TextView dpmc;
    private TextView spmc;
    private TextView zsjg;
    private TextView cjjg;
    private TextView js;
    private ImageView spimg;
    private TextView rwlx;
    private TextView pjyq;
    private TextView pjyq_tv;
    private TextView ssgjz;
    private TextView dykl;
    private TextView gmsl;
    private TextView pxfs;
    private TextView sflt;
    private TextView sfmj;
    private TextView yhq;
    private TextView pxwz;
    private TextView szd;
    private TextView jgqj;
    private TextView gzcm;
    private TextView bottomgzcm;
    private TextView gzcm_tv;
    private TextView ly;
    private TextView ewxq;
    private TextView tv1;
    private TextView tv3;
    private Button tjrw;
    private TextView taobao;
    private LinearLayout zfbjt;
    private ImageView zfb_img;
    /**
     * One loading overlay is shared by the submit request and the screenshot upload; each request
     * shows it in onBefore and cancels it when it ends.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private String status;
    private String tasktype;
    /**
     * Set only when the detail response reports is_login 0 and status 0; until then every button
     * guarded on it ignores taps.
     */
    private CzrwRes res;
    private TextView copy;
    private ImageView rw_img;
    private ImageView rw_img1;
    private ImageView rw_img2;
    private ImageView rw_img3;
    private ImageView rw_img4;
    private TextView rwbh;
    private TextView ly_tv;
    private LinearLayout ll_qrgg;
    private TextView tv_gg_copy;
    private EditText et_qrgg;
    private EditText zfje;
    private EditText ddbh;
    /**
     * Image id from the last upload whose state was SUCCESS; it stays null if no upload has
     * succeeded, and a later failed upload leaves the earlier id in place.
     */
    private String ali_img_id;
    /**
     * Last parsed upload response, replaced on every successful HTTP reply from the image
     * endpoint.
     */
    private UploadRes resimg;
    /**
     * Filled asynchronously by the token request started at the top of initData.
     */
    private ImgTokenRes imgres;

    private int bhlong;
    private WrapContentListView listView;
    /**
     * Package checked by launchapp and put into the store link when that app is not installed.
     */
    public static final String APP_PACKAGE_NAME = "com.ss.android.ugc.aweme";
    private ClipboardManager mClipboard = null;
    private int beforlong;
    private String name;
    private EditText electronic_documents;

    /**
     * 设置兼容于不同版本的uri获取
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUriForFile24(Context context, File file) {
        // The authority is the app package plus ".fileprovider"; FileProvider throws
        // IllegalArgumentException unless a provider with that authority, with a path covering the
        // file, is declared in the manifest.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Turns an image file into a MediaStore content URI by looking up its absolute path in the
     * DATA column; if no row matches but the file exists, a new row is inserted and its URI
     * returned, and if the file is missing the result is null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        // moveToFirst is false on an empty result, so a path with no media row falls through to
        // the insert branch.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The cursor is closed on both branches before returning, including when the query
            // found no rows.
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }

    }

    @Override
    protected void initView() {
        electronic_documents = findViewById(R.id.electronic_documents);
        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);
        tv1 = findViewById(R.id.tv1);
        tv3 = findViewById(R.id.tv3);
        rwbh = findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);//复制
        //复制任务编号到粘贴板
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps that arrive before the detail load has succeeded.
                if (res == null) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order serial number of the loaded task to the system clipboard.
                ClipData data = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                clipboard.setPrimaryClip(data);
                ToastUtils.show("复制成功");
            }
        });
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        listView = findViewById(R.id.listView);
        lxdj = findViewById(R.id.lxdj);//联系店家
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat screen between the task's user_id and the merchant id from the
                // loaded detail; the tap is ignored before the load.
                if (res == null) {
                    return;
                }
                Intent intent = new Intent(DySearchCzrwActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });

        ydf = findViewById(R.id.ydf);
        dpmc = findViewById(R.id.dpmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);
        rwlx = findViewById(R.id.rwlx);
        pjyq = findViewById(R.id.pjyq);
        pjyq_tv = findViewById(R.id.pjyq_tv);
        ssgjz = findViewById(R.id.ssgjz);
        dykl = findViewById(R.id.dykl);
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
        zfb_img = findViewById(R.id.zfb_img);//添加的截图
        ll_qrgg = findViewById(R.id.ll_qrgg);
        et_qrgg = findViewById(R.id.et_qrgg);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        tv_gg_copy.setOnClickListener(view -> {
            if (res == null) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the size remark from the loaded detail, the same text shown in gzcm and
            // bottomgzcm.
            ClipData data = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            clipboard.setPrimaryClip(data);
            ToastUtils.show("复制成功");
        });
        tjrw = findViewById(R.id.tjrw);//提交任务
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                // When the task carries a size remark, the confirmation field must not be empty;
                // its text is only checked for emptiness and is never compared with the remark or
                // sent with the request.
                if (!res.getArr().getInfo().getSize_remark().isEmpty()) {
                    if (et_qrgg.getText().toString().equals("")) {
                        ToastUtils.show("规格输入错误！");
                        return;
                    }
                }
                // The submit request is sent only after the user confirms a dialog that shows the
                // store name and the store owner name, so they can check they ordered from the
                // right shop.
                new MessageDialog.Builder(DySearchCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:"+res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:"+res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Posts the user's typed amount and order number as raw text, the
                                // uploaded image id as pay_img, and the electronic-proof field
                                // text even when that field is hidden; the action ok_info1 sits on
                                // the same controller chosen by tasktype as the detail load.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        .params("store_money", zfje.getText().toString())
                                        .params("store_sn", ddbh.getText().toString())
                                        .params("pay_img", ali_img_id)
                                        .params("electronic_certificates", electronic_documents.getText().toString())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(DySearchCzrwActivity.this);
                                            }

                                            @Override
                                            public void onSuccess(String body, Call call, Response response) {
                                                LogUtil.e("提交任务---" + body.toString());
                                                Gson gson = new Gson();
                                                // This local res shadows the field, so the loaded
                                                // task detail stays untouched whatever the submit
                                                // response says.
                                                RwtjRes res = gson.fromJson(body, RwtjRes.class);
                                                // Success requires both is_login and status to be 0;
                                                // the server message is shown in either case, and on
                                                // success the screen moves one second later to the
                                                // unfinished-task list on tab 1 and finishes itself.
                                                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent(DySearchCzrwActivity.this, PaytaskUnfinishedActivity.class);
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
                                                // The overlay is removed one second after the
                                                // request ends, the same delay used before leaving
                                                // the screen on success.
                                                Latte.getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mStatusManager.cancel();
                                                    }
                                                }, 1000);
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception exception) {
                                                super.onError(call, response, exception);
                                                // An error does not toast here; it only schedules
                                                // the overlay to close after the same one-second
                                                // delay.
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
        taobao = findViewById(R.id.taobao);//跳转抖音APP
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the external app named by APP_PACKAGE_NAME, or its store page when it is
                // not installed.
                launchapp(DySearchCzrwActivity.this);
            }
        });
        zfbjt = findViewById(R.id.zfbjt);//截图上传（支付宝）
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo picker; only the first selected path is previewed and uploaded.
                PhotoActivity.start(DySearchCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // The preview is shown before the upload starts, so it is visible even if
                        // the upload later fails; onError then replaces it with the error image.
                        Glide.with(DySearchCzrwActivity.this).load(photoList.get(0)).into(zfb_img);
                        // Uploads the chosen file as multipart data together with the device type,
                        // current user id, upload type 1 and source tag expected by the image
                        // endpoint.
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photoList.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DySearchCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("上传成功" + body.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(body, UploadRes.class);
                                        // Only a state of exactly "SUCCESS" stores the returned
                                        // image id; any other state shows the server message and
                                        // keeps the previous ali_img_id.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DySearchCzrwActivity.this)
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
                                        // Unlike the submit request, the upload closes the overlay
                                        // as soon as the request ends.
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception exception) {
                                        super.onError(call, response, exception);
                                        ToastUtils.show("支付宝截图图片上传失败!");
                                        mStatusManager.cancel();
                                        // On a transport failure the preview is swapped for the
                                        // error image so the user can see the upload did not go
                                        // through.
                                        Glide.with(DySearchCzrwActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);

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

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is the only way this method returns false.
     */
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
        // The token reply is parsed into imgres with no error handling, so a failed request just
        // leaves imgres null.
        OkGo.<String>post(Authority.IMG_TOKEN_URL)
                .params("key", Authority.key())
                .params("scene", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtil.e("图片TOKEN地址----------" + body.toString());
                        Gson gson = new Gson();
                        imgres = gson.fromJson(body, ImgTokenRes.class);
                    }

                });
        Intent intent = getIntent();
        // id, status and tasktype come from the launching Intent; id is sent with both the detail
        // and submit requests, and tasktype completes the controller name in both URLs.
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");

        // Loads the detail for this task id; the views are filled only when the reply reports
        // is_login 0 and status 0, otherwise the screen keeps its layout defaults.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LUtil.e("操作任务---" + body.toString());
                        Gson gson = new Gson();
                        final CzrwRes res = gson.fromJson(body, CzrwRes.class);
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // Publishing the parsed detail to the field is what makes the copy,
                            // chat and submit buttons start working.
                            DySearchCzrwActivity.this.res = res;
                            // An electronic_certificates value of 1 shows the proof input, and any
                            // other value hides it.
                            if (res.getArr().getInfo().getElectronic_certificates() == 1) {
                                electronic_documents.setVisibility(View.VISIBLE);
                            } else {
                                electronic_documents.setVisibility(View.GONE);
                            }
                            rwbh.setText(res.getArr().getInfo().getOrder_sn());
                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                            cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                            js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                            ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                            tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                            // Lists the extra goods attached to the task; each row shows its
                            // price, quantity and image, and its label number is the row position
                            // plus one, so the first row reads as item 1.
                            listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext()
                                    , res.getArr().getInfo().getTask_append()
                                    , R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder viewHolder, CzrwRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                                    viewHolder.setText(R.id.fj_zf, "需支付" + taskAppendBean.getPrice() + "元");
                                    viewHolder.setText(R.id.fj_gm, "需购买" + taskAppendBean.getNum() + "件");
                                    viewHolder.setText(R.id.fjsp_mc, "附加商品" + (viewHolder.getPosition() + 1));
                                    ImageView fj = (ImageView) viewHolder.getView(R.id.fj_img);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(taskAppendBean.getImg()).into(fj);
                                }
                            });
                            rwlx.setText(res.getArr().getInfo().getTask_type_text());
                            ssgjz.setText(res.getArr().getInfo().getKeywords());
                            gmsl.setText(res.getArr().getInfo().getBuy_num());
                            pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                            ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");
                            // A chat flag of "0" shows no and any other string shows yes; the
                            // money-off flag below follows the same rule.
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
                            pxwz.setText(res.getArr().getInfo().getReceive_num());
                            szd.setText(res.getArr().getInfo().getShop_address());
                            jgqj.setText(res.getArr().getInfo().getShop_price_section());
                            // The plain review type is shown in the normal text color, and any
                            // other review type is shown in the emphasis color and in bold, both
                            // label and value.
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
                            //规格注意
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
                            //留言要求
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
                            // Up to five remark images fill the slots rw_img to rw_img4 in order,
                            // and the unused slots are hidden; for example three images load into
                            // rw_img, rw_img1 and rw_img2 and hide rw_img3 and rw_img4.
                            if (res.getArr().getInfo().getRemark_img().size() != 0) {
                                if (res.getArr().getInfo().getRemark_img().size() == 1) {

                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    ImageLoader.with(DySearchCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                                }
                            } else {
                                // With no remark images all five slots are hidden.
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            }

                            // The #buyerid# placeholder in the template is replaced with the buyer
                            // account, and the span is placed at the placeholder's index in the
                            // original template for the account's length. For example, the
                            // template "Use #buyerid# now" with the account "abc" gives start 4
                            // and marks characters 4 to 7, which is "abc" in the output.
                            String template = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String account = res.getArr().getInfo().getAccount();
                            int length = account.length();
                            String output = template.replace("#buyerid#", account);
                            SpannableStringBuilder style = new SpannableStringBuilder(output);
                            // 设置指定位置的文字颜色
                            int start = template.indexOf("#buyerid#");
                            // indexOf returns -1 when the template has no placeholder, and in that
                            // case no span is added.
                            if (start >= 0) {
                                style.setSpan(new ForegroundColorSpan(Color.RED), start, start + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }


                    }


                });
    }


    /**
     * Starts the app's launcher activity when the package is installed, otherwise opens its store
     * page.
     */
    private void launchapp(Context context) {
        //判断是否安装抖音
        if (isAppInstalled(context, APP_PACKAGE_NAME)) {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(APP_PACKAGE_NAME));
        } else {
            goToMarket(context, APP_PACKAGE_NAME);
        }


    }

    /**
     * 跳转到应用市场App详情界面
     */

    private void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (Exception e) {

        }
    }

    // 判断应用是否已安装

    private boolean checkAppInstalled(Context context, String pakageName) {
        // A null or empty package name returns false straight away, without querying the package
        // manager.
        if (pakageName == null || "".equals(pakageName))
            return false;
        // Scans the installed packages one by one and compares names, returning true at the first
        // exact match.
        List<PackageInfo> info = context.getPackageManager().getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            if (pakageName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Glide decodes the URL into a Bitmap in the background and calls back on readiness, and
     * savePhoto then writes it to the gallery.
     */
    public void download(Context context, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //将下载的Bitmap保存到相册中
                        savePhoto(resource);
                    }
                });
    }

    public void savePhoto(Bitmap bitmap) {
        // Files go into a topSales folder under the DCIM directory on external storage; mkdir
        // creates only that last folder, not any missing parents.
        String path = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/";
        File appDirs = new File(path, "topSales");
        if (!appDirs.exists()) {
            appDirs.mkdir();
        }
        // The current time in milliseconds in the file name keeps successive saves from
        // overwriting each other.
        String fileName = "topSales" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDirs, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Writes the bitmap as a JPEG at quality 70, and the finally block closes the
                // stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            } finally {
                fos.close();
            }
            ToastUtils.show("保存成功");
            //刷新图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + file.getPath()));
            sendBroadcast(intent);
        } catch (Exception e) {
            Log.e("--", "savePhoto", e);
            ToastUtils.show("保存失败");
        }
    }

    @Override
    protected int getTitleBarId() {
        // Tells the base activity which view in the layout is the title bar.
        return R.id.benjin_title;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity; every findViewById in initView expects its ids to
        // be present in it.
        return R.layout.activity_czrw_dy_search;
    }
}
