/*
 * Shows one purchase task fetched from the server, collects screenshot uploads for it and posts
 * the filled-in order details back. initData reads the id and tasktype intent extras and requests
 * the task info; its success callback stores res, fills the views, sets the five requirement flags
 * and builds mUpImageList, which drives the upload grid. Tapping a grid cell runs upImage, which
 * picks one photo, uploads it and keeps the returned id in the field that matches the cell's
 * label. The submit button checks the spec text and the required ids, asks for confirmation, posts
 * everything and on success moves to the unfinished-tasks screen. Smaller helpers open another app
 * or the app store, copy task text to the clipboard and save a remote image to the gallery.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.PhotoViewActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.adapter.ImageUpAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImageUpBean;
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
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 抖音任务操作页面：展示任务详情，上传截图并提交任务
 */
public class DyCzrwActivity extends CommonActivity {
    /**
     * One loading overlay shared by the submit and upload requests: onBefore shows it and
     * onAfter/onError cancel it, so these requests all drive the same indicator.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Parsed reply of the image token request; it is only assigned, in initData's token callback.
     */
    private ImgTokenRes imgres;
    /**
     * Reply of the latest image upload; each upload overwrites it and it is read inside that same
     * callback.
     */
    private UploadRes resimg;
    /**
     * Task info, null until the info request returns with both is_login and status equal to 0.
     * Every click handler that reads it returns early while it is null, so buttons pressed before
     * the data loads do nothing.
     */
    private CzrwRes res;
    /**
     * Task id sent as the "id" parameter in both the info and the submit request.
     */
    private String id;
    private String status;
    /**
     * Appended to "TaskOrder" in the request URL, so it selects the server controller for both
     * info and submit.
     */
    private String tasktype;
    private String name;
    private int beforlong;
    private int bhlong;
    private TextView sflt, sfmj, pxwz, szd, jgqj, ly, ly_tv, gzcm_tv, gzcm, dpmc, spmc, zsjg, cjjg, dykl, rwlx, pjyq, pjyq_tv;
    private TextView taobao, douyin_sousuo_tips, bottomgzcm, fuzhi, copy, lxdj, gmsl, ydf, pxfs, yhq, ewxq, jdfs;
    private TextView rwbh, tv1, tv3, js, ssgjz, guanjianci, tv_dspdz, tv_gzdyh, tv_dsppj, tv_dspsc, tv_dspzf, baocun;
    private ImageView image_douyin_example;
    private EditText zfje, ddbh, et_qrgg, electronic_documents;
    private WrapContentListView listView;
    private Button tjrw;
    private ImageView image_gzdy, image_spdz, image_sppl, image_spsc, image_spzf, rw_img, rw_img1, rw_img2, rw_img3, rw_img4, zfb_img, spimg;
    /**
     * Image ids returned by the upload server. The five requirement ids start as "" and the submit
     * check treats "" as not uploaded yet; ali_img_id starts null and is sent as pay_img.
     */
    private String dygz_img_id = "", spdz_img_id = "", sppl_img_id = "", spsc_img_id = "", spzf_img_id = "", ali_img_id;
    private LinearLayout zfbjt, ll_gzdy, ll_spdz, ll_sppl, ll_spsc, ll_spzf, ll_qrgg, ll_dy_wz;
    private TextView tv_gg_copy;
    private RecyclerView recycle_image;
    private ClipboardManager mClipboard = null;

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);//Android7.0以上方式
        }
        return Uri.fromFile(file);//Android7.0以前方式
    }

    private String getMipmapPath(int drawableId) {
        Resources r = getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                r.getResourcePackageName(drawableId) + "/" +
                r.getResourceTypeName(drawableId) + "/" +
                r.getResourceEntryName(drawableId));
        return uri.toString();
    }

    /**
     * The authority is the package name plus ".fileprovider"; FileProvider only resolves it if a
     * provider with exactly that authority is declared in the manifest, otherwise getUriForFile
     * throws.
     */
    public static Uri getUriForFile24(Context context, File file) {
        String authority = context.getPackageName() + ".fileprovider";
        return FileProvider.getUriForFile(context, authority, file);//Android7.0以上方式
    }

    /**
     * Maps a file path to a MediaStore content URI by looking up the row whose DATA column equals
     * the absolute path.
     */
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
            // No indexed row: a new MediaStore row is inserted for the path if the file exists,
            // otherwise null is returned, so callers must handle null.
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

    /**
     * Binds every view and attaches the click handlers. None of the handlers that need task data
     * can run usefully until initData's info request has set res.
     */
    @Override
    protected void initView() {
        electronic_documents = (EditText) findViewById(R.id.electronic_documents);
        guanjianci = findViewById(R.id.guanjianci);
        jdfs = findViewById(R.id.jdfs);
        ll_dy_wz = findViewById(R.id.ll_dy_wz);
        baocun = findViewById(R.id.baocun);
        image_douyin_example = findViewById(R.id.image_douyin_example);
        // Opens the bundled example image full screen: the single URL is put in a one-item list
        // and PhotoViewActivity starts at index 0.
        image_douyin_example.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = getMipmapPath(R.mipmap.douyin_image_example);
                List<String> mUrllist = new ArrayList<>();
                WeakHashMap<String, String> urlInfo = (WeakHashMap<String, String>) new WeakHashMap();
                urlInfo.put("ewm", url);
                mUrllist.add(urlInfo.get("ewm"));
                Intent intent = new Intent(DyCzrwActivity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 0);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) mUrllist);
                startActivity(intent);
            }
        });
        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);
        tv1 = findViewById(R.id.tv1);
        tv3 = findViewById(R.id.tv3);
        rwbh = findViewById(R.id.rwbh);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        recycle_image = findViewById(R.id.recycle_image);
        // Upload cells are laid out four per row; the adapter shares mUpImageList, so later
        // additions there only show after notifyDataSetChanged.
        recycle_image.setLayoutManager(new GridLayoutManager(this, 4));
        imageUpAdapter = new ImageUpAdapter(mUpImageList);
        recycle_image.setAdapter(imageUpAdapter);
        // The clicked position indexes mUpImageList, and upImage uses it both to show the chosen
        // picture and to pick which id field receives the upload result.
        imageUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                upImage(position);
            }
        });
        // Copies the task's size_remark (the spec text) to the clipboard; returns silently if the
        // task info has not arrived yet.
        tv_gg_copy.setOnClickListener(v -> {
            ClipboardManager mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (res == null) {
                return;
            }
            ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            mClipboard.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });
        copy = findViewById(R.id.copy);
        // Copies the task's order_sn to the clipboard.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) {
                    return;
                }
                ClipboardManager mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                mClipboard.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        fuzhi = findViewById(R.id.fuzhi);
        // Copies the task's keywords to the clipboard.
        fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                ClipboardManager mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getKeywords());
                mClipboard.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        listView = findViewById(R.id.listView);

        lxdj = findViewById(R.id.lxdj);
        // Opens ChatActivity between the task's user_id and merchant_id.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                Intent intent = new Intent(DyCzrwActivity.this, ChatActivity.class);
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
        tv_gzdyh = findViewById(R.id.tv_gzdyh);
        tv_dspdz = findViewById(R.id.tv_dspdz);
        tv_dsppj = findViewById(R.id.tv_dsppj);
        tv_dspsc = findViewById(R.id.tv_dspsc);
        tv_dspzf = findViewById(R.id.tv_dspzf);
        zfb_img = findViewById(R.id.zfb_img);
        image_gzdy = findViewById(R.id.image_gzdy);
        image_spdz = findViewById(R.id.image_spdz);
        image_sppl = findViewById(R.id.image_sppl);
        image_spsc = findViewById(R.id.image_spsc);
        image_spzf = findViewById(R.id.image_spzf);
        ll_qrgg = findViewById(R.id.ll_qrgg);
        et_qrgg = findViewById(R.id.et_qrgg);
        tjrw = findViewById(R.id.tjrw);
        // Submit button: validates input in a fixed order and stops at the first failure with a
        // toast, then confirms in a dialog before posting.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                // The spec confirmation text is required only when the task has a non-empty
                // size_remark, which matches initData hiding ll_qrgg when that remark is empty.
                if (!res.getArr().getInfo().getSize_remark().isEmpty()) {
                    if (et_qrgg.getText().toString().equals("")) {
                        ToastUtils.show( "规格输入错误！");
                        return;
                    }
                }
                // Each screenshot is required only when its flag was set from the task info; the
                // checks run follow, like, comment, collect, forward, so the first missing one is
                // reported.
                if (gzdyh) {
                    if (dygz_img_id == "") {
                        ToastUtils.show( "请上传关注截图");
                        return;
                    }
                }
                if (spdz) {
                    if (spdz_img_id == "") {
                        ToastUtils.show( "请上传点赞截图");
                        return;
                    }
                }
                if (sppl) {
                    if (sppl_img_id == "") {
                        ToastUtils.show( "请上传评论截图");
                        return;
                    }
                }
                if (spsc) {
                    if (spsc_img_id == "") {
                        ToastUtils.show( "请上传收藏截图");
                        return;
                    }
                }
                if (spzf) {
                    if (spzf_img_id == "") {
                        ToastUtils.show( "请上传转发截图");
                        return;
                    }
                }
                Log.e("fhxx", ali_img_id + "=====" + dygz_img_id + "===" + spdz_img_id + "====" + sppl_img_id + "===" + spsc_img_id + "===" + spzf_img_id);
                // Before posting, the user checks the store name and seller name from the task
                // info; only "确定提交" sends the request, and cancelling does nothing.
                new MessageDialog.Builder(DyCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Posts the typed amount and order number, all uploaded image ids
                                // and the certificate text to the ok_info1 action of the
                                // controller chosen by tasktype.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        .params("store_money", zfje.getText().toString())
                                        .params("store_sn", ddbh.getText().toString())
                                        .params("pay_img", ali_img_id)
                                        .params("dy_follow_account_img", dygz_img_id)
                                        .params("dy_video_like_img", spdz_img_id)
                                        .params("dy_video_comment_img", sppl_img_id)
                                        .params("dy_video_collect_img", spsc_img_id)
                                        .params("dy_video_forward_img", spzf_img_id)
                                        .params("electronic_certificates", electronic_documents.getText().toString())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String result, Call call, Response response) {
                                                LogUtil.e("提交任务---" + result.toString());
                                                Gson gson = new Gson();
                                                // This local res is the submit reply and shadows the
                                                // task-info field; success means both is_login and
                                                // status are 0, and the server's err text is shown
                                                // either way.
                                                RwtjRes res = gson.fromJson(result, RwtjRes.class);
                                                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                                    // On success the unfinished-tasks screen opens one
                                                    // second later with tab extra 1, and finish()
                                                    // removes this screen from the back stack.
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent(DyCzrwActivity.this, PaytaskUnfinishedActivity.class);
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
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(DyCzrwActivity.this);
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
        douyin_sousuo_tips = findViewById(R.id.douyin_sousuo_tips);
        // Opens the app named by APP_PACKAGE_NAME, or its store page when it is not installed.
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchapp(DyCzrwActivity.this);
            }
        });
        zfbjt = findViewById(R.id.zfbjt);
        ll_gzdy = findViewById(R.id.ll_gzdy);
        ll_spdz = findViewById(R.id.ll_spdz);
        ll_sppl = findViewById(R.id.ll_sppl);
        ll_spsc = findViewById(R.id.ll_spsc);
        ll_spzf = findViewById(R.id.ll_spzf);
    }

    /**
     * One ImageUpBean per upload cell. initData fills it, and each cell's label text is what
     * upImage's switch uses to decide which id field an upload fills.
     */
    List<ImageUpBean> mUpImageList = new ArrayList<>();
    ImageUpAdapter imageUpAdapter;
    /**
     * Requirement flags, set from the task info in initData; they decide which upload cells exist,
     * which rows are visible and which ids submit requires.
     */
    boolean gzdyh = false;
    boolean spdz = false;
    boolean sppl = false;
    boolean spsc = false;
    boolean spzf = false;

    /**
     * Lets the user pick a photo for the cell at position, shows it in that cell and uploads it;
     * position must be a valid index of mUpImageList.
     */
    private void upImage(final int position) {

///-----------图片选择
        PhotoActivity.start(DyCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                //只取第一张图片
                mUpImageList.get(position).setImageView(data.get(0));
                imageUpAdapter.notifyDataSetChanged();
                //上传所选图片
                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility", "android")
                        .params("user_id", Authority.uid())
                        .params("up_type", 1)
                        .params("source", "task")
                        .params("file", new File(data.get(0)))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                // Only a state of exactly "SUCCESS" counts; anything else shows
                                // the server's msg and keeps the previous id for that cell.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(DyCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Routes the new id by the cell's label text, so these strings
                                    // must match the ones added in initData; a label not listed
                                    // here stores nothing.
                                    switch (mUpImageList.get(position).getText()) {
                                        case "付款截图":
                                            ali_img_id = resimg.getImg_id();
                                            break;
                                        case "关注截图":
                                            dygz_img_id = resimg.getImg_id();
                                            break;
                                        case "点赞截图":
                                            spdz_img_id = resimg.getImg_id();
                                            break;
                                        case "评论截图":
                                            sppl_img_id = resimg.getImg_id();
                                            break;
                                        case "收藏截图":
                                            spsc_img_id = resimg.getImg_id();
                                            break;
                                        case "转发截图":
                                            spzf_img_id = resimg.getImg_id();
                                            break;
                                    }
                                } else {
                                    ToastUtils.show(resimg.getMsg());
                                }
                            }

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DyCzrwActivity.this);
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // Unlike the submit request, the upload overlay is cancelled as
                                // soon as the request completes.
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Shows a failure toast; the cell keeps the locally chosen
                                // picture.
                                ToastUtils.show("图片上传失败!");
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

    /**
     * An app counts as installed when getPackageInfo returns its info; the NameNotFoundException
     * thrown for an unknown package yields false.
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

    /**
     * Starts the token request and the task-info request; everything the screen shows, and the
     * upload grid, is set up in the info callback.
     */
    @Override
    protected void initData() {
        // Fetches the image token with scene 0 and keeps the parsed reply in imgres.
        OkGo.<String>post(Authority.IMG_TOKEN_URL)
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
        // The id, status and tasktype extras must be set by the caller; id and tasktype are used
        // straight away in the info request.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");
        //请求数据,并配置信息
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
                        // Views are filled only when both is_login and status are 0; any other
                        // reply leaves the screen empty and res null.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                          // Publishing the reply to the field is what enables the copy, chat and
                          // submit handlers.
                          DyCzrwActivity.this.res = res;
                          // The certificate input is shown only when electronic_certificates is 1.
                          if(res.getArr().getInfo().getElectronic_certificates()==1){
                              electronic_documents.setVisibility(View.VISIBLE);}else {electronic_documents.setVisibility(View.GONE);}
                            rwbh.setText(res.getArr().getInfo().getOrder_sn());
                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                            cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                            js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                            ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                            tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                            // Lists the extra items from task_append, each with its price, count
                            // and picture; item titles are numbered from 1 by adding 1 to the row
                            // position.
                            listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(),
                                    R.layout.item_fjsp) {

                                @Override
                                public void convert(ViewHolder helper, CzrwRes.ArrBean.InfoBean.TaskAppendBean item) {
                                    helper.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    helper.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    helper.setText(R.id.fjsp_mc, "附加商品" + (helper.getPosition() + 1));
                                    ImageView image = helper.getView(R.id.fj_img);
                                    ImageLoader.with(DyCzrwActivity.this).load(item.getImg()).into(image);
                                }
                            });
                            rwlx.setText(res.getArr().getInfo().getTask_type_text());
                            // access_type picks how the store is entered: "0" or "1" shows the
                            // keywords as a code, "4" as search words, "2" or "3" as a QR image.
                            // Any other value leaves these views as the layout defines them.
                            if (res.getArr().getInfo().getAccess_type().equals("0") ||
                                    res.getArr().getInfo().getAccess_type().equals("1")) {
                                ssgjz.setText(res.getArr().getInfo().getKeywords());
                                guanjianci.setText(res.getArr().getInfo().getKeywords());
                                ll_dy_wz.setVisibility(View.VISIBLE);
                                baocun.setVisibility(View.GONE);
                                jdfs.setText("进店方式:抖音口令进店");
                                dykl.setText("抖音口令");
                            } else if (res.getArr().getInfo().getAccess_type().equals("4")) {
                                dykl.setText("搜索关键词");
                                ssgjz.setVisibility(View.VISIBLE);
                                baocun.setVisibility(View.GONE);
                                douyin_sousuo_tips.setVisibility(View.VISIBLE);
                                ssgjz.setText(res.getArr().getInfo().getKeywords());
                            } else if (res.getArr().getInfo().getAccess_type().equals("2") ||
                                    res.getArr().getInfo().getAccess_type().equals("3")) {
                                jdfs.setText("进店方式:二维码进店");
                                dykl.setText("扫描二维码");
                                ssgjz.setVisibility(View.GONE);
                                guanjianci.setVisibility(View.GONE);
                                ll_dy_wz.setVisibility(View.GONE);
                                baocun.setVisibility(View.VISIBLE);
                                Glide.with(DyCzrwActivity.this).load(res.getArr().getInfo().getKeywords()).into(image_douyin_example);
                                baocun.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        download(DyCzrwActivity.this, res.getArr().getInfo().getKeywords());
                                    }
                                });
                            }
                            // These fields are shown as they come from the server; buy_num is
                            // passed to setText as returned.
                            gmsl.setText(res.getArr().getInfo().getBuy_num());
                            pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                            ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");
                            // Only "0" shows "否"; every other value, including an empty string,
                            // shows "是". is_money_off below follows the same rule.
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
                            // An appraise type exactly equal to "普通好评任务" keeps the normal grey
                            // text; any other type is shown in bold red so it stands out.
                            if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                                pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            pjyq.setText(res.getArr().getInfo().getAppraise_type());
                            // An empty size_remark hides the spec confirmation input and keeps the
                            // grey style; a non-empty one is highlighted in bold red.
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
                            // The order remark gets the same treatment: grey when empty, bold red
                            // otherwise.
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
                            // Each flag is true only when the matching server value is exactly 1.
                            gzdyh = res.getArr().getInfo().getTaskAddedBean().getDy_follow_account() == 1 ? true : false;
                            spdz = res.getArr().getInfo().getTaskAddedBean().getDy_video_like() == 1 ? true : false;
                            sppl = res.getArr().getInfo().getTaskAddedBean().getDy_video_comment() == 1 ? true : false;
                            spsc = res.getArr().getInfo().getTaskAddedBean().getDy_video_collect() == 1 ? true : false;
                            spzf = res.getArr().getInfo().getTaskAddedBean().getDy_video_forward() == 1 ? true : false;
                            // The grid always starts with the payment cell, then one cell per set
                            // flag in a fixed order. Example: follow and comment required gives
                            // [付款截图, 关注截图, 评论截图], at positions 0, 1 and 2.
                            mUpImageList.add(new ImageUpBean("付款截图"));
                            if (gzdyh) {
                                mUpImageList.add(new ImageUpBean("关注截图"));
                            }
                            if (spdz) {
                                mUpImageList.add(new ImageUpBean("点赞截图"));
                            }
                            if (sppl) {
                                mUpImageList.add(new ImageUpBean("评论截图"));
                            }
                            if (spsc) {
                                mUpImageList.add(new ImageUpBean("收藏截图"));
                            }
                            if (spzf) {
                                mUpImageList.add(new ImageUpBean("转发截图"));
                            }
                            // Refreshes the grid after the list has been filled, since the adapter
                            // was created over the then-empty list in initView.
                            imageUpAdapter.notifyDataSetChanged();
                            // The explanation rows and their 是/否 labels follow the same flags as
                            // the upload cells.
                            ll_gzdy.setVisibility(gzdyh ? View.VISIBLE : View.GONE);
                            ll_spdz.setVisibility(spdz ? View.VISIBLE : View.GONE);
                            ll_sppl.setVisibility(sppl ? View.VISIBLE : View.GONE);
                            ll_spsc.setVisibility(spsc ? View.VISIBLE : View.GONE);
                            ll_spzf.setVisibility(spzf ? View.VISIBLE : View.GONE);
                            tv_gzdyh.setText(gzdyh ? "是" : "否");
                            tv_dspdz.setText(spdz ? "是" : "否");
                            tv_dsppj.setText(sppl ? "是" : "否");
                            tv_dspsc.setText(spsc ? "是" : "否");
                            tv_dspzf.setText(spzf ? "是" : "否");
                            // Up to five remark images fill rw_img to rw_img4 in order, and unused
                            // views are hidden: e.g. three images fill rw_img, rw_img1 and rw_img2
                            // and hide the last two. No images hides all five; only counts 1 to 5
                            // match a branch.
                            if (res.getArr().getInfo().getRemark_img().size() != 0) {

                                if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    ImageLoader.with(DyCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                                }
                            } else {
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            }
                            // Puts the buyer account in place of "#buyerid#" and marks text red
                            // from index 6 for the account's length, e.g. an account of 8
                            // characters covers indices 6 to 14.
                            String content2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String account1 = res.getArr().getInfo().getAccount();
                            int username1Length = account1.length();
                            String content2_ts = content2.replace("#buyerid#", account1);
                            SpannableStringBuilder style2 = new SpannableStringBuilder(content2_ts);
                            // The span is set only when the text reaches that end index, so a
                            // short text does not make setSpan throw.
                            if (style2.length() >= 6 + username1Length) {
                                style2.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + username1Length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);/////设置指定位置的前景色为红色
                            }
                        }
                    }
                });
    }

    /**
     * Opens the installed app through its launch intent, or sends the user to its store page.
     */
    private void launchapp(Context context) {
        // 判断是否安装过App
        if (isAppInstalled(context, APP_PACKAGE_NAME)) {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(APP_PACKAGE_NAME));
        } else {
            // 未安装则跳转到应用市场
            goToMarket(context, APP_PACKAGE_NAME);
        }
    }

    /**
     * Package name of the app opened by the taobao button.
     */
    public static final String APP_PACKAGE_NAME = "com.ss.android.ugc.aweme";//要跳转的app的包名

    /**
     * 跳转到应用市场下载app
     */
    private void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Checks installation by scanning every installed package for an exact name match; a null or
     * empty name, or an empty package list, yields false.
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo == null || packageInfo.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packageInfo.size(); i++) {
            if (pkgName.equals(packageInfo.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the URL as a bitmap with Glide and saves it once loaded; if the load fails the
     * callback never runs and nothing is saved.
     */
    public void download(Context context, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        savePhoto(resource);
                    }
                });
    }

    /**
     * Writes the bitmap as a JPEG into the topSales folder under DCIM on external storage and asks
     * the media scanner to index it.
     */
    public void savePhoto(Bitmap bitmap) {
        //SD卡根目录
        File photo = new File(Environment.getExternalStorageDirectory() + "/DCIM/", "topSales");
        // mkdir creates only the last folder, so this relies on DCIM already existing; its result
        // is not checked, and a failure shows up as an exception when the file is opened.
        if (!photo.exists()) {
            photo.mkdir();
        }
        // Names are unique per millisecond, e.g. topSales<millis>.jpg, so repeated saves do not
        // overwrite each other.
        String photoName = "topSales" + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(photo, photoName);
        try {
            FileOutputStream fos = new FileOutputStream(photoFile);
            try {
                // JPEG at quality 70; the finally block closes the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            } finally {
                fos.close();
            }
            ToastUtils.show("保存成功");
            //通知系统相册刷新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoFile.getPath())));
        } catch (Exception e) {
            // Any failure while opening, writing or closing is logged and reported with a toast; a
            // half-written file may remain.
            Log.e("--", "保存失败", e);
            ToastUtils.show("保存失败");
        }
    }

    /**
     * Supplies this screen's layout resource to the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_czrw_dy;
    }

    /**
     * Supplies the id of the title bar view within that layout to the base activity.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
