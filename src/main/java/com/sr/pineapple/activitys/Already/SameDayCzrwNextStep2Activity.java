/*
 * Runs the second step of a task order: it loads one task by id, shows the entry at index 1 of its
 * tag list, and collects up to three screenshot uploads before submitting the step. initData reads
 * the order id, the task type and three image ids from the Intent extras, then posts an info
 * request. Only a response with is_login 0 and status 0 fills the views and sets the shared res
 * field. Each screenshot tap or activity result uploads one file and keeps the returned image id
 * in a field. The next-step button posts those three ids with the three carried-in ids, and on
 * success it leaves for the unfinished-task screen.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.SameDayCzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.bean.renwu.XiayibuRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Overrides the four CommonActivity hooks: initView for finding views and setting listeners,
 * initData for loading, and the layout and title-bar id getters. All network callbacks write back
 * into the fields below, so the button handlers read whatever the latest callback left there.
 */
public class SameDayCzrwNextStep2Activity extends CommonActivity {

    /**
     * Display fields that initData fills from the loaded task. lxdj and taobao are also click
     * targets that initView sets up, and copy (below) copies the order number.
     */
    private TextView rwbh, dpmc, spmc, lltime, sc, gouwuche, rwlx, ssgjz, pxfs, szd, ewxq, lxdj, taobao, zsjg;
    private WrapContentListView listView;
    private TextView tv1, tv2;
    /**
     * Both come from Intent extras. tasktype is joined right after "TaskOrder" in the controller
     * parameter of both request URLs, so a tasktype of "2" gives c=TaskOrder2. If the extra is
     * absent, Java string concatenation inserts the text "null".
     */
    private String id,tasktype;
    /**
     * Stays null until an info response passes the is_login/status check in initData. The copy and
     * chat click handlers return early while it is null, because the load is asynchronous and a
     * tap can come first.
     */
    private SameDayCzrwRes res;

    /**
     * ci2zuji, ci2sc and ci2gwc are both click targets that open the photo picker and previews of
     * the chosen or uploaded screenshot. The beizhu images show the remark pictures of the task
     * entry.
     */
    private ImageView spimg,beizhu_img, beizhu_img1, beizhu_img2, beizhu_img3, beizhu_img4, beizhu_img5,ci2zuji,ci2sc,ci2gwc;
    private TextView copy;

    //上传图片
    private LinearLayout ll_gjc2lj,ll_ci2zuji,ll_ci2sc,ll_ci2gwc;
    /**
     * The name is fixed once, when the activity is constructed, from the current milliseconds.
     * Every camera branch of onActivityResult uploads this same path, so all three camera cases
     * share one file.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), "chat" + System.currentTimeMillis() + ".jpg");
    private ClipboardManager mClipboard = null;

    /**
     * Request codes come in pairs per screenshot slot. A CAMERA_REQUEST code makes
     * onActivityResult upload tempFile. A RESULT_CODE code makes it resolve the image from the
     * returned Intent's data URI. All six values are distinct, so each switch case maps to one
     * slot and one id field.
     */
    private static final int CAMERA_REQUEST_ZUJI_2 = 8;
    public static final int RESULT_CODE_ZUJI_2 = 7;//相册

    private static final int CAMERA_REQUEST_SC_2 = 10;
    public static final int RESULT_CODE_SC_2 = 9;//相册

    private static final int CAMERA_REQUEST_GWC_2 = 12;
    public static final int RESULT_CODE_GWC_2 = 11;//相册

    /**
     * Every upload success callback overwrites this single field, both from the picker and from
     * onActivityResult. After several uploads it holds only the response that arrived last.
     */
    private UploadRes resimg;//上传返回
    private ImgTokenRes imgres;

    /**
     * The ci1 ids are copied from Intent extras in initData and sent back unchanged. The ci2 ids
     * start null and are set only when an upload reply has state "SUCCESS". The next-step request
     * sends whatever they hold at the moment of the tap.
     */
    private String ci1zj_img_id,ci1sc_img_id,ci1gwc_img_id,ci2zj_img_id,ci2sc_img_id,ci2gwc_img_id;

