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

public class NextDayCzrwSubmitActivity extends CommonActivity {

    /**
     * Together with the IMAGE_CUT values below (4, 5, 10, 12, 14 fill the gaps), these codes use
     * each number from 1 to 33 exactly once, so a new code needs an unused number to stay
     * distinguishable.
     */
    public static final int RESULT_CODE_RK = 1;
    public static final int RESULT_CODE_MBSP = 2;
    public static final int RESULT_CODE_DDXQ = 3;
    private static final int RESULT_CODE_2 = 8;
    private static final int RESULT_CODE_3 = 9;
    private static final int CAMERA_REQUEST = 6;
    private static final int CAMERA_REQUEST_ZFB = 7;
    private static final int CAMERA_REQUEST_RK = 11;
    private static final int CAMERA_REQUEST_MBSP = 13;
    private static final int CAMERA_REQUEST_DDXQ = 15;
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
    private final StatusManager mStatusManager = new StatusManager();

    private ImageView beizhu_img;
    private ImageView beizhu_img1;
    private ImageView beizhu_img2;
    private ImageView beizhu_img3;
    private ImageView beizhu_img4;
    private ImageView beizhu_img5;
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
    private TextView hbsp1;
    private TextView hbsp2;
    private TextView hedui;
    private ImageView hedui_img;
    private TextView hedui_zt;
    private ImageView img;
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
    private Button tjrw;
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
    private EditText zfje;
    private EditText zfje1;
    private TextView zsjg;

    private String id;
    private int beforlong;
    private int bhlong = 0;
    /**
     * The name is fixed when the activity instance is created, one timestamp per instance, in the
     * form chat<millis>.jpg.
     */
    private File tempFile =
            new File(Environment.getExternalStorageDirectory(),
                    "chat" + System.currentTimeMillis() + ".jpg");
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(),
            "alipay" + System.currentTimeMillis() + ".jpg");
    /**
     * This path reads the clock again, so its timestamp can differ from tempFile's and the two
     * need not name the same file.
     */
    private String PIC_PATH = Environment.getExternalStorageDirectory() + "/chat" + System.currentTimeMillis() + ".jpg";
    private String PIC_PATH_ALI = Environment.getExternalStorageDirectory() + "/alipay" + System.currentTimeMillis() + ".jpg";
    private String tasktype;
    private String status;
    private SameDayCzrwRes res;
    private ImgTokenRes imgres;
    private UploadRes resimg;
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
    private ClipboardManager mClipboard = null;
    private int isCorrect;
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context,file);
        } else {
            return Uri.fromFile(file);
        }
    }
    public static Uri getUriForFile24(Context context, File file) {
        // The authority is the package name plus ".fileprovider". It must match the provider
        // declared in the manifest, and the file must lie under a path that provider exposes, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // 先在媒体库中按文件路径查找已有记录
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // An empty or null cursor falls through to the insert path.
        if (cursor != null && cursor.moveToFirst()) {
            // _ID is in the projection, so its column index is never -1 here.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // Only a file that exists is registered, so an inserted row never points at a missing
            // path.
            if (imageFile.exists()) {
                // 通过Content Resolver插入Android媒体数据库，返回值是一个content:// Uri
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
}
