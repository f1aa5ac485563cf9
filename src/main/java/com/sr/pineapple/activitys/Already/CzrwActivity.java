package com.sr.pineapple.activitys.Already;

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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.sr.pineapple.Dialog.CommonBottomDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.PhotoViewActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Task operation screen: request and result codes, the views and state of the task page,
 * and helpers that build Uri values for captured or stored images.
 *
 * Screen that uploads up to five extra images; each slot keeps the server image id and shows a
 * preview of the local file.
 *
 * Screen for one task order. id, status and tasktype come from the launching Intent, and
 * everything else is filled from the server response in initData.
 *
 * Screen that collects task screenshots. Each slot gets an ImageView for the preview and a String
 * for the image id the upload server returns.
 */
public class CzrwActivity extends CommonActivity {

    private ImgTokenRes imgres;//文件上传返回的数据
    /**
     * Shared by every upload callback and overwritten by each response. Read it only inside the
     * callback that just assigned it, because a later upload may already have replaced it.
     */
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
    /**
     * Each *_img and *_id field holds the img_id from a successful upload, or null if that slot
     * has none yet. A failed or cancelled attempt leaves the previous value.
     */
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
    //截屏验真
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
    /**
     * Path of the camera capture shared by every camera request code except 7. The timestamp is
     * fixed when the activity is created, so the camera must write to this exact instance's file;
     * a recreated activity looks under a new name.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), "chat" + System.currentTimeMillis() + ".jpg");
    /**
     * Camera capture file used only by request code 7. It is kept apart from tempFile so a capture
     * for this slot does not overwrite the shared one.
     */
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
    //问大家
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
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getUriForFile24(context, file) : Uri.fromFile(file);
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
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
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

