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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Collects up to twelve images. Each image slot has one ImageView, one String holding the server
 * image id, and two request codes. One code is for a gallery pick, read from the returned intent's
 * URI. The other is for a camera shot, read from tempFile. Every result is compressed with Luban
 * and posted to Authority.IMG_URL. On a SUCCESS state, the returned id is stored and the returned
 * URL is shown in the slot's view.
 */
public class Czrw1Activity extends CommonActivity  {


    /**
     * One view per slot, paired with the id fields below: rk/rk_img, weibu/weibu_img,
     * mbsp/mbsp_img, ddxq/ddxq_img, lt_img/chat_img_id, zfb_img/ali_img_id,
     * fjsp1_toubu/fjsp1_toubu_img, fjsp2_toubu/fjsp2_toubu_img, fjsp1_weibu/fjsp1_weibu_img,
     * fjsp2_weibu/fjsp2_weibu_img, fxsp1/fsxp1_img, fxsp2/fsxp2_img.
     */
    private ImageView rk, weibu, mbsp, ddxq, lt_img, zfb_img, fjsp1_toubu, fxsp1, fjsp2_toubu, fxsp2,fjsp2_weibu, fjsp1_weibu;

    /**
     * Holds the last parsed upload response. Every upload callback overwrites it, so read it only
     * inside the callback that has just assigned it.
     */
    private UploadRes resimg;


    /**
     * This is the single source path for every camera request code (6, 7, 11, 13, 15, 17, 19, 21,
     * 25, 27, 31, 33). Those branches read only this path and never the returned intent, so the
     * capture must be written here. The name is fixed once per activity instance:
     * currentTimeMillis 123456 gives "chat123456.jpg" in the external storage root. A new instance
     * of the activity computes a different name.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), "chat" + System.currentTimeMillis() + ".jpg");

    /**
     * Server image ids, one per slot, paired as listed at the view fields. In this class each one
     * is assigned only by an upload callback that got SUCCESS. So each stays null until its slot
     * has uploaded once, and a later upload for the same slot replaces it.
     */
    private String rk_img, weibu_img, mbsp_img, ddxq_img, chat_img_id, ali_img_id, fjsp1_toubu_img,fjsp2_toubu_img, fjsp1_weibu_img, fjsp2_weibu_img, fsxp1_img, fsxp2_img;


