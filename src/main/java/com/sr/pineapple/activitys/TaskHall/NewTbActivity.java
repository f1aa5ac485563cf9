/*
 * Shows one account record fetched from the server by the id passed in the Intent, lets the user
 * edit it, and posts it back. initData requests the record, stores the reply in res, and fills the
 * form and the shared fields: region ids, category ids, sex and credit codes, age, birth date and
 * the three image ids. The pickers, menus, date dialog and image uploads wired in initView
 * overwrite those same fields as the user acts, and the submit handler reads them all at click
 * time. The submit and ghshxx handlers return early while res is still null, so they only act once
 * the initData reply has arrived. Child screens for the category and order-number choices report
 * back through onActivityResult with request codes 1 and 2.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Add.AddressBean;
import com.sr.pineapple.Add.AreaPickerView;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.DateDialog;
import com.sr.pineapple.Dialog.MenuDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.PhotoViewActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.DdhActivity;
import com.sr.pineapple.activitys.Me.GgshxxActivity;
import com.sr.pineapple.activitys.Me.HuabeiActivity;
import com.sr.pineapple.activitys.Me.NewTeachXqActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.bean.shouye.TbtjRes;
import com.sr.pineapple.bean.wode.GgshxxRes;
import com.sr.pineapple.bean.wode.XgtbRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.Conver;
import com.sr.pineapple.utils.DateGetAge;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * --新增淘宝账号
 */
public class NewTbActivity extends CommonActivity {

    //判断状态管理
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Region picker dialog built in initView from the parsed region.json list. Its callback writes
     * provincesId, cityId and areasId and shows the chosen labels in xuanze.
     */
    private AreaPickerView areaPickerView;
    private TextView xuanze;
    private LinearLayout xzlm;
    private TextView gwlm;
    private TextView jinri;
    private TextView benzhou;
    private TextView benyue;
    private Button ck;
    private PopupWindow mPopWindow;
    private Button tj;
    private LinearLayout ll_hb;
    private TextView huabei;
    private TextView huabei_xg;
    private TextView ghshxx;
    private TextView wtgyy;
    private LinearLayout ll_ddh;
    private TextView ddh;
    private ImageView xydj;
    private ImageView smrz;
    private ImageView hb;
    private EditText tbh;
    private EditText name;
    private EditText phone;
    private EditText xxadd;
    /**
     * Province tree parsed once in initView. The picker callback indexes into it: index[0] picks
     * the province, getChildren() of that gives the city, and getChildren() of the city gives the
     * area.
     */
    private List<AddressBean> addressBeans;
    private LinearLayout ll_sex;
    private TextView sex;
    /**
     * Sex menu items. Position 0 maps to sex code 1 and position 1 maps to code 0. The photo
     * callbacks and onActivityResult take a parameter also named data, which hides this field
     * inside them.
     */
    List<String> data = new ArrayList<>();
    /**
     * Six credit labels. A label's list position plus 3 gives the credit code sent on submit, so
     * codes run from 3 to 8.
     */
    List<String> data1 = new ArrayList<>();
    private TextView xinyu;
    private LinearLayout ll_xinyu;
    private TextView nl;
    private LinearLayout ll_nl;

    /**
     * Region ids sent as provinces, city and areas. They are pre-filled from the server record in
     * initData and replaced by the picker callback. areasId becomes null after a two-level pick.
     */
    private String provincesId;
    private String cityId;
    private String areasId;
    /**
     * Joined labels of the last three-level pick (add_three) or two-level pick (add_two), shown in
     * xuanze.
     */
    private String add_three;
    private String add_two;
    /**
     * Category ids sent as account_category. The value comes either from the server record or from
     * the comma-joined ids returned by GwlmActivity.
     */
    private String categoryId;
    /**
     * Record id from the Intent extra "id". It is sent with every tb_info request and passed on to
     * HuabeiActivity and GgshxxActivity.
     */
    private String id;
    private String add;
    private String[] arr;
    /**
     * Credit code sent as credit. It is parsed from the server record or set to menu position plus
     * 3, and stays 0 until one of those happens.
     */
    private int selectType;
    /**
     * Birth date string sent as birth_time. It is built as year-month-day by the date dialog, or
     * copied from the server's birth_time.
     */
    private String ageStr;
    /**
     * Sex code sent as sex. It is taken from the server record or from the menu, and is 0 before
     * either.
     */
    private int selectType_sex;
    /**
     * Age in whole years sent as age. It is parsed from the server record or computed from the
     * chosen birth date, and starts at 0.
     */
    private int age = 0;
    /**
     * Decoded reply of the most recent image upload. Every upload callback writes this one field,
     * so each callback copies the image id out of it right away.
     */
    private UploadRes resimg;
    /**
     * Server image ids sent as img1, img2 and img3. initData pre-fills them from img_1_, img_2_
     * and img_3_, and each successful upload replaces the matching one. Submitting without new
     * uploads therefore resends the existing ids.
     */
    private String xy_img_id;
    private String smrz_img_id;
    private String hb_img_id;
    /**
     * Reply of the initData request. It stays null until that reply arrives and acts as the gate
     * for the ghshxx and tj click handlers.
     */
    private XgtbRes res;
    /**
     * Indexes from the last picker callback. They are handed back through setSelect so the picker
     * reopens at the previous choice. The value is null until the first pick, including when the
     * region came from the server record.
     */
    private int[] selectedIndexes;
    private ImgTokenRes imgres;

