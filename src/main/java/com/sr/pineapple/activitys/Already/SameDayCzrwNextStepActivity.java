/*
 * Loads one task's detail from the server and lets the user attach up to three screenshots before
 * moving on. initData reads an id and a task type from the launching intent, posts them to the
 * info1 action and, on a usable reply, stores it in the shared res field and fills the header
 * views, remark images and list. The click handlers set up in initView read that same res field,
 * so the copy, chat and next buttons do nothing until info1 has succeeded once. Each screenshot
 * goes through the picker, is uploaded to the image endpoint, and the returned image id is kept in
 * one of three id fields. The next button then either submits those ids or forwards them to
 * SameDayCzrwNextStep2Activity, depending on the task's tag-list count. onActivityResult offers a
 * second upload route, keyed by request code, that writes to the same three id fields.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.MessageDialog;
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
 * Activity for the first step of a task. Its layout and title bar come from the two overrides
 * below. The base class calls initView and initData.
 */
public class SameDayCzrwNextStepActivity extends CommonActivity {
    private TextView rwbh;
    private TextView dpmc;
    private TextView spmc;
    private TextView zsjg;
    private TextView lltime;
    private TextView sc;
    private TextView gouwuche;
    private ImageView spimg;
    private TextView rwlx;
    private TextView ssgjz;
    private TextView pxfs;
    private TextView szd;
    private TextView ewxq;
    private WrapContentListView listView;

    /**
     * Last usable info1 reply, assigned only inside initData's success branch. It stays null until
     * then, which is why every handler that reads it checks for null first.
     */
    private SameDayCzrwRes res;
    private ImageView ci1zuji;
    private LinearLayout ll_ci1sc;
    private ImageView ci1sc;
    private LinearLayout ll_ci1gwc;
    private ImageView ci1gwc;
    private LinearLayout ll_compare;
    /**
     * Both values come from the launching intent in initData and are used in the info1 and
     * ok_info1 URLs and in the extras for step 2. The task type is appended straight after
     * "c=TaskOrder", so it becomes part of the controller name.
     */
    private String tasktype;
    private String id;
    private TextView tv1;
    private TextView tv2;



    /**
     * Camera request codes. Together with the RESULT_CODE_* constants below, they are the six
     * values matched against requestCode in onActivityResult. All six are distinct (1 to 6), so no
     * two switch cases collide.
     */
    private static final int CAMERA_REQUEST_ZUJI_1 = 2;
    private static final int CAMERA_REQUEST_SC_1 = 4;
    private static final int CAMERA_REQUEST_GWC_1 = 6;
    private Button xiayibu;

    /**
     * Although named as result codes, onActivityResult compares these against requestCode to pick
     * the gallery branch for each of the three screenshots.
     */
    public static final int RESULT_CODE_ZUJI_1 = 1;
    public static final int RESULT_CODE_SC_1 = 3;
    public static final int RESULT_CODE_GWC_1 = 5;
    /**
     * Server image ids for the three screenshots. Each is null until its upload returns state
     * "SUCCESS", is overwritten by any later successful upload for the same slot, and is sent
     * as-is by the next button.
     */
    private String ci1zj_img_id;
    private String ci1sc_img_id;
    private String ci1gwc_img_id;
    private ImageView beizhu_img;
    private ImageView beizhu_img1;
    private ImageView beizhu_img2;
    private ImageView beizhu_img3;
    private ImageView beizhu_img4;
    private ImageView beizhu_img5;

