package com.sr.pineapple.activitys.Already;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.SameDayCzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.statusManager.StatusManager;

import java.io.File;

/**
 * Activity for submitting a same-day task. It holds the request codes and the helpers that turn
 * image files into URIs other apps can read.
 */
public class SameDayCzrwSubmitActivity extends CommonActivity {


    /**
     * These numbers mark which picture slot a returned camera or crop result belongs to, so the
     * result can be matched to its image.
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


    private TextView tv1, tv2, tv3, tv4;

    private String chat_img_id;
    private String ddxq_img;
    private String mbsp_img;
    private String rk_img;
    private String ali_img_id;
    private int beforlong, bhlong;

    private EditText zfje, daan, zfje1;

    private String tasktype;

    private String status, id, name;

    private SameDayCzrwRes res;
    private ImgTokenRes imgres;
    private UploadRes resimg;

    private final StatusManager mStatusManager = new StatusManager();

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

    private TextView tv_gg_copy;//规格复制

    private int isCorrect;
    // 临时图片
    private File tempFile = new File(Environment.getExternalStorageDirectory(),
            "chat" + System.currentTimeMillis() + ".jpg");
    //支付宝的临时图片
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(),
            "alipay" + System.currentTimeMillis() + ".jpg");

    /**
     * The timestamp is read once, when the activity object is built. Each instance therefore keeps
     * one fixed file name, and that stamp may differ by a few milliseconds from the one in
     * tempFile.
     */
    private String PIC_PATH = Environment.getExternalStorageDirectory() + "/chat" + System.currentTimeMillis() + ".jpg";
    private String PIC_PATH_ALI = Environment.getExternalStorageDirectory() + "/alipay" + System.currentTimeMillis() + ".jpg";

    private EditText et_qrgg;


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

    public static Uri getUriForFile24(Context context, File f) {
        // The authority must equal the provider declared in the manifest, package name plus
        // ".fileprovider". The file must also lie under a path that provider is set up to share,
        // or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f);
    }

    /**
     * Returns a MediaStore content URI for the file. It reuses the row whose DATA path matches,
     * and adds a new row if none matches and the file exists. It returns null when the file is
     * missing, so callers must allow for null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // The lookup is an exact string match on the absolute path. A path written in another
        // form, for example through a symlink, finds no row.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // The row id is appended to the images collection URI, so id 42 gives the collection
            // URI followed by "/42".
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            // A row is only inserted for a file that is already on disk, so MediaStore never gets
            // an entry pointing at nothing.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // insert may itself return null, which reaches the caller the same way as a
                // missing file.
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

}
