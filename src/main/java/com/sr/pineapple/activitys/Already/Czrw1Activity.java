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
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.statusManager.StatusManager;

import java.io.File;

public class Czrw1Activity extends CommonActivity {
    /**
     * Each request code must stay distinct from every other one here, since the results are told
     * apart only by this number. The current values are unique across 1 to 33.
     */
    private static final int CAMERA_REQUEST = 6;
    private static final int RESULT_CODE_2 = 8;
    private static final int RESULT_CODE_3 = 9;
    public static final int RESULT_CODE_RK = 1;
    public static final int RESULT_CODE_MBSP = 2;//模板商品
    public static final int RESULT_CODE_DDXQ = 3;//订单详情
    private static final int RESULT_CODE_WEIBU = 16;
    private static final int CAMERA_REQUEST_WEIBU = 17;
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
    private static final int RESULT_CODE_FXSP1 = 30;
    private static final int CAMERA_REQUEST_FXSP1 = 31;
    private static final int RESULT_CODE_FXSP2 = 32;
    private static final int CAMERA_REQUEST_FXSP2 = 33;

    private static final int CAMERA_REQUEST_ZFB = 7;
    private static final int CAMERA_REQUEST_RK = 11;
    private static final int CAMERA_REQUEST_MBSP = 13;//模板掏宝商品
    private static final int CAMERA_REQUEST_DDXQ = 15;//订单详情
    /**
     * A single StatusManager is created per activity instance and kept for its whole lifetime.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private static final int IMAGE_CUT = 4;
    private static final int IMAGE_CUT_ZFB = 5;
    private static final int IMAGE_CUT_RK = 10;
    private static final int IMAGE_CUT_MBSP = 12;
    private static final int IMAGE_CUT_DDXQ = 14;
    private TextView rwbh, rwlx, sflt, yhje, yhq, szd, ydf, gmsl, wwm, ly, ly_tv, wtda, dpsp1, dpsp2, ww_yz, dpmc, gzcm, gzcm_tv, attention_goods, recommen, hbsp1, hbsp2, hb_zt, cjjg, jgqj, zsjg, dp_zt, lxdj, dp2_zt, hedui_zt, jdgjc, gjc_zt, check, sfmj, hedui, ask, bottomgzcm, pjyq, pjyq_tv, spmc;
    private WrapContentListView listView;
    private ImageView spimg, zfb_img, rk, mbsp, lt_img, yz_img, ddxq, check_img, ww_yz_img, attention_goods_iv, fxsp1, fxsp2, recommend_iv, wdj, attention_store_iv, fj_yz_img, fj2_yz_img;
    private String status, rk_img, mbsp_img, id, tasktype, ddxq_img, name, store_img, goods_img, ali_img_id, wdj_img, weibu_img, recommend_img, chat_img_id, fjsp1_toubu_img, fjsp1_weibu_img, fjsp2_toubu_img, fjsp2_weibu_img, fsxp1_img, fsxp2_img;
    private EditText et_qrgg, check_want_name, fj_daan, fj2_daan, daan, zfje, zfje1, electronic_documents, wwqc, ddbh, ddbh1;
    /**
     * The file name carries the time at which the activity object is built. Each field reads the
     * clock separately, so tempFile and PIC_PATH need not name the same file.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(),
            "chat" + System.currentTimeMillis() + ".jpg");
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(),
            "alipay" + System.currentTimeMillis() + ".jpg");
    private String PIC_PATH = Environment.getExternalStorageDirectory() + File.separator + "chat" + System.currentTimeMillis() + ".jpg";

    private String PIC_PATH_ALI = Environment.getExternalStorageDirectory() + File.separator + "alipay" + System.currentTimeMillis() + ".jpg";
    private LinearLayout ll_img, ll_yz_dy, ll_jd_wenzi, ltjt, ll_qrgg, ll_recommend, ll_attention_goods, zfbjt, ll_daan, ll_wdj, ll_jd_img, ll_browse, ll_hedui, ll_youhuiquan, ll_compare,
            ll_fj_dy1, ll_fj_dy2, ll_er, ll_attention_store, ll_dy, ll_chat, ll_fjsp2, ll_hedui_ww, ll_fjsp1_weibu, ll_fjsp1_toubu, ll_ck_chat;
    private TextView pxwz, pxfs, js, fj_wtda, fj_yz, ask_copy, fj2_wtda, fj2_yz, ewxq, ssgjz, is_focus, hb2_zt, yz, tv1, tv2, tv3, tv4, copy, yhq_yz, tv_gg_copy, taobao, youhuiquan;
    private ImageView hedui_img, rw_img, rw_img1, weibu, rw_img2, rw_img3, rw_img4, yhq_yz_img, fjsp1_toubu, fjsp1_weibu, fjsp2_toubu, fjsp2_weibu, hb2_img, hb_img,
            gjc_img, dp_img, dp2_img;
    private Button tjrw;
    private ClipboardManager mClipboard = null;
    private int isCorrect;
    private CzrwRes res;
    private UploadRes resimg;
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
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared in the manifest. FileProvider throws IllegalArgumentException when the file
        // lies outside that provider's configured paths.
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
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        // A null cursor and an empty result are handled alike. Both fall through to the insert
        // branch, so null comes back only when no media row matches and the file does not exist
        // either.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // The file is registered by its absolute path in the DATA column, and the URI of
                // the new row is returned.
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

}