    /**
     * Path built once when the activity is constructed: external storage root plus a timestamped
     * jpg name. The camera branches of onActivityResult upload whatever file is at this path.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(),
            "chat" + System.currentTimeMillis() + ".jpg");
    private String status;
    private ImgTokenRes imgres;
    /**
     * Parsed reply of the most recent finished upload. Every upload callback writes to this one
     * field, so it only reflects whichever response arrived last.
     */
    private UploadRes resimg;
    private TextView lxdj;
    private TextView taobao;
    private TextView copy;
    private ClipboardManager mClipboard = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_day_czrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    public static Uri getUriForFile(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = getUriForFile24(context, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * One loading indicator shared by every request in this activity. Requests show it in onBefore
     * and close it in onAfter or onError, so overlapping uploads all drive the same indicator.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * The authority is the app's package name plus ".fileprovider". FileProvider throws
     * IllegalArgumentException unless a provider with exactly that authority is declared for the
     * app and its paths cover the given file.
     */
    public static Uri getUriForFile24(Context context, File file) {
        return FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Looks up every view and attaches all click handlers. Nothing is loaded here; data arrives
     * later through initData, and the handlers read the fields it fills.
     */
    @Override
    protected void initView() {
        rwbh = (TextView) findViewById(R.id.rwbh);
        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before info1 has succeeded. Without it, res.getArr() would
                // throw a NullPointerException.
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number shown in rwbh as plain text with a fixed label, then
                // confirms with a toast.
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        ll_compare = (LinearLayout) findViewById(R.id.ll_compare);
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CkslActivity with a fixed string extra under "data". This does not depend
                // on res, so it works even before info1 has loaded.
                Intent intent = new Intent(SameDayCzrwNextStepActivity.this, CkslActivity.class);
                intent.putExtra("data", "tag_task_jinpin_1");
                startActivity(intent);
            }
        });
        dpmc = (TextView) findViewById(R.id.dpmc);
        spmc = (TextView) findViewById(R.id.spmc);
        zsjg = (TextView) findViewById(R.id.zsjg);
        lltime = (TextView) findViewById(R.id.lltime);
        sc = (TextView) findViewById(R.id.sc);
        gouwuche = (TextView) findViewById(R.id.gouwuche);
        spimg = (ImageView) findViewById(R.id.spimg);
        rwlx = (TextView) findViewById(R.id.rwlx);

        ssgjz = (TextView) findViewById(R.id.ssgjz);

        pxfs = (TextView) findViewById(R.id.pxfs);
        szd = (TextView) findViewById(R.id.szd);
        ewxq = (TextView) findViewById(R.id.ewxq);

        beizhu_img = (ImageView) findViewById(R.id.beizhu_img);
        beizhu_img1 = (ImageView) findViewById(R.id.beizhu_img1);
        beizhu_img2 = (ImageView) findViewById(R.id.beizhu_img2);
        beizhu_img3 = (ImageView) findViewById(R.id.beizhu_img3);
        beizhu_img4 = (ImageView) findViewById(R.id.beizhu_img4);
        beizhu_img5 = (ImageView) findViewById(R.id.beizhu_img5);
        lxdj = (TextView) findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Passes the task's user_id and merchant_id from the loaded info as the two ids
                // for ChatActivity. For this reason it also needs the res null guard above.
                Intent intent = new Intent(SameDayCzrwNextStepActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });

