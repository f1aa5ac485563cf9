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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.statusManager.StatusManager;

import java.io.File;

/**
 * Task operation screen: request and result codes, the views and state of the task page,
 * and helpers that build Uri values for captured or stored images.
 */
public class CzrwActivity extends CommonActivity {

    private ImgTokenRes imgres;//文件上传返回的数据
    private UploadRes resimg;//文件上传返回的数据

    /**
     * One StatusManager instance is created with the activity and kept for its whole lifetime.
     */
    private final StatusManager mStatusManager = new StatusManager();

    private TextView rwbh;//任务编号
    private TextView copy;//复制
    private TextView copy2;//复制
    private TextView jgqj;//价格区间
    private TextView js;//接手
    private TextView rwlx;//任务类型
    private LinearLayout liveType_linear;//直播类型
    private ImageView lt_img;//乱图截图
    private TextView dpmc;//店铺名称
    private LinearLayout ltjt;//乱图截图
    private TextView dpsp1;//店铺商品链接1
    private TextView dpsp2;//店铺商品链接2
    private TextView lxdj;
    private TextView hbsp1;//货比商品链接1
    private TextView hbsp2;//货比商品链接2
    private ImageView rk;//日卡截图
    private ImageView mbsp;//目标商品截图
    private ImageView ddxq;//订单详情截图
    private TextView sflt;//是否乱图
    private TextView sfmj;
    private TextView cjjg;//成交价格
    private EditText zfje;//支付金额
    private EditText zfje1;//支付金额
    private TextView wwm;//旺旺号
    private EditText ddbh;//订单编号
    private EditText ddbh1;//订单编号
    private Button tjrw;//提交任务
    private ImageView yz_img;//验证图

    private TextView wtda;//问题
    private EditText daan;//答案

    private LinearLayout ll_yz_dy;//收藏店铺最低验证图ll
    private TextView yz;//收藏店铺最低验证图

    private TextView recommen;//是否直通车推广
    private ImageView recommend_iv;//推广截图
    private TextView zsjg;
    private TextView hedui;//核对
    private ImageView hedui_img;//核对图片上传
    private TextView hedui_zt;//核对状态

    private ImageView rw_img1;//任务截图
    private ImageView rw_img2;//下单截图
    private ImageView rw_img3;//客服对话截图
    private ImageView rw_img4;//货比截图
    private TextView yhq;//优惠券视图
    private LinearLayout ll_qrgg;//下单修改收货地址要求
    private EditText et_qrgg;//下单修改收货地址要求
    private ImageView liveValue_img;//活动截图
    private ImageView check_img;//秒杀截图
    private EditText check_want_name;//秒杀主播名称

    private ImageView rw_img_ew1;//截图
    private ImageView rw_img_ew2;//截图
    private ImageView rw_img_ew3;//截图
    private ImageView rw_img_ew4;//截图
    private ImageView rw_img_ew5;//截图

    private LinearLayout rw_ew_linear1;//包含截图及文字
    private LinearLayout rw_ew_linear2;//包含截图及文字
    private LinearLayout rw_ew_linear3;//包含截图及文字
    private LinearLayout rw_ew_linear4;//包含截图及文字
    private LinearLayout rw_ew_linear5;//包含截图及文字

    private TextView rw_txt_ew1;//截图下方文本描述
    private TextView rw_txt_ew2;//截图下方文本描述
    private TextView rw_txt_ew3;//截图下方文本描述
    private TextView rw_txt_ew4;//截图下方文本描述
    private TextView rw_txt_ew5;//截图下方文本描述


    private TextView taobao;//是淘宝
    private ImageView spimg;//商品图片
    private TextView spmc;//商品名称

    private TextView gmsl;//购买数量

    private TextView ly;//留言
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;

    private LinearLayout ll_er;
    private TextView yhje;//优惠金额
    private TextView ydf;//运费
    private ImageView dp_img;//店铺首页截图
    private TextView dp_zt;//店铺首页截图状态
    private ImageView hb_img;//货比截图上传
    private TextView hb_zt;//货比截图上传状态
    private ImageView fxsp1;//浏览分享商品截图
    private ImageView fxsp2;//浏览分享商品截图
    private ImageView gjc_img;//关键词搜索的截图
    private TextView gjc_zt;//关键词搜索的截图状态
    private TextView yhq_yz;//卡券验证
    private ImageView yhq_yz_img;//卡券验证图

