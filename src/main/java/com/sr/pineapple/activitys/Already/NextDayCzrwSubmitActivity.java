/*
 * Runs one task-order screen from load to submission. initData posts the intent's id and tasktype
 * to info1, keeps the reply in res and fills the views, picking sections by remain_limit_type and
 * by the number of appended items. initView wires the controls: checks compare typed text with
 * fields of res, paste buttons copy clipboard text into views and verify it locally or on the
 * server, and image slots upload each picture at once and keep the returned id. Submit posts these
 * texts and ids to ok_info3, but only after the share-link check has set isCorrect to 1.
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
 * Next-day task order screen: loads the task order details from the server and fills the views
 * of the screen with them.
 */
// Handles the result of picking or capturing an image: the picture for the request code is
// uploaded and the returned image is shown in the matching view.
public class NextDayCzrwSubmitActivity extends CommonActivity {

    /**
     * Together with the IMAGE_CUT values below (which take 4, 5, 10, 12 and 14), these codes use
     * each number from 1 to 33 exactly once, so a new code needs an unused number to stay
     * distinguishable.
     */
    public static final int RESULT_CODE_RK = 1;
    /**
     * RESULT_CODE_RK, RESULT_CODE_MBSP and RESULT_CODE_DDXQ are gallery codes. In onActivityResult
     * each one resolves the picked picture's path from the returned Uri and uploads it. On SUCCESS
     * it stores the id in rk_img, mbsp_img or ddxq_img and shows the server copy in rk, mbsp or
     * ddxq.
     */
    public static final int RESULT_CODE_MBSP = 2;
    public static final int RESULT_CODE_DDXQ = 3;
    /**
     * Gallery codes for the chat and payment screenshots. Their onActivityResult cases store the
     * upload id in chat_img_id or ali_img_id and load the returned image into lt_img or zfb_img.
     */
    private static final int RESULT_CODE_2 = 8;
    private static final int RESULT_CODE_3 = 9;
    /**
     * Camera codes. Their onActivityResult cases ignore the returned Intent and upload the file
     * the camera already wrote to tempFile. CAMERA_REQUEST_ZFB is the one exception and reads
     * tempFilezfb.
     */
    private static final int CAMERA_REQUEST = 6;
    private static final int CAMERA_REQUEST_ZFB = 7;
    private static final int CAMERA_REQUEST_RK = 11;
    private static final int CAMERA_REQUEST_MBSP = 13;
    private static final int CAMERA_REQUEST_DDXQ = 15;
    /**
     * From 16 to 33 the codes come in pairs: an even gallery code and the next odd camera code for
     * the same picture. For example, 18 and 19 both end in fjsp1_toubu_img and the fjsp1_toubu
     * view. Both paths write the same id field, so whichever upload finishes last decides what is
     * submitted.
     */
    private static final int RESULT_CODE_WEIBU = 16;
    private static final int CAMERA_REQUEST_WEIBU = 17;
    private static final int RESULT_CODE_FJSP1_TOUBU = 18;
    private static final int CAMERA_REQUEST_FJSP1_TOUBU = 19;
    private static final int RESULT_CODE_FJSP2_TOUBU = 20;
    private static final int CAMERA_REQUEST_FJSP2_TOUBU = 21;
    private static final int RESULT_CODE_CNXH = 22;
    private static final int CAMERA_REQUEST_CNXH = 23;
    private static final int RESULT_CODE_FJSP1_WEIBU = 24;
    private static final int CAMERA_REQUEST_FJSP1_WEIBU = 25;
    private static final int RESULT_CODE_FJSP2_WEIBU = 26;
    private static final int CAMERA_REQUEST_FJSP2_WEIBU = 27;
    private static final int RESULT_CODE_PXBFK = 28;
    private static final int CAMERA_REQUEST_PXBFK = 29;
    private static final int RESULT_CODE_FXSP1 = 30;
    private static final int CAMERA_REQUEST_FXSP1 = 31;
    private static final int RESULT_CODE_FXSP2 = 32;
    private static final int CAMERA_REQUEST_FXSP2 = 33;

    private static final int IMAGE_CUT_ZFB = 5;
    private static final int IMAGE_CUT = 4;
    private static final int IMAGE_CUT_RK = 10;
    private static final int IMAGE_CUT_MBSP = 12;
    private static final int IMAGE_CUT_DDXQ = 14;
    /**
     * One loading indicator shared by every request on this screen. Each request's onBefore shows
     * it, and its onAfter or onError hides it.
     */
    private final StatusManager mStatusManager = new StatusManager();