    /**
     * Routes a finished gallery pick or camera shot to its slot. Request codes by slot, gallery
     * then camera: rk 1/11, weibu 16/17, mbsp 2/13, ddxq 3/15, lt_img 8/6, zfb_img 9/7,
     * fjsp1_toubu 18/19, fjsp2_toubu 20/21, fjsp1_weibu 24/25, fjsp2_weibu 26/27, fxsp1 30/31,
     * fxsp2 32/33. Codes with no case here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the base class first, before this screen filters it by result code.
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK goes on. A cancelled pick or shot can come back with a null intent, and
        // the gallery branches call data.getData(), so this check has to stay ahead of them.
        switch (resultCode) {
            case RESULT_OK:
                // Every branch below has the same shape and differs only in its source path, id
                // field and view. Any change to compression, upload fields or response parsing has
                // to be made in all 24 branches.
                switch (requestCode) {
                    //相册获取
                    case 1:
                        // Gallery branch for rk; its camera counterpart is 11. The returned intent
                        // must carry a URI, and GetImagePathUtil's result is handed to Luban as
                        // the path to load.
                        final String image = GetImagePathUtil.getPath(this, data.getData());
                        // Compression starts on launch() and reports back through this listener.
                        // onSuccess receives the compressed file, and that file, not the original,
                        // is what gets uploaded. onStart needs no work.
                        Luban.with(this).load(image).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The same fixed form fields go with every upload, and only "file"
                                // changes. The field set is repeated in all 24 branches, so keep
                                // them in step.
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                // Only onSuccess is overridden, so the slot changes only from this
                                // callback.
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // The raw body is logged before parsing, so it can still
                                        // be seen when it does not match UploadRes.
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        // Parsed into the shared resimg field; see the note on
                                        // that field.
                                        resimg = g.fromJson(s, UploadRes.class);
                                        // getState() is dereferenced, so the response must carry a
                                        // state. Only the exact, case-sensitive string "SUCCESS"
                                        // updates the slot. Any other state leaves both the stored
                                        // id and the shown image as they were.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            // The slot keeps the server id; the URL is used only
                                            // for display.
                                            rk_img = resimg.getImg_id();
                                            // Shows the server's copy through the returned URL
                                            // rather than the local file, so the view reflects
                                            // what was stored. Glide.with(activity) ties this load
                                            // to the activity's lifecycle.
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(rk);
                                        }
                                    }
                                });
                            }

                            // A failed compression ends here: nothing is uploaded and the slot
                            // keeps its previous id and image.
                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    // Camera branch for weibu; its gallery counterpart is 16. It reads tempFile
                    // and never the returned intent. Since every camera slot shares that one file,
                    // it uploads whatever was last written there.
                    case 17:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    //相册获取
                    case 2:
                        // Gallery branch for mbsp; its camera counterpart is 13.
                        final String image2 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image2).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            mbsp_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(mbsp);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    // Gallery branch for ddxq; its camera counterpart is 15.
                    case 3:
                        final String image3 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image3).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ddxq_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(ddxq);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    // Gallery branch for fxsp1, storing into fsxp1_img; its camera counterpart is
                    // 31.
                    case 30:
                        final String image8 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image8).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fsxp1_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fxsp1);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;

                    // Camera branch for lt_img, storing into chat_img_id; its gallery counterpart
                    // is 8.
                    case 6:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android")
                                        .params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            chat_img_id = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(lt_img);
                                        }

                                    }
                                });
                            }
                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Camera branch for zfb_img, storing into ali_img_id; its gallery counterpart
                    // is 9.
                    case 7:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ali_img_id = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(zfb_img);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    //相册获取
                    case 8:
                        // Gallery branch for lt_img and chat_img_id; its camera counterpart is 6.
                        final String image4 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image4).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            chat_img_id = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(lt_img);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    // Gallery branch for zfb_img and ali_img_id; its camera counterpart is 7.
                    case 9:
                        final String image5 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image5).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ali_img_id = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(zfb_img);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    // Gallery branch for fjsp1_toubu; its camera counterpart is 19.
                    case 18:
                        final String image6 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image6).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp1_toubu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    // Camera branch for fjsp1_toubu; its gallery counterpart is 18.
                    case 19:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp1_toubu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Gallery branch for fjsp2_toubu; its camera counterpart is 21.
                    case 20:
                        final String image10 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image10).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp2_toubu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;
                    // Camera branch for fjsp2_toubu; its gallery counterpart is 20.
                    case 21:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp2_toubu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Gallery branch for fjsp1_weibu; its camera counterpart is 25.
                    case 24:
                        final String image12 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image12).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp1_weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;

                    // Gallery branch for fjsp2_weibu; its camera counterpart is 27.
                    case 26:
                        final String image14 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image14).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp2_weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;

                    // Camera branch for fjsp2_weibu; its gallery counterpart is 26.
                    case 27:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp2_weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Camera branch for fxsp1, storing into fsxp1_img; its gallery counterpart is
                    // 30.
                    case 31:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fsxp1_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fxsp1);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Gallery branch for fxsp2, storing into fsxp2_img; its camera counterpart is
                    // 33.
                    case 32:
                        final String image16 = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image16).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fsxp2_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fxsp2);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                        break;

                    // Camera branch for fxsp2, storing into fsxp2_img; its gallery counterpart is
                    // 32.
                    case 33:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fsxp2_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fxsp2);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Camera branch for rk; its gallery counterpart is 1.
                    case 11:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            rk_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(rk);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Camera branch for mbsp; its gallery counterpart is 2.
                    case 13:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            mbsp_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(mbsp);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Camera branch for fjsp1_weibu; its gallery counterpart is 24.
                    case 25:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            fjsp1_weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Camera branch for ddxq; its gallery counterpart is 3.
                    case 15:
                        Luban.with(this).load(tempFile.getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL).params("facility", "android").params("user_id", "10012").params("up_type", 1).params("source", "task").params("file", file);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            ddxq_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(ddxq);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                        break;
                    // Gallery branch for weibu; its camera counterpart is 17.
                    case 16:
                        final String image2q = GetImagePathUtil.getPath(this, data.getData());
                        Luban.with(this).load(image2q).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                PostRequest request = OkGo.post(Authority.IMG_URL)
                                        .params("facility", "android").params("user_id", "10012")
                                        .params("up_type", 1).params("source", "task").params("file", file);

                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson g = new Gson();
                                        resimg = g.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            weibu_img = resimg.getImg_id();
                                            Glide.with(Czrw1Activity.this).load(resimg.getImg_url()).into(weibu);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();

                        break;
                }
                break;

            default:
                break;
        }
    }


    /**
     * Writes the bitmap into _file as JPEG at quality 100, the highest setting, replacing whatever
     * the file held. If the file cannot be opened, the stack trace is printed and nothing is
     * written.
     */
    private void saveBitmapToFile(Bitmap bitmap, File _file) {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(_file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 调用系统裁剪图片
     */
    private void startPhotoZoom(File file) {
        // Opens a square crop of the given file, and the result comes back with request code 4. If
        // no installed app handles this action, startActivityForResult throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = getImageContentUri(this, file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        intent.setDataAndType(contentUri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX and aspectY both set to 1 ask for a square selection.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // At 200 x 200 pixels and 4 bytes per pixel, a returned bitmap is 160 000 bytes, small
        // enough to travel inside the result intent as return-data requests.
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // Asks the crop app to put the cropped bitmap into the result intent rather than write it
        // to a file.
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); //face detection
        startActivityForResult(intent, 4);

    }

    /**
     * Same crop as startPhotoZoom, with two differences. The result comes back with request code
     * 5, and the URI on N and later is resolved with BaseApplication's context instead of this
     * activity.
     */
    private void startPhotoZoomZfb(File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = getImageContentUri(BaseApplication.getContext(), file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        intent.setDataAndType(contentUri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); //face detection
        startActivityForResult(intent, 5);

    }

    /**
     * Layout resource this activity hands to CommonActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_czrw;
    }

    /**
     * Id of the title bar view inside that layout, handed to CommonActivity.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

}