    //拍照上传图片以及裁剪图片

    private static final int CAMERA_REQUEST_XYDJ = 51;  //拍照回来的请求码
    /**
     * Request code that startPhotoZoom uses for the crop screen.
     */
    private static final int IMAGE_CUT = 34;      //裁剪图片的请求码
    /**
     * Photo path fixed when the activity object is created: the external storage root plus the
     * current millisecond count with a .jpg suffix. The camera request cases in onActivityResult
     * upload this file.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");//图片文件路径（拍照产生）
    private Uri destinationUri;
    private Uri imageUri_xy;
    /**
     * Matched against requestCode in onActivityResult. On return, the content URI in the result is
     * resolved to a file path and uploaded as the xydj image. The SMRZ and HB constants below
     * follow the same pattern for the other two images.
     */
    public static final int RESULT_CODE_XYDJ = 17;

    /**
     * The second image (smrz) has the same three codes as the first: a camera request, a crop
     * request and a picker request.
     */
    private static final int CAMERA_REQUEST_SMRZ = 68;
    private static final int IMAGE_CUT_SMRZ = 85;
    private Uri imageUri_smrz;
    public static final int RESULT_CODE_SMRZ = 136;

    /**
     * The third image (hb) uses the same set of three codes.
     */
    private static final int CAMERA_REQUEST_HB = 102;
    private static final int IMAGE_CUT_HB = 119;
    private Uri imageUri_hb;
    public static final int RESULT_CODE_HB = 153;
    /**
     * Three image URLs in the order xydj, smrz, hb. This order matches the CURRENT_POINT_KEY
     * values 0, 1 and 2 that the long-click handlers pass to PhotoViewActivity. The list is
     * rebuilt only in initData, so new uploads do not change what the viewer shows.
     */
    private ArrayList<String> lookImgList = new ArrayList<>();
    /**
     * Staging map written with the three server image URLs in initData and read straight back to
     * fill lookImgList.
     */
    private WeakHashMap<String, String> map = new WeakHashMap<>();

