/*
 * Shows a screen where the user attaches one image and saves it to the server as img3 of a tb_info
 * save request. The image can come from the shared photo picker, or from a camera or gallery
 * result delivered to onActivityResult. Each of these paths uploads the file to the image endpoint
 * and, on SUCCESS, stores the returned id in img_id. The submit button then sends whatever img_id
 * holds at click time. The camera path uploads tempFile, whose name is fixed from the current time
 * when the activity object is created. getUriForFile chooses how a file is exposed to other apps
 * by SDK level.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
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
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.bean.wode.HuabeiRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HuabeiActivity extends CommonActivity {

    /**
     * 创建一个临时图片名字
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
    /**
     * Used only by the picker upload; the onActivityResult uploads show no loading state.
     */
    private final StatusManager mStatusManager = new StatusManager();

    /**
     * 适配不同sdk
     */
    public static Uri getUriForFile(Context context, File file){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context,file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getUriForFile24(Context context, File file) {
        // The authority is the package name plus .fileprovider; for example, package a.b gives
        // a.b.fileprovider. FileProvider.getUriForFile throws IllegalArgumentException if no
        // provider with that authority is declared, or if the file lies outside its configured
        // paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private Button ck;
    private ImageView hb;
    private Button tj;
    private UploadRes resimg;
    private ImgTokenRes imgres;
    /**
     * Shared by all three upload paths; whichever upload succeeded last decides the img3 value
     * that submit sends.
     */
    private String img_id;
    private String id;
    @Override
    protected void initView() {
        ck=findViewById(R.id.ck);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base class's startActivity(Class) overload to open HbyqActivity.
                startActivity(HbyqActivity.class);
            }
        });
        hb=findViewById(R.id.hb);
        hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(HuabeiActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // Only the first selected path is previewed and uploaded. The preview
                        // shows the local file before the upload answers.
                        Glide.with(HuabeiActivity.this).load(photoList.get(0)).into(hb);
                        // Same fixed upload fields as the other upload paths, with source set to
                        // huabei.
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type",1)
                                .params("source","huabei")
                                .params("file", new File(photoList.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(HuabeiActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功"+s.toString());

                                        Gson gson=new Gson();
                                        resimg=gson.fromJson(s,UploadRes.class);
                                        // An exact, case-sensitive SUCCESS stores the id. Any
                                        // other state shows msg and keeps the previous img_id.
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(HuabeiActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            img_id=resimg.getImg_id();
                                        }else {
                                            ToastUtils.show(resimg.getMsg());
                                        }
                                    }
                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        // onError also cancels, so the loading state ends after
                                        // success or failure.
                                        mStatusManager.cancel();

                                    }
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("图片上传失败!");
                                        // On failure the preview keeps the locally picked image.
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
        tj=findViewById(R.id.tj);

        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A save request: post_type save and huabei_type 1 are fixed, and the uploaded
                // image id goes out as img3 alongside the intent id.
                OkGo.<String>post(Authority.URL+"m=User&c=NewbieTask&a=tb_info")
                        .params("openid",1)
                        .params("openid_type","android")
                        .params("key",Authority.key())
                        .params("post_type","save")
                        .params("id",id)
                        .params("huabei_type",1)
                        .params("img3",img_id)
                    .execute(new DialogCallback(HuabeiActivity.this) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtil.e("花呗===="+response.toString());
                    Gson gson=new Gson();
                    HuabeiRes res=gson.fromJson(s,HuabeiRes.class);
                    // Both is_login and status must be 1. On success, finish is scheduled 1000 ms
                    // later and err is shown. Otherwise only err is shown and the screen stays
                    // open.
                    if(res.getIs_login()==1&&res.getStatus()==1){
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                        ToastUtils.show(res.getErr());
                    }else {
                        ToastUtils.show(res.getErr());
                    }
                }
            });
            }
        });
    }

    @Override
    protected void initData() {
        // getStringExtra returns null if the extra is absent. The value is read when the submit
        // button is clicked.
        id=getIntent().getStringExtra("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huabei;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
    /**
     * Request code for a gallery pick; an intent started with this code is routed to the second
     * branch of onActivityResult.
     */
    public static final int RESULT_CODE_2 = 17;
    /**
     * Request code for a camera capture; its result is read from tempFile, not from the returned
     * Intent.
     */
    private static final int CAMERA_REQUEST = 34;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or gallery result does nothing.
        if (resultCode == RESULT_OK){
            if (requestCode == CAMERA_REQUEST){
                // Uploads the file at tempFile's path. That path was fixed when the activity
                // object was constructed, so a capture must be written there.
                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility", "android")
                        .params("user_id", Authority.uid())
                        .params("up_type",1)
                        .params("source","huabei")
                        .params("file", new File(tempFile.getAbsolutePath()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson=new Gson();
                                resimg=gson.fromJson(s,UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")){
                                    img_id=resimg.getImg_id();

                                    // Here the preview comes from the server's img_url rather than
                                    // the local file, so it appears only after a successful
                                    // upload.
                                    Glide.with(HuabeiActivity.this).load(resimg.getImg_url()).into(hb);
                                }else {
                                    // A failed camera upload shows the state value rather than
                                    // msg.
                                    ToastUtils.show(resimg.getState());

                                }
                            }
                        });
            }

            // A separate if from the camera branch; the two codes differ (34 and 17), so at most
            // one branch runs per result.
            if (requestCode == RESULT_CODE_2){
                //在相册里面选择好相片,将照片的绝对路径保存到了filePath
                String filePath = GetImagePathUtil.getPath(HuabeiActivity.this, data.getData());

                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility", "android")
                        .params("user_id", Authority.uid())
                        .params("up_type",1)
                        .params("source","huabei")
                        .params("file", new File(filePath))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson=new Gson();
                                resimg=gson.fromJson(s,UploadRes.class);
                                // If the state is not SUCCESS, nothing is shown and both img_id
                                // and the preview stay as they were.
                                if (resimg.getState().equals("SUCCESS")){
                                    img_id=resimg.getImg_id();
                                    Glide.with(HuabeiActivity.this).load(resimg.getImg_url()).into(hb);

                                }
                            }
                        });
            }



        }
    }

}
