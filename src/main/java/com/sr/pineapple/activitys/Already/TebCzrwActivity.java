/*
 * Shows one advance-payment task fetched by id, lets the user gather the proof that task asks for,
 * and posts that proof back to the server. initData reads id and tasktype from the launching
 * Intent, requests the task, keeps it in res and shows or hides sections from its flags. Until
 * that response arrives res is null, and most click handlers return at once. Each of the seven
 * image slots uploads its picture as soon as it is picked and keeps only the returned image id in
 * its own field. The submit button later sends those ids together with the typed fields, and
 * remark videos listed in the RecyclerView can be downloaded on a background thread.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Dialog.BaseDialog;
import com.sr.pineapple.Dialog.BaseDialogFragment;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.adapter.TebImageDownAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.TebCzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.manager.AndroidDownloadManager;
import com.sr.pineapple.manager.AndroidDownloadManagerListener;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.GetImagePathUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.utils.VideoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * initData uses recycle_rwyd, and the handlers read widgets, all of which initView looks up. So
 * initView has to run before initData, or initData fails on a null view. The upload callbacks and
 * the delayed runnables all run on the main thread and share the fields below.
 */
public class TebCzrwActivity extends CommonActivity {

    /**
     * Task id from the "id" Intent extra. It is sent as the "id" parameter by the info1 load, the
     * link check and the final submission.
     */
    private String id;
    /**
     * Taken from the "tasktype" Intent extra and appended straight after "TaskOrder" in the
     * controller name. For example, a value of "X" turns "c=TaskOrder" into "c=TaskOrderX". If the
     * extra is missing, Java string concatenation inserts the text "null" instead.
     */
    private String tasktype;
    /**
     * Section containers. initData shows or hides most of them from task flags, and ll_daan,
     * ll_pay and ll_zd_ck also open CkslActivity with different "data" extras.
     */
    private LinearLayout ll_attention_store, ll_attention_goods, ll_recommend, ll_youhuiquan,
            ll_daan, ll_pay, ll_zd_ck, ll_chat, ll_img, ll_dy, zfbjt;
    /**
     * Labels filled from the task in initData. A few of them (hedui_zt is declared further down,
     * yhq_yz, yz, ww_yz, fuzhi) also act as buttons.
     */
    private TextView is_focus, attention_goods, recommen, hedui, lianjie, fuzhi, youhuiquan, yhq_yz, ewxq, ydf, yhje, dpmc, spmc,
            zsjg, cjjg, js, sfmj, sflt, sflqyhq, xdgg, bottomgzcm, tv1, tv2, sjyq, wtda, yz, ww_yz;
    /**
     * open copies the task command and launches the Taobao app; tjrw starts the submission flow.
     */
    private Button open, tjrw;
    /**
     * Typed inputs. They are read only when a check button or the final submit runs, and never
     * when the task loads.
     */
    private EditText daan, wwqc, zfje, ddbh;
    /**
     * Image views. Most of them double as tap targets for picking and uploading proof pictures,
     * and they show either the local preview or an error image.
     */
    private ImageView hedui_img, yhq_yz_img, spimg, attention_store_iv, attention_goods_iv, recommend_iv,
            yz_img, ww_yz_img, zfb_img, mbsp, rk, ddxq;
    /**
     * One loading indicator shared by every request on this screen. Each request shows it in
     * onBefore and hides it in onAfter or onError, so overlapping requests share a single
     * indicator.
     */
    private final StatusManager mStatusManager = new StatusManager();

    /**
     * Parsed task. It stays null until an info1 response arrives with both flags at 0, and the
     * handlers that read it check for null first.
     */
    private TebCzrwRes res;
    /**
     * Fetched lazily, and only by the hedui_zt handler. The other handlers look up the clipboard
     * service each time they need it.
     */
    private ClipboardManager mClipboard = null;
    /**
     * Server image ids, one per proof slot. Each stays null until its upload reports SUCCESS, and
     * tjrw sends them as pay_img, collect_store_img, collect_goods_img, recommend_img,
     * search_entry, shop_img_1 and shop_img_2.
     */
    private String goods_img, store_img, recommend_img, ali_img_id, rk_img, mbsp_img, ddxq_img;
    private ImgTokenRes imgres;
    /**
     * Last parsed upload response. Every upload callback overwrites it and then reads it straight
     * away in the same callback, so no callback relies on a value left by another one.
     */
    private UploadRes resimg;
    private RecyclerView recycle_rwyd;
    private PopupWindow mPopWindow;
    /**
     * The adapter wraps mImageList itself. initData later changes that list in place with clear
     * and addAll rather than replacing it, so the adapter and the click handler see the same
     * entries.
     */
    TebImageDownAdapter downAdapter;
    List<String> mImageList = new ArrayList<>();