    private LinearLayout ll_dy;//带验证图
    private LinearLayout ll_daan;//带问题答案
    private ImageView zfb_img;//支付宝截图上传
    private ImageView fjsp1_toubu;//视图头部
    private ImageView fjsp1_weibu;//视图尾部
    private ImageView fjsp2_toubu;//视图头部
    private ImageView fjsp2_weibu;//视图尾部
    private LinearLayout ll_fjsp1_toubu;
    private LinearLayout ll_fjsp1_weibu;
    private LinearLayout ll_fjsp2;
    private LinearLayout ll_fj_dy1;//包括带验证按钮1
    private EditText fj_daan;//问题答案
    private TextView fj_wtda;//问题
    private TextView fj_yz;//验证图文字
    private ImageView fj_yz_img;//验证图
    private LinearLayout ll_fj_dy2;//包括带验证按钮2
    private EditText fj2_daan;//问题答案
    private TextView fj2_wtda;//问题
    private TextView fj2_yz;//验证图文字
    private ImageView fj2_yz_img;//验证图

    private LinearLayout linear_step1_step2;
    private LinearLayout linear_ssgjz;
    private TextView ssgjz;
    private LinearLayout linear_pxwz;//排序位置
    private LinearLayout linear_pxfs;//排序方式
    private TextView pxwz;
    private TextView pxfs;

    private LinearLayout ll_img;



    private CzrwRes res;//任务详情返回的数据
    private String name;
    private String id;
    private String tasktype;//任务状态
    private String status; //第一次成功认领为1
    private String chat_img_id; //客服聊天的
    private String ali_img_id;  //支付宝的
    private String goods_img; //目标
    private String recommend_img;//推广截图
    private String store_img; //店铺首页
    private String mbsp_img;//目标商品
    private String rk_img;//日卡截图
    private String ddxq_img;//订单详情截图
    private String weibu_img;//尾部详情截图
    private String wdj_img;//左侧浮动框
    private TextView ask;
    private ImageView rw_img;
    private TextView ww_yz;
    private ImageView ww_yz_img;//旺旺验证视图
    private TextView tv_gg_copy;//通知公告的复制
    private TextView bottomgzcm;//通知公告的codeMark
    private WrapContentListView listView;//评价说明
    private EditText wwqc;//旺旺全称
    private TextView ewxq;//二维码任务详情
    private LinearLayout ll_browse;
    private LinearLayout ll_chat;
    private LinearLayout ll_recommend;
    private LinearLayout ll_attention_store;
    private LinearLayout ll_ck_chat;
    private LinearLayout ll_hedui;
    private LinearLayout ll_hedui_ww;
    private LinearLayout ll_compare;
    private LinearLayout ll_attention_goods;
    private LinearLayout ll_jd_wenzi;
    private LinearLayout ll_jd_img;
    private LinearLayout ll_youhuiquan;
    private TextView liveTitle_txt;//活动名称
    private TextView liveValue_txt;//活动名称
    private RelativeLayout liveVale_linear;//直播弹幕
    private ImageView attention_store_iv;//关注店铺截图上传
    private ImageView attention_goods_iv;//关注商品截图上传
    private ImageView wdj;//左侧浮动框
    /**
     * The name embeds the clock time in milliseconds when this activity object is built. A new
     * instance writes to a new file, while one instance always reuses the same name.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), "chat" + System.currentTimeMillis() + ".jpg");
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(), "alipay" + System.currentTimeMillis() + ".jpg");
    /**
     * Each of these fields reads the clock separately, so PIC_PATH names the same file as tempFile
     * only when both reads land in the same millisecond. The same holds for PIC_PATH_ALI and
     * tempFilezfb.
     */
    private String PIC_PATH = Environment.getExternalStorageDirectory() + "/" + "chat" + System.currentTimeMillis() + ".jpg";
    private String PIC_PATH_ALI = Environment.getExternalStorageDirectory() + "/" + "alipay" + System.currentTimeMillis() + ".jpg";
    private int isCorrect;

    private String fsxp1_img;
    private String fsxp2_img;

    private int beforlong;     //当前时间
    private int bhlong;        //编号生成时间

    // 附加截图的上传参数与结果
    private String additional_img_params1;
    private String additional_img_params2;
    private String additional_img_params3;
    private String additional_img_params4;
    private String additional_img_params5;
    private String additional_img_res1;
    private String additional_img_res2;
    private String additional_img_res3;
    private String additional_img_res4;
    private String additional_img_res5;
    private String fjsp1_toubu_img;
    private String fjsp1_weibu_img;
    private String fjsp2_toubu_img;
    private String fjsp2_weibu_img;
    private TextView ask_copy;
    private TextView attention_goods;
    private TextView check;
    private ImageView dp2_img;
    private TextView dp2_zt;
    private EditText electronic_documents;
    private TextView gzcm;
    private TextView gzcm_tv;
    private ImageView hb2_img;
    private TextView hb2_zt;
    private TextView is_focus;
    private TextView jdgjc;
    private LinearLayout ll_wdj;
    private TextView ly_tv;
    private TextView pjyq;
    private TextView pjyq_tv;
    private TextView szd;
    private ImageView weibu;
    private TextView youhuiquan;
    private LinearLayout zfbjt;
    private ClipboardManager mClipboard = null;

