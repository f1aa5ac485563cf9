/*
 * Shows one same-day task loaded from the server and lets the user verify answers, paste links and
 * attach screenshots, then posts everything back as a task submission. initData stores the parsed
 * task in the shared res field, and every click handler that reads task data returns early while
 * res is still null, so those handlers do nothing until that load succeeds. Each screenshot goes
 * through PhotoActivity or onActivityResult to the image upload endpoint, and the returned image
 * id lands in a String field that the submit button later sends. The submit button picks one of
 * two parameter sets by remain_limit_type and posts only after the hedui_zt link check has set
 * isCorrect to 1.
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
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.SameDayCzrwRes;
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

/**
 * Activity for submitting a same-day task. It holds the request codes and the helpers that turn
 * image files into URIs other apps can read.
 */
// Reads the intent extras, requests the task details from the server, and fills the
// views with the returned values, including images, attachments and visibility and
// colour rules.
// Handles the results of image picking and camera capture, uploads each image, and shows it.
public class SameDayCzrwSubmitActivity extends CommonActivity {


    /**
     * Request codes matched by the switch in onActivityResult. The RESULT_CODE_* labels used there
     * are gallery picks whose result Intent carries a content Uri. The CAMERA_REQUEST_* labels are
     * camera captures, read back from tempFile, or from tempFilezfb for CAMERA_REQUEST_ZFB. Java
     * rejects two equal case labels in one switch, so a new code added as a label must differ from
     * every label already there.
     */
    public static final int RESULT_CODE_RK = 1;
    public static final int RESULT_CODE_MBSP = 2;
    public static final int RESULT_CODE_DDXQ = 3;
    private static final int IMAGE_CUT = 4;
    private static final int IMAGE_CUT_ZFB = 5;

    private static final int CAMERA_REQUEST = 6;

    private static final int CAMERA_REQUEST_ZFB = 7;
    private static final int RESULT_CODE_2 = 8;
    private static final int RESULT_CODE_3 = 9;
    private static final int IMAGE_CUT_RK = 10;

    private static final int CAMERA_REQUEST_RK = 11;
    private static final int IMAGE_CUT_MBSP = 12;

    private static final int CAMERA_REQUEST_MBSP = 13;
    private static final int IMAGE_CUT_DDXQ = 14;
    private static final int CAMERA_REQUEST_DDXQ = 15;
    private static final int RESULT_CODE_WEIBU = 16;
    private static final int CAMERA_REQUEST_WEIBU = 17;
    private static final int RESULT_CODE_FJSP1_TOUBU = 18;
    private static final int CAMERA_REQUEST_FJSP1_TOUBU = 19;
    private static final int RESULT_CODE_FJSP2_TOUBU = 20;
    private static final int CAMERA_REQUEST_FJSP2_TOUBU = 21;
    private static final int RESULT_CODE_FJSP3_TOUBU = 22;
    private static final int CAMERA_REQUEST_FJSP3_TOUBU = 23;
    private static final int RESULT_CODE_FJSP1_WEIBU = 23;
    private static final int CAMERA_REQUEST_FJSP1_WEIBU = 24;
    private static final int RESULT_CODE_FJSP2_WEIBU = 25;
    private static final int CAMERA_REQUEST_FJSP2_WEIBU = 26;
    private static final int RESULT_CODE_FJSP3_WEIBU = 27;
    private static final int CAMERA_REQUEST_FJSP3_WEIBU = 28;
    private static final int RESULT_CODE_FXSP1 = 29;
    private static final int CAMERA_REQUEST_FXSP1 = 30;
    private static final int RESULT_CODE_FXSP2 = 31;
    private static final int CAMERA_REQUEST_FXSP2 = 32;


    /**
     * Filled from content_1 to content_4 of the task's body content; tv2 also gets the buyer
     * account highlighted in red.
     */
    private TextView tv1, tv2, tv3, tv4;

    /**
     * Image id from the chat-image uploads (CAMERA_REQUEST and RESULT_CODE_2 in onActivityResult);
     * the matching preview goes into lt_img.
     */
    private String chat_img_id;
    /**
     * Each of these String fields holds an image id returned by the upload endpoint, is null until
     * an upload succeeds, and is overwritten by a later successful upload of the same slot. The
     * image-mode submit sends ddxq_img as shop_img_1, mbsp_img as store_goods_img2 and rk_img as
     * store_goods_img1.
     */
    private String ddxq_img;
    private String mbsp_img;
    private String rk_img;
    /**
     * Set by the zfbjt picker and by the CAMERA_REQUEST_ZFB and RESULT_CODE_3 results; both submit
     * branches send it as pay_img.
     */
    private String ali_img_id;
    /**
     * Text lengths of wwqc before and after each edit; when the after-length is smaller, the text
     * shrank. Example: "abcd" edited to "abc" gives 4 > 3, so the ww_yz checkmark is hidden.
     */
    private int beforlong, bhlong;

    /**
     * zfje is sent as store_money and daan as store_answer by the submit button; yz compares daan
     * with the task's expected answer.
     */
    private EditText zfje, daan, zfje1;

    /**
     * Inserted right after "TaskOrder" in the controller part of the info1 and ok_info3 URLs, so
     * tasktype "2" produces "c=TaskOrder2". A missing extra is null, and Java string concatenation
     * writes it as the text "null".
     */
    private String tasktype;

