package com.sr.pineapple.activitys.Already;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen that collects task screenshots. Each slot gets an ImageView for the preview and a String
 * for the image id the upload server returns.
 */
public class CzrwActivity extends CommonActivity
{

    private ImageView rk;
    private ImageView mbsp;
    private ImageView ddxq;
    private ImageView weibu;
    private ImageView fjsp1_toubu;
    private ImageView fjsp1_weibu;
    private ImageView fjsp2_toubu;
    private ImageView fjsp2_weibu;
    private ImageView fxsp1;
    private ImageView fxsp2;
    private ImageView lt_img;
    private ImageView zfb_img;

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
     * Each *_img and *_id field holds the img_id from a successful upload, or null if that slot
     * has none yet. A failed or cancelled attempt leaves the previous value.
     */
    private String rk_img;
    private String mbsp_img;
    private String ddxq_img;
    private String weibu_img;
    private String fjsp1_toubu_img;
    private String fjsp1_weibu_img;
    private String fjsp2_toubu_img;
    private String fjsp2_weibu_img;
    private String fsxp1_img;
    private String fsxp2_img;
    private String chat_img_id;
    private String ali_img_id;

    /**
     * Shared by every upload callback and overwritten by each response. Read it only inside the
     * callback that just assigned it, because a later upload may already have replaced it.
     */
    private UploadRes resimg;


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
                case 16:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))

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
                case 8:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 9:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 1:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 2:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 3:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 18:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 20:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 24:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 26:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 30:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 32:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(GetImagePathUtil.getPath(this, data.getData()))))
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
                case 6:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 7:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath())))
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
                case 11:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 13:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 15:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 17:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 19:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 21:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 25:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 27:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 31:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
                case 33:
                    ((PostRequest) OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", "10012")
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath())))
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
        } catch (FileNotFoundException e) {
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
        startActivityForResult(intent, 4);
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
        startActivityForResult(intent, 5);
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
