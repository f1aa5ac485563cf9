/*
 * Records a face video, uploads it, and submits the uploaded file's URL for face verification.
 * When data is initialised the activity requests an upload token. The start button opens the
 * recorder, and onActivityResult uploads the returned file with that token. The upload reply's
 * img_url then goes either to verifyFaceTX plus immortalVerify (type 1) or to immortalVerify alone
 * (any other type). mStatusManager's loading view spans both the upload and the verification step:
 * it is shown in the upload's onBefore and cancelled by whichever later callback ends the chain.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hld.recordlibrary.RecordVideoActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.FaceRecognitionRes;
import com.sr.pineapple.bean.ShouquanRes;
import com.sr.pineapple.bean.VideoUpRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.http.OKApi;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class FaceRecognitionActivity extends CommonActivity {

    /**
     * Shared by the upload callbacks and the verification callbacks. Each showLoading is matched
     * by a cancel on every terminal path: upload error, an upload code other than "200", or a
     * verification request's onAfter.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private Button start;
    /**
     * Read from the launching intent, with -1 when the extra is absent. Only the value 1 selects
     * the verifyFaceTX path that sets a result for the caller; every other value, including -1,
     * goes to initFaceRecognition.
     */
    private int type;
    /**
     * Filled asynchronously by initUploadAuthorization and null until a code 200 reply arrives,
     * which onActivityResult checks before uploading.
     */
    private String token;
    /**
     * Request code that ties the recorder's result back to onActivityResult.
     */
    private final int REQUEST_RECORDVIDEO = 8888;

    @Override
    protected void initView() {
        start = findViewById(R.id.start);
        type = getIntent().getIntExtra("type", -1);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Record = new Intent(FaceRecognitionActivity.this, RecordVideoActivity.class);
                // The recorder's result is read in onActivityResult, which expects RESULT_OK and
                // the file location in the "path" extra.
                startActivityForResult(Record, REQUEST_RECORDVIDEO);
            }
        });
    }

    @Override
    protected void initData() {
        // Fetched up front so a finished recording can be uploaded at once; if the token has not
        // arrived yet, onActivityResult requests it again.
        initUploadAuthorization();
    }

    private void initUploadAuthorization() {
        // Sends the key with scene "4". On code 200 the token is stored; otherwise the server
        // message is toasted and token keeps its previous value, which is null the first time.
        OkGo.<String>post(Authority.URL3 + "getImgToken")
                .params("key", Authority.key())
                .params("scene", "4")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("人脸识别上传授权---->>>" + s);
                        ShouquanRes res = new Gson().fromJson(s, ShouquanRes.class);
                        if (res.getCode() == 200) {
                            token = res.getToken();
                        } else {
                            ToastUtils.show(res.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_recognition;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.face;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and recordings that were not completed with RESULT_OK,
        // get only the superclass handling.
        if (requestCode == REQUEST_RECORDVIDEO && resultCode == RESULT_OK) {
            final String path = data.getStringExtra("path");
            LogUtil.e("视频位置--->>" + path);
            // Without a token the recording is dropped: the user is told to retry, a new token
            // request starts, and the video must be recorded again.
            if (token == null) {
                ToastUtils.show("上传授权未就绪，请稍后重试");
                initUploadAuthorization();
                return;
            }
            // The target comes from the pineapple.upload_url system property, with a fixed default
            // host when it is unset. The recorded file is sent as a form file field together with
            // the token.
            OkGo.<String>post(System.getProperty("pineapple.upload_url", "https://upload-z2.qiniup.com"))
                    .params("token", token)
                    .params("file", new File(path))
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                            // The loading view started here is cancelled in onAfter of the
                            // verification request, or here when the upload fails.
                            mStatusManager.showLoading(FaceRecognitionActivity.this);
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("视频上传上传--->" + s);
                            VideoUpRes res = new Gson().fromJson(s, VideoUpRes.class);
                            // The code is compared as a string here, unlike the integer code of
                            // the token reply. On "200" the loading view stays up and is handed to
                            // the verification step chosen by type.
                            if (res.getCode().equals("200")) {
                                if (type == 1) {
                                    bjtxFaceRecognition(res.getImg_url());
                                } else {
                                    initFaceRecognition(res.getImg_url());
                                }
                            } else {
                                // On a non-200 upload the server's state text is shown and the
                                // loading view from onBefore is closed, which ends the chain.
                                ToastUtils.show(res.getState());
                                mStatusManager.cancel();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed upload never reaches a verification callback, so the
                            // loading view has to be closed here.
                            mStatusManager.cancel();
                        }
                    });
        }
    }

    /**
     * Sends the uploaded URL to immortalVerify with the BLINK motion. On status 1 it shows the
     * server message and finishes without setting a result, so the caller gets no RESULT_OK.
     * Otherwise it shows the message and stays open for another recording.
     */
    private void initFaceRecognition(String img_url) {
        ToastUtils.show("人脸识别中...");
        OkGo.<String>post(Authority.URL2 + "index.php?m=user&c=NewbieTask&a=immortalVerify")
                .params("url", img_url)
                .params("motions", "BLINK")
                .params("openid", 1)
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("人脸识别----->>" + s);
                        FaceRecognitionRes res = new Gson().fromJson(s, FaceRecognitionRes.class);
                        if (res.getStatus() == 1) {
                            ToastUtils.show(res.getErr());
                            finish();
                        } else {
                            ToastUtils.show(res.getErr());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs after both success and error, so the loading view from the
                        // upload is closed on every outcome of this request.
                        mStatusManager.cancel();
                    }
                });
    }

    /**
     * Starts verifyFaceTX and also posts to immortalVerify with the same URL. Both callbacks
     * cancel the loading view, and either can finish the activity on status 1 with the result.
     */
    private void bjtxFaceRecognition(String img_url) {
        ToastUtils.show("人脸识别中...");
        OKApi.verifyFaceTX(img_url, new StringCallback() {
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // With two requests in flight, the loading view is cancelled as soon as the first
                // of them completes, even while the other is still pending.
                mStatusManager.cancel();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("人脸识别----->>" + s);
                FaceRecognitionRes res = new Gson().fromJson(s, FaceRecognitionRes.class);
                if (res.getStatus() == 1) {
                    ToastUtils.show(res.getErr());
                    // Success goes back to the caller on the starting intent, with verifyType
                    // "YES" and RESULT_OK, as the immortalVerify callback below does.
                    Intent data = getIntent();
                    data.putExtra("verifyType", "YES");
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    ToastUtils.show(res.getErr());
                }
            }
        });

        OkGo.<String>post(Authority.URL2 + "index.php?m=user&c=NewbieTask&a=immortalVerify")
                .params("url", img_url)
                .params("motions", "BLINK")
                .params("openid", 1)
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("人脸识别----->>" + s);
                        FaceRecognitionRes res = new Gson().fromJson(s, FaceRecognitionRes.class);
                        if (res.getStatus() == 1) {
                            ToastUtils.show(res.getErr());
                            setResult(RESULT_OK, getIntent().putExtra("verifyType", "YES"));
                            finish();
                        } else {
                            ToastUtils.show(res.getErr());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        mStatusManager.cancel();
                    }
                });

    }
}