    /**
     * Six remark picture slots. initData fills them in list order from remark_img and sets GONE
     * every slot past the list's length.
     */
    private ImageView beizhu_img;
    private ImageView beizhu_img1;
    private ImageView beizhu_img2;
    private ImageView beizhu_img3;
    private ImageView beizhu_img4;
    private ImageView beizhu_img5;
    /**
     * check is the button that compares check_want_name with the store account name from res.
     * check_img shows the tick or cross it produces.
     */
    private TextView check;
    private ImageView check_img;
    private EditText check_want_name;
    private TextView cjjg;
    private TextView copy;
    private EditText daan;
    private EditText ddbh;
    private EditText ddbh1;
    private ImageView ddxq;
    private ImageView dp2_img;
    private TextView dp2_zt;
    private ImageView dp_img;
    private TextView dp_zt;
    private TextView dpmc;
    private TextView dpsp1;
    private TextView dpsp2;
    private TextView ewxq;
    private EditText fj2_daan;
    private TextView fj2_wtda;
    private TextView fj2_yz;
    private ImageView fj2_yz_img;
    private EditText fj_daan;
    private TextView fj_wtda;
    private TextView fj_yz;
    private ImageView fj_yz_img;
    private ImageView fjsp1_toubu;
    private ImageView fjsp1_weibu;
    private ImageView fjsp2_toubu;
    private ImageView fjsp2_weibu;
    private ImageView fxsp1;
    private ImageView fxsp2;
    private ImageView gjc_img;
    private TextView gjc_zt;
    private TextView gmsl;
    private TextView gzcm;
    private TextView gzcm_tv;
    private ImageView hb2_img;
    private TextView hb2_zt;
    private ImageView hb_img;
    private TextView hb_zt;
    /**
     * hbsp1, hbsp2, dpsp1 and dpsp2 receive pasted links. Each paste is checked so it equals
     * neither jdgjc nor the other three. The coupon-type submit sends them as goods_ratio1,
     * goods_ratio2, store_goods1 and store_goods2.
     */
    private TextView hbsp1;
    private TextView hbsp2;
    /**
     * Holds the pasted share text. The server check of this text is what sets isCorrect, and the
     * browse-type submit sends it as goods_sharing.
     */
    private TextView hedui;
    private ImageView hedui_img;
    private TextView hedui_zt;
    private ImageView img;
    /**
     * Keyword text pasted through gjc_zt. Both submit forms send it as store_key, and each of the
     * four link pastes must differ from it.
     */
    private TextView jdgjc;
    private TextView jg;
    private TextView jgqj;
    private TextView jp_mc;
    private TextView js;
    private WrapContentListView listView;
    private LinearLayout ll_browse;
    private LinearLayout ll_chat;
    private LinearLayout ll_ck_chat;
    private LinearLayout ll_compare;
    private LinearLayout ll_daan;
    private LinearLayout ll_dy;
    private LinearLayout ll_er;
    private LinearLayout ll_fj_dy1;
    private LinearLayout ll_fj_dy2;
    private LinearLayout ll_fjsp1_toubu;
    private LinearLayout ll_fjsp1_weibu;
    private LinearLayout ll_fjsp2;
    private LinearLayout ll_hddp;
    private LinearLayout ll_hedui;
    private LinearLayout ll_hedui_ww;
    private LinearLayout ll_img;
    private LinearLayout ll_jd_img;
    private LinearLayout ll_jd_wenzi;
    private LinearLayout ll_youhuiquan;
    private LinearLayout ll_yz_dy;
    private ImageView lt_img;
    private LinearLayout ltjt;
    private TextView lxdj;
    private TextView ly;
    private TextView ly_tv;
    private ImageView mbsp;
    /**
     * Full current text of wwqc. The TextWatcher refreshes it after every edit.
     */
    private String name;
    private TextView pjyq;
    private TextView pjyq_tv;
    private ImageView pxbfk_img;
    private TextView pxfs;
    private TextView pxwz;
    private ImageView rk;
    private TextView rwbh;
    private TextView rwlx;
    private TextView sflt;
    private TextView sfmj;
    private ImageView spimg;
    private TextView spmc;
    private TextView ssgjz;
    private TextView szd;
    private TextView taobao;
    // 提交任务按钮
    private Button tjrw;
    /**
     * Body text lines from body_content. tv2 differs from the others: it receives content_2 with
     * the buyer account substituted and colored.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private ImageView weibu;
    private String weibu_img;
    private TextView wtda;
    private TextView ww_yz;
    private ImageView ww_yz_img;
    private TextView wwm;
    /**
     * Chat service account name typed by the user. Both submit forms send it as chat_name, and
     * editing it can hide ww_yz_img.
     */
    private EditText wwqc;
    private TextView ydf;
    private TextView yhje;
    private TextView yhq;
    private TextView yhq_yz;
    private ImageView yhq_yz_img;
    private TextView youhuiquan;
    private TextView yz;
    private ImageView yz_img;
    private ImageView zfb_img;
    private LinearLayout zfbjt;
    /**
     * Amount typed by the user, sent as store_money. ddbh just below holds the order number, sent
     * as store_sn.
     */
    private EditText zfje;
    private EditText zfje1;
    private TextView zsjg;