    @Override
    protected void initView() {
        ll_attention_store = (LinearLayout) findViewById(R.id.ll_attention_store);
        ll_attention_goods = (LinearLayout) findViewById(R.id.ll_attention_goods);
        et_qrgg = (EditText) findViewById(R.id.et_qrgg);
        ll_recommend = (LinearLayout) findViewById(R.id.ll_recommend);
        ll_qrgg = (LinearLayout) findViewById(R.id.ll_qrgg);
        tv_gg_copy = (TextView) findViewById(R.id.tv_gg_copy);
        tv_gg_copy.setOnClickListener(v -> {
            if (res == null) return;
            ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark()));
            ToastUtils.show("复制成功");
        });

        attention_store_iv = (ImageView) findViewById(R.id.attention_store_iv);
        attention_store_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(attention_store_iv);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
                                            store_img = resimg.getImg_id();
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
                                        ToastUtils.show("关注店铺图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(attention_store_iv);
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


        attention_goods_iv = (ImageView) findViewById(R.id.attention_goods_iv);
        attention_goods_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(attention_goods_iv);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
                                            goods_img = resimg.getImg_id();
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
                                        ToastUtils.show("关注商品图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(attention_goods_iv);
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


        recommend_iv = (ImageView) findViewById(R.id.recommend_iv);
        recommend_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(recommend_iv);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
                                            recommend_img = resimg.getImg_id();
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
                                        ToastUtils.show("推荐宝贝图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(recommend_iv);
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
        electronic_documents = (EditText) findViewById(R.id.electronic_documents);

        is_focus = (TextView) findViewById(R.id.is_focus);
        attention_goods = (TextView) findViewById(R.id.attention_goods);
        recommen = (TextView) findViewById(R.id.recommen);
        check_want_name = (EditText) findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = (ImageView) findViewById(R.id.check_img);
        check = (TextView) findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                check_img.setVisibility(View.VISIBLE);
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                } else {
                    check_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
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
        rwbh = (TextView) findViewById(R.id.rwbh);
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        rw_img = (ImageView) findViewById(R.id.rw_img);
        rw_img1 = (ImageView) findViewById(R.id.rw_img1);
        rw_img2 = (ImageView) findViewById(R.id.rw_img2);
        rw_img3 = (ImageView) findViewById(R.id.rw_img3);
        rw_img4 = (ImageView) findViewById(R.id.rw_img4);
        yhje = (TextView) findViewById(R.id.yhje);
        ll_youhuiquan = (LinearLayout) findViewById(R.id.ll_youhuiquan);
        youhuiquan = (TextView) findViewById(R.id.youhuiquan);
        yhq_yz = (TextView) findViewById(R.id.yhq_yz);
        yhq_yz_img = (ImageView) findViewById(R.id.yhq_yz_img);
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url()));
                    ToastUtils.show("复制成功");
                } else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        wwm = (TextView) findViewById(R.id.wwm);
        ll_hedui = (LinearLayout) findViewById(R.id.ll_hedui);
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //核对商品
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = (LinearLayout) findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_daan = (LinearLayout) findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //找答案
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_compare = (LinearLayout) findViewById(R.id.ll_compare);
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        ll_ck_chat = (LinearLayout) findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });

        listView = (WrapContentListView) findViewById(R.id.listView);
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
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(CzrwActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        wwqc = (EditText) findViewById(R.id.wwqc);
        wwqc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforlong = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                bhlong = editable.toString().length();
                name = editable.toString();
                if (beforlong > bhlong) {
                    ww_yz_img.setVisibility(View.GONE);
                }

            }
        });
        ww_yz = (TextView) findViewById(R.id.ww_yz);
        ww_yz_img = (ImageView) findViewById(R.id.ww_yz_img);
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                    return;
                }
                ww_yz_img.setVisibility(View.VISIBLE);
                ww_yz_img.setImageResource(R.mipmap.gou);

            }
        });
        fxsp1 = (ImageView) findViewById(R.id.fxsp1);
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fxsp1);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
                                            fsxp1_img = resimg.getImg_id();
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
                                        ToastUtils.show("分享商品1图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fxsp1);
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
        fxsp2 = (ImageView) findViewById(R.id.fxsp2);
        fxsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享商品2
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fxsp2);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fxsp2);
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
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享店内商品
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(rk);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(rk);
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
        ll_wdj = (LinearLayout) findViewById(R.id.ll_wdj);
        ask = (TextView) findViewById(R.id.ask);
        ask_copy = (TextView) findViewById(R.id.ask_copy);
        ask_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getAsk()));
                ToastUtils.show("复制成功");
            }
        });
        wdj = (ImageView) findViewById(R.id.wdj);
        wdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //问大家
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(wdj);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
                                            wdj_img = resimg.getImg_id();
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
                                        ToastUtils.show("上传问大家截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(wdj);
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
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享店内商品2
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(mbsp);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(mbsp);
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
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享目标商品头部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(ddxq);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(ddxq);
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
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享目标商品尾部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(weibu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(weibu);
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
        //分享附加商品1头部
        fjsp1_toubu = (ImageView) findViewById(R.id.fjsp1_toubu);
        fjsp1_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享附加商品1头部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fjsp1_toubu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fjsp1_toubu);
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
        //分享附加商品1尾部
        fjsp1_weibu = (ImageView) findViewById(R.id.fjsp1_weibu);
        fjsp1_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享附加商品1尾部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fjsp1_weibu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fjsp1_weibu);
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
        //分享附加商品2头部
        fjsp2_toubu = (ImageView) findViewById(R.id.fjsp2_toubu);
        fjsp2_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享附加商品2头部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fjsp2_toubu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fjsp2_toubu);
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
        //分享附加商品2尾部
        fjsp2_weibu = (ImageView) findViewById(R.id.fjsp2_weibu);
        fjsp2_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        //分享附加商品2尾部
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(fjsp2_weibu);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(fjsp2_weibu);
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
        //截屏验真
        ll_jd_img = (LinearLayout) findViewById(R.id.ll_jd_img);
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
        yz = (TextView) findViewById(R.id.yz);
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                yz_img.setVisibility(View.VISIBLE);
                if (!daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                    yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        fj_yz = (TextView) findViewById(R.id.fj_yz);
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj_yz_img.setVisibility(View.VISIBLE);
                if (!fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())) {
                    fj_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    fj_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        fj2_yz = (TextView) findViewById(R.id.fj2_yz);
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj2_yz_img.setVisibility(View.VISIBLE);
                if (!fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())) {
                    fj2_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    fj2_yz_img.setImageResource(R.mipmap.gou);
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
        bottomgzcm = (TextView) findViewById(R.id.bottomgzcm);
        gzcm_tv = (TextView) findViewById(R.id.gzcm_tv);
        ly = (TextView) findViewById(R.id.ly);
        ly_tv = (TextView) findViewById(R.id.ly_tv);
        ewxq = (TextView) findViewById(R.id.ewxq);
        wtda = (TextView) findViewById(R.id.wtda);
        fj_wtda = (TextView) findViewById(R.id.fj_wtda);
        fj2_wtda = (TextView) findViewById(R.id.fj2_wtda);
        lt_img = (ImageView) findViewById(R.id.lt_img);
        zfb_img = (ImageView) findViewById(R.id.zfb_img);
        tjrw = (Button) findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getSize_remark().isEmpty() == false) {
                    if (et_qrgg.getText().toString().equals("")) {
                        ToastUtils.show("规格输入错误！");
                        return;
                    }
                }
                new MessageDialog.Builder(CzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {

                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1).params("openid_type", "android")
                                            .params("key", Authority.key()).params("id", id)
                                            .params("electronic_certificates",electronic_documents.getText().toString())
                                            .params("store_key", jdgjc.getText().toString())
                                            .params("goods_ratio1", hbsp1.getText().toString())
                                            .params("goods_ratio2", hbsp2.getText().toString())
                                            .params("store_goods1", dpsp1.getText().toString())
                                            .params("store_goods2", dpsp2.getText().toString())
                                            .params("store_answer", daan.getText().toString())
                                            .params("store_money", zfje.getText().toString())
                                            .params("store_sn", ddbh.getText().toString())
                                            .params("chat_name", wwqc.getText().toString())
                                            .params("pay_img", ali_img_id)  //支付宝支付截图
                                            .params("ask_img", wdj_img) //问大家截图
                                            .params("added_goods_str1", fj_daan.getText().toString())
                                            .params("added_goods_str2", fj2_daan.getText().toString())
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img)
                                            .params(additional_img_params1, additional_img_res1)
                                            .params(additional_img_params2, additional_img_res2)
                                            .params(additional_img_params3, additional_img_res3)
                                            .params(additional_img_params4, additional_img_res4)
                                            .params(additional_img_params5, additional_img_res5)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(CzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---" + s.toString());
                                                    RwtjRes rwtjRes = new Gson().fromJson(s, RwtjRes.class);
                                                    if (rwtjRes.getIs_login() == 1 & rwtjRes.getStatus() == 1) {
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(CzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab", 1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }, 1000);
                                                        ToastUtils.show(rwtjRes.getErr());
                                                    } else {
                                                        ToastUtils.show(rwtjRes.getErr());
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
                                } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1).params("openid_type", "android")
                                            .params("electronic_certificates",electronic_documents.getText().toString())
                                            .params("key", Authority.key()).params("id", id)
                                            .params("store_key", jdgjc.getText().toString())
                                            .params("chat_name", wwqc.getText().toString())
                                            .params("store_money", zfje.getText().toString())
                                            .params("store_sn", ddbh.getText().toString())
                                            .params("pay_img", ali_img_id)      //支付宝支付截图
                                            .params("store_goods_img1", rk_img) //店铺商品图片1
                                            .params("store_goods_img2", mbsp_img) //店铺商品图片2
                                            .params("ask_img", wdj_img)     //“问大家截图”
                                            .params("shop_img_1", ddxq_img) // “目标商品头部截图”
                                            .params("shop_img_2", weibu_img)//  “目标商品尾部截图”
                                            .params("compare_img_1", fsxp1_img)  // 分享商品1图片
                                            .params("compare_img_2", fsxp2_img)  //分享商品2图片
                                            .params("goods_sharing", hedui.getText().toString()) //商品核对
                                            .params("added_goods_img1", fjsp1_toubu_img)  // 附加商品1头部图片
                                            .params("added_goods_img1_2", fjsp1_weibu_img) //附加商品1尾部图片
                                            .params("added_goods_img2", fjsp2_toubu_img)//附加商品2头部截图
                                            .params("added_goods_img2_2", fjsp2_weibu_img) //附加商品2尾部截图
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img)
                                            .params(additional_img_params1, additional_img_res1)
                                            .params(additional_img_params2, additional_img_res2)
                                            .params(additional_img_params3, additional_img_res3)
                                            .params(additional_img_params4, additional_img_res4)
                                            .params(additional_img_params5, additional_img_res5)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(CzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---" + s.toString());
                                                    RwtjRes rwtjRes = new Gson().fromJson(s, RwtjRes.class);
                                                    if (rwtjRes.getIs_login() == 1 & rwtjRes.getStatus() == 1) {
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(CzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab", 1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }, 1000);
                                                        ToastUtils.show(rwtjRes.getErr());
                                                    } else {
                                                        ToastUtils.show(rwtjRes.getErr());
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
            public void onClick(View v) {
                if (isAppInstalled(CzrwActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("taobao://taobao.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });

        gjc_zt = (TextView) findViewById(R.id.gjc_zt);
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                jdgjc.setText(str);
                //关键词接口判断
                gjc_img.setVisibility(View.VISIBLE);

                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1).params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", str)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + s.toString());
                                HeduiRes heduiRes = new Gson().fromJson(s, HeduiRes.class);
                                if (heduiRes.getIs_login() == 1 & heduiRes.getStatus() == 1) {
                                    gjc_img.setImageResource(R.mipmap.gou);
                                } else {
                                    gjc_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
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
        hb_zt = (TextView) findViewById(R.id.hb_zt);
        hb_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                hbsp1.setText(str);
                //货比商品1判断
                hb_img.setVisibility(View.VISIBLE);
                if (hbsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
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
        hb2_zt = (TextView) findViewById(R.id.hb2_zt);
        hb2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                hbsp2.setText(str);
                //货比商品2判断
                hb2_img.setVisibility(View.VISIBLE);
                if (hbsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dpsp2.getText().toString())) {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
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

        hedui = (TextView) findViewById(R.id.hedui);
        hedui_img = (ImageView) findViewById(R.id.hedui_img);
        hedui_zt = (TextView) findViewById(R.id.hedui_zt);
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                hedui.setText(str);
                hedui_img.setVisibility(View.VISIBLE);

                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1).params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", str)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(CzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                HeduiRes heduiRes = new Gson().fromJson(s, HeduiRes.class);
                                if (heduiRes.getIs_login() == 1 & heduiRes.getStatus() == 1) {
                                    hedui_img.setImageResource(R.mipmap.gou);
                                    isCorrect = 1;
                                } else {
                                    isCorrect = 0;
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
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
        dp_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                dpsp1.setText(str);
                //店内商品1判断
                dp_img.setVisibility(View.VISIBLE);
                if (dpsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    dp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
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
        dp2_zt = (TextView) findViewById(R.id.dp2_zt);
        dp2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData cd = mClipboard.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                int itemCount = cd.getItemCount();
                String str = "";
                for (int i = 0; i < itemCount; i++) {
                    CharSequence str2 = cd.getItemAt(i).coerceToText(CzrwActivity.this);
                    str += str2;
                }
                dpsp2.setText(str);
                //店内商品2判断
                dp2_img.setVisibility(View.VISIBLE);
                if (dpsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        dpsp2.getText().toString().equals(hbsp2.getText().toString()) ||
                        dpsp2.getText().toString().equals(dpsp1.getText().toString())) {
                    dp2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(CzrwActivity.this)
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
        ltjt = (LinearLayout) findViewById(R.id.ltjt);
        ltjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择相册或拍照
                CommonBottomDialog.Builder builder=new CommonBottomDialog.Builder(CzrwActivity.this);
                builder.setView(R.layout.photo_choose_dialog)
                        .showAnimation(R.style.dialog_scale_animstyle)
                        .showAnimationFromBottom()
                        .setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                final CommonBottomDialog dialog = builder.create();
                dialog.show();
                dialog.setText(R.id.user_cancel,"取消");
                dialog.setOnClickListener(R.id.user_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.image_depot, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentPhoto, RESULT_CODE_2);
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.photo_camre, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent open1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        open1.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(BaseApplication.getContext(), tempFile));
                        open1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(open1, CAMERA_REQUEST);
                        dialog.dismiss();
                    }
                });
            }
        });
        zfbjt = (LinearLayout) findViewById(R.id.zfbjt);
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付宝支付
                PhotoActivity.start(CzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(CzrwActivity.this).load(data.get(0)).into(zfb_img);
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))//选张照片
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(CzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            ToastDialog.Builder builder = new ToastDialog.Builder(CzrwActivity.this).setType(ToastDialog.Type.FINISH);
                                            builder.setMessage("上传成功").show();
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
                                        Glide.with(CzrwActivity.this).load(
                                                R.mipmap.tjtp_error).into(zfb_img);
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
        liveValue_txt = (TextView) findViewById(R.id.liveValue_txt);
        liveVale_linear = (RelativeLayout) findViewById(R.id.liveVale_linear);
        liveType_linear = (LinearLayout) findViewById(R.id.liveType_linear);
        liveTitle_txt = (TextView) findViewById(R.id.liveTitle_txt);
        liveValue_img = (ImageView) findViewById(R.id.liveValue_img);
        copy2 = (TextView) findViewById(R.id.copy2);

        liveValue_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ArrayList<String> imgeUrlList = new ArrayList<>();
                WeakHashMap<String, Object> tempList = new WeakHashMap<>();
                tempList.put("ewm", res.getArr().getInfo().getLive_into().getValue());
                imgeUrlList.add((String) tempList.get("ewm"));
                Intent intentImg = new Intent(CzrwActivity.this, PhotoViewActivity.class);
                intentImg.putExtra("CURRENT_POINT_KEY", 0);
                intentImg.putStringArrayListExtra("IMAGE_URL_LIST_KEY", imgeUrlList);
                startActivity(intentImg);
            }
        });

        copy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", liveValue_txt.getText().toString().trim()));
                ToastUtils.show("复制成功");
            }
        });

        rw_txt_ew1 = (TextView) findViewById(R.id.rw_txt_ew1);
        rw_txt_ew2 = (TextView) findViewById(R.id.rw_txt_ew2);
        rw_txt_ew3 = (TextView) findViewById(R.id.rw_txt_ew3);
        rw_txt_ew4 = (TextView) findViewById(R.id.rw_txt_ew4);
        rw_txt_ew5 = (TextView) findViewById(R.id.rw_txt_ew5);

        rw_img_ew1 = (ImageView) findViewById(R.id.rw_img_ew1);
        rw_img_ew2 = (ImageView) findViewById(R.id.rw_img_ew2);
        rw_img_ew3 = (ImageView) findViewById(R.id.rw_img_ew3);
        rw_img_ew4 = (ImageView) findViewById(R.id.rw_img_ew4);
        rw_img_ew5 = (ImageView) findViewById(R.id.rw_img_ew5);

        rw_ew_linear1 = (LinearLayout) findViewById(R.id.rw_ew_linear1);
        rw_ew_linear2 = (LinearLayout) findViewById(R.id.rw_ew_linear2);
        rw_ew_linear3 = (LinearLayout) findViewById(R.id.rw_ew_linear3);
        rw_ew_linear4 = (LinearLayout) findViewById(R.id.rw_ew_linear4);
        rw_ew_linear5 = (LinearLayout) findViewById(R.id.rw_ew_linear5);

        rw_img_ew1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(0);
            }
        });
        rw_img_ew2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(1);
            }
        });
        rw_img_ew3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(2);
            }
        });
        rw_img_ew4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(3);
            }
        });
        rw_img_ew5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage(4);
            }
        });

        linear_ssgjz = (LinearLayout) findViewById(R.id.linear_ssgjz);
        linear_pxfs = (LinearLayout) findViewById(R.id.linear_pxfs);
        linear_pxwz = (LinearLayout) findViewById(R.id.linear_pxwz);
        linear_step1_step2 = (LinearLayout) findViewById(R.id.linear_step1_step2);
    }

    /**
     * Returns true only when PackageManager resolves the package; NameNotFoundException means it
     * is not installed.
     */
    private boolean isAppInstalled(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();
        boolean is = true;
        try {
            packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            is = false;
        }
        return is;
    }

    /**
     * position picks the slot, 0 to 4 mapping to slots 1 to 5. Any other value still uploads the
     * file but stores nothing.
     */
    private void upImage(int position){
        PhotoActivity.start(this, new PhotoActivity.OnPhotoSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                // Only the first selected path is sent as the file part.
                PostRequest request = OkGo.post(Authority.IMG_URL)
                        .params("facility", "android")
                        .params("user_id", Authority.uid())
                        .params("up_type",1)
                        .params("source","tsk")
                        .params("file",new File(data.get(0)));
                request.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The loading indicator opens before the request starts; onAfter and
                        // onError both cancel it.
                        mStatusManager.showLoading(CzrwActivity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("上传成功"+s.toString());

                        UploadRes resimg = new Gson().fromJson(s,UploadRes.class);
                        // Only the state "SUCCESS" stores the id and shows the preview; any other
                        // state shows the server's message instead.
                        if(resimg.getState().equals("SUCCESS")){
                            new ToastDialog.Builder(CzrwActivity.this)
                                    .setType(ToastDialog.Type.FINISH)
                                    .setMessage("上传成功")
                                    .show();
                            switch (position){
                                case 0:
                                    additional_img_res1 = resimg.getImg_id();
                                    // The preview loads from the local path, so it shows the
                                    // chosen file rather than the server copy.
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew1);
                                    break;
                                case 1:
                                    additional_img_res2 = resimg.getImg_id();
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew2);
                                    break;
                                case 2:
                                    additional_img_res3 = resimg.getImg_id();
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew3);
                                    break;
                                case 3:
                                    additional_img_res4 = resimg.getImg_id();
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew4);
                                    break;
                                case 4:
                                    additional_img_res5 = resimg.getImg_id();
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew5);
                                    break;
                            }
                        }else{
                            ToastUtils.show(resimg.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter closes the loading indicator after both success and error.
                        mStatusManager.cancel();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show("图片上传失败!");
                        mStatusManager.cancel();
                    }
                });
            }

            @Override
            public void onCancel() {
                // Cancelling the picker sends no request and leaves every slot unchanged.
                ToastUtils.show("取消了");
            }
        });

    }

    // Loads the task details from the server and fills the views and the attachment list with them.
    @Override
    protected void initData() {
        // Any missing extra is null. id is sent to the server as given, and tasktype is used both
        // in the URL and in the type "23" check below.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");

        // tasktype is appended right after "TaskOrder", so task type "23" selects "c=TaskOrder23".
        // A missing extra becomes the text "TaskOrdernull" through Java string concatenation.
        OkGo.post(Authority.URL +
                "m=User" +
                "&" +
                "c=TaskOrder" +
                tasktype +
                "&" +
                "a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("操作任务---" + response.toString());
                        Gson gson = new Gson();
                        // The parsed response is kept in the field res, so it stays reachable
                        // after this callback returns.
                        final CzrwRes res = gson.fromJson(s, CzrwRes.class);
                        // Views are filled only when both is_login and status are 0. Any other
                        // value leaves the screen unfilled and open, unlike onError, which closes
                        // it.
                        if (res.getIs_login() == 0) {
                            if (res.getStatus() == 0) {
                                CzrwActivity.this.res = res;
                                if (res.getArr().getInfo().getIs_payment_pic() == 1) {
                                    zfbjt.setVisibility(View.VISIBLE);
                                } else {
                                    zfbjt.setVisibility(View.GONE);
                                }
                                if (res.getArr().getInfo().getElectronic_certificates() == 1) {
                                    electronic_documents.setVisibility(View.VISIBLE);
                                } else {
                                    electronic_documents.setVisibility(View.GONE);
                                }

                                if (res.getArr().getInfo().getCollect_store() == 1) {
                                    is_focus.setText("是");
                                    ll_attention_store.setVisibility(View.VISIBLE);
                                } else {
                                    is_focus.setText("否");
                                    ll_attention_store.setVisibility(View.GONE);
                                }
                                if (res.getArr().getInfo().getCollect_goods() == 1) {
                                    attention_goods.setText("是");
                                    ll_attention_goods.setVisibility(View.VISIBLE);
                                } else {
                                    attention_goods.setText("否");
                                    ll_attention_goods.setVisibility(View.GONE);
                                }

                                if (res.getArr().getInfo().getRecommend() == 1) {
                                    recommen.setText("是");
                                    ll_recommend.setVisibility(View.VISIBLE);
                                } else {
                                    recommen.setText("否");
                                    ll_recommend.setVisibility(View.GONE);
                                }
                                rwbh.setText(res.getArr().getInfo().getOrder_sn());
                                if (!TextUtils.isEmpty(res.getArr().getInfo().getAsk())) {
                                    ll_wdj.setVisibility(View.VISIBLE);
                                    ask.setText(res.getArr().getInfo().getAsk());
                                } else {
                                    ll_wdj.setVisibility(View.GONE);
                                }
                                dpmc.setText(res.getArr().getInfo().getStore_name2());
                                spmc.setText(res.getArr().getInfo().getShop_title2());
                                // Prices are shown exactly as the server sent them, with "元"
                                // appended. No formatting or rounding happens here.
                                zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                                cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                                js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");

                                ImageLoader.with(CzrwActivity.this)
                                        .load(res.getArr().getInfo().getShop_cover())
                                        .into(spimg);

                                // Count 0 leaves both answer fields with their layout text, 1
                                // fills the first, and 2 to 5 fill the first two. A count above 5
                                // fills neither.
                                if (res.getArr().getInfo().getTask_append().size() == 0) {

                                } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                    fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());

                                } else if (res.getArr().getInfo().getTask_append().size() == 2 ||
                                        res.getArr().getInfo().getTask_append().size() == 3 ||
                                        res.getArr().getInfo().getTask_append().size() == 4 ||
                                        res.getArr().getInfo().getTask_append().size() == 5
                                ) {
                                    fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                    fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                                }


                                // The list shows every appended entry, whatever its count. The two
                                // answer fields above show at most the first two.
                                listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                    @Override
                                    public void convert(final ViewHolder holder, final CzrwRes.ArrBean.InfoBean.TaskAppendBean item) {

                                        holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                        holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                        holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                        // getPosition() is 0-based, so the first row reads
                                        // "附加商品1".
                                        holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                        ImageView img = (ImageView) holder.getView(R.id.fj_img);
                                        ImageLoader.with(CzrwActivity.this)
                                                .load(item.getImg())
                                                .into(img);
                                        TextView guanjianci_copy = (TextView) holder.getView(R.id.copy_guanjianci);
                                        // Each row's listener captures its own item, so the button
                                        // copies that row's keywords, not the main task's.
                                        guanjianci_copy.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                //获取剪贴板管理器：
                                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                // 创建普通字符型ClipData
                                                ClipData mClipData = ClipData.newPlainText("Label", item.getKeywords());
                                                // 将ClipData内容放到系统剪贴板里。
                                                cm.setPrimaryClip(mClipData);
                                                ToastUtils.show("复制成功");
                                            }
                                        });
                                    }
                                });

                                rwlx.setText(res.getArr().getInfo().getTask_type_text());
                                ssgjz.setText(res.getArr().getInfo().getKeywords());
                                gmsl.setText(res.getArr().getInfo().getBuy_num());
                                pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                                // This text is set even when coupons are off. Its visibility is
                                // decided below from is_coupon.
                                yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                                ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");

                                // equals is called on the value, so is_chat must be non-null. Any
                                // value other than "0", not only "1", shows "是".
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

                                // Coupon flag "0" hides both the coupon row and the amount text
                                // set earlier. Any other value shows them.
                                if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                                    yhq.setText("否");
                                    ll_youhuiquan.setVisibility(View.GONE);
                                    yhje.setVisibility(View.GONE);
                                } else {
                                    yhq.setText("是");
                                    ll_youhuiquan.setVisibility(View.VISIBLE);
                                    yhje.setVisibility(View.VISIBLE);
                                    // Coupon types other than "1", "2" and "3" leave youhuiquan
                                    // and yhq_yz with their layout text. Type "3" appends the URL
                                    // directly after the amount, with no separator.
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
                                // The appraise type is matched against its display text, and any
                                // other text is drawn bold in the highlight colour. The plain
                                // branch sets only the colour, not the typeface.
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

                                // size_remark must be non-null. An empty remark hides ll_qrgg. A
                                // non-empty one highlights the label but does not set ll_qrgg
                                // visible, so the row keeps its layout visibility.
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

                                // order_remark must be non-null. Only the colour depends on it;
                                // the text is set below either way.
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


                                // There is one image view per remark image, up to five. With no
                                // images all five are hidden. With one to four, the loaded views
                                // keep their layout visibility and the rest are hidden. With more
                                // than five, nothing is loaded or hidden.
                                if (res.getArr().getInfo().getRemark_img().size() == 0) {
                                    rw_img.setVisibility(View.GONE);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(4))
                                            .into(rw_img4);
                                }

                                wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                                wwm.setText(res.getArr().getInfo().getStore_ali_name2());

                                tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());

                                String text2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                                String account = res.getArr().getInfo().getAccount();
                                // The length is taken from the account itself, because after the
                                // replace the account fills exactly that many characters. account
                                // must be non-null here, as must content_2 for the replace below.
                                int length = account.length();
                                // Every occurrence of "#buyerid#" is replaced, but only one span
                                // is set below.
                                text2 = text2.replace("#buyerid#", account);
                                SpannableStringBuilder spannable = new SpannableStringBuilder(text2);
                                // The highlight always covers characters 6 up to 6 + account
                                // length, so it lines up with the account only when "#buyerid#"
                                // begins at index 6 of content_2. For an account "abc123" the span
                                // runs from 6 to 12. setSpan throws if 6 + length runs past the
                                // end of the replaced text. SPAN_EXCLUSIVE_INCLUSIVE makes text
                                // inserted right after the span take the colour as well.
                                spannable.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                                tv2.setText(spannable);

                                tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                                tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());


                                // Limit type "1" shows the image layout and "2" the text layout.
                                // Any other value leaves all these rows as laid out. Branch "1"
                                // hides ll_fj_dy1 but never touches ll_fj_dy2.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    ll_img.setVisibility(View.VISIBLE);
                                    ll_yz_dy.setVisibility(View.GONE);
                                    ll_fj_dy1.setVisibility(View.GONE);
                                    ll_jd_img.setVisibility(View.VISIBLE);
                                    ll_jd_wenzi.setVisibility(View.GONE);
                                    ll_er.setVisibility(View.GONE);
                                    // Only counts 0, 1 and 2 are handled. With more appended goods
                                    // these rows keep their layout visibility.
                                    if (res.getArr().getInfo().getTask_append().size() == 0) {
                                        // INVISIBLE rather than GONE, so these two rows keep their
                                        // space in the layout while ll_fjsp2 gives up its space.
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
                                    ll_img.setVisibility(View.GONE);
                                    ll_yz_dy.setVisibility(View.VISIBLE);
                                    ll_jd_img.setVisibility(View.GONE);
                                    ll_jd_wenzi.setVisibility(View.VISIBLE);
                                    ll_er.setVisibility(View.VISIBLE);

                                    // Same count rule as above: 0 hides both, 1 shows the first, 2
                                    // shows both, and more leaves them unchanged.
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

                                // Unlike the label above, only "1" shows the chat row. Values
                                // other than "0" and "1" keep the row's layout visibility.
                                if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                    ll_chat.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                                    ll_chat.setVisibility(View.VISIBLE);
                                }

                                // live_into may be absent. Types "1" and "2" show the value as
                                // text. Type "3" hides the text row and loads the value as an
                                // image instead. Other types change nothing but leave the title as
                                // laid out.
                                if (res.getArr().getInfo().getLive_into() != null) {
                                    if ("1".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                        liveTitle_txt.setText("搜索直播名字/店铺名字");
                                        liveValue_txt.setText(res.getArr().getInfo().getLive_into().getValue());
                                    } else if ("2".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                        liveTitle_txt.setText("直播分享链接");
                                        liveValue_txt.setText(res.getArr().getInfo().getLive_into().getValue());
                                    } else if ("3".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                        liveTitle_txt.setText("二维码");
                                        liveVale_linear.setVisibility(View.GONE);
                                        liveValue_img.setVisibility(View.VISIBLE);
                                        ImageLoader.with(CzrwActivity.this).load(res.getArr().getInfo().getLive_into().getValue()).into(liveValue_img);
                                    }
                                }

                                // Once additional_conditions is present, all five sub-objects must
                                // be present too, since each is read without a null check. Only
                                // value "1" shows a row. Otherwise the row stays as laid out and
                                // its additional_img_params field keeps its earlier value, which
                                // is null on first load.
                                if (res.getArr().getInfo().getAdditional_conditions() != null) {
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getFollow_the_store().getValue())) {
                                        rw_ew_linear1.setVisibility(View.VISIBLE);
                                        rw_txt_ew1.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getFollow_the_store().getTitle());
                                        additional_img_params1 = res.getArr().getInfo().
                                                getAdditional_conditions().getFollow_the_store().getField();
                                    }
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getFollow_the_anchor().getValue())) {
                                        rw_ew_linear2.setVisibility(View.VISIBLE);
                                        rw_txt_ew2.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getFollow_the_anchor().getTitle());
                                        additional_img_params2 = res.getArr().getInfo().
                                                getAdditional_conditions().getFollow_the_anchor().getField();
                                    }
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getLive_likes().getValue())) {
                                        rw_ew_linear3.setVisibility(View.VISIBLE);
                                        rw_txt_ew3.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getLive_likes().getTitle());
                                        additional_img_params3 = res.getArr().getInfo().
                                                getAdditional_conditions().getLive_likes().getField();
                                    }
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getLive_chat_interaction().getValue())) {
                                        rw_ew_linear4.setVisibility(View.VISIBLE);
                                        rw_txt_ew4.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getLive_chat_interaction().getTitle());
                                        additional_img_params4 = res.getArr().getInfo().
                                                getAdditional_conditions().getLive_chat_interaction().getField();
                                    }
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getLive_viewing_duration().getValue())) {
                                        rw_ew_linear5.setVisibility(View.VISIBLE);
                                        rw_txt_ew5.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getLive_viewing_duration().getTitle());
                                        additional_img_params5 = res.getArr().getInfo().
                                                getAdditional_conditions().getLive_viewing_duration().getField();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After a request error the screen is closed, since nothing can be shown.
                        finish();

                    }
                });

        // execute() only enqueues the request, so this check runs before onSuccess. Nothing in the
        // callback makes these four rows visible again, so for task type "23" they stay hidden
        // after the data arrives.
        if ("23".equals(tasktype)) {
            linear_ssgjz.setVisibility(View.GONE);
            linear_pxfs.setVisibility(View.GONE);
            linear_pxwz.setVisibility(View.GONE);
            linear_step1_step2.setVisibility(View.GONE);
        }


    }


    /**
     * Routes each picker or camera result to one upload. Every slot has two request codes: a
     * gallery code that reads the picked Uri from data, and a camera code that reads a temp file.
     * Pairs are 1/11 rk, 2/13 mbsp, 3/15 ddxq, 16/17 weibu, 18/19 fjsp1_toubu, 20/21 fjsp2_toubu,
     * 24/25 fjsp1_weibu, 26/27 fjsp2_weibu, 30/31 fxsp1, 32/33 fxsp2, 8/6 lt_img and 9/7 zfb_img.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Keep the super call so the base class still receives results for request codes it
        // handles itself.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture does nothing, so the slot keeps its earlier id and preview.
        if (resultCode == RESULT_OK) {
            // Any request code not listed here, including 4 and 5 from the crop helpers below,
            // passes through with no action.
            switch (requestCode) {
                // Gallery result for weibu. The gallery cases need a returned Intent whose data
                // Uri GetImagePathUtil can turn into a file path.
                case RESULT_CODE_WEIBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))

                            .execute(new StringCallback() {
                                // Only success is handled. The response is parsed as UploadRes,
                                // and the slot changes only when state is exactly "SUCCESS",
                                // matched case-sensitively.
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    // Store the id before loading the preview, so the id is set
                                    // even if the image load is slow or fails.
                                    if (resimg.getState().equals("SUCCESS")) {
                                        weibu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(weibu);
                                    }
                                }
                            });
                    break;
                // Gallery result for the chat image. Case 6 fills the same fields from the camera
                // file.
                case RESULT_CODE_2:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        chat_img_id = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(lt_img);
                                    }
                                }
                            });
                    break;
                // Gallery result for the zfb_img slot. Case 7 fills the same fields from
                // tempFilezfb.
                case RESULT_CODE_3:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ali_img_id = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                    }
                                }
                            });
                    break;
                // Gallery result for rk. The camera counterpart is 11.
                case RESULT_CODE_RK:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        rk_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(rk);
                                    }
                                }
                            });
                    break;
                // Gallery result for mbsp. The camera counterpart is 13.
                case RESULT_CODE_MBSP:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        mbsp_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(mbsp);
                                    }
                                }
                            });
                    break;
                // Gallery result for ddxq. The camera counterpart is 15.
                case RESULT_CODE_DDXQ:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ddxq_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                    }
                                }
                            });
                    break;
                // Gallery result for fjsp1_toubu. The camera counterpart is 19.
                case RESULT_CODE_FJSP1_TOUBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp1_toubu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                    }
                                }
                            });
                    break;
                // Gallery result for fjsp2_toubu. The camera counterpart is 21.
                case RESULT_CODE_FJSP2_TOUBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp2_toubu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                    }
                                }
                            });
                    break;
                // Gallery result for fjsp1_weibu. The camera counterpart is 25.
                case RESULT_CODE_FJSP1_WEIBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp1_weibu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                    }
                                }
                            });
                    break;
                // Gallery result for fjsp2_weibu. The camera counterpart is 27.
                case RESULT_CODE_FJSP2_WEIBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp2_weibu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                    }
                                }
                            });
                    break;
                // Gallery result for fxsp1. The id goes into fsxp1_img, whose name is spelled
                // differently from the view.
                case RESULT_CODE_FXSP1:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fsxp1_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fxsp1);
                                    }
                                }
                            });
                    break;
                // Gallery result for fxsp2. The id goes into fsxp2_img.
                case RESULT_CODE_FXSP2:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData())))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fsxp2_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fxsp2);
                                    }
                                }
                            });
                    break;
                // Camera result for the chat image, read from tempFile. It writes the same fields
                // as gallery case 8, so whichever upload finishes last wins.
                case CAMERA_REQUEST:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        chat_img_id = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(lt_img);
                                    }
                                }
                            });
                    break;
                // Camera result for the zfb_img slot. This is the only case that reads tempFilezfb
                // rather than tempFile.
                case CAMERA_REQUEST_ZFB:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ali_img_id = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                    }
                                }
                            });
                    break;
                // From here on, every camera case reads the same tempFile. Each new capture
                // replaces the previous one on disk, so one slot's capture should be uploaded
                // before another slot's capture starts.
                case CAMERA_REQUEST_RK:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        rk_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(rk);
                                    }
                                }
                            });
                    break;
                // Camera result for mbsp. The gallery counterpart is 2.
                case CAMERA_REQUEST_MBSP:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        mbsp_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(mbsp);
                                    }
                                }
                            });
                    break;
                // Camera result for ddxq. The gallery counterpart is 3.
                case CAMERA_REQUEST_DDXQ:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ddxq_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                    }
                                }
                            });
                    break;
                // Camera result for weibu. The gallery counterpart is 16.
                case CAMERA_REQUEST_WEIBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        weibu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(weibu);
                                    }
                                }
                            });
                    break;
                // Camera result for fjsp1_toubu. The gallery counterpart is 18.
                case CAMERA_REQUEST_FJSP1_TOUBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp1_toubu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                    }
                                }
                            });
                    break;
                // Camera result for fjsp2_toubu. The gallery counterpart is 20.
                case CAMERA_REQUEST_FJSP2_TOUBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp2_toubu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                    }
                                }
                            });
                    break;
                // Camera result for fjsp1_weibu. The gallery counterpart is 24.
                case CAMERA_REQUEST_FJSP1_WEIBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp1_weibu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                    }
                                }
                            });
                    break;
                // Camera result for fjsp2_weibu. The gallery counterpart is 26.
                case CAMERA_REQUEST_FJSP2_WEIBU:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fjsp2_weibu_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                    }
                                }
                            });
                    break;
                // Camera result for fxsp1. The gallery counterpart is 30.
                case CAMERA_REQUEST_FXSP1:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fsxp1_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fxsp1);
                                    }
                                }
                            });
                    break;
                // Camera result for fxsp2. The gallery counterpart is 32.
                case CAMERA_REQUEST_FXSP2:
                    OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        fsxp2_img = resimg.getImg_id();
                                        Glide.with(CzrwActivity.this).load(resimg.getImg_url()).into(fxsp2);
                                    }
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, the highest setting. If the file cannot be
     * opened, the stack trace is printed and nothing is written, and the caller is not told.
     */
    private void saveBitmapToFile(Bitmap bitmap, File _file) {
        FileOutputStream out;
        try {
            out = new FileOutputStream(_file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 裁剪图片
     */
    private void startPhotoZoom(File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = getImageContentUri(CzrwActivity.this, file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Asks for a 1:1 crop scaled to 200 by 200 pixels. With return-data set, the cropped
        // bitmap comes back in the result Intent rather than as a file.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, IMAGE_CUT);
    }


    /**
     * 裁剪图片
     */
    private void startPhotoZoomZfb(File file) {
        // Same crop request as startPhotoZoom, but it reports under request code 5 and resolves
        // the content Uri with the application context.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = getImageContentUri(BaseApplication.getContext(), file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, IMAGE_CUT_ZFB);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_czrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
