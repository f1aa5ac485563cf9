/*
 * Shows one task order's review material and lets the user submit a review screenshot. initData
 * posts the order id from the intent to the info6 endpoint, parses the reply into PjRes and keeps
 * it in the res field. It then fills the order labels and the review text, and chooses either an
 * image layout or a video layout with extra pictures. initView wires every button: copying text to
 * the clipboard, opening images in PhotoViewActivity, saving images through Glide into
 * DCIM/pineapple, and downloading the video on a background thread. Picking a screenshot uploads
 * it and stores the returned image id in pj_img_id; the submit button sends that id back to the
 * same endpoint with post_type "save".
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
 * Layout and title bar come from getLayoutId and getTitleBarId. initView wires the views and
 * initData loads the order; both are overrides of CommonActivity hooks.
 */
public class PjActivity extends CommonActivity {
    /**
     * Set to true by both the success and the failure callback of downLoadVideo, so it marks that
     * a video download has finished either way.
     */
    private boolean flag;
    private TitleBar praise;
    private Button tj;
    private WrapContentListView listView;
    /**
     * Rebuilt on every successful initData response over the order's append list; each row gets
     * its own copy button.
     */
    private CommonAdapter adapter;
    private TextView wenzi, save;
    private TextView pj_copy;
    private LinearLayout ll_image;
    private LinearLayout ll_video;
    private LinearLayout ll_outer_video;
    private LinearLayout ll_img;
    private LinearLayout ll_img_2;
    private LinearLayout ll_img_video;
    private LinearLayout ll_img_2_video;
    /**
     * Tapping it opens the photo picker. The chosen picture is shown here at once and uploaded as
     * the review screenshot.
     */
    private ImageView pj_img;
    /**
     * Set only by an initData response with status 1. Every click handler reads it through
     * getArr().getInfo(), so they do nothing until then.
     */
    private PjRes res;
    /**
     * Slots for the first five appraise_img URLs in image mode. The visibility code shows ll_img_2
     * only for four or five images, so img4 and img5 behave as a second row.
     */
    private ImageView img1, img2, img3, img4, img5;
    /**
     * The same five slots for appraise_pic URLs, used only when the order is in video mode
     * (appraise_type 4).
     */
    private ImageView img1_video, img2_video, img3_video, img4_video, img5_video;
    private TextView tupian;
    /**
     * Order id read from the launching intent's "id" extra. It is sent with both the load request
     * and the save request, so both address the same order.
     */
    private String id;
    private TextView tv_xdrq, tv_mjwwm, tv_sjdpm, tv_xdjybh, tv_copy_jybh, baocun, baocun_video;
    /**
     * Last parsed upload reply; only its state, image id and message are read.
     */
    private UploadRes resimg;
    /**
     * Image id returned by a successful upload. It stays null until an upload reports "SUCCESS"
     * and is then sent as appraise_img when the review is confirmed.
     */
    private String pj_img_id;
    /**
     * Created fresh in the video branch of initData and attached to nice_video_player; it is not
     * set in image mode.
     */
    private NiceVideoPlayerController mController;
    /**
     * Shows the loading indicator while the screenshot upload is in flight.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private NiceVideoPlayer nice_video_player;

    @Override
    protected int getTitleBarId() {
        // Tells CommonActivity which view is the title bar; it is the same TitleBar that initView
        // looks up as praise.
        return R.id.praise;
    }

    @Override
    protected void initView() {
        praise = findViewById(R.id.praise);
        // The back arrow follows the same rule as the hardware back key in onBackPressed: a
        // full-screen player is closed first, and only a second press finishes the screen.
        praise.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // onBackPressd returns true when the player manager handled the press itself, so
                // the screen must stay open.
                if (NiceVideoPlayerManager.instance().onBackPressd()) return;
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        nice_video_player = findViewById(R.id.nice_video_player);
        ll_image = findViewById(R.id.ll_image);
        ll_video = findViewById(R.id.ll_video);
        ll_outer_video = findViewById(R.id.ll_outer_video);
        save = findViewById(R.id.save);
        // Saves the video. In video mode the player is set up with the first appraise_img entry,
        // and this handler downloads that same URL.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until initData has stored a successful response.
                if (res == null) return;
                ToastUtils.show("视频正在下载");
                // Downloading runs on its own thread inside downLoadVideo. The toast appears right
                // away; the result is reported later by the download listener.
                downLoadVideo(res.getArr().getInfo().getAppraise_img().get(0));
            }
        });
        listView = findViewById(R.id.listView);
        pj_img = findViewById(R.id.pj_img);
        pj_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker. Only the first selected path is used, both for the preview and
                // for the upload.
                PhotoActivity.start(PjActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> path) {
                        // The local file is shown before the upload starts, so the preview stays
                        // even if the upload later fails.
                        Glide.with(PjActivity.this).load(path.get(0)).into(pj_img);
                        // Multipart upload of the chosen file, tagged with source "evaluate" and
                        // the current user id. The reply's img_id is what the confirm request
                        // later submits.
                        OkGo.<String>post(Authority.IMG_URL).params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "evaluate")
                                .params("file", new File(path.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        // Loading is shown when the request starts. onAfter
                                        // cancels it, and onError also cancels it directly.
                                        mStatusManager.showLoading(PjActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        // The reply is parsed before its state is checked. Only
                                        // the exact string "SUCCESS" counts as success; any other
                                        // state shows the server's msg and leaves pj_img_id
                                        // unchanged.
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(PjActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Only a successful upload updates pj_img_id, so a
                                            // failed retry keeps the id from an earlier success.
                                            pj_img_id = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        // onAfter runs once the request has finished, so the
                                        // loading indicator is cleared after both success and
                                        // error.
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // Network or HTTP failures get this fixed message instead
                                        // of a server msg.
                                        ToastUtils.show("评价截图上传失败!");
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
        ll_img = findViewById(R.id.ll_img);
        ll_img_2 = findViewById(R.id.ll_img_2);
        ll_img_video = findViewById(R.id.ll_img_video);
        ll_img_2_video = findViewById(R.id.ll_img_2_video);
        wenzi = findViewById(R.id.wenzi);
        pj_copy = findViewById(R.id.pj_copy);
        // Copies the review text. Empty text is not written to the clipboard, but the success
        // toast is shown in both cases.
        pj_copy.setOnClickListener(v -> {
            if (res == null) return;
            // Uses the older ClipboardManager.setText form, while the order-number copy below uses
            // ClipData.
            ClipboardManager cm = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
            if (!res.getArr().getInfo().getAppraise().isEmpty()) {
                cm.setText(res.getArr().getInfo().getAppraise());
            }
            ToastUtils.show("复制成功");
        });
        tupian = findViewById(R.id.tupian);
        img1 = findViewById(R.id.img1);
        // Each of the five image slots opens the full-screen viewer with the whole appraise_img
        // list and its own start index: 0 here, then 1 to 4 for img2 to img5.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(PjActivity.this, PhotoViewActivity.class);
                //这个是确定默认点击图片的位置
                intent.putExtra("CURRENT_POINT_KEY", 0);
                //这个是所有图片资源的网址，注意是StringArray
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        img2 = findViewById(R.id.img2);
        // Same as img1 but starts the viewer at the second image.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(PjActivity.this, PhotoViewActivity.class);
                //这个是确定默认点击图片的位置
                intent.putExtra("CURRENT_POINT_KEY", 1);
                //这个是所有图片资源的网址，注意是StringArray
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        img3 = findViewById(R.id.img3);
        // Starts the viewer at the third image.
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(PjActivity.this, PhotoViewActivity.class);
                //这个是确定默认点击图片的位置
                intent.putExtra("CURRENT_POINT_KEY", 2);
                //这个是所有图片资源的网址，注意是StringArray
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        img4 = findViewById(R.id.img4);
        // Starts the viewer at the fourth image. This slot is only filled when four or five images
        // exist.
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(PjActivity.this, PhotoViewActivity.class);
                //这个是确定默认点击图片的位置
                intent.putExtra("CURRENT_POINT_KEY", 3);
                //这个是所有图片资源的网址，注意是StringArray
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        img5 = findViewById(R.id.img5);
        // Starts the viewer at the fifth image, shown only when five images exist.
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(PjActivity.this, PhotoViewActivity.class);
                //这个是确定默认点击图片的位置
                intent.putExtra("CURRENT_POINT_KEY", 4);
                //这个是所有图片资源的网址，注意是StringArray
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", (ArrayList<String>) res.getArr().getInfo().getAppraise_img());
                startActivity(intent);
            }
        });
        // The video-mode thumbnails get no click handlers; only the baocun_video button acts on
        // them.
        img1_video = findViewById(R.id.img1_video);
        img2_video = findViewById(R.id.img2_video);
        img3_video = findViewById(R.id.img3_video);
        img4_video = findViewById(R.id.img4_video);
        img5_video = findViewById(R.id.img5_video);
        tj = findViewById(R.id.tj);
        // Submit. A confirmation dialog warns that the review must follow the merchant's
        // requirements, and only Confirm sends the request. It does not check res, so it can be
        // pressed before the order has loaded.
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog.Builder(PjActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("请确认是否按照商家要求进行图文好评，未按要求评价将禁止接单")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 取消按钮文本
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Same endpoint and base parameters as initData, plus post_type
                                // "save" and the uploaded screenshot id.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=info6")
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
                                                // This local res shadows the field. The loaded order
                                                // data stays unchanged and only this reply's flags
                                                // and message are read.
                                                PjRes res = gson.fromJson(s, PjRes.class);
                                                // Both is_login and status must equal 1 for success.
                                                // Every other combination shows the server's err
                                                // text and stays on the screen.
                                                if (res.getIs_login() == 1) {
                                                    if (res.getStatus() == 1) {
                                                        // The err text is shown at once. One second later
                                                        // the runnable opens PaytaskUnfinishedActivity with
                                                        // tab extra 3 and finishes this screen, so Back does
                                                        // not return here.
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(PjActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab", 3);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }, 1000);

                                                        ToastUtils.show(res.getErr());
                                                    } else {
                                                        ToastUtils.show(res.getErr());
                                                    }
                                                } else {
                                                    ToastUtils.show(res.getErr());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancel only closes the dialog; nothing is sent.
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        baocun = findViewById(R.id.baocun);
        // Saves every appraise_img image to the gallery, up to five. For example, with three URLs
        // it calls download for indexes 0, 1 and 2. An empty list, or more than five entries,
        // matches no branch and saves nothing.
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getAppraise_img().size() == 1) {
                    // Each download call is asynchronous through Glide, so files are written as
                    // each bitmap arrives, not in list order.
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(0));
                } else if (res.getArr().getInfo().getAppraise_img().size() == 2) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(0));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(1));

                } else if (res.getArr().getInfo().getAppraise_img().size() == 3) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(0));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(1));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(2));

                } else if (res.getArr().getInfo().getAppraise_img().size() == 4) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(0));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(1));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(2));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(3));

                } else if (res.getArr().getInfo().getAppraise_img().size() == 5) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(0));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(1));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(2));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(3));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_img().get(4));

                }

            }
        });
        tv_xdrq = findViewById(R.id.tv_xdrq);
        tv_mjwwm = findViewById(R.id.tv_mjwwm);
        tv_sjdpm = findViewById(R.id.tv_sjdpm);
        tv_xdjybh = findViewById(R.id.tv_xdjybh);
        tv_copy_jybh = findViewById(R.id.tv_copy_jybh);
        //video
        baocun_video = findViewById(R.id.baocun_video);

        // Copies the trade number as a plain-text ClipData labelled "Label".
        tv_copy_jybh.setOnClickListener(view -> {
            if (res == null) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getTaobao_sn());
            clipboard.setPrimaryClip(clip);
            ToastUtils.show("复制成功");
        });
        // Same as baocun but for the appraise_pic list shown in video mode. It handles one to five
        // URLs; other sizes save nothing.
        baocun_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getAppraise_pic().size() == 1) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                } else if (res.getArr().getInfo().getAppraise_pic().size() == 2) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(1));

                } else if (res.getArr().getInfo().getAppraise_pic().size() == 3) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(1));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(2));

                } else if (res.getArr().getInfo().getAppraise_pic().size() == 4) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(1));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(2));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(3));

                } else if (res.getArr().getInfo().getAppraise_pic().size() == 5) {
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(0));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(1));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(2));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(3));
                    download(PjActivity.this, res.getArr().getInfo().getAppraise_pic().get(4));

                }
            }
        });
    }

    /**
     * Loads the URL as a Bitmap through Glide and hands it to savePhoto once it is ready. Glide
     * delivers onResourceReady on the main thread, so savePhoto's file write and toasts run there.
     * A failed load never calls savePhoto and shows no message.
     */
    public void download(Context context, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        savePhoto(resource);
                    }

                });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into DCIM/pineapple on external storage and asks
     * the media scanner to index it. Any exception while opening, writing or closing the file is
     * logged and reported with a failure toast.
     */
    public void savePhoto(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory() + "/DCIM/";//系统相册目录
        File photo = new File(path, "pineapple");//保存图片的子目录
        if (!photo.exists()) {//判断目录是否存在
            // mkdir creates only the last folder, so this relies on DCIM already existing. If it
            // fails, the FileOutputStream below throws and the catch reports the failure.
            photo.mkdir();//目录不存在就创建目录
        }
        //设置图片的名称（时间+.jpg）
        String fileName = "pineapple" + System.currentTimeMillis() + ".jpg";
        File file = new File(photo, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);//初始化FileOutputStream
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);//把bitmap转换到FileOutputStream中去
            } finally {
                // Closing in finally releases the file even when compress throws. The exception
                // still reaches the outer catch.
                fos.close();//关闭流
            }
            // The success toast comes only after the stream is closed without error.
            ToastUtils.show("保存成功");//提示保存成功
            //发送广播，通知刷新图库的显示
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
        } catch (Exception e) {//发生错误时记录日志
            Log.e("--", "savePhoto", e);
            ToastUtils.show("保存失败");
        }
    }

    @Override
    protected void initData() {
        // May be null if the launcher gave no "id" extra; it is sent as is.
        id = getIntent().getStringExtra("id");
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=info6")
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
                        final PjRes res = gson.fromJson(s, PjRes.class);
                        // Same double check as the save reply. Only is_login 1 with status 1
                        // stores the data; otherwise the server's err is shown and res stays null,
                        // so every guarded button keeps doing nothing.
                        if (res.getIs_login() == 1) {
                            if (res.getStatus() == 1) {
                                // The field is assigned before any view is filled, so click
                                // handlers see the data as soon as the labels appear.
                                PjActivity.this.res = res;
                                tv_xdrq.setText("下单日期：" + res.getArr().getInfo().getCreate_time());
                                tv_mjwwm.setText("买家名：" + res.getArr().getInfo().getAccount());
                                tv_sjdpm.setText("商家店铺名：" + res.getArr().getInfo().getStore_name());
                                tv_xdjybh.setText("下单交易编号：" + res.getArr().getInfo().getTaobao_sn());
                                // An empty review text is shown as the placeholder "无" instead of
                                // a blank label.
                                if (res.getArr().getInfo().getAppraise().isEmpty()) {
                                    wenzi.setText("无");
                                } else {
                                    wenzi.setText(res.getArr().getInfo().getAppraise());
                                }

                                //判断是否是video
                                if (res.getArr().getInfo().getAppraise_type() == 4) {
                                    ll_image.setVisibility(View.GONE);
                                    ll_outer_video.setVisibility(View.VISIBLE);

                                    // A new controller with an empty title is attached on each
                                    // response before setUp, so the player always has a
                                    // controller.
                                    mController = new NiceVideoPlayerController(PjActivity.this);
                                    mController.setTitle("");
                                    nice_video_player.setController(mController);
                                    // Only the first appraise_img entry is played. With an empty
                                    // list, both the video row and the player are hidden.
                                    if (res.getArr().getInfo().getAppraise_img().size() > 0) {
                                        ll_video.setVisibility(View.VISIBLE);
                                        nice_video_player.setVisibility(View.VISIBLE);
                                        nice_video_player.setUp(res.getArr().getInfo().getAppraise_img().get(0), null);
                                    } else {
                                        ll_video.setVisibility(View.GONE);
                                        nice_video_player.setVisibility(View.GONE);
                                    }

                                    // The size check is always true, so the result depends only on
                                    // the list being non-empty. A non-empty list hides the tupian
                                    // label and shows the thumbnail row.
                                    if (res.getArr().getInfo().getAppraise_pic().size() >= 0 && !res.getArr().getInfo().getAppraise_pic().isEmpty()) {
                                        tupian.setVisibility(View.GONE);
                                        ll_img_video.setVisibility(View.VISIBLE);

                                        // Fills slots in order and hides the unused ones. For
                                        // example, size 2 loads img1_video and img2_video, makes
                                        // img3_video INVISIBLE so the row keeps its spacing, and
                                        // removes the second row. Sizes 4 and 5 show the second
                                        // row, and size 4 hides img5_video. Sizes above five match
                                        // no branch, so no thumbnails are loaded.
                                        if (res.getArr().getInfo().getAppraise_pic().size() == 1) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                            img2_video.setVisibility(View.INVISIBLE);
                                            img3_video.setVisibility(View.INVISIBLE);
                                            ll_img_2_video.setVisibility(View.GONE);
                                        } else if (res.getArr().getInfo().getAppraise_pic().size() == 2) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(1)).into(img2_video);
                                            img3_video.setVisibility(View.INVISIBLE);
                                            ll_img_2_video.setVisibility(View.GONE);
                                        } else if (res.getArr().getInfo().getAppraise_pic().size() == 3) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(1)).into(img2_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(2)).into(img3_video);
                                            ll_img_2_video.setVisibility(View.GONE);
                                        } else if (res.getArr().getInfo().getAppraise_pic().size() == 4) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(1)).into(img2_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(2)).into(img3_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(3)).into(img4_video);
                                            img5_video.setVisibility(View.INVISIBLE);
                                            ll_img_2_video.setVisibility(View.VISIBLE);
                                        } else if (res.getArr().getInfo().getAppraise_pic().size() == 5) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(0)).into(img1_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(1)).into(img2_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(2)).into(img3_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(3)).into(img4_video);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_pic().get(4)).into(img5_video);
                                            ll_img_2_video.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // With no pictures, the tupian label is shown and both
                                        // thumbnail rows are removed.
                                        tupian.setVisibility(View.VISIBLE);
                                        ll_img_video.setVisibility(View.GONE);
                                        ll_img_2_video.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Image mode: the image block is shown and the whole video
                                    // block is removed.
                                    ll_image.setVisibility(View.VISIBLE);
                                    ll_outer_video.setVisibility(View.GONE);

                                    // With no images, only the tupian label is shown and both
                                    // image rows are hidden.
                                    if (res.getArr().getInfo().getAppraise_img().isEmpty()) {
                                        tupian.setVisibility(View.VISIBLE);
                                        ll_img.setVisibility(View.GONE);
                                        ll_img_2.setVisibility(View.GONE);
                                    } else {
                                        tupian.setVisibility(View.GONE);
                                        ll_img.setVisibility(View.VISIBLE);
                                        // Same slot rule as video mode. One to three images use
                                        // the first row and mark unused slots INVISIBLE; four or
                                        // five also show ll_img_2. For example, size 4 fills img1
                                        // to img4 and hides img5. More than five entries fill
                                        // nothing, though ll_img is already visible.
                                        if (res.getArr().getInfo().getAppraise_img().size() == 1) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                            img2.setVisibility(View.INVISIBLE);
                                            img3.setVisibility(View.INVISIBLE);
                                            ll_img_2.setVisibility(View.GONE);
                                        } else if (res.getArr().getInfo().getAppraise_img().size() == 2) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(1)).into(img2);
                                            img3.setVisibility(View.INVISIBLE);
                                            ll_img_2.setVisibility(View.GONE);
                                        } else if (res.getArr().getInfo().getAppraise_img().size() == 3) {
                                            res.getArr().getInfo().getAppraise_img();
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(1)).into(img2);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(2)).into(img3);
                                            ll_img_2.setVisibility(View.GONE);
                                        } else if (res.getArr().getInfo().getAppraise_img().size() == 4) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(1)).into(img2);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(2)).into(img3);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(3)).into(img4);
                                            img5.setVisibility(View.INVISIBLE);
                                            ll_img_2.setVisibility(View.VISIBLE);
                                        } else if (res.getArr().getInfo().getAppraise_img().size() == 5) {
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(0)).into(img1);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(1)).into(img2);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(2)).into(img3);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(3)).into(img4);
                                            ImageLoader.with(PjActivity.this).load(res.getArr().getInfo().getAppraise_img().get(4)).into(img5);
                                            ll_img_2.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                // Each row is titled with its 1-based position and the item's
                                // keywords, so the first row reads "附加商品1: " followed by the
                                // keywords. The comment goes below it.
                                adapter = new CommonAdapter<PjRes.ArrBean.AppendBean>(BaseApplication.getContext(), res.getArr().getAppend(), R.layout.item_pj) {
                                    @Override
                                    public void convert(ViewHolder holder, PjRes.ArrBean.AppendBean item) {
                                        holder.setText(R.id.title, "附加商品" + (holder.getPosition() + 1) + ": " + item.getKeywords());
                                        holder.setText(R.id.comment, item.getComment());

                                        // Each row's copy button copies that row's comment. The
                                        // listener captures the item, so it keeps its own text
                                        // when rows are rebound.
                                        holder.setOnClickListener(R.id.copy, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("Label", item.getComment());
                                                clipboard.setPrimaryClip(clip);
                                                ToastUtils.show("复制成功");
                                            }
                                        });

                                    }
                                };
                                // Setting a new adapter replaces the rows of any earlier response.
                                listView.setAdapter(adapter);

                            } else {
                                // Logged in but status not 1: only the server's err is shown and
                                // the screen stays empty.
                                ToastUtils.show(res.getErr());

                            }
                        } else {
                            // Not logged in: the same err toast, with no redirect made here.
                            ToastUtils.show(res.getErr());

                        }
                    }
                });
    }

    /**
     * Runs AndroidDownloadManager on a new thread so the download work is not started on the main
     * thread. On success the listener shows a toast, saves the downloaded file into the album
     * through VideoUtil, and sets flag. On failure it shows a retry message and also sets flag.
     */
    private void downLoadVideo(String originalUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new AndroidDownloadManager(PjActivity.this, originalUrl)
                        .setListener(new AndroidDownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                Log.d("downloadVideo", "onPrepare");
                            }

                            @Override
                            public void onSuccess(String path) {
                                ToastUtils.show("视频已保存到相册");
                                // The download's local path is handed to VideoUtil, which places
                                // it in the album.
                                VideoUtil.saveFileToAlbum(PjActivity.this, path);
                                flag = true;
                                Log.d("downloadVideo", "onSuccess >>>>" + path);
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                ToastUtils.show("视频下载失败，请重新下载！");
                                Log.e("downloadVideo", "onFailed", e);
                                // Set on failure as well as success, so flag only means the
                                // download has ended.
                                flag = true;
                            }
                        })
                        .download();
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that initView looks up.
        return R.layout.activity_pj;
    }

    /**
     * While a video plays full screen, back first returns the player to normal size. Only when the
     * player manager does not handle the press does the activity close as usual.
     */
    @Override
    public void onBackPressed() {
        // 全屏播放时先退出全屏，而不是关闭页面
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


}
