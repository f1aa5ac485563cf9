/*
 * Shows a screen where the user picks one photo, uploads it at once, and then sends a typed
 * message together with that upload. The picker callback uploads the image and stores the returned
 * image id in img_id. The submit button later posts that img_id, the intent's id and the text
 * field's contents to one server action. Both requests share mStatusManager, which is shown in
 * onBefore and cancelled when each request ends. img_id is only filled once an upload has
 * succeeded, and id is read from the intent in initData; the submit click reads both at the moment
 * it is clicked.
 */
package com.sr.pineapple.activitys.Me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.sr.pineapple.bean.renwu.HhssRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HhssActivity extends CommonActivity {
    /**
     * Shared by the upload and the submit request: each calls showLoading in onBefore and cancel
     * when it finishes.
     */
    private final StatusManager mStatusManager = new StatusManager();

    private EditText hhmr;
    private ImageView ss_img;
    private Button tj;
    private UploadRes resimg;
    private ImgTokenRes imgres;
    /**
     * Written only by a successful upload and read by the submit click, so it holds the id from
     * the most recent upload that reported SUCCESS.
     */
    private String img_id;
    /**
     * Filled from the launching intent's "id" extra in initData and sent unchanged as the submit
     * request's id parameter.
     */
    private String id;
    @Override
    protected void initView() {

        hhmr = findViewById(R.id.hhmr);
        ss_img = findViewById(R.id.ss_img);
        ss_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first path in the returned list is used, both for the preview and for
                // the uploaded file.
                PhotoActivity.start(HhssActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // The local file is shown straight away, before the upload result is
                        // known; only onError replaces it.
                        Glide.with(HhssActivity.this).load(photoList.get(0)).into(ss_img);
                        // Multipart upload with fixed fields (facility android, up_type 1, source
                        // tsk). user_id is read from Authority when the photo is picked.
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type",1)
                                .params("source","tsk")
                                .params("file", new File(photoList.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(HhssActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功"+s.toString());
                                        Gson gson=new Gson();
                                        resimg=gson.fromJson(s,UploadRes.class);

                                        // The state must equal SUCCESS exactly, and the comparison
                                        // is case-sensitive. Any other value shows the server's
                                        // msg and leaves img_id as it was, so an earlier
                                        // successful id is kept.
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(HhssActivity.this)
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
                                       // cancel is also called from onError, so the loading state
                                       // is cleared whichever way the upload ends.
                                       mStatusManager.cancel();
                                    }
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                       ToastUtils.show("图片上传失败!");
                                       mStatusManager.cancel();
                                       // On failure the preview is swapped for the error drawable,
                                       // so the picture no longer looks like an accepted upload.
                                       Glide.with(HhssActivity.this).load(R.mipmap.tjtp_error).into(ss_img);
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
        tj = findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openid is fixed at 1 and key comes from Authority. id, the text typed into hhmr
                // and img_id are read at click time.
                OkGo.<String>post(Authority.URL+"m=User&c=Representations&a=Representations_msg")
                        .params("openid",1)
                        .params("openid_type","android")
                        .params("key",Authority.key())
                        .params("id",id)
                        .params("msg",hhmr.getText().toString())
                        .params("img",img_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(HhssActivity.this);
                            }
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("回复申诉---"+s.toString());
                                Gson gson=new Gson();
                                HhssRes res=gson.fromJson(s,HhssRes.class);
                                // Success needs both flags equal to 1. For example, is_login 1
                                // with status 0 falls to the else branch. Both branches show the
                                // server's err text.
                                if(res.getIs_login()==1&&res.getStatus()==1){
                                    ToastUtils.show(res.getErr());
                                    // finish runs 1000 ms later on the handler from
                                    // Latte.getHandler, so the toast appears while the screen is
                                    // still open.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();

                                        }
                                    },1000);
                                }else {
                                    ToastUtils.show(res.getErr());
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // Cancelling waits the same 1000 ms as the success path's finish,
                                // so the loading state stays until about when the screen closes.
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStatusManager.cancel();
                                    }
                                },1000);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // No message is shown on a request error; only the loading state
                                // is cleared, also after 1000 ms.
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStatusManager.cancel();
                                    }
                                },1000);
                            }
                        });

            }
        });


    }

    @Override
    protected void initData() {
        // getStringExtra returns null if the extra is absent; id is only used when the submit
        // button is clicked.
        id=getIntent().getStringExtra("id");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hhss;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
