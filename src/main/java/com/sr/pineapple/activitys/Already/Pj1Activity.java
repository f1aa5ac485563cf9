/*
 * Drives a task-review screen whose data arrives asynchronously. initView only finds views and
 * attaches handlers. initData builds the info6 URL from the intent's tasktype, posts the id, and
 * its success callback does four things: it stores the parsed PjRes in res, fills the text rows,
 * picks the picture grid or the video block by appraise type, and binds the list of appended
 * items. Uploading a screenshot stores the returned image id in pj_img_id. The submit button later
 * sends that id to the same info6 URL with post_type save. Saving pictures goes through download
 * and then savePhoto, while saving the video goes through downLoadVideo on a new thread.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.PhotoViewActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.PjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.manager.AndroidDownloadManager;
import com.sr.pineapple.manager.AndroidDownloadManagerListener;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.player.NiceVideoPlayer;
import com.sr.pineapple.player.NiceVideoPlayerController;
import com.sr.pineapple.player.NiceVideoPlayerManager;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.utils.VideoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows one review task loaded by the info6 request. The user can upload a review screenshot, copy
 * texts, save the sample pictures or video, and submit. Almost every click handler reads res,
 * which is set only after the info6 request in initData succeeds, so these handlers do nothing
 * until that data has loaded.
 */
public class Pj1Activity extends CommonActivity {
    private TextView tv_xdrq;
    private TextView tv_mjwwm;
    private TextView tv_sjdpm;
    private TextView tv_xdjybh;
    private LinearLayout ll_image;
    private LinearLayout ll_img;
    private LinearLayout ll_img_2;
    private LinearLayout ll_img_video;
    private LinearLayout ll_img_2_video;
    /**
     * Image id returned by the screenshot upload. It is null until an upload returns state
     * SUCCESS, and it is sent as appraise_img by the submit request whatever its value is at that
     * moment.
     */
    private String pj_img_id;
    private TitleBar praise;
    private WrapContentListView listView;
    /**
     * Task order id read from the launching intent's id extra. Both the load and the submit
     * requests post it unchanged.
     */
    private String id;
    private TextView wenzi;
    private ImageView img1;
    private ImageView img1_video;
    private ImageView img2_video;
    private ImageView img3_video;
    private ImageView img4_video;
    private ImageView img5_video;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private NiceVideoPlayer nice_video_player;
    private NiceVideoPlayerController mController;
    /**
     * Shows the loading overlay while the screenshot upload runs. It is shown in onBefore and
     * cancelled in onAfter and onError.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private LinearLayout ll_outer_video;
    private LinearLayout ll_video;
    /**
     * Last parsed upload response. It is written and read only inside the upload callback.
     */
    private UploadRes resimg;
    /**
     * Assigned only when an info6 load returns is_login 1 and status 1. A rejected load leaves it
     * null, so the guarded handlers stay inactive for the life of the screen.
     */
    private PjRes res;
    private ImageView img5;
    /**
     * Adapter for the appended-items list. A new one is built on each successful load.
     */
    private CommonAdapter adapter;
    private ImageView pj_img;
    private Button tj;
    private TextView tv_copy_jybh;
    private TextView save;
    private TextView tupian;
    private TextView baocun;
    private TextView pj_copy;
    private TextView baocun_video;
    /**
     * Inserted directly into the controller part of both info6 URLs. A tasktype of X gives
     * c=TaskOrderX&a=info6, and a missing extra puts the text null there through string
     * concatenation.
     */
    private String tasktype;

