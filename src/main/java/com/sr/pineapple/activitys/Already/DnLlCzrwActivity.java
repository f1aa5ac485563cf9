/*
 * Loads one task and walks the user through completing and submitting it. initData posts the
 * Intent's "id" to the info1 endpoint and, on a matching response, fills the text and image views
 * and stores the result in the res field; initView wires every click handler, several of which do
 * nothing until res is set. Three clipboard paste handlers send pasted text to the server for
 * checking, and six image views each upload a picked photo at once and keep only the returned
 * img_id. The submit button sends the task id, the pasted link and those six ids, but only after
 * the hedui link check has set isCorrect to 1. onActivityResult is a second upload route keyed by
 * request code, reading camera temp files or gallery URIs into the same id fields.
 */
package com.sr.pineapple.activitys.Already;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.sr.pineapple.Dialog.BaseDialog;
import com.sr.pineapple.Dialog.BaseDialogFragment;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shared mutable state lives in fields: res holds the loaded task, the six *_img_id strings
 * collect server image ids for the submit request, and isCorrect records the last hedui link
 * check. Every callback here runs against these fields, so the order in which the user acts
 * decides what gets submitted.
 */
public class DnLlCzrwActivity extends CommonActivity {
   /**
    * Request codes matched by the switch in onActivityResult. Java requires switch case labels to
    * be distinct, so any new code added there must differ from every value in this list. Each code
    * picks both the image source (camera temp file or gallery URI) and which image field and view
    * receive the result.
    */
   private static final int CAMERA_REQUEST = 51;
   private static final int RESULT_CODE_2 = 85;
   private static final int RESULT_CODE_3 = 102;
   private static final int CAMERA_REQUEST_ZFB = 68;
   private static final int CAMERA_REQUEST_SCDP = 1089;
   private static final int CAMERA_REQUEST_SSJG = 34;
   private static final int RESULT_CODE_SSJG = 259;
   private static final int CAMERA_REQUEST_TOUB = 153;
   private static final int CAMERA_REQUEST_WEIB = 256;
   private static final int RESULT_CODE_TOUB = 257;
   private static final int RESULT_CODE_WEIB = 258;
   private static final int IMAGE_CUT_TOUB = 119;
   private static final int IMAGE_CUT_WEIB = 136;
   private static final int RESULT_CODE_4 = 1633;
    private ImgTokenRes imgres;
    /**
     * Camera target read by the CAMERA_REQUEST and CAMERA_REQUEST_SCDP cases in onActivityResult.
     * The name is fixed when the activity object is built, from the current time in milliseconds
     * under the external storage root, so the same path is reused for every capture in this
     * instance.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(),System.currentTimeMillis()+".jpg");
    /**
     * Second camera target, read by the CAMERA_REQUEST_ZFB, CAMERA_REQUEST_SSJG,
     * CAMERA_REQUEST_TOUB and CAMERA_REQUEST_WEIB cases. Like tempFile, its name is set once at
     * construction from System.currentTimeMillis().
     */
    private File tempFilezfb = new File(Environment.getExternalStorageDirectory(),System.currentTimeMillis()+".jpg");
    /**
     * One overlay shared by every request that calls showLoading. A request that ends calls cancel
     * on this same object, so when two requests overlap, whichever finishes first can hide the
     * overlay while the other is still running.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private String id,status;
    /**
     * Null until the info1 response passes the check in initData. The copy, check and lxdj
     * handlers return early while it is null, so tapping them before the task has loaded does
     * nothing.
     */
    private CzrwRes res;
    /**
     * Parsed upload reply, overwritten by every upload callback in turn. Each callback reads it
     * straight after assigning it, on the same thread, so it only ever holds the most recent
     * reply.
     */
    private UploadRes resimg;
    private ImageView rw_img,rw_img1,rw_img2,rw_img3,rw_img4,weib_img,gwc_img,scdp_img,sc_img,hd_img,gjc_img_img
    ,ssjg_img,toub_img;
    private TextView rwbh,dpmc,spmc,zsjg,rwlx,ssgjz,pxfs,pxwz,szd,jgqj,ewxq,wwm;
    private ImageView spimg;
    private LinearLayout ll_gwc,ll_sc,ll_dp,ll_scgwc,ll_ck,ll_hedui_ww,ll_hedui;
    private EditText check_want_name;
    private TextView check,copy,lxdj,taobao,ztmbsp,jdgjc_img,gjc_zt_img,tv1,hedui,hedui_zt,hdsp;
    private Button tjrw;
    /**
     * Server image ids sent by the submit request: ssjg_img_id as search_entry, toub_img_id as
     * shop_img_1, weib_img_id as shop_img_2, scsp_img_id as collection_img1, gwc_img_id as
     * collection_img2 and scdp_img_id as collection_img3. Each one stays unset until its upload
     * returns state "SUCCESS".
     */
    private String gwc_img_id,scdp_img_id,scsp_img_id,ssjg_img_id,toub_img_id,weib_img_id;
    private ImageView check_img,hedui_img;

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }
    /**
     * The authority is the package name plus ".fileprovider". FileProvider.getUriForFile throws
     * IllegalArgumentException when no provider with that authority is configured, or when the
     * file lies outside the paths that provider exposes.
     */
    public static Uri getUriForFile24(Context context, File file) {
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider",
                file);
        return fileUri;
    }
    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path. If a row
     * exists, it builds a content URI from that row's _ID; if not, it inserts a new row when the
     * file exists on disk, and returns null when it does not.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        // moveToFirst returns false when the query matched no row, so an image that is not yet
        // indexed takes the else branch even though the cursor is non-null.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed on both branches before returning, so no return path leaves it
            // open.
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // Only a file that exists on disk gets a new MediaStore row; insert returns the new
            // row's content URI.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // A missing file returns null, so callers must handle a null URI.
                return null;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource returned to CommonActivity for this screen.
        return R.layout.activity_dn_ll_czrw;
    }

    @Override
    protected int getTitleBarId() {
        // View id returned to CommonActivity as this screen's title bar.
        return R.id.benjin_title;
    }
    /**
     * Fetched lazily the first time one of the three paste handlers runs, then reused by all of
     * them.
     */
    private ClipboardManager mClipboard = null;
    @Override
    protected void initView() {

        hedui=findViewById(R.id.hedui);
        hedui_img=findViewById(R.id.hedui_img);
        hedui_zt=findViewById(R.id.hedui_zt);
        // Pastes the clipboard into hedui and asks the server to validate it. This is the only
        // check that writes isCorrect, and isCorrect is what the submit button tests.
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                // getPrimaryClip returns null when the clipboard holds nothing, and the handler
                // then stops without changing any view.
                ClipData data = mClipboard.getPrimaryClip();
                if (data == null) {
                    return;
                }
                int count = data.getItemCount();
                String temp = "";
                // Joins the text of every clip item with no separator between them. For example,
                // items "abc" and "def" give temp = "abcdef". coerceToText turns non-text items,
                // such as URIs, into text.
                for (int i = 0; i < count; i++) {
                    // 得到指定索引的item
                    ClipData.Item item = data.getItemAt(i);
                    // 将该item的内容以CharSequence的形式返回
                    CharSequence str = item.coerceToText(DnLlCzrwActivity.this);
                    temp = temp + str;
                }
                hedui.setText(temp);
                // The result icon is made visible before the reply arrives and is set to a tick or
                // a cross once the response is parsed.
                hedui_img.setVisibility(View.VISIBLE);
                ///TaobaoUrlGoodsIdUrl
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", temp);
                // Posts the pasted text as goods_sharing, together with the task id, to
                // TaobaoUrlGoodsIdUrl. A failed request reaches only onError, which cancels the
                // overlay and leaves isCorrect at its previous value.
                post.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The overlay is shown here, when the request starts, and is cancelled
                        // from both onAfter and onError.
                        mStatusManager.showLoading(DnLlCzrwActivity.this);
                    }


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("核对商品>>>>>>>--- "+s.toString());
                        Gson gson = new Gson();
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        // Counts as valid only when both is_login and status equal 1. Any other
                        // combination, for example is_login 1 with status 0, takes the failure
                        // branch.
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            hedui_img.setImageResource(R.mipmap.gou);
                            // Setting isCorrect to 1 is what lets the submit button send the
                            // request.
                            isCorrect=1;
                        }else{
                            // A failed check resets isCorrect to 0, so a link that passed earlier
                            // stops counting once a later paste is rejected.
                            isCorrect=0;
                            hedui_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder(DnLlCzrwActivity.this)
                                    .setContentView(R.layout.dialog_custom)
                                    .setAnimStyle(R.style.ScaleAnimStyle)
                                    .setText(R.id.tv, "请使用正确的链接")
                                    .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, Button view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The overlay is cancelled 1000 ms after the request ends rather than at
                        // once, so it stays on screen for a moment after the result icon changes.
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mStatusManager.cancel();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Uses the same delayed cancel as onAfter, so the overlay also closes
                        // after a network or parse failure.
                        super.onError(call, response, e);
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mStatusManager.cancel();
                            }
                        }, 1000);
                    }
                });
            }
        });
        check_want_name=findViewById(R.id.check_want_name);
        // ButtonUtil is applied to the name field before any comparison is made against it.
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img=findViewById(R.id.check_img);
        check=findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded task there is no name to compare against, so the tap is
                // ignored.
                if (res == null) {
                    return;
                }
                check_img.setVisibility(View.VISIBLE);
                // Compares the typed text with getStore_ali_name using String.equals, which is an
                // exact, case-sensitive match. This check is local only: no request is sent and
                // isCorrect is not touched.
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())){
                    check_img.setImageResource(R.mipmap.gou);
                }else{
                    check_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(DnLlCzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的旺旺名")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button view) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        rwbh=findViewById(R.id.rwbh);
        copy=findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) {
                    return;
                }
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the task's order_sn, the same value shown in rwbh, on the clipboard as
                // plain text with the label "Label".
                ClipData myClip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.show("复制成功");
            }
        });
        ll_hedui=findViewById(R.id.ll_hedui);
        ll_hedui.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // CkslActivity receives its content through the "data" extra; this link passes
                // "example_tb_hd", and ll_ck and ll_scgwc pass their own keys the same way.
                Intent in = new Intent(DnLlCzrwActivity.this, CkslActivity.class);
                in.putExtra("data","example_tb_hd");
                startActivity(in);
            }
        });
        ll_hedui_ww=findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the CommonActivity helper that starts an activity from a class with no
                // extras.
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_ck=findViewById(R.id.ll_ck);
        ll_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(DnLlCzrwActivity.this, CkslActivity.class);
                // Key "example_web_tb_ll_1", read by CkslActivity from the "data" extra.
                in.putExtra("data","example_web_tb_ll_1");
                startActivity(in);
            }
        });
        ll_scgwc=findViewById(R.id.ll_scgwc);
        ll_scgwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(DnLlCzrwActivity.this, CkslActivity.class);
                // Key "example_web_tb_ll_2", read by CkslActivity from the "data" extra.
                in.putExtra("data","example_web_tb_ll_2");
                startActivity(in);
            }
        });
        // ll_sc, ll_gwc and ll_dp get no listener here; initData only shows or hides them
        // according to flags in the task.
        ll_sc=findViewById(R.id.ll_sc);

        ll_gwc=findViewById(R.id.ll_gwc);

        ll_dp=findViewById(R.id.ll_dp);

        lxdj=findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both chat ids come from the loaded task, so the handler does nothing until res
                // is set.
                if (res == null) {
                    return;
                }
                Intent in = new Intent(DnLlCzrwActivity.this, ChatActivity.class);
                // ChatActivity receives the task's user_id as "user_id" and its merchant_id as
                // "to_id".
                in.putExtra("user_id",  res.getArr().getInfo().getUser_id());
                in.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(in);
            }
        });
        dpmc=findViewById(R.id.dpmc);
        spimg=findViewById(R.id.spimg);
        spmc=findViewById(R.id.spmc);
        zsjg=findViewById(R.id.zsjg);
        rwlx=findViewById(R.id.rwlx);
        ssgjz=findViewById(R.id.ssgjz);
        taobao=findViewById(R.id.taobao);
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean installed = isAppInstalled(DnLlCzrwActivity.this, "com.taobao.taobao");
                if (installed) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("taobao://taobao.com");
                    intent.setData(uri);
                    startActivity(intent);

                }
            }
        });
        pxfs=findViewById(R.id.pxfs);
        pxwz=findViewById(R.id.pxwz);
        szd=findViewById(R.id.szd);
        jgqj=findViewById(R.id.jgqj);
        ewxq=findViewById(R.id.ewxq);
        // rw_img through rw_img4 are the five slots that initData fills from getRemark_img, in
        // list order.
        rw_img  =findViewById(R.id.rw_img);
        rw_img1=findViewById(R.id.rw_img1);
        rw_img2=findViewById(R.id.rw_img2);
        rw_img3=findViewById(R.id.rw_img3);
        rw_img4=findViewById(R.id.rw_img4);
        tv1=findViewById(R.id.tv1);

        sc_img=findViewById(R.id.sc_img);
        sc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each of the six screenshot views (sc_img, gwc_img, scdp_img, ssjg_img, toub_img,
                // weib_img) follows the same steps: pick a photo, show it as a local preview,
                // upload it, and store the returned img_id in that view's own field.
                PhotoActivity.start(DnLlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // Only the first path in photoList is used. The preview appears before the
                        // upload starts, so it shows the local file even while the upload is still
                        // in progress.
                        Glide.with(DnLlCzrwActivity.this).load(photoList.get(0)).into(sc_img);
                        // The upload sends facility, user_id, up_type 1, source "tsk" and the
                        // picked file as a multipart "file" field to Authority.IMG_URL.
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photoList.get(0)));
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DnLlCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                 resimg= gson.fromJson(s, UploadRes.class);
                                // Only state "SUCCESS" records an id. Any other state shows the
                                // server's msg and leaves both the old id and the new local
                                // preview unchanged.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(DnLlCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Sent by the submit request as collection_img1.
                                    scsp_img_id = resimg.getImg_id();
                                } else ToastUtils.show(resimg.getMsg());

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // OkGo calls onAfter once the request ends, whether it succeeded
                                // or failed, so the overlay is cancelled on both paths.
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);

                                // After a failed upload the preview is replaced with the
                                // tjtp_error image, and scsp_img_id keeps whatever value it had
                                // before.
                                ToastUtils.show("收藏目标商品图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(DnLlCzrwActivity.this).load(R.mipmap.tjtp_error).into(sc_img);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Backing out of the picker changes neither the image nor the stored id.
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        gwc_img=findViewById(R.id.gwc_img);
        gwc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DnLlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // Local preview of the first picked photo, shown before the upload begins.
                        Glide.with(DnLlCzrwActivity.this).load(photoList.get(0)).into(gwc_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photoList.get(0)));
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DnLlCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg= gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(DnLlCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Sent by the submit request as collection_img2.
                                    gwc_img_id = resimg.getImg_id();
                                } else ToastUtils.show(resimg.getMsg());

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("加入购物车图片上传失败!");
                                mStatusManager.cancel();
                                // After a failed upload the preview becomes the error image, and
                                // gwc_img_id keeps its earlier value.
                                Glide.with(DnLlCzrwActivity.this).load(R.mipmap.tjtp_error).into(gwc_img);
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
        scdp_img=findViewById(R.id.scdp_img);
        scdp_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DnLlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // Local preview for the scdp slot, shown before the upload begins.
                        Glide.with(DnLlCzrwActivity.this).load(photoList.get(0)).into(scdp_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photoList.get(0)));
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DnLlCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg= gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(DnLlCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Sent by the submit request as collection_img3.
                                    scdp_img_id = resimg.getImg_id();
                                } else ToastUtils.show(resimg.getMsg());

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("收藏店铺截图图片上传失败!");
                                mStatusManager.cancel();
                                // After a failed upload the preview becomes the error image, and
                                // scdp_img_id keeps its earlier value.
                                Glide.with(DnLlCzrwActivity.this).load(R.mipmap.tjtp_error).into(scdp_img);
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
        tjrw=findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCorrect starts at 0 as an int field default and becomes 1 only after a
                // successful hedui_zt check, so submitting is refused until that check has passed.
                if (isCorrect==0){
                    ToastUtils.show("请使用正确的分享链接");
                    return;
                }
                // Posts the task id, the six image ids and hdsp's current text as goods_sharing to
                // ok_info1. Ids that were never uploaded go out with whatever value their fields
                // hold, which is null if no upload ever succeeded.
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=BrowseTask&a=ok_info1")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("search_entry", ssjg_img_id)
                        .params("shop_img_1",toub_img_id)
                        .params("shop_img_2",weib_img_id)
                        .params("goods_sharing",hdsp.getText().toString())
                        .params("collection_img1",scsp_img_id)
                         .params("collection_img2",gwc_img_id)
                        .params("collection_img3",scdp_img_id);
                post.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        mStatusManager.showLoading(DnLlCzrwActivity.this);
                    }


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("图片提交任务---" + s.toString());
                        Gson gson=new Gson();
                        RwtjRes res=gson.fromJson(s,RwtjRes.class);
                        // On success, after a 1000 ms delay, it opens FlowtaskUnfinishedActivity
                        // with ll_tab set to 1 and finishes this screen. The toast below shows
                        // during that delay.
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            Latte.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent in = new Intent(DnLlCzrwActivity.this, FlowtaskUnfinishedActivity.class);
                                    in.putExtra("ll_tab", 1);
                                    startActivity(in);
                                    finish();
                                }
                            }, 1000);
                            // The server's err text is shown on both branches, so the same message
                            // field carries the success notice and the failure reason.
                            ToastUtils.show(res.getErr());
                        }else{
                            ToastUtils.show(res.getErr());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Cancels the overlay after the same 1000 ms delay used for the navigation
                        // above.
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
                        // A transport failure only closes the overlay; the screen stays open so
                        // the user can try submitting again.
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mStatusManager.cancel();
                            }
                        }, 1000);
                    }
                });
            }
        });



        wwm=findViewById(R.id.wwm);

        // hdsp shows the text pasted by ztmbsp, and the submit request reads this text as
        // goods_sharing.
        hdsp=findViewById(R.id.hdsp);
        hd_img=findViewById(R.id.hd_img);
        ztmbsp=findViewById(R.id.ztmbsp);
        // Same paste, join and TaobaoUrlGoodsIdUrl check as hedui_zt, but writing to hdsp and
        // hd_img. It never changes isCorrect, so its result does not affect whether submitting is
        // allowed.
        ztmbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData data = mClipboard.getPrimaryClip();
                if (data == null) {
                    return;
                }
                int count = data.getItemCount();
                String temp = "";
                for (int i = 0; i < count; i++) {
                    // 得到指定索引的item
                    ClipData.Item item = data.getItemAt(i);
                    // 将该item的内容以CharSequence的形式返回
                    CharSequence str = item.coerceToText(DnLlCzrwActivity.this);
                    temp = temp + str;
                }
                hdsp.setText(temp);
                hd_img.setVisibility(View.VISIBLE);
                ///TaobaoUrlGoodsIdUrl
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", temp);
                post.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        mStatusManager.showLoading(DnLlCzrwActivity.this);
                    }


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("核对商品>>>>>>>--- "+s.toString());
                        Gson gson = new Gson();
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        // A tick needs both is_login and status to be 1; anything else shows a
                        // cross and the link dialog.
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            hd_img.setImageResource(R.mipmap.gou);
                        }else{
                            hd_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder(DnLlCzrwActivity.this)
                                    .setContentView(R.layout.dialog_custom)
                                    .setAnimStyle(R.style.ScaleAnimStyle)
                                    .setText(R.id.tv, "请使用正确的链接")
                                    .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, Button view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Cancels the overlay 1000 ms after the request ends, matching the
                        // hedui_zt handler.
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
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mStatusManager.cancel();
                            }
                        }, 1000);
                    }
                });
            }
        });
        jdgjc_img=findViewById(R.id.jdgjc_img);
        gjc_img_img=findViewById(R.id.gjc_img_img);
        gjc_zt_img=findViewById(R.id.gjc_zt_img);
        // Pastes the clipboard as a keyword and checks it against the task through
        // OrderTasklistKeywords.
        gjc_zt_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData data = mClipboard.getPrimaryClip();
                if (data == null) {
                    return;
                }
                int count = data.getItemCount();
                String temp = "";
                for (int i = 0; i < count; i++) {
                    // 得到指定索引的item
                    ClipData.Item item = data.getItemAt(i);
                    // 将该item的内容以CharSequence的形式返回
                    CharSequence str = item.coerceToText(DnLlCzrwActivity.this);
                    temp = temp + str;
                }
                // The joined clipboard text goes both into jdgjc_img, which is a TextView despite
                // its name, and into the keywords parameter.
                jdgjc_img.setText(temp);
                gjc_img_img.setVisibility(View.VISIBLE);
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", temp);
                // This request overrides neither onBefore nor onAfter, so no overlay is shown
                // while it runs, and a failure shows nothing.
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("关键词链接》》》" + s.toString());
                        Gson gson = new Gson();
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        // The same is_login == 1 and status == 1 test decides between the tick and
                        // the cross.
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            gjc_img_img.setImageResource(R.mipmap.gou);
                        }else{
                            gjc_img_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder(DnLlCzrwActivity.this)
                                    .setContentView(R.layout.dialog_custom)
                                    .setAnimStyle(R.style.ScaleAnimStyle)
                                    .setText(R.id.tv, "请提交正确的商品链接，如无不按要求做任务平台将会做出相应惩罚哦!")
                                    .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, Button view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }

                    }
                });
            }

        });

        ssjg_img=findViewById(R.id.ssjg_img);
        ssjg_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DnLlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // Local preview of the search-results screenshot, shown before the upload
                        // begins.
                        Glide.with(DnLlCzrwActivity.this).load(photoList.get(0)).into(ssjg_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photoList.get(0)));
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DnLlCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg= gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(DnLlCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Sent by the submit request as search_entry.
                                    ssjg_img_id = resimg.getImg_id();
                                } else ToastUtils.show(resimg.getMsg());

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);

                                ToastUtils.show("搜索结果页图片上传失败!");
                                mStatusManager.cancel();
                                // After a failed upload the preview becomes the error image, and
                                // ssjg_img_id keeps its earlier value.
                                Glide.with(DnLlCzrwActivity.this).load(R.mipmap.tjtp_error).into(ssjg_img);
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
        toub_img=findViewById(R.id.toub_img);
        toub_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DnLlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // Local preview for the toub slot, shown before the upload begins.
                        Glide.with(DnLlCzrwActivity.this).load(photoList.get(0)).into(toub_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photoList.get(0)));
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DnLlCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg= gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(DnLlCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Sent by the submit request as shop_img_1.
                                    toub_img_id = resimg.getImg_id();
                                } else ToastUtils.show(resimg.getMsg());

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);

                                ToastUtils.show("分享目标商品头部图片上传失败!");
                                mStatusManager.cancel();
                                // After a failed upload the preview becomes the error image, and
                                // toub_img_id keeps its earlier value.
                                Glide.with(DnLlCzrwActivity.this).load(R.mipmap.tjtp_error).into(toub_img);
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
        weib_img=findViewById(R.id.weib_img);
        weib_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(DnLlCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> photoList) {
                        // Local preview for the weib slot, shown before the upload begins.
                        Glide.with(DnLlCzrwActivity.this).load(photoList.get(0)).into(weib_img);
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", new File(photoList.get(0)));
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(DnLlCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg= gson.fromJson(s, UploadRes.class);
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(DnLlCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Sent by the submit request as shop_img_2.
                                    weib_img_id = resimg.getImg_id();
                                } else ToastUtils.show(resimg.getMsg());

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);

                                ToastUtils.show("分享目标商品尾部图片上传失败!");
                                mStatusManager.cancel();
                                // After a failed upload the preview becomes the error image, and
                                // weib_img_id keeps its earlier value.
                                Glide.with(DnLlCzrwActivity.this).load(R.mipmap.tjtp_error).into(weib_img);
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

    }
    /**
     * 根据包名检测某个APP是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true安装 false 未安装
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // Whether the package is installed is decided entirely by whether getPackageInfo throws.
        // The GET_ACTIVITIES flag only adds activity data to a result that is then discarded.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is the only exception caught, and it maps to false; any other
            // exception is not caught here.
            return false;
        }
        return true;

    }
    /**
     * 1 after the last hedui_zt check passed, 0 after it failed or when no check has yet returned.
     * Only the submit handler reads it.
     */
    private int isCorrect;
    @Override
    protected void initData() {
        Intent intent=getIntent();
        // The task id comes from the launching Intent. It is sent by info1, by all three check
        // requests and by the submit request, so every request refers to the same task.
        id=intent.getStringExtra("id");
        status=intent.getStringExtra("status");
        // Fetches the task with the same openid, openid_type and key parameters that the other
        // task requests use.
        PostRequest post = OkGo.post(Authority.URL + "m=User&c=BrowseTask&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Logs the Response object's toString, not the body s that is parsed below.
                LUtil.e("浏览任务--操作任务---"+ response.toString());
                Gson gson=new Gson();
                 final CzrwRes res=gson.fromJson(s,CzrwRes.class);
                // The views are filled only when both is_login and status equal 0; any other reply
                // leaves the page empty and res still null.
                if (res.getIs_login()==0&&res.getStatus()==0){
                    // The local res shadows the field, so it is copied into the field here; that
                    // enables the copy, check and chat handlers.
                    DnLlCzrwActivity.this.res = res;
                    rwbh.setText(res.getArr().getInfo().getOrder_sn());
                    dpmc.setText(res.getArr().getInfo().getStore_name2());
                    ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                    spmc.setText(res.getArr().getInfo().getShop_title2());
                    zsjg.setText("搜索展示价格： "+ res.getArr().getInfo().getShop_price()+"元");
                    rwlx.setText(res.getArr().getInfo().getTask_type_text());
                    ssgjz.setText(res.getArr().getInfo().getKeywords());
                    pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                    pxwz.setText(res.getArr().getInfo().getReceive_num());
                    szd.setText(res.getArr().getInfo().getShop_address());
                    jgqj.setText(res.getArr().getInfo().getShop_price_section());
                    ewxq.setText(res.getArr().getInfo().getRemark());
                    // Shows as many of the five image slots as there are remark images. Sizes one
                    // to five each have their own branch, and an empty list hides all five slots.
                    if (res.getArr().getInfo().getRemark_img().size()!=0){
                        // Example: a list of three images loads items 0, 1 and 2 into rw_img,
                        // rw_img1 and rw_img2 and hides rw_img3 and rw_img4.
                        if (res.getArr().getInfo().getRemark_img().size()==1){
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            rw_img1.setVisibility(View.GONE);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);

                        }else if (res.getArr().getInfo().getRemark_img().size()==2){
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        }else if(res.getArr().getInfo().getRemark_img().size()==3){
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        }else if(res.getArr().getInfo().getRemark_img().size()==4){
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            rw_img4.setVisibility(View.GONE);
                        }else if(res.getArr().getInfo().getRemark_img().size()==5){
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            ImageLoader.with(DnLlCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                        }
                    }else
                        {
                            // With no remark images, every slot, including the first, is set to
                            // GONE.
                            rw_img.setVisibility(View.GONE);
                        rw_img1.setVisibility(View.GONE);
                        rw_img2.setVisibility(View.GONE);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                        }

                    // tv1 shows content_1 from the task's body_content unchanged.
                    tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                    String content2=res.getArr().getInfo().getBody_content().getContent().getContent_2();
                    String buyerid=res.getArr().getInfo().getAccount();
                    int len=buyerid.length();

                    String textContent = content2.replace("#buyerid#", buyerid);
                    SpannableStringBuilder builder=new SpannableStringBuilder(textContent);
                    ForegroundColorSpan redSpan=new ForegroundColorSpan(Color.RED);
                    builder.setSpan(redSpan,6,6+len,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                     // wwm displays getStore_ali_name2, while the check button compares the typed
                     // name against getStore_ali_name; these are two separate getters.
                     wwm.setText(res.getArr().getInfo().getStore_ali_name2());

                    // Each section is shown only when its flag string is exactly "1"; "0" or any
                    // other value hides it.
                    if (res.getArr().getInfo().getIs_collect().equals("1")){
                        ll_sc.setVisibility(View.VISIBLE);
                    }else{
                        ll_sc.setVisibility(View.GONE);
                    }
                    if (res.getArr().getInfo().getIs_car().equals("1")){
                        ll_gwc.setVisibility(View.VISIBLE);
                    }else{
                        ll_gwc.setVisibility(View.GONE);
                    }
                    if (res.getArr().getInfo().getIs_collect_shop().equals("1")){
                        ll_dp.setVisibility(View.VISIBLE);
                    }else{
                        ll_dp.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed task request closes the screen, since every action on the page depends
                // on the loaded task.
                finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera or gallery screen leaves every
        // id and image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Uploads the photo the camera wrote to tempFile. On success it stores the id as
                // scsp_img_id and shows the server copy via getImg_url, not the local file.
                case CAMERA_REQUEST:
                    //用于保存调用相机拍照后所生成的文件
                    PostRequest post = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    // These result-path uploads override only onSuccess: there is no overlay, no
                    // error message, and a reply other than "SUCCESS" is silently ignored.
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功"+s.toString());
                            Gson gson=new Gson();
                            resimg= gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")){
                                scsp_img_id= resimg.getImg_id();
                                Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(sc_img);
                            }
                        }
                    });
                    break;
                // Gallery pick for the same slot as CAMERA_REQUEST. GetImagePathUtil turns the
                // returned content URI into a file path before the upload.
                case RESULT_CODE_2://相册

                    String scspPath = GetImagePathUtil.getPath(DnLlCzrwActivity.this,
                            data.getData());
                    PostRequest scspPost = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(scspPath));
                    scspPost.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功"+s.toString());
                            Gson gson=new Gson();
                            resimg= gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")){
                                scsp_img_id= resimg.getImg_id();
                                Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(sc_img);
                            }
                        }
                    });
                    break;
                // Reads tempFilezfb, not tempFile, and fills gwc_img_id and gwc_img.
                case CAMERA_REQUEST_ZFB:
                    //用于保存调用相机拍照后所生成的文件
                    PostRequest gwcCameraPost = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFilezfb.getAbsolutePath()));
                    gwcCameraPost.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功"+s.toString());
                            Gson gson=new Gson();
                            resimg= gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")){
                                gwc_img_id= resimg.getImg_id();
                                Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(gwc_img);
                            }
                        }
                    });
                    break;

                // Reads tempFile and fills scdp_img_id and scdp_img.
                case CAMERA_REQUEST_SCDP:
                    //用于保存调用相机拍照后所生成的文件
                    PostRequest scdpCameraPost = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(tempFile.getAbsolutePath()));
                    scdpCameraPost.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功"+s.toString());
                            Gson gson=new Gson();
                            resimg= gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")){
                                scdp_img_id= resimg.getImg_id();
                                Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(scdp_img);
                            }
                        }
                    });
                    break;
                // Gallery result for the gwc slot: the picked URI is resolved to a path and
                // uploaded into gwc_img_id.
                case RESULT_CODE_3://相册

                    String gwcPath = GetImagePathUtil.getPath(DnLlCzrwActivity.this,
                            data.getData());
                    PostRequest gwcPost = OkGo.post(Authority.IMG_URL)
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "tsk")
                            .params("file", new File(gwcPath));
                    gwcPost.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtil.e("上传成功"+s.toString());
                            Gson gson=new Gson();
                            resimg= gson.fromJson(s, UploadRes.class);
                            if (resimg.getState().equals("SUCCESS")){
                                gwc_img_id= resimg.getImg_id();
                                Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(gwc_img);
                            }
                        }
                    });

                     break;
                 // Camera result for the search-results slot, read from tempFilezfb, filling
                 // ssjg_img_id.
                 case CAMERA_REQUEST_SSJG:
                     //用于保存调用相机拍照后所生成的文件
                     PostRequest ssjgCameraPost = OkGo.post(Authority.IMG_URL)
                             .params("facility", "android")
                             .params("user_id", Authority.uid())
                             .params("up_type", 1)
                             .params("source", "tsk")
                             .params("file", new File(tempFilezfb.getAbsolutePath()));
                     ssjgCameraPost.execute(new StringCallback() {
                         @Override
                         public void onSuccess(String s, Call call, Response response) {
                             LogUtil.e("上传成功"+s.toString());
                             Gson gson=new Gson();
                             resimg= gson.fromJson(s, UploadRes.class);
                             if (resimg.getState().equals("SUCCESS")){
                                 ssjg_img_id= resimg.getImg_id();
                                 Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(ssjg_img);
                             }
                         }
                     });
                     break;
                 // Gallery result for the search-results slot, filling ssjg_img_id and ssjg_img.
                 case RESULT_CODE_SSJG://相册

                     String ssjgPath = GetImagePathUtil.getPath(DnLlCzrwActivity.this,
                             data.getData());
                     PostRequest ssjgPost = OkGo.post(Authority.IMG_URL)
                             .params("facility", "android")
                             .params("user_id", Authority.uid())
                             .params("up_type", 1)
                             .params("source", "tsk")
                             .params("file", new File(ssjgPath));
                     ssjgPost.execute(new StringCallback() {
                         @Override
                         public void onSuccess(String s, Call call, Response response) {
                             LogUtil.e("上传成功"+s.toString());
                             Gson gson=new Gson();
                             resimg= gson.fromJson(s, UploadRes.class);
                             if (resimg.getState().equals("SUCCESS")){
                                 ssjg_img_id= resimg.getImg_id();
                                 Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(ssjg_img);
                             }
                         }
                     });

                     break;
                 // Camera result for the toub slot, read from tempFilezfb, filling toub_img_id.
                 case CAMERA_REQUEST_TOUB:
                     //用于保存调用相机拍照后所生成的文件
                     PostRequest toubCameraPost = OkGo.post(Authority.IMG_URL)
                             .params("facility", "android")
                             .params("user_id", Authority.uid())
                             .params("up_type", 1)
                             .params("source", "tsk")
                             .params("file", new File(tempFilezfb.getAbsolutePath()));
                     toubCameraPost.execute(new StringCallback() {
                         @Override
                         public void onSuccess(String s, Call call, Response response) {
                             LogUtil.e("上传成功"+s.toString());
                             Gson gson=new Gson();
                             resimg= gson.fromJson(s, UploadRes.class);
                             if (resimg.getState().equals("SUCCESS")){
                                 toub_img_id= resimg.getImg_id();
                                 Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(toub_img);
                             }
                         }
                     });
                     break;
                 // Camera result for the weib slot, also read from tempFilezfb, filling
                 // weib_img_id.
                 case CAMERA_REQUEST_WEIB:
                     PostRequest weibCameraPost = OkGo.post(Authority.IMG_URL)
                             .params("facility", "android")
                             .params("user_id", Authority.uid())
                             .params("up_type", 1)
                             .params("source", "tsk")
                             .params("file", new File(tempFilezfb.getAbsolutePath()));
                     weibCameraPost.execute(new StringCallback() {
                         @Override
                         public void onSuccess(String s, Call call, Response response) {
                             LogUtil.e("上传成功"+s.toString());
                             Gson gson=new Gson();
                             resimg= gson.fromJson(s, UploadRes.class);
                             if (resimg.getState().equals("SUCCESS")){
                                 weib_img_id= resimg.getImg_id();
                                 Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(weib_img);
                             }
                         }
                     });
                     break;
                 // Gallery result for the toub slot: the URI is resolved to a path, then uploaded
                 // into toub_img_id.
                 case RESULT_CODE_TOUB://相册

                     String toubPath = GetImagePathUtil.getPath(DnLlCzrwActivity.this,
                             data.getData());
                     PostRequest toubPost = OkGo.post(Authority.IMG_URL)
                             .params("facility", "android")
                             .params("user_id", Authority.uid())
                             .params("up_type", 1)
                             .params("source", "tsk")
                             .params("file", new File(toubPath));
                     toubPost.execute(new StringCallback() {
                         @Override
                         public void onSuccess(String s, Call call, Response response) {
                             LogUtil.e("上传成功"+s.toString());
                             Gson gson=new Gson();
                             resimg= gson.fromJson(s, UploadRes.class);
                             if (resimg.getState().equals("SUCCESS")){
                                 toub_img_id= resimg.getImg_id();
                                 Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(toub_img);
                             }
                         }
                     });
                     break;
                 // Gallery result for the weib slot: the URI is resolved to a path, then uploaded
                 // into weib_img_id.
                 case RESULT_CODE_WEIB://相册

                     String weibPath = GetImagePathUtil.getPath(DnLlCzrwActivity.this,
                             data.getData());
                     PostRequest weibPost = OkGo.post(Authority.IMG_URL)
                             .params("facility", "android")
                             .params("user_id", Authority.uid())
                             .params("up_type", 1)
                             .params("source", "tsk")
                             .params("file", new File(weibPath));
                     weibPost.execute(new StringCallback() {
                         @Override
                         public void onSuccess(String s, Call call, Response response) {
                             LogUtil.e("上传成功"+s.toString());
                             Gson gson=new Gson();
                             resimg= gson.fromJson(s, UploadRes.class);
                             if (resimg.getState().equals("SUCCESS")){
                                 weib_img_id= resimg.getImg_id();
                                 Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(weib_img);
                             }
                         }
                     });
                     break;
                 // Gallery result for the scdp slot, the counterpart of CAMERA_REQUEST_SCDP,
                 // filling scdp_img_id and scdp_img.
                 case RESULT_CODE_4://相册

                     String scdpPath = GetImagePathUtil.getPath(DnLlCzrwActivity.this,
                             data.getData());
                     PostRequest scdpPost = OkGo.post(Authority.IMG_URL)
                             .params("facility", "android")
                             .params("user_id", Authority.uid())
                             .params("up_type", 1)
                             .params("source", "tsk")
                             .params("file", new File(scdpPath));
                     scdpPost.execute(new StringCallback() {
                         @Override
                         public void onSuccess(String s, Call call, Response response) {
                             LogUtil.e("上传成功"+s.toString());
                             Gson gson=new Gson();
                             resimg= gson.fromJson(s, UploadRes.class);
                             if (resimg.getState().equals("SUCCESS")){
                                 scdp_img_id= resimg.getImg_id();
                                 Glide.with(DnLlCzrwActivity.this).load(resimg.getImg_url()).into(scdp_img);
                             }
                         }
                     });
                     break;
            }

        }

    }
}