    //拍照
    private static final int CAMERA_REQUEST = 51;
    /**
     * Request codes that onActivityResult switches on. All of the CAMERA_REQUEST and RESULT_CODE
     * values must stay distinct, because two equal case labels in that switch would not compile.
     */
    private static final int CAMERA_REQUEST_RK = 102;
    private static final int CAMERA_REQUEST_MBSP = 153;
    private static final int CAMERA_REQUEST_DDXQ = 258;
    /**
     * 拍照的照片存储位置
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

    private static final int IMAGE_CUT = 34;
    private static final int IMAGE_CUT_RK = 85;
    private static final int IMAGE_CUT_MBSP = 136;
    private static final int IMAGE_CUT_DDXQ = 257;
    /**
     * These RESULT_CODE constants are used as request codes in onActivityResult, not compared with
     * resultCode. Only RESULT_OK results reach the switch at all.
     */
    public static final int RESULT_CODE_2 = 17;
    public static final int RESULT_CODE_RK = 68;
    public static final int RESULT_CODE_DDXQ = 256;
    public static final int RESULT_CODE_MBSP = 119;
    private String PIC_PATH = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUriForFile24(Context context, File file) {
        // The authority is the package name followed by ".fileprovider". A FileProvider with
        // exactly that authority and a path covering the file must be declared in the manifest, or
        // FileProvider.getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Maps a file path to a MediaStore image Uri. It looks for an existing row whose DATA column
     * equals the absolute path, inserts a new row if the file exists but has no row yet, and
     * returns null if the file does not exist.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // The cursor is closed on both branches before returning. moveToFirst returns false for an
        // empty result, so a missing row takes the else branch.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                // Only the path is inserted. The Uri that insert returns becomes the result, and
                // it may be null if the resolver rejects the insert.
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Looks up every view and attaches all click handlers. Nothing here touches the network until
     * the user taps something, so it is safe to run before the task has loaded.
     */
    @Override
    protected void initView() {
        ll_attention_store = findViewById(R.id.ll_attention_store);
        ll_attention_goods = findViewById(R.id.ll_attention_goods);
        ll_recommend = findViewById(R.id.ll_recommend);
        ll_qrgg = findViewById(R.id.ll_qrgg);
        et_qrgg = findViewById(R.id.et_qrgg);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        // Copies size_remark from the task, not what the user typed. A tap before the task has
        // loaded does nothing.
        tv_gg_copy.setOnClickListener(v -> {
            if (res == null) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark()));
            ToastUtils.show("复制成功");
        });
        // This slot and the six others below share one pattern. The first picked path is previewed
        // at once and uploaded as multipart "file". On SUCCESS the returned img_id goes into this
        // slot's field, and on error the view shows the error image instead.
        attention_store_iv = findViewById(R.id.attention_store_iv);
        attention_store_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TebCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // data.get(0) assumes the picker returned at least one path, and any
                        // further paths are ignored. The preview shows the local file before the
                        // upload finishes.
                        Glide.with(TebCzrwActivity.this).load(data.get(0)).into(attention_store_iv);
                        // Form fields for the shared image upload endpoint. up_type 1 and source
                        // "task" are fixed for every upload on this screen, and user_id comes from
                        // Authority.uid() rather than the task.
                        OkGo.<String>post(Authority.IMG_URL)//
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // equals is called on the returned state, so a response
                                        // without a state field would throw here. Any state other
                                        // than "SUCCESS" shows the server message and leaves
                                        // store_img as it was.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(TebCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Only this id is kept, and tjrw later sends it as
                                            // collect_store_img.
                                            store_img = resimg.getImg_id();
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
                                        // On failure the local preview is replaced by the error
                                        // image, so the user can see that this slot still needs an
                                        // upload.
                                        ToastUtils.show("关注店铺图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TebCzrwActivity.this).load(R.mipmap.tjtp_error).into(attention_store_iv);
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
        // Same upload flow as the store slot. A SUCCESS response stores the id in goods_img, which
        // tjrw sends as collect_goods_img.
        attention_goods_iv = findViewById(R.id.attention_goods_iv);
        attention_goods_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TebCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(TebCzrwActivity.this).load(data.get(0)).into(attention_goods_iv);
                        OkGo.<String>post(Authority.IMG_URL)//
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(TebCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            goods_img = resimg.getImg_id();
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
                                        ToastUtils.show("关注商品图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TebCzrwActivity.this).load(R.mipmap.tjtp_error).into(attention_goods_iv);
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
        // Same upload flow again. The id goes into recommend_img, which tjrw sends under the same
        // name.
        recommend_iv = findViewById(R.id.recommend_iv);
        recommend_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TebCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(TebCzrwActivity.this).load(data.get(0)).into(recommend_iv);
                        OkGo.<String>post(Authority.IMG_URL)//
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(TebCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            recommend_img = resimg.getImg_id();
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
                                        ToastUtils.show("推荐宝贝图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TebCzrwActivity.this).load(R.mipmap.tjtp_error).into(recommend_iv);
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
        is_focus = findViewById(R.id.is_focus);
        attention_goods = findViewById(R.id.attention_goods);
        recommen = findViewById(R.id.recommen);
        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        // Reads the whole clipboard and asks the server whether the shared product link matches
        // this task. The text is shown in hedui right away, before the answer comes back.
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                // The clipboard items are joined with no separator. For example, two items "a" and
                // "b" become "ab", and an empty clipboard sends an empty goods_sharing.
                String text = "";
                ClipData data = mClipboard.getPrimaryClip();
                // 剪贴板为空时按空文本处理
                int mClipDataCount = data == null ? 0 : data.getItemCount();
                //逐个返回剪贴板中的内容
                for (int i = 0; i < mClipDataCount; i++) {
                    ClipData.Item item = data.getItemAt(i);
                    text += item.coerceToText(TebCzrwActivity.this);
                }
                hedui.setText(text);
                // The result icon is made visible before the request finishes, and onSuccess then
                // sets it to a tick or a cross.
                hedui_img.setVisibility(View.VISIBLE);
                // The task id and the clipboard text are sent to TaobaoUrlGoodsIdUrl. Unlike
                // info1, this endpoint is not prefixed by tasktype.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")//
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", text)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(TebCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes heduiRes = gson.fromJson(s, HeduiRes.class);
                                // A match needs is_login == 1 and status == 1. Any other
                                // combination shows a cross and a dialog asking for the correct
                                // link.
                                if (heduiRes.getIs_login() == 1 && heduiRes.getStatus() == 1) {
                                    hedui_img.setImageResource(R.mipmap.gou);
                                } else {
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder<>(TebCzrwActivity.this)
                                            .setContentView(R.layout.dialog_custom)
                                            .setAnimStyle(R.style.ScaleAnimStyle)
                                            .setText(R.id.tv, "请使用正确的链接")
                                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                                @Override
                                                public void onClick(BaseDialog dialog, Button button) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //关闭Loadding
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
                                        //关闭Loadding
                                        mStatusManager.cancel();
                                    }
                                }, 1000);
                            }
                        });
            }
        });
        lianjie = findViewById(R.id.lianjie);
        fuzhi = findViewById(R.id.fuzhi);
        // Copies the link that matches esp_type: tao_url for "2" and command for "1". For any
        // other esp_type, tapping copies nothing, and initData hides this button in that case.
        fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                if (res.getArr().getInfo().getEsp_type().equals("2")) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getTao_url()));
                    ToastUtils.show("复制成功");
                } else if (res.getArr().getInfo().getEsp_type().equals("1")) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCommand()));
                    ToastUtils.show("复制成功");
                }
            }
        });
        ll_youhuiquan = findViewById(R.id.ll_youhuiquan);
        youhuiquan = findViewById(R.id.youhuiquan);
        yhq_yz = findViewById(R.id.yhq_yz);
        yhq_yz_img = findViewById(R.id.yhq_yz_img);
        // Coupon type "3" copies coupon_url and hides the check icon. Every other type only shows
        // a tick without asking the server, so it records the user's own claim that the coupon was
        // taken.
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url()));
                    ToastUtils.show("复制成功");
                } else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        ewxq = findViewById(R.id.ewxq);
        ll_daan = findViewById(R.id.ll_daan);
        // Opens CkslActivity with the fixed key "lj_zhaodaan". This handler does not depend on
        // res, so it works before the task loads.
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TebCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_pay = findViewById(R.id.ll_pay);
        // Passes the task's pay keyword entry to CkslActivity as "data", so it needs res and its
        // nested body_content and keywords to be present.
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TebCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getPay());
                startActivity(intent);
            }
        });
        ll_zd_ck = findViewById(R.id.ll_zd_ck);
        // Same as ll_pay, but passes the compare keyword entry instead.
        ll_zd_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TebCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ydf = findViewById(R.id.ydf);
        yhje = findViewById(R.id.yhje);
        dpmc = findViewById(R.id.dpmc);
        ll_chat = findViewById(R.id.ll_chat);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);
        sfmj = findViewById(R.id.sfmj);
        sflt = findViewById(R.id.sflt);
        sflqyhq = findViewById(R.id.sflqyhq);
        xdgg = findViewById(R.id.xdgg);
        bottomgzcm = findViewById(R.id.bottomgzcm);
        open = findViewById(R.id.open);
        recycle_rwyd = findViewById(R.id.recycle_rwyd);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                boolean installed = isAppInstalled(TebCzrwActivity.this, "com.taobao.taobao");
                if (installed) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCommand()));
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("taobao://taobao.com");
                    intent.setData(uri);
                    startActivity(intent);
                }

            }
        });
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        sjyq = findViewById(R.id.sjyq);
        wtda = findViewById(R.id.wtda);
        daan = findViewById(R.id.daan);
        yz = findViewById(R.id.yz);
        yz_img = findViewById(R.id.yz_img);
        // Checks the typed answer locally against remain_limit_option2 without calling the server.
        // An empty field only shows a toast and leaves the icon unchanged.
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    yz_img.setVisibility(View.VISIBLE);
                    // An exact String.equals comparison, so case, spaces and full-width characters
                    // all have to match. For example, "abc " does not match "abc".
                    if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                        yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder<>(TebCzrwActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv, "请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog dialog, Button button) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }

            }
        });
        wwqc = findViewById(R.id.wwqc);
        ww_yz = findViewById(R.id.ww_yz);
        ww_yz_img = findViewById(R.id.ww_yz_img);
        // Only checks that the chat name is not empty, then shows a tick. The name itself is
        // checked only by the server when tjrw sends it as chat_name.
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                } else {
                    ww_yz_img.setVisibility(View.VISIBLE);
                    ww_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        zfb_img = findViewById(R.id.zfb_img);
        zfbjt = findViewById(R.id.zfbjt);
        // Same upload flow as the other slots, triggered from the zfbjt container. The id goes
        // into ali_img_id, which tjrw sends as pay_img in both submission branches.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TebCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(TebCzrwActivity.this).load(data.get(0)).into(zfb_img);
                        OkGo.<String>post(Authority.IMG_URL)//
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(TebCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            ali_img_id = resimg.getImg_id();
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
                                        ToastUtils.show("支付宝付款截图上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TebCzrwActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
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
        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);
        rk = findViewById(R.id.rk);
        // Same upload flow. The id goes into rk_img, which only the screenshot branch of tjrw
        // sends, as search_entry.
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TebCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(TebCzrwActivity.this).load(data.get(0)).into(rk);
                        OkGo.<String>post(Authority.IMG_URL)//
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(TebCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            rk_img = resimg.getImg_id();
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
                                        ToastUtils.show("搜索入口页图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TebCzrwActivity.this).load(R.mipmap.tjtp_error).into(rk);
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
        mbsp = findViewById(R.id.mbsp);
        // Same upload flow. mbsp_img is sent as shop_img_1, and only by the screenshot branch.
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TebCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(TebCzrwActivity.this).load(data.get(0)).into(mbsp);
                        OkGo.<String>post(Authority.IMG_URL)//
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(TebCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            mbsp_img = resimg.getImg_id();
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
                                        ToastUtils.show("目标商品图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TebCzrwActivity.this).load(R.mipmap.tjtp_error).into(mbsp);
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
        ddxq = findViewById(R.id.ddxq);
        // Same upload flow. ddxq_img is sent as shop_img_2, and only by the screenshot branch.
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PhotoActivity.start(TebCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(TebCzrwActivity.this).load(data.get(0)).into(ddxq);
                        OkGo.<String>post(Authority.IMG_URL)//
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "task")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(TebCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            ddxq_img = resimg.getImg_id();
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
                                        ToastUtils.show("订单详情图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(TebCzrwActivity.this).load(R.mipmap.tjtp_error).into(ddxq);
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
        tjrw = findViewById(R.id.tjrw);
        // Submits the task after a local spec check and a confirmation dialog. Nothing is sent
        // until the user presses confirm.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // A spec entry is required only when the task has a non-empty size_remark. An
                // empty size_remark skips this check entirely.
                if (!TextUtils.isEmpty(res.getArr().getInfo().getSize_remark()) &&
                        et_qrgg.getText().toString().equals("")) {
                    ToastUtils.show("规格输入错误！");
                    return;
                }
                // The dialog shows the task's store name and shop-owner name so the user can
                // compare them with the shop they actually used. Cancelling closes the dialog and
                // leaves every entered value in place.
                new MessageDialog.Builder(TebCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // remain_limit_type chooses the form. With "2" the answer text is
                                // sent, and with "1" the three extra screenshots are sent. For any
                                // other value, confirm sends nothing.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                    //文字提交
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")//
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("chat_name", wwqc.getText().toString())
                                            .params("store_answer", daan.getText().toString())
                                            .params("pay_money", zfje.getText().toString())
                                            .params("alipay_sn", ddbh.getText().toString())
                                            .params("pay_img", ali_img_id)
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(TebCzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                    LogUtil.e("提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    RwtjRes rwtjRes = gson.fromJson(s, RwtjRes.class);
                                                    // Success needs is_login == 1 and status == 1. The
                                                    // server's err text is shown as a toast in both
                                                    // outcomes.
                                                    if (rwtjRes.getIs_login() == 1 && rwtjRes.getStatus() == 1) {
                                                        // After a one-second delay, the screen opens
                                                        // PaytaskUnfinishedActivity on tab 1 and finishes
                                                        // itself. The toast below is shown before that delay
                                                        // ends.
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(TebCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab", 1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }, 1000);
                                                        ToastUtils.show(rwtjRes.getErr());
                                                    } else {
                                                        ToastUtils.show(rwtjRes.getErr());
                                                    }
                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            //关闭Loadding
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
                                                            //关闭Loadding
                                                            mStatusManager.cancel();
                                                        }
                                                    }, 1000);
                                                }
                                            });
                                } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    //截图提交
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")//
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("chat_name", wwqc.getText().toString())
                                            .params("pay_money", zfje.getText().toString())
                                            .params("alipay_sn", ddbh.getText().toString())
                                            .params("search_entry", rk_img)
                                            .params("shop_img_1", mbsp_img)
                                            .params("shop_img_2", ddxq_img)
                                            .params("pay_img", ali_img_id)
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img", goods_img)
                                            .params("recommend_img", recommend_img)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(TebCzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                    LogUtil.e("提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    RwtjRes rwtjRes = gson.fromJson(s, RwtjRes.class);
                                                    // Same outcome handling as the text branch. The only
                                                    // difference between the two requests is which
                                                    // parameters are sent: no store_answer here, but
                                                    // search_entry, shop_img_1 and shop_img_2.
                                                    if (rwtjRes.getIs_login() == 1 && rwtjRes.getStatus() == 1) {
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(TebCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                                intent.putExtra("tab", 1);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }, 1000);
                                                        ToastUtils.show(rwtjRes.getErr());
                                                    } else {
                                                        ToastUtils.show(rwtjRes.getErr());
                                                    }
                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            //关闭Loadding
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
                                                            //关闭Loadding
                                                            mStatusManager.cancel();
                                                        }
                                                    }, 1000);
                                                }
                                            });
                                }
                            }

                            // Nothing needs undoing here, so "返回修改" simply lets the dialog close.
                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });
        // ll_img holds the screenshot section and ll_dy holds the text-answer section. initData
        // shows one of them and hides the other according to remain_limit_type.
        ll_img = findViewById(R.id.ll_img);
        ll_dy = findViewById(R.id.ll_dy);
    }

    /**
     * Declared after initView but assigned inside it. tv_gg_copy and et_qrgg belong to the
     * spec-confirmation row that initData hides when size_remark is empty.
     */
    private TextView hedui_zt, tv_gg_copy;
    private EditText et_qrgg;
    private LinearLayout ll_qrgg;

    /**
     * Reports whether a package is installed by asking for its info and treating
     * NameNotFoundException as absent. The GET_ACTIVITIES flag only adds detail and does not
     * affect the yes-or-no answer.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Reads the Intent extras, wires the remark-video list and loads the task. The list is bound
     * to its adapter before the request starts, so the response only has to refill mImageList and
     * notify.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        recycle_rwyd.setLayoutManager(new LinearLayoutManager(this));
        downAdapter = new TebImageDownAdapter(mImageList);
        recycle_rwyd.setAdapter(downAdapter);
        // Loads the task from TaskOrder plus tasktype with action info1. This is the only request
        // whose failure closes the screen, because onError calls finish.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("特别垫付任务---" + s);
                        final Gson gson = new Gson();
                        final TebCzrwRes res = gson.fromJson(s, TebCzrwRes.class);
                        // The task is applied only when both is_login and status are 0. This is
                        // the opposite of the flag values that the link check and the submission
                        // treat as success.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // The local res shadows the field, so the field is set explicitly.
                            // From here on, the handlers in initView stop returning early.
                            TebCzrwActivity.this.res = res;
                            // A payment-screenshot flag of 1 shows the upload row. Any other value
                            // hides it, but ali_img_id is still sent at submit, possibly as null.
                            if (res.getArr().getInfo().getIs_payment_pic() == 1) {
                                zfbjt.setVisibility(View.VISIBLE);
                            } else {
                                zfbjt.setVisibility(View.GONE);
                            }
                            // Each of the three collect and recommend flags shows either "是" or
                            // "否" and toggles its upload row in the same step. Only a value of
                            // exactly 1 counts as yes.
                            if (res.getArr().getInfo().getCollect_store() == 1) {
                                is_focus.setText("是");
                                ll_attention_store.setVisibility(View.VISIBLE);
                            } else {
                                is_focus.setText("否");
                                ll_attention_store.setVisibility(View.GONE);
                            }
                            if (res.getArr().getInfo().getCollect_goods() == 1) {
                                attention_goods.setText("是");
                                ll_attention_goods.setVisibility(View.VISIBLE);
                            } else {
                                attention_goods.setText("否");
                                ll_attention_goods.setVisibility(View.GONE);
                            }
                            if (res.getArr().getInfo().getRecommend() == 1) {
                                recommen.setText("是");
                                ll_recommend.setVisibility(View.VISIBLE);
                            } else {
                                recommen.setText("否");
                                ll_recommend.setVisibility(View.GONE);
                            }

                            // Prices are shown as the server sends them, with only a prefix and
                            // "元" added. For example, a shop_price of "9.90" appears as "搜索展示价格:
                            // 9.90元".
                            dpmc.setText("店铺名称: " + res.getArr().getInfo().getStore_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格: " + res.getArr().getInfo().getShop_price() + "元");
                            cjjg.setText("实际成交价格: " + res.getArr().getInfo().getMake_price() + "元");
                            js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                            yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                            // mat_price is only a reference value. The amount actually sent at
                            // submit is whatever the user types into zfje.
                            ydf.setText("应垫付金额参考:" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");
                            ImageLoader
                                    .with(TebCzrwActivity.this)
                                    .load(res.getArr().getInfo().getShop_cover())//
                                    .into(spimg);
                            // Flags of "1" and "0" set the label. Any other value, including an
                            // empty string, leaves the text from the layout unchanged, and the
                            // same rule applies to is_chat below.
                            if (res.getArr().getInfo().getIs_money_off().equals("1")) {
                                sfmj.setText("是否满减: 是");
                            } else if (res.getArr().getInfo().getIs_money_off().equals("0")) {
                                sfmj.setText("是否满减: 否");
                            }
                            if (res.getArr().getInfo().getIs_chat().equals("1")) {
                                sflt.setText("是否需要聊天: 是");
                            } else if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                sflt.setText("是否需要聊天: 否");
                            }
                            // Coupon value "1" shows the coupon row and picks a label per
                            // coupon_type. Type "3" also appends coupon_url and turns the check
                            // button into a copy button. Value "0" hides both the row and the
                            // amount.
                            if (res.getArr().getInfo().getIs_coupon().equals("1")) {
                                sflqyhq.setText("是否需要领取优惠券:是");
                                ll_youhuiquan.setVisibility(View.VISIBLE);
                                yhje.setVisibility(View.VISIBLE);
                                if (res.getArr().getInfo().getCoupon_type().equals("1")) {
                                    youhuiquan.setText("领取方式:店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                    yhq_yz.setText("我下单前已领取");
                                } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {
                                    youhuiquan.setText("领取方式:咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                    yhq_yz.setText("我下单前已领取");
                                } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                                    youhuiquan.setText("领取方式:复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                                    yhq_yz.setText("复制链接");
                                }
                            } else if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                                sflqyhq.setText("是否需要领取优惠券:否");
                                ll_youhuiquan.setVisibility(View.GONE);
                                yhje.setVisibility(View.GONE);
                            }

                            //链接:
                            if (res.getArr().getInfo().getEsp_type().equals("1")) {
                                // esp_type decides what the link line shows and whether the copy
                                // button is visible. "1" shows the command, "2" shows tao_url, and
                                // anything else shows into_type_str with the copy button hidden.
                                lianjie.setText("链接: " + res.getArr().getInfo().getCommand());
                                fuzhi.setVisibility(View.VISIBLE);
                            } else if (res.getArr().getInfo().getEsp_type().equals("2")) {
                                lianjie.setText("链接: " + res.getArr().getInfo().getTao_url());
                                fuzhi.setVisibility(View.VISIBLE);
                            } else {
                                lianjie.setText(res.getArr().getInfo().getInto_type_str());
                                fuzhi.setVisibility(View.GONE);
                            }

                            //规格
                            if (TextUtils.isEmpty(res.getArr().getInfo().getSize_remark())) {
                                // The row is only ever hidden here, never shown again, so its
                                // visible state comes from the layout. tjrw applies the same
                                // emptiness test before it asks for input.
                                ll_qrgg.setVisibility(View.GONE);
                            }

                            // Both labels are set even when size_remark is empty or null. A null
                            // value shows up as the text "null" after the prefix.
                            xdgg.setText("下单规格：" + res.getArr().getInfo().getSize_remark());
                            bottomgzcm.setText(res.getArr().getInfo().getSize_remark());

                            //下单视频
                            if (res.getArr().getInfo().getRemark_img().size() != 0) {
                                // Calling size() requires remark_img to be a non-null list. The
                                // list is refilled in place so that the adapter set up earlier
                                // shows the new entries.
                                recycle_rwyd.setVisibility(View.VISIBLE);
                                mImageList.clear();
                                mImageList.addAll(res.getArr().getInfo().getRemark_img());
                                downAdapter.notifyDataSetChanged();
                            } else {
                                recycle_rwyd.setVisibility(View.GONE);
                            }

                            // The same remark text fills both ewxq and sjyq.
                            ewxq.setText(res.getArr().getInfo().getRemark());
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                            String content2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String account = res.getArr().getInfo().getAccount();
                            //设置颜色
                            int accountLength = account.length();
                            // The red span covers characters from index 6 up to index 6 plus the
                            // account length. For example, an account of length 5 colours indices
                            // 6 to 10. The replaced text must be at least that long, or setSpan
                            // throws IndexOutOfBoundsException.
                            int spanStart = 6;
                            // replace() swaps every occurrence of the placeholder, but only the
                            // one range starting at spanStart is coloured. content2 and account must be
                            // non-null, since both are dereferenced here.
                            String pipei = content2.replace("#buyerid#", account);
                            // The builder is made from the text after replacement, so the span
                            // offsets count characters of the real account rather than the
                            // placeholder.
                            SpannableStringBuilder style = new SpannableStringBuilder(pipei);
                            //从什么位置哪个到什么位置
                            style.setSpan(new ForegroundColorSpan(Color.RED), spanStart, accountLength + spanStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv2.setText(style);
                            sjyq.setText(res.getArr().getInfo().getRemark());
                            // The label shows remain_limit_option, while the yz check compares the
                            // typed answer with remain_limit_option2.
                            wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                            // Type "1" shows the screenshot section and type "2" shows the
                            // text-answer section. Any other value leaves both sections as the
                            // layout defines them.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                ll_img.setVisibility(View.VISIBLE);
                                ll_dy.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_img.setVisibility(View.GONE);
                                ll_dy.setVisibility(View.VISIBLE);
                            }
                            // The chat section follows is_chat in the same way as the sflt label
                            // above, and values other than "0" and "1" leave it unchanged.
                            if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                ll_chat.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                                ll_chat.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A parsed response with other flags only shows err. The screen stays
                            // open with layout defaults.
                            ToastUtils.show(res.getErr());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or parse failure closes the screen, because nothing on it
                        // would work without res.
                        finish();
                    }
                });
        // Taps download the entry at the tapped position. The position indexes mImageList
        // directly, which works because that list is the adapter's own data.
        downAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show("下载中，请稍后");
                downLoadVideo(mImageList.get(position));
            }
        });
    }

    /**
     * Handles results for the camera and gallery request codes. Camera cases upload tempFile, and
     * gallery cases turn the returned Uri into a path first. On SUCCESS, each case stores the id
     * and shows the server's img_url rather than the local file. No loading indicator is shown,
     * and a failure leaves the stored id unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so a slot keeps whatever id it already
        // had.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera results carry no data Uri, so the timestamped tempFile is uploaded
                // instead.
                case CAMERA_REQUEST_DDXQ:
                    OkGo.<String>post(Authority.IMG_URL)//
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ddxq_img = resimg.getImg_id();
                                        Glide.with(TebCzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                    }

                                }
                            });
                    break;
                case RESULT_CODE_DDXQ:
                    // data.getData() must be present for gallery results. The Uri is converted to
                    // a file path because the upload takes a File.
                    String picPath = GetImagePathUtil.getPath(TebCzrwActivity.this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)//
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(picPath))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ddxq_img = resimg.getImg_id();
                                        Glide.with(TebCzrwActivity.this).load(resimg.getImg_url()).into(ddxq);
                                    }

                                }
                            });
                    break;
                // Fills the same mbsp_img slot that the mbsp picker fills, so whichever upload
                // succeeds last decides the value that is submitted.
                case CAMERA_REQUEST_MBSP:
                    OkGo.<String>post(Authority.IMG_URL)//
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        mbsp_img = resimg.getImg_id();
                                        Glide.with(TebCzrwActivity.this).load(resimg.getImg_url()).into(mbsp);
                                    }

                                }
                            });
                    break;
                // Gallery counterpart of the case above, storing into mbsp_img as well.
                case RESULT_CODE_MBSP:
                    String mbspPicPath = GetImagePathUtil.getPath(TebCzrwActivity.this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)//
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(mbspPicPath))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        mbsp_img = resimg.getImg_id();
                                        Glide.with(TebCzrwActivity.this).load(resimg.getImg_url()).into(mbsp);
                                    }

                                }
                            });

                    break;
                // Camera result for the search-entry slot. It writes rk_img and shows the image in
                // rk.
                case CAMERA_REQUEST_RK:
                    OkGo.<String>post(Authority.IMG_URL)//
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        rk_img = resimg.getImg_id();
                                        Glide.with(TebCzrwActivity.this).load(resimg.getImg_url()).into(rk);
                                    }

                                }
                            });
                    break;
                // Gallery result for the search-entry slot, storing into rk_img as well.
                case RESULT_CODE_RK:
                    String rkPicPath = GetImagePathUtil.getPath(TebCzrwActivity.this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)//
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(rkPicPath))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        rk_img = resimg.getImg_id();
                                        Glide.with(TebCzrwActivity.this).load(resimg.getImg_url()).into(rk);
                                    }

                                }
                            });
                    break;
                // Camera result for the payment screenshot. It shares ali_img_id and zfb_img with
                // the zfbjt picker.
                case CAMERA_REQUEST:
                    OkGo.<String>post(Authority.IMG_URL)//
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(tempFile.getAbsolutePath()))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ali_img_id = resimg.getImg_id();
                                        Glide.with(TebCzrwActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                    }

                                }
                            });
                    break;
                // Gallery result for the payment screenshot. It shares the same field and view as
                // the camera case above.
                case RESULT_CODE_2:
                    String zfbPicPath = GetImagePathUtil.getPath(TebCzrwActivity.this, data.getData());
                    OkGo.<String>post(Authority.IMG_URL)//
                            .params("facility", "android")
                            .params("user_id", Authority.uid())
                            .params("up_type", 1)
                            .params("source", "task")
                            .params("file", new File(zfbPicPath))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("上传成功" + s.toString());
                                    Gson gson = new Gson();
                                    resimg = gson.fromJson(s, UploadRes.class);
                                    if (resimg.getState().equals("SUCCESS")) {
                                        ali_img_id = resimg.getImg_id();
                                        Glide.with(TebCzrwActivity.this).load(resimg.getImg_url()).into(zfb_img);
                                    }

                                }
                            });
                    break;
            }
        }
    }

    private void saveBitmapToFile(Bitmap bitmap, File tempFile) {
        //参数二 表示图片压缩的质量，0~100即可

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startPhotoZoom(File tempFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = TebCzrwActivity.getImageContentUri(TebCzrwActivity.this, tempFile);
        } else {
            //Android 7.0之前使用原先的方式，直接传入本地的图片文件
            uri = Uri.fromFile(tempFile);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, IMAGE_CUT);

    }

    private void startPhotoZoomRK(File tempFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = TebCzrwActivity.getImageContentUri(TebCzrwActivity.this, tempFile);
        } else {
            //Android 7.0之前使用原先的方式，直接传入本地的图片文件
            uri = Uri.fromFile(tempFile);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, IMAGE_CUT_RK);
    }

    private void startPhotoZoomMbsp(File tempFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = TebCzrwActivity.getImageContentUri(TebCzrwActivity.this, tempFile);
        } else {
            //Android 7.0之前使用原先的方式，直接传入本地的图片文件
            uri = Uri.fromFile(tempFile);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, IMAGE_CUT_MBSP);
    }

    private void startPhotoZoomDdxq(File tempFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = TebCzrwActivity.getImageContentUri(TebCzrwActivity.this, tempFile);
        } else {
            //Android 7.0之前使用原先的方式，直接传入本地的图片文件
            uri = Uri.fromFile(tempFile);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, IMAGE_CUT_DDXQ);

    }

    /**
     * Resource id of the title bar inside activity_teb_czrw.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.teb_czrw_title;
    }

    /**
     * Layout for this screen. Every id used in initView has to exist in it, or findViewById
     * returns null and the next setOnClickListener call fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_teb_czrw;
    }

    /**
     * Downloads one remark entry by path or URL on a new thread, so the caller's thread is not
     * blocked while the download starts.
     */
    private void downLoadVideo(String path) {

        // A new thread is started for each tap, so tapping several times starts several downloads
        // that run independently.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The activity is passed as the Context, so a download still running after the
                // screen finishes keeps a reference to it.
                AndroidDownloadManager fileDownloader = new AndroidDownloadManager(TebCzrwActivity.this, path);
                fileDownloader.setListener(new AndroidDownloadManagerListener() {
                    //文件下载开始
                    @Override
                    public void onPrepare() {
                        Log.d("downloadVideo", "onPrepare");
                    }

                    // The toast appears before the album save starts, so it is shown even if
                    // saving the file to the album fails afterwards.
                    @Override
                    public void onSuccess(String path) {
                        ToastUtils.show("视频已保存到相册");
                        //文件下载成功
                        VideoUtil.saveFileToAlbum(TebCzrwActivity.this, path);
                        Log.d("downloadVideo", "onSuccess >>>>" + path);
                    }

                    // A failure shows a toast and logs the throwable. The user has to tap the
                    // entry again to retry.
                    @Override
                    public void onFailed(Throwable e) {
                        ToastUtils.show("视频下载失败，请重新下载！");
                        //文件下载失败
                        Log.e("downloadVideo", "onFailed", e);
                    }
                }).download();
            }
        }).start();

    }
}