    /**
     * Task order id from the launching intent's id extra. It is sent as the id parameter by the
     * info1 load, both server link checks and both submit forms.
     */
    private String id;
    /**
     * Length of the wwqc text just before an edit. afterTextChanged compares it with bhlong to
     * tell a deletion from an insertion.
     */
    private int beforlong;
    /**
     * Length of the wwqc text after the latest edit. It starts at 0 before any edit happens.
     */
    private int bhlong = 0;
    /**
     * Camera output file, built once when the activity object is created. Its time-stamped name
     * therefore stays fixed for the activity's life. Every camera case except the payment one
     * uploads this same path, so a second shot overwrites the first on disk.
     */
    private File tempFile =
            new File(Environment.getExternalStorageDirectory(),
                    "chat" + System.currentTimeMillis() + ".jpg");
    /**
     * Separate camera output for the payment screenshot. Only the CAMERA_REQUEST_ZFB case reads
     * it.
     */
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(),
            "alipay" + System.currentTimeMillis() + ".jpg");
    /**
     * Path strings built like the two files above, but each from its own currentTimeMillis call.
     * Their time part can therefore differ from that of tempFile and tempFilezfb.
     */
    private String PIC_PATH = Environment.getExternalStorageDirectory() + "/chat" + System.currentTimeMillis() + ".jpg";
    private String PIC_PATH_ALI = Environment.getExternalStorageDirectory() + "/alipay" + System.currentTimeMillis() + ".jpg";
    /**
     * Spliced straight into the controller name of the info1 and ok_info3 URLs. A value of X gives
     * c=TaskOrderX. If the extra is missing the field is null, and Java string concatenation then
     * inserts the text null.
     */
    private String tasktype;
    private String status;
    /**
     * Parsed info1 reply. It is set only when that load succeeds and stays null until then, which
     * is why most click handlers return at once while it is null.
     */
    private SameDayCzrwRes res;
    private ImgTokenRes imgres;
    /**
     * Last parsed upload reply. Every upload callback overwrites it, so it holds only the newest
     * response. Each callback copies the id it needs into its own field immediately.
     */
    private UploadRes resimg;
    /**
     * Server ids of uploaded pictures, one per image slot. Each stays null until its upload
     * reports SUCCESS. The submit request sends whatever each field holds at that moment,
     * including null.
     */
    private String rk_img;
    private String chat_img_id;
    private String mbsp_img;
    private String ddxq_img;
    private String ali_img_id;
    private String fjsp1_toubu_img;
    private String fjsp2_toubu_img;
    private String cnxh_img_id;
    private String fjsp1_weibu_img;
    private String fjsp2_weibu_img;
    private String bfk_img_id;
    private String fsxp1_img;
    private String fsxp2_img;
    /**
     * Fetched lazily by whichever paste handler runs first and then reused by all of them.
     */
    private ClipboardManager mClipboard = null;
    /**
     * Submit gate. It starts at the int default 0 and only the TaobaoUrlGoodsIdUrl check changes
     * it: 1 when the pasted share text passes, back to 0 when it fails. The confirm button posts
     * nothing while it is 0.
     */
    private int isCorrect;

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context,file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Builds a content Uri through the FileProvider whose authority is the package name plus
     * .fileprovider. For example, package com.sr.pineapple gives authority
     * com.sr.pineapple.fileprovider. FileProvider throws if no provider with that authority has a
     * path covering the file.
     */
    public static Uri getUriForFile24(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Maps an image file to a MediaStore content Uri in three steps. First it reuses the row whose
     * DATA column equals the file's absolute path. Failing that, it inserts a new row if the file
     * exists. Otherwise it returns null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // 先在媒体库中按文件路径查找已有记录
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // No row matched, or the query returned no cursor. Any cursor is closed before the
            // code decides whether to insert.
            if (cursor != null) {
                cursor.close();
            }
            // Only an existing file is registered. The caller receives whatever insert returns,
            // which can be null if the resolver rejects the row.
            if (imageFile.exists()) {
                // 通过Content Resolver插入Android媒体数据库，返回值是一个content:// Uri
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // A missing file is neither queried nor inserted, so callers must handle the null.
                return null;
            }
        }
    }

    /**
     * Binds every view and attaches its handler. Nothing here touches the network until the user
     * acts. The handlers read res, which initData fills later, and they write the image-id and
     * link fields that the submit handler sends.
     */
    @Override
    protected void initView() {

        // Store account name typed by the user, compared by the check button.
        check_want_name = (EditText) findViewById(R.id.check_want_name);
        //输入框禁止输入空格
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = (ImageView) findViewById(R.id.check_img);
        check = (TextView) findViewById(R.id.check);
        // Verifies the typed name with an exact, case-sensitive String.equals against
        // store_ali_name. A match shows the tick; any other text, including an empty field, shows
        // the cross and a dialog.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the order info has loaded there is nothing to compare with, so the click
                // is ignored.
                if (res == null) return;
                // The mark becomes visible on every check, whichever icon it then shows.
                check_img.setVisibility(View.VISIBLE);
                // 判断旺旺号是否填写正确
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                } else {
                    check_img.setImageResource(R.mipmap.cuo);
                    // The dialog's only button just dismisses it. The cross icon stays until the
                    // next successful check.
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
        rwbh = (TextView) findViewById(R.id.rwbh);
        copy = (TextView) findViewById(R.id.copy);
        // Copies the order number from res as plain text under the label Label, replacing whatever
        // the clipboard held.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                //设置已经复制
                cmb.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
            }
        });
        img = (ImageView) findViewById(R.id.img);
        jp_mc = (TextView) findViewById(R.id.jp_mc);
        jg = (TextView) findViewById(R.id.jg);
        yhje = (TextView) findViewById(R.id.yhje);
        ll_youhuiquan = (LinearLayout) findViewById(R.id.ll_youhuiquan);
        youhuiquan = (TextView) findViewById(R.id.youhuiquan);
        yhq_yz = (TextView) findViewById(R.id.yhq_yz);
        yhq_yz_img = (ImageView) findViewById(R.id.yhq_yz_img);
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // 验证优惠券
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    // For coupon_type 3 this button copies coupon_url to the clipboard and hides
                    // the mark. initData captions it as a copy-link button in that case.
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                    ClipData clipData = ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url());
                    //设置已经复制
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    // For every other coupon type the tick is shown with no further check, since
                    // there is nothing to compare.
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        wwm = (TextView) findViewById(R.id.wwm);
        ll_hedui = (LinearLayout) findViewById(R.id.ll_hedui);
        // Example pages. Each opens CkslActivity with a key in the data extra that selects its
        // content; the keys are passed as they stand.
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = (LinearLayout) findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ViewWangwangActivity through the startActivity overload that takes a
                // Class.
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_compare = (LinearLayout) findViewById(R.id.ll_compare);
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "tag_task_order_no_pay");
                startActivity(intent);
            }
        });
        ll_daan = (LinearLayout) findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                // remain_limit_type 1 picks one example key. Every other value, including 2, picks
                // the other.
                if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                    // 浏览并拍下
                    intent.putExtra("data", "example_mobile_tm_df_2");
                } else {
                    // 领券并下单
                    intent.putExtra("data", "new_example_mobile_tm_df_2");

                }

                startActivity(intent);
            }
        });
        ll_ck_chat = (LinearLayout) findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });
        listView = (WrapContentListView) findViewById(R.id.listView);
        beizhu_img = (ImageView) findViewById(R.id.beizhu_img);
        beizhu_img1 = (ImageView) findViewById(R.id.beizhu_img1);
        beizhu_img2 = (ImageView) findViewById(R.id.beizhu_img2);
        beizhu_img3 = (ImageView) findViewById(R.id.beizhu_img3);
        beizhu_img4 = (ImageView) findViewById(R.id.beizhu_img4);
        beizhu_img5 = (ImageView) findViewById(R.id.beizhu_img5);
        ll_fj_dy1 = (LinearLayout) findViewById(R.id.ll_fj_dy1);
        ll_fj_dy2 = (LinearLayout) findViewById(R.id.ll_fj_dy2);
        ll_fjsp1_toubu = (LinearLayout) findViewById(R.id.ll_fjsp1_toubu);
        ll_fjsp1_weibu = (LinearLayout) findViewById(R.id.ll_fjsp1_weibu);
        ll_fjsp2 = (LinearLayout) findViewById(R.id.ll_fjsp2);
        ll_chat = (LinearLayout) findViewById(R.id.ll_chat);
        ll_er = (LinearLayout) findViewById(R.id.ll_er);
        lxdj = (TextView) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(NextDayCzrwSubmitActivity.this, ChatActivity.class);
                // Starts the chat screen with the order's user id and merchant id taken from res,
                // so it needs the order info loaded first.
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        wwqc = (EditText) findViewById(R.id.wwqc);
        // Watches wwqc for deletions. beforeTextChanged records the old length and
        // afterTextChanged the new one, and a shrink hides the verification mark. For example,
        // editing abcd to abc compares 4 with 3 and hides it. Typing more, or a same-length
        // replacement, leaves the mark as it was.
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
                // Only a strict decrease counts as deleting, so equal lengths keep the mark
                // visible.
                if (beforlong > bhlong) {//表示用户正在删除
                    ww_yz_img.setVisibility(View.GONE);
                }
            }
        });

        ww_yz = (TextView) findViewById(R.id.ww_yz);
        ww_yz_img = (ImageView) findViewById(R.id.ww_yz_img);
        // Checks only that wwqc is not empty. Any non-empty text gets the tick; nothing is
        // compared with a server value.
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断聊天客服的旺旺全称
                if (wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                } else {
                    ww_yz_img.setVisibility(View.VISIBLE);
                    ww_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        fxsp1 = (ImageView) findViewById(R.id.fxsp1);
        // Share picture 1. The picked file is previewed locally at once, then sent to IMG_URL as a
        // multipart upload. SUCCESS stores the returned id in fsxp1_img, which the browse-type
        // submit sends as compare_img_1.
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // data.get(0) needs the picker to return at least one path, and only the
                        // first path is used.
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fxsp1);
                        // Fixed fields identify the platform, the user and an upload type of 1
                        // with source task. The File param makes the body multipart.
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                // The loader shows for the length of the upload, and onAfter hides
                                // it again.
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                // Only the state SUCCESS is accepted. Any other state toasts the
                                // server's msg and leaves the id field holding its previous value,
                                // which is null if nothing was uploaded before.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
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
                                // onAfter runs once the request finishes, so the loader is hidden
                                // here whatever the outcome.
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("分享商品1图片上传失败!");
                                // A transport failure replaces the preview with the error image,
                                // so the slot no longer shows an unsent picture. The id field is
                                // left unchanged.
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fxsp1);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                        // Closing the picker without a choice only toasts; the slot and its id are
                        // untouched.
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
        fxsp2 = (ImageView) findViewById(R.id.fxsp2);
        // Share picture 2. The flow matches share picture 1, but the id goes to fsxp2_img, sent as
        // compare_img_2 by the browse-type submit.
        fxsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fxsp2);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fxsp2);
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
        rk = (ImageView) findViewById(R.id.rk);
        // Shop product picture 1. The upload id lands in rk_img, which the browse-type submit
        // sends as store_goods_img1.
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // Showing the local file before the upload gives immediate feedback. If
                        // the upload fails, the onError below swaps it for the error image.
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(rk);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(rk);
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
        mbsp = (ImageView) findViewById(R.id.mbsp);
        // Shop product picture 2. The id lands in mbsp_img, sent as store_goods_img2 by the
        // browse-type submit.
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(mbsp);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Only a SUCCESS reply updates mbsp_img, so a rejected upload
                                    // leaves any earlier id in place for submission.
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(mbsp);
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
        ddxq = (ImageView) findViewById(R.id.ddxq);
        // Target product head picture. The id goes to ddxq_img, sent as shop_img_1 by the
        // browse-type submit.
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(ddxq);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(ddxq);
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
        weibu = (ImageView) findViewById(R.id.weibu);
        // Target product tail picture. The id goes to weibu_img, sent as shop_img_2 by the
        // browse-type submit.
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(weibu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // weibu_img is the field the browse-type submit reads, so this
                                    // assignment is what makes the picture part of the order.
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(weibu);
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

        fjsp1_toubu = (ImageView) findViewById(R.id.fjsp1_toubu);
        // First appended item, head picture. The id goes to fjsp1_toubu_img, sent as
        // added_goods_img1. initData shows this row only when task_append has at least one item.
        fjsp1_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp1_toubu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_toubu);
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
        fjsp1_weibu = (ImageView) findViewById(R.id.fjsp1_weibu);
        // First appended item, tail picture. The id goes to fjsp1_weibu_img, sent as
        // added_goods_img1_2.
        fjsp1_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp1_weibu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_weibu);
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
        fjsp2_toubu = (ImageView) findViewById(R.id.fjsp2_toubu);
        // Second appended item, head picture. The id goes to fjsp2_toubu_img, sent as
        // added_goods_img2. Its row, ll_fjsp2, is visible only when task_append has two items.
        fjsp2_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp2_toubu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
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
                                ToastUtils.show("附加商品2头部图片上传失败!请检查网络");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_toubu);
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
        fjsp2_weibu = (ImageView) findViewById(R.id.fjsp2_weibu);
        // Second appended item, tail picture. The id goes to fjsp2_weibu_img, sent as
        // added_goods_img2_2.
        fjsp2_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(fjsp2_weibu);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_weibu);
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

        pxbfk_img = (ImageView) findViewById(R.id.pxbfk_img);
        // Screenshot for the ordered-but-unpaid step. Its id, bfk_img_id, is sent as
        // tag_next_place by both submit forms, unlike most picture ids, which only the browse-type
        // form sends.
        pxbfk_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(pxbfk_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // This id feeds tag_next_place in both submit forms.
                                    bfk_img_id = resimg.getImg_id();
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
                                ToastUtils.show("拍下不付款截图图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(pxbfk_img);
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


        ydf = (TextView) findViewById(R.id.ydf);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_dy = (LinearLayout) findViewById(R.id.ll_dy);
        ll_yz_dy = (LinearLayout) findViewById(R.id.ll_yz_dy);
        ll_jd_img = (LinearLayout) findViewById(R.id.ll_jd_img);
        ll_hddp = (LinearLayout) findViewById(R.id.ll_hddp);
        ll_jd_wenzi = (LinearLayout) findViewById(R.id.ll_jd_wenzi);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        gjc_img = (ImageView) findViewById(R.id.gjc_img);
        hb_img = (ImageView) findViewById(R.id.hb_img);
        hb2_img = (ImageView) findViewById(R.id.hb2_img);
        dp_img = (ImageView) findViewById(R.id.dp_img);
        dp2_img = (ImageView) findViewById(R.id.dp2_img);
        yz_img = (ImageView) findViewById(R.id.yz_img);
        fj_yz_img = (ImageView) findViewById(R.id.fj_yz_img);
        fj2_yz_img = (ImageView) findViewById(R.id.fj2_yz_img);
        // Checks daan against remain_limit_option2 with exact equals. The hint in wtda shows
        // remain_limit_option, a different field of the reply.
        yz = (TextView) findViewById(R.id.yz);
        //验证答案
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the loaded order there is no expected answer, so the click does nothing.
                if (res == null) return;
                // 判断输入的答案是否为空
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    // The mark is shown before comparing, so it always reflects the latest
                    // attempt.
                    yz_img.setVisibility(View.VISIBLE);
                    // 判断输入的答案是否正确
                    if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                        yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
        fj_yz = (TextView) findViewById(R.id.fj_yz);
        // Compares fj_daan with short_str of the first appended item, while the hint fj_wtda shows
        // short_str2 of that item. get(0) requires task_append to hold at least one item, or it
        // throws IndexOutOfBoundsException.
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // 判断输入的答案是否为空
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    // Visible from the first non-empty attempt onward. An empty field only toasts
                    // and leaves the mark as it was.
                    fj_yz_img.setVisibility(View.VISIBLE);


                    // 判断输入的答案是否正确
                    if (fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())) {
                        fj_yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        fj_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
        fj2_yz = (TextView) findViewById(R.id.fj2_yz);
        // Same check for the second appended item. get(1) requires task_append to hold two items,
        // which is also when initData shows ll_fj_dy2 for coupon-type tasks.
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // 判断输入的答案是否为空
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj2_yz_img.setVisibility(View.VISIBLE);
                    // 判断输入的答案是否正确
                    if (fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())) {
                        fj2_yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        fj2_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
        dpmc = (TextView) findViewById(R.id.dpmc);
        spmc = (TextView) findViewById(R.id.spmc);
        zsjg = (TextView) findViewById(R.id.zsjg);
        cjjg = (TextView) findViewById(R.id.cjjg);
        js = (TextView) findViewById(R.id.js);
        spimg = (ImageView) findViewById(R.id.spimg);
        jdgjc = (TextView) findViewById(R.id.jdgjc);
        hbsp1 = (TextView) findViewById(R.id.hbsp1);
        hbsp2 = (TextView) findViewById(R.id.hbsp2);
        dpsp1 = (TextView) findViewById(R.id.dpsp1);
        dpsp2 = (TextView) findViewById(R.id.dpsp2);
        // Answer fields whose typed text goes straight into the coupon-type submit: daan as
        // store_answer, fj_daan and fj2_daan as added_goods_str1 and added_goods_str2.
        daan = (EditText) findViewById(R.id.daan);
        fj_daan = (EditText) findViewById(R.id.fj_daan);
        fj2_daan = (EditText) findViewById(R.id.fj2_daan);
        zfje = (EditText) findViewById(R.id.zfje);
        ddbh = (EditText) findViewById(R.id.ddbh);
        rwlx = (TextView) findViewById(R.id.rwlx);
        pjyq = (TextView) findViewById(R.id.pjyq);
        pjyq_tv = (TextView) findViewById(R.id.pjyq_tv);
        ssgjz = (TextView) findViewById(R.id.ssgjz);
        gmsl = (TextView) findViewById(R.id.gmsl);
        pxfs = (TextView) findViewById(R.id.pxfs);
        sflt = (TextView) findViewById(R.id.sflt);
        sfmj = (TextView) findViewById(R.id.sfmj);
        yhq = (TextView) findViewById(R.id.yhq);
        pxwz = (TextView) findViewById(R.id.pxwz);
        szd = (TextView) findViewById(R.id.szd);
        jgqj = (TextView) findViewById(R.id.jgqj);
        gzcm = (TextView) findViewById(R.id.gzcm);
        gzcm_tv = (TextView) findViewById(R.id.gzcm_tv);
        ly = (TextView) findViewById(R.id.ly);
        ly_tv = (TextView) findViewById(R.id.ly_tv);
        ewxq = (TextView) findViewById(R.id.ewxq);
        wtda = (TextView) findViewById(R.id.wtda);
        fj_wtda = (TextView) findViewById(R.id.fj_wtda);
        fj2_wtda = (TextView) findViewById(R.id.fj2_wtda);

        // lt_img and zfb_img are preview slots for the chat and payment screenshots. zfbjt below
        // feeds zfb_img.
        lt_img = (ImageView) findViewById(R.id.lt_img);
        zfb_img = (ImageView) findViewById(R.id.zfb_img);

        tjrw = (Button) findViewById(R.id.tjrw);
        // Submit first shows a confirmation with the shop name and account from res, and only
        // confirm posts. The isCorrect gate is checked inside confirm, so the dialog appears even
        // before the link check has passed.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // 提交任务
                new MessageDialog.Builder(NextDayCzrwSubmitActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // isCorrect stays 0 until hedui_zt's server check succeeds, so the
                                // share text must be pasted and verified before any submit request
                                // goes out.
                                if (isCorrect == 0) {
                                    ToastUtils.show("请使用正确的分享链接");
                                } else {
                                    // 领券并下单的提交任务
                                    if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                        // Coupon-type tasks (type 2) post the typed answers, the
                                        // four pasted links, the keyword, the amount, the order
                                        // number, the chat name and the payment and unpaid
                                        // screenshot ids. The browse type sends picture ids
                                        // instead. Any remain_limit_type other than 1 or 2 matches
                                        // neither branch, so confirm then sends nothing.
                                        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info3")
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
                                                .params("tag_next_place", bfk_img_id)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        // The loader appears as the request starts and is
                                                        // hidden by the delayed runnable in onAfter or
                                                        // onError.
                                                        mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("提交任务---" + s.toString());
                                                        Gson gson = new Gson();
                                                        // This local res shadows the activity's res field
                                                        // and holds the submit reply, not the order info.
                                                        RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                        // Success needs both is_login and status equal to 1.
                                                        // The server's err text is toasted in either case,
                                                        // right away.
                                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                            // On success, PaytaskUnfinishedActivity opens on tab
                                                            // 1 and this screen finishes 1000 ms later via
                                                            // Latte's handler, so the toast appears while this
                                                            // screen is still open.
                                                            Latte.getHandler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Intent intent = new Intent(NextDayCzrwSubmitActivity.this,
                                                                            PaytaskUnfinishedActivity.class);
                                                                    intent.putExtra("tab", 1);
                                                                    startActivity(intent);
                                                                    finish();
                                                                }
                                                            }, 1000);
                                                            // The err text is shown on success as well as on
                                                            // failure, so its wording comes from the server in
                                                            // both cases.
                                                            ToastUtils.show(res.getErr());

                                                        } else {
                                                            ToastUtils.show(res.getErr());
                                                        }
                                                    }

                                                    @Override
                                                    public void onAfter(String s, Exception e) {
                                                        super.onAfter(s, e);
                                                        // The loader is hidden 1000 ms after the request
                                                        // ends rather than at once.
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
                                                        // A transport failure only hides the loader after
                                                        // the same delay. No message is shown, and the
                                                        // entered data stays for another try.
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mStatusManager.cancel();
                                                            }
                                                        }, 1000);
                                                    }
                                                });
                                    } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                        // 浏览并拍下的提交任务
                                        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info3")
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
                                                .params("tag_next_place", bfk_img_id)
                                                .execute(new StringCallback() {
                                                    // Browse-type form (type 1): it sends picture ids
                                                    // (shop, share, appended-item and unpaid
                                                    // screenshots) plus the share text as goods_sharing,
                                                    // instead of typed answers and pasted links.
                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("提交任务---" + s.toString());
                                                        Gson gson = new Gson();
                                                        // Again a local shadow of res. The same 1/1 success
                                                        // test and delayed navigation apply as in the
                                                        // coupon-type branch.
                                                        RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                            Latte.getHandler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Intent intent = new Intent(NextDayCzrwSubmitActivity.this,
                                                                            PaytaskUnfinishedActivity.class);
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
                                                        // The loader is hidden after a 1000 ms delay, as in
                                                        // the other branch.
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

                            // Cancel does nothing, so every entered field and uploaded id stays
                            // for a corrected submit.
                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });
        taobao = (TextView) findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否安装手机淘宝
                if (isAppInstalled(NextDayCzrwSubmitActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("taobao://taobao.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        gjc_zt = (TextView) findViewById(R.id.gjc_zt);
        // Pastes the clipboard into jdgjc and asks OrderTasklistKeywords whether it fits this
        // order, setting the tick or cross from the answer. Unlike hedui_zt, this check shows no
        // loader and does not change isCorrect.
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The clipboard service is fetched once and cached in mClipboard for all paste
                // handlers.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                // An empty clipboard returns before any field changes, so the previous text and
                // mark remain.
                if (cd == null) {
                    return;
                }
                int count = cd.getItemCount();
                String jd_key_word = "";
                // Clip items are joined without separators, and coerceToText also turns Uri or
                // Intent items into text. For example, two text items a and b give ab.
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    jd_key_word += text;
                }
                // The pasted text is shown and the mark made visible before the server answers, so
                // the mark keeps its old icon until the reply arrives.
                jdgjc.setText(jd_key_word);
                gjc_img.setVisibility(View.VISIBLE);

                // Only success and failure are handled. A transport error leaves the mark as it
                // was.
                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", jd_key_word)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // is_login and status must both be 1 for the tick.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    gjc_img.setImageResource(R.mipmap.gou);

                                } else {
                                    gjc_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
        hb_zt = (TextView) findViewById(R.id.hb_zt);
        // Pastes into hbsp1 and checks locally that it differs from the keyword and the other
        // three link fields. Any exact match shows the cross and a dialog; there is no server
        // call.
        hb_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int count = cd.getItemCount();
                String jd_key_word = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    jd_key_word += text;
                }
                // The text is placed in hbsp1 before the comparison, because the test below reads
                // it back from the view.
                hbsp1.setText(jd_key_word);
                hb_img.setVisibility(View.VISIBLE);

                // Exact string equality with any of the four other fields fails the paste. For
                // example, if dpsp1 already holds the same link the paste is marked wrong. Two
                // empty texts also count as equal.
                if (hbsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp2.getText().toString())
                ) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    // This dialog gets no setText call, so it shows the text that dialog_custom
                    // itself carries.
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
        hb2_zt = (TextView) findViewById(R.id.hb2_zt);
        // Same rule for hbsp2: it must differ from the keyword, hbsp1, dpsp1 and dpsp2.
        hb2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int count = cd.getItemCount();
                String jd_key_word = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    jd_key_word += text;
                }
                hbsp2.setText(jd_key_word);
                hb2_img.setVisibility(View.VISIBLE);

                // Only this field's own mark is updated. The field it collides with keeps its
                // earlier tick.
                if (hbsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp2.getText().toString())) {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
        hedui = (TextView) findViewById(R.id.hedui);
        hedui_img = (ImageView) findViewById(R.id.hedui_img);
        hedui_zt = (TextView) findViewById(R.id.hedui_zt);
        // Pastes the share text into hedui and posts it to TaobaoUrlGoodsIdUrl. This is the only
        // check that writes isCorrect, so its outcome decides whether submit is allowed.
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int count = cd.getItemCount();
                String hedui_str = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    hedui_str += text;
                }
                // The pasted text stays in hedui even when the check fails, and the browse-type
                // submit sends this text as goods_sharing.
                hedui.setText(hedui_str);
                hedui_img.setVisibility(View.VISIBLE);


                OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", hedui_str)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                // The loader shows while the link is checked and is hidden after a
                                // delay in onAfter or onError.
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // A reply with is_login and status both 1 unlocks submission.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    // 链接正确即可提交
                                    isCorrect = 1;
                                    hedui_img.setImageResource(R.mipmap.gou);

                                } else {
                                    // Any failure, including a wrong link pasted after a correct
                                    // one, resets the gate to 0.
                                    isCorrect = 0;
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
                                // The loader is hidden 1000 ms after the check ends.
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
        dp_zt = (TextView) findViewById(R.id.dp_zt);
        // Pastes into dpsp1 with the same uniqueness test against the keyword, hbsp1, hbsp2 and
        // dpsp2.
        dp_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int count = cd.getItemCount();
                String hedui_str = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    hedui_str += text;
                }
                dpsp1.setText(hedui_str);
                dp_img.setVisibility(View.VISIBLE);

                // Any exact match marks this paste wrong, in the same way as the hbsp checks.
                if (dpsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    dp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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
        dp2_zt = (TextView) findViewById(R.id.dp2_zt);
        // Pastes into dpsp2, which must differ from the keyword, both hbsp fields and dpsp1.
        dp2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int count = cd.getItemCount();
                String hedui_str = "";
                for (int i = 0; i < count; i++) {
                    CharSequence text = cd.getItemAt(i).coerceToText(NextDayCzrwSubmitActivity.this);
                    hedui_str += text;
                }
                dpsp2.setText(hedui_str);
                dp2_img.setVisibility(View.VISIBLE);

                // The four link fields are compared pairwise across the handlers, so at most one
                // of two identical pastes can show a tick: whichever was pasted first.
                if (dpsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp2.getText().toString().equals(dpsp1.getText().toString())) {
                    dp2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(NextDayCzrwSubmitActivity.this)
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


        zfbjt = (LinearLayout) findViewById(R.id.zfbjt);
        // Payment screenshot slot. The upload id goes to ali_img_id, which both submit forms send
        // as pay_img.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NextDayCzrwSubmitActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // The local preview goes into zfb_img, while the click target is the zfbjt
                        // container.
                        Glide.with(NextDayCzrwSubmitActivity.this).load(data.get(0)).into(zfb_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NextDayCzrwSubmitActivity.this);

                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NextDayCzrwSubmitActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // ali_img_id is also written by the gallery and camera payment
                                    // cases in onActivityResult, and the most recent successful
                                    // upload wins.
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
                                Glide.with(NextDayCzrwSubmitActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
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

    // 判断是否安装app
    private boolean isAppInstalled(Context context, String packagename) {
        // Returns whether the package is installed. getPackageInfo throws NameNotFoundException
        // for an unknown package, and the catch turns that into false.
        PackageInfo packageInfo;
        try {
            // GET_ACTIVITIES also requests the activity list, which the result does not use.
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
     * Reads id, status and tasktype from the intent and loads the order once. There is no retry;
     * an error closes the screen.
     */
    @Override
    protected void initData() {
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        status=intent.getStringExtra("status");
        tasktype=intent.getStringExtra("tasktype");
        // For example, tasktype X posts to m=User&c=TaskOrderX&a=info1 with the id and the
        // Authority key.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("次日标签单---操作任务---"+response.toString());
                        Gson gs=new Gson();
                        final SameDayCzrwRes res=gs.fromJson(s,SameDayCzrwRes.class);
                        // Here success means is_login and status both 0, the reverse of the 1/1
                        // test used by the submit and link replies. Any other pair leaves res null
                        // and the screen unfilled.
                        if (res.getIs_login()==0&&res.getStatus()==0){
                                // The field is set first, so the click handlers can use the order
                                // info from this point on.
                                NextDayCzrwSubmitActivity.this.res = res;
                                rwbh.setText(res.getArr().getInfo().getOrder_sn());//任务编号
                                dpmc.setText(res.getArr().getInfo().getStore_name2());//店铺名称
                                spmc.setText(res.getArr().getInfo().getShop_title2());//商品 名称
                                // Prices are shown as received, with a yuan suffix, and not
                                // reformatted.
                                zsjg.setText("搜索展示价格： "+res.getArr().getInfo().getShop_price()+"元");
                                cjjg.setText("实际成交价格： "+res.getArr().getInfo().getMake_price()+"元");
                                js.setText("件数"+res.getArr().getInfo().getEach_order_num()+"件");
                                ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                                // Only one or two appended items are handled here. Sizes 1 and 2
                                // fill the answer hints, and any other size leaves them as they
                                // were.
                                if (res.getArr().getInfo().getTask_append().size()!=0){
                                    if (res.getArr().getInfo().getTask_append().size() == 1) {
                                        fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                    } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                        fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                        fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                                    }
                                }
                                // get(0) on task_tag_list requires the reply to carry at least one
                                // tag item, or it throws.
                                ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getTask_tag_list().get(0).getGoods_img()).into(img);
                                jp_mc.setText(res.getArr().getInfo().getTask_tag_list().get(0).getGoods_name());
                                jg.setText(res.getArr().getInfo().getTask_tag_list().get(0).getShow_price()+"元");
                                // Each appended item becomes a row showing its price, quantity,
                                // image and a number.
                                listView.setAdapter(new CommonAdapter<SameDayCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                    @Override
                                    public void convert(ViewHolder holder, SameDayCzrwRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                                        holder.setText(R.id.fj_zf,"需支付"+taskAppendBean.getPrice()+"元");
                                        holder.setText(R.id.fj_gm,"需购买"+taskAppendBean.getNum()+"件");
                                        // The label number is the position plus 1, so the first
                                        // row is item 1.
                                        holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                                        ImageView view=(ImageView) holder.getView(R.id.fj_img);
                                        ImageLoader.with(NextDayCzrwSubmitActivity.this).load(taskAppendBean.getImg()).into(view);
                                    }
                                });
                                // Shows as many remark pictures as the list holds, up to six, and
                                // sets GONE the slots past that count. A list longer than six
                                // matches no branch, so no picture is loaded.
                                if (res.getArr().getInfo().getRemark_img().size()==0){
                                    beizhu_img.setVisibility(View.GONE);
                                    beizhu_img1.setVisibility(View.GONE);
                                    beizhu_img2.setVisibility(View.GONE);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==1){
                                    // One picture fills the first slot only. The other five are
                                    // set GONE.
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    beizhu_img1.setVisibility(View.GONE);
                                    beizhu_img2.setVisibility(View.GONE);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==2){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    beizhu_img2.setVisibility(View.GONE);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size()==3){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==4){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==5){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(beizhu_img4);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==6){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(beizhu_img4);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(5)).into(beizhu_img5);
                                }
                                // Task type text is shown as received.
                                rwlx.setText(res.getArr().getInfo().getTask_type_text());//任务类型
                                // When appraise_type equals the plain review type, both labels use
                                // the plain color. Any other value switches them to the highlight
                                // color in bold.
                                if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")){
                                    pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }else {
                                    pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                pjyq.setText(res.getArr().getInfo().getAppraise_type());//评价要求
                                // A non-empty size remark switches its label and value to the
                                // highlight color in bold, and an empty one keeps the plain color.
                                // isEmpty needs the field to be non-null.
                                if (res.getArr().getInfo().getSize_remark().isEmpty()){
                                    gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }else {
                                    gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                                    gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                // The order remark uses the same rule: highlight only when it has
                                // text.
                                if (res.getArr().getInfo().getOrder_remark().isEmpty()){
                                    ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }else {
                                    ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    ly.setTextColor(Color.parseColor("#ffe51c23"));
                                    ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                gzcm.setText(res.getArr().getInfo().getSize_remark());//工作尺码
                                ly.setText(res.getArr().getInfo().getOrder_remark());//留言
                                ssgjz.setText(res.getArr().getInfo().getKeywords());//搜索关键字
                                gmsl.setText(res.getArr().getInfo().getBuy_num());//购买数量
                                pxfs.setText(res.getArr().getInfo().getShop_sort_type());//排序方式
                                // The coupon amount line is built here and then hidden below when
                                // is_coupon is 0.
                                yhje.setText("商品优惠券"+res.getArr().getInfo().getCoupon_num()+"元，");//优惠金额
                                // The reference advance amount is shown as received. The user
                                // still types the actual paid amount into zfje.
                                ydf.setText("应垫付金额参考："+res.getArr().getInfo().getMat_price()+"元(请按实际垫付金额填写)");
                                // An is_chat of 0 shows no; any other value shows yes.
                                if (res.getArr().getInfo().getIs_chat().equals("0")){
                                    sflt.setText("否");
                                }else {
                                    sflt.setText("是");
                                }
                                if (res.getArr().getInfo().getIs_money_off().equals("0")){
                                    sfmj.setText("否");
                                }else {
                                    sfmj.setText("是");
                                }
                                // is_coupon 0 hides the coupon section and its amount line. Any
                                // other value shows them and captions the claim button by
                                // coupon_type.
                                if (res.getArr().getInfo().getIs_coupon().equals("0")){
                                    yhq.setText("否");
                                    ll_youhuiquan.setVisibility(View.GONE);
                                    yhje.setVisibility(View.GONE);
                                }else {
                                    yhq.setText("是");
                                    ll_youhuiquan.setVisibility(View.VISIBLE);
                                    yhje.setVisibility(View.VISIBLE);
                                    // Types 1 and 2 describe where the coupon is claimed and
                                    // caption the button as already claimed. Type 3 appends
                                    // coupon_url and captions it as a copy button, matching the
                                    // yhq_yz click handling.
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
                                }
                                // Values for sort position, location, price range, the
                                // extra-details text and the answer hint are shown exactly as
                                // received.
                                pxwz.setText(res.getArr().getInfo().getReceive_num());//排序位置
                                szd.setText(res.getArr().getInfo().getShop_address());//宝贝所在地
                                jgqj.setText(res.getArr().getInfo().getShop_price_section());//宝贝价格区间
                                ewxq.setText(res.getArr().getInfo().getRemark());//二维购详情
                                wtda.setText("问题答案:"+res.getArr().getInfo().getRemain_limit_option());
                                wwm.setText(res.getArr().getInfo().getStore_ali_name2());//旺旺名
                                tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                                // content_2 has #buyerid# replaced by the account. The red span
                                // then runs from index 6 to 6 plus the account length. For
                                // example, account abc colors indexes 6 to 9, which lines up with
                                // the account only when the placeholder began at index 6.
                                String str2=res.getArr().getInfo().getBody_content().getContent().getContent_2();
                                String wwm=res.getArr().getInfo().getAccount();
                                int leagth=wwm.length();
                                str2 = str2.replace("#buyerid#", wwm);
                                SpannableStringBuilder builder = new SpannableStringBuilder(str2);
                                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                                // setSpan throws if the end index exceeds the text length, so
                                // content_2 after substitution must be at least account length
                                // plus 6 characters long.
                                builder.setSpan(redSpan, 6, leagth+6,  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                tv2.setText(builder);
                                tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                                tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());
                                // Browse type (1) shows the picture sections, including the
                                // unpaid-screenshot and check areas, and hides the typed-answer
                                // sections.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                    ll_img.setVisibility(View.VISIBLE);//主留言
                                    ll_yz_dy.setVisibility(View.GONE);
                                    ll_fj_dy1.setVisibility(View.GONE);
                                    ll_jd_img.setVisibility(View.VISIBLE);//截单留言
                                    ll_hddp.setVisibility(View.VISIBLE);

                                    ll_jd_wenzi.setVisibility(View.GONE);
                                    ll_er.setVisibility(View.GONE);



                                    // With no appended items, the first item's rows become
                                    // INVISIBLE and keep their space, while the second item's row
                                    // is GONE. Rows are shown as items exist.
                                    if (res.getArr().getInfo().getTask_append().size()==0){
                                        ll_fjsp1_toubu.setVisibility(View.INVISIBLE);
                                        ll_fjsp1_weibu.setVisibility(View.INVISIBLE);
                                        ll_fjsp2.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getTask_append().size()==1){
                                        ll_fjsp1_toubu.setVisibility(View.VISIBLE);
                                        ll_fjsp1_weibu.setVisibility(View.VISIBLE);
                                        ll_fjsp2.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getTask_append().size()==2){
                                        ll_fjsp1_toubu.setVisibility(View.VISIBLE);
                                        ll_fjsp1_weibu.setVisibility(View.VISIBLE);
                                        ll_fjsp2.setVisibility(View.VISIBLE);
                                    }
                                }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                    // Coupon type (2) reverses that choice: the typed-answer and
                                    // link sections show, and the picture sections hide.
                                    ll_img.setVisibility(View.GONE);//主留言
                                    ll_yz_dy.setVisibility(View.VISIBLE);
                                    ll_jd_img.setVisibility(View.GONE);//截单留言
                                    ll_hddp.setVisibility(View.GONE);

                                    ll_jd_wenzi.setVisibility(View.VISIBLE);
                                    ll_er.setVisibility(View.VISIBLE);
                                    // The appended-answer rows follow the item count. Other sizes
                                    // match no branch and keep the layout defaults.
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
                                // The chat section shows only when is_chat is exactly 1 and hides
                                // when it is 0. Other values leave it unchanged.
                                if (res.getArr().getInfo().getIs_chat().equals("0")){
                                    ll_chat.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getIs_chat().equals("1")){
                                    ll_chat.setVisibility(View.VISIBLE);
                                }
                            }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed load closes the screen, since none of its checks could work
                        // without res.
                        finish();
                    }

                });
    }


    /**
     * Handles only RESULT_OK results, so a cancelled pick or shot changes nothing. Each case
     * uploads one file to IMG_URL. On SUCCESS it stores the id and loads the server's img_url into
     * the slot; a failed or non-SUCCESS upload gives no feedback here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册中选择
                case RESULT_CODE_RK:
                    {
                        // Gallery results take the file path from the returned Intent's Uri
                        // through GetImagePathUtil.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        // Every upload sends the same fixed form fields, and only the file part
                        // changes between cases. No replace flag is passed, so the library's
                        // default applies to each key. Adding a File makes the body carry a file
                        // part next to these text fields.
                        PostRequest stringPostRequest1 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        // This upload sets no loader and shows no success toast, unlike the
                        // pickers in initView.
                        stringPostRequest1.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    rk_img = resimg.getImg_id();
                                    // The preview is loaded from the server's img_url, so it
                                    // appears only after a successful upload.
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(rk);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_MBSP:
                    {
                        // Gallery pick for shop product picture 2. It fills mbsp_img and the mbsp
                        // view.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());
                        PostRequest stringPostRequest2 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequest2.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    mbsp_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(mbsp);

                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_DDXQ:
                    {
                        // Gallery pick for the target product head picture. It fills ddxq_img and
                        // the ddxq view.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());
                        PostRequest stringPostRequest3 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequest3.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    ddxq_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(ddxq);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_2:
                    {
                        // Gallery pick for the chat screenshot. The id is kept in chat_img_id and
                        // shown in lt_img.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest8 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));

                        stringPostRequest8.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    chat_img_id = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(lt_img);
                                }
                            }
                        });
                    }
                    break;

                //相册中选择
                case RESULT_CODE_3:
                    {
                        // Gallery pick for the payment screenshot. It fills ali_img_id, which both
                        // submit forms send as pay_img.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest9 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequest9.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    ali_img_id = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_WEIBU:
                    {
                        // Gallery pick for the target product tail picture. It fills weibu_img and
                        // the weibu view.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequestWeibu = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequestWeibu.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    weibu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(weibu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_FJSP1_TOUBU:
                    {
                        // Gallery pick for the first appended item's head picture.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequestFjsp1Toubu = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequestFjsp1Toubu.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fjsp1_toubu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_FJSP2_TOUBU:
                    {
                        // Gallery pick for the second appended item's head picture.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequestFjsp2Toubu = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequestFjsp2Toubu.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fjsp2_toubu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_FJSP1_WEIBU:
                    {
                        // Gallery pick for the first appended item's tail picture.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequestFjsp1Weibu = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequestFjsp1Weibu.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fjsp1_weibu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_FJSP2_WEIBU:
                    {
                        // Gallery pick for the second appended item's tail picture.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest17 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequest17.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fjsp2_weibu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_PXBFK:
                    {
                        // Gallery pick for the unpaid-order screenshot. It fills bfk_img_id, sent
                        // as tag_next_place.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest22 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequest22.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    bfk_img_id = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(pxbfk_img);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_FXSP1:
                    {
                        // Gallery pick for share picture 1. It fills fsxp1_img and the fxsp1 view.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest30 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequest30.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fsxp1_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp1);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case RESULT_CODE_FXSP2:
                    {
                        // Gallery pick for share picture 2. It fills fsxp2_img and the fxsp2 view.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest32 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(filePath));
                        stringPostRequest32.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fsxp2_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp2);
                                }
                            }
                        });
                    }
                    break;
                //相机拍摄
                case CAMERA_REQUEST_MBSP:
                    // Camera results ignore the Intent and upload tempFile. new
                    // File(getAbsolutePath()) makes an equivalent File for the same path.
                    PostRequest stringPostRequest13 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest13.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                mbsp_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(mbsp);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_RK:
                    // Camera shot for shop product picture 1, read from the shared tempFile.
                    PostRequest stringPostRequest11 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest11.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                rk_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(rk);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST:
                    // Camera shot for the chat screenshot, also read from tempFile.
                    PostRequest stringPostRequest6 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest6.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                chat_img_id = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(lt_img);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_ZFB:
                    // The payment shot is the only camera case that reads tempFilezfb instead of
                    // tempFile.
                    PostRequest stringPostRequest7 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFilezfb.getAbsolutePath()));
                    stringPostRequest7.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                ali_img_id = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(zfb_img);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_FJSP1_TOUBU:
                    // Camera shot for the first appended item's head picture.
                    PostRequest stringPostRequest18 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest18.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fjsp1_toubu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_FJSP2_TOUBU:
                    // Camera shot for the second appended item's head picture.
                    PostRequest stringPostRequest20 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest20.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fjsp2_toubu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_FJSP1_WEIBU:
                    // Camera shot for the first appended item's tail picture.
                    PostRequest stringPostRequest24 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest24.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fjsp1_weibu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_FJSP2_WEIBU:
                    // Camera shot for the second appended item's tail picture.
                    PostRequest stringPostRequest26 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest26.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fjsp2_weibu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_PXBFK:
                    // Camera shot for the unpaid-order screenshot. It fills bfk_img_id.
                    PostRequest stringPostRequest28 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest28.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                bfk_img_id = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(pxbfk_img);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_FXSP1:
                    // Camera shot for share picture 1.
                    PostRequest stringPostRequest30 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest30.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fsxp1_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp1);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_FXSP2:
                    // Camera shot for share picture 2.
                    PostRequest stringPostRequest32 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest32.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fsxp2_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp2);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case CAMERA_REQUEST_WEIBU:
                    // Camera shot for the target product tail picture.
                    PostRequest stringPostRequest16 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest16.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                weibu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(weibu);
                            }
                        }
                    });
                    break;

                //相机拍摄
                case CAMERA_REQUEST_DDXQ:
                    // Camera shot for the target product head picture. Like the other camera
                    // cases, it uploads whatever file currently sits at tempFile.
                    PostRequest stringPostRequest4 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest4.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    ddxq_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(ddxq);
                                }
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_next_day_czrw_submit;
    }

    /**
     * View id of this layout's title bar, handed to the base activity.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