    /**
     * Layout resource that CommonActivity shows for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_tb;
    }

    /**
     * Title bar view id handed to CommonActivity.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * The authority is the package name plus ".fileprovider". It must match a provider declared in
     * the manifest with a path that covers the file, or FileProvider throws
     * IllegalArgumentException.
     */
    public static Uri getUriForFile24(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Joins the items with commas and no spaces. For example, ["3","9","12"] gives "3,9,12", an
     * empty list gives "", and null gives null. A null item is appended as the text "null".
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * 根据图片的绝对路径获取到一个 content://.... 的Uri
     *
     * @param context
     * @param imageFile 照片图片文件
     * @return 一个 content://.... 的Uri
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks for an existing MediaStore image row whose DATA column equals the file's absolute
        // path, fetching only its _ID.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // When no row exists but the file does, a new MediaStore row pointing at the path is
            // inserted, and the URI returned by insert is used.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // The file is neither indexed nor on disk, so there is no URI to give.
                return null;
            }
        }
    }

    //弹出全屏提示框
    private void showPopupWindow() {

        // 利用layoutInflater获得View
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_tijiao, null);
        // The popup covers the whole screen and takes no focus, and touches outside do not dismiss
        // it. It stays up until onDestroy dismisses mPopWindow.
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        mPopWindow.setContentView(popupView);// 设置要显示的view

        // 点击窗口外边窗口不消失
        mPopWindow.setOutsideTouchable(false);
        // 不获取焦点
        mPopWindow.setFocusable(false);
        // The anchor passed to showAtLocation is a second view inflated from the same layout. It
        // is shown centered with zero offsets.
        View rootview = LayoutInflater.from(this).inflate(R.layout.item_tijiao, null);
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Finds the views and attaches every handler. The handlers only store choices in fields, open
     * child screens or upload images. The single save request is sent from the tj handler.
     */
    @Override
    protected void initView() {

        //今日创建信息任务
        jinri = findViewById(R.id.jinri);
        //本周创建信息任务
        benzhou = findViewById(R.id.benzhou);
        //本月创建信息任务
        benyue = findViewById(R.id.benyue);
        // 未通过审核原因
        wtgyy = findViewById(R.id.wtgyy);
        // 花呗截图上传
        ll_hb = findViewById(R.id.ll_hb);
        // Opens HuabeiActivity for this record and finishes this screen, so this record is fetched
        // again only when the screen is opened anew.
        ll_hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewTbActivity.this, HuabeiActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
            }
        });
        huabei = findViewById(R.id.huabei);
        //修改花呗截图
        huabei_xg = findViewById(R.id.huabei_xg);
        // Same target as ll_hb. initData makes this view visible only when huabei_status is "2".
        huabei_xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewTbActivity.this, HuabeiActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
            }
        });
        ghshxx = findViewById(R.id.ghshxx);
        ghshxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null || res.getArr() == null || res.getArr().getInfo() == null) return;
                // res is set only by the initData response; before it arrives, or without account
                // info, the click does nothing. address_status "1" is the state in which this button reads "撤销更改"; the
                // request then posts area_type 1 for this id. Any other status asks for
                // confirmation and opens GgshxxActivity.
                if(res.getArr().getInfo().getTb_info().getAddress_status().equals("1")){
                    OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=tb_info")
                            .params("openid", 1)
                            .params("openid_type", "android")
                            .params("key", Authority.key())
                            .params("id", id)
                            .params("post_type", "save")
                            .params("area_type",1)
                            .execute(new DialogCallback(NewTbActivity.this) {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("撤销修改"+response.toString());
                                    // This local res hides the field res, which keeps the initData
                                    // reply.
                                    GgshxxRes res = new Gson().fromJson(s, GgshxxRes.class);
                                    if (res.getIs_login()==1 && res.getStatus()==1){
                                        // The toast below appears at once, and the screen closes
                                        // one second later on the Latte handler.
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();

                                            }
                                        }, 1000);
                                        ToastUtils.show(res.getErr());
                                    }else{
                                        ToastUtils.show(res.getErr());
                                    }
                                }
                            });
                }else{
                    // Confirming opens GgshxxActivity with the record id and closes this screen.
                    // Cancelling leaves everything as it is.
                    new MessageDialog.Builder(NewTbActivity.this)
                            .setTitle("提示")
                            .setMessage("修改收货信息需要进行人工审核，审核期间只能接浏览任务，如需紧急处理可在工作期间联系在线客服")
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    Intent intent = new Intent(NewTbActivity.this, GgshxxActivity.class);
                                    intent.putExtra("id",id);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            })
                            .show();
                }
            }
        });
        ll_ddh = findViewById(R.id.ll_ddh);
        // Request code 2. onActivityResult puts the returned "tbh_return" extra into ddh.
        ll_ddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewTbActivity.this, DdhActivity.class);
                startActivityForResult(intent, 2);
            }
        });

        //查看
        ck = findViewById(R.id.ck);
        // Always opens NewTeachXqActivity with the fixed id "3", whatever record is shown.
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewTbActivity.this, NewTeachXqActivity.class);
                intent.putExtra("id","3");
                startActivity(intent);
            }
        });

        // 选择地区
        xuanze = findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the previous selection so the picker reopens at it. Before the first pick
                // this is null.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
            }
        });

        // The JSON text from getCityJson is parsed into the list that both the picker and its
        // callback index. Building them from the same list keeps the callback's indexes aligned
        // with what was shown.
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {}.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... index) {

                // For example, index {2,0,5} reads addressBeans[2] as the province, its child 0 as
                // the city and that city's child 5 as the area. Their values become the three ids,
                // and their labels joined with no separator become the text of xuanze.
                selectedIndexes = index;
                // Three indexes mean province, city and area. With two, only province and city are
                // set, and areasId is cleared.
                if (index.length == 3) {
                    provincesId = addressBeans.get(index[0]).getValue();
                    cityId = addressBeans.get(index[0]).getChildren().get(index[1]).getValue();
                    areasId = addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getValue();
                    LogUtil.e("省市ID--" + addressBeans.get(index[0]).getValue() + "城市ID--" + addressBeans.get(index[0]).getChildren().get(index[1]).getValue() + "地区ID--" + addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getValue());
                    add_three = addressBeans.get(index[0]).getLabel() + addressBeans.get(index[0]).getChildren().get(index[1]).getLabel() + addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getLabel();
                    xuanze.setText(add_three);
                } else {
                    provincesId = addressBeans.get(index[0]).getValue();
                    cityId = addressBeans.get(index[0]).getChildren().get(index[1]).getValue();
                    areasId = null;
                    LogUtil.e("城市ID--" + addressBeans.get(index[0]).getValue());
                    add_two = addressBeans.get(index[0]).getLabel() + addressBeans.get(index[0]).getChildren().get(index[1]).getLabel();
                    xuanze.setText(add_two);
                }
                // Switches the label to black once a real choice is shown.
                xuanze.setTextColor(Color.BLACK);
            }
        });


        //选择主营行业

        xzlm = findViewById(R.id.xzlm);
        // Request code 1. onActivityResult stores the returned ids in categoryId and the names in
        // gwlm.
        xzlm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewTbActivity.this, GwlmActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        gwlm = findViewById(R.id.gwlm);
        //淘宝号
        tbh = findViewById(R.id.tbh);
        //收货人姓名
        name = findViewById(R.id.name);
        //输入手机号
        phone = findViewById(R.id.phone);
        //详细地址
        xxadd = findViewById(R.id.xxadd);
        //订单号
        ddh = findViewById(R.id.ddh);
        //信誉等级截图
        xydj = findViewById(R.id.xydj);
        // Opens the full-screen viewer at position 0 of lookImgList, the server's xydj image.
        xydj.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(NewTbActivity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 0);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", lookImgList);
                startActivity(intent);
                return true;
            }
        });
        xydj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After a photo is picked, the first path shows as a preview and the file is
                // uploaded. A successful reply stores the new id for img1. The selected list must
                // hold at least one path, because data.get(0) is read twice.
                PhotoActivity.start(NewTbActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {

                        // The local preview shows before the upload result is known, so after a
                        // failed upload the view shows the new picture while xy_img_id still holds
                        // the earlier id.
                        Glide.with(NewTbActivity.this).load(data.get(0)).into(xydj);
                        // Multipart form post of the chosen file together with the fixed facility,
                        // up_type and source fields and the current user id.
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","taobao")
                                .params("file",new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        // The loading overlay stays up until onAfter cancels it.
                                        // onError also cancels it, so both paths clear it.
                                        mStatusManager.showLoading(NewTbActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Only the state "SUCCESS" counts. Any other state shows
                                        // the server's msg and keeps the previous id.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NewTbActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // This id is what the submit handler sends as img1.
                                            xy_img_id = resimg.getImg_id();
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
                                        // A transport failure shows a toast naming the xydj image
                                        // and cancels the overlay.
                                        super.onError(call, response, e);
                                        ToastUtils.show("信誉等级图片上传失败!");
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

        //实名认证
        smrz = findViewById(R.id.smrz);
        // Opens the viewer at position 1, the server's smrz image.
        smrz.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(NewTbActivity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 1);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", lookImgList);
                startActivity(intent);
                return true;
            }
        });
        smrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as xydj, but the preview goes into smrz and a successful upload sets
                // smrz_img_id, sent as img2.
                PhotoActivity.start(NewTbActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NewTbActivity.this).load(data.get(0)).into(smrz);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","taobao")
                                .params("file",new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NewTbActivity.this);
                                    }
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NewTbActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as img2 on submit.
                                            smrz_img_id = resimg.getImg_id();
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
                                        ToastUtils.show("实名认证图片上传失败!");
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

        //花呗截图
        hb = findViewById(R.id.hb);
        // Opens the viewer at position 2, the server's hb image.
        hb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(NewTbActivity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 2);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", lookImgList);
                startActivity(intent);
                return true;
            }
        });
        hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again for hb. A successful upload sets hb_img_id, sent as img3.
                PhotoActivity.start(NewTbActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NewTbActivity.this).load(data.get(0)).into(hb);
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","taobao")
                                .params("file",new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NewTbActivity.this);
                                    }
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NewTbActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as img3 on submit.
                                            hb_img_id = resimg.getImg_id();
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
                                        ToastUtils.show("花呗图片上传失败!");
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

        // 性别
        data.add("男");
        data.add("女");
        ll_sex = findViewById(R.id.ll_sex);
        sex = findViewById(R.id.sex);
        ll_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog.Builder(NewTbActivity.this)
                        .setCancel("取消")
                        .setList(data)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                // Menu position 0 becomes sex code 1 and position 1 becomes code
                                // 0. The label text is shown as chosen.
                                if (position == 0) {
                                    selectType_sex = 1;
                                } else if (position == 1) {
                                    selectType_sex = 0;
                                }

                                sex.setText(text);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .show();
            }
        });

        // 信誉等级
        data1.add("3心");
        // Order matters: the submit code is position plus 3, and initData maps the codes 3 to 8
        // back to these same labels.
        data1.add("4心");
        data1.add("5心");
        data1.add("1钻");
        data1.add("2钻");
        data1.add("3钻及以上");
        xinyu = findViewById(R.id.xinyu);
        ll_xinyu = findViewById(R.id.ll_xinyu);
        ll_xinyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog.Builder(NewTbActivity.this)
                        .setCancel("取消")
                        .setList(data1)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                xinyu.setText(text);
                                // For example, picking "1钻" at position 3 gives credit code 6, and
                                // the last item gives 8.
                                selectType = position + 3;
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .show();
            }
        });

        // 出生日期
        nl = findViewById(R.id.nl);
        ll_nl = findViewById(R.id.ll_nl);
        ll_nl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DateDialog.Builder(NewTbActivity.this)
                        .setTitle("请选择出生日期")
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int year, int month, int day) {
                                // The parts are joined without zero padding, e.g. 1990, 3 and 7
                                // give "1990-3-7". The same string is sent as birth_time.
                                ageStr = year + "-" + month + "-" + day;
                                Date ageDate = null;
                                // If conversion throws, ageDate stays null and the error is only
                                // printed.
                                try {
                                    ageDate = Conver.ConverToDate(ageStr);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // If getAge throws, age keeps its previous value, either 0 or
                                    // the server's age, and that value is what nl shows.
                                    age = DateGetAge.getAge(ageDate);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                nl.setText(age + "");
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }

        });
        //提交
        tj = findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Clicks before the initData reply arrives are ignored.
                    if (res == null) return;
                    // Nothing happens before the initData response arrives. When the server returned
                    // no account info, its err message is shown instead of posting.
                    if (res.getArr() == null || res.getArr().getInfo() == null) {
                        ToastUtils.show(res.getErr());

                    } else {
                        // Form text is read at click time, and the other values come from the
                        // fields set by initData, the pickers and the uploads. post_type "save"
                        // writes the record, while the initData request without it only reads.
                        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=tb_info")
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("key", Authority.key())
                                .params("post_type", "save")
                                .params("account", tbh.getText().toString())
                                .params("addressee", name.getText().toString())
                                .params("phone", phone.getText().toString())
                                .params("id", id)
                                .params("provinces", provincesId)
                                .params("city", cityId)
                                .params("areas", areasId)
                                .params("detailed", xxadd.getText().toString())
                                .params("sex", selectType_sex)//0 女 1 男
                                .params("age", age)
                                .params("birth_time", ageStr)
                                .params("credit", selectType)//3心 4心 5心 1钻 2钻 3钻及以上        3--8
                                .params("account_code", ddh.getText().toString())
                                .params("account_category", categoryId)
                                .params("img1", xy_img_id)
                                .params("img2", smrz_img_id)
                                .params("img3", hb_img_id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        // The overlay covers the screen while the save request
                                        // runs.
                                        mStatusManager.showLoading(NewTbActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("提交---" + s.toString());
                                        // This local res hides the field res.
                                        TbtjRes res = new Gson().fromJson(s, TbtjRes.class);
                                        // Success requires both is_login and status to equal 1.
                                        // The screen then finishes and shows the server message.
                                        // Otherwise the message is shown and the form stays open
                                        // for correction.
                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                            finish();
                                            ToastUtils.show(res.getErr());
                                        } else {
                                            ToastUtils.show(res.getErr());
                                        }
                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        // The overlay is cancelled one second after the request
                                        // completes, on the Latte handler.
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // On a transport error no toast is shown. The overlay is
                                        // cancelled after the same one-second delay.
                                        super.onError(call, response, e);
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                //状态管理器
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                                    }
                                });
                    }



            }
        });
    }

    /**
     * Reads the Intent extras and requests the record. All form filling happens in the reply
     * callback, on the main thread.
     */
    @Override
    protected void initData() {

        //获取Intent
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        add = intent.getStringExtra("add");
        // Sends no post_type, unlike the save and undo requests to the same endpoint.
        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=tb_info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("新增淘宝号----" +s.toString());
                        Gson gson = new Gson();
                        // The reply is stored before its status is checked, so the click handlers
                        // also see a failed reply and show its err text.
                        res = gson.fromJson(s, XgtbRes.class);
                        if (res.is_login==1&&res.status==1) {
                            // With no account info, nothing is filled and the form keeps its
                            // layout defaults.
                            if (res.getArr().getInfo() != null) {
                                //修改信誉等级

                                if(res.getArr().getInfo().getInfo().getCredit().equals("3")) {
                                    xinyu.setText("3心");
                                }else if(res.getArr().getInfo().getInfo().getCredit().equals("4")){
                                    xinyu.setText("4心");
                                }else if(res.getArr().getInfo().getInfo().getCredit().equals("5")){
                                    xinyu.setText("5心");
                                }else if(res.getArr().getInfo().getInfo().getCredit().equals("6")){
                                    xinyu.setText("1钻");
                                }else if(res.getArr().getInfo().getInfo().getCredit().equals("7")){
                                    xinyu.setText("2钻");
                                }else if(res.getArr().getInfo().getInfo().getCredit().equals("8")) {
                                    xinyu.setText("3钻及以上");
                                }
                                // parseInt needs a numeric credit string. If it throws, the rest
                                // of the fill is skipped.
                                selectType = Integer.parseInt(res.getArr().getInfo().getInfo().getCredit());

                                sex.setText(res.getArr().getInfo().getSex().getName());
                                // The server supplies both the sex label and its numeric code, so
                                // the menu is not consulted here.
                                selectType_sex = res.getArr().getInfo().getSex().getType();

                                nl.setText(res.getArr().getInfo().getInfo().getAge() + "");

                                // The server age must be numeric, for the same reason as the
                                // credit code.
                                age = Integer.parseInt(res.getArr().getInfo().getInfo().getAge());
                                ageStr=res.getArr().getInfo().getInfo().getBirth_time();
                                // Each number shown is a constant minus the server count. For
                                // example, day_limit "1" gives 4 - 1 = 3, week_limit "5" gives 15
                                // - 5 = 10, and month_limit "20" gives 60 - 20 = 40.
                                int jin= 4-Integer.parseInt(res.getArr().getInfo().getTb_info().getDay_limit());
                                int zhou= 15-Integer.parseInt(res.getArr().getInfo().getTb_info().getWeek_limit());
                                int yue= 60-Integer.parseInt(res.getArr().getInfo().getTb_info().getMonth_limit());


                                jinri.setText(String.valueOf(jin));
                                benzhou.setText(String.valueOf(zhou));
                                benyue.setText(String.valueOf(yue));

                                // Fills the editable text fields with the stored record so an
                                // unchanged submit resends the same values.
                                tbh.setText(res.getArr().getInfo().getInfo().getAccount());
                                name.setText(res.getArr().getInfo().getInfo().getAddressee());
                                phone.setText(res.getArr().getInfo().getInfo().getPhone());
                                xxadd.setText(res.getArr().getInfo().getInfo().getDetailed());

                                ddh.setText(res.getArr().getInfo().getInfo().getAccount_code());




                                // Account status "1" or "5" hides the submit button. Every other
                                // status shows it.
                                if(res.getArr().getInfo().getInfo().getAccount_status().equals("1") || res.getArr().getInfo().getInfo().getAccount_status().equals("5")){
                                    tj.setVisibility(View.GONE);
                                }else{
                                    tj.setVisibility(View.VISIBLE);
                                }
                                // Shows the server's region text. selectedIndexes is not restored,
                                // so the picker still opens at its default.
                                xuanze.setText(res.getArr().getInfo().getTb_info().getS_s_x());
                                // Loads the three stored images by URL into the same views that
                                // the uploads preview into.
                                ImageLoader.with(NewTbActivity.this).load(res.getArr().getInfo().getInfo().getImg_1()).into(xydj);
                                ImageLoader.with(NewTbActivity.this).load(res.getArr().getInfo().getInfo().getImg_2()).into(smrz);
                                ImageLoader.with(NewTbActivity.this).load(res.getArr().getInfo().getInfo().getImg_3()).into(hb);
                                // Clears lookImgList and refills it in viewer order, so long-click
                                // positions 0, 1 and 2 line up with xydj, smrz and hb.
                                lookImgList.clear();
                                map.put("xydj",res.getArr().getInfo().getInfo().getImg_1());
                                map.put("smrz",res.getArr().getInfo().getInfo().getImg_2());
                                map.put("hb",res.getArr().getInfo().getInfo().getImg_3());
                                lookImgList.add(map.get("xydj"));
                                lookImgList.add(map.get("smrz"));
                                lookImgList.add(map.get("hb"));

                                // Status "0" to "3" each set a label. Only "2" shows the huabei_xg
                                // button, and any other value leaves the label as it was.
                                if (res.getArr().getInfo().getInfo().getHuabei_status().equals("0")) {
                                    huabei.setText("等待审核");
                                    huabei_xg.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getInfo().getHuabei_status().equals("1")){
                                    huabei.setText("审核通过");
                                    huabei_xg.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getInfo().getHuabei_status().equals("2")){
                                    huabei.setText("审核未通过");
                                    huabei_xg.setVisibility(View.VISIBLE);
                                }else if (res.getArr().getInfo().getInfo().getHuabei_status().equals("3")){
                                    huabei.setText("审核中");
                                    huabei_xg.setVisibility(View.GONE);
                                }


                                // The same address_status test is repeated in the ghshxx click
                                // handler, so the label and the click behavior agree.
                                if (res.getArr().getInfo().getTb_info().getAddress_status().equals("1")) {
                                    ghshxx.setText("撤销更改");
                                }else {
                                    ghshxx.setText("更改收货信息");
                                }
                                // Pre-fills the ids that submit sends as img1 to img3.
                                xy_img_id = res.getArr().getInfo().getInfo().getImg_1_();
                                smrz_img_id = res.getArr().getInfo().getInfo().getImg_2_();
                                hb_img_id = res.getArr().getInfo().getInfo().getImg_3_();

                                // Stored category ids, replaced only if the user picks again
                                // through GwlmActivity.
                                categoryId = res.getArr().getInfo().getInfo().getAccount_category();

                                // Pre-fills the region ids so that submit without a new pick
                                // resends the stored region.
                                provincesId = res.getArr().getInfo().getInfo().getProvince();
                                cityId = res.getArr().getInfo().getInfo().getCity();
                                areasId = res.getArr().getInfo().getInfo().getDistrict();

                                // An empty error message hides the reason line. Otherwise the
                                // message is shown after a fixed prefix.
                                if (res.getArr().getInfo().getInfo().getError_msg().length() == 0) {
                                    wtgyy.setVisibility(View.GONE);
                                } else {
                                    wtgyy.setVisibility(View.VISIBLE);
                                    wtgyy.setText("审核未通过原因: "+ res.getArr().getInfo().getInfo().getError_msg());
                                }
                                // info_account_category_arr holds three 1-based positions into
                                // account_category_arr. For example, [2,5,7] shows the names at
                                // list indexes 1, 4 and 6, joined by commas. Both lists must be
                                // long enough for these lookups.
                                gwlm.setText(res.getArr().getInfo().getAccount_category_arr().get((res.getArr().getInfo().getInfo_account_category_arr().get(0))-1).getName()+","
                                +res.getArr().getInfo().getAccount_category_arr().get((res.getArr().getInfo().getInfo_account_category_arr().get(1))-1).getName()+","
                                +res.getArr().getInfo().getAccount_category_arr().get((res.getArr().getInfo().getInfo_account_category_arr().get(2))-1).getName());


                            }
                        } else {
                            // A failed reply shows the server's err text and leaves the form
                            // empty.
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }

    /**
     * 读取省市区json文件
     *
     * @return 省市区json
     */
    private String getCityJson() {
        // Reads the asset region.json into one string for the picker data.
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = getAssets();
        // Try-with-resources closes the reader on both the normal and the exception path.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("region.json")))) {
            String line;
            // Lines are joined without newlines, which is harmless for JSON.
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // On a read error only the stack trace is printed, and whatever was read so far is
            // returned.
            e.printStackTrace();
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_XYDJ:   //调用相机后返回
                    // Uploads the camera file at tempFile. On SUCCESS it stores the id and shows
                    // the server copy via img_url. No loading overlay is shown for these uploads.
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        xy_img_id=resimg.getImg_id();
                                        Glide.with(NewTbActivity.this).load(resimg.getImg_url()).into(xydj);
                                    } else {
                                        // On failure the raw state string is shown rather than the
                                        // msg text.
                                        ToastUtils.show(resimg.getState());
                                    }
                                }
                            });

                    break;
                case CAMERA_REQUEST_SMRZ:
                    // Same camera upload for the smrz image, setting smrz_img_id.
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        smrz_img_id=resimg.getImg_id();
                                        Glide.with(NewTbActivity.this).load(resimg.getImg_url()).into(smrz);
                                    } else {
                                        ToastUtils.show(resimg.getState());
                                    }
                                }
                            });
                    break;

                case CAMERA_REQUEST_HB:
                    // Same camera upload for the hb image, setting hb_img_id.
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        hb_img_id=resimg.getImg_id();
                                        Glide.with(NewTbActivity.this).load(resimg.getImg_url()).into(hb);
                                    } else {
                                        ToastUtils.show(resimg.getState());
                                    }
                                }
                            });
                    break;

                // Result of GwlmActivity: "data_return" holds the names and "data_id" the matching
                // ids, and both are joined with commas. The result Intent must not be null.
                case 1:
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> data_return = data.getStringArrayListExtra("data_return");
                        ArrayList<String> data_id = data.getStringArrayListExtra("data_id");
                        // For example, ids ["3","9","12"] become categoryId "3,9,12", which submit
                        // sends as account_category.
                        categoryId = listToString(data_id);
                        LogUtil.e("返回的ID---" + listToString(data_id));
                        gwlm.setText(listToString(data_return));
                    }
                    break;
                case 2:
                    if (resultCode == RESULT_OK) {
                        // The order number chosen in DdhActivity, sent later as account_code.
                        String tbh_return = data.getStringExtra("tbh_return");
                        ddh.setText(tbh_return);
                    }
                    break;
                // All request codes in this switch must stay distinct: 1, 2, 17, 51, 68, 102, 136
                // and 153.
                case RESULT_CODE_XYDJ:
                    // Resolves the returned content URI to a file path before uploading it as the
                    // xydj image.
                    String path_xydj = GetImagePathUtil.getPath(NewTbActivity.this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file", new File(path_xydj))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    // Only SUCCESS updates the id and view. Other states show
                                    // nothing.
                                    if (resimg.getState().equals("SUCCESS")) {
                                        xy_img_id=resimg.getImg_id();
                                        Glide.with(NewTbActivity.this).load(resimg.getImg_url()).into(xydj);
                                    }
                                }
                            });

                    break;
                case RESULT_CODE_SMRZ:
                    // Same path lookup and upload for the smrz image.
                    String path_smrz = GetImagePathUtil.getPath(NewTbActivity.this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file", new File(path_smrz))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        smrz_img_id=resimg.getImg_id();
                                        Glide.with(NewTbActivity.this).load(resimg.getImg_url()).into(smrz);
                                    }
                                }
                            });
                    break;
                case RESULT_CODE_HB: //表示图片选择完成
                    // Same path lookup and upload for the hb image.
                    String path_hb = GetImagePathUtil.getPath(NewTbActivity.this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file", new File(path_hb))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        hb_img_id=resimg.getImg_id();
                                        Glide.with(NewTbActivity.this).load(resimg.getImg_url()).into(hb);
                                    }
                                }
                            });
                    break;
            }
        }
    }

    //    保存裁剪之后的图片数据
    private void saveBitmapToFile(Bitmap bitmap, File _file) {
        // If the file cannot be opened, the exception is printed and nothing is written.
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(_file);
            // Writes JPEG at the maximum quality of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a crop request for the given image. The result comes back to onActivityResult with
     * request code IMAGE_CUT.
     */
    private void startPhotoZoom(File file) {
        Uri uri;
        Intent intent = new Intent("com.android.camera.action.CROP");

        // From API 24 on, a MediaStore content URI plus a read grant is used instead of a file
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = getImageContentUri(BaseApplication.getContext(), file);
            // 给目标应用一个临时授权
        } else {
            uri = Uri.fromFile(file);
        }

        // Passes the image URI with a generic image MIME type to the crop action.
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");

        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        // Together with aspectX, this asks for a square 1:1 crop.
        intent.putExtra("aspectY", 1);

        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 300);
        // Together with outputX, this asks for a 300 by 300 result.
        intent.putExtra("outputY", 300);
        // Asks the crop screen to put the bitmap in the result data, and turns off face detection.
        intent.putExtra("return-data", true);
        intent.putExtra( "noFaceDetection", true);
        startActivityForResult(intent, IMAGE_CUT);
    }

    /**
     * Same crop request as startPhotoZoom, but it returns with IMAGE_CUT_SMRZ.
     */
    private void startPhotoZoomSmrz(File file) {
        Uri uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = getImageContentUri(BaseApplication.getContext(), file);
            // 给目标应用一个临时授权
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra( "noFaceDetection", true);
        startActivityForResult(intent, IMAGE_CUT_SMRZ);
    }

    /**
     * Same crop request again, returning with IMAGE_CUT_HB.
     */
    private void startPhotoZoomHb(File file) {
        Uri uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = getImageContentUri(BaseApplication.getContext(), file);
            // 给目标应用一个临时授权
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");

        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra( "noFaceDetection", true);
        startActivityForResult(intent, IMAGE_CUT_HB);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();//销毁时关闭弹窗
        // Dismisses the popup if one was shown, so its window does not outlive the activity, which
        // Android reports as a leaked window.
        if (null != mPopWindow) {
            mPopWindow.dismiss();
        }
    }

}
