/*
 * Shows one task fetched from the server and lets the user submit it with an amount, an order
 * number and a payment screenshot. initData reads id, status and tasktype from the launching
 * Intent, fetches an image token into imgres, then fetches the task details; on a reply with
 * is_login 0 and status 0 it stores the parsed response in res and fills the views, the extra-item
 * list and up to five remark images. The click handlers wired in initView read res and return
 * early while it is still null, so they do nothing until that reply has arrived. The zfbjt flow
 * uploads a picked image and keeps the returned id in ali_img_id, which the tjrw submit request
 * then sends. launchapp opens the package named by APP_PACKAGE_NAME or its store page, and
 * download with savePhoto writes a fetched bitmap as a JPEG under the DCIM folder.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.DyMoreCzrwRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fields hold the views bound in initView plus the task state that the network callbacks and click
 * handlers share.
 */
public class DyMoreCzrwActivity extends CommonActivity {

    /**
     * One loading indicator shared by the submit and upload requests; each shows it in onBefore,
     * the upload cancels it at once when finished, and the submit cancels it after a one-second
     * delay.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private Button tjrw;
    /**
     * Task id taken from the Intent extra "id" and sent as the id parameter of both the info
     * request and the submit request.
     */
    private String id;
    private String status;
    private TextView taobao;
    private TextView fuzhi;
    /**
     * Intent extra spliced into the controller part of both request URLs, so the info and submit
     * calls target the same variant; a missing extra leaves it null, which Java concatenates as
     * the text null.
     */
    private String tasktype;
    /**
     * Parsed task details; assigned only when the info reply has is_login 0 and status 0, so on
     * any other reply it stays null and every handler that checks it returns without acting.
     */
    private DyMoreCzrwRes res;
    private TextView number;
    private TextView rwbh;
    private TextView dpmc;
    private TextView spmc;
    private TextView zsjg;
    private TextView cjjg;
    private TextView js;
    private ImageView spimg;
    private TextView rwlx;
    private TextView pjyq;
    private TextView pjyq_tv;
    private TextView ssgjz;
    private TextView dykl;
    private TextView gmsl;
    private TextView pxfs;
    private TextView yhq;
    private TextView pxwz;
    private TextView szd;
    private TextView jgqj;
    private TextView gzcm;
    private TextView gzcm_tv;
    private TextView ly_tv;
    private TextView ly;
    private TextView ewxq;
    private WrapContentListView listView;
    private TextView copy;
    private ClipboardManager mClipboard = null;
    private TextView guanjianci;
    private TextView bottomgzcm;
    private TextView jdfs;
    private LinearLayout ll_dy_wz;
    private TextView sfmj;
    private TextView sflt;
    private EditText zfje;
    private TextView ydf;
    private EditText ddbh;
    private ImageView zfb_img;
    private LinearLayout zfbjt;
    private ImageView rw_img;
    private ImageView rw_img1;
    private ImageView rw_img2;
    private ImageView rw_img3;
    private ImageView rw_img4;
    private TextView lxdj;
    private EditText et_qrgg;
    private LinearLayout ll_qrgg;
    private TextView tv_gg_copy;
    private TextView tv1;
    private TextView tv3;
    private ImgTokenRes imgres;
    /**
     * Image id from the latest upload whose state was SUCCESS; it is null until such an upload,
     * and a later failed upload leaves the earlier id in place.
     */
    private String ali_img_id;
    private UploadRes resimg;
    private int beforlong;
    private int bhlong;
    private String name;



    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        }
        return Uri.fromFile(file);
    }
    /**
     * FileProvider builds a content URI under the authority packageName + ".fileprovider"; the
     * library throws IllegalArgumentException when no provider with that authority is declared or
     * the file lies outside its configured paths.
     */
    public static Uri getUriForFile24(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Resolves a MediaStore content URI for an image file by matching its absolute path against
     * the DATA column, inserting a new row when there is no match but the file exists.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[] {filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed before returning, and the else branch closes it too, so neither
            // path leaves it open.
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // Only a file that exists on disk gets a new row keyed by its path, and insert returns
            // that row's URI; a missing file yields null, so callers must handle a null result.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
    @Override
    protected int getLayoutId() {
        // Layout resource that holds every view id looked up in initView.
        return R.layout.activity_czrw_dy_more;
    }

    @Override
    protected int getTitleBarId() {
        // Id of the title bar view inside that layout.
        return R.id.benjin_title;
    }

    /**
     * Binds views and installs click handlers; the handlers that need task data read res, which
     * initData fills asynchronously, so each one checks it first.
     */
    @Override
    protected void initView() {
        guanjianci = findViewById(R.id.guanjianci);
        jdfs = findViewById(R.id.jdfs);
        ll_dy_wz = findViewById(R.id.ll_dy_wz);
        number = findViewById(R.id.number);
        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);
        tv1 = findViewById(R.id.tv1);
        tv3 = findViewById(R.id.tv3);
        rwbh = findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);
        // Copies the task's order_sn to the clipboard; a tap before the details load does nothing.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (res == null) {
                    return;
                }
                cmb.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        fuzhi = findViewById(R.id.fuzhi);
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        listView = findViewById(R.id.listView);
        lxdj = findViewById(R.id.lxdj);
        // Opens ChatActivity with the task's user_id as user_id and its merchant_id as to_id,
        // again only once res is set.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                Intent  intent=  new Intent(DyMoreCzrwActivity.this,ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        ydf = findViewById(R.id.ydf);
        dpmc = findViewById(R.id.dpmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);
        rwlx = findViewById(R.id.rwlx);
        pjyq = findViewById(R.id.pjyq);
        pjyq_tv = findViewById(R.id.pjyq_tv);
        ssgjz = findViewById(R.id.ssgjz);
        dykl = findViewById(R.id.dykl);
        gmsl = findViewById(R.id.gmsl);
        pxfs = findViewById(R.id.pxfs);
        sflt = findViewById(R.id.sflt);
        sfmj = findViewById(R.id.sfmj);
        yhq = findViewById(R.id.yhq);
        pxwz = findViewById(R.id.pxwz);
        szd = findViewById(R.id.szd);
        jgqj = findViewById(R.id.jgqj);
        gzcm = findViewById(R.id.gzcm);
        bottomgzcm = findViewById(R.id.bottomgzcm);
        gzcm_tv = findViewById(R.id.gzcm_tv);
        ly = findViewById(R.id.ly);
        ly_tv = findViewById(R.id.ly_tv);
        ewxq = findViewById(R.id.ewxq);
        zfb_img = findViewById(R.id.zfb_img);

        et_qrgg = findViewById(R.id.et_qrgg);
        ll_qrgg = findViewById(R.id.ll_qrgg);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        // Copies the task's size_remark so the user can paste it; returns early while res is null.
        tv_gg_copy.setOnClickListener(v->{
            if (res == null) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getSize_remark()));
            ToastUtils.show("复制成功");
        });

        tjrw = findViewById(R.id.tjrw);
        // Submit handler: checks the confirmation input, asks the user to confirm the store, then
        // posts the order data.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                // When the task has a non-empty size_remark the et_qrgg input must not be empty;
                // with an empty size_remark initData hides that input, and this check lets the
                // submit through.
                if (!res.getArr().getInfo().getSize_remark().isEmpty()&&et_qrgg.getText().toString().equals("")){
                    ToastUtils.show("规格输入错误！");
                }else
                {
                    // The dialog shows store_name2 and store_ali_name2 for the user to compare
                    // with the store they used; cancelling does nothing and leaves the entered
                    // data in place.
                    new MessageDialog.Builder(DyMoreCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" +res.getArr().getInfo().getStore_name2()+ "")
                        .setMessage1("掌柜名:"+res.getArr().getInfo().getStore_ali_name2()+"")
                        .setConfirm("确定提交").setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Same controller as the info request but action ok_info1; with
                                // tasktype "X" the query becomes m=User&c=TaskOrderX&a=ok_info1.
                                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1");
                                // openid is always 1 and openid_type "android"; store_money and
                                // store_sn are sent as the raw typed text, and pay_img carries
                                // ali_img_id as it stands at confirm time.
                                post.params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        .params("store_money", zfje.getText().toString())
                                        .params("store_sn", ddbh.getText().toString())
                                        .params("pay_img", ali_img_id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(DyMoreCzrwActivity.this);
                                            }

                                            @Override
                                            public void onSuccess(String result, Call call, Response response) {
                                                LogUtil.e("提交任务---" + result.toString());
                                                final Gson gson = new Gson();
                                                // This local res shadows the field, so the checks
                                                // and getErr below read the submit reply, not the
                                                // task details.
                                                RwtjRes res = gson.fromJson(result, RwtjRes.class);
                                                // Success needs both is_login and status to be 0:
                                                // the err text is toasted at once and, one second
                                                // later, PaytaskUnfinishedActivity opens with tab 1
                                                // and this screen finishes. Any other pair only
                                                // toasts err and leaves the screen open.
                                                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent(DyMoreCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                            intent.putExtra("tab",1);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }, 1000);
                                                    ToastUtils.show(res.getErr());
                                                } else {
                                                    ToastUtils.show(res.getErr());
                                                }
                                            }

                                            @Override
                                            public void onAfter(String result, Exception e) {
                                                super.onAfter(result, e);
                                                // The cancel is delayed by the same one second as
                                                // the success navigation, so on success the
                                                // indicator stays visible until about when the next
                                                // screen opens.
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
                                                // A failed request also hides the indicator one
                                                // second later; no message is shown here, so a
                                                // network error only ends the loading state.
                                                Latte.getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mStatusManager.cancel();
                                                    }
                                                }, 1000);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        }).show();

                }

            }
        });
        taobao = findViewById(R.id.taobao);
        // Copies the task keywords to the clipboard and then calls launchapp, which opens the
        // target app or its store page.
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getKeywords()));
                ToastUtils.show("复制成功");
                launchapp(DyMoreCzrwActivity.this);
            }
        });
        zfbjt = findViewById(R.id.zfbjt);

        // Picks an image, previews it and uploads it; a successful upload sets ali_img_id for the
        // next submit.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DyMoreCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // Only the first selected path is used; the preview is loaded before the
                        // upload starts, so it shows even if the upload then fails and onError
                        // swaps it out.
                        Glide.with(DyMoreCzrwActivity.this)
                                .load(data.get(0))
                                .into(zfb_img);
                        // Upload request to IMG_URL with fixed facility, up_type and source values
                        // plus the user id; OkGo sends the File parameter as a multipart file
                        // part.
                        PostRequest post = OkGo.post(Authority.IMG_URL);
                        post.params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file",new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DyMoreCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String result, Call call, Response response) {
                                        LogUtil.e("上传成功" + result.toString());
                                        // The state field below decides whether the success
                                        // dialog appears and whether ali_img_id changes.
                                        final Gson gson = new Gson();
                                        resimg = gson.fromJson(result, UploadRes.class);
                                        // The state must equal "SUCCESS" exactly, case included;
                                        // any other value toasts the server's msg and keeps the
                                        // previous ali_img_id.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(DyMoreCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // The id is stored only after the success dialog is
                                            // shown, and it replaces any id from an earlier
                                            // upload.
                                            ali_img_id = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }

                                    }
                                    @Override
                                    public void onAfter(String result, Exception e) {
                                        super.onAfter(result, e);
                                        // Unlike the submit flow, the upload hides the indicator
                                        // right away once the request ends.
                                        mStatusManager.cancel();


                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // On failure the user is told and the preview is replaced
                                        // with the tjtp_error image, so the screen no longer shows
                                        // an image that was not uploaded.
                                        ToastUtils.show("支付截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(DyMoreCzrwActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(zfb_img);
                                    }
                                });
                    }
                    @Override
                    public void onCancel() {
                        // Closing the picker without a choice only shows a toast; ali_img_id and
                        // the preview are left unchanged.
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
    }
    /**
     * Counts a package as installed when getPackageInfo returns; NameNotFoundException is the only
     * failure turned into false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    /**
     * Starts two independent requests: the image token and the task details. Neither waits for the
     * other.
     */
    @Override
    protected void initData() {
        // The token reply is parsed into imgres; with no error handler here, a failed request
        // leaves imgres null.
        PostRequest postRequest = OkGo.post(Authority.IMG_TOKEN_URL);
        postRequest.params("key", Authority.key())
                .params("scene", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtil.e("图片TOKEN地址----------" + result.toString());
                        Gson gson = new Gson();
                        imgres = gson.fromJson(result, ImgTokenRes.class);
                    }
                });
        // The Intent extras id, status and tasktype must be set by the caller before this screen
        // loads, since both request URLs and parameters use them.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");
        // With tasktype "X" this posts to Authority.URL + "m=User&c=TaskOrderX&a=info1".
        PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1");
        post.params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LUtil.e("抖音多商品操作任务---" + result.toString());
                        final Gson gson = new Gson();
                        final DyMoreCzrwRes res = gson.fromJson(result, DyMoreCzrwRes.class);
                        // Both nested checks must pass for anything to show; a reply with is_login
                        // or status other than 0 leaves every view empty and res null.
                        if (res.getIs_login() == 0) {
                            if (res.getStatus() == 0) {
                                // Publishing res here is what enables the click handlers bound in
                                // initView.
                                DyMoreCzrwActivity.this.res = res;
                                number.setText(res.getArr().getInfo().getIndex());
                                rwbh.setText(res.getArr().getInfo().getOrder_sn());
                                dpmc.setText(res.getArr().getInfo().getStore_name2());
                                spmc.setText(res.getArr().getInfo().getShop_title2());
                                zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                                cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                                js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                                // Cover image of the main item, loaded through the project's
                                // ImageLoader.
                                ImageLoader.with(DyMoreCzrwActivity.this)
                                        .load(res.getArr().getInfo().getShop_cover())
                                        .into(spimg);
                                tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                                tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                                // Lists the task_append entries with item_dy_more_fjsp rows, one
                                // row per extra item, filled by convert.
                                listView.setAdapter(new CommonAdapter<DyMoreCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(), R.layout.item_dy_more_fjsp) {

                                    @Override
                                    public void convert(ViewHolder holder, DyMoreCzrwRes.ArrBean.InfoBean.TaskAppendBean item) {
                                        holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                        holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                        // Rows are numbered from one: position 0 shows 附加商品1 and
                                        // position 2 shows 附加商品3.
                                        holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                        holder.setText(R.id.number, item.getProduct_url());
                                        ImageView img = (ImageView) holder.getView(R.id.fj_img);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(item.getImg())
                                                .into(img);
                                    }
                                });
                                rwlx.setText(res.getArr().getInfo().getTask_type_text());
                                ssgjz.setText(res.getArr().getInfo().getKeywords());
                                guanjianci.setText(res.getArr().getInfo().getKeywords());
                                // access_type "1" makes fuzhi copy the keywords and then launch
                                // the app; any other value, including an empty one, makes it only
                                // copy.
                                if (res.getArr().getInfo().getAccess_type().equals("1")) {
                                    fuzhi.setText("打开抖音");
                                    // Both listeners capture the local res, which is the same
                                    // object just stored in the field.
                                    fuzhi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getKeywords()));
                                            ToastUtils.show("复制成功");
                                            launchapp(DyMoreCzrwActivity.this);
                                        }
                                    });

                                } else {
                                    fuzhi.setText("复制");
                                    fuzhi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getKeywords()));
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }

                                gmsl.setText(res.getArr().getInfo().getBuy_num());
                                pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                                // Shows mat_price as a reference amount only; the amount actually
                                // submitted comes from zfje.
                                ydf.setText("应垫付金额参考："+res.getArr().getInfo().getMat_price()+"元(请按实际垫付金额填写)");
                                // Only the exact string "0" shows 否; any other value, an empty
                                // string included, shows 是. The same rule applies to is_money_off
                                // below.
                                if (res.getArr().getInfo().getIs_chat().equals("0")){
                                    sflt.setText("否");
                                }else {
                                    sflt.setText("是");
                                }
                                if (res.getArr().getInfo().getIs_money_off().equals("0")){
                                    sfmj.setText("否");
                                }else {
                                    sfmj.setText("是");
                                }
                                pxwz.setText(res.getArr().getInfo().getReceive_num());
                                szd.setText(res.getArr().getInfo().getShop_address());
                                jgqj.setText(res.getArr().getInfo().getShop_price_section());
                                // The default colour is kept only for the exact text 普通好评任务; any
                                // other appraise_type switches both views to the second colour and
                                // bold.
                                if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                                    pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }else {
                                    pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                pjyq.setText(res.getArr().getInfo().getAppraise_type());
                                // An empty size_remark hides the ll_qrgg input, which matches the
                                // submit check that only demands et_qrgg when size_remark is
                                // non-empty.
                                if (res.getArr().getInfo().getSize_remark().isEmpty()) {
                                    ll_qrgg.setVisibility(View.GONE);
                                    gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }  else {
                                    gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                                    gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }

                                // A non-empty order_remark is drawn in the second colour and bold
                                // so the user notices it.
                                if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                                    ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                                } else {
                                    ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    ly.setTextColor(Color.parseColor("#ffe51c23"));
                                    ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                gzcm.setText(res.getArr().getInfo().getSize_remark());
                                bottomgzcm.setText(res.getArr().getInfo().getSize_remark());
                                ly.setText(res.getArr().getInfo().getOrder_remark());
                                ewxq.setText(res.getArr().getInfo().getRemark());
                                // Each count from one to five fills that many image views in order
                                // and hides the ones after them; for example three images fill
                                // rw_img, rw_img1 and rw_img2 and hide rw_img3 and rw_img4.
                                if (res.getArr().getInfo().getRemark_img().size()!=0){
                                    if (res.getArr().getInfo().getRemark_img().size()==1){
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(0))
                                                .into(rw_img);
                                        rw_img1.setVisibility(View.GONE);
                                        rw_img2.setVisibility(View.GONE);
                                        rw_img3.setVisibility(View.GONE);
                                        rw_img4.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getRemark_img().size()==2){
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(0))
                                                .into(rw_img);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(1))
                                                .into(rw_img1);
                                        rw_img2.setVisibility(View.GONE);
                                        rw_img3.setVisibility(View.GONE);
                                        rw_img4.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getRemark_img().size()==3){
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(0))
                                                .into(rw_img);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(1))
                                                .into(rw_img1);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(2))
                                                .into(rw_img2);
                                        rw_img3.setVisibility(View.GONE);
                                        rw_img4.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getRemark_img().size()==4){
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(0))
                                                .into(rw_img);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(1))
                                                .into(rw_img1);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(2))
                                                .into(rw_img2);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(3))
                                                .into(rw_img3);
                                        rw_img4.setVisibility(View.GONE);
                                    }else if ( res.getArr().getInfo().getRemark_img().size()==5){
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(0))
                                                .into(rw_img);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(1))
                                                .into(rw_img1);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(2))
                                                .into(rw_img2);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(3))
                                                .into(rw_img3);
                                        ImageLoader.with(DyMoreCzrwActivity.this)
                                                .load(res.getArr().getInfo().getRemark_img().get(4))
                                                .into(rw_img4);
                                    }
                                }else {
                                    // With no remark images all five views are hidden.
                                    rw_img.setVisibility(View.GONE);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                }
                                // content_2 is a template; replace swaps every #buyerid#
                                // occurrence for the account text.
                                String body = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                                String accounts = res.getArr().getInfo().getAccount();
                                // The account length is taken before the replacement and sets the
                                // width of the red span below.
                                int accountLength = accounts.length();
                                body = body.replace("#buyerid#", accounts);
                                SpannableStringBuilder bodyspan = new SpannableStringBuilder(body);
                                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.RED);
                                // The red span starts at fixed offset 6 and covers accountLength
                                // characters. A 5-character account colours characters 6 to 10.
                                // No span is set if the body is shorter than 6 + accountLength.
                                if (bodyspan.length() >= 6 + accountLength) {
                                    bodyspan.setSpan(span1, 6, 6 + accountLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                }

                            }
                        }
                    }
                });

    }


    /**
     * Opens the app named by APP_PACKAGE_NAME through its launch intent when installed, otherwise
     * opens its store page through goToMarket.
     */
    private void launchapp(Context context) {
        if (isAppInstalled(context, APP_PACKAGE_NAME)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(APP_PACKAGE_NAME);
            context.startActivity(intent);
        } else {
            goToMarket(context,APP_PACKAGE_NAME);

        }
    }
    /**
     * Package name checked by launchapp and passed to goToMarket.
     */
    public static final String APP_PACKAGE_NAME = "com.ss.android.ugc.aweme";

    private void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * Scans the full installed-package list for an exact name match; a null or empty name returns
     * false without querying.
     */
    private boolean checkAppInstalled(Context context, String packagename) {
        if (packagename == null || "".equals(packagename))
            return false;
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null && !pinfo.isEmpty()) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (packagename.equals(pinfo.get(i).packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * Glide fetches the URL as a Bitmap in the background and hands it to savePhoto when ready; if
     * the load fails, savePhoto is not called.
     */
    public void download(Context context, String downloadUrl) {
        Glide.with(context).asBitmap().load(downloadUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                savePhoto(bitmap);
            }
        });
    }
    /**
     * Writes the bitmap as a JPEG into a topSales folder under DCIM and asks the media scanner to
     * index it.
     */
    public void savePhoto(Bitmap bitmap) {

        // Builds the folder path from the external storage root, so the file lands in
        // <root>/DCIM/topSales.
        String path = Environment.getExternalStorageDirectory() + "/DCIM/";

        File downloadfile = new File(path, "topSales");
        if (!downloadfile.exists()) {
            // mkdir creates only the last folder level; if DCIM itself is missing the folder is
            // not made, the FileOutputStream below fails, and the catch reports the failure.
            downloadfile.mkdir();
        }
        // The name uses the current millisecond count, so a call at value 1000 writes
        // topSales1000.jpg and calls in different milliseconds do not overwrite each other.
        String fileName = "topSales" + System.currentTimeMillis() + ".jpg";
        File file = new File(downloadfile, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 70 out of 100, trading some detail for a smaller file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            } finally {
                // The stream is closed in finally so it is released even when compress throws.
                out.close();
            }
            ToastUtils.show("保存成功");
            /*--扫描当前文件更新到系统相册里面--(使用广播扫描文件)*/
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + file.getPath());
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (Exception e) {
        
            // Any failure in writing or scanning is logged and reported with a toast. The success
            // toast is shown only after the stream closes without error.
            ToastUtils.show("保存失败");
            // The exception and its stack trace go to the log under the tag "--" with the message
            // savePhoto.
            Log.e("--", "savePhoto", e);
        }
    }
}
