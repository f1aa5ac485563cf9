/*
 * Loads one task order from the server, shows its details, collects the screenshots and fields it
 * asks for, and posts them back. initData sends two requests: one for an image token and one for
 * the order named by the intent's id and tasktype extras. The order's success handler stores the
 * parsed CzrwRes in res, fills the views, and builds the upload slots from four add-on flags.
 * initView wires the click handlers, and each handler that reads res returns early while res is
 * still null. Picking an image in a slot uploads it and stores the returned id in the field tied
 * to that slot's label; the submit button checks those ids against the flags before sending them
 * all.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.sr.pineapple.adapter.ImageUpAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImageUpBean;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.CzrwRes;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Overrides initView, initData, getLayoutId and getTitleBarId of CommonActivity. The network
 * callbacks in initData write to views and to imageUpAdapter, which initView sets up, so those
 * must exist before any response arrives.
 */
public class DyLiveCzrwActivity extends CommonActivity {

    private EditText electronic_documents;
    private TextView tv3,copy;
    /**
     * Order parsed by the info1 request in initData. It is set only when the response has is_login
     * 0 and status 0, and stays null otherwise, so the copy, chat and submit handlers do nothing
     * until then.
     */
    private CzrwRes res;
    private EditText et_qrgg;
    private LinearLayout ll_qrgg;
    private WrapContentListView listView;
    private ImageView rw_img,rw_img1,rw_img2,rw_img3,rw_img4;
    private Button tjrw;
    private TextView ly,ewxq,zsjg,cjjg,guanjianci,bottomgzcm,tv_gzdy,tv_zbdz,tv_gg_copy,
            tv_zblt,tv_zbsc,rwbh,rwlx,pjyq,ssgjz,dykl,gmsl,pxfs,sflt,sfmj,fuzhi,pjyq_tv,
            yhq,pxwz,szd,jgqj,gzcm,gzcm_tv,ly_tv,tv1,jdfs,taobao;
    private TextView dpmc,spmc,js,lxdj,ydf;
    private ImageView spimg;
    private LinearLayout zfbjt,ll_gzdy,ll_zbdz,ll_zblt,ll_zbscks,ll_zbscjs;
    private ImageView zfb_img,image_gzdy,image_zbdz,image_zblt,image_zbscks,image_zbscjs;
    /**
     * status, tasktype and id are read from intent extras in initData. tasktype is joined onto the
     * controller name in both requests, so tasktype "X" gives c=TaskOrderX. id is sent with both
     * the info1 and the ok_info1 request.
     */
    private String status;
    private String tasktype;
    private String id;

    private String name;
    private int beforlong;
    private int bhlong;
    ImageUpAdapter imageUpAdapter;
    /**
     * Filled from the image-token response, which initData requests separately from the order.
     */
    private ImgTokenRes imgres;

    /**
     * Server ids of uploaded screenshots, one per slot label, assigned in the success switch of
     * upImage and sent by the submit request. Every one of them except ali_img_id starts as an
     * empty string; ali_img_id starts null.
     */
    private String ali_img_id,dygz_img_id="",zbdz_img_id="",zbpl_img_id="";
    private String zbks_img_id="",zbjs_img_id="";
    /**
     * Response of the latest upload, replaced by each new upload.
     */
    private UploadRes resimg;

    private ClipboardManager mClipboard = null;

    /**
     * Add-on flags, each true when its field in getTaskAddedBean equals 1. They decide which
     * upload slots exist, which rows are visible and which screenshots the submit button requires.
     * bzbsc alone controls two slots and two rows.
     */
    boolean bGzdy = false;
    boolean bZbdz = false;
    boolean bZblt = false;
    boolean bzbsc = false;

    private LinearLayout ll_dy_wz;
    // Screenshot slots shown in the upload grid
    private List<ImageUpBean> mUpImageList;
    private RecyclerView recycle_image;
    private EditText ddbh,zfje;

    /**
     * One loading indicator shared by the upload and submit requests. It is shown in onBefore and
     * dismissed in onAfter or onError, so overlapping requests share the same indicator.
     */
    private final StatusManager mStatusManager = new StatusManager();