    /**
     * 下载图片
     *
     * @param context
     * @param url
     */
    public void download(Context context, String url) {
        // Glide loads the URL as a Bitmap asynchronously and calls onResourceReady only when
        // decoding succeeds. A failed load reaches no code here, so nothing is saved and no toast
        // appears.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Each ready bitmap is written as its own file, so several download calls
                        // in a row produce several separate files, in whatever order their loads
                        // finish.
                        savePhoto(bitmap);
                    }
                });
    }

    /**
     * 保存到系统相册
     *
     * @param bmp
     */
    public void savePhoto(Bitmap bmp) {
        // Targets a pineapple folder under DCIM on the external storage root. mkdir creates only
        // the last folder, so the DCIM folder itself must already exist for the directory to be
        // made.
        String path = Environment.getExternalStorageDirectory() + "/DCIM/";
        File appDir = new File(path, "pineapple");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name carries the current time in milliseconds, giving names of the form
        // pineapple plus that number plus .jpg.
        String fileName = "pineapple" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // Any exception from opening, compressing or closing the stream lands in the catch. The
        // catch logs it and shows the failure toast, and then neither the success toast nor the
        // scan broadcast runs.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            try {
                // Quality 100 is the highest JPEG setting. The finally closes the stream even when
                // compress throws, before the exception reaches the outer catch.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
            ToastUtils.show("保存成功");
            //通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath()));
            sendBroadcast(intent);
        } catch (Exception e) {
            Log.e("--", "savePhoto", e);
            ToastUtils.show("保存失败");
        }
    }

    @Override
    protected void initView() {
        this.praise = (TitleBar) findViewById(R.id.praise);
        this.praise.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // When the video player manager reports that it handled the back action, the title
                // bar's back button stops there instead of closing the screen. onBackPressed
                // applies the same rule to the system back key.
                if (NiceVideoPlayerManager.instance().onBackPressd()) return;
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
        this.nice_video_player = (NiceVideoPlayer) this.findViewById(R.id.nice_video_player);
        this.ll_image = (LinearLayout) findViewById(R.id.ll_image);
        this.ll_video = (LinearLayout) findViewById(R.id.ll_video);
        this.ll_outer_video = (LinearLayout) findViewById(R.id.ll_outer_video);
        this.tv_xdrq = (TextView) this.findViewById(R.id.tv_xdrq);
        this.tv_mjwwm = (TextView) this.findViewById(R.id.tv_mjwwm);
        this.tv_sjdpm = (TextView) this.findViewById(R.id.tv_sjdpm);
        this.tv_xdjybh = (TextView) this.findViewById(R.id.tv_xdjybh);
        this.tv_copy_jybh = (TextView) this.findViewById(R.id.tv_copy_jybh);
        // Copies the order's taobao_sn to the clipboard as plain text under the label Label.
        this.tv_copy_jybh.setOnClickListener(view -> {
            if (res == null) return;
            ClipboardManager clipboard = (ClipboardManager) Pj1Activity.this.getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", this.res.getArr().getInfo().getTaobao_sn()));
            ToastUtils.show("复制成功");
        });

        save = (TextView) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ToastUtils.show("视频正在下载");
                // Treats the first appraise_img entry as the video URL, matching the entry that
                // initData plays in appraise type 4. The start toast appears before the download
                // thread is created.
                downLoadVideo(res.getArr().getInfo().getAppraise_img().get(0));
            }
        });

        listView = (WrapContentListView) this.findViewById(R.id.listView);
        pj_img = findViewById(R.id.pj_img);

        pj_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo picker. Only the first selected path is used, both for the
                // on-screen preview and for the upload.
                PhotoActivity.start(Pj1Activity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }

                    @Override
                    public void onSelected(List<String> photos) {
                        // The preview is set from the local file before the upload starts, so it
                        // stays shown even if the upload later fails.
                        Glide.with(Pj1Activity.this).load(photos.get(0)).into(pj_img);

                        // Posts the chosen file as a multipart form to IMG_URL with the fixed
                        // fields facility android, up_type 1 and source tsk, plus the user id from
                        // Authority.
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photos.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        // onBefore runs before the request goes out, so the
                                        // loading overlay covers the whole upload.
                                        mStatusManager.showLoading(Pj1Activity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Only state SUCCESS replaces pj_img_id. Any other state
                                        // shows the server's msg and keeps the previous id, so an
                                        // earlier successful upload is still what submit sends.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(Pj1Activity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            pj_img_id = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        // onAfter runs after both success and error, so the
                                        // loading state is cancelled on every outcome. onError
                                        // cancels it as well, before onAfter runs.
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // Network or parse failures reach here with a fixed
                                        // upload-failed toast, and pj_img_id keeps its previous
                                        // value.
                                        ToastUtils.show("评价截图上传失败!");
                                        mStatusManager.cancel();
                                    }
                                });

                    }
                });
            }
        });
        ll_img = (LinearLayout) this.findViewById(R.id.ll_img);
        ll_img_2 = (LinearLayout) this.findViewById(R.id.ll_img_2);
        ll_img_video = (LinearLayout) this.findViewById(R.id.ll_img_video);
        ll_img_2_video = (LinearLayout) this.findViewById(R.id.ll_img_2_video);
        wenzi = (TextView) this.findViewById(R.id.wenzi);

        pj_copy = findViewById(R.id.pj_copy);
        // Copies the review text using the older ClipboardManager.setText. An empty appraise
        // string copies nothing, but the success toast is still shown.
        pj_copy.setOnClickListener(v -> {
            if (res == null) return;
            ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
            if (!res.getArr().getInfo().getAppraise().isEmpty()) {
                clipboard.setText(res.getArr().getInfo().getAppraise());
            }
            ToastUtils.show("复制成功");
        });
        tupian = (TextView) this.findViewById(R.id.tupian);
        img1 = (ImageView) this.findViewById(R.id.img1);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Each of the five image handlers opens PhotoViewActivity on the whole
                // appraise_img list. It starts at the index for its own slot, from 0 for img1 up
                // to 4 for img5.
                Intent intent = new Intent(Pj1Activity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 0);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        img2 = (ImageView) this.findViewById(R.id.img2);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(Pj1Activity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 1);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        img3 = (ImageView) this.findViewById(R.id.img3);
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(Pj1Activity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 2);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        img4 = (ImageView) this.findViewById(R.id.img4);
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(Pj1Activity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 3);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        img5 = (ImageView) this.findViewById(R.id.img5);
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(Pj1Activity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 4);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });

        // Video-mode thumbnails get no click handlers. They only display appraise_pic entries
        // loaded in initData.
        img1_video = (ImageView) this.findViewById(R.id.img1_video);
        img2_video = (ImageView) this.findViewById(R.id.img2_video);
        img3_video = (ImageView) this.findViewById(R.id.img3_video);
        img4_video = (ImageView) this.findViewById(R.id.img4_video);
        img5_video = (ImageView) this.findViewById(R.id.img5_video);


        tj = (Button) this.findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first. Only the confirm path sends a request, while cancel
                // just dismisses the dialog.
                new MessageDialog.Builder(Pj1Activity.this)
                        .setTitle("温馨提示")
                        .setMessage("请确认是否按照商家要求进行图文好评，未按要求评价将禁止接单")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {

                                // Same URL as the load in initData. The extra post_type save and
                                // appraise_img fields turn the request into a submit.
                                String url = Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info6";
                                Log.e("fhxx", "url-->" + url);
                                OkGo.<String>post(url)
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("post_type", "save")
                                        .params("id", id)
                                        .params("appraise_img", pj_img_id)
                                        .execute(new StringCallback() {

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("确认评价-----" + s.toString());
                                                Gson gson = new Gson();
                                                PjRes result = gson.fromJson(s, PjRes.class);
                                                // Success needs both is_login 1 and status 1. In
                                                // either case the server's err text is shown as a
                                                // toast.
                                                if (result.getIs_login() == 1 && result.getStatus() == 1) {
                                                    // The toast shows at once, and 1000 ms later the
                                                    // screen opens PaytaskUnfinishedActivity with tab 3
                                                    // and finishes itself.
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent mIntent = new Intent(Pj1Activity.this, PaytaskUnfinishedActivity.class);
                                                            mIntent.putExtra("tab", 3);
                                                            startActivity(mIntent);
                                                            finish();
                                                        }
                                                    }, 1000);
                                                    ToastUtils.show(result.getErr());
                                                } else {
                                                    ToastUtils.show(result.getErr());
                                                }
                                            }
                                        });

                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        baocun = (TextView) this.findViewById(R.id.baocun);
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // Saves each appraise_img URL through download, with one branch per list size from
                // 1 to 5. For 3 entries, indices 0, 1 and 2 each start their own Glide load and
                // produce their own file. A size of 0 or above 5 matches no branch and saves
                // nothing.
                if (res.getArr().getInfo().getAppraise_img().size() == 1) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(0));
                } else if (res.getArr().getInfo().getAppraise_img().size() == 2) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(0));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(1));

                } else if (res.getArr().getInfo().getAppraise_img().size() == 3) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(0));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(1));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(2));
                } else if (res.getArr().getInfo().getAppraise_img().size() == 4) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(0));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(1));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(2));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(3));
                } else if (res.getArr().getInfo().getAppraise_img().size() == 5) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(0));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(1));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(2));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(3));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_img().get(4));

                }
            }
        });
        baocun_video = (TextView) findViewById(R.id.baocun_video);
        baocun_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Works like the picture save but over appraise_pic, the thumbnails that initData
                // shows beside the video in appraise type 4. Sizes outside 1 to 5 likewise save
                // nothing.
                if (res.getArr().getInfo().getAppraise_pic().size() == 1) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                } else if (res.getArr().getInfo().getAppraise_pic().size() == 2) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(1));

                } else if (res.getArr().getInfo().getAppraise_pic().size() == 3) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(1));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(2));
                } else if (res.getArr().getInfo().getAppraise_pic().size() == 4) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(1));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(2));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(3));
                } else if (res.getArr().getInfo().getAppraise_pic().size() == 5) {
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(1));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(2));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(3));
                    download(Pj1Activity.this, res.getArr().getInfo().getAppraise_pic().get(4));

                }
            }
        });
    }


    @Override
    protected void initData() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // Builds the same URL that submit builds, from the base URL, the controller prefix,
        // tasktype and action info6.
        String url = Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info6";
        Log.e("fhxx", "url-->" + url);
        OkGo.<String>post(url)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("评价---" + s.toString());
                        Gson gson = new Gson();
                        // This local res shadows the field. The field is assigned only inside the
                        // success branch, so other code sees either null or a response that passed
                        // the login and status check.
                        final PjRes res = gson.fromJson(s, PjRes.class);
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            Pj1Activity.this.res = res;
                            // An empty appraise text shows the single-character placeholder text
                            // instead of a blank line.
                            if (res.getArr().getInfo().getAppraise().isEmpty()) {
                                wenzi.setText("无");
                            } else {
                                wenzi.setText(res.getArr().getInfo().getAppraise());
                            }
                            tv_xdrq.setText("下单日期：" + res.getArr().getInfo().getCreate_time());
                            tv_mjwwm.setText("买家名：" + res.getArr().getInfo().getAccount());
                            tv_sjdpm.setText("商家店铺名：" + res.getArr().getInfo().getStore_name());
                            tv_xdjybh.setText("下单交易编号：" + res.getArr().getInfo().getTaobao_sn());
                            // Appraise type 4 selects the video layout. The picture block is
                            // hidden, the first appraise_img entry becomes the video source, and
                            // appraise_pic fills the thumbnail rows. Any other type shows
                            // appraise_img as pictures.
                            if (res.getArr().getInfo().getAppraise_type() == 4) {
                                ll_image.setVisibility(View.GONE);
                                ll_outer_video.setVisibility(View.VISIBLE);
                                //视频
                                mController = new NiceVideoPlayerController(Pj1Activity.this);
                                mController.setTitle("");
                                nice_video_player.setController(mController);
                                // Only entry 0 is played, and any further appraise_img entries are
                                // not shown in this mode. An empty list hides the player's
                                // container.
                                if (res.getArr().getInfo().getAppraise_img().size() > 0) {
                                    ll_video.setVisibility(View.VISIBLE);
                                    nice_video_player.setUp(res.getArr().getInfo().getAppraise_img().get(0), null);

                                } else {
                                    ll_video.setVisibility(View.GONE);
                                }

                                // Enters the thumbnail branch when appraise_pic has at least one
                                // entry, and otherwise shows the tupian text in place of both
                                // thumbnail rows.
                                if (res.getArr().getInfo().getAppraise_pic().size() >= 0 && !res.getArr().getInfo().getAppraise_pic().isEmpty()) {
                                    tupian.setVisibility(View.GONE);
                                    ll_img_video.setVisibility(View.VISIBLE);
                                    // Thumbnails use a first row of three slots and a second row
                                    // of two. For 1 to 3 entries the unused first-row slots become
                                    // INVISIBLE, keeping their space, and the second row is GONE.
                                    // For 4 entries the second row shows with its last slot
                                    // INVISIBLE. Above 5 entries no branch matches and no
                                    // thumbnail is loaded.
                                    if (res.getArr().getInfo().getAppraise_pic().size() == 1) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                        img2_video.setVisibility(View.INVISIBLE);
                                        img3_video.setVisibility(View.INVISIBLE);
                                        ll_img_2_video.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getAppraise_pic().size() == 2) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(1)).into(img2_video);
                                        img3_video.setVisibility(View.INVISIBLE);
                                        ll_img_2_video.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getAppraise_pic().size() == 3) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(1)).into(img2_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(2)).into(img3_video);
                                        ll_img_2_video.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getAppraise_pic().size() == 4) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(1)).into(img2_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(2)).into(img3_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(3)).into(img4_video);
                                        img5_video.setVisibility(View.INVISIBLE);
                                        ll_img_2_video.setVisibility(View.VISIBLE);
                                    } else if (res.getArr().getInfo().getAppraise_pic().size() == 5) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(1)).into(img2_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(2)).into(img3_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(3)).into(img4_video);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_pic().get(4)).into(img5_video);
                                        ll_img_2_video.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    tupian.setVisibility(View.VISIBLE);
                                    ll_img_video.setVisibility(View.GONE);
                                    ll_img_2_video.setVisibility(View.GONE);
                                }

                            } else {
                                // Picture mode shows the image block and hides the whole video
                                // block, including the player.
                                ll_image.setVisibility(View.VISIBLE);
                                ll_outer_video.setVisibility(View.GONE);
                                // With no pictures, the tupian text replaces both image rows.
                                if (res.getArr().getInfo().getAppraise_img().isEmpty()) {
                                    //图片
                                    tupian.setVisibility(View.VISIBLE);
                                    ll_img.setVisibility(View.GONE);
                                    ll_img_2.setVisibility(View.GONE);
                                } else {
                                    tupian.setVisibility(View.GONE);
                                    ll_img.setVisibility(View.VISIBLE);
                                    // Uses the same three-plus-two slot layout as the video
                                    // thumbnails, with img1 to img5 in place of the video slots. A
                                    // list of more than 5 entries loads nothing into the visible
                                    // first row.
                                    if (res.getArr().getInfo().getAppraise_img().size() == 1) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                        img2.setVisibility(View.INVISIBLE);
                                        img3.setVisibility(View.INVISIBLE);
                                        ll_img_2.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getAppraise_img().size() == 2) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(1)).into(img2);
                                        img3.setVisibility(View.INVISIBLE);
                                        ll_img_2.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getAppraise_img().size() == 3) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(1)).into(img2);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(2)).into(img3);
                                        ll_img_2.setVisibility(View.GONE);
                                    } else if (res.getArr().getInfo().getAppraise_img().size() == 4) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(1)).into(img2);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(2)).into(img3);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(3)).into(img4);
                                        img5.setVisibility(View.INVISIBLE);
                                        ll_img_2.setVisibility(View.VISIBLE);

                                    } else if (res.getArr().getInfo().getAppraise_img().size() == 5) {
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(1)).into(img2);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(2)).into(img3);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(3)).into(img4);
                                        ImageLoader.with(Pj1Activity.this).load(res.getArr().getInfo().getAppraise_img().get(4)).into(img5);
                                        ll_img_2.setVisibility(View.VISIBLE);
                                    }

                                }

                            }
                            // Lists each appended item with a numbered title, its keywords and its
                            // comment, plus a copy button for that comment. The adapter is built
                            // with the application context rather than with this activity.
                            adapter = new CommonAdapter<PjRes.ArrBean.AppendBean>(BaseApplication.getContext(), res.getArr().getAppend(), R.layout.item_pj) {
                                @Override
                                public void convert(ViewHolder holder, PjRes.ArrBean.AppendBean data) {
                                    // holder.getPosition() is 0-based, so the first row gets
                                    // number 1 and the third row gets number 3.
                                    holder.setText(R.id.title, "附加商品" + (holder.getPosition() + 1) + ": " + data.getKeywords());
                                    holder.setText(R.id.comment, data.getComment());
                                    // Each bound row gets its own listener, which captures that
                                    // row's data and copies only that item's comment.
                                    holder.setOnClickListener(R.id.copy, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager clipboard = (ClipboardManager) Pj1Activity.this.getSystemService(CLIPBOARD_SERVICE);
                                            clipboard.setPrimaryClip(ClipData.newPlainText("Label", data.getComment()));
                                            ToastUtils.show("复制成功");
                                        }
                                    });

                                }
                            };

                            listView.setAdapter(adapter);
                        } else {
                            // On rejection the field res stays null, so the handlers guarded by it
                            // keep returning early.
                            ToastUtils.show(res.getErr());

                        }
                    }


                });
    }

    /**
     * Set to true when a video download finishes, whether it succeeded or failed.
     */
    private boolean flag;

    /*
     * 下载单个视频
     * */
    private void downLoadVideo(final String videoUrl) {
        // Creates the download manager and starts the download from a new background thread
        // instead of the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new AndroidDownloadManager(Pj1Activity.this, videoUrl).setListener(new AndroidDownloadManagerListener() {
                    @Override
                    public void onPrepare() {
                        Log.d("downloadVideo", "onPrepare");
                    }

                    @Override
                    public void onSuccess(String savePath) {
                        // The saved toast appears before the file is handed to
                        // VideoUtil.saveFileToAlbum.
                        ToastUtils.show("视频已保存到相册");
                        // Passes the downloaded file's path to VideoUtil so the video is added to
                        // the album.
                        VideoUtil.saveFileToAlbum(Pj1Activity.this, savePath);
                        flag = true;
                        Log.d("downloadVideo", "onSuccess >>>>" + savePath);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        ToastUtils.show("视频下载失败，请重新下载！");
                        Log.e("downloadVideo", "onFailed", e);
                        // A failure shows a retry toast and logs the throwable, and the flag is
                        // still set.
                        flag = true;
                    }
                }).download();
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by CommonActivity for this screen.
        return R.layout.activity_pj;
    }

    @Override
    protected int getTitleBarId() {
        // Points CommonActivity at the same praise title bar that initView wires.
        return R.id.praise;
    }

    @Override
    public void onBackPressed() {
        // If the player manager handles the back action, nothing else happens. Otherwise the
        // default handling closes the activity.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