    /**
     * The request and result codes in this block are all distinct and together use every value
     * from 1 to 33. A new code needs a value outside that range to stay distinguishable from the
     * existing ones.
     */
    public static final int RESULT_CODE_RK = 1;//日卡截图
    public static final int RESULT_CODE_MBSP = 2;//目标商品
    public static final int RESULT_CODE_DDXQ = 3;//订单详情

    /**
     * These two result codes use 8 and 9, which sit between the camera and crop request codes, so
     * any renumbering must keep all values in this block unique.
     */
    private static final int RESULT_CODE_2 = 8;//拍照完成回调
    private static final int RESULT_CODE_3 = 9;//相册选择回调

    /**
     * The camera and crop codes come in pairs per screenshot slot, e.g. CAMERA_REQUEST_ZFB 7 and
     * IMAGE_CUT_ZFB 5 for the Alipay image. Adding a slot means adding both codes of its pair.
     */
    private static final int CAMERA_REQUEST = 6;//拍照
    private static final int IMAGE_CUT = 4;//剪切
    private static final int CAMERA_REQUEST_ZFB = 7;//相机支付宝
    private static final int IMAGE_CUT_ZFB = 5;//剪切支付宝
    private static final int IMAGE_CUT_RK = 10;//剪切日卡
    private static final int CAMERA_REQUEST_RK = 11;//拍照日卡
    private static final int IMAGE_CUT_MBSP = 12;//剪切目标商品
    private static final int CAMERA_REQUEST_MBSP = 13;//拍照目标商品
    private static final int CAMERA_REQUEST_DDXQ = 15;//拍照订单详情
    private static final int IMAGE_CUT_DDXQ = 14;//剪切订单详情
    private static final int RESULT_CODE_WEIBU = 16;//回调取得的尾部
    private static final int CAMERA_REQUEST_WEIBU = 17;//拍照尾部
    private static final int RESULT_CODE_FJSP1_TOUBU = 18;//回调取得的其他商品
    private static final int CAMERA_REQUEST_FJSP1_TOUBU = 19;//拍照
    private static final int RESULT_CODE_FJSP2_TOUBU = 20;//回调取得的其他商品
    private static final int CAMERA_REQUEST_FJSP2_TOUBU = 21;//拍照
    private static final int RESULT_CODE_FJSP3_TOUBU = 22;//回调取得的其他商品
    private static final int CAMERA_REQUEST_FJSP3_TOUBU = 23;//拍照
    private static final int RESULT_CODE_FJSP1_WEIBU = 24;//回调取得的尾部
    private static final int CAMERA_REQUEST_FJSP1_WEIBU = 25;//拍照
    private static final int RESULT_CODE_FJSP2_WEIBU = 26;//回调取得的尾部
    private static final int CAMERA_REQUEST_FJSP2_WEIBU = 27;//拍照
    private static final int RESULT_CODE_FJSP3_WEIBU = 28;//回调取得的尾部
    private static final int CAMERA_REQUEST_FJSP3_WEIBU = 29;//拍照
    private static final int RESULT_CODE_FXSP1 = 30;//回调取得的分享商品
    private static final int CAMERA_REQUEST_FXSP1 = 31;//拍照分享商品
    private static final int RESULT_CODE_FXSP2 = 32;//回调取得的分享商品
    private static final int CAMERA_REQUEST_FXSP2 = 33;//拍照分享商品
    /**
     * The authority is the package name plus ".fileprovider". It must equal the authority of the
     * provider declared in the manifest, and the file must lie under a path that provider covers,
     * or FileProvider.getUriForFile throws.
     */
    public static Uri getUriForFile24(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getUriForFile(Context context, File file) {
        return Build.VERSION.SDK_INT >= 24 ? getUriForFile24(context, file) : Uri.fromFile(file);
    }


    /**
     * Resolves an image file to a MediaStore content Uri. It reuses the row whose DATA column
     * equals the file's absolute path, otherwise inserts a new row for a file that exists,
     * otherwise returns null, so callers must handle a null Uri.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // A null cursor or an empty result both fall through to the insert path. When several rows
        // match the same path, only the first row's id is used.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // A row is added only for a file already on disk, so a missing file yields null
            // instead of an entry that points at nothing.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // The returned Uri comes straight from ContentResolver.insert and may itself be
                // null if the provider does not create the row.
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


}
