/*
 * Shows one browse task, fetched from the server by the id in the launching Intent, and collects
 * what is needed to submit it. initData posts the info1 request, stores the parsed task in res,
 * fills the text views and shows or hides panels. Until that reply arrives, most click handlers
 * return early. Paste buttons read the clipboard, show the text and ask TaskOrder endpoints
 * whether it is valid, marking the result with gou or cuo. Picker taps upload screenshots to
 * Authority.IMG_URL and keep the returned ids in fields. The tjrw button then sends those ids with
 * the pasted and typed text to ok_info1.
 */
package com.sr.pineapple.activitys.Already;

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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能:操作任务 页面
 */
public class LlCzrwActivity extends CommonActivity {
    /**
     * Display-only text view, filled from the task detail in initData with the search price
     * suffixed by a currency unit.
     */
    private TextView zsjg;
    /**
     * Task detail from the info1 reply. It is set only inside initData's success callback, and
     * only when is_login and status are both 0. Every handler that reads it first checks for null,
     * so those buttons do nothing until the reply has been stored.
     */
    private CzrwRes res;
    private TextView ztmbsp;
    private TextView wwm;
    private TextView wtda;
    private EditText daan;
    /**
     * Task id read from the launching Intent's "id" extra. It is sent as the "id" parameter on the
     * info1 request, on each paste check and on each ok_info1 submission.
     */
    private String id;
    private String status;
    private TextView jdgjc;
    private TextView hdsp;
    private Button tjrw;
    private TextView jdgjc_tv;
    private TextView pxfs;
    /**
     * Intent extra that selects the submission shape. "3" drops keyword_links from both submit
     * branches and hides the keyword-link rows in initData. equals is called on it directly, so
     * the launching Intent must supply it.
     */
    private String task_type;
    private TextView dpmc;
    private ImageView spimg;
    private TextView spmc;
    private TextView rwlx;
    private ImageView rw_img;
    private ImageView rw_img1;
    private ImageView rw_img2;
    private ImageView rw_img3;
    private ImageView rw_img4;
    private ImageView gjc_img;
    private ImageView sc_img;
    private ImageView gwc_img;
    private ImageView hd_img;
    private TextView jdgjc_img;
    private ImageView check_img;
    private TextView pxwz;
    private TextView szd;
    private TextView rwbh;
    private TextView jgqj;
    private TextView ewxq;
    private TextView tv1;
    private TextView tv2;
    private ImageView scdp_img;
    private ImgTokenRes imgres;
    /**
     * Most recently parsed upload reply. Every upload callback writes into this one field, so
     * after several uploads it holds whichever reply was parsed last. The per-slot id fields below
     * keep each slot's own result.
     */
    private UploadRes resimg;
    /**
     * Server image id for the collect-product screenshot. Like the four id fields after it, it
     * stays null until that slot's upload returns state SUCCESS, and a later successful upload
     * overwrites it. tjrw sends the current value as-is under its collection_img or shop_img
     * parameter.
     */
    private String scsp_img_id;
    private String gwc_img_id;
    private String scdp_img_id;
    private String toub_img_id;
    private String weib_img_id;
    private TextView taobao;
    private ImageView yz_img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ll_czrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
    /**
     * Input for the shop account name. The check button compares it against the task detail.
     */
    private EditText check_want_name;
    private TextView gjc_zt;
    private TextView ssgjz;
    private TextView yz;
    private LinearLayout ll_img;
    private LinearLayout ll_wenzi;
    private LinearLayout ll_hedui_ww;
    private LinearLayout ll_ck;
    private LinearLayout llwz_ck;
    private LinearLayout ll_gwc;
    private LinearLayout ll_dp;
    private TextView lxdj;
    private LinearLayout ll_sc;
    private LinearLayout ll_scgwc;
    private TextView check;
    private TextView copy;
    private ImageView weib_img;
    private ImageView toub_img;
    private LinearLayout ll_hedui;
    private LinearLayout ll_jdgjc_tv;
    private TextView jdgjc_tv2;
    private LinearLayout ll_jdgjc_tv2;
    private LinearLayout ll_daan;
    private TextView gjc_zt_img;
    private ImageView gjc_img_img;

    /**
     * Loading indicator shared by every upload, the goods-link check and the submissions. It is
     * shown in onBefore and cancelled in onAfter or onError. For submissions and the goods-link
     * check, the cancel is delayed by 1000 ms.
     */
    private final StatusManager mStatusManager = new StatusManager();

