package com.sr.pineapple.activitys.Already;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

// Handles the results of image picking and camera capture, uploads each image, and shows it.
public class SameDayCzrwSubmitActivity extends CommonActivity {
    /**
     * Target file shared by every camera request code except 7 (6, 11, 13, 15, 17, 19, 21, 24, 26,
     * 30, 32). The name is set once, when this instance is built, from the clock at that moment.
     * The capture must be written to this exact path by the same instance, or the upload reads a
     * different file.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), "chat"+System.currentTimeMillis()+".jpg");

    /**
     * Camera target read only by request code 7. It is kept apart from tempFile so that this
     * capture has its own file. Its name is set at construction in the same way.
     */
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(), "alipay"+System.currentTimeMillis()+".jpg");


    /**
     * Last parsed upload reply. Every callback overwrites it and reads it at once, so it only has
     * meaning inside the callback that just set it.
     */
    private UploadRes resimg;
    /**
     * These strings, with chat_img_id, ali_img_id and the *_img fields below, hold the image id
     * the server returned, not a URL; the URL is used only for the preview. Each is null until an
     * upload for its slot succeeds, and after that it keeps the last id that succeeded.
     */
    private String fsxp1_img;
    private String fsxp2_img;
    private String fjsp1_toubu_img;
    private String fjsp1_weibu_img;
    private String fjsp2_toubu_img;
    private String fjsp2_weibu_img;
    private String chat_img_id;
    private String ali_img_id;
    /**
     * Each ImageView is the preview for one slot. A gallery code and a camera code both write to
     * the same view, so whichever reply arrives last is what shows.
     */
    private ImageView rk;
    private String rk_img;
    private ImageView mbsp;
    private String mbsp_img;
    private ImageView ddxq;
    private String ddxq_img;
    private ImageView weibu;
    private String weibu_img;
    private ImageView zfb_img;
    private ImageView lt_img;
    private ImageView fxsp1;
    private ImageView fxsp2;
    private ImageView fjsp1_toubu;
    private ImageView fjsp2_toubu;
    private ImageView fjsp1_weibu;
    private ImageView fjsp2_weibu;

    /**
     * Uploads the picked or captured image for the slot named by the request code. Codes pair up
     * on one id field and preview: 1/11 rk, 2/13 mbsp, 3/15 ddxq, 8/6 chat, 9/7 ali, 16/17 weibu,
     * 18/19 fjsp1_toubu, 20/21 fjsp2_toubu, 23/24 fjsp1_weibu, 25/26 fjsp2_weibu, 29/30 fxsp1,
     * 31/32 fxsp2. Any other code, or any result other than RESULT_OK, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reused by every gallery case. Camera cases never set it.
        String path;     //文件全路径
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Gallery results carry the picked item's Uri in the Intent. Camera cases do
                    // not read the Intent, because the picture is already in tempFile or
                    // tempFilezfb.
                    Uri uri = data.getData();

                    // The Uri is turned into a filesystem path because the upload takes a File.
                    path = GetImagePathUtil.getPath(this, uri);
                    File img = new File(path);


                    // Every upload sends these same five form fields and only the file differs. A
                    // change to any field has to be made in all twenty-four cases to keep the
                    // uploads alike.
                    PostRequest request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", img);


                    // Only success is handled. A failed request leaves the id field and the
                    // preview as they were.
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The raw reply is logged before parsing, so it is visible even when
                            // it does not fit UploadRes.
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            // The id and preview are replaced only when the state is exactly
                            // "SUCCESS". Any other state keeps the previous id and image.
                            if (resimg.getState().equals("SUCCESS")) {
                                rk_img = resimg.getImg_id();
                                // The preview is loaded from the server URL, not the local file,
                                // so it shows what was stored. Glide is bound to this activity, so
                                // the load follows its lifecycle.
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(rk);
                            }

                        }
                    });
                    break;
                // Gallery result for the mbsp slot. It shares mbsp_img and the mbsp preview with
                // camera code 13.
                case 2:
                    Uri mbsp_uri = data.getData();

                    path = GetImagePathUtil.getPath(this, mbsp_uri);
                    File mbsp_file = new File(path);


                    PostRequest mbsp_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", mbsp_file);


                    mbsp_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                mbsp_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(mbsp);
                            }

                        }
                    });
                    break;
                // Gallery result for the ddxq slot. It shares ddxq_img and the preview with camera
                // code 15.
                case 3:
                    //订单详情
                    Uri ddxq_uri = data.getData();

                    path = GetImagePathUtil.getPath(this, ddxq_uri);
                    File ddxq_file = new File(path);


                    PostRequest ddxq_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", ddxq_file);


                    ddxq_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ddxq_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(ddxq);
                            }

                        }
                    });
                    break;
                // Camera result for the chat slot, paired with gallery code 8. It reads tempFile
                // like every camera code but 7, so only one such capture can be pending at a time.
                case 6:
                    //系统相机拍照回调
                    PostRequest img_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    img_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                chat_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(lt_img);
                            }

                        }
                    });
                    break;
                // Camera result read from tempFilezfb, the only case that uses that file. It feeds
                // the same ali_img_id and zfb_img preview as gallery code 9.
                case 7:
                    PostRequest zfb_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath()));


                    zfb_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ali_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(zfb_img);
                            }

                        }
                    });
                    break;
                // The local Uri lt_img hides the lt_img ImageView field. That is why the callback
                // below names the field through SameDayCzrwSubmitActivity.this.
                case 8:
                    //聊天图片 相册
                    Uri lt_img = data.getData();

                    path = GetImagePathUtil.getPath(this, lt_img);
                    File lt = new File(path);


                    PostRequest lt_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", lt);


                    lt_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                chat_img_id = resimg.getImg_id();
                                // This must stay qualified, because a bare lt_img here would
                                // resolve to the local Uri.
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(SameDayCzrwSubmitActivity.this.lt_img);
                            }

                        }
                    });
                    break;
                // The local File zfb_img hides the zfb_img ImageView field, so the callback names
                // the field through SameDayCzrwSubmitActivity.this.
                case 9:
                    //支付宝
                    Uri zfb_uri = data.getData();

                    path = GetImagePathUtil.getPath(this, zfb_uri);
                    File zfb_img = new File(path);


                    PostRequest zfb_request_img = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", zfb_img);


                    zfb_request_img.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ali_img_id = resimg.getImg_id();
                                // This must stay qualified, because a bare zfb_img here would
                                // resolve to the local File.
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(SameDayCzrwSubmitActivity.this.zfb_img);
                            }

                        }
                    });
                    break;
                // Camera result for the rk slot, paired with gallery code 1. It writes the same
                // rk_img and rk preview.
                case 11:
                    //入库相机回调
                    PostRequest rk_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    rk_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                rk_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(rk);
                            }

                        }
                    });
                    break;
                // Camera result paired with gallery code 2.
                case 13:
                    //mbsp 相机回调
                    PostRequest mbsp_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    mbsp_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                mbsp_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(mbsp);
                            }

                        }
                    });
                    break;
                // Camera result paired with gallery code 3.
                case 15:
                    //订单详情相机回调
                    PostRequest biaoqian_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    biaoqian_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ddxq_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(ddxq);
                            }

                        }
                    });
                    break;
                // Gallery result for the weibu slot. It shares weibu_img and the weibu preview
                // with camera code 17.
                case 16:
                    //尾部 相册
                    Uri weibu_pic = data.getData();

                    path = GetImagePathUtil.getPath(this, weibu_pic);
                    File weibu_file = new File(path);


                    PostRequest weibu_img_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", weibu_file);


                    weibu_img_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(weibu);
                            }

                        }
                    });
                    break;
                // Camera result paired with gallery code 16.
                case 17:
                    //封箱相机回调
                    PostRequest weibu_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    weibu_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(weibu);
                            }

                        }
                    });
                    break;
                // Gallery result for fjsp1_toubu, paired with camera code 19.
                case 18:
                    //附件1 相册上传 头部
                    Uri fjsp1_t_img = data.getData();

                    path = GetImagePathUtil.getPath(this, fjsp1_t_img);
                    File fjsp1_t_image = new File(path);


                    PostRequest fjsp1_t_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fjsp1_t_image);


                    fjsp1_t_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp1_toubu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                            }

                        }
                    });
                    break;
                // Camera result paired with gallery code 18.
                case 19:
                    //附件1 头部 相机回调
                    PostRequest fjsp1_t_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fjsp1_t_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp1_toubu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                            }

                        }
                    });
                    break;
                // Gallery result for fjsp2_toubu, paired with camera code 21.
                case 20:
                    //附件2 头部 相册
                    Uri fjsp2_t_img = data.getData();

                    path = GetImagePathUtil.getPath(this, fjsp2_t_img);
                    File fjsp2_t_image = new File(path);


                    PostRequest fjsp2_t_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fjsp2_t_image);


                    fjsp2_t_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp2_toubu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                            }

                        }
                    });
                    break;
                // Camera result paired with gallery code 20.
                case 21:
                    //附件2 头部 相机
                    PostRequest fjsp2_t_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));

                    fjsp2_t_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp2_toubu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                            }

                        }
                    });
                    break;
                // Gallery result for fjsp1_weibu, paired with camera code 24.
                case 23:
                    //附件封箱 1 相册
                    Uri fjsp1_w_img = data.getData();

                    path = GetImagePathUtil.getPath(this, fjsp1_w_img);
                    File fjsp1_w_image = new File(path);


                    PostRequest fjsp1_w_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fjsp1_w_image);


                    fjsp1_w_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp1_weibu_img =resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                            }

                        }
                    });
                    break;
                // Camera result paired with gallery code 23.
                case 24:
                    //附件1 封箱 相机
                    PostRequest fjsp1_w_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fjsp1_w_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp1_weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                            }

                        }
                    });
                    break;

                // Gallery result for fjsp2_weibu, paired with camera code 26.
                case 25:
                    //附件封箱 2 相册
                    Uri fjsp2_w_img = data.getData();

                    path = GetImagePathUtil.getPath(this, fjsp2_w_img);
                    File fjsp2_w_image = new File(path);


                    PostRequest fjsp2_w_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fjsp2_w_image);


                    fjsp2_w_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp2_weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                            }

                        }
                    });
                    break;

                // Camera result paired with gallery code 25.
                case 26:
                    //附件2 封箱 相机
                    PostRequest fjsp2_w_camem_request = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fjsp2_w_camem_request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fjsp2_weibu_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                            }

                        }
                    });
                    break;

                // Gallery result for the fxsp1 preview. The id goes to fsxp1_img, the same field
                // camera code 30 writes.
                case 29:
                    //封箱 1 相册
                    Uri fxsp_w_img1 = data.getData();

                    path = GetImagePathUtil.getPath(this, fxsp_w_img1);
                    File fxsp_w_image1 = new File(path);


                    PostRequest fxsp_w_request1 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fxsp_w_image1);


                    fxsp_w_request1.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fsxp1_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp1);
                            }

                        }
                    });
                    break;

                // Camera result paired with gallery code 29.
                case 30:
                    //封箱 1 相机
                    PostRequest fxsp_w_camem_request1 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fxsp_w_camem_request1.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fsxp1_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp1);
                            }

                        }
                    });
                    break;

                // Gallery result for the fxsp2 preview. The id goes to fsxp2_img, the same field
                // camera code 32 writes.
                case 31:
                    //封箱 2 相册
                    Uri fxsp_w_img2 = data.getData();

                    path = GetImagePathUtil.getPath(this, fxsp_w_img2);
                    File fxsp_w_image2 = new File(path);


                    PostRequest fxsp_w_request2 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", fxsp_w_image2);


                    fxsp_w_request2.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fsxp2_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp2);
                            }

                        }
                    });
                    break;

                // Camera result paired with gallery code 31.
                case 32:
                    //封箱 2 相机
                    PostRequest fxsp_w_camem_request2 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id","10012")
                            .params("up_type", 1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));


                    fxsp_w_camem_request2.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                fsxp2_img = resimg.getImg_id();
                                Glide.with(SameDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp2);
                            }

                        }
                    });
                    break;

            }
        }
    }

    /**
     * Layout resource for this screen, supplied to CommonActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_day_czrw_submit;
    }

    /**
     * View id of the title bar, supplied to CommonActivity.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
