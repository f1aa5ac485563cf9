/*
 * Collects the fields of a new account record on one screen and posts them to the tb_info endpoint
 * with post_type "save". The region comes from an AreaPickerView built over the bundled
 * region.json tree, and the category and the order code come back from GwlmActivity and
 * DdhActivity through onActivityResult. Sex, credit and birth date are chosen in dialogs. Each of
 * the three images is uploaded to Authority.IMG_URL as soon as it is picked, and the returned id
 * is kept in a field. The tj click only reads the values those callbacks have stored by then, so a
 * choice or upload not finished yet is sent with its current value, such as a null id or age 0.
 */
package com.sr.pineapple.activitys.Me;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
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
import com.sr.pineapple.Dialog.DateDialog;
import com.sr.pineapple.Dialog.MenuDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.TaskHall.GwlmActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.bean.shouye.TbtjRes;
import com.sr.pineapple.bean.shouye.XztbRes;
import com.sr.pineapple.bean.wode.NewTaobaoRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.Conver;
import com.sr.pineapple.utils.DateGetAge;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewTb1Activity extends CommonActivity {
    /**
     * Request code handled in onActivityResult, where this branch uploads tempFile and fills
     * xy_img_id. The other camera and gallery codes below work the same way for the smrz and hb
     * images.
     */
    private static final int CAMERA_REQUEST_XYDJ = 51;
    private static final int IMAGE_CUT = 34;
    /**
     * One loading indicator shared by every upload and by the submit request. It is shown in
     * onBefore and cancelled in onAfter or onError.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Set only by showPopupWindow. onDestroy checks it for null, because the popup may never have
     * been created.
     */
    private PopupWindow mPopWindow;
    /**
     * Filled by the area picker callback and sent as provinces, city and areas. areasId is set to
     * null when the pick has only two levels.
     */
    private String provincesId,cityId,areasId;
    private LinearLayout ll_ddh,xzlm;
    private Button ck;
    private Button tj;
    private TextView xuanze,gwlm;
    private EditText tbh,name,phone,xxadd;
    private TextView ddh;
    private String[] arr;
    /**
     * Comma-joined category ids returned with request code 1 and sent as account_category. It
     * stays null until that result arrives.
     */
    private String categoryId;
    /**
     * Sex options in display order. The dialog position maps to selectType_sex: position 0 gives 1
     * and position 1 gives 0.
     */
    List<String> data =new ArrayList<>();
    /**
     * Credit options in display order. The submit sends the chosen position plus 3.
     */
    List<String> data1 =new ArrayList<>();
    private String add_two,add_three;
    /**
     * Region tree parsed from region.json. Each province holds its cities in getChildren(), and
     * each city holds its areas the same way.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Last indexes returned by the picker. They are passed back to setSelect so the picker reopens
     * on the previous choice, and they are null before the first pick.
     */
    private int[] selectedIndexes;

    /**
     * The defaults match the first option of each list: sex 1 for position 0, and credit position
     * 0 (sent as 3). age stays 0 until a birth date is picked.
     */
    private int selectType_sex = 1,age = 0, selectType;
    /**
     * Birth date as "year-month-day", sent as birth_time. It stays null until the date dialog is
     * used.
     */
    private String ageStr;
    private TextView sex,xinyu;
    private XztbRes res;
    private String id;
    private LinearLayout ll_sex,ll_xinyu,ll_nl;
    private ImageView xydj,smrz,hb;
    /**
     * Parsed response of the most recent upload. Every upload callback overwrites it, so it only
     * reflects the last response that arrived.
     */
    private UploadRes resimg;
    private ImgTokenRes imgres;
    /**
     * Server image ids sent as img1 (xy), img2 (smrz) and img3 (hb). Each is set only when its
     * upload reports state "SUCCESS".
     */
    private String smrz_img_id,hb_img_id,xy_img_id;

    /**
     * Used as a request code in onActivityResult. That branch resolves the picked image path from
     * intent.getData() before uploading it.
     */
    public static final int RESULT_CODE_XYDJ = 17;//信誉等级图片
    /**
     * The path is fixed once, when the activity object is created, from the current time in
     * milliseconds. All three camera branches in onActivityResult upload this same file.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
    private String PIC_PATH = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
    private Uri imageUri_xy;
    private static final int CAMERA_REQUEST_SMRZ= 68;//实名认证图片
    public static final int RESULT_CODE_SMRZ = 136;
    private static final int IMAGE_CUT_SMRZ = 85;
    private Uri imageUri_smrz;
    private Uri destinationUri;

    private static final int CAMERA_REQUEST_HB = 102;//花呗图片
    public static final int RESULT_CODE_HB= 153;
    private static final int IMAGE_CUT_HB =119 ;
    private Uri imageUri_hb;

    private TextView nl;







    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getUriForFile24(Context context, File file) {
        // The authority is the package name plus ".fileprovider". It has to match a FileProvider
        // the app declares, otherwise FileProvider.getUriForFile throws.
        String authority = context.getPackageName() + ".fileprovider";
        return FileProvider.getUriForFile(context, authority, file);
    }


    /**
     * Joins the items with "," and no spaces. For example ["12","7"] gives "12,7", an empty list
     * gives "", and a null list gives null.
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
     * 转换 content:// uri
     *
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        // Looks up an existing MediaStore image row whose DATA column equals the absolute path. If
        // one is found, it returns EXTERNAL_CONTENT_URI with that _ID appended.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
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


    /**
     * Shows item_tijiao as a full-screen, non-focusable popup that ignores outside touches,
     * centred on the screen. It is stored in mPopWindow so onDestroy can dismiss it.
     */
    private void showPopupWindow() {
        //加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_tijiao, null);
        mPopWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, false);
        //设置内容视图
        mPopWindow.setContentView(contentView);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setFocusable(false);
        //居中显示
        View rootView = LayoutInflater.from(this).inflate(R.layout.item_tijiao, null);
        mPopWindow.showAtLocation(rootView, Gravity.CENTER,0,0);
    }

    /**
     * Layout that CommonActivity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_tb1;
    }

    /**
     * Id of the title bar view inside that layout, handed to the base class.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.new_tab1_title;
    }

    /**
     * Finds every view and attaches its listener. It also fills the sex and credit option lists
     * and builds the area picker from the asset before any click can reach it.
     */
    @Override
    protected void initView() {


        // Opens DdhActivity with request code 2. The result is read in onActivityResult case 2
        // from the "tbh_return" extra.
        ll_ddh = (LinearLayout)findViewById(R.id.ll_ddh);
        ll_ddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(NewTb1Activity.this,DdhActivity.class);
                startActivityForResult(intent,2);
            }
        });

        // Opens NewTeachXqActivity with the extra id "3". No result is expected back.
        ck = (Button)findViewById(R.id.ck);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewTb1Activity.this,NewTeachXqActivity.class);
                intent.putExtra("id","3");
                startActivity(intent);
            }
        });
        xuanze = (TextView)findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first open selectedIndexes is still null, so setSelect gets null.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
            }
        });

        // The whole region.json text is parsed into a List<AddressBean> through a TypeToken,
        // because a generic list type cannot be passed to Gson as a plain class.
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>(){}.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... indexez) {
                selectedIndexes = indexez;
                // Three indexes fill province, city and area. Any other length is read as province
                // and city only. That needs at least two indexes and clears areasId, so an
                // earlier three-level pick does not keep its area id.
                if (indexez.length==3){//三级
                    // Walks the tree by index. For example, indexes [2,0,5] take the third
                    // province, its first city and that city's sixth area. The displayed text
                    // joins the three labels with no separator.
                    provincesId = addressBeans.get(indexez[0]).getValue();
                    cityId = addressBeans.get(indexez[0]).getChildren().get(indexez[1]).getValue();
                    areasId = addressBeans.get(indexez[0]).getChildren().get(indexez[1]).getChildren().get(indexez[2]).getValue();
                    LogUtil.e("城市ID--"+addressBeans.get(indexez[0]).getValue());
                    add_three = addressBeans.get(indexez[0]).getLabel()
                            + addressBeans.get(indexez[0]).getChildren().get(indexez[1]).getLabel()
                            + addressBeans.get(indexez[0]).getChildren().get(indexez[1]).getChildren().get(indexez[2]).getLabel();
                    xuanze.setText(add_three);
                }else {
                    provincesId = addressBeans.get(indexez[0]).getValue();
                    cityId = addressBeans.get(indexez[0]).getChildren().get(indexez[1]).getValue();
                    areasId = null;
                    LogUtil.e("城市ID--"+addressBeans.get(indexez[0]).getValue());
                    add_two = addressBeans.get(indexez[0]).getLabel() +
                            addressBeans.get(indexez[0]).getChildren().get(indexez[1]).getLabel();
                    xuanze.setText(add_two);
                }
                // Switches the region text to black once a region has been chosen.
                xuanze.setTextColor(Color.BLACK);
            }
        });


        // Opens GwlmActivity with request code 1. The chosen labels and ids come back as the
        // "data_return" and "data_id" list extras.
        xzlm = (LinearLayout)findViewById(R.id.xzlm);
        xzlm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewTb1Activity.this,GwlmActivity.class);
                startActivityForResult(intent,1);
            }
        });


        // The order of these two entries decides the sex code, through the position check in
        // onSelected.
        data.add("男");
        data.add("女");

        ll_sex = (LinearLayout)findViewById(R.id.ll_sex);
        sex = (TextView)findViewById(R.id.sex);
        ll_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog.Builder(NewTb1Activity.this)
                        // 设置取消按钮
                        .setCancel("取消")
                        // 设置数据
                        .setList(data)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                // Position 0 gives 1 and position 1 gives 0. Any other position
                                // would keep the previous code while the text still changes, and
                                // cancelling leaves both unchanged.
                                if (position==0){
                                    selectType_sex = 1;
                                }else if (position==1){
                                    selectType_sex = 0;
                                }
                                sex.setText(text);
                            }
                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        // 设置 Dialog 重心
                        .setGravity(Gravity.BOTTOM)
                        // 设置 Dialog 动画
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .show();
            }
        });

        // The order of these labels decides the credit value sent: position 0 gives 3 and position
        // 5 gives 8.
        data1.add("3心");
        data1.add("4心");
        data1.add("5心");
        data1.add("1钻");
        data1.add("2钻");
        data1.add("3钻及以上");
        xinyu= (TextView)findViewById(R.id.xinyu);
        ll_xinyu = (LinearLayout)findViewById(R.id.ll_xinyu);
        ll_xinyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog.Builder(NewTb1Activity.this)
                        // 设置取消按钮
                        .setCancel("取消")
                        // 设置数据
                        .setList(data1)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                xinyu.setText(text);
                                // Only the raw position is stored here. The offset of 3 is added
                                // when the form is submitted.
                                selectType = position;
                            }
                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        // 设置 Dialog 重心
                        .setGravity(Gravity.BOTTOM)
                        // 设置 Dialog 动画
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .show();
            }
        });



        gwlm = (TextView)findViewById(R.id.gwlm);
        tbh = (EditText)findViewById(R.id.tbh);
        name = (EditText)findViewById(R.id.name);
        phone = (EditText)findViewById(R.id.phone);
        xxadd = (EditText)findViewById(R.id.xxadd);
        ddh = (TextView)findViewById(R.id.ddh);

        // PhotoActivity returns a list of local paths. The first path is shown at once with Glide
        // and uploaded straight away, so the preview appears even if the upload later fails.
        xydj = (ImageView)findViewById(R.id.xydj);
        xydj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NewTb1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // Only data.get(0) is used, so this expects the list to hold at least one
                        // path.
                        Glide.with(NewTb1Activity.this).load(data.get(0)).into(xydj);

                        // The upload parameters are the same for all three images. Only the file
                        // and the id field that takes the result differ.
                        PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                        postRequest.params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "taobao")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        // The shared loading indicator is shown before the request
                                        // goes out and is hidden in onAfter and in onError.
                                        mStatusManager.showLoading(NewTb1Activity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        // resimg is shared with the other uploads, so its value
                                        // belongs to whichever response arrived last.
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Only the state "SUCCESS" shows the finish toast and
                                        // stores the id that is later sent as img1. Any other
                                        // state shows the server's msg instead.
                                        if (resimg.getState().equals("SUCCESS")){
                                            ToastDialog.Builder builder = new ToastDialog.Builder(NewTb1Activity.this);
                                            builder.setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                            xy_img_id = resimg.getImg_id();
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
                                        // The error toast names which image failed. The id field
                                        // keeps its earlier value, or null if there was none.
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
        // Same flow as the xydj image. The result goes to smrz_img_id and is submitted as img2.
        smrz = (ImageView)findViewById(R.id.smrz);

        smrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NewTb1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NewTb1Activity.this).load(data.get(0)).into(smrz);
                        PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                        postRequest.params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "taobao")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NewTb1Activity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Same rule as the xydj upload: only the state "SUCCESS"
                                        // stores the id.
                                        if (resimg.getState().equals("SUCCESS")){
                                            ToastDialog.Builder builder = new ToastDialog.Builder(NewTb1Activity.this);
                                            builder.setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                            smrz_img_id = resimg.getImg_id();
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
                                        // Failure message for the smrz image. smrz_img_id is left
                                        // unchanged.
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

        // Same flow again. The result goes to hb_img_id and is submitted as img3.
        hb = (ImageView)findViewById(R.id.hb);
        hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NewTb1Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(NewTb1Activity.this).load(data.get(0)).into(hb);
                        PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                        postRequest.params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "taobao")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NewTb1Activity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            ToastDialog.Builder builder = new ToastDialog.Builder(NewTb1Activity.this);
                                            builder.setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                            // This id is sent as img3 when the form is submitted.
                                            hb_img_id = resimg.getImg_id();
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



        // The age row opens a DateDialog. Its callback sets ageStr and age, and both are sent on
        // submit.
        nl = (TextView)findViewById(R.id.nl);
        ll_nl=(LinearLayout)findViewById(R.id.ll_nl);
        ll_nl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DateDialog.Builder(NewTb1Activity.this)
                        .setTitle("请选择出生日期")
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int year, int month, int day) {
                                // The parts are joined without zero padding. For example, year
                                // 1995, month 3 and day 7 give "1995-3-7", which is parsed here
                                // and also sent unchanged as birth_time.
                                ageStr = year + "-" + month + "-" + day;
                                Date birthDate = null;
                                try {
                                    birthDate = Conver.ConverToDate(ageStr);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // If the date conversion threw, birthDate is still null at this
                                // point. If getAge also throws, age keeps its previous value, which
                                // is 0 on first use, and that value is both shown and submitted.
                                try {
                                    age = DateGetAge.getAge(birthDate);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Shows the age as a whole number followed by "周岁".
                                nl.setText(age +"周岁");

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        });

        // Submits every form value as it stands at the moment of the click. Nothing is checked
        // here, so any field not yet filled goes out with its current value.
        tj = (Button)findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same endpoint as initData. The extra post_type "save" together with the form
                // fields makes this the saving call.
                PostRequest postRequest = OkGo.post(Authority.URL + "m=User&c=NewbieTask&a=tb_info");
                postRequest.params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("post_type", "save")
                        .params("account", tbh.getText().toString())
                        .params("addressee", name.getText().toString())
                        .params("phone", phone.getText().toString())
                        .params("provinces", provincesId)
                        .params("city", cityId)
                        .params("areas", areasId)
                        .params("detailed", xxadd.getText().toString())
                        .params("sex", selectType_sex)
                        .params("age", age)
                        .params("birth_time", ageStr)
                        .params("credit", selectType + 3)
                        .params("account_code", ddh.getText().toString())
                        .params("account_category",categoryId)
                        .params("img1",xy_img_id)
                        .params("img2",smrz_img_id)
                        .params("img3",hb_img_id)
                        .execute(new StringCallback() {
                            // Shows the shared loading indicator while the save request is
                            // running.
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NewTb1Activity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("提交---" + s.toString());
                                Gson gson = new Gson();
                                TbtjRes tbtjRes = gson.fromJson(s, TbtjRes.class);
                                // The screen closes only when is_login is 1 and status is 1. The
                                // server's err text is shown in every branch, whatever the
                                // outcome.
                                if (tbtjRes.getIs_login() == 1){
                                    if (tbtjRes.getStatus() == 1){
                                        finish();
                                        ToastUtils.show(tbtjRes.getErr());
                                    } else {
                                        ToastUtils.show(tbtjRes.getErr());
                                    }
                                }else {
                                    ToastUtils.show(tbtjRes.getErr());
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // Hiding the loading indicator is delayed by 1000 ms through the
                                // Latte handler. onError schedules the same delayed cancel.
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


    }

    /**
     * Calls the tb_info endpoint without post_type. The response fills no form field and only
     * shows the server's err when is_login is 1, status is 0 and err is not null.
     */
    @Override
    protected void initData() {

        PostRequest postRequest = OkGo.post(Authority.URL + "m=User&c=NewbieTask&a=tb_info");
        postRequest.params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("新增淘宝号----" + s.toString());
                        Gson gson = new Gson();
                        NewTaobaoRes newTaobaoRes = gson.fromJson(s, NewTaobaoRes.class);
                        if (newTaobaoRes.getIs_login() == 1){
                            if (newTaobaoRes.getStatus() == 0 ){
                                if (newTaobaoRes.getErr() != null){
                                    ToastUtils.show(newTaobaoRes.getErr());
                                }
                            }
                        }
                    }
                });

    }


    /**
     * 读取assets下面的json文件并转换json字符串
     */
    private String getCityJson() {
        // Reads region.json line by line and joins the lines without newlines. On an IOException
        // it returns whatever was read before the failure, which may be an empty string.
        StringBuilder sb = new StringBuilder();
        AssetManager am = getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("region.json")))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Ignores every result whose resultCode is not RESULT_OK, then dispatches on the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {//添加点击图片
                // The camera branches upload tempFile without the loading indicator. On "SUCCESS"
                // they store the id and load the server's img_url into the view, otherwise they
                // show the state string.
                case CAMERA_REQUEST_XYDJ:{//信誉等级
                    PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                    postRequest.params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s,UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        xy_img_id  = resimg.getImg_id();
                                        Glide.with(NewTb1Activity.this).load(resimg.getImg_url()).into(xydj);
                                    }else {
                                        ToastUtils.show(resimg.getState());
                                    }
                                }
                            });


                }
                break;
                case CAMERA_REQUEST_SMRZ:{//实名认证
                    PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                    postRequest.params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file",new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s,UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        smrz_img_id = resimg.getImg_id();
                                        Glide.with(NewTb1Activity.this).load(resimg.getImg_url()).into(smrz);
                                    }else {
                                        ToastUtils.show(resimg.getState());
                                    }
                                }
                            });
                }
                break;
                case CAMERA_REQUEST_HB:{//花呗
                    PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                    postRequest.params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file",new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s,UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        hb_img_id = resimg.getImg_id();
                                        Glide.with(NewTb1Activity.this).load(resimg.getImg_url()).into(hb);
                                    }else {
                                        ToastUtils.show(resimg.getState());
                                    }
                                }
                            });


                }
                break;
                // The gallery branches turn intent.getData() into a file path with
                // GetImagePathUtil and upload that file. A state other than "SUCCESS" shows
                // nothing to the user.
                case RESULT_CODE_XYDJ:{
                    String fileUrl = GetImagePathUtil.getPath(this, intent.getData());
                    PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                    postRequest.params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file", new File(fileUrl))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s,UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        xy_img_id  = resimg.getImg_id();
                                        Glide.with(NewTb1Activity.this).load(resimg.getImg_url()).into(xydj);
                                    }
                                }
                            });
                }
                break;
                case RESULT_CODE_SMRZ:{
                    String fileUrl = GetImagePathUtil.getPath(this, intent.getData());
                    PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                    postRequest.params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "taobao")
                            .params("file",new File(fileUrl))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s,UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        smrz_img_id = resimg.getImg_id();
                                        Glide.with(NewTb1Activity.this).load(resimg.getImg_url()).into(smrz);
                                    }
                                }
                            });
                }
                break;
                case RESULT_CODE_HB:{
                    String fileUrl = GetImagePathUtil.getPath(this, intent.getData());
                    PostRequest postRequest = OkGo.post(Authority.IMG_URL);
                    postRequest.params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type",1)
                            .params("source", "taobao")
                            .params("file",new File(fileUrl))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s,UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        hb_img_id = resimg.getImg_id();
                                        Glide.with(NewTb1Activity.this).load(resimg.getImg_url()).into(hb);
                                    }
                                }
                            });
                }
                break;
                // Category result: the id list is joined into categoryId for account_category, and
                // the label list is joined for display. For example, ids ["4","9"] become "4,9".
                case 1:
                    //接收
                    ArrayList<String> data_return = intent.getStringArrayListExtra("data_return");
                    ArrayList<String> data_id = intent.getStringArrayListExtra("data_id");
                    categoryId = listToString(data_id);
                    LogUtil.e("返回的ID---" + listToString(data_id));
                    gwlm.setText(listToString(data_return));
                    break;
                // Order code result: "tbh_return" is shown in ddh, and the submit reads ddh as
                // account_code.
                case 2:
                    String tbh_return = intent.getStringExtra("tbh_return");
                    LogUtil.e("订单编号》》》"+tbh_return);
                    if (resultCode==RESULT_OK){
                        ddh.setText(tbh_return);
                    }
                    break;




            }
        }
    }

    /**
     * Dismisses the popup if one was created, so it does not stay attached to a window that is
     * being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }
}