    /**
     * Camera capture targets on external storage, named from the clock in milliseconds when the
     * activity is constructed. In onActivityResult, tempFile is uploaded for CAMERA_REQUEST and
     * CAMERA_REQUEST_SCDP, and tempFilezfb for CAMERA_REQUEST_ZFB, CAMERA_REQUEST_TOUB and
     * CAMERA_REQUEST_WEIB.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(),
            System.currentTimeMillis() +  ".jpg");
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(),
            System.currentTimeMillis() +  ".jpg");

    /**
     * Camera request codes. onActivityResult switches on these to decide which capture file to
     * upload and which image slot and id field receive the result.
     */
    private static final int CAMERA_REQUEST = 51; // 拍照
    private static final int CAMERA_REQUEST_ZFB = 68;
    private static final int CAMERA_REQUEST_SCDP = 1089;
    private static final int CAMERA_REQUEST_TOUB = 153;
    private static final int CAMERA_REQUEST_WEIB = 256;

    /**
     * Gallery request codes. Their results carry a content Uri in data.getData(), which
     * GetImagePathUtil turns into a file path before upload.
     */
    private static final int RESULT_CODE_2 = 85;//相册选取
    private static final int RESULT_CODE_3 = 102;//相册选取
    private static final int RESULT_CODE_4 = 1633;//相册选取
    private static final int RESULT_CODE_TOUB = 257;//相册选取
    private static final int RESULT_CODE_WEIB = 258;//相册选取

    /**
     * Request codes passed to the system crop screen by the four startPhotoZoom methods, one per
     * method.
     */
    private static final int IMAGE_CUT = 34;  // 拍照后裁剪
    private static final int IMAGE_CUT_ZFB = 17;  // 拍照后裁剪
    private static final int IMAGE_CUT_TOUB = 119;  // 拍照后裁剪
    private static final int IMAGE_CUT_WEIB = 136;  // 拍照后裁剪
    /**
     * Absolute path strings built the same way as the capture files: external storage root plus a
     * millisecond timestamp plus ".jpg".
     */
    private String PIC_PATH = Environment.getExternalStorageDirectory() +"/"+System.currentTimeMillis() + ".jpg" ;//保存的照片的路径地址
    private String PIC_PATH_ALI = Environment.getExternalStorageDirectory() +"/"+System.currentTimeMillis() + ".jpg" ;//保存的照片的路径地址