    /**
     * id is the task order id from the intent and is sent with every task request here; name is
     * kept equal to the wwqc text by its TextWatcher.
     */
    private String status, id, name;

    /**
     * The parsed task from initData. It is assigned only when that response passes its checks, so
     * it stays null before the load and after a rejected load.
     */
    private SameDayCzrwRes res;
    private ImgTokenRes imgres;
    /**
     * Shared by every upload callback in this class. Each callback assigns it and reads it within
     * the same call, so it only ever holds the most recent upload response.
     */
    private UploadRes resimg;

    /**
     * One loading overlay shared by every request. Picker uploads cancel it in onAfter and again
     * in onError; the submit and hedui requests cancel it 1000 ms after they finish.
     */
    private final StatusManager mStatusManager = new StatusManager();

    /**
     * Fetched lazily by the paste handlers on their first click and reused by all of them
     * afterwards.
     */
    private ClipboardManager mClipboard = null;

    private TextView rwbh, rwlx;

    private TextView check;

    private TextView taobao;

    private TextView ydf;

    private TextView yhq;

    private TextView pjyq;
    private TextView pjyq_tv;

    private TextView yhje;

    private TextView wwm;
    private TextView copy;

    private EditText wwqc;
    private TextView jdgjc;
    private TextView sfmj;
    private EditText ddbh;
    private EditText ddbh1;

    private TextView dpmc;
    private TextView spmc;
    private ImageView spimg;
    private TextView gmsl;
    private TextView jgqj;
    private TextView js;
    private TextView pxfs;
    private TextView pxwz;
    private TextView ewxq;
    private TextView gzcm;
    private TextView gzcm_tv;
    private TextView bottomgzcm;
    private TextView ly;
    private TextView ly_tv;
    private TextView wtda;
    private Button tjrw;
    private ImageView rk;
    private ImageView mbsp;
    private ImageView lt_img;
    private LinearLayout ll_dy;

    private ImageView beizhu_img;
    private ImageView beizhu_img1;
    private ImageView beizhu_img2;
    private ImageView beizhu_img3;
    private ImageView beizhu_img4;
    private ImageView beizhu_img5;

    private WrapContentListView listView;
    private LinearLayout ll_img;
    private LinearLayout ll_yz_dy;
    private LinearLayout ll_fj_dy1;
    private LinearLayout ll_fj_dy2;
    private TextView zsjg;
    private LinearLayout ltjt;
    private TextView sflt;

    private TextView ssgjz;
    private TextView cjjg;
    private ImageView check_img;
    private TextView hedui_zt;
    private ImageView hedui_img;
    private LinearLayout ll_hedui;
    private TextView szd;
    private TextView hedui;
    private TextView yz;
    private ImageView yz_img;
    private TextView hbsp1;
    private TextView hbsp2;
    private TextView dpsp1;
    private TextView dpsp2;
    private ImageView ddxq;
    private LinearLayout ll_jd_img;
    private LinearLayout ll_jd_wenzi;
    private EditText fj_daan;
    private TextView fj_wtda;
    private TextView fj_yz;
    private ImageView fj_yz_img;
    private EditText fj2_daan;
    private TextView fj2_wtda;
    private TextView fj2_yz;
    private ImageView fj2_yz_img;
    private LinearLayout ll_daan;
    private LinearLayout ll_youhuiquan;
    private TextView youhuiquan;
    private TextView yhq_yz;
    private ImageView yhq_yz_img;
    private TextView ww_yz;
    private ImageView ww_yz_img;
    private LinearLayout ll_hedui_ww;
    private LinearLayout ll_compare;
    private EditText check_want_name;
    private LinearLayout ll_browse;
    private LinearLayout ll_er;
    private LinearLayout zfbjt;
    private ImageView zfb_img;
    private ImageView hb_img;
    private TextView hb_zt;
    private ImageView hb2_img;
    private TextView hb2_zt;
    private ImageView dp_img;
    private TextView dp_zt;
    private ImageView dp2_img;
    private TextView dp2_zt;
    private ImageView gjc_img;
    private TextView gjc_zt;
    private LinearLayout ll_ck_chat;
    private LinearLayout ll_chat;
    private ImageView weibu;
    private String weibu_img;
    private TextView lxdj;
    private LinearLayout ll_qrgg;

    private String fjsp1_toubu_img;
    private ImageView fjsp1_toubu;

    private String fjsp2_toubu_img;
    private ImageView fjsp2_toubu;

    private String fjsp1_weibu_img;
    private ImageView fjsp1_weibu;

    private String fjsp2_weibu_img;
    private ImageView fjsp2_weibu;

    private String fsxp1_img;
    private String fsxp2_img;
    private ImageView fxsp1;
    private ImageView fxsp2;

    /**
     * Copies size_remark to the clipboard; it does not read or write et_qrgg.
     */
    private TextView tv_gg_copy;//规格复制

