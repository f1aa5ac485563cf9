/*
 * Collects a user's name and ID number, a photo of the ID card and bank account details, then
 * posts them in one save request. Tapping the image asks for camera permission, has the camera
 * write into a cache file, compresses that file with Luban and uploads it through upImage. A
 * successful upload stores the server's image id in chat_img_id and shows the server copy in the
 * ImageView. The area picker callback fills province and city, and the bank menu fills the bank
 * label. The save button reads all of these fields, so an upload and both pickers have to happen
 * before saving for img1, province and city to be set.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Add.AddressBean;
import com.sr.pineapple.Add.AreaPickerView;
import com.sr.pineapple.Dialog.MenuDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.CkjcActivity;
import com.sr.pineapple.activitys.Me.NewTeachXqActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShenfzActivity extends CommonActivity {

    /**
     * Request code passed to startActivityForResult in requestCamera and matched in
     * onActivityResult to recognise the camera's reply.
     */
    public static final int TAKE_PHOTO = 1;
    private EditText name;
    private EditText number;
    private ImageView img;
    private Button ck;
    private TextView ckjc;
    /**
     * Parsed reply of the most recent upload in upImage; overwritten on every upload.
     */
    private UploadRes resimg;

    private ImgTokenRes imgres;
    /**
     * Image id returned by the upload server, sent as img1 in the save request; it stays null
     * until an upload reports state SUCCESS.
     */
    private String chat_img_id;
    private String mFilePath;

    //准备来保存照片的
    private File tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
    /**
     * Where the camera is told to write the photo: a FileProvider content URI on API 24 and later,
     * a plain file URI below that.
     */
    private Uri imageUri;

    // The ID card photo stays in the app's own cache, set in initView, and is deleted once uploaded.
    private String filePath;

    public static Uri getUriForFile(Context context,File file){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return getUriForFile24(context,file);
        }else{
            return Uri.fromFile(file);
        }
    }


    /**
     * The authority is the package name plus ".fileprovider"; FileProvider throws
     * IllegalArgumentException if no provider with that authority is declared.
     */
    public static Uri getUriForFile24(Context context,File file){
        return FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider",
                file);
    }

    /**
     * Bank names filled in initView and shown by the bank MenuDialog; the chosen string becomes
     * the bank_name sent on save.
     */
    List<String> data = new ArrayList<String>();

    private TextView xuanze_bank;

    private TextView xuanze;
    private List<AddressBean> addressBeans;
    private String add_three;
    private String add_two;
    /**
     * Indexes from the last area pick, passed back to setSelect so the picker reopens on that
     * choice; null before the first pick.
     */
    private int[] selectedIndexes;

    private EditText kahao;
    private EditText qr_kahao;
    private EditText khmc;

    private Button baocun;
    /**
     * Province and city labels come only from the picker callback, so they are null until a place
     * is picked; save refuses to run before then because the city placeholder text is still shown.
     */
    private String province;
    private String city;

    private AreaPickerView areaPickerView;
    private final StatusManager mStatusManager = new StatusManager();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenfz;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Fixed file name in the cache directory, so each new capture replaces the previous one.
        filePath = getCacheDir() + File.separator + "idCard.jpg";
        name = findViewById(R.id.name);
        number = findViewById(R.id.number);
        img = findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is requested on every tap; with CAMERA as the only permission asked
                // for, a granted callback is enough to open the camera.
                XXPermissions.with(ShenfzActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                requestCamera();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // never is true when the user has blocked the prompt for good, so
                                // the app's permission settings page is opened instead of asking
                                // again.
                                if(never){
                                    ToastUtils.show("授权失败，请手动授予权限");
                                    XXPermissions.startPermissionActivity(ShenfzActivity.this, denied);
                                }else{
                                    ToastUtils.show("请先授予权限");
                                }
                            }
                        });
            }
        });

        ck = findViewById(R.id.ck);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShenfzActivity.this, NewTeachXqActivity.class);
                // Opens NewTeachXqActivity with id "1" as its only extra.
                intent.putExtra("id","1");
                startActivity(intent);
            }
        });
        ckjc = findViewById(R.id.ckjc);
        ckjc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CkjcActivity.class);
            }
        });

        data.add("中国工商银行");
        data.add("中国农业银行");
        data.add("中国建设银行");
        data.add("中国银行");
        data.add("交通银行");
        data.add("招商银行");
        data.add("平安银行");
        data.add("中信银行");
        data.add("兴业银行");
        data.add("中国民生银行");
        data.add("中国光大银行");
        data.add("中国邮政储蓄银行");
        xuanze_bank = findViewById(R.id.xuanze_bank);
        xuanze_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog.Builder(ShenfzActivity.this)
                        .setCancel(null)
                        .setList(data)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                // The label text itself is the record of the choice: save compares
                                // it with the placeholder and sends it as bank_name.
                                xuanze_bank.setText(text);

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                        })
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(R.style.IOSAnimStyle)
                        .show();
            }
        });

        xuanze = (TextView) findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the last selection before showing, so reopening the picker starts where
                // the user left off.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();

            }
        });

        // region.json from assets is read as one string and parsed by Gson into a province tree,
        // each node having a label and children.
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(ShenfzActivity.this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... index) {
                // A pick has three indexes when a district was chosen and two otherwise; e.g.
                // index {2,0,5} shows labels of province 2, its city 0 and that city's district 5
                // joined with no separator.
                selectedIndexes = index;
                if (index.length == 3) {
                    add_three = addressBeans.get(index[0]).getLabel()
                            + addressBeans.get(index[0]).getChildren().get(index[1]).getLabel()
                            + addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getLabel();
                    xuanze.setText(add_three);
                    // Both branches store only province and city; the district appears only in the
                    // displayed text.
                    province = addressBeans.get(index[0]).getLabel();
                    city = addressBeans.get(index[0]).getChildren().get(index[1]).getLabel();
                } else {
                    add_two = addressBeans.get(index[0]).getLabel()
                            + addressBeans.get(index[0]).getChildren().get(index[1]).getLabel();
                    xuanze.setText(add_two);
                    province = addressBeans.get(index[0]).getLabel();
                    city = addressBeans.get(index[0]).getChildren().get(index[1]).getLabel();
                }
                // The text turns black once a real place replaces the placeholder.
                xuanze.setTextColor(Color.BLACK);
            }
        });

        kahao = findViewById(R.id.kahao);
        qr_kahao = findViewById(R.id.qr_kahao);
        khmc = findViewById(R.id.khmc);

        baocun = findViewById(R.id.baocun);
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker is checked by comparing its label with its placeholder text, which
                // stays in place until a choice is made.
                if(xuanze_bank.getText().equals("请选择银行")){
                    ToastUtils.show("请选择银行");
                    return;
                }
                if(xuanze.getText().equals("请选择开户行所在城市")){
                    ToastUtils.show("请选择开户行所在城市");
                    return;
                }
                // Only equality of the two card fields is checked, so two empty fields pass.
                if(!kahao.getText().toString().equals(qr_kahao.getText().toString())){
                    ToastUtils.show("两次输入的银行卡号不一致");
                    return;
                }
                // All form values are read at tap time; img1 carries whatever chat_img_id holds
                // from the last successful upload.
                OkGo.<String>post(Authority.URL+"m=User&c=NewbieTask&a=idcard_bank")
                        .params("openid",1)
                        .params("openid_type","android")
                        .params("key",Authority.key())
                        .params("post_type","save")
                        .params("name",name.getText().toString())
                        .params("card",number.getText().toString())
                        .params("img1",chat_img_id)
                        .params("bank_name",xuanze_bank.getText().toString())
                        .params("province",province)
                        .params("city",city)
                        .params("bank_card",kahao.getText().toString())
                        .params("bank_branch_name",khmc.getText().toString())
                        .execute(new DialogCallback(ShenfzActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("保存身份证----"+s);
                                Gson gson = new Gson();
                                RwtjRes rwtjRes = gson.fromJson(s,RwtjRes.class);
                                // The save counts as done only when is_login and status are both
                                // 1; every other case just shows the server's err text.
                                if(rwtjRes.getIs_login() == 1){
                                    if(rwtjRes.getStatus() == 1){
                                        ToastUtils.show(rwtjRes.getErr());
                                        // finish is delayed by 1000 ms so the success toast is
                                        // seen before the screen closes.
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        },1000);
                                    }else {
                                        ToastUtils.show(rwtjRes.getErr());
                                    }
                                }else {
                                    ToastUtils.show(rwtjRes.getErr());
                                }
                            }
                        });

            }
        });
    }

    /**
     * Prepares an empty file at filePath, turns it into a URI the camera app may write to, and
     * starts ACTION_IMAGE_CAPTURE for result. An IOException while creating the file is only
     * printed, and the camera is then not opened.
     */
    private void requestCamera() {
        //1、创建File对象，用于存储拍照后的图片
        File file = new File(filePath);
        try {
            // The cache directory normally exists, but the parent is created first so
            // createNewFile cannot fail for a missing folder.
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            // Any earlier capture is removed and a new empty file created before the camera
            // writes.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            //2、将file对象转换成Uri本地路径对象
            /**
             * 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，推荐使用getUriForFile获得Uri
             * 如果SDK版本<24，即：Build.VERSION.SDK_INT < 24，推荐使用Uri.fromFile获得Uri
             */
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                // The authority is written out in full here instead of being built from
                // getPackageName as getUriForFile24 does.
                imageUri = FileProvider.getUriForFile(this, "com.sr.pineapple.fileprovider", file);
            }else{
                imageUri = Uri.fromFile(file);
            }
            //3、通过隐式意图跳转
            Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //action_image_capture为打开相机的意图
            // With EXTRA_OUTPUT set, the camera saves the full-size image to imageUri instead of
            // returning a small thumbnail in the result Intent.
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent2, TAKE_PHOTO);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取省市区级联json
     */
    private String getCityJson() {
        // Lines are joined with no newline between them, which is harmless for JSON; on an
        // IOException whatever was read so far is returned.
        StringBuilder sb = new StringBuilder();
        AssetManager am;
        am = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(am.open("region.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Finds the MediaStore row whose DATA column equals the file's absolute path and builds a
     * content URI from its _ID. With no match it inserts a new row for an existing file, and
     * returns null when the file does not exist.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The cursor is closed on both branches before any return so it is never left open.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                // Only RESULT_OK leads to an upload; if the camera is cancelled, the empty file
                // stays and nothing is sent.
                if (resultCode == RESULT_OK){
                    try {
                        // Luban compresses the capture at filePath into a separate file, and
                        // upImage gets that compressed file; a compression error only shows a
                        // toast.
                        Luban.with(this)
                                .load(filePath)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        upImage(file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("图片上传失败!");
                                    }
                                })
                                .launch();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    //上传图片到服务器
    private void upImage(File file) {
        // Multipart upload of the compressed photo; the reply is parsed as UploadRes in onSuccess.
        OkGo.<String>post(Authority.IMG_URL)
                .params("facility", "android")
                .params("user_id", Authority.uid())
                .params("up_type", 1)
                .params("source", "identity")
                .params("file", file)
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The loading view appears before the request goes out and is cancelled in
                        // onAfter and in onError.
                        mStatusManager.showLoading(ShenfzActivity.this);
                    }


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("上传成功"+s.toString());
                        Gson gson = new Gson();
                        resimg = gson.fromJson(s,UploadRes.class);
                        // Only a state of SUCCESS stores the image id; otherwise the server's msg
                        // is shown and chat_img_id keeps its earlier value.
                        if(resimg.getState().equals("SUCCESS")){
                            new ToastDialog.Builder(ShenfzActivity.this)
                                    .setType(ToastDialog.Type.FINISH)
                                    // 设置提示的内容
                                    .setMessage("上传成功")
                                    .show();
                            chat_img_id = resimg.getImg_id();
                            // The preview is loaded from the server's img_url, so it shows the
                            // uploaded copy, not the local file that onAfter removes.
                            Glide.with(ShenfzActivity.this).load(resimg.getImg_url()).into(img);
                        }else {
                            ToastUtils.show(resimg.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        mStatusManager.cancel();
                        file.delete();
                        new File(filePath).delete();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show("图片上传失败!");
                        // cancel is also called in onAfter; calling it here as well closes the
                        // loading view as soon as the error toast appears.
                        mStatusManager.cancel();
                    }
                });
    }


    //加载合适的图片
    public Bitmap loadingImageBitmap(String imagePath) {
        // Decodes in two passes: first reads only the photo's size, then decodes with a subsample
        // factor sized to the screen. For a 4000x3000 photo on a 1080x2160 screen, the factors are
        // ceil(3.70)=4 and ceil(1.39)=2; both exceed 1, so the larger, 4, is used, giving about
        // 1000x750.
        int targetW = getWindowManager().getDefaultDisplay().getWidth();//设置为手机宽度的大小
        int targetH = getWindowManager().getDefaultDisplay().getHeight();//设置为手机高的大小

        // 获取从流中读取解码位图的尺寸
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile returns null and fills only outWidth and outHeight,
        // so no pixel memory is used yet.
        opts.inJustDecodeBounds = true;// 该值设置为true那么将不返回实际的bitmap 不给其分配内存空间但是可以得到一些解码边界信息即图片大小信息
        Bitmap srcBitmap = null;
        try {
            srcBitmap = BitmapFactory.decodeFile(imagePath, opts);

            int photoW = opts.outWidth;
            int photoH = opts.outHeight;
            // 计算获取新的采样率
            int scaleFactorW = (int) Math.ceil((float) photoW / targetW);
            int scaleFactorH = (int) Math.ceil((float) photoH / targetH);
            // Subsampling is used only when both factors exceed 1; e.g. a 2000x1000 photo on that
            // screen gives 2 and 1, so inSampleSize keeps its default and the image decodes at
            // full size.
            if (scaleFactorW > 1 && scaleFactorH > 1) {
                if (scaleFactorW > scaleFactorH) {
                    opts.inSampleSize = scaleFactorW;
                } else {
                    opts.inSampleSize = scaleFactorH;
                }
            }
            // 解码位图文件
            opts.inJustDecodeBounds = false;
            // The real decode; null is returned if the file cannot be decoded or an exception is
            // thrown.
            srcBitmap = BitmapFactory.decodeFile(imagePath, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return srcBitmap;
    }

}