    /**
     * sdk24及以上通过FileProvider获取文件uri
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getUriForFile24(Context context, File file) {
        // The authority string is the package name plus ".fileprovider". FileProvider throws
        // IllegalArgumentException if no provider with that authority is registered or the file
        // lies outside its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 根据文件获取uri
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        // Looks the image up in MediaStore by its absolute path in the DATA column. It returns a
        // content Uri for an existing row, inserts a new row when the file exists but is not
        // indexed, and returns null when the file does not exist.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // moveToFirst is false when no row matches. The cursor is closed on both branches before
        // returning, so no path leaks it.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // A missing file yields null rather than an insert. The insert branch returns whatever
            // ContentResolver.insert gives back, which can itself be null if the provider rejects
            // the row.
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
    protected void initView() {
        // Wires every view and click handler. No handler here assumes the task reply has arrived,
        // since each one that needs it checks res first.
        check_want_name = findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = findViewById(R.id.check_img);
        check = findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the result mark is made visible, so a tap before the task reply
                // arrives leaves check_img hidden.
                if (res == null) return;
                check_img.setVisibility(View.VISIBLE);
                // Exact, case-sensitive String.equals against Store_ali_name. For example, typing
                // "shopA" when the stored value is "shopa" shows the cuo mark and the dialog. Only
                // an identical string shows gou.
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())){
                    check_img.setImageResource(R.mipmap.gou);
                }else {
                    check_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(LlCzrwActivity.this)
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

        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我们的内容
                if (res == null) return;
                // Copies the task's order number (the same value shown in rwbh) as a plain-text
                // clip labelled "Label", replacing whatever the clipboard held.
                String commond = res.getArr().getInfo().getOrder_sn();
                //粘贴板
                ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //数据
                ClipData clipData = ClipData.newPlainText("Label", commond);
                //把数据集设置（复制）到粘贴板
                cbm.setPrimaryClip(clipData);

                ToastUtils.show( "复制成功");
            }
        });
        jdgjc_tv = findViewById(R.id.jdgjc_tv);
        ll_jdgjc_tv = findViewById(R.id.ll_jdgjc_tv);
        jdgjc_tv2 = findViewById(R.id.jdgjc_tv2);
        ll_jdgjc_tv2 = findViewById(R.id.ll_jdgjc_tv2);
        ll_daan = findViewById(R.id.ll_daan);
        // The example rows below all open CkslActivity. They differ only in the key string passed
        // under the "data" extra, which CkslActivity reads.
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LlCzrwActivity.this, CkslActivity.class);
                it.putExtra("data","lj_zhaodaan");
                startActivity(it);
            }
        });
        ll_hedui = findViewById(R.id.ll_hedui);
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LlCzrwActivity.this, CkslActivity.class);
                it.putExtra("data","example_tb_hd");
                startActivity(it);
            }
        });
        ll_hedui_ww = findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base class's startActivity(Class) overload, with no extras.
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_ck = findViewById(R.id.ll_ck);
        ll_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LlCzrwActivity.this, CkslActivity.class);
                it.putExtra("data","example_mobile_tb_ll_1");
                startActivity(it);
            }
        });
        llwz_ck = findViewById(R.id.llwz_ck);
        llwz_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LlCzrwActivity.this, CkslActivity.class);
                it.putExtra("data","new_example_mobile_tb_ll_1");
                startActivity(it);
            }
        });

        ll_scgwc = findViewById(R.id.ll_scgwc);
        ll_scgwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LlCzrwActivity.this, CkslActivity.class);
                it.putExtra("data","example_special_tb_ll_2");
                startActivity(it);
            }
        });
        ll_sc = findViewById(R.id.ll_sc);
        ll_gwc = findViewById(R.id.ll_gwc);
        ll_dp = findViewById(R.id.ll_dp);
        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with the task's user_id and merchant_id from the task detail, so it
                // needs the task reply first.
                if (res == null) return;
                Intent it = new Intent(LlCzrwActivity.this, ChatActivity.class);
                it.putExtra("user_id", res.getArr().getInfo().getUser_id());
                it.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(it);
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
                if (res == null) return;
                // A null or empty command takes the plain path: Taobao is opened by its URL scheme
                // if installed, and the method returns without touching the clipboard. When Taobao
                // is not installed, neither path shows any message.
                if (res.getArr().getInfo().getCommand()==null || res.getArr().getInfo().getCommand().isEmpty()){
                    if (isAppInstalled(LlCzrwActivity.this,"com.taobao.taobao")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("taobao://taobao.com"));
                        startActivity(intent);
                    }
                    return;
                }
                // With a command present, the command text is put on the clipboard first and
                // Taobao is launched after, so the clipboard already holds it when Taobao starts.
                if (isAppInstalled(LlCzrwActivity.this,"com.taobao.taobao")) {
                    //把口令复制到系统粘贴板中
                    String commond =  res.getArr().getInfo().getCommand();
                    //粘贴板
                    ClipboardManager cbm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    //数据
                    ClipData clipData = ClipData.newPlainText("Label", commond);
                    //把数据集设置（复制）到粘贴板
                    cbm.setPrimaryClip(clipData);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("taobao://taobao.com"));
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

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);

        jdgjc = findViewById(R.id.jdgjc);
        gjc_img = findViewById(R.id.gjc_img);
        gjc_zt = findViewById(R.id.gjc_zt);
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is looked up once and cached in mClipboard. Each paste
                // handler checks the cache before its first use.
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                android.content.ClipData data = mClipboard.getPrimaryClip();
                // An empty clipboard returns before any view changes or request, so jdgjc and
                // gjc_img keep their previous state.
                if (data == null) return;
                int clipItemCount = data.getItemCount();
                // Every clip item is converted with coerceToText and concatenated in order with no
                // separator. For example, items "abc" and "def" give "abcdef", which is both
                // displayed and sent as keywords.
                String temp = "";
                for (int i = 0; i < clipItemCount; i++) {
                    android.content.ClipData.Item item = data.getItemAt(i);
                    CharSequence str = item.coerceToText(LlCzrwActivity.this);// 判断是文本还是Uri
                    temp += str;
                }
                jdgjc.setText(temp);
                // The mark is made visible before the reply arrives. It keeps its previous
                // drawable until onSuccess sets gou or cuo. This request has no onBefore, so no
                // loading indicator is shown.
                gjc_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", temp)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + body.toString());
                                // This local res shadows the activity field, so the stored task
                                // detail is not replaced by the check reply.
                                HeduiRes res = new Gson().fromJson(body, HeduiRes.class);
                                // A pass needs both flags equal to 1. Any other combination,
                                // including is_login 0, is treated as a wrong link and shows the
                                // warning dialog.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    gjc_img.setImageResource(R.mipmap.gou);

                                }else{
                                    gjc_img.setImageResource(R.mipmap.cuo);

                                    new BaseDialogFragment.Builder(LlCzrwActivity.this)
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
        wtda = findViewById(R.id.wtda);
        daan = findViewById(R.id.daan);
        yz = findViewById(R.id.yz);
        yz_img = findViewById(R.id.yz_img);
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-answer toast is checked before the res guard, so it appears even
                // before the task reply arrives.
                if (daan.getText().toString().isEmpty()){
                    ToastUtils.show("请填写答案");
                    return;
                }
                if (res == null) return;
                yz_img.setVisibility(View.VISIBLE);
                // Exact string match against Remain_limit_option2. The hint shown in wtda comes
                // from Remain_limit_option, a different field of the task detail.
                if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                    yz_img.setImageResource(R.mipmap.gou);
                } else {
                    yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(LlCzrwActivity.this)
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
        sc_img = findViewById(R.id.sc_img);
        sc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app picker. On selection, the first path is previewed at once, then
                // uploaded with the same form fields as every other upload here. On SUCCESS,
                // scsp_img_id takes the returned id. On a network error, the preview is swapped
                // for tjtp_error and the id keeps its earlier value.
                PhotoActivity.start(LlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photo) {
                        // photo.get(0) assumes the picker reports at least one path. Any extra
                        // paths are ignored.
                        Glide.with(LlCzrwActivity.this).load(photo.get(0)).into(sc_img);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photo.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("上传成功" + body.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(body, UploadRes.class);
                                        // State is compared as a string to "SUCCESS". Any other
                                        // state shows the server's msg and leaves scsp_img_id
                                        // unchanged, while the locally picked image stays in the
                                        // preview.
                                        if (resimg.getState().equals("SUCCESS")){
                                            scsp_img_id = resimg.getImg_id();
                                            ToastDialog.Builder builder = new ToastDialog.Builder(LlCzrwActivity.this);
                                            builder.setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                        }else{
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
                                        ToastUtils.show("收藏目标商品图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LlCzrwActivity.this).load(R.mipmap.tjtp_error).into(sc_img);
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
        gwc_img = findViewById(R.id.gwc_img);
        gwc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pick-preview-upload flow as the collect slot, but a successful reply fills
                // gwc_img_id, and a network error resets gwc_img to tjtp_error.
                PhotoActivity.start(LlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photo) {
                        Glide.with(LlCzrwActivity.this).load(photo.get(0)).into(gwc_img);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photo.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("上传成功" + body.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(body, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            gwc_img_id = resimg.getImg_id();
                                            ToastDialog.Builder builder = new ToastDialog.Builder(LlCzrwActivity.this);
                                            builder.setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                        }else{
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
                                        ToastUtils.show("加入购物车图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LlCzrwActivity.this).load(R.mipmap.tjtp_error).into(gwc_img);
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
        scdp_img = findViewById(R.id.scdp_img);
        scdp_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow for the shop-collect slot, storing into scdp_img_id. Unlike the two
                // slots above, its onError only toasts and cancels, so the picked image stays in
                // the preview after a failure.
                PhotoActivity.start(LlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photo) {
                        Glide.with(LlCzrwActivity.this).load(photo.get(0)).into(scdp_img);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photo.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("上传成功" + body.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(body, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            scdp_img_id = resimg.getImg_id();
                                            ToastDialog.Builder builder = new ToastDialog.Builder(LlCzrwActivity.this);
                                            builder.setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                        }else{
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
                                        ToastUtils.show("收藏店铺截图上传失败!");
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
        tjrw = findViewById(R.id.tjrw);
        // Submits the task. Remain_limit_type chooses the branch: "2" sends the typed answer, "1"
        // sends the two share screenshots and the pasted goods link. Within each branch, task_type
        // "3" omits keyword_links. A type other than "1" or "2" sends nothing. No field is
        // validated first, so null image ids or empty texts go to the server as they are.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (res == null) return;
                // Text-answer branch. store_answer is daan's current text, whether or not the
                // verify button was pressed or passed.
                if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {//问答题
                    // Task type "3" has no keyword-link field on screen, so this request carries
                    // only the answer and the three collect screenshots.
                    if (task_type.equals("3")){

                        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=ok_info1")
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("key",Authority.key())
                                .params("id", id)
                                .params("store_answer", daan.getText().toString())
                                .params("collection_img1", scsp_img_id)
                                .params("collection_img2", gwc_img_id)
                                .params("collection_img3", scdp_img_id)

                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("文字提交任务---" + body.toString());
                                        // The local res shadows the task-detail field. Only
                                        // is_login and status are read from it, plus err for the
                                        // toast.
                                        RwtjRes res = new Gson().fromJson(body, RwtjRes.class);
                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                            // On success, the server's err text is toasted right
                                            // away. After 1000 ms, the unfinished-task list opens
                                            // with ll_tab 1 and this screen finishes, so the back
                                            // stack no longer holds it.
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent it = new Intent(LlCzrwActivity.this, FlowtaskUnfinishedActivity.class);
                                                    it.putExtra("ll_tab", 1);
                                                    startActivity(it);
                                                    finish();
                                                }
                                            }, 1000);
                                            ToastUtils.show(res.getErr());
                                        } else {
                                            // On a rejected submission, the same err field carries
                                            // the server's message and the screen stays open for
                                            // another try.
                                            ToastUtils.show(res.getErr());
                                        }
                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        // The indicator stays up for 1000 ms after the request
                                        // ends, close to when the success navigation fires.
                                        // onError schedules one more delayed cancel of the same
                                        // indicator.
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
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                                    }
                                });
                    }else{
                        // Same request as the type-"3" branch plus keyword_links. That value is
                        // the text in jdgjc, which only the gjc_zt paste handler fills.
                        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=ok_info1")
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("key",Authority.key())
                                .params("id", id)
                                .params("keyword_links",  jdgjc.getText().toString())
                                .params("store_answer", daan.getText().toString())
                                .params("collection_img1", scsp_img_id)
                                .params("collection_img2", gwc_img_id)
                                .params("collection_img3", scdp_img_id)

                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("文字提交任务---" + body.toString());
                                        RwtjRes res = new Gson().fromJson(body, RwtjRes.class);
                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent it = new Intent(LlCzrwActivity.this, FlowtaskUnfinishedActivity.class);
                                                    it.putExtra("ll_tab", 1);
                                                    startActivity(it);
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
                                    public void onError(Call call, Response response, Exception exception) {
                                        super.onError(call, response, exception);
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                                    }
                                });
                    }


                } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {//图片题
                    // Image branch. shop_img_1 and shop_img_2 are the head and tail screenshot
                    // ids, and goods_sharing is hdsp's text, filled by the ztmbsp paste handler.
                    if (task_type.equals("3")) {
                        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=ok_info1")
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("key", Authority.key())
                                .params("id", id)
                                .params("shop_img_1", toub_img_id)
                                .params("shop_img_2", weib_img_id)
                                .params("goods_sharing", hdsp.getText().toString())
                                .params("collection_img1", scsp_img_id)
                                .params("collection_img2", gwc_img_id)
                                .params("collection_img3", scdp_img_id)

                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("图片提交任务---" + body.toString());
                                        RwtjRes res = new Gson().fromJson(body, RwtjRes.class);
                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent it = new Intent(LlCzrwActivity.this, FlowtaskUnfinishedActivity.class);
                                                    it.putExtra("ll_tab", 1);
                                                    startActivity(it);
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
                                    public void onError(Call call, Response response, Exception exception) {
                                        super.onError(call, response, exception);
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                                    }
                                });
                    }else {
                        // Non-"3" image tasks take keyword_links from jdgjc_img, the image panel's
                        // own field filled by gjc_zt_img, not from the text panel's jdgjc.
                        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=ok_info1")
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("key", Authority.key())
                                .params("id", id)
                                .params("keyword_links", jdgjc_img.getText().toString())
                                .params("shop_img_1", toub_img_id)
                                .params("shop_img_2", weib_img_id)
                                .params("goods_sharing", hdsp.getText().toString())
                                .params("collection_img1", scsp_img_id)
                                .params("collection_img2", gwc_img_id)
                                .params("collection_img3", scdp_img_id)

                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("图片提交任务---" + body.toString());
                                        RwtjRes res = new Gson().fromJson(body, RwtjRes.class);
                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent it = new Intent(LlCzrwActivity.this, FlowtaskUnfinishedActivity.class);
                                                    it.putExtra("ll_tab", 1);
                                                    startActivity(it);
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
                                    public void onError(Call call, Response response, Exception exception) {
                                        super.onError(call, response, exception);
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
        });
        ll_wenzi = findViewById(R.id.ll_wenzi);
        ll_img = findViewById(R.id.ll_img);
        wwm = findViewById(R.id.wwm);
        hdsp = findViewById(R.id.hdsp);
        hd_img = findViewById(R.id.hd_img);
        ztmbsp = findViewById(R.id.ztmbsp);
        // Pastes the clipboard into hdsp and asks TaobaoUrlGoodsIdUrl whether it is a valid goods
        // link. Unlike the keyword checks, this one shows the loading indicator and cancels it
        // 1000 ms after the reply.
        ztmbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                android.content.ClipData data = mClipboard.getPrimaryClip();
                if (data == null) return;
                int clipItemCount = data.getItemCount();
                // The same concatenation as the keyword paste. All clip items are joined without
                // separators, and that joined text is sent unchanged as goods_sharing.
                String temp = "";
                for (int i = 0; i < clipItemCount; i++) {
                    android.content.ClipData.Item item = data.getItemAt(i);
                    CharSequence str = item.coerceToText(LlCzrwActivity.this);// 判断是文本还是Uri
                    temp += str;
                }
                hdsp.setText(temp);
                hd_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", temp)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(LlCzrwActivity.this);

                            }

                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + body.toString());
                                HeduiRes res = new Gson().fromJson(body, HeduiRes.class);
                                // Both flags at 1 mark hd_img with gou. Anything else marks cuo
                                // and shows the wrong-link dialog. hdsp keeps the pasted text
                                // either way, so tjrw still submits it.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    hd_img.setImageResource(R.mipmap.gou);

                                } else {
                                    hd_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(LlCzrwActivity.this)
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
                            public void onError(Call call, Response response, Exception exception) {
                                super.onError(call, response, exception);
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
        jdgjc_img = findViewById(R.id.jdgjc_img);
        gjc_img_img = findViewById(R.id.gjc_img_img);
        gjc_zt_img = findViewById(R.id.gjc_zt_img);
        // Image-panel counterpart of gjc_zt. It fills jdgjc_img and marks gjc_img_img, using the
        // same OrderTasklistKeywords check and the same pass rule of is_login 1 and status 1.
        gjc_zt_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                android.content.ClipData data = mClipboard.getPrimaryClip();
                if (data == null) return;
                int clipItemCount = data.getItemCount();
                String temp = "";
                for (int i = 0; i < clipItemCount; i++) {
                    android.content.ClipData.Item item = data.getItemAt(i);
                    CharSequence str = item.coerceToText(LlCzrwActivity.this);// 判断是文本还是Uri
                    temp += str;
                }
                jdgjc_img.setText(temp);
                gjc_img_img.setVisibility(View.VISIBLE);
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", temp)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + body.toString());
                                HeduiRes res = new Gson().fromJson(body, HeduiRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    gjc_img_img.setImageResource(R.mipmap.gou);

                                }else{
                                    gjc_img_img.setImageResource(R.mipmap.cuo);

                                    new BaseDialogFragment.Builder(LlCzrwActivity.this)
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
        toub_img = findViewById(R.id.toub_img);
        toub_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Head share screenshot slot. Same pick-preview-upload flow; a successful reply
                // stores toub_img_id for the image-branch submission. A failure only toasts,
                // leaving the preview and any earlier id in place.
                PhotoActivity.start(LlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photo) {
                        Glide.with(LlCzrwActivity.this).load(photo.get(0)).into(toub_img);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photo.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("上传成功" + body.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(body, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            toub_img_id = resimg.getImg_id();
                                            ToastDialog.Builder builder = new ToastDialog.Builder(LlCzrwActivity.this);
                                            builder.setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                        }else{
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
        weib_img = findViewById(R.id.weib_img);
        weib_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tail share screenshot slot. Identical to the head slot but writes weib_img_id,
                // which is sent as shop_img_2.
                PhotoActivity.start(LlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photo) {
                        Glide.with(LlCzrwActivity.this).load(photo.get(0)).into(weib_img);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photo.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(LlCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("上传成功" + body.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(body, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            weib_img_id = resimg.getImg_id();
                                            ToastDialog.Builder builder = new ToastDialog.Builder(LlCzrwActivity.this);
                                            builder.setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                        }else{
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
     * Clipboard service cache. It stays null until the first paste handler runs, and is then
     * reused by all three paste handlers.
     */
    private ClipboardManager mClipboard=null;

