/*
 * Lets the user pick or shoot one image, compresses it, uploads it to the image endpoint and then
 * submits an order-completion request that carries the returned image id. Tapping zfb_img opens a
 * single-choice album picker; the chosen file is previewed, shrunk with Luban and posted to
 * Authority.IMG_URL, and a "SUCCESS" reply stores its id in ali_img_id. Tapping tjrw posts id,
 * tasktype and ali_img_id, and on success opens PaytaskUnfinishedActivity. initData must fill id
 * and tasktype from the launching Intent before a submit reads them, and onActivityResult repeats
 * the same upload for camera and gallery results.
 */
package com.sr.pineapple.activitys.Already;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LogUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.Luban;

/**
 *退款截图
 */
public class TkJtActivity extends CommonActivity {

    /**
     * Drives the loading view shown while an album upload runs; both onAfter and onError cancel
     * it.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private ImgTokenRes imgres;
    /**
     * The file the CAMERA_REQUEST branch uploads, named from the construction time in
     * milliseconds, so a clock reading of 123 gives "123.jpg" in external storage.
     */
    private File tempFile;
    /**
     * Built from a separate currentTimeMillis call, so its name can differ from tempFile's by a
     * millisecond or more.
     */
    private String PIC_PATH;
    /**
     * Request codes are matched in onActivityResult: CAMERA_REQUEST uploads tempFile,
     * RESULT_CODE_2 uploads the picked gallery Uri, and IMAGE_CUT is the code the crop intent is
     * started with.
     */
    private static final int RESULT_CODE_2 =68 ;
    private ImageView zfb_img;
    private static final int IMAGE_CUT =34 ;
    private static final int CAMERA_REQUEST = 51;//请求码，判断是否是拍照
    private Uri imageUri;
    private Uri destinationUri;
    private Button tjrw;
    private String id;
    private String tasktype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tk_jt;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * The last parsed upload reply, overwritten by whichever upload callback finishes last.
     */
    private UploadRes resimg;
    /**
     * Id from the most recent upload whose state was "SUCCESS"; the submit click sends whatever it
     * holds at that moment as refund_order_img.
     */
    private String ali_img_id;
    /**
     * Runs at construction, before onCreate, so the paths are fixed for the life of this activity
     * instance; Environment needs no Context, which is why this works here.
     */
    public TkJtActivity(){
        tempFile=new File(Environment.getExternalStorageDirectory(),System.currentTimeMillis()+".jpg");
        PIC_PATH =Environment.getExternalStorageDirectory()+"/"+System.currentTimeMillis()+".jpg";
    }
    @Override
    protected void initView() {
        zfb_img=findViewById(R.id.zfb_img);
        zfb_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Album's single-choice mode with the camera enabled; the result list arrives in
                // onAction and a cancel arrives in onCancel.
                Album.image(TkJtActivity.this)
                        .singleChoice()
                        .camera(true)
                        .widget(
                                Widget.newLightBuilder(TkJtActivity.this)
                                        .title("请选择上传的图片")
                                        .statusBarColor(Color.parseColor("#A570C1"))
                                        .toolBarColor(Color.parseColor("#A570C1"))
                                        .build()
                        )
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {

                                // singleChoice means the list holds one picked file, so index 0 is
                                // that file.
                                String photoPath = result.get(0).getPath();
                                // Shows the local file at once, before the compressed copy has
                                // been uploaded.
                                Album.getAlbumConfig().getAlbumLoader().load(zfb_img,photoPath);
                                // 开始压缩
                                List<File> outPut=null; //压缩结果
                                try {
                                    // get() compresses synchronously; ignoreBy(100) leaves images
                                    // below Luban's 100 KB threshold untouched and
                                    // setFocusAlpha(true) keeps the alpha channel.
                                    outPut= Luban.with(TkJtActivity.this)
                                            .load(photoPath)
                                            .ignoreBy(100)
                                            .setFocusAlpha(true)
                                            .get();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                //压缩失败时上传原图
                                String comp_path = outPut != null ? outPut.get(0).getAbsolutePath() : photoPath;
                                // Multipart post: the literal parameters tag the request as an
                                // android image upload for a task, and file carries the chosen
                                // image.
                                OkGo.<String>post(Authority.IMG_URL)//上传图片的url
                                        .params("facility","android")
                                        .params("user_id",Authority.uid())//个人id
                                        .params("up_type",1)  //上传类型 1:图片
                                        .params("source","task")//来源   task：任务,release:发布信息
                                        .params("file",new File(comp_path))

                                        .execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                // The loading view appears before the request is
                                                // sent and is removed in onAfter or onError.
                                                mStatusManager.showLoading(TkJtActivity.this);
                                            }

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("上传成功" + s.toString());

                                                Gson gson = new Gson();
                                                // The reply is parsed into UploadRes; only state
                                                // "SUCCESS" shows the finish dialog and saves
                                                // img_id, and any other state shows the server's
                                                // msg.
                                                resimg = gson.fromJson(s, UploadRes.class);
                                                if (resimg.getState().equals("SUCCESS")) {
                                                    new ToastDialog.Builder(TkJtActivity.this)
                                                            .setType(ToastDialog.Type.FINISH)
                                                            .setMessage("上传成功")
                                                            .show();
                                                    ali_img_id= resimg.getImg_id();

                                                }else {
                                                    ToastUtils.show(resimg.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                // onAfter runs after success and after failure, so
                                                // the loading view is removed in both cases.
                                                mStatusManager.cancel();

                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                // A failed upload leaves ali_img_id at its previous
                                                // value.
                                                ToastUtils.show("退款截图上传失败!");
                                                mStatusManager.cancel();
                                            }
                                        });

                            }
                        })

                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                                // Closing the picker without choosing leaves the preview and
                                // ali_img_id unchanged.
                                ToastUtils.show("您还没有选择图片！");
                            }
                        })
                        .start();
            }
        });
        //提交任务
        tjrw=findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tasktype is spliced into the controller name, so tasktype "2" gives
                // "m=User&c=TaskOrder2&a=ok_info6" after Authority.URL.
                OkGo.< String >post( Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=ok_info6")
                        .params( "openid", 1 )
                        .params( "openid_type", "android" )
                        .params( "key", Authority.key() )
                        .params( "id",id )
                        .params("refund_order_img",ali_img_id)
                        .execute( new DialogCallback(TkJtActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e( "提交任务---" + response.toString() );
                                Gson gson=new Gson();
                                RwtjRes res = gson.fromJson( s, RwtjRes.class );
                                // Success needs both is_login and status equal to 1; any other
                                // pair only shows err.
                                if (res.getIs_login() == 1 && res.getStatus()==1) {
                                    // The err toast below shows at once, and the runnable on
                                    // Latte's handler opens the next screen 1000 ms later, then
                                    // finish removes this one from the back stack.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent=new Intent(TkJtActivity.this,PaytaskUnfinishedActivity.class);
                                            // The receiving activity reads "tab" as 3.
                                            intent.putExtra("tab",3);
                                            startActivity(intent);
                                            finish();
                                        }
                                    },1000);
                                    ToastUtils.show( res.getErr());
                                }else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        } );
            }
        });
    }
    public static Uri getUriForFile(Context context, File file){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?getUriForFile24(context, file) : Uri.fromFile(file);
    }

    public static Uri getUriForFile24(Context context, File file){
        // The authority is packageName + ".fileprovider"; it must match a provider declared in the
        // manifest or FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
    @Override
    protected void initData() {
        // Missing extras leave id or tasktype null, and the submit request uses those values as
        // they are.
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        tasktype=intent.getStringExtra("tasktype");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled or failed result does nothing.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case CAMERA_REQUEST:
                    // Uploads the camera file with the same parameters as the album path but with
                    // no loading view or error toast; on "SUCCESS" the preview is reloaded from
                    // the server's img_url with Glide.
                    OkGo.<String>post(Authority.IMG_URL)//上传图片的url
                            .params("facility","android")
                            .params("user_id",Authority.uid())//个人id
                            .params("up_type",1)  //上传类型 1:图片
                            .params("source","task")//来源   task：任务,release:发布信息
                            .params("file",new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) { //成功
                                        ali_img_id= resimg.getImg_id();
                                        Glide.with( TkJtActivity.this ).load(resimg.getImg_url()).into(zfb_img);
                                    }
                                }
                            });


                    break;
                case IMAGE_CUT :
                    break;
                case  RESULT_CODE_2 :
                    // The returned data Uri is turned into a filesystem path by GetImagePathUtil
                    // before it is wrapped in a File for the upload.
                    String imgpath= GetImagePathUtil.getPath(this,data.getData());
                    OkGo.<String>post(Authority.IMG_URL)//上传图片的url
                            .params("facility","android")
                            .params("user_id",Authority.uid())//个人id
                            .params("up_type",1)  //上传类型 1:图片
                            .params("source","task")//来源   task：任务,release:发布信息
                            .params("file",new File(imgpath))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    // Same handling as the camera branch: only "SUCCESS" stores
                                    // the id and swaps in the server image.
                                    if (resimg.getState().equals("SUCCESS")) { //成功
                                        ali_img_id= resimg.getImg_id();
                                        Glide.with( TkJtActivity.this ).load(resimg.getImg_url()).into(zfb_img);
                                    }
                                }
                            });


                    break;
                default:
                    break;
            }
        }
    }
    //将bitmap 保存到文件中
    private void saveBitmapToFile(Bitmap resultBitmap, File destinationFile){
        try {
            FileOutputStream fos=new FileOutputStream(destinationFile);
            // JPEG at quality 100 keeps the most detail the format allows; an IOException is only
            // printed, so the caller is not told.
            resultBitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //进行图片截取
    private void startPhotoZoom(File inputFile){
        // The crop action is started with a 1:1 aspect ratio, 300 by 300 pixel output and
        // return-data true, which asks for the cropped bitmap in the result extras under request
        // code IMAGE_CUT.
        Intent intent=new Intent("com.android.camera.action.CROP");
        Uri inputUri;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            inputUri=getImageContentUri(this,inputFile);
        }else {
            inputUri=Uri.fromFile(inputFile);
        }
        intent.setDataAndType(inputUri,"image/*");
        intent.putExtra("crop","true");
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY",1);
        intent.putExtra("outputX",300);
        intent.putExtra("outputY",300);
        intent.putExtra("return-data",true);
        intent.putExtra("noFaceDetection", true);//去除人脸识别
        startActivityForResult(intent, IMAGE_CUT);
    }
    public static Uri getImageContentUri(Context context,File imageFile){
        String filePath=imageFile.getAbsolutePath();
        // Looks up the MediaStore images row whose DATA column equals the file's absolute path,
        // fetching only its _ID.
        Cursor cursor=context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},MediaStore.Images.Media.DATA+"=? ",new String[]{filePath},null);
        if (cursor!=null &&cursor.moveToFirst()){
            int id= cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri= Uri.parse("content://media/external/images/media");
            return  Uri.withAppendedPath(baseUri,""+id);
        }else {
            if (cursor!=null) cursor.close();
            // A file with no MediaStore row is inserted as a new row and the inserted Uri is
            // returned; a missing file returns null, as can the insert.
            if (imageFile.exists()){
                ContentValues values=new ContentValues();
                values.put(MediaStore.Images.Media.DATA,filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
            }else{
                return null;
            }
        }
    }
}