    /**
     * 0 by default as a Java int field. Only a successful hedui_zt check sets it to 1, and a later
     * failing check sets it back to 0; the submit dialog refuses to post while it is 0.
     */
    private int isCorrect;
    // 临时图片
    private File tempFile = new File(Environment.getExternalStorageDirectory(),
            "chat" + System.currentTimeMillis() + ".jpg");
    //支付宝的临时图片
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(),
            "alipay" + System.currentTimeMillis() + ".jpg");

    private String PIC_PATH = Environment.getExternalStorageDirectory() + "/chat" + System.currentTimeMillis() + ".jpg";
    private String PIC_PATH_ALI = Environment.getExternalStorageDirectory() + "/alipay" + System.currentTimeMillis() + ".jpg";

    /**
     * When the task has a non-empty size_remark, the submit button requires this field to be
     * non-empty; only emptiness is checked, and the text is not among the posted parameters.
     */
    private EditText et_qrgg;


    /**
     * These three rows are shown or hidden in initData by the number of task_append items, and
     * only when remain_limit_type is "1".
     */
    private LinearLayout ll_fjsp1_toubu;
    private LinearLayout ll_fjsp2;
    private LinearLayout ll_fjsp1_weibu;

    /**
     * 拍照返回的图片地址
     */
    public static Uri getUriForFile(Context context, File f) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, f);
        }
        return Uri.fromFile(f);
    }

    /**
     * The authority is the package name plus ".fileprovider"; FileProvider throws
     * IllegalArgumentException unless a provider with exactly that authority is declared in the
     * manifest and its paths cover f.
     */
    public static Uri getUriForFile24(Context context, File f) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f);
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path, returning
     * only the _ID column.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        // Found: the cursor is closed before returning, and the id is appended to
        // EXTERNAL_CONTENT_URI, so a row with id 42 gives that URI with "/42" at the end.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            // Not found: the cursor is still closed when non-null. An existing file gets a new row
            // holding only its DATA path and the inserted row's Uri is returned; a missing file
            // yields null, which callers must handle.
            if (cursor != null) cursor.close();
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


        // The check button compares the typed text with store_ali_name using String.equals, so
        // case and every character must match. That field differs from store_ali_name2, which is
        // what wwm displays.
        check_want_name = findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = findViewById(R.id.check_img);
        check = findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // res is null until initData accepts a response, so the check is skipped rather
                // than dereferencing a missing task.
                if (res == null) return;
                check_img.setVisibility(View.VISIBLE);
                // A match shows the gou image; a mismatch shows cuo and a one-button dialog whose
                // button only dismisses it, leaving the typed text for correction.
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
        // Copies order_sn, the same value initData shows in rwbh, and confirms with a toast.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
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
        // For coupon_type "3" the button copies coupon_url and hides the checkmark, matching the
        // "copy link" label initData gives it. Any other type just shows the gou image without
        // checking anything.
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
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
        // Opens CkslActivity with the key example_tb_hd under the "data" extra; no task data is
        // needed, so there is no res check.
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
        // The key depends on remain_limit_type: "1" sends example_mobile_tm_df_1, and any other
        // value sends the key with the new_ prefix.
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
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
        // Opens CkslActivity with the fixed key lj_zhaodaan; it does not read res.
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_browse = findViewById(R.id.ll_browse);
        // Same choice as ll_compare but with the _2 keys: type "1" gets example_mobile_tm_df_2,
        // everything else new_example_mobile_tm_df_2.
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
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
        // Always uses new_example_mobile_tm_df_3, whatever remain_limit_type is.
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });

        // Its adapter is set in initData, one row per task_append item.
        listView = findViewById(R.id.listView);

        // Six fixed slots for remark images; initData fills the first N for a list of N images and
        // hides the rest.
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
        // Opens ChatActivity with the task's user_id and its merchant_id passed as to_id.
        lxdj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(SameDayCzrwSubmitActivity.this, ChatActivity.class);

                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        wwqc = findViewById(R.id.wwqc);
        // Keeps name equal to the current text and hides the verification mark when text is
        // removed, so a shortened name has to be verified again; typing more characters leaves the
        // mark as it was.
        wwqc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged runs before the edit is applied, so this is the length before
                // the change.
                beforlong = charSequence.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bhlong = editable.toString().length();
                name = editable.toString();
                // Only a net shrink hides the mark; replacing text with text of equal length
                // leaves it visible.
                if (beforlong > bhlong) {
                    ww_yz_img.setVisibility(View.GONE);
                }
            }
        });
        ww_yz = findViewById(R.id.ww_yz);
        ww_yz_img = findViewById(R.id.ww_yz_img);
        // Checks only that wwqc is non-empty; the name is not compared with any value from the
        // task.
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
        // Picker slot for fxsp1. PhotoActivity returns the chosen paths, the first one is
        // previewed at once, then uploaded as a multipart file. Success stores the returned id in
        // fsxp1_img, which the image-mode submit sends as compare_img_1.
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // Only the first selected path is used. The local file is shown before the
                        // upload starts, and an upload error replaces it with tjtp_error.
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fxsp1);
                        // Every upload here posts the same fixed fields (facility "android", the
                        // user id, up_type 1, source "tsk") plus the file; only the target field
                        // for the id differs between slots.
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
                                        // The overlay stays up until onAfter or onError cancels
                                        // it.
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // The state comparison is exact and case-sensitive. Any
                                        // other state shows the server's msg and leaves fsxp1_img
                                        // unchanged, so an id from an earlier successful upload is
                                        // kept.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                            fsxp1_img = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        // onAfter removes the loading overlay once the request
                                        // finishes.
                                        super.onAfter(s, e);
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // On failure the id field is left as it was; only the
                                        // preview switches to the error image.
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
        // Same flow as fxsp1; a successful upload stores fsxp2_img, sent as compare_img_2.
        fxsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fxsp2);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        // Overwrites the shared resimg, then reads it straight
                                        // back in this call.
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // Same picker flow; a successful upload stores rk_img, sent as store_goods_img1. The
        // RESULT_CODE_RK and CAMERA_REQUEST_RK branches of onActivityResult write the same field.
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(rk);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // Same picker flow; the id goes to mbsp_img, which the image-mode submit sends as
        // store_goods_img2.
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(mbsp);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // Same picker flow; the id goes to ddxq_img, sent as shop_img_1.
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(ddxq);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // Same picker flow; the id goes to weibu_img, sent as shop_img_2.
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(weibu);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // Same picker flow; the id goes to fjsp1_toubu_img, sent as added_goods_img1. Its row is
        // visible in image mode only when the task has at least one task_append item.
        fjsp1_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp1_toubu);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // Same picker flow; the id goes to fjsp1_weibu_img, sent as added_goods_img1_2.
        fjsp1_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp1_weibu);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // Same picker flow; the id goes to fjsp2_toubu_img, sent as added_goods_img2. ll_fjsp2 is
        // shown only when task_append has two items.
        fjsp2_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp2_toubu);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // Same picker flow; the id goes to fjsp2_weibu_img, sent as added_goods_img2_2.
        fjsp2_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp2_weibu);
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
                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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
        // These views are filled by initData; the gjc, hb, hb2, dp, dp2 and various yz images are
        // made visible by their click handlers.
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

        // Verifies the main answer. An empty field only shows a toast. Otherwise the text is
        // compared exactly with remain_limit_option2, while wtda displays remain_limit_option.
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    yz_img.setVisibility(View.VISIBLE);
                    // A mismatch shows cuo plus a dismiss-only dialog; the typed answer stays for
                    // correction, and the submit button does not re-check it.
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
        // Same as yz, but compares fj_daan with short_str of the first task_append item; fj_wtda
        // displays short_str2 of that item.
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj_yz_img.setVisibility(View.VISIBLE);
                    // get(0) needs at least one task_append item. In text mode ll_fj_dy1, which
                    // holds this check, is shown only when the list has one or two items.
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
        // Same check for the second task_append item against fj2_daan.
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj2_yz_img.setVisibility(View.VISIBLE);
                    // get(1) needs two task_append items; ll_fj_dy2 is shown only when the list
                    // has exactly two.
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
        // Copies the task's size_remark; the lambda does the same job as the anonymous listeners
        // elsewhere.
        tv_gg_copy.setOnClickListener(v -> {
            if (res == null) return;
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip;
            String text = res.getArr().getInfo().getSize_remark();
            myClip = ClipData.newPlainText("Label", text);
            myClipboard.setPrimaryClip(myClip);
            ToastUtils.show("复制成功");
        });

        tjrw = findViewById(R.id.tjrw);
        // Submit flow: guard on res, then the size-remark rule, then a confirmation dialog. After
        // confirmation, the isCorrect gate runs and then one of the two posts chosen by
        // remain_limit_type.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // The rule applies only when size_remark is non-empty. For example, size_remark
                // "L" with et_qrgg empty shows the error toast, while an empty size_remark skips
                // the check entirely.
                if (!res.getArr().getInfo().getSize_remark().isEmpty() && et_qrgg.getText().toString().equals("")) {
                    ToastUtils.show("规格输入错误！");
                } else {
                    // The dialog shows store_name2 and store_ali_name2 for the user to compare;
                    // "返回修改" leaves everything as it is, because onCancel is empty.
                    new MessageDialog.Builder(SameDayCzrwSubmitActivity.this)
                            .setTitle("请核对你浏览/下单的店铺是否正确")
                            .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                            .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                            .setConfirm("确定提交")
                            .setCancel("返回修改")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // isCorrect is checked only now, after confirmation, so an
                                    // unchecked or failed hedui link stops the post here.
                                    if (isCorrect == 0) {
                                        ToastUtils.show("请使用正确的分享链接");
                                    } else {

                                        // Text mode ("2") sends typed and pasted text: keyword,
                                        // the four link fields, answers, amount, order number and
                                        // chat name, plus the pay image id. A type other than "1"
                                        // or "2" matches neither branch and nothing is posted.
                                        if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                            // The endpoint is built like info1 but with the
                                            // ok_info3 action; tasktype "2" gives
                                            // "m=User&c=TaskOrder2&a=ok_info3" after
                                            // Authority.URL.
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
                                                            // This local res shadows the task field res; inside
                                                            // this callback it is the submit response.
                                                            RwtjRes res = new Gson().fromJson(s, RwtjRes.class);
                                                            // Success needs both is_login and status equal to 1.
                                                            // The server's err text is toasted on success and on
                                                            // failure alike.
                                                            if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                                // The screen switch runs 1000 ms after the toast. It
                                                                // opens PaytaskUnfinishedActivity on tab 1 and
                                                                // finishes this activity, so Back does not return to
                                                                // the submitted task.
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
                                                            // The overlay is removed 1000 ms after the request
                                                            // finishes rather than at once.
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
                                            // Image mode ("1") sends the uploaded image ids, the
                                            // pasted link from hedui, keyword, chat name, amount
                                            // and order number. An id field whose slot was never
                                            // uploaded is still null at this point.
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
                // isAppInstalled is false when the package manager has no such package; in that
                // case the click does nothing and shows no message.
                boolean appInstalled = isAppInstalled(SameDayCzrwSubmitActivity.this, "com.taobao.taobao");
                if (appInstalled) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Opens the custom URI scheme with ACTION_VIEW; it resolves only if an
                    // installed app handles that scheme.
                    intent.setData(Uri.parse("taobao://taobao.com"));
                    startActivity(intent);
                }
            }
        });
        gjc_zt = findViewById(R.id.gjc_zt);
        // Pastes the clipboard into jdgjc and asks the server to check it as the task's keyword,
        // showing gou or cuo when the answer arrives.
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // getPrimaryClip can return null, which is treated as zero items. Every item's
                // text is joined with no separator, so two items "ab" and "cd" give "abcd".
                ClipData cd = mClipboard.getPrimaryClip();
                int count = cd == null ? 0 : cd.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) {
                    CharSequence str = cd.getItemAt(i).coerceToText(SameDayCzrwSubmitActivity.this);
                    text += str;
                }
                // The pasted text shows immediately, and the mark view becomes visible before the
                // server answers; until then it shows whatever image it last had.
                jdgjc.setText(text);
                gjc_img.setVisibility(View.VISIBLE);
                // Only onSuccess is overridden here, so a network failure neither changes gjc_img
                // nor shows a loading overlay.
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
                                // Both is_login and status must be 1; anything else sets cuo and
                                // shows the warning dialog.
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
        // Pastes into hbsp1 and checks locally that it differs from the keyword field and the
        // other three link fields. No request is sent.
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
                // Any equal pair is rejected. For example, if jdgjc holds "A" and the clipboard
                // also holds "A", hbsp1 gets cuo. Two empty fields also count as equal, so pasting
                // an empty clipboard while another field is empty gives cuo.
                if (hbsp1.getText().toString().equals(jdgjc.getText().toString()) || hbsp1.getText().toString().equals(hbsp2.getText().toString()) || hbsp1.getText().toString().equals(dpsp1.getText().toString()) || hbsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    // No setText call here, so the dialog shows whatever text the dialog_custom
                    // layout already has.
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
        // Same paste-and-compare as hb_zt, for hbsp2 against the other four fields.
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
        // Pastes the clipboard into hedui and checks it on the server; the result sets isCorrect,
        // which gates the submit button.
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
                // Sends the pasted text as goods_sharing together with the task id; the image-mode
                // submit later sends hedui's text under the same name.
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
                                    // Only this branch sets isCorrect to 1; any failed check
                                    // resets it to 0, even after an earlier success.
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
                                // As with the submit requests, the overlay is removed 1000 ms
                                // after completion.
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
        // Same paste-and-compare as hb_zt, for dpsp1 against the other four fields.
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
        // Same paste-and-compare as hb_zt, for dpsp2 against the other four fields.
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
        // Picker slot for the payment screenshot; the id goes to ali_img_id, which both submit
        // branches send as pay_img. The CAMERA_REQUEST_ZFB and RESULT_CODE_3 results write the
        // same field and preview.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwSubmitActivity.this).load(data.get(0)).into(zfb_img);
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

                                        mStatusManager.showLoading(SameDayCzrwSubmitActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwSubmitActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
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

    /**
     * Asks the package manager for the package's info; NameNotFoundException means it is not
     * installed. GET_ACTIVITIES only widens what is fetched and does not affect the outcome.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // id, status and tasktype come from the launching Intent; id and tasktype feed every task
        // URL and request, so they must be set before any request.
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");
        tasktype = intent.getStringExtra("tasktype");
        // Requests the task details from the info1 action of the controller named by tasktype,
        // sending the session key and the task id.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1").
                params("openid", 1).params("openid_type", "android").
                params("key", Authority.key()).params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("当日标签单---操作任务---" + response.toString());
                Gson gson = new Gson();
                // The local res shadows the field; it is copied to the field only after both
                // checks pass.
                final SameDayCzrwRes res = gson.fromJson(s, SameDayCzrwRes.class);
                // This response is accepted only when is_login and status are both 0, unlike the
                // submit and check responses, which need 1. Any other pair leaves the field res
                // null, so every guarded click handler stays inert.
                if (res.getIs_login() == 0) {
                    if (res.getStatus() == 0) {
                        SameDayCzrwSubmitActivity.this.res = res;
                        rwbh.setText(res.getArr().getInfo().getOrder_sn());
                        dpmc.setText(res.getArr().getInfo().getStore_name2());
                        spmc.setText(res.getArr().getInfo().getShop_title2());
                        // Prices are shown as received, wrapped in a label and the "元" unit; the
                        // piece count is shown the same way.
                        zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                        cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                        js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                        ImageLoader.with(SameDayCzrwSubmitActivity.this).load(
                                res.getArr().getInfo().getShop_cover()
                        ).into(spimg);
                        // Sets the answer hints for up to two attachments; an empty list or one
                        // with more than two items sets neither hint.
                        if (res.getArr().getInfo().getTask_append().size() != 0) {
                            if (res.getArr().getInfo().getTask_append().size() == 1) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                            } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                            }
                        }
                        // One row per task_append item. Rows are numbered from position + 1, so
                        // the first item is "附加商品1", and each row's copy button copies that item's
                        // keywords.
                        listView.setAdapter(new CommonAdapter<SameDayCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                            @Override
                            public void convert(ViewHolder holder, final SameDayCzrwRes.ArrBean.InfoBean.TaskAppendBean item) {
                                holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                ImageView view = (ImageView) holder.getView(R.id.fj_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(item.getImg()).into(view);
                                holder.getView(R.id.copy_guanjianci).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        // 将文本内容放到系统剪贴板里。
                                        cm.setPrimaryClip(ClipData.newPlainText("Label", item.getKeywords()));
                                        ToastUtils.show("复制成功");
                                    }
                                });

                            }
                        });
                        // Sizes 1 to 6 load the first N remark images and hide the remaining
                        // slots; an empty list hides all six. A longer list matches no branch, so
                        // the slots keep their layout state.
                        if (res.getArr().getInfo().getRemark_img().size() != 0) {
                            if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                beizhu_img1.setVisibility(View.GONE);
                                beizhu_img2.setVisibility(View.GONE);
                                beizhu_img3.setVisibility(View.GONE);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                beizhu_img2.setVisibility(View.GONE);
                                beizhu_img3.setVisibility(View.GONE);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                beizhu_img3.setVisibility(View.GONE);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(beizhu_img4);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 6) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(beizhu_img4);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(5)).into(beizhu_img5);
                            }
                        } else {
                            beizhu_img.setVisibility(View.GONE);
                            beizhu_img1.setVisibility(View.GONE);
                            beizhu_img2.setVisibility(View.GONE);
                            beizhu_img3.setVisibility(View.GONE);
                            beizhu_img4.setVisibility(View.GONE);
                            beizhu_img5.setVisibility(View.GONE);
                        }//图片设置完毕
                        // The task type text is shown as received.
                        rwlx.setText(res.getArr().getInfo().getTask_type_text());
                        // Only the exact string "普通好评任务" keeps the evaluation text grey
                        // (#ff3e3e3e); any other type turns both views red (#ffe51c23) and bold.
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
                        // An empty size_remark hides the ll_qrgg entry row and keeps the size text
                        // grey; a non-empty one turns it red and bold, and the submit button then
                        // requires et_qrgg.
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
                        // A non-empty order remark is shown in red bold, an empty one in grey, by
                        // the same colour rule.
                        if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                            ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                            ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                        } else {
                            ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                            ly.setTextColor(Color.parseColor("#ffe51c23"));
                            ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        // The same size_remark text fills both gzcm and bottomgzcm.
                        gzcm.setText(res.getArr().getInfo().getSize_remark());
                        bottomgzcm.setText(res.getArr().getInfo().getSize_remark());
                        ly.setText(res.getArr().getInfo().getOrder_remark());
                        ssgjz.setText(res.getArr().getInfo().getKeywords());
                        gmsl.setText(res.getArr().getInfo().getBuy_num());
                        pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                        // The coupon amount text is always set, but is hidden below when is_coupon
                        // is "0".
                        yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                        ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");
                        // These flags count only "0" as no; any other value, including an
                        // unexpected one, shows "是".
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
                        // is_coupon "0" hides the coupon row and amount; anything else shows them
                        // and fills the claim text by coupon_type.
                        if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                            yhq.setText("否");
                            ll_youhuiquan.setVisibility(View.GONE);
                            yhje.setVisibility(View.GONE);
                        } else {
                            yhq.setText("是");
                            ll_youhuiquan.setVisibility(View.VISIBLE);
                            yhje.setVisibility(View.VISIBLE);
                            // Types "1" and "2" set an already-claimed label; type "3" appends
                            // coupon_url to the text and relabels the button so that yhq_yz copies
                            // the URL. Any other type leaves the text unset.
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
                        ewxq.setText(res.getArr().getInfo().getRemark());
                        wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                        wwm.setText(res.getArr().getInfo().getStore_ali_name2());
                        // The four body texts come from body_content.content; content_2 gets the
                        // buyer account.
                        tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                        // Every "#buyerid#" placeholder in content_2 is replaced by the account,
                        // then characters from index 6 up to 6 + the account length are coloured
                        // red. For example, with account "abc" (length 3) the span covers indices
                        // 6 to 8, so the account is red only when the placeholder starts at index
                        // 6.
                        String cont2left = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                        String username = res.getArr().getInfo().getAccount();
                        int usernamelen = username.length();
                        String cont2 = cont2left.replace("#buyerid#", username);
                        SpannableStringBuilder style = new SpannableStringBuilder(cont2);
                        style.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + usernamelen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv2.setText(style);
                        tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                        tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());
                        // remain_limit_type "1" shows the image-upload layout and hides the
                        // text-answer rows; "2" does the reverse. Any other value leaves the
                        // layout as inflated.
                        if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {//图片
                            ll_img.setVisibility(View.VISIBLE);//开启图片布局
                            ll_yz_dy.setVisibility(View.GONE);//关闭文字布局
                            ll_fj_dy1.setVisibility(View.GONE);
                            ll_jd_img.setVisibility(View.VISIBLE);
                            ll_jd_wenzi.setVisibility(View.GONE);
                            ll_er.setVisibility(View.GONE);
                            // With no attachments the first attachment row becomes INVISIBLE,
                            // which keeps its space, while ll_fjsp2 becomes GONE. One attachment
                            // shows the first row, two show both; three or more match no branch.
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
                            ll_img.setVisibility(View.GONE);//关闭图片布局
                            ll_yz_dy.setVisibility(View.VISIBLE);//开启文字布局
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
                        // is_chat "0" hides the chat row, "1" shows it, and any other value leaves
                        // it unchanged.
                        if (res.getArr().getInfo().getIs_chat().equals("0")) {
                            ll_chat.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                            ll_chat.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // A failed detail request closes the screen, since nothing on it works without the
            // task.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                SameDayCzrwSubmitActivity.this.finish();
            }
        });
    }

    /**
     * Handles gallery and camera results keyed by the request codes above. Each branch uploads one
     * file and, on success, stores the returned id in the same field the matching picker uses,
     * then shows the server's image URL rather than the local file.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String path;     //文件全路径
        // Cancelled or failed results are ignored entirely, so the stored ids and previews stay as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery branch: the result Intent's data Uri is turned into a file path by
                // GetImagePathUtil, then uploaded like the picker uploads.
                case RESULT_CODE_RK:
                    Uri uri = data.getData();

                    path = GetImagePathUtil.getPath(this, uri);
                    File img = new File(path);


                    PostRequest request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", img);


                    // These uploads handle only onSuccess, with no loading overlay and no error
                    // preview; a non-"SUCCESS" state changes nothing.
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                rk_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(rk);
                            }

                        }
                    });
                    break;
                // Gallery result for mbsp: stores mbsp_img and shows the uploaded image.
                case RESULT_CODE_MBSP:
                    Uri mbsp_uri = data.getData();

                    path = GetImagePathUtil.getPath(this, mbsp_uri);
                    File mbsp_file = new File(path);


                    PostRequest mbsp_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", mbsp_file);


                    mbsp_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                mbsp_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(mbsp);
                            }

                        }
                    });
                    break;
                // Gallery result for ddxq: stores ddxq_img and shows the uploaded image.
                case RESULT_CODE_DDXQ:
                    //订单详情
                    Uri ddxq_uri = data.getData();

                    path = GetImagePathUtil.getPath(this, ddxq_uri);
                    File ddxq_file = new File(path);


                    PostRequest ddxq_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", ddxq_file);


                    ddxq_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ddxq_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(ddxq);
                            }

                        }
                    });
                    break;
                // Camera result: uploads tempFile, the fixed file whose name was chosen when this
                // activity was constructed; the id goes to chat_img_id and the preview to lt_img.
                case CAMERA_REQUEST:
                    //系统相机拍照回调
                    PostRequest img_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    img_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                chat_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(lt_img);
                            }

                        }
                    });
                    break;
                // Camera result for the payment image: reads tempFilezfb instead of tempFile and
                // stores ali_img_id.
                case CAMERA_REQUEST_ZFB:
                    PostRequest zfb_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath()));


                    zfb_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ali_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(zfb_img);
                            }

                        }
                    });
                    break;
                // The local Uri named lt_img shadows the ImageView field, which is why the preview
                // below is addressed through SameDayCzrwSubmitActivity.this.
                case RESULT_CODE_2:
                    //聊天图片 相册
                    Uri lt_img = data.getData();

                    path = GetImagePathUtil.getPath(this, lt_img);
                    File lt = new File(path);


                    PostRequest lt_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", lt);


                    lt_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                chat_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(SameDayCzrwSubmitActivity.this.lt_img);
                            }

                        }
                    });
                    break;
                // The local File named zfb_img shadows the ImageView field of the same name, so
                // the preview uses the qualified field.
                case RESULT_CODE_3:
                    //支付宝
                    Uri zfb_uri = data.getData();

                    path = GetImagePathUtil.getPath(this, zfb_uri);
                    File zfb_img = new File(path);


                    PostRequest zfb_request_img = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", zfb_img);


                    zfb_request_img.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ali_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(SameDayCzrwSubmitActivity.this.zfb_img);
                            }

                        }
                    });
                    break;
                // Camera result for rk. Every camera branch except ZFB reads the same tempFile, so
                // the request code alone decides which field the id lands in.
                case CAMERA_REQUEST_RK:
                    //入库相机回调
                    PostRequest rk_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    rk_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                rk_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(rk);
                            }

                        }
                    });
                    break;
                // Camera result for mbsp: uploads tempFile and stores mbsp_img.
                case CAMERA_REQUEST_MBSP:
                    //mbsp 相机回调
                    PostRequest mbsp_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    mbsp_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                mbsp_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(mbsp);
                            }

                        }
                    });
                    break;
                // Camera result for ddxq: uploads tempFile and stores ddxq_img.
                case CAMERA_REQUEST_DDXQ:
                    //订单详情相机回调
                    PostRequest biaoqian_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    biaoqian_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ddxq_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(ddxq);
                            }

                        }
                    });
                    break;
                // Gallery result for weibu: stores weibu_img, sent as shop_img_2.
                case RESULT_CODE_WEIBU:
                    //尾部 相册
                    Uri weibu_pic = data.getData();

                    path = GetImagePathUtil.getPath(this, weibu_pic);
                    File weibu_file = new File(path);


                    PostRequest weibu_img_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", weibu_file);


                    weibu_img_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(weibu);
                            }

                        }
                    });
                    break;
                // Camera result for weibu: uploads tempFile and stores weibu_img.
                case CAMERA_REQUEST_WEIBU:
                    //封箱相机回调
                    PostRequest weibu_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    weibu_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(weibu);
                            }

                        }
                    });
                    break;
                // Gallery result for the first attachment's toubu image: stores fjsp1_toubu_img.
                case RESULT_CODE_FJSP1_TOUBU:
                    //附件1 相册上传 头部
                    Uri fjsp1_t_img = data.getData();

                    path = GetImagePathUtil.getPath(this, fjsp1_t_img);
                    File fjsp1_t_image = new File(path);


                    PostRequest fjsp1_t_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fjsp1_t_image);


                    fjsp1_t_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp1_toubu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                            }

                        }
                    });
                    break;
                // Camera result for the first attachment's toubu image: uploads tempFile and
                // stores fjsp1_toubu_img.
                case CAMERA_REQUEST_FJSP1_TOUBU:
                    //附件1 头部 相机回调
                    PostRequest fjsp1_t_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fjsp1_t_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp1_toubu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                            }

                        }
                    });
                    break;
                // Gallery result for the second attachment's toubu image: stores fjsp2_toubu_img.
                case RESULT_CODE_FJSP2_TOUBU:
                    //附件2 头部 相册
                    Uri fjsp2_t_img = data.getData();

                    path = GetImagePathUtil.getPath(this, fjsp2_t_img);
                    File fjsp2_t_image = new File(path);


                    PostRequest fjsp2_t_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fjsp2_t_image);


                    fjsp2_t_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp2_toubu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                            }

                        }
                    });
                    break;
                // Camera result for the second attachment's toubu image: uploads tempFile and
                // stores fjsp2_toubu_img.
                case CAMERA_REQUEST_FJSP2_TOUBU:
                    //附件2 头部 相机
                    PostRequest fjsp2_t_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));

                    fjsp2_t_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp2_toubu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                            }

                        }
                    });
                    break;
                // Gallery result for the first attachment's weibu image: stores fjsp1_weibu_img,
                // sent as added_goods_img1_2.
                case RESULT_CODE_FJSP1_WEIBU:
                    //附件封箱 1 相册
                    Uri fjsp1_w_img = data.getData();

                    path = GetImagePathUtil.getPath(this, fjsp1_w_img);
                    File fjsp1_w_image = new File(path);


                    PostRequest fjsp1_w_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fjsp1_w_image);


                    fjsp1_w_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp1_weibu_img =resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                            }

                        }
                    });
                    break;
                // Camera result for the first attachment's weibu image: uploads tempFile and
                // stores fjsp1_weibu_img.
                case CAMERA_REQUEST_FJSP1_WEIBU:
                    //附件1 封箱 相机
                    PostRequest fjsp1_w_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fjsp1_w_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp1_weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                            }

                        }
                    });
                    break;

                // Gallery result for the second attachment's weibu image: stores fjsp2_weibu_img,
                // sent as added_goods_img2_2.
                case RESULT_CODE_FJSP2_WEIBU:
                    //附件封箱 2 相册
                    Uri fjsp2_w_img = data.getData();

                    path = GetImagePathUtil.getPath(this, fjsp2_w_img);
                    File fjsp2_w_image = new File(path);


                    PostRequest fjsp2_w_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fjsp2_w_image);


                    fjsp2_w_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp2_weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                            }

                        }
                    });
                    break;

                // Camera result for the second attachment's weibu image: uploads tempFile and
                // stores fjsp2_weibu_img.
                case CAMERA_REQUEST_FJSP2_WEIBU:
                    //附件2 封箱 相机
                    PostRequest fjsp2_w_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fjsp2_w_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp2_weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                            }

                        }
                    });
                    break;

                // Gallery result for fxsp1: stores fsxp1_img, sent as compare_img_1.
                case RESULT_CODE_FXSP1:
                    //封箱 1 相册
                    Uri fxsp_w_img1 = data.getData();

                    path = GetImagePathUtil.getPath(this, fxsp_w_img1);
                    File fxsp_w_image1 = new File(path);


                    PostRequest fxsp_w_request1 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fxsp_w_image1);


                    fxsp_w_request1.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fsxp1_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp1);
                            }

                        }
                    });
                    break;

                // Camera result for fxsp1: uploads tempFile and stores fsxp1_img.
                case CAMERA_REQUEST_FXSP1:
                    //封箱 1 相机
                    PostRequest fxsp_w_camem_request1 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fxsp_w_camem_request1.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fsxp1_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp1);
                            }

                        }
                    });
                    break;

                // Gallery result for fxsp2: stores fsxp2_img, sent as compare_img_2.
                case RESULT_CODE_FXSP2:
                    //封箱 2 相册
                    Uri fxsp_w_img2 = data.getData();

                    path = GetImagePathUtil.getPath(this, fxsp_w_img2);
                    File fxsp_w_image2 = new File(path);


                    PostRequest fxsp_w_request2 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fxsp_w_image2);


                    fxsp_w_request2.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fsxp2_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp2);
                            }

                        }
                    });
                    break;

                // Camera result for fxsp2: uploads tempFile and stores fsxp2_img.
                case CAMERA_REQUEST_FXSP2:
                    //封箱 2 相机
                    PostRequest fxsp_w_camem_request2 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fxsp_w_camem_request2.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fsxp2_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp2);
                            }

                        }
                    });
                    break;

            }
        }
    }

    /**
     * Supplies this screen's layout; every findViewById in initView expects its ids to exist in
     * this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_day_czrw_submit;
    }

    /**
     * Supplies the id of the title bar view inside that layout.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