    public static Uri getUriForFile(Context context, File file)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return getUriForFile24(context, file);
        }
        return Uri.fromFile(file);
    }
    public static Uri getUriForFile24(Context context, File file)
    {
        // The authority is the app's package name plus ".fileprovider"; for example,
        // com.sr.pineapple gives com.sr.pineapple.fileprovider. FileProvider only resolves it if a
        // provider with exactly that authority is declared.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Turns a file into a MediaStore image URI. It first queries for a row whose DATA column
     * equals the file's absolute path. If no row matches, it inserts a new row for the file when
     * the file exists, and otherwise returns null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Binds the views and installs the click handlers. mUpImageList and its adapter start empty
     * here and are filled by the order response in initData, so the grid shows nothing until that
     * response arrives.
     */
    @Override
    protected void initView() {
        electronic_documents= findViewById(R.id.electronic_documents);
        guanjianci= findViewById(R.id.guanjianci);
        jdfs= findViewById(R.id.jdfs);
        ll_dy_wz= findViewById(R.id.ll_dy_wz);
        tv_gg_copy= findViewById(R.id.tv_gg_copy);
        // Slots are appended by initData in a fixed order: first the slot whose id goes out as
        // pay_img, then the ones for dy_follow_account_img, dy_live_like_img, dy_live_chat_img,
        // dy_live_watch_img1 and dy_live_watch_img2, each only when its flag is set. Adapter
        // positions equal indexes in this list.
        mUpImageList=new ArrayList<>();
        zfje=findViewById(R.id.zfje);
        ddbh=findViewById(R.id.ddbh);
        tv1=findViewById(R.id.tv1);
        tv3=findViewById(R.id.tv3);
        rwbh=findViewById(R.id.rwbh);
        copy=findViewById(R.id.copy);

        // Image upload grid
        recycle_image=findViewById(R.id.recycle_image);
        // The grid has four columns. Nested scrolling is turned off so the grid moves with the
        // surrounding page instead of scrolling on its own.
        recycle_image.setLayoutManager(new GridLayoutManager(this, 4));
        recycle_image.setNestedScrollingEnabled(false);
        imageUpAdapter = new ImageUpAdapter(mUpImageList);
        recycle_image.setAdapter(imageUpAdapter);
        // The tapped adapter position is used directly as the index into mUpImageList by upImage.
        imageUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                upImage(position);
            }
        });



        // Copies the order's size remark to the clipboard. The handler returns while res is null,
        // so a tap before the order loads does nothing.
        tv_gg_copy.setOnClickListener(v -> {
            if (res == null) return;
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("\u590d\u5236\u6210\u529f");
        });



        // Copies the order's order_sn, the same value shown in rwbh, to the clipboard.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (res == null) return;
                ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("\u590d\u5236\u6210\u529f");
            }
        });

        fuzhi=findViewById(R.id.fuzhi);

        rw_img=findViewById(R.id.rw_img);
        rw_img1=findViewById(R.id.rw_img1);
        rw_img2=findViewById(R.id.rw_img2);
        rw_img3=findViewById(R.id.rw_img3);
        rw_img4=findViewById(R.id.rw_img4);
        listView=findViewById(R.id.listView);
        // Opens the chat with the merchant
        lxdj=findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // Passes the order's user_id, and its merchant id as to_id, so ChatActivity knows
                // both sides of the conversation.
                Intent intent = new Intent(DyLiveCzrwActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        ydf=findViewById(R.id.ydf);
        dpmc=findViewById(R.id.dpmc);
        spmc=findViewById(R.id.spmc);
        zsjg=findViewById(R.id.zsjg);
        cjjg=findViewById(R.id.cjjg);
        js=findViewById(R.id.js);
        spimg=findViewById(R.id.spimg);
        tv_gzdy=findViewById(R.id.tv_gzdy);
        tv_zbdz=findViewById(R.id.tv_zbdz);
        tv_zblt=findViewById(R.id.tv_zblt);
        tv_zbsc=findViewById(R.id.tv_zbsc);
        ll_gzdy=findViewById(R.id.ll_gzdy);
        image_gzdy=findViewById(R.id.image_gzdy);
        ll_zbdz=findViewById(R.id.ll_zbdz);
        image_zbdz=findViewById(R.id.image_zbdz);
        ll_zblt=findViewById(R.id.ll_zblt);
        image_zblt=findViewById(R.id.image_zblt);
        ll_zbscks=findViewById(R.id.ll_zbscks);
        image_zbscks=findViewById(R.id.image_zbscks);
        ll_zbscjs=findViewById(R.id.ll_zbscjs);
        image_zbscjs=findViewById(R.id.image_zbscjs);
        rwlx=findViewById(R.id.rwlx);
        pjyq=findViewById(R.id.pjyq);
        pjyq_tv=findViewById(R.id.pjyq_tv);
        ssgjz=findViewById(R.id.ssgjz);
        dykl=findViewById(R.id.dykl);
        gmsl=findViewById(R.id.gmsl);
        pxfs=findViewById(R.id.pxfs);
        sflt=findViewById(R.id.sflt);
        sfmj=findViewById(R.id.sfmj);
        yhq=findViewById(R.id.yhq);
        pxwz=findViewById(R.id.pxwz);
        szd=findViewById(R.id.szd);
        jgqj=findViewById(R.id.jgqj);
        gzcm=findViewById(R.id.gzcm);
        bottomgzcm=findViewById(R.id.bottomgzcm);
        gzcm_tv=findViewById(R.id.gzcm_tv);
        ly=findViewById(R.id.ly);
        ly_tv=findViewById(R.id.ly_tv);
        ewxq=findViewById(R.id.ewxq);
        zfb_img=findViewById(R.id.zfb_img);
        et_qrgg=findViewById(R.id.et_qrgg);
        ll_qrgg=findViewById(R.id.ll_qrgg);
        tjrw=findViewById(R.id.tjrw);
        // Validation stops at the first failure and shows that step's own toast. The spec field is
        // checked first; then each flagged screenshot in the order follow, like, chat, watch start
        // and watch end. For example, with bZbdz set and zbdz_img_id still empty, only the
        // like-screenshot message appears and no request is sent. The confirmation dialog opens
        // only after every check passes.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (res == null) return;
                // The spec input is required only when the order's size remark is non-empty.
                // initData hides ll_qrgg under the same emptiness test, so the field is never
                // required while it is hidden.
                if (!res.getArr().getInfo().getSize_remark().isEmpty() && et_qrgg.getText().toString().equals("")){
                    ToastUtils.show("\u89c4\u683c\u8f93\u5165\u9519\u8bef\uff01");
                }else {
                    if (bGzdy && dygz_img_id=="") {
                        ToastUtils.show("\u8bf7\u4e0a\u4f20\u5173\u6ce8\u622a\u56fe");
                    }else if (bZbdz && zbdz_img_id==""){
                        ToastUtils.show("\u8bf7\u4e0a\u4f20\u70b9\u8d5e\u622a\u56fe");
                    }else if (bZblt && zbpl_img_id==""){
                        ToastUtils.show("\u8bf7\u4e0a\u4f20\u8bc4\u8bba\u622a\u56fe");
                    }else if (bzbsc && zbks_img_id==""){
                        ToastUtils.show("\u8bf7\u4e0a\u4f20\u5f00\u59cb\u770b\u76f4\u64ad\u622a\u56fe");
                    }else if (bzbsc && zbjs_img_id==""){
                        ToastUtils.show("\u8bf7\u4e0a\u4f20\u7ed3\u675f\u770b\u76f4\u64ad\u622a\u56fe");
                    }else {
                        // The dialog shows the order's store name and keeper name for the user to
                        // check. Only its confirm button sends the request; cancel just closes it
                        // and leaves the form as it is.
                        new MessageDialog.Builder(DyLiveCzrwActivity.this)
                                .setTitle("\u8bf7\u6838\u5bf9\u4f60\u6d4f\u89c8/\u4e0b\u5355\u7684\u5e97\u94fa\u662f\u5426\u6b63\u786e")
                                .setMessage("\u5e97\u94fa\u540d:"+res.getArr().getInfo().getStore_name2())
                                .setMessage1("\u638c\u67dc\u540d:"+res.getArr().getInfo().getStore_ali_name2())
                                .setConfirm("\u786e\u5b9a\u63d0\u4ea4")
                                .setCancel("\u8fd4\u56de\u4fee\u6539")
                                .setListener(new MessageDialog.OnListener() {
                                    // Posts to controller TaskOrder plus tasktype with action
                                    // ok_info1. The request carries the order id, the amount and
                                    // order-number inputs, every screenshot id (including those of
                                    // slots that do not exist for this order) and the
                                    // electronic_certificates text, which is read even when that
                                    // field is hidden.
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        // Submit the task result
                                        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1").params("openid", 1)
                                                .params("openid_type", "android").params("key", Authority.key()).params("id", id)
                                                .params("store_money", zfje.getText().toString()).params("store_sn", ddbh.getText().toString())
                                                .params("pay_img",ali_img_id).params("dy_follow_account_img",dygz_img_id)
                                                .params("dy_live_like_img",zbdz_img_id)
                                                .params("dy_live_chat_img",zbpl_img_id)
                                                .params("dy_live_watch_img1",zbks_img_id)
                                                .params("dy_live_watch_img2",zbjs_img_id)
                                                .params("electronic_certificates",electronic_documents.getText().toString())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        // The loading indicator appears before the request
                                                        // leaves and is removed by the delayed cancel in
                                                        // onAfter or onError.
                                                        mStatusManager.showLoading(DyLiveCzrwActivity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        LogUtil.e("\u63d0\u4ea4\u4efb\u52a1---"+s.toString());
                                                        Gson gson = new Gson();
                                                        // This local res is the submit reply (RwtjRes) and
                                                        // hides the activity's res field inside this
                                                        // callback.
                                                        RwtjRes res = gson.fromJson(s, RwtjRes.class);

                                                        // Success needs both is_login and status to be 0. In
                                                        // that case PaytaskUnfinishedActivity opens after
                                                        // 1000 ms and this screen finishes. The server's err
                                                        // text is toasted on both branches, so the user sees
                                                        // the success or failure message before any
                                                        // navigation.
                                                        if (res.getIs_login() == 0 && res.getStatus() == 0) {

                                                            Latte.getHandler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Intent intent = new Intent(DyLiveCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                    // The tab extra 1 is passed to
                                                                    // PaytaskUnfinishedActivity along with the
                                                                    // navigation.
                                                                    intent.putExtra("tab", 1);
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
                                                    public void onAfter(String s, Exception e) {
                                                        super.onAfter(s, e);
                                                        // The indicator is dismissed 1000 ms after the
                                                        // request ends, which matches the delay before the
                                                        // success navigation.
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
                                                        // On error, a separate delayed cancel is scheduled,
                                                        // with the same 1000 ms delay as in onAfter.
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
                                })
                                .show();
                    }
                }
            }
        });
        taobao=findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchapp(DyLiveCzrwActivity.this);
            }
        });



        zfbjt=findViewById(R.id.zfbjt);
    }

    /**
     * Opens PhotoActivity for the slot at position. When a selection arrives, only data.get(0) is
     * used: its path becomes the slot's preview, and the file is uploaded at once. Cancelling only
     * shows a toast and leaves the slot unchanged.
     */
    private void upImage(final int position) {
        PhotoActivity.start(this, new PhotoActivity.OnPhotoSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                // Show the picked image in its slot, then upload it
                mUpImageList.get(position).setImageView(data.get(0));
                // Refreshing before the upload starts lets the local image appear in its slot
                // while the request is still running.
                imageUpAdapter.notifyDataSetChanged();
                // The upload sends the file with facility android, the user id, up_type 1 and
                // source task; the reply is parsed as UploadRes.
                OkGo.<String>post(Authority.IMG_URL)
                        .params("facility", "android")
                        .params("user_id", Authority.uid())
                        .params("up_type", 1)
                        .params("source", "task")
                        .params("file", new File(data.get(0)))
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DyLiveCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("\u4e0a\u4f20\u6210\u529f"+s.toString());


                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                // Only a state exactly equal to "SUCCESS" counts. Any other state
                                // toasts the reply's msg and leaves that slot's id field at its
                                // previous value, even though the preview already shows the new
                                // image, so the submit check still sees the old id.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(DyLiveCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("\u4e0a\u4f20\u6210\u529f")
                                            .show();
                                    // Remember the uploaded image id for the slot's kind
                                    switch (mUpImageList.get(position).getText()) {
                                        // The case labels must match exactly the labels initData
                                        // gives the slots; a label with no case leaves every id
                                        // field unchanged. Uploading again to the same slot
                                        // overwrites its id.
                                        case "\u4ed8\u6b3e\u622a\u56fe":
                                            ali_img_id = resimg.getImg_id();
                                            break;
                                        case "\u5173\u6ce8\u622a\u56fe":
                                            dygz_img_id = resimg.getImg_id();
                                            break;
                                        case "\u70b9\u8d5e\u622a\u56fe":
                                            zbdz_img_id = resimg.getImg_id();
                                            break;
                                        case "\u8bc4\u8bba\u622a\u56fe":
                                            zbpl_img_id = resimg.getImg_id();
                                            break;
                                        case "\u5f00\u59cb\u770b\u76f4\u64ad\u622a\u56fe":
                                            zbks_img_id = resimg.getImg_id();
                                            break;
                                        case "\u7ed3\u675f\u770b\u76f4\u64ad\u622a\u56fe":
                                            zbjs_img_id = resimg.getImg_id();
                                            break;
                                    }
                                } else {
                                    ToastUtils.show(resimg.getMsg());
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // Dismisses the loading indicator immediately, without the delay
                                // used for the submit request.
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // On a failed upload, a failure toast is shown and the indicator
                                // is dismissed; no id field is changed.
                                ToastUtils.show("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25!");
                                mStatusManager.cancel();
                            }
                        });


            }

            @Override
            public void onCancel() {
                ToastUtils.show("\u53d6\u6d88\u4e86");
            }
        });
    }

    // Checks whether the given package is installed
    private boolean isAppInstalled(Context context, String packagename) {
        // getPackageInfo throws NameNotFoundException when the package is absent; that case is
        // turned into a null packageInfo and so a false result.
        PackageInfo packageInfo;
        try {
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

    /**
     * Package that launchapp starts when installed, or opens in the market when it is not.
     */
    public static final String APP_PACKAGE_NAME = "com.ss.android.ugc.aweme";
    /**
     * Sends the image-token request (scene 0) and the order request independently. Their replies
     * can arrive in either order, and nothing here waits for the token before using the order.
     */
    @Override
    protected void initData() {
        OkGo.<String>post(Authority.IMG_TOKEN_URL)
                .params("key", Authority.key())
                .params("scene",0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs only the length of the token reply, not its content.
                        LogUtil.e("\u56fe\u7247TOKEN\u5730\u5740----------"+s.length());
                        Gson gson = new Gson();
                        imgres = gson.fromJson(s, ImgTokenRes.class);
                    }
                });

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status=intent.getStringExtra("status");
        tasktype=intent.getStringExtra("tasktype");
        // Concatenation gives Authority.URL followed by m=User&c=TaskOrder<tasktype>&a=info1, with
        // the key and id as post parameters.
        OkGo.<String>post(Authority.URL+"m="+"User"+"&"+"c="+"TaskOrder"+tasktype+"&"+"a="+"info1").params("openid", 1)
                .params("openid_type", "android").params("key", Authority.key()).params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("\u64cd\u4f5c\u4efb\u52a1---"+s.toString());
                        Gson gson = new Gson();
                        final CzrwRes res = gson.fromJson(s, CzrwRes.class);
                        // When is_login and status are not both 0, nothing on screen is filled and
                        // res stays null, so the buttons that need res do nothing.
                        if (res.getIs_login()==0&&res.getStatus()==0) {
                            DyLiveCzrwActivity.this.res = res;
                            // electronic_certificates equal to 1 shows the text field; any other
                            // value hides it.
                            if (res.getArr().getInfo().getElectronic_certificates()==1){
                                electronic_documents.setVisibility(View.VISIBLE);
                            }else {
                                electronic_documents.setVisibility(View.GONE);
                            }
                            rwbh.setText(res.getArr().getInfo().getOrder_sn());

                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("\u641c\u7d22\u5c55\u793a\u4ef7\u683c\uff1a "+res.getArr().getInfo().getShop_price()+"\u5143");
                            cjjg.setText("\u5b9e\u9645\u6210\u4ea4\u4ef7\u683c\uff1a "+res.getArr().getInfo().getMake_price()+"\u5143");
                            js.setText("\u4ef6\u6570"+res.getArr().getInfo().getEach_order_num()+"\u4ef6");
                            ImageLoader.with(DyLiveCzrwActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())
                                    .into(spimg);
                            // Each flag is true only when its add-on field equals exactly 1; any
                            // other value counts as false.
                            bGzdy=(res.getArr().getInfo().getTaskAddedBean().getDy_follow_account()==1);
                            bZbdz=(res.getArr().getInfo().getTaskAddedBean().getDy_live_like()==1);
                            bZblt=(res.getArr().getInfo().getTaskAddedBean().getDy_live_chat()==1);
                            bzbsc=(res.getArr().getInfo().getTaskAddedBean().getDy_live_watch()==1);

                            // The payment screenshot slot is always present
                            mUpImageList.add(new ImageUpBean("\u4ed8\u6b3e\u622a\u56fe"));

                            // Slots follow the first one in fixed order. For example, with only
                            // bGzdy and bzbsc set, the grid holds four slots: the pay_img slot,
                            // the bGzdy slot and the two bzbsc slots.
                            if (bGzdy){
                                mUpImageList.add(new ImageUpBean("\u5173\u6ce8\u622a\u56fe"));
                            }

                            if (bZbdz){
                                mUpImageList.add(new ImageUpBean("\u70b9\u8d5e\u622a\u56fe"));
                            }

                            if (bZblt){
                                mUpImageList.add(new ImageUpBean("\u8bc4\u8bba\u622a\u56fe"));
                            }

                            if (bzbsc){
                                mUpImageList.add(new ImageUpBean("\u5f00\u59cb\u770b\u76f4\u64ad\u622a\u56fe"));
                                mUpImageList.add(new ImageUpBean("\u7ed3\u675f\u770b\u76f4\u64ad\u622a\u56fe"));
                            }
                            // One refresh after all slots are added, so the grid is drawn once
                            // with its final set of slots.
                            imageUpAdapter.notifyDataSetChanged();

                            // Each flag chooses between two fixed strings for its row text, and on
                            // the next lines decides whether the row is visible.
                            tv_gzdy.setText(bGzdy?"\u662f":"\u5426");
                            tv_zbdz.setText(bZbdz?"\u662f":"\u5426");
                            tv_zblt.setText(bZblt?"\u662f":"\u5426");
                            tv_zbsc.setText(bzbsc?"\u662f":"\u5426");


                            ll_gzdy.setVisibility(bGzdy?View.VISIBLE:View.GONE);
                            ll_zbdz.setVisibility(bZbdz?View.VISIBLE:View.GONE);
                            ll_zblt.setVisibility(bZblt?View.VISIBLE:View.GONE);
                            ll_zbscks.setVisibility(bzbsc?View.VISIBLE:View.GONE);
                            ll_zbscjs.setVisibility(bzbsc?View.VISIBLE:View.GONE);


                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                            tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());

                            // Lists the order's task_append entries, each with price, quantity and
                            // image. The row label uses the holder position plus one, so position
                            // 0 is numbered 1.
                            listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),
                                    res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, CzrwRes.ArrBean.InfoBean.TaskAppendBean bean) {
                                    holder.setText(R.id.fj_zf, "\u9700\u652f\u4ed8" + bean.getPrice() + "\u5143");
                                    holder.setText(R.id.fj_gm, "\u9700\u8d2d\u4e70" + bean.getNum() + "\u4ef6");
                                    holder.setText(R.id.fjsp_mc, "\u9644\u52a0\u5546\u54c1" + (holder.getPosition() + 1));
                                    ImageView img = holder.getView(R.id.fj_img);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(bean.getImg())
                                            .into(img);
                                }

                            });

                            rwlx.setText(res.getArr().getInfo().getTask_type_text());
                            ssgjz.setText(res.getArr().getInfo().getKeywords());
                            guanjianci.setText(res.getArr().getInfo().getKeywords());
                            // access_type "4" makes fuzhi copy the keywords. "5" copies them and
                            // then calls launchapp. Any other value leaves fuzhi's text and click
                            // behaviour as the layout sets them.
                            if (res.getArr().getInfo().getAccess_type().equals("4")){
                                fuzhi.setText("\u590d\u5236");
                                fuzhi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Reads the final local res captured by this callback, not
                                        // the field, though both refer to the same parsed order.
                                        ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getKeywords());
                                        cm.setPrimaryClip(mClipData);
                                        ToastUtils.show("\u590d\u5236\u6210\u529f");
                                    }
                                });
                            }else if (res.getArr().getInfo().getAccess_type().equals("5")){
                                fuzhi.setText("\u6253\u5f00\u6296\u97f3");
                                fuzhi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getKeywords());
                                        cm.setPrimaryClip(mClipData);
                                        ToastUtils.show("\u590d\u5236\u6210\u529f");
                                        launchapp(DyLiveCzrwActivity.this);
                                    }
                                });
                            }
                            gmsl.setText(res.getArr().getInfo().getBuy_num());
                            pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                            ydf.setText("\u5e94\u57ab\u4ed8\u91d1\u989d\u53c2\u8003\uff1a"+res.getArr().getInfo().getMat_price()+"\u5143(\u8bf7\u6309\u5b9e\u9645\u57ab\u4ed8\u91d1\u989d\u586b\u5199)");
                            // Only the exact string "0" picks the first text; any other value,
                            // including an empty string, picks the other.
                            if (res.getArr().getInfo().getIs_chat().equals("0")){
                                sflt.setText("\u5426");
                            }else {
                                sflt.setText("\u662f");
                            }

                            if (res.getArr().getInfo().getIs_money_off().equals("0")){
                                sfmj.setText("\u5426");
                            }else {
                                sfmj.setText("\u662f");
                            }
                            pxwz.setText(res.getArr().getInfo().getReceive_num());
                            szd.setText(res.getArr().getInfo().getShop_address());
                            jgqj.setText(res.getArr().getInfo().getShop_price_section());

                            // An appraise_type equal to the one fixed label keeps both views grey
                            // and normal weight; any other value turns them red and bold.
                            if (res.getArr().getInfo().getAppraise_type().equals("\u666e\u901a\u597d\u8bc4\u4efb\u52a1")) {
                                pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                            }else {
                                pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                pjyq. setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            pjyq.setText(res.getArr().getInfo().getAppraise_type());

                            // An empty size remark hides the spec input row and greys the labels;
                            // otherwise they turn red and bold. The submit check uses the same
                            // isEmpty test to decide whether the spec input is required.
                            if (res.getArr().getInfo().getSize_remark().isEmpty()) {
                                ll_qrgg.setVisibility(View.GONE);
                                gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                            }else {
                                gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                gzcm. setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }

                            // A non-empty order remark is shown in red bold, and an empty one in
                            // grey.
                            if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                                ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                            }else {
                                ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                ly.setTextColor(Color.parseColor("#ffe51c23"));
                                ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                ly. setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }

                            gzcm.setText(res.getArr().getInfo().getSize_remark());
                            bottomgzcm.setText(res.getArr().getInfo().getSize_remark());
                            ly.setText(res.getArr().getInfo().getOrder_remark());

                            ewxq.setText(res.getArr().getInfo().getRemark());
                            // Fills the first n of the five image views for n from 1 to 5 and
                            // hides the rest. For example, 3 images load rw_img, rw_img1 and
                            // rw_img2 and hide rw_img3 and rw_img4. With more than five, no branch
                            // matches, so nothing is loaded and the views keep their layout
                            // visibility.
                            if (res.getArr().getInfo().getRemark_img().size()!=0) {
                                if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    ImageLoader.with(DyLiveCzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(4))
                                            .into(rw_img4);

                                }
                            }else {
                                // With an empty remark_img list, all five image views are hidden.
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            }


                            // content_2 has "#buyerid#" replaced by the account. The span then
                            // colours the characters from offset 6 to 6 plus the account's length;
                            // for an 8-character account, that is offsets 6 to 14.
                            String old_tv3_txt=res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String text = res.getArr().getInfo().getAccount();
                            int length = text.length();
                            String new_tv3_txt=old_tv3_txt.replace("#buyerid#",text);

                            SpannableStringBuilder spannableString = new SpannableStringBuilder(new_tv3_txt);
                            // The guard skips the span when the text is shorter than length plus
                            // 6, so setSpan never gets an end past the text.
                            if (spannableString.length() >= length+6) {
                                // SPAN_EXCLUSIVE_INCLUSIVE makes the span grow with text inserted
                                // at its end but not at its start.
                                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 6, length+6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                    }
                });
    }

    /**
     * getLayoutId and getTitleBarId give CommonActivity the content layout and the title bar view
     * id for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_czrw_dy_live;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * Starts the app in APP_PACKAGE_NAME through the launch intent the package manager provides
     * for it, and falls back to the market when the package lookup fails.
     */
    private void launchapp(Context context) {
        if (isAppInstalled(context, APP_PACKAGE_NAME)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(APP_PACKAGE_NAME);
            context.startActivity(intent);
        } else {
            // Not installed: open its page in the app market
            goToMarket(context, APP_PACKAGE_NAME);
        }

    }

    // Opens the app market page of the given package
    private void goToMarket(Context context, String packagename) {
        Uri uri = Uri.parse("market://details?id=" + packagename);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no activity handles market URIs, the exception is caught and nothing is shown to the
        // user.
        try {
            context.startActivity(intent);
        } catch (Exception anfe) {
        }
    }

    // Checks the installed package list for the given package name
    private boolean checkAppInstalled(Context context, String packagename) {
        // A null or empty name returns false before any lookup. Otherwise it scans every package
        // from getInstalledPackages(0) for an exact name match, unlike isAppInstalled, which asks
        // for the one package directly.
        if (packagename == null || "".equals(packagename))
            return false;
        List<PackageInfo> packs = context
                .getPackageManager().getInstalledPackages(0);
        if (packs == null || packs.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packs.size(); i++) {
            if (packagename.equals(packs.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    // Downloads an image and saves it to the gallery
    public void download(final Context context, String url) {
        // Glide loads the URL as a Bitmap asynchronously and delivers it to onResourceReady, which
        // saves it. If loading fails, onResourceReady is never called, so nothing is saved and no
        // toast is shown.
        Glide.with(context).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        savePhoto(bitmap);
                    }

                });
    }

    /**
     * Saves the bitmap as a JPEG under DCIM/topSales and asks the media scanner to index it.
     * @param bitmap
     */
    public void savePhoto(Bitmap bitmap)
    {
        // Saves into a topSales folder under the external storage's DCIM directory. mkdir creates
        // only that last folder and its result is not checked; if creation fails, the stream below
        // throws and the failure toast appears.
        String path = Environment.getExternalStorageDirectory()+"/DCIM/" ;
        File appDir = new File(path, "topSales");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Each file name is topSales followed by the current time in milliseconds and .jpg; a
        // clock value of 123 ms gives topSales123.jpg.
        String fileName = "topSales" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                // Compresses at JPEG quality 70 of 100. The finally block closes the stream even
                // if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
            } finally {
                outStream.close();
            }
            ToastUtils.show("\u4fdd\u5b58\u6210\u529f");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+file.getPath()));
            sendBroadcast(intent);
        } catch (Exception e) {
            Log.e("--", "savePhoto", e);
            ToastUtils.show("\u4fdd\u5b58\u5931\u8d25");
        }
    }
}
