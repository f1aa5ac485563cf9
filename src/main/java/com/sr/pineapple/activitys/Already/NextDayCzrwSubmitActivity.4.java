package com.sr.pineapple.activitys.Already;

import android.content.Intent;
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

// Handles the result of picking or capturing an image: the picture for the request code is
// uploaded and the returned image is shown in the matching view.
public class NextDayCzrwSubmitActivity extends CommonActivity {

    /**
     * These are the views that show the uploaded images. Each one is filled by exactly two request
     * codes, one gallery and one camera, as listed at the switch.
     */
    private ImageView fxsp1, fxsp2, mbsp, ddxq, zfb_img, lt_img, rk, pxbfk_img, fjsp1_toubu, fjsp1_weibu, fjsp2_toubu, fjsp2_weibu, weibu;
    /**
     * This holds the most recently parsed upload response from any case, and every callback
     * overwrites it. That is why each case copies the id into its own slot field instead of
     * reading it from here later.
     */
    private UploadRes resimg;
    /**
     * The name is built once, when the activity object is created. For example, millis 123 gives
     * "chat123.jpg" in the root of external storage. Every camera code except 7 uploads from this
     * one path, so a second capture for any slot reuses the same file name.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), "chat" + System.currentTimeMillis() + ".jpg");
    /**
     * This has the same rule as tempFile but a different prefix, and only camera code 7 reads it.
     * Its millis value is taken separately, so its suffix can differ from tempFile's.
     */
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(), "alipay" + System.currentTimeMillis() + ".jpg");


    /**
     * These hold image ids returned by the server, one per slot. Each stays null until an upload
     * for its slot succeeds, and after that it keeps the id from the latest successful response.
     * Gallery and camera uploads for one slot write the same field, so whichever response arrives
     * last wins.
     */
    private String fsxp2_img, rk_img, bfk_img_id, fjsp1_toubu_img, fjsp1_weibu_img, fjsp2_toubu_img, fjsp2_weibu_img, weibu_img, chat_img_id, ali_img_id, mbsp_img, ddxq_img, fsxp1_img;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps the base class's result handling running for every code,
        // including codes this switch ignores and non-OK results.
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or capture uploads nothing and
        // leaves every id and view as it was. Only the gallery cases read data; the camera cases
        // never touch it, so they still work when the camera returns no Intent.
        if (resultCode == RESULT_OK) {
            // Request codes come in pairs, one per slot: a gallery code that uploads the picked
            // item's Uri and a camera code that uploads a file whose name was fixed when the
            // activity was built. The pairs (gallery/camera) are 1/11 rk, 2/13 mbsp, 3/15 ddxq,
            // 8/6 lt_img, 9/7 zfb_img, 16/17 weibu, 18/19 fjsp1_toubu, 20/21 fjsp2_toubu, 24/25
            // fjsp1_weibu, 26/27 fjsp2_weibu, 28/29 pxbfk_img, 30/31 fxsp1 and 32/33 fxsp2. Any
            // other code matches no case and uploads nothing. A new slot needs both codes added
            // here, each writing the same id field and the same view.
            switch (requestCode) {
                //相册中选择
                case 1:
                    {
                        // Gallery code 1 fills rk_img and rk. Camera code 11 fills the same slot.
                        String filePath = null;
                        // The picked item's Uri is turned into a path because the upload takes a
                        // File rather than a Uri.
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        // Every upload sends the same fixed form fields, and only the file part
                        // changes between cases. Passing the empty boolean array gives no replace
                        // flag, so the library's default applies to each key. Adding a File makes
                        // the body carry a file part next to these text fields.
                        PostRequest stringPostRequest1 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        // execute runs asynchronously. This method returns before the response
                        // arrives, so right after this call rk_img still holds its old value. Only
                        // onSuccess is overridden here, so a failed request changes no field or
                        // view.
                        stringPostRequest1.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The raw body is logged before parsing, so it can still be seen
                                // if parsing fails.
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                // A new Gson is made for each response. Its result replaces
                                // whatever the previous upload left in resimg.
                                resimg = g.fromJson(s, UploadRes.class);
                                // The match on "SUCCESS" is exact and case-sensitive. Any other
                                // state leaves both the slot's id and its view unchanged.
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    rk_img = resimg.getImg_id();
                                    // The id is stored before the image load starts, so the id is
                                    // already set even if showing the image fails. The view loads
                                    // the server's copy by URL rather than the local file, so it
                                    // shows what was actually stored.
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(rk);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 2:
                    {
                        // Gallery code 2 fills mbsp_img and mbsp. Camera code 13 fills the same
                        // slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());
                        PostRequest stringPostRequest2 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequest2.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    mbsp_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(mbsp);

                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 3:
                    {
                        // Gallery code 3 fills ddxq_img and ddxq. Camera code 15 fills the same
                        // slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());
                        PostRequest stringPostRequest3 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequest3.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    ddxq_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(ddxq);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 8:
                    {
                        // Gallery code 8 fills chat_img_id and lt_img. Camera code 6 fills the
                        // same slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest8 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));

                        stringPostRequest8.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    chat_img_id = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(lt_img);
                                }
                            }
                        });
                    }
                    break;

                //相册中选择
                case 9:
                    {
                        // Gallery code 9 fills ali_img_id and zfb_img. Camera code 7 fills the
                        // same slot from tempFilezfb.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest9 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequest9.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    ali_img_id = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 16:
                    {
                        // Gallery code 16 fills weibu_img and weibu. Camera code 17 fills the same
                        // slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequestWeibu = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequestWeibu.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    weibu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(weibu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 18:
                    {
                        // Gallery code 18 fills fjsp1_toubu_img and fjsp1_toubu. Camera code 19
                        // fills the same slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequestFjsp1Toubu = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequestFjsp1Toubu.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fjsp1_toubu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 20:
                    {
                        // Gallery code 20 fills fjsp2_toubu_img and fjsp2_toubu. Camera code 21
                        // fills the same slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequestFjsp2Toubu = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequestFjsp2Toubu.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fjsp2_toubu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 24:
                    {
                        // Gallery code 24 fills fjsp1_weibu_img and fjsp1_weibu. Camera code 25
                        // fills the same slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequestFjsp1Weibu = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequestFjsp1Weibu.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fjsp1_weibu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 26:
                    {
                        // Gallery code 26 fills fjsp2_weibu_img and fjsp2_weibu. The variable name
                        // does not follow the code number; camera code 27 fills the same slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest17 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequest17.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fjsp2_weibu_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 28:
                    {
                        // Gallery code 28 fills bfk_img_id and pxbfk_img. Camera code 29 fills the
                        // same slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest22 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequest22.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    bfk_img_id = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(pxbfk_img);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 30:
                    {
                        // Gallery code 30 fills fsxp1_img and fxsp1. The field and view names
                        // differ in spelling, and camera code 31 fills the same slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest30 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequest30.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fsxp1_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp1);
                                }
                            }
                        });
                    }
                    break;
                //相册中选择
                case 32:
                    {
                        // Gallery code 32 fills fsxp2_img and fxsp2. Camera code 33 fills the same
                        // slot.
                        String filePath = null;
                        filePath = GetImagePathUtil.getPath(this, data.getData());

                        PostRequest stringPostRequest32 = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android", new boolean[0])
                                .params("user_id", "10012", new boolean[0])
                                .params("up_type", 1, new boolean[0])
                                .params("source", "task", new boolean[0])
                                .params("file", new File(filePath));
                        stringPostRequest32.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    fsxp2_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp2);
                                }
                            }
                        });
                    }
                    break;
                //相机拍摄
                case 13:
                    // Camera code 13 shares mbsp_img and mbsp with gallery code 2. It reads from
                    // tempFile, not from the result Intent.
                    PostRequest stringPostRequest13 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest13.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                mbsp_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(mbsp);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 11:
                    // Camera code 11 shares rk_img and rk with gallery code 1.
                    PostRequest stringPostRequest11 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest11.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                rk_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(rk);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 6:
                    // Camera code 6 shares chat_img_id and lt_img with gallery code 8.
                    PostRequest stringPostRequest6 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest6.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                chat_img_id = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(lt_img);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 7:
                    // Camera code 7 is the only case that uploads tempFilezfb. The capture started
                    // with this code must write to that same File, or a different file gets sent.
                    PostRequest stringPostRequest7 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFilezfb.getAbsolutePath()));
                    stringPostRequest7.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                ali_img_id = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(zfb_img);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 19:
                    // Camera code 19 shares fjsp1_toubu_img with gallery code 18. The variable
                    // name does not follow the code number.
                    PostRequest stringPostRequest18 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest18.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fjsp1_toubu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_toubu);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 21:
                    // Camera code 21 shares fjsp2_toubu_img and fjsp2_toubu with gallery code 20.
                    PostRequest stringPostRequest20 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest20.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fjsp2_toubu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_toubu);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 25:
                    // Camera code 25 shares fjsp1_weibu_img and fjsp1_weibu with gallery code 24.
                    PostRequest stringPostRequest24 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest24.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fjsp1_weibu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp1_weibu);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 27:
                    // Camera code 27 shares fjsp2_weibu_img and fjsp2_weibu with gallery code 26.
                    PostRequest stringPostRequest26 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest26.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fjsp2_weibu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fjsp2_weibu);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 29:
                    // Camera code 29 shares bfk_img_id and pxbfk_img with gallery code 28.
                    PostRequest stringPostRequest28 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest28.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                bfk_img_id = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(pxbfk_img);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 31:
                    // Camera code 31 shares fsxp1_img and fxsp1 with gallery code 30. The variable
                    // name repeats one used in case 30, which is allowed because that one lives
                    // inside its own braces.
                    PostRequest stringPostRequest30 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest30.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fsxp1_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp1);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 33:
                    // Camera code 33 shares fsxp2_img and fxsp2 with gallery code 32. Its variable
                    // name repeats one from the braced case 32 block.
                    PostRequest stringPostRequest32 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest32.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                fsxp2_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(fxsp2);
                            }
                        }
                    });
                    break;
                //相机拍摄
                case 17:
                    // Camera code 17 shares weibu_img and weibu with gallery code 16.
                    PostRequest stringPostRequest16 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest16.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson g = new Gson();
                            resimg = g.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                //上传成功
                                weibu_img = resimg.getImg_id();
                                Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(weibu);
                            }
                        }
                    });
                    break;

                //相机拍摄
                case 15:
                    // Camera code 15 shares ddxq_img and ddxq with gallery code 3.
                    PostRequest stringPostRequest4 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android", new boolean[0])
                            .params("user_id", "10012", new boolean[0])
                            .params("up_type", 1, new boolean[0])
                            .params("source", "task", new boolean[0])
                            .params("file", new File(tempFile.getAbsolutePath()));
                    stringPostRequest4.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson g = new Gson();
                                resimg = g.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    //上传成功
                                    ddxq_img = resimg.getImg_id();
                                    Glide.with(NextDayCzrwSubmitActivity.this).load(resimg.getImg_url()).into(ddxq);
                                }
                        }
                    });
                    break;

            }
        }
    }

    /**
     * This returns the layout resource for this screen to the base class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_next_day_czrw_submit;
    }

    /**
     * This returns the id of the title bar view inside that layout to the base class.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

}