    private Button xiayibu;
    private String status;

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUriForFile24(Context context, File file) {
        // The authority is the package name plus ".fileprovider". It must match a provider
        // declared for this app, or FileProvider.getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    @Override
    protected void initView() {
        // initView only binds views and sets listeners. No view content is set here; that happens
        // in the initData response.
        rwbh = findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needed because res is assigned only inside the asynchronous info callback.
                if (res == null) return;
                // 将文本内容设置到Clipboard中
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the order number of the loaded task as plain text. "Label" is only the
                // clip's description.
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);

        dpmc = findViewById(R.id.dpmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        lltime = findViewById(R.id.lltime);
        sc = findViewById(R.id.sc);
        gouwuche = findViewById(R.id.gouwuche);
        spimg = findViewById(R.id.spimg);
        rwlx = findViewById(R.id.rwlx);
        ssgjz = findViewById(R.id.ssgjz);
        pxfs = findViewById(R.id.pxfs);
        szd = findViewById(R.id.szd);
        ewxq = findViewById(R.id.ewxq);


        beizhu_img = findViewById(R.id.beizhu_img);
        beizhu_img1 = findViewById(R.id.beizhu_img1);
        beizhu_img2 = findViewById(R.id.beizhu_img2);
        beizhu_img3 = findViewById(R.id.beizhu_img3);
        beizhu_img4 = findViewById(R.id.beizhu_img4);
        beizhu_img5 = findViewById(R.id.beizhu_img5);

        lxdj = findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Opens the chat screen between the task's user and its merchant, using ids from
                // the loaded info.
                Intent intent = new Intent(SameDayCzrwNextStep2Activity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        taobao = findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the other app only if its package is installed. Otherwise the tap does
                // nothing and shows no message.
                if (isAppInstalled(SameDayCzrwNextStep2Activity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // ACTION_VIEW with a custom-scheme URI. It resolves only if the installed app
                    // registers that scheme.
                    Uri uri = Uri.parse("taobao://taobao.com");
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });

        listView = findViewById(R.id.listView);

        //上传图片
        ci2zuji = findViewById(R.id.ci2zuji);
        ci2zuji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the picker with a callback. onSelected uses only data.get(0), so with
                // several picks just the first is shown and uploaded.
                PhotoActivity.start(SameDayCzrwNextStep2Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // The local image is shown at once, before the upload result. It stays
                        // visible even if the server later rejects the upload; only onError swaps
                        // in the error image.
                        Glide.with(SameDayCzrwNextStep2Activity.this).load(data.get(0)).into(ci2zuji);
                        //上传图片
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)));
                        // Multipart upload of the chosen file. The loading view is shown in
                        // onBefore and cancelled in onAfter, and also in onError, so a failure
                        // cancels it twice.
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(SameDayCzrwNextStep2Activity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());


                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                // Compared with the exact string "SUCCESS". On any other state,
                                // the server message is shown as a toast and ci2zj_img_id keeps
                                // its earlier value, which is null if nothing has uploaded yet.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(SameDayCzrwNextStep2Activity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // This id is what the next-step request sends as
                                    // tag_footprint2.
                                    ci2zj_img_id = resimg.getImg_id();
                                } else {
                                    ToastUtils.show(resimg.getMsg());
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("词二足迹截图图片上传失败!");
                                mStatusManager.cancel();
                                // Replaces the local preview with the error image, so the preview
                                // shows the failure. The id field is left as it was.
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(R.mipmap.tjtp_error).into(ci2zuji);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the picker changes no field and starts no upload.
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        ci2sc = findViewById(R.id.ci2sc);
        // Same picker-and-upload flow as ci2zuji. Success fills ci2sc_img_id, which is sent as
        // tag_collect2.
        ci2sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwNextStep2Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwNextStep2Activity.this).load(data.get(0)).into(ci2sc);
                        //上传图片
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(SameDayCzrwNextStep2Activity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());


                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                // Only a "SUCCESS" state stores the id. Other states just show the
                                // server's msg.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(SameDayCzrwNextStep2Activity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    ci2sc_img_id = resimg.getImg_id();
                                } else {
                                    ToastUtils.show(resimg.getMsg());
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("词二收藏夹截图上传失败!");
                                mStatusManager.cancel();
                                // On a network or HTTP error the preview for this slot switches to
                                // the error image.
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(R.mipmap.tjtp_error).into(ci2sc);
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
        ci2gwc = findViewById(R.id.ci2gwc);
        // Same flow again for the third slot. Success fills ci2gwc_img_id, which is sent as
        // tag_car2.
        ci2gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwNextStep2Activity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwNextStep2Activity.this).load(data.get(0)).into(ci2gwc);
                        //上传图片
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)));
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(SameDayCzrwNextStep2Activity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());


                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                // Stores the id only on "SUCCESS". A second successful upload to
                                // this slot replaces the earlier id.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(SameDayCzrwNextStep2Activity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    ci2gwc_img_id = resimg.getImg_id();
                                } else {
                                    ToastUtils.show(resimg.getMsg());
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("词二购物车截图上传失败!");
                                mStatusManager.cancel();
                                // The error image replaces the local preview of this slot.
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(R.mipmap.tjtp_error).into(ci2gwc);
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

        // initData sets only the visibility of ll_ci2sc and ll_ci2gwc. ll_ci2zuji keeps its layout
        // visibility.
        ll_ci2zuji = findViewById(R.id.ll_ci2zuji);
        ll_ci2sc = findViewById(R.id.ll_ci2sc);
        ll_ci2gwc = findViewById(R.id.ll_ci2gwc);

        ll_gjc2lj = findViewById(R.id.ll_gjc2lj);
        ll_gjc2lj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CkslActivity with a fixed "data" extra, which is independent of the loaded
                // task.
                Intent intent1 = new Intent(SameDayCzrwNextStep2Activity.this, CkslActivity.class);
                intent1.putExtra("data", "tag_task_jinpin_1");
                startActivity(intent1);
            }
        });

        xiayibu = findViewById(R.id.xiayibu);
        xiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same URL form as initData but with action ok_info1. It sends all six
                // image ids together: the ci1 ids carried in from the Intent and the ci2 ids set
                // by uploads on this screen.
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("tag_footprint1",ci1zj_img_id)
                        .params("tag_footprint2",ci2zj_img_id)
                        .params("tag_collect1", ci1sc_img_id)
                        .params("tag_collect2", ci2sc_img_id)
                        .params("tag_car1",ci1gwc_img_id)
                        .params("tag_car2",ci2gwc_img_id);

                post.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The loading view is shown at the start, and both onAfter and onError
                        // hide it after a one-second delay.
                        mStatusManager.showLoading(SameDayCzrwNextStep2Activity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("下一步>>>>>>>>>>> " + s.toString());

                        Gson gson = new Gson();
                        XiayibuRes xiayibuRes = gson.fromJson(s, XiayibuRes.class);
                        // This success test uses is_login 1 and status 1. The info load in
                        // initData instead accepts is_login 0 and status 0, so the two endpoints
                        // use different codes for success.
                        if (xiayibuRes.getIs_login() == 1 && xiayibuRes.getStatus() == 1) {
                            // err is shown in both branches, as the success message and as the
                            // failure reason.
                            ToastUtils.show(xiayibuRes.getErr());
                            // Waits 1000 ms on the shared handler, then calls startActivityFinish
                            // with the unfinished-task screen. In that window the toast stays
                            // visible and the loading view is still up.
                            Latte.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivityFinish(PaytaskUnfinishedActivity.class);
                                }
                            },1000);

                        } else {
                            ToastUtils.show(xiayibuRes.getErr());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The cancel is delayed by 1000 ms, so the loading view lasts at least
                        // that long after the response. When a request fails, onError below queues
                        // its own delayed cancel as well.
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

    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The catch
            // turns that into null, and null maps to false. The GET_ACTIVITIES flag only adds
            // detail to the result and has no effect on the true/false answer.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        ci1zj_img_id = intent.getStringExtra("ci1zj_img_id");
        ci1sc_img_id = intent.getStringExtra("ci1sc_img_id");
        ci1gwc_img_id = intent.getStringExtra("ci1gwc_img_id");
        // Action info1 returns the task details. No loading view is shown for this request, and
        // there is no onError override, so a failed load leaves the screen in its layout state.
        PostRequest stringPostRequest = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("今日标签单操作任务--第二步--》》》》-- " + s.toString());
                Gson gson = new Gson();
                // This local res shadows the field. The field is set only on the next accepted
                // branch, so a rejected response never replaces an earlier loaded task.
                final SameDayCzrwRes res = gson.fromJson(s, SameDayCzrwRes.class);

                // The page is filled only when is_login and status are both 0. Any other response
                // leaves every view in its layout state and does not replace res.
                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                    SameDayCzrwNextStep2Activity.this.res = res;
                    // Every per-product value below is read from index 1 of task_tag_list. The
                    // list must therefore hold at least two entries for the page to fill.
                    rwbh.setText(res.getArr().getInfo().getOrder_sn());
                    dpmc.setText(res.getArr().getInfo().getStore_name2());
                    spmc.setText(res.getArr().getInfo().getTask_tag_list().get(1).getGoods_name());
                    zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getTask_tag_list().get(1).getShow_price() + "元");
                    lltime.setText("浏览时间： " + res.getArr().getInfo().getTask_tag_list().get(1).getBrowse_time() + "秒");
                    // Only the exact string "0" shows no. Any other value, including an empty
                    // string, shows yes.
                    if (res.getArr().getInfo().getTask_tag_list().get(1).getIs_collect().equals("0")) {
                        sc.setText("是否收藏： 否");
                    } else {
                        sc.setText("是否收藏： 是");
                    }
                    if (res.getArr().getInfo().getTask_tag_list().get(1).getIs_car().equals("0")) {
                        gouwuche.setText("是否需要添加购物车： 否");
                    } else {
                        gouwuche.setText("是否需要添加购物车： 是");
                    }
                    // The main product image also comes from list entry 1.
                    ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getGoods_img()).into(spimg);

                    rwlx.setText(res.getArr().getInfo().getTask_type_text());
                    ssgjz.setText(res.getArr().getInfo().getTask_tag_list().get(1).getKeywords());
                    // Maps sort_type "0", "1" and "2" to three labels. Any other value matches no
                    // branch and leaves pxfs with its layout text.
                    if (res.getArr().getInfo().getTask_tag_list().get(1).getSort_type().equals("0")) {
                        pxfs.setText("销量");
                    } else if (res.getArr().getInfo().getTask_tag_list().get(1).getSort_type().equals("1")) {
                        pxfs.setText("综合");
                    } else if (res.getArr().getInfo().getTask_tag_list().get(1).getSort_type().equals("2")) {
                        pxfs.setText("直通车");
                    }
                    // The location label is joined directly with the address, with no separator.
                    szd.setText("所在地" + res.getArr().getInfo().getShop_address());
                    ewxq.setText(res.getArr().getInfo().getTask_tag_list().get(1).getRemark());

                    // Picks a branch by remark image count, from 0 to 6. For example, a count of 3
                    // loads images 0 to 2 into beizhu_img to beizhu_img2 and hides beizhu_img3 to
                    // beizhu_img5. A count above 6 matches no branch, so no remark image loads and
                    // all six slots keep their layout visibility.
                    if (res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().size() == 0) {
                        beizhu_img.setVisibility(View.GONE);
                        beizhu_img1.setVisibility(View.GONE);
                        beizhu_img2.setVisibility(View.GONE);
                        beizhu_img3.setVisibility(View.GONE);
                        beizhu_img4.setVisibility(View.GONE);
                        beizhu_img5.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().size() == 1) {
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(0)).into(beizhu_img);
                        beizhu_img1.setVisibility(View.GONE);
                        beizhu_img2.setVisibility(View.GONE);
                        beizhu_img3.setVisibility(View.GONE);
                        beizhu_img4.setVisibility(View.GONE);
                        beizhu_img5.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().size() == 2) {
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(0)).into(beizhu_img);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(1)).into(beizhu_img1);
                        beizhu_img2.setVisibility(View.GONE);
                        beizhu_img3.setVisibility(View.GONE);
                        beizhu_img4.setVisibility(View.GONE);
                        beizhu_img5.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().size() == 3) {
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(0)).into(beizhu_img);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(1)).into(beizhu_img1);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(2)).into(beizhu_img2);
                        beizhu_img3.setVisibility(View.GONE);
                        beizhu_img4.setVisibility(View.GONE);
                        beizhu_img5.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().size() == 4) {
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(0)).into(beizhu_img);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(1)).into(beizhu_img1);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(2)).into(beizhu_img2);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(3)).into(beizhu_img3);
                        beizhu_img4.setVisibility(View.GONE);
                        beizhu_img5.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().size() == 5) {
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(0)).into(beizhu_img);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(1)).into(beizhu_img1);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(2)).into(beizhu_img2);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(3)).into(beizhu_img3);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(4)).into(beizhu_img4);
                        beizhu_img5.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().size() == 6) {
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(0)).into(beizhu_img);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(1)).into(beizhu_img1);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(2)).into(beizhu_img2);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(3)).into(beizhu_img3);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(4)).into(beizhu_img4);
                        ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(res.getArr().getInfo().getTask_tag_list().get(1).getRemark_img().get(5)).into(beizhu_img5);
                    }


                    // tv1 and tv2 get two text blocks from the body content of the task, not from
                    // the tag list.
                    tv1.setText(res.getArr().getInfo().getBody_content().getTag_content().getContent_1());
                    tv2.setText(res.getArr().getInfo().getBody_content().getTag_content().getContent_2());

                    // Binds the nested list of task entry 1 through item_zhu_jp rows. Inflation
                    // uses the application context from BaseApplication, while image loads inside
                    // convert use this activity.
                    listView.setAdapter(new CommonAdapter<SameDayCzrwRes.ArrBean.InfoBean.TaskTagListBean.ListBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_tag_list().get(1).getList(), R.layout.item_zhu_jp) {
                        // convert runs for each row the adapter binds. Every row sets all of its
                        // fields, so a recycled row never keeps the values of an earlier item.
                        @Override
                        public void convert(ViewHolder holder, SameDayCzrwRes.ArrBean.InfoBean.TaskTagListBean.ListBean item) {
                            //商品名称
                            holder.setText(R.id.spmc, item.getGoods_name());
                            //浏览时间
                            holder.setText(R.id.lltime, item.getBrowse_time() + "秒");
                            //商品图片
                            ImageView img = (ImageView) holder.getView(R.id.img);
                            ImageLoader.with(SameDayCzrwNextStep2Activity.this).load(item.getGoods_img()).into(img);
                            //展示价格
                            holder.setText(R.id.jg, item.getShow_price() + "元");

                            TextView sc = (TextView) holder.getView(R.id.sc);
                            // Same rule as the page header: only "0" means no.
                            if (item.getIs_collect().equals("0")) {
                                sc.setText("否");
                            } else {
                                sc.setText("是");
                            }

                            TextView gouwuche = (TextView) holder.getView(R.id.gouwuche);
                            if (item.getIs_car().equals("0")) {
                                gouwuche.setText("否");
                            } else {
                                gouwuche.setText("是");
                            }

                            TextView tv = (TextView) holder.getView(R.id.pxfs);
                            // Same three-way mapping as the header sort type. An unknown value
                            // leaves the row's pxfs text as it was, which for a recycled row may
                            // be the previous item's label.
                            if (item.getSort_type().equals("0")) {
                                tv.setText("销量");
                            } else if (item.getSort_type().equals("1")) {
                                tv.setText("综合");
                            } else if (item.getSort_type().equals("2")) {
                                tv.setText("直通车");
                            }
                        }
                    });

                    //几张上传图片按钮
                    if (res.getArr().getInfo().getTask_tag_collect_type2() > 0) {
                        ll_ci2sc.setVisibility(View.VISIBLE);
                    } else {
                        ll_ci2sc.setVisibility(View.INVISIBLE);
                    }

                    // Same rule for the car upload slot, based on task_tag_car_type2.
                    if (res.getArr().getInfo().getTask_tag_car_type2() > 0) {
                        ll_ci2gwc.setVisibility(View.VISIBLE);
                    } else {
                        ll_ci2gwc.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen. It must contain every id looked up in initView.
        return R.layout.activity_same_day_czrw2;
    }

    @Override
    protected int getTitleBarId() {
        // Id of the title bar view inside that layout.
        return R.id.benjin_title;
    }

    /**
     * Instance field initializers run when the activity is constructed, before any lifecycle
     * callback. So this manager already exists when initView's listeners and the request callbacks
     * use it, even though it is declared further down.
     */
    private final StatusManager mStatusManager=new StatusManager();

    //上传图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only RESULT_OK. Each case uploads one image and, on a "SUCCESS" reply, stores
        // the id and loads the server's img_url into the matching preview. These uploads show no
        // loading view. Any other state leaves both the id and the preview unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_ZUJI_2:
                    // Camera case for the ci2zuji slot. It uploads whatever is at tempFile's path;
                    // data from the Intent is not read.
                    PostRequest post = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ci2zj_img_id = resimg.getImg_id();
                                // This branch previews the server's copy from img_url, while the
                                // picker flow in initView previews the local path.
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(resimg.getImg_url()).into(ci2zuji);
                            }
                        }
                    });
                    break;
                case RESULT_CODE_ZUJI_2:
                    // Gallery case for the same slot. GetImagePathUtil turns the returned content
                    // URI into a file path, which is then wrapped in a File for the upload.
                    Uri uri = data.getData();
                    String imagePath = GetImagePathUtil.getPath(SameDayCzrwNextStep2Activity.this, uri);
                    //上传图片
                    PostRequest post2 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(imagePath));
                    post2.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ci2zj_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(resimg.getImg_url()).into(ci2zuji);
                            }
                        }
                    });
                    break;
                // Camera case for the ci2sc slot. It uses the same shared tempFile path as the
                // other camera cases.
                case CAMERA_REQUEST_SC_2:
                    PostRequest post3 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    post3.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ci2sc_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(resimg.getImg_url()).into(ci2sc);
                            }
                        }
                    });
                    break;
                // Gallery case for ci2sc. On success it overwrites any id set earlier from the
                // picker or camera.
                case RESULT_CODE_SC_2:
                    Uri uri3 = data.getData();
                    String imagePath3 = GetImagePathUtil.getPath(SameDayCzrwNextStep2Activity.this, uri3);
                    //上传图片
                    PostRequest post4 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(imagePath3));
                    post4.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ci2sc_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(resimg.getImg_url()).into(ci2sc);
                            }
                        }
                    });
                    break;

                // Camera case for the ci2gwc slot. It uploads tempFile and on success stores
                // ci2gwc_img_id.
                case CAMERA_REQUEST_GWC_2:
                    PostRequest post5 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    post5.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ci2gwc_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(resimg.getImg_url()).into(ci2gwc);
                            }
                        }
                    });
                    break;
                // Gallery case for ci2gwc. A request code matching no case falls out of the switch
                // and does nothing.
                case RESULT_CODE_GWC_2:
                    Uri uri5 = data.getData();
                    String imagePath5 = GetImagePathUtil.getPath(SameDayCzrwNextStep2Activity.this, uri5);
                    //上传图片
                    PostRequest post6 = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(imagePath5));
                    post6.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功" + s.toString());
                            Gson gson = new Gson();
                            resimg = gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")) {
                                ci2gwc_img_id = resimg.getImg_id();
                                Glide.with(SameDayCzrwNextStep2Activity.this).load(resimg.getImg_url()).into(ci2gwc);
                            }
                        }
                    });
                    break;

            }
        }
    }
}
