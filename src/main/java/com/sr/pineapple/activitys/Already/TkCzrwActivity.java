/*
 * Runs one task screen. initData loads the task named by the id and tasktype intent extras, fills
 * the views from the reply and keeps it in res. initView wires the buttons that copy task text,
 * open helper screens, upload proof images and submit. Each of the four image slots (rk, mbsp,
 * ddxq, zfb_img) is filled either through PhotoActivity or through onActivityResult; both paths
 * upload to Authority.IMG_URL and keep the returned image id in the matching *_img_id field. The
 * submit button reads those ids and the text inputs and posts them to the ok_info1 action,
 * choosing the text or image variant from remain_limit_type. Handlers that read task data return
 * early until res is set.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Activity;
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
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.sr.pineapple.Dialog.BaseDialog;
import com.sr.pineapple.Dialog.BaseDialogFragment;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.TkCzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Keeps all screen state in fields rather than passing it between calls: the loaded task in res,
 * the most recent upload reply in resimg, and one server image id per proof slot. Network
 * callbacks write these fields and the submit handler reads them, so submit sends whatever each
 * slot last received.
 */
public class TkCzrwActivity extends CommonActivity {

    /**
     * Camera request code for the zfb_img slot. onActivityResult uploads tempFile for it, stores
     * the returned id in ali_img_id and shows the server copy in zfb_img. Every request code here
     * has a distinct value, which is what keeps the branches of onActivityResult apart.
     */
    private static final int CAMERA_REQUEST = 51;
    /**
     * Result mark for the answer check. Only the yz handler makes it visible, showing gou for a
     * match and cuo for a mismatch.
     */
    private ImageView yz_img;
    /**
     * Named from the clock when the activity object is built, so one instance keeps one fixed path
     * for its whole life. Every camera branch of onActivityResult uploads from this path,
     * whichever slot it fills, so all camera captures share one file name.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(),System.currentTimeMillis() + ".jpg");
    /**
     * Request code used by startPhotoZoom. onActivityResult compares requestCode only with the
     * other codes, so a result carrying this code starts no upload.
     */
    private static final int IMAGE_CUT=34;
    /**
     * Gallery result code for the rk slot; onActivityResult resolves the returned Uri to a path
     * and stores the uploaded id in rk_img_id. The three RESULT_CODE_* slot codes are public, so
     * other classes can refer to them.
     */
    public static final int RESULT_CODE_RK=273;
    /**
     * Gallery result code for the mbsp slot, feeding mbsp_img_id.
     */
    public static final int RESULT_CODE_MBSP=274;
    /**
     * Gallery result code for the ddxq slot, feeding ddxq_img_id.
     */
    public static final int RESULT_CODE_DDXQ=275;
    /**
     * Camera request code for the rk slot; its branch uploads tempFile into rk_img_id.
     */
    private static final int CAMERA_REQUEST_RK = 817;
    /**
     * Gallery result code for the zfb_img slot. Its branch shares ali_img_id with CAMERA_REQUEST
     * and with the PhotoActivity path of zfb_img, so whichever upload succeeds last wins.
     */
    public static final int RESULT_CODE_2=17;
    /**
     * Camera request code for the mbsp slot; its branch uploads tempFile into mbsp_img_id.
     */
    private static final int CAMERA_REQUEST_MBSP=818;
    /**
     * Camera request code for the ddxq slot; its branch uploads tempFile into ddxq_img_id.
     */
    private static final int CAMERA_REQUEST_DDXQ = 819;
    /**
     * Built like tempFile, but in a separate field initializer that reads the clock again, so its
     * timestamp need not equal the one in tempFile's name.
     */
    private String PIC_PATH=Environment.getExternalStorageDirectory()+"/"+System.currentTimeMillis()+".jpg";
    /**
     * Check mark beside yhq_yz. It is shown when the user confirms the coupon, and hidden when the
     * copy-link branch runs.
     */
    private ImageView yhq_yz_img;
    /**
     * Both are read from the launching intent in initData. id identifies the task in both the
     * info1 and ok_info1 posts, and tasktype is spliced into the controller name of both URLs.
     */
    private String id,tasktype;
    public static Uri getUriForFile(Context context, File file){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Asks FileProvider for a content Uri under an authority built from the app's package name
     * plus ".fileprovider"; for a package a.b that is "a.b.fileprovider". FileProvider fails with
     * an exception when no provider with that authority covers the file, so the manifest entry and
     * its path configuration must match.
     */
    public static Uri getUriForFile24(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
    /**
     * Maps an image file to a MediaStore content Uri. It first looks for an existing row whose
     * DATA column equals the file's absolute path, then falls back to inserting a new row, and
     * returns null when neither applies. startPhotoZoom uses it on API 24 and later instead of a
     * file Uri.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Selects only _ID and binds the absolute path to the single ? placeholder, so the match
        // is on the exact path string.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ", new String[] { filePath }, null);
        // Only the first matching row is used; if several rows share the path, the others are
        // ignored. The cursor is closed on both branches before returning.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // With no row found, a file that exists on disk gets a new MediaStore row holding just
            // its path, and insert returns that row's Uri. A file that does not exist yields null,
            // which startPhotoZoom passes on to the crop intent as it is.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }





    /**
     * Payment inputs: zfje is sent as pay_money and ddbh as alipay_sn in both submit variants,
     * read as raw text with no parsing or checks.
     */
    private EditText ddbh,zfje;

    /**
     * tv1 and tv2 show the two parts of the task body content, and wtda shows the question text;
     * initData fills all three.
     */
    private TextView tv1,tv2,wtda;


    /**
     * ll_tkl and ll_tkmp have their visibility toggled by initData from the task values. ll_daan,
     * ll_pay and ll_zdmbsp are tap targets that open CkslActivity.
     */
    private LinearLayout ll_zdmbsp,ll_daan,ll_tkl,ll_tkmp,ll_pay;
    /**
     * copy, tv_tkmp_copy, yhq_yz, ww_yz and yz act as buttons; initData writes the text of the
     * others.
     */
    private TextView ewxq,sflqyhq,new_password,tv_tkmp,copy,tv_tkmp_copy
            ,sflt,ww_yz,yhq_yz,yz,zsjg,ydf;
    private TextView sfmj;
    /**
     * Read-only task fields, filled once from the info1 reply; nothing else writes them.
     */
    private TextView zgmc,spmc,cjjg,js,dpmc,youhuiquan,yhje;
    /**
     * open copies the command text and launches an external app; tjrw starts the confirmation and
     * submit flow.
     */
    private Button open,tjrw;
    private ImageView spimg;
    /**
     * wwqc is sent as chat_name in both submit variants. daan is compared with the expected answer
     * by yz and is sent as remain_limit_option in the text variant only.
     */
    private EditText wwqc,daan;
    private ImageView ww_yz_img;
    /**
     * rw_img to rw_img4 show up to five remark images in order. rk, mbsp, ddxq and zfb_img are the
     * four proof slots; each is both a tap target and the preview of its upload.
     */
    private ImageView rw_img,rw_img1,rw_img2,rw_img3,rw_img4,ddxq,rk,mbsp,zfb_img;
    /**
     * Loading indicator, shown in onBefore of each PhotoActivity-path upload and of each submit
     * request, and cancelled when the request ends.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private LinearLayout ll_wenzi,ll_chat,ll_img,ll_youhuiquan;
    /**
     * Holds the last parsed upload reply. Every upload callback overwrites it and at once copies
     * the image id into its own slot field, so this field never tells which slot it belongs to.
     */
    private UploadRes resimg;
    /**
     * Set only by a successful info1 load; handlers that read task data return early while it is
     * null.
     */
    private TkCzrwRes res;
    /**
     * Server image ids, one per slot. rk_img_id, mbsp_img_id and ddxq_img_id go with the image
     * variant of submit, and ali_img_id goes with both variants as pay_img. Each stays null until
     * its slot uploads successfully, and a later upload to the same slot replaces it.
     */
    private String rk_img_id,mbsp_img_id,ddxq_img_id,ali_img_id;

    private ImgTokenRes imgres;

    /**
     * Layout inflated for this screen; every id looked up in initView must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tk_czrw;
    }

    /**
     * Id of the title bar view inside that layout.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.tk_czrw_title;
    }

    /**
     * Looks up views and attaches listeners, and reads no task data itself. Every handler that
     * needs the task therefore looks at res at click time, after initData may have filled it.
     */
    @Override
    protected void initView() {

        ll_tkl = findViewById(R.id.ll_tkl);
        ll_tkmp = findViewById(R.id.ll_tkmp);
        new_password = findViewById(R.id.new_password);
        tv_tkmp = findViewById(R.id.tv_tkmp);
        copy = findViewById(R.id.copy);
        tv_tkmp_copy = findViewById(R.id.tv_tkmp_copy);
        // Copies the command string of the loaded task to the clipboard as plain text; before the
        // load completes, a tap does nothing.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // getCommand is also the text the open button puts on the clipboard.
                cmb.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getCommand()));
                ToastUtils.show("复制成功");
            }
        });
        // Works like copy but copies tao_url, the value tv_tkmp shows after its prefix.
        tv_tkmp_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getTao_url()));
                ToastUtils.show("复制成功");
            }
        });

        yhje = findViewById(R.id.yhje);
        ll_youhuiquan = findViewById(R.id.ll_youhuiquan);
        youhuiquan = findViewById(R.id.youhuiquan);
        yhq_yz = findViewById(R.id.yhq_yz);
        yhq_yz_img = findViewById(R.id.yhq_yz_img);
        // Acts by coupon_type. For "3" it copies coupon_url, the same link youhuiquan shows, and
        // hides the check mark. For any other type it only shows the check mark, as a confirmation
        // the user gives by tapping.
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // coupon_type is compared by string equality; initData gives yhq_yz the copy-link
                // text for this same type.
                if (res.getArr().getInfo().getCoupon_type().equals("3")){
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getCoupon_url()));
                    ToastUtils.show("复制成功");
                }else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }


            }
        });
        ll_daan = findViewById(R.id.ll_daan);
        // Opens CkslActivity with the fixed data value "lj_zhaodaan"; unlike ll_pay and ll_zdmbsp,
        // it needs no loaded task.
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TkCzrwActivity.this,CkslActivity.class);
                intent.putExtra("data","lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_pay = findViewById(R.id.ll_pay);
        // Opens CkslActivity with the pay entry of the task's keywords, so what it opens depends
        // on the loaded task.
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TkCzrwActivity.this,CkslActivity.class);
                intent.putExtra("data",res.getArr().getInfo().getBody_content().getKeywords().getPay());
                startActivity(intent);
            }
        });
        ll_zdmbsp = findViewById(R.id.ll_zdmbsp);
        // Opens CkslActivity with the compare entry of the task's keywords.
        ll_zdmbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TkCzrwActivity.this,CkslActivity.class);
                intent.putExtra("data",res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_chat = findViewById(R.id.ll_chat);
        ydf = findViewById(R.id.ydf);

        ll_wenzi = findViewById(R.id.ll_wenzi);
        ll_img = findViewById(R.id.ll_img);
        wwqc = findViewById(R.id.wwqc);
        ww_yz = findViewById(R.id.ww_yz);
        ww_yz_img = findViewById(R.id.ww_yz_img);
        // Checks only that wwqc is not empty before showing the mark. The name is not compared
        // with anything and is sent as typed on submit.
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wwqc.getText().toString().isEmpty()){
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                }else {
                    ww_yz_img.setVisibility(View.VISIBLE);
                    ww_yz_img.setImageResource(R.mipmap.gou);
                }

            }
        });
        rk = findViewById(R.id.rk);
        // Picks one image for the rk slot, previews it, uploads it and keeps the returned id in
        // rk_img_id. The mbsp, ddxq and zfb_img handlers follow the same steps and differ only in
        // the view, the id field and the error text.
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PhotoActivity reports the chosen paths through the listener. Only photos.get(0)
                // is used, so the list must hold at least one path or get(0) throws.
                PhotoActivity.start(TkCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photos) {

                        // Shows the local file before the upload starts. On a network error the
                        // preview is replaced by the error image, but a reply whose state is not
                        // SUCCESS leaves the preview in place.
                        Glide.with(TkCzrwActivity.this).load(photos.get(0)).into(rk);
                        // Multipart POST with the file and four fixed fields. Every upload in this
                        // class sends the same fields, so which slot an image belongs to is known
                        // only from the id field the client writes.
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","tsk")
                                .params("file",new File(photos.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TkCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功"+s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s,UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TkCzrwActivity.this)
                                                    // 提示类型
                                                    .setType(ToastDialog.Type.FINISH)
                                                    // 提示内容
                                                    .setMessage("上传成功")
                                                    .show();
                                            // The only place the PhotoActivity path gives the rk
                                            // slot its id; a failed upload keeps any earlier id.
                                            rk_img_id = resimg.getImg_id();
                                        }else {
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
                                        ToastUtils.show("搜索入口页图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TkCzrwActivity.this).load(R.mipmap.tjtp_error).into(rk);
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
        // Same flow as rk; the id lands in mbsp_img_id and errors show the mbsp-specific toast.
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TkCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photos) {

                        Glide.with(TkCzrwActivity.this).load(photos.get(0)).into(mbsp);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","tsk")
                                .params("file",new File(photos.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TkCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功"+s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s,UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TkCzrwActivity.this)
                                                    // 提示类型
                                                    .setType(ToastDialog.Type.FINISH)
                                                    // 提示内容
                                                    .setMessage("上传成功")
                                                    .show();
                                            mbsp_img_id = resimg.getImg_id();
                                        }else {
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
                                        ToastUtils.show("目标商品图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TkCzrwActivity.this).load(R.mipmap.tjtp_error).into(mbsp);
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
        // Same flow as rk; the id lands in ddxq_img_id.
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TkCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photos) {
                        Glide.with(TkCzrwActivity.this).load(photos.get(0)).into(ddxq);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","tsk")
                                .params("file",new File(photos.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TkCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功"+s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s,UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TkCzrwActivity.this)
                                                    // 提示类型
                                                    .setType(ToastDialog.Type.FINISH)
                                                    // 提示内容
                                                    .setMessage("上传成功")
                                                    .show();
                                            ddxq_img_id = resimg.getImg_id();
                                        }else {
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
                                        ToastUtils.show("订单详情图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TkCzrwActivity.this).load(R.mipmap.tjtp_error).into(ddxq);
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

        dpmc = findViewById(R.id.dpmc);
        zgmc = findViewById(R.id.zgmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);



        sfmj = findViewById(R.id.sfmj);


        sflt = findViewById(R.id.sflt);
        sflqyhq = findViewById(R.id.sflqyhq);


        ewxq = findViewById(R.id.ewxq);
        open = findViewById(R.id.open);
        // Needs the loaded task. When the external app is installed, it copies the command text to
        // the clipboard and then launches that app's custom-scheme Uri with ACTION_VIEW. When the
        // app is missing, the tap does nothing.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;

                // Checks by package name through isAppInstalled, before any change to the
                // clipboard.
                boolean isInstall =  isAppInstalled(TkCzrwActivity.this,"com.taobao.taobao");
                if (isInstall){
                    ClipboardManager clipboardManager= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //设置内容到剪贴板
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCommand()));
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The Uri scheme picks the target app. startActivity throws
                    // ActivityNotFoundException if nothing handles it; the install check above
                    // runs first.
                    Uri content_url = Uri.parse("taobao://taobao.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }

            }
        });





        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        wtda = findViewById(R.id.wtda);
        daan = findViewById(R.id.daan);
        yz = findViewById(R.id.yz);
        yz_img = findViewById(R.id.yz_img);
        // Checks the answer typed in daan. An empty field only shows a toast; anything else sets
        // the mark and, on a mismatch, also opens a dialog.
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                if (daan.getText().toString().isEmpty()){
                    ToastUtils.show("请填写答案");
                }else {
                    yz_img.setVisibility(View.VISIBLE);
                    // Uses String.equals against remain_limit_option2, so case, spaces and
                    // full-width characters must match exactly; with an expected "ab", the input
                    // "ab " shows cuo.
                    if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                        yz_img.setImageResource(R.mipmap.gou);
                    }else {
                        yz_img.setImageResource(R.mipmap.cuo);

                        // Custom dialog whose only button dismisses it; the wrong text in daan is
                        // left for the user to correct and is not cleared.
                        new BaseDialogFragment.Builder<>(TkCzrwActivity.this)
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
        zfb_img = findViewById(R.id.zfb_img);
        // Same flow as rk; the id lands in ali_img_id, which both submit variants send as pay_img.
        zfb_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TkCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photos) {
                        Glide.with(TkCzrwActivity.this).load(photos.get(0)).into(zfb_img);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","tsk")
                                .params("file",new File(photos.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TkCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功"+s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s,UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TkCzrwActivity.this)
                                                    // 提示类型
                                                    .setType(ToastDialog.Type.FINISH)
                                                    // 提示内容
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Overwrites any id set earlier by the camera or
                                            // gallery branches for this slot.
                                            ali_img_id = resimg.getImg_id();
                                        }else {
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
                                        ToastUtils.show("图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TkCzrwActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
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

        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);

        tjrw = findViewById(R.id.tjrw);
        // Needs the loaded task. It shows the store and account names from the task for the user
        // to check, and posts only from onConfirm.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // MessageDialog with a title and two message lines; the confirm button sends the
                // form, and the cancel button leaves it as it is.
                new MessageDialog.Builder(TkCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:"+res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:"+res.getArr().getInfo().getStore_ali_name2())
                        // 设置确认按钮文本
                        .setConfirm("确定提交")
                        // 设置取消按钮文本
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {


                                // Text variant: sends the answer from daan, and of the image ids
                                // only pay_img.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                    //文字
                                    OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=ok_info1")
                                            .params("openid",1)
                                            .params("openid_type","android")
                                            .params("key", Authority.key())
                                            .params("id",id)
                                            .params("remain_limit_option",daan.getText().toString())
                                            .params("pay_money",zfje.getText().toString())
                                            .params("alipay_sn",ddbh.getText().toString())
                                            .params("pay_img",ali_img_id)
                                            .params("chat_name",wwqc.getText().toString())
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(TkCzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---"+s.toString());
                                                    Gson gson = new Gson();
                                                    RwtjRes rwtjres = gson.fromJson(s,RwtjRes.class);
                                                    if (rwtjres.getIs_login()==1 && rwtjres.getStatus()==1){
                                                        // Waits one second on the Latte handler before
                                                        // opening PaytaskUnfinishedActivity with tab 1 and
                                                        // finishing, so the toast below appears while this
                                                        // screen is still open.
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(TkCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab",1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        },1000);


                                                        // The server's err text is shown on both outcomes;
                                                        // it is the only feedback for success and failure
                                                        // alike.
                                                        ToastUtils.show(rwtjres.getErr());
                                                    }else {
                                                        ToastUtils.show(rwtjres.getErr());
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
                                                    },1000);
                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mStatusManager.cancel();
                                                        }
                                                    },1000);
                                                }
                                            });




                                }else if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                    //图片
                                    OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=ok_info1")
                                            .params("openid",1)
                                            .params("openid_type","android")
                                            .params("key", Authority.key())
                                            .params("id",id)
                                            .params("pay_money",zfje.getText().toString())
                                            .params("alipay_sn",ddbh.getText().toString())
                                            .params("pay_img",ali_img_id)
                                            .params("search_entry",rk_img_id)
                                            .params("shop_img_1",mbsp_img_id)
                                            .params("shop_img_2",ddxq_img_id)
                                            .params("chat_name",wwqc.getText().toString())
                                            .execute(new StringCallback() {
                                                // Callbacks of the image variant repeat those of the
                                                // text variant. Only the posted fields differ:
                                                // search_entry, shop_img_1 and shop_img_2 carry
                                                // rk_img_id, mbsp_img_id and ddxq_img_id, and no
                                                // answer text is sent.
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(TkCzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---"+s.toString());
                                                    Gson gson = new Gson();
                                                    RwtjRes rwtjres = gson.fromJson(s,RwtjRes.class);
                                                    // Same success rule as the text variant: is_login
                                                    // and status must both be 1 before the delayed
                                                    // navigation.
                                                    if (rwtjres.getIs_login()==1 && rwtjres.getStatus()==1){
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(TkCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab",1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        },1000);


                                                        ToastUtils.show(rwtjres.getErr());
                                                    }else {
                                                        ToastUtils.show(rwtjres.getErr());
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
                                                    },1000);
                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mStatusManager.cancel();
                                                        }
                                                    },1000);
                                                }
                                            });

                                }



                            }

                            // Does nothing, so every input and uploaded id stays in place for
                            // another tap on tjrw.
                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
            }
        });



    }
    /**
     * Returns true when the package manager knows the package. getPackageInfo throws
     * NameNotFoundException for an unknown name, and the catch turns that into false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // GET_ACTIVITIES only widens what the returned info holds; the call is made just to
            // see whether it throws.
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;

        }

    }
    /**
     * Runs the info1 load for the task named by the intent extras. On a good reply it stores the
     * task in res and fills every view; on a network error it closes the screen, so the form is
     * never left open without a task to submit against.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and string concatenation in the URL
        // below turns a null tasktype into the text "null".
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");

        // Example: with tasktype "3" the request goes to Authority.URL followed by
        // "m=User&c=TaskOrder3&a=info1".
        OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=info1")
                .params("openid",1)
                .params("openid_type","android")
                .params("key", Authority.key())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("退款操作任务---"+s);
                        Gson gson = new Gson();
                        // The final local shadows the res field, so the reads below use the fresh
                        // reply while the field changes only after the status check.
                        final TkCzrwRes res = gson.fromJson(s,TkCzrwRes.class);
                        // The info1 load counts as successful only when is_login and status are
                        // both 0, while the submit reply needs both to be 1. On any other pair no
                        // view is filled in and res is not replaced.
                        if (res.getIs_login()==0 && res.getStatus()==0){
                            // From here on, the click handlers stop returning early and read this
                            // reply.
                            TkCzrwActivity.this.res = res;


                            // dpmc and zgmc show store_name2 and store_ali_name2, the same values
                            // the tjrw dialog asks the user to confirm before submitting.
                            dpmc.setText("店铺名称： "+res.getArr().getInfo().getStore_name2());
                            zgmc.setText("掌柜名： "+res.getArr().getInfo().getStore_ali_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            // Prices are shown as sent, with a 元 suffix; nothing is parsed, so the
                            // text is exactly what the server returns.
                            zsjg.setText("搜索展示价格： "+res.getArr().getInfo().getShop_price()+"元");
                            cjjg.setText("实际成交价格： "+res.getArr().getInfo().getMake_price()+"元");
                            js.setText("件数"+res.getArr().getInfo().getEach_order_num()+"件");
                            // The cover image is loaded through the ImageLoader wrapper, while the
                            // upload previews use Glide directly.
                            ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                            yhje.setText("商品优惠券"+res.getArr().getInfo().getCoupon_num()+"元，");
                            // Suggested advance amount from mat_price. The text asks the user to
                            // enter the actual amount in zfje, which is never compared with this
                            // value.
                            ydf.setText("应垫付金额参考："+res.getArr().getInfo().getMat_price()+"元(请按实际垫付金额填写)");





                            // Only "1" and "0" set text; any other value leaves sfmj as laid out.
                            // is_chat and is_coupon follow the same two-value pattern.
                            if (res.getArr().getInfo().getIs_money_off().equals("1")){
                                sfmj.setText("是否满减： 是");
                            }else if (res.getArr().getInfo().getIs_money_off().equals("0")){
                                sfmj.setText("是否满减： 否");
                            }

                            // An empty command hides the ll_tkl row. The label is still written,
                            // so the hidden row holds just the prefix.
                            if (res.getArr().getInfo().getCommand().equals("")){
                                ll_tkl.setVisibility(View.GONE);
                            }
                            new_password.setText("淘口令:"+res.getArr().getInfo().getCommand());

                            // The same rule applies to tao_url and the ll_tkmp row.
                            if (res.getArr().getInfo().getTao_url().equals("")){
                                ll_tkmp.setVisibility(View.GONE);
                            }
                            tv_tkmp.setText("淘客秒拍:"+res.getArr().getInfo().getTao_url());


                            // is_chat is read twice: here for the sflt text, and below for the
                            // visibility of ll_chat.
                            if (res.getArr().getInfo().getIs_chat().equals("1")){
                                sflt.setText("是否需要聊天： 是");
                            }else if (res.getArr().getInfo().getIs_chat().equals("0")){
                                sflt.setText("是否需要聊天： 否");
                            }

                            // When a coupon is required, both coupon views are shown. Types 1 and
                            // 2 only describe where to get it; type 3 also appends coupon_url and
                            // turns yhq_yz into a copy-link button, matching the yhq_yz handler. A
                            // type outside 1 to 3 leaves youhuiquan and yhq_yz as laid out.
                            if (res.getArr().getInfo().getIs_coupon().equals("1")){
                                sflqyhq.setText("是否需要领取优惠券：是");
                                ll_youhuiquan.setVisibility(View.VISIBLE);
                                yhje.setVisibility(View.VISIBLE);
                                if (res.getArr().getInfo().getCoupon_type().equals("1")){
                                    youhuiquan.setText("领取方式：店铺中领取"+res.getArr().getInfo().getCoupon_num()+"元");
                                    yhq_yz.setText("我下单前已领取");
                                }else if (res.getArr().getInfo().getCoupon_type().equals("2")){
                                    youhuiquan.setText("领取方式：咨询客服领取"+res.getArr().getInfo().getCoupon_num()+"元");
                                    yhq_yz.setText("我下单前已领取");
                                }else if (res.getArr().getInfo().getCoupon_type().equals("3")){
                                    youhuiquan.setText("领取方式：复制以下链接领取"+res.getArr().getInfo().getCoupon_num()+"元"+res.getArr().getInfo().getCoupon_url());
                                    yhq_yz.setText("复制链接");
                                }
                            }else if (res.getArr().getInfo().getIs_coupon().equals("0")){
                                // With no coupon, both views are hidden, so the yhje text set
                                // above does not show.
                                sflqyhq.setText("是否需要领取优惠券：否");
                                ll_youhuiquan.setVisibility(View.GONE);
                                yhje.setVisibility(View.GONE);
                            }

                            // ll_chat holds the wwqc input. It is hidden when is_chat is "0", but
                            // chat_name is still sent from whatever wwqc holds.
                            if (res.getArr().getInfo().getIs_chat().equals("0")){
                                ll_chat.setVisibility(View.GONE);
                            }else if (res.getArr().getInfo().getIs_chat().equals("1")){
                                ll_chat.setVisibility(View.VISIBLE);
                            }



                            // refund_num is inserted as text into a fixed sentence shown in ewxq.
                            ewxq.setText("此单为退款任务，商家要求付款后"+res.getArr().getInfo().getRefund_num()+"天申请退款，请按商家要求选择退款类型及原因");



                            //任务详情
                            if (res.getArr().getInfo().getRemark_img().size() != 0){
                                // Remark images fill rw_img to rw_img4 in order, and the slots
                                // beyond the count are hidden: with three images, rw_img to
                                // rw_img2 load and rw_img3 and rw_img4 are hidden. A count above
                                // five matches no branch, so no image loads and no slot is hidden.
                                if (res.getArr().getInfo().getRemark_img().size() == 1){
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);

                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);


                                }else if (res.getArr().getInfo().getRemark_img().size() == 2){
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size() == 3){
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size() == 4){
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size() == 5){
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    ImageLoader.with(TkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                                }
                            }else {
                                // An empty list hides all five slots.
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            }


                            // content_1 is shown as plain text, with no placeholder replacement.
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());

                            //修改文字字体颜色
                            String t2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            // account both replaces the #buyerid# placeholder and sets the length
                            // of the red span.
                            String acc = res.getArr().getInfo().getAccount();
                            int szk = acc.length();
                            // String.replace swaps every occurrence of the placeholder, not just
                            // the first.
                            String tv2_1 = t2.replace("#buyerid#",acc);

                            SpannableStringBuilder ssg2 = new SpannableStringBuilder(tv2_1);
                            // The red span starts at the fixed index 6 and covers szk characters,
                            // so it lands on the account only when the placeholder starts at index
                            // 6 of content_2. Example: with six characters before the placeholder
                            // and acc "abc", the text has "abc" at indices 6 to 8 and the span
                            // covers [6, 9). setSpan throws if 6 + szk passes the end of the text.
                            ssg2.setSpan(new ForegroundColorSpan(Color.RED),6,6+szk, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            tv2.setText(ssg2);



                            // Question text plus the character count from remain_limit_option_num;
                            // an option X with a count of 4 shows "X(一共4个字)".
                            wtda.setText(res.getArr().getInfo().getRemain_limit_option()+"(一共"+res.getArr().getInfo().getRemain_limit_option_num()+"个字)");

                            // Shows the image slots for type "1" and the answer field for type
                            // "2", the same split that onConfirm of tjrw uses to choose the fields
                            // it posts. Any other type leaves both containers as laid out.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                //图片
                                ll_wenzi.setVisibility(View.GONE);
                                ll_img.setVisibility(View.VISIBLE);
                            }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                //文字
                                ll_wenzi.setVisibility(View.VISIBLE);
                                ll_img.setVisibility(View.GONE);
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





    /**
     * Acts only on RESULT_OK, so cancelled captures or picks do nothing. Each request code pairs a
     * source with a slot: camera codes upload tempFile, and gallery codes first resolve
     * data.getData() to a path. Unlike the PhotoActivity path, these branches show no loading
     * indicator, ignore failures, and display the server copy from img_url rather than the local
     * file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode==RESULT_CODE_2){
                // GetImagePathUtil turns the content Uri from the gallery into a file path, since
                // the upload takes a File.
                String path = GetImagePathUtil.getPath(TkCzrwActivity.this,data.getData());

                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility","android")
                        .params("user_id",Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(path))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                // Only a SUCCESS reply sets ali_img_id and shows the uploaded
                                // copy; other replies and network errors leave the slot as it was.
                                if (resimg.getState().equals("SUCCESS")){
                                    ali_img_id = resimg.getImg_id();
                                    // Glide loads the server URL, so the slot shows the stored
                                    // copy rather than the local file.
                                    Glide.with(TkCzrwActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                }
                            }
                        });

            }else if (requestCode==CAMERA_REQUEST){
                // Camera capture for zfb_img; it uploads the fixed tempFile path, so the capture
                // must have been written there.
                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility","android")
                        .params("user_id",Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(tempFile.getAbsolutePath()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")){
                                    ali_img_id = resimg.getImg_id();
                                    Glide.with(TkCzrwActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                }
                            }
                        });
            }else if (requestCode==CAMERA_REQUEST_RK){
                // Camera capture for rk, also uploaded from tempFile.
                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility","android")
                        .params("user_id",Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(tempFile.getAbsolutePath()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")){
                                    rk_img_id = resimg.getImg_id();
                                    Glide.with(TkCzrwActivity.this).load(resimg.getImg_url()).into(rk);
                                }
                            }
                        });

            }else if (requestCode==RESULT_CODE_RK){
                // Gallery pick for rk; the path is resolved the same way as for zfb_img.
                String path = GetImagePathUtil.getPath(TkCzrwActivity.this,data.getData());

                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility","android")
                        .params("user_id",Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(path))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")){
                                    rk_img_id = resimg.getImg_id();
                                    Glide.with(TkCzrwActivity.this).load(resimg.getImg_url()).into(rk);
                                }
                            }
                        });

            } else if (requestCode==CAMERA_REQUEST_MBSP){
                // Camera capture for mbsp, uploaded from tempFile.
                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility","android")
                        .params("user_id",Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(tempFile.getAbsolutePath()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")){
                                    mbsp_img_id = resimg.getImg_id();
                                    Glide.with(TkCzrwActivity.this).load(resimg.getImg_url()).into(mbsp);
                                }
                            }
                        });
            } else if (requestCode==RESULT_CODE_MBSP){
                // Gallery pick for mbsp.
                String path = GetImagePathUtil.getPath(TkCzrwActivity.this,data.getData());

                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility","android")
                        .params("user_id",Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(path))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")){
                                    mbsp_img_id = resimg.getImg_id();
                                    Glide.with(TkCzrwActivity.this).load(resimg.getImg_url()).into(mbsp);
                                }
                            }
                        });

            }else if (requestCode==CAMERA_REQUEST_DDXQ){
                // Camera capture for ddxq, uploaded from tempFile.
                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility","android")
                        .params("user_id",Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(tempFile.getAbsolutePath()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")){
                                    ddxq_img_id = resimg.getImg_id();
                                    Glide.with(TkCzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                }
                            }
                        });
            } else if (requestCode==RESULT_CODE_DDXQ){
                // Gallery pick for ddxq. A request code that matches no branch, such as IMAGE_CUT,
                // falls through without any action.
                String path = GetImagePathUtil.getPath(TkCzrwActivity.this,data.getData());

                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility","android")
                        .params("user_id",Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(path))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")){
                                    ddxq_img_id = resimg.getImg_id();
                                    Glide.with(TkCzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                }
                            }
                        });

            }
        }
    }
    /**
     * Writes mbitmap to targetFile as JPEG, replacing any existing content. An IOException is
     * printed and not rethrown, so the caller cannot tell whether the write succeeded.
     */
    private void saveBitmapToFile(Bitmap mbitmap,File targetFile) {
        try {
            FileOutputStream fos = new FileOutputStream(targetFile);
            // 100 is the top of the 0 to 100 quality range that Bitmap.compress accepts.
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Starts a crop of the file with a square frame and a 300 by 300 output. It asks for the
     * result data to come back in the returned Intent, turns face detection off, and uses request
     * code IMAGE_CUT.
     */
    private void startPhotoZoom(File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri;
        // On API 24 and later it uses a MediaStore content Uri from getImageContentUri together
        // with a read grant, since file Uris cannot go to other apps there; getImageContentUri
        // returns null for a missing file. Older versions pass the file Uri.
        if (android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = getImageContentUri(TkCzrwActivity.this, file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置裁剪框的宽高比例
        intent.putExtra("aspectX", 1);
        // aspectX and aspectY of 1 keep the crop frame square.
        intent.putExtra("aspectY", 1);
        // 设置裁剪输出图片的大小
        intent.putExtra("outputX", 300);
        // A 300 by 300 output matches the 1:1 aspect set above.
        intent.putExtra("outputY", 300);
        // 裁剪后通过Intent返回图片数据
        intent.putExtra("return-data", true);
        // 关闭人脸识别
        intent.putExtra("noFaceDetection", true);
        // Launched for a result, so the reply arrives in onActivityResult with IMAGE_CUT as its
        // request code.
        startActivityForResult(intent, IMAGE_CUT);

    }
}