    private boolean isAppInstalled(Context context, String packagename) {
        // getPackageInfo throws NameNotFoundException when the package manager cannot see the
        // package. Only that exception turns the result to false; a normal return leaves it true.
        PackageManager packageManager = context.getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    @Override
    protected void initData() {
        // Reads the three launch extras, then requests the task detail. Views are filled only in
        // the success callback. A transport error finishes the activity, while a reply with other
        // flag values leaves the screen open with empty views and res null.
        Intent it = getIntent();
        id = it.getStringExtra("id");
        status = it.getStringExtra("status");
        task_type = it.getStringExtra("task_type");
        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key",Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LUtil.e("浏览任务--操作任务---" + body);
                        Gson gson = new Gson();
                        // Parsed into a final local so the callback body can read it. It is stored
                        // into the field only after the flag test.
                        final CzrwRes res = gson.fromJson(body, CzrwRes.class);
                        // This reply is accepted when is_login and status are both 0, which
                        // differs from the 1/1 pass rule used by the checks and submissions. Any
                        // other combination skips every assignment below.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            LlCzrwActivity.this.res = res;
                            rwbh.setText(res.getArr().getInfo().getOrder_sn());
                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                            rwlx.setText(res.getArr().getInfo().getTask_type_text());
                            ssgjz.setText(res.getArr().getInfo().getKeywords());
                            pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                            pxwz.setText(res.getArr().getInfo().getReceive_num());
                            szd.setText(res.getArr().getInfo().getShop_address());
                            jgqj.setText(res.getArr().getInfo().getShop_price_section());
                            ewxq.setText(res.getArr().getInfo().getRemark());

                            // The remark image list fills up to five slots in order. Size 0 hides
                            // all five. Size n from 1 to 5 loads the first n slots and hides the
                            // rest, relying on the layout for the loaded slots' visibility. A list
                            // longer than five matches no branch, so no slot is loaded or hidden.
                            if (res.getArr().getInfo().getRemark_img().size() == 0) {
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            }else{
                                if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    // For example, size 2 loads entries 0 and 1 into rw_img and
                                    // rw_img1 and hides rw_img2 through rw_img4.
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    ImageLoader.with(LlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                                }
                            }

                            // content_1 is shown as-is. content_2 is a template whose "#buyerid#"
                            // placeholder is replaced by the buyer account.
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                            String template = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String account = res.getArr().getInfo().getAccount();
                            // The red span starts at the fixed offset 6 and covers length
                            // characters of the output. For example, account "ab12" (length 4)
                            // colours characters 6 to 9. SPAN_EXCLUSIVE_INCLUSIVE lets the span
                            // grow with text inserted at its end.
                            int length = account.length();
                            String output = template.replace("#buyerid#", account);
                            SpannableStringBuilder builder = new SpannableStringBuilder(output);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                            builder.setSpan(foregroundColorSpan, 6, 6 + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv2.setText(builder);
                            // wwm shows Store_ali_name2, while the check button compares the typed
                            // name against Store_ali_name.
                            wwm.setText(res.getArr().getInfo().getStore_ali_name2());
                            wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                            // Type "1" shows the image panel and hides the text panel, type "2"
                            // does the reverse, and any other value leaves both at their layout
                            // defaults. This mirrors the branch choice in tjrw.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi .setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi .setVisibility(View.VISIBLE);

                            }


                            // Keyword-link rows are hidden for task_type "3". Otherwise they are
                            // shown only when the task has no command, which matches the taobao
                            // button copying the command instead when one exists.
                            if (task_type.equals("3")){
                                jdgjc_tv.setVisibility(View.GONE);
                                ll_jdgjc_tv.setVisibility(View.GONE);
                                jdgjc_tv2.setVisibility(View.GONE);
                                ll_jdgjc_tv2.setVisibility(View.GONE);
                            }else{
                                if (TextUtils.isEmpty(res.getArr().getInfo().getCommand())) {
                                    jdgjc_tv.setVisibility(View.VISIBLE);
                                    ll_jdgjc_tv.setVisibility(View.VISIBLE);
                                    jdgjc_tv2.setVisibility(View.VISIBLE);
                                    ll_jdgjc_tv2.setVisibility(View.VISIBLE);
                                } else {
                                    jdgjc_tv.setVisibility(View.GONE);
                                    ll_jdgjc_tv.setVisibility(View.GONE);
                                    jdgjc_tv2.setVisibility(View.GONE);
                                    ll_jdgjc_tv2.setVisibility(View.GONE);
                                }
                            }
                            // Each of the three optional proof sections is shown only when its
                            // flag is exactly "1". Any other value, such as "0" or "", hides it.
                            if (res.getArr().getInfo().getIs_collect().equals("1")) {
                                ll_sc.setVisibility(View.VISIBLE);
                            } else {
                                ll_sc.setVisibility(View.GONE);
                            }
                            if (res.getArr().getInfo().getIs_car().equals("1")) {
                                ll_gwc.setVisibility(View.VISIBLE);
                            } else {
                                ll_gwc.setVisibility(View.GONE);
                            }
                            if (res.getArr().getInfo().getIs_collect_shop().equals("1")) {
                                ll_dp.setVisibility(View.VISIBLE);
                            } else {
                                ll_dp.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed transport ends the screen at once, so no handler runs with res
                        // still null after an error.
                        finish();

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each case uploads one file to IMG_URL with the same
        // form fields as the picker uploads. On SUCCESS, the id goes into the slot's field and the
        // server's img_url, not the local file, is loaded into that slot. These requests define
        // only onSuccess, with no loading indicator or error toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera results map as follows: CAMERA_REQUEST to the collect slot via tempFile,
                // CAMERA_REQUEST_ZFB to the cart slot via tempFilezfb, CAMERA_REQUEST_TOUB and
                // CAMERA_REQUEST_WEIB to the head and tail slots via tempFilezfb, and
                // CAMERA_REQUEST_SCDP to the shop slot via tempFile.
                case CAMERA_REQUEST://拍照回调
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        scsp_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(sc_img);
                                    }
                                }
                            });
                    break;

                case CAMERA_REQUEST_ZFB://拍照回调
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        gwc_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(gwc_img);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_2://相册选择回调
                    // Gallery results resolve the returned content Uri to a file path through
                    // GetImagePathUtil. data must be non-null here, since getData is called on it
                    // directly.
                    String imagePath = GetImagePathUtil.getPath(this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(imagePath))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body,UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        scsp_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(sc_img);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_3://相册选择回调
                    // Cart-slot gallery result. It writes gwc_img_id and reloads gwc_img from the
                    // server URL.
                    String imagePath_ZFB = GetImagePathUtil.getPath(this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(imagePath_ZFB))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body,UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        gwc_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(gwc_img);
                                    }
                                }
                            });
                    break;

                case RESULT_CODE_4://相册选择回调
                    // Shop-collect gallery result. It writes scdp_img_id and reloads scdp_img.
                    String imagePath_SCDP = GetImagePathUtil.getPath(this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(imagePath_SCDP))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        scdp_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(scdp_img);
                                    }
                                }
                            });
                    break;

                case CAMERA_REQUEST_TOUB:

                    // The head-slot camera result uploads tempFilezfb, the same file used by the
                    // cart and tail camera results, so these three captures share one path.
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        toub_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(toub_img);
                                    }
                                }
                            });
                    break;


                case RESULT_CODE_TOUB://相册选择回调
                    // Head-slot gallery result. It fills toub_img_id, the value sent as
                    // shop_img_1.
                    String imagePath_TOUB = GetImagePathUtil.getPath(this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(imagePath_TOUB))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        toub_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(toub_img);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_WEIB://相册选择回调
                    // Tail-slot gallery result. It fills weib_img_id, the value sent as
                    // shop_img_2.
                    String imagePath_WEIB = GetImagePathUtil.getPath(this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(imagePath_WEIB))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        weib_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(weib_img);
                                    }
                                }
                            });
                    break;

                case CAMERA_REQUEST_SCDP:

                    // The shop-collect camera result uploads tempFile, the same file as
                    // CAMERA_REQUEST, and stores into scdp_img_id.
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        scdp_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(scdp_img);
                                    }

                                }
                            });
                    break;
                case CAMERA_REQUEST_WEIB:


                    // Tail-slot camera result. It uploads tempFilezfb and stores into weib_img_id.
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("上传成功" + body.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(body, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        weib_img_id = resimg.getImg_id();
                                        Glide.with(LlCzrwActivity.this).load(resimg.getImg_url()).into(weib_img);
                                    }
                                }
                            });
                    break;
            }
        }
    }
    /**
     * 将Bitmap以JPEG格式写入目标文件
     *
     * @param bitmap  要保存的Bitmap
     * @param desFile 目标文件
     */
    private void saveBitmapToFile(Bitmap bitmap, File desFile) {
        // Writes the bitmap as JPEG at quality 100, flushing before close. The inner finally
        // closes the stream even if compress or flush throws. Any IOException, whether from
        // opening, writing or closing, is only printed, and the caller gets no signal of failure.
        try {
            FileOutputStream out = new FileOutputStream(desFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 调用系统裁剪图片
     *
     * @param file 原始图片
     */
    private void startPhotoZoom(File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri urit = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            urit = getImageContentUri(LlCzrwActivity.this, file);
        } else {
            urit = Uri.fromFile(file);
        }
        intent.setDataAndType(urit, "image/*");
        // The crop is fixed at a 1:1 aspect, with a 300 by 300 output. "return-data" true asks the
        // crop app to put the bitmap in the result extras rather than write it to a file.
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        // The result returns under IMAGE_CUT. The three sibling methods differ from this one only
        // in the request code they pass.
        startActivityForResult(intent, IMAGE_CUT);
    }


    /**
     * 调用系统裁剪图片
     *
     * @param file 原始图片
     */
    private void startPhotoZoomToub(File file) {
        // Same crop intent as startPhotoZoom, returning under IMAGE_CUT_TOUB for the
        // head-screenshot slot.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri urit = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            urit = getImageContentUri(LlCzrwActivity.this, file);
        } else {
            urit = Uri.fromFile(file);
        }
        intent.setDataAndType(urit, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, IMAGE_CUT_TOUB);
    }

    /**
     * 调用系统裁剪图片
     *
     * @param file 原始图片
     */
    private void startPhotoZoomWeib(File file) {
        // Same crop intent, returning under IMAGE_CUT_WEIB for the tail-screenshot slot.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri urit = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            urit = getImageContentUri(LlCzrwActivity.this, file);
        } else {
            urit = Uri.fromFile(file);
        }
        intent.setDataAndType(urit, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, IMAGE_CUT_WEIB);
    }

    /**
     * 调用系统裁剪图片
     *
     * @param file 原始图片
     */
    private void startPhotoZoomZfb(File file) {
        // Same crop intent, returning under IMAGE_CUT_ZFB.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri urit = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MediaStore lookup uses the application context instead of the activity. Both
            // reach the same content resolver, so the returned Uri is the same.
            urit = getImageContentUri(BaseApplication.getContext(), file);
        } else {
            urit = Uri.fromFile(file);
        }
        intent.setDataAndType(urit, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, IMAGE_CUT_ZFB);
    }
}