        taobao = (TextView) findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //淘宝字符串：taobao://taobao.com
                boolean installed =isAppInstalled(SameDayCzrwNextStepActivity.this,"com.taobao.taobao");
                // The app is opened through its custom URI scheme only if its package is found.
                // Otherwise the tap is silently ignored, with no message.
                if(installed){
                    Intent intent=new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("taobao://taobao.com"));
                    startActivity(intent);
                }
            }
        });

        listView = (WrapContentListView) findViewById(R.id.listView);


        ci1zuji = (ImageView) findViewById(R.id.ci1zuji);
        // Tapping the first screenshot slot opens PhotoActivity. When the user picks something,
        // the local file is previewed at once and then uploaded. Only a successful upload sets
        // ci1zj_img_id.
        ci1zuji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwNextStepActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // Only the first picked path is used. Any further selections in the list
                        // are ignored for both the preview and the upload.
                        Glide.with(SameDayCzrwNextStepActivity.this).load(data.get(0)).into(ci1zuji);

                            // Multipart upload of the picked file with fixed facility, up_type and
                            // source fields plus the current user id. The slot-specific part of
                            // this call is only the callback's id field and error image.
                            OkGo.<String>post(Authority.IMG_URL)
                                    .params("facility", "android")
                                    .params("user_id", Authority.uid())
                                    .params("up_type", 1)
                                    .params("source", "tsk")
                                    .params("file", new File(data.get(0)))
                                    .execute(new StringCallback() {

                                        @Override
                                        public void onBefore(BaseRequest request) {
                                            super.onBefore(request);
                                            mStatusManager.showLoading(SameDayCzrwNextStepActivity.this);
                                        }

                                        @Override
                                        public void onSuccess(String data, Call call, Response response) {
                                            LogUtil.e("上传成功" + data.toString());
                                            Gson gson = new Gson();
                                            resimg = gson.fromJson(data, UploadRes.class);
                                            // Compares the state string. A reply other than
                                            // "SUCCESS" shows the server message and leaves both
                                            // the local preview and any earlier id in place. If
                                            // getState() returns null, this call throws.
                                            if (resimg.getState().equals("SUCCESS")) {
                                                new ToastDialog.Builder(SameDayCzrwNextStepActivity.this)
                                                        .setType(ToastDialog.Type.FINISH)
                                                        .setMessage("上传成功")
                                                        .show();
                                                // Stores the server id for this slot. The next
                                                // button later reads this id, so a pick whose upload
                                                // never succeeds is not submitted.
                                                ci1zj_img_id = resimg.getImg_id();
                                            } else {
                                                ToastUtils.show(resimg.getMsg());
                                            }

                                        }

                                        @Override
                                        public void onAfter(String data, Exception e) {
                                            super.onAfter(data, e);
                                            // Closes the loading indicator opened in onBefore.
                                            mStatusManager.cancel();
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            ToastUtils.show("词一足迹截图图片上传失败!");
                                            // On a network or HTTP error, the indicator is closed
                                            // and the local preview is replaced with the error
                                            // image. The preview then no longer shows a picture
                                            // whose upload failed. The id field is left as it was.
                                            mStatusManager.cancel();
                                            Glide.with(SameDayCzrwNextStepActivity.this).load(R.mipmap.tjtp_error).into(ci1zuji);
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


        ll_ci1sc = (LinearLayout) findViewById(R.id.ll_ci1sc);
        ci1sc = (ImageView) findViewById(R.id.ci1sc);
        // Same pick-preview-upload flow as ci1zuji, but the result goes into ci1sc_img_id, and a
        // failure shows this slot's own toast and error image.
        ci1sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwNextStepActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwNextStepActivity.this).load(data.get(0)).into(ci1sc);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwNextStepActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String data, Call call, Response response) {
                                        LogUtil.e("上传成功" + data.toString());
                                        Gson gson = new Gson();
                                        // Writes to the shared resimg field. If two slots upload
                                        // at once, whichever reply arrives last is what the field
                                        // holds afterwards.
                                        resimg = gson.fromJson(data, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwNextStepActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Stores the id that the next button sends as
                                            // tag_collect1 or passes to step 2 as ci1sc_img_id.
                                            ci1sc_img_id = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }

                                    }

                                    @Override
                                    public void onAfter(String data, Exception e) {
                                        super.onAfter(data, e);
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("词一收藏夹截图图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image for this slot only. The other slots keep
                                        // their previews.
                                        Glide.with(SameDayCzrwNextStepActivity.this).load(R.mipmap.tjtp_error).into(ci1sc);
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

        ll_ci1gwc = (LinearLayout) findViewById(R.id.ll_ci1gwc);
        ci1gwc = (ImageView) findViewById(R.id.ci1gwc);
        // Third slot, with the same flow again. The result lands in ci1gwc_img_id, which is sent
        // as tag_car1 or forwarded to step 2.
        ci1gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(SameDayCzrwNextStepActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(SameDayCzrwNextStepActivity.this).load(data.get(0)).into(ci1gwc);

                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(SameDayCzrwNextStepActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String data, Call call, Response response) {
                                        LogUtil.e("上传成功" + data.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(data, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(SameDayCzrwNextStepActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Stores the id used by the next button for the third
                                            // slot.
                                            ci1gwc_img_id = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }

                                    }

                                    @Override
                                    public void onAfter(String data, Exception e) {
                                        super.onAfter(data, e);
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("词一购物车截图图片上传失败!");
                                        mStatusManager.cancel();
                                        // On error, resets only this slot's preview to the error
                                        // image.
                                        Glide.with(SameDayCzrwNextStepActivity.this).load(R.mipmap.tjtp_error).into(ci1gwc);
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

        ll_ci1sc = (LinearLayout) findViewById(R.id.ll_ci1sc);
        ll_ci1gwc = (LinearLayout) findViewById(R.id.ll_ci1gwc);
        xiayibu = (Button) findViewById(R.id.xiayibu);
        // The next button's behavior depends on the loaded task_tag_list_count. A count of 1
        // submits the three ids directly; a count of 2 asks for confirmation and moves to step 2.
        // Any other count, or no loaded res, makes the tap do nothing.
        xiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getTask_tag_list_count() == 1) {
                    // The URL is the base plus the controller built from tasktype, with action
                    // ok_info1. For example, a tasktype of "X" gives c=TaskOrderX&a=ok_info1. Any
                    // slot that never uploaded successfully is still null when its id is passed
                    // here.
                    OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                            .params("openid", 1)
                            .params("openid_type", "android")
                            .params("key", Authority.key())
                            .params("id", id)
                            .params("tag_footprint1", ci1zj_img_id)
                            .params("tag_collect1", ci1sc_img_id)
                            .params("tag_car1", ci1gwc_img_id)
                            .execute(new StringCallback() {
                                @Override
                                public void onBefore(BaseRequest request) {
                                    super.onBefore(request);
                                    mStatusManager.showLoading(SameDayCzrwNextStepActivity.this);
                                }

                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("下一步>>>>>>>>>>> " + body.toString());
                                    Gson gson = new Gson();
                                    // This local res shadows the field, so the loaded task detail
                                    // is left untouched. Success here means is_login == 1 and
                                    // status == 1, which is the opposite of the 0/0 test that
                                    // initData uses for info1.
                                    XiayibuRes res = gson.fromJson(body, XiayibuRes.class);
                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                        ToastUtils.show(res.getErr());
                                        // The server message is shown first. One second later, on
                                        // Latte's shared handler, this activity is replaced by
                                        // PaytaskUnfinishedActivity through startActivityFinish.
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivityFinish(PaytaskUnfinishedActivity.class);
                                            }
                                        }, 1000);
                                    } else {
                                        // Any other is_login/status pair only shows the server's
                                        // err text, and the user stays on this screen with the ids
                                        // intact.
                                        ToastUtils.show(res.getErr());
                                    }
                                }

                                @Override
                                public void onAfter(String body, Exception e) {
                                    super.onAfter(body, e);
                                    // The loading indicator is closed one second after the request
                                    // ends, not right away. This lines up with the delayed screen
                                    // switch above.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mStatusManager.cancel();
                                        }
                                    }, 1000);
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // Errors close the indicator after the same one-second delay.
                                    // No message is shown, so the user sees only the indicator
                                    // disappear.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mStatusManager.cancel();
                                        }
                                    }, 1000);
                                }
                            });
                } else if (res.getArr().getInfo().getTask_tag_list_count() == 2) {
                    // With two tags, nothing is submitted here. The user confirms in a dialog, and
                    // the collected ids move on to the second step.
                    new MessageDialog.Builder(SameDayCzrwNextStepActivity.this)
                            .setTitle("提示")
                            .setMessage("是否按要求上传图片，确定进行下一步操作?")
                            // 确定按钮文本
                            .setConfirm("确定")
                            .setCancel("返回")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Carries the three ids (possibly null), the task id and
                                    // tasktype as extras, so step 2 can build its own request for
                                    // the same task.
                                    Intent intent = new Intent(SameDayCzrwNextStepActivity.this, SameDayCzrwNextStep2Activity.class);
                                    intent.putExtra("ci1zj_img_id", ci1zj_img_id);
                                    intent.putExtra("ci1sc_img_id", ci1sc_img_id);
                                    intent.putExtra("ci1gwc_img_id", ci1gwc_img_id);
                                    intent.putExtra("id", id);
                                    intent.putExtra("tasktype", tasktype);
                                    startActivity(intent);
                                    // Finishing here takes this screen off the back stack, so
                                    // pressing back in step 2 does not return to it.
                                    finish();

                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            })
                            .show();

                }
            }
        });
    }

    /**
     * 判断是否安装目标应用
     * @param context 上下文
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // Asks the package manager for the package's info. It throws NameNotFoundException when
        // the package is absent, and that exception is the only path to false. The GET_ACTIVITIES
        // flag only adds activity details to the result, which is discarded.
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch(PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LUtil.e("今日标签单操作任务--第一步--》》》》-- " + body.toString());
                        Gson gson = new Gson();
                        // Parsed into a local final first. The field is set only in the branch
                        // below, so an unusable reply never replaces an already loaded detail.
                        final SameDayCzrwRes res = gson.fromJson(body, SameDayCzrwRes.class);
                        // The info1 response counts as usable only when both is_login and status
                        // are 0. Otherwise nothing is filled in and res keeps the last loaded
                        // detail.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // From here on, the click handlers in initView stop returning early.
                            SameDayCzrwNextStepActivity.this.res = res;
                            rwbh.setText(res.getArr().getInfo().getOrder_sn());
                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            // The header always shows the first element of task_tag_list. An empty
                            // list would make this get(0) throw before any later view is filled.
                            spmc.setText(res.getArr().getInfo().getTask_tag_list().get(0).getGoods_name());
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getTask_tag_list().get(0).getShow_price() + "元");
                            lltime.setText("浏览时间： " + res.getArr().getInfo().getTask_tag_list().get(0).getBrowse_time() + "秒");
                            // Only the exact string "0" shows the "no" text. Any other value,
                            // including an empty string, shows "yes". The cart line below follows
                            // the same rule.
                            if (res.getArr().getInfo().getTask_tag_list().get(0).getIs_collect().equals("0")) {
                                sc.setText("是否收藏： 否");
                            } else {
                                sc.setText("是否收藏： 是");
                            }
                            if (res.getArr().getInfo().getTask_tag_list().get(0).getIs_car().equals("0")) {
                                gouwuche.setText("是否需要添加购物车： 否");
                            } else {
                                gouwuche.setText("是否需要添加购物车： 是");
                            }
                            // The goods image of the first tag entry goes into spimg via the app's
                            // ImageLoader.
                            ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getGoods_img())).into(spimg);
                            rwlx.setText(res.getArr().getInfo().getTask_type_text());

                            ssgjz.setText(res.getArr().getInfo().getTask_tag_list().get(0).getKeywords());




                            // Sort type "0", "1" and "2" each map to a fixed label. Any other
                            // value leaves pxfs with whatever text it already had.
                            if (res.getArr().getInfo().getTask_tag_list().get(0).getSort_type().equals("0")) {
                                pxfs.setText("销量");
                            } else if (res.getArr().getInfo().getTask_tag_list().get(0).getSort_type().equals("1")) {
                                pxfs.setText("综合");
                            } else if (res.getArr().getInfo().getTask_tag_list().get(0).getSort_type().equals("2")) {
                                pxfs.setText("直通车");
                            }
                            // Prefixes the shop address with a fixed label and no separator.
                            szd.setText("所在地" + res.getArr().getInfo().getShop_address());
                            ewxq.setText(res.getArr().getInfo().getTask_tag_list().get(0).getRemark());
                            // Fills as many of the six remark image views as there are URLs and
                            // hides the rest. For example, 3 URLs load into beizhu_img,
                            // beizhu_img1 and beizhu_img2 and set img3 to img5 to GONE. An empty
                            // list hides all six. More than six URLs match no branch, so the views
                            // keep their layout state.
                            if (res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().size() != 0) {
                                if (res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().size() == 1) {

                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(0))).into(beizhu_img);
                                    beizhu_img1.setVisibility(View.GONE);
                                    beizhu_img2.setVisibility(View.GONE);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().size() == 2) {
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(0))).into(beizhu_img);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(1))).into(beizhu_img1);

                                    beizhu_img2.setVisibility(View.GONE);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().size() == 3) {
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(0))).into(beizhu_img);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(1))).into(beizhu_img1);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(2))).into(beizhu_img2);

                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().size() == 4) {
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(0))).into(beizhu_img);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(1))).into(beizhu_img1);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(2))).into(beizhu_img2);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(3))).into(beizhu_img3);

                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().size() == 5) {
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(0))).into(beizhu_img);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(1))).into(beizhu_img1);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(2))).into(beizhu_img2);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(3))).into(beizhu_img3);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(4))).into(beizhu_img4);

                                    beizhu_img5.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().size() == 6) {
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(0))).into(beizhu_img);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(1))).into(beizhu_img1);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(2))).into(beizhu_img2);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(3))).into(beizhu_img3);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(4))).into(beizhu_img4);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load((res.getArr().getInfo().getTask_tag_list().get(0).getRemark_img().get(5))).into(beizhu_img5);
                                }
                            } else {
                                // No remark images at all, so all six views are removed from the
                                // layout, not just left blank.
                                beizhu_img.setVisibility(View.GONE);
                                beizhu_img1.setVisibility(View.GONE);
                                beizhu_img2.setVisibility(View.GONE);
                                beizhu_img3.setVisibility(View.GONE);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            }

                            // The two texts come from the nested body_content and tag_content
                            // objects. A null at either level would throw here, after most views
                            // have already been filled.
                            tv1.setText(res.getArr().getInfo().getBody_content().getTag_content().getContent_1());
                            tv2.setText(res.getArr().getInfo().getBody_content().getTag_content().getContent_2());


                            // The list shows the nested list of the first tag entry, one
                            // item_zhu_jp row per element. The adapter gets the application
                            // context, while each row's image loads with this activity as its
                            // context.
                            listView.setAdapter(new CommonAdapter<SameDayCzrwRes.ArrBean.InfoBean.TaskTagListBean.ListBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_tag_list().get(0).getList(), R.layout.item_zhu_jp) {
                                @Override
                                public void convert(ViewHolder viewHolder, SameDayCzrwRes.ArrBean.InfoBean.TaskTagListBean.ListBean bean) {
                                    viewHolder.setText(R.id.spmc, bean.getGoods_name());
                                    viewHolder.setText(R.id.lltime, bean.getBrowse_time() + "秒");

                                    ImageView p_spituchanghuan_mheng = (ImageView) viewHolder.getView(R.id.img);
                                    ImageLoader.with(SameDayCzrwNextStepActivity.this).load(bean.getGoods_img()).into(p_spituchanghuan_mheng);

                                    viewHolder.setText(R.id.jg, bean.getShow_price() + "元");
                                    TextView p_zhutaopin_shifousc = (TextView) viewHolder.getView(R.id.sc);
                                    // Rows use the same rule as the header: exactly "0" means no,
                                    // and anything else means yes.
                                    if (bean.getIs_collect().equals("0")){
                                        p_zhutaopin_shifousc.setText("否");
                                    }else{
                                        p_zhutaopin_shifousc.setText("是");
                                    }
                                    TextView p_zhutaopin_shifouga = (TextView) viewHolder.getView(R.id.gouwuche);
                                    if (bean.getIs_car().equals("0")){
                                        p_zhutaopin_shifouga.setText("否");
                                    }else{
                                        p_zhutaopin_shifouga.setText("是");
                                    }

                                    TextView p_zhutaopin_paixus= (TextView) viewHolder.getView(R.id.pxfs);
                                    // Same three-way sort mapping as the header. Since rows are
                                    // recycled, a row whose sort type is unmatched keeps the label
                                    // from the row that used the view before.
                                    if (bean.getSort_type().equals("0")) {
                                        p_zhutaopin_paixus.setText("销量");
                                    } else if (bean.getSort_type().equals("1")) {
                                        p_zhutaopin_paixus.setText("综合");
                                    } else if (bean.getSort_type().equals("2")) {
                                        p_zhutaopin_paixus.setText("直通车");
                                    }
                                }
                            });






                            // The second screenshot slot is shown only when the collect count is
                            // positive. Otherwise it is made INVISIBLE, which hides it but keeps
                            // its space in the layout.
                            if (res.getArr().getInfo().getTask_tag_collect_type1() > 0) {
                                ll_ci1sc.setVisibility(View.VISIBLE);
                            } else {
                                ll_ci1sc.setVisibility(View.INVISIBLE);
                            }
                            // The third slot follows the same rule, using the car count.
                            if (res.getArr().getInfo().getTask_tag_car_type1() > 0) {
                                ll_ci1gwc.setVisibility(View.VISIBLE);
                            } else {
                                ll_ci1gwc.setVisibility(View.INVISIBLE);
                            }

                        }

                    }
                });

    }


    /**
     * Handles returned results only when resultCode is RESULT_OK. Each case uploads one image and,
     * on state "SUCCESS", stores the id in the matching slot field and shows the server's img_url,
     * not the local file. These uploads show no loading indicator and report no errors to the
     * user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera case for the first slot. It uploads the file at tempFile's fixed path.
                case CAMERA_REQUEST_ZUJI_1:
                    //用相机拍摄照片并设置到imageview
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type",1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String data, Call call, Response response) {
                                    LogUtil.e("上传成功"+data.toString());

                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(data, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        ci1zj_img_id = resimg.getImg_id();
                                        // Shows the uploaded copy from the server URL. The picker
                                        // flow in initView instead previews the local file before
                                        // uploading.
                                        Glide.with(SameDayCzrwNextStepActivity.this).load(resimg.getImg_url()).into(ci1zuji);
                                    }


                                }
                            });
                    break;
                // Gallery case for the first slot. The returned content URI is first turned into a
                // file path, so data must not be null here.
                case RESULT_CODE_ZUJI_1:
                    //读取相册并设置到imageview

                    //获取返回图片uri
                    String imagePath1 = GetImagePathUtil.getPath(SameDayCzrwNextStepActivity.this, data.getData());
                    // imagePath1 is whatever GetImagePathUtil resolves from the returned URI. The
                    // upload reads the file at that path.
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type",1)
                            .params("source","tsk")
                            .params("file", new File(imagePath1))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String data, Call call, Response response) {
                                    LogUtil.e("上传成功"+data.toString());

                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(data, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        ci1zj_img_id = resimg.getImg_id();
                                        Glide.with(SameDayCzrwNextStepActivity.this).load(resimg.getImg_url()).into(ci1zuji);
                                    }


                                }
                            });
                    break;
                // Camera case for the second slot. It reuses the same tempFile path, so every
                // camera case uploads the same file location.
                case CAMERA_REQUEST_SC_1:
                    //用相机拍摄照片并设置到imageview

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type",1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String data, Call call, Response response) {
                                    LogUtil.e("上传成功"+data.toString());

                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(data, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        // Sets the same ci1sc_img_id that the picker flow sets, so
                                        // the later of the two successful uploads wins.
                                        ci1sc_img_id = resimg.getImg_id();
                                        Glide.with(SameDayCzrwNextStepActivity.this).load(resimg.getImg_url()).into(ci1sc);
                                    }


                                }
                            });
                    break;
                // Gallery case for the second slot. It resolves the URI to a path and then uploads
                // the same way as the first slot.
                case RESULT_CODE_SC_1:
                    //读取相册并设置到imageview

                    //获取返回图片uri
                    String imagePath2 = GetImagePathUtil.getPath(SameDayCzrwNextStepActivity.this, data.getData());

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type",1)
                            .params("source","tsk")
                            .params("file", new File(imagePath2))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String data, Call call, Response response) {
                                    LogUtil.e("上传成功"+data.toString());

                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(data, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        ci1sc_img_id = resimg.getImg_id();
                                        Glide.with(SameDayCzrwNextStepActivity.this).load(resimg.getImg_url()).into(ci1sc);
                                    }
                                }
                            });
                    break;
                // Camera case for the third slot, again uploading from the shared tempFile path.
                case CAMERA_REQUEST_GWC_1:
                    //用相机拍摄照片并设置到imageview
                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type",1)
                            .params("source","tsk")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String data, Call call, Response response) {
                                    LogUtil.e("上传成功"+data.toString());

                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(data, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        // Fills ci1gwc_img_id and shows the server copy in ci1gwc.
                                        ci1gwc_img_id = resimg.getImg_id();
                                        Glide.with(SameDayCzrwNextStepActivity.this).load(resimg.getImg_url()).into(ci1gwc);
                                    }

                                }
                            });
                    break;
                // Gallery case for the third slot. A non-SUCCESS reply leaves the id and the image
                // view unchanged, with nothing shown to the user.
                case RESULT_CODE_GWC_1:
                    //读取相册并设置到imageview

                    //获取返回图片uri
                    String imagePath4 = GetImagePathUtil.getPath(SameDayCzrwNextStepActivity.this, data.getData());

                    OkGo.<String>post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id",Authority.uid())
                            .params("up_type",1)
                            .params("source","tsk")
                            .params("file", new File(imagePath4))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String data, Call call, Response response) {
                                    LogUtil.e("上传成功"+data.toString());

                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(data, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")){
                                        // Last slot's success path. Its id is then read by the
                                        // next button in initView.
                                        ci1gwc_img_id = resimg.getImg_id();
                                        Glide.with(SameDayCzrwNextStepActivity.this).load(resimg.getImg_url()).into(ci1gwc);
                                    }
                                }
                            });
                    break;

            }
        }

    }
}
