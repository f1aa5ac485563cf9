/*
 * Runs the first step of a pre-sale task. initData loads the task by the "id", "status" and
 * "tasktype" intent extras, keeps the parsed reply in res and fills the screen from it.
 * remain_limit_type picks one of two modes: "1" is screenshot mode and "2" is pasted-link mode.
 * Screenshot tiles pick a photo, preview it, upload it and keep the returned image id in a String
 * field; paste buttons copy clipboard text into a TextView and check it against the server or
 * against the other pasted links. The submit button asks the user to confirm the store, then posts
 * the fields of the active mode to ok_info1, while mStatusManager shows and hides one shared
 * loading indicator around most requests.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.BaseDialog;
import com.sr.pineapple.Dialog.BaseDialogFragment;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.NextTbOneCzrwRes;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Overrides the initView, initData, getLayoutId and getTitleBarId hooks of CommonActivity. All
 * view lookups and listeners are set up in initView, and all task data arrives through the single
 * info1 request in initData.
 */
public class YushouTbCzrwOneActivity extends CommonActivity {
    /**
     * tv1 shows content_1. tv2 and tv3 show content_2 and content_3 in link mode; tv2_img and
     * tv3_img show the same two texts in screenshot mode.
     */
    private TextView tv1, tv2, tv3, tv4;
    private TextView tv2_img, tv3_img;
    /**
     * Task detail labels plus the three answer-check buttons. yz, fj_yz and fj2_yz compare the
     * text typed into daan, fj_daan and fj2_daan and then reveal a tick or cross image.
     */
    private TextView rwlx, ssgjz, pxfs, pxwz, szd, jgqj, ewxq, yz, fj_yz, fj2_yz;
    /**
     * The *_zt views are paste buttons, and each one writes the clipboard text into its partner
     * view (hb_zt into hbsp1, gjc_zt_img into jdgjc_img, hedui_zt_tv into hedui_tv and so on).
     * Link-mode submission reads jdgjc, hbsp1, hbsp2, dnll_one and dnll_two; screenshot-mode
     * submission reads jdgjc_img and hedui.
     */
    private TextView deposit, day, wtda, fj_wtda, fj2_wtda, hedui, hedui_tv, rwbh, jdgjc, gjc_zt, jdgjc_img, gjc_zt_img
            , hbsp1, hb_zt, hbsp2, dnll_one, dnll_one_zt, dnll_two, dnll_two_zt, mbsp, mbsp_zt
            , dpmc, spmc, zsjg, sc_tv, ly, gzcm, ly_tv, gzcm_tv, hb2_zt, hedui_zt, hedui_zt_tv;
    /**
     * Two kinds of image views. The *_submit views, deposit_img, sc_img, attention_store_iv,
     * attention_goods_iv and recommend_iv are upload tiles that preview the picked photo. The
     * other *_img views sit beside a field and show the gou or cuo mipmap once a check has run.
     */
    private ImageView deposit_img, spimg, hbsj1_img_submit, hbsj2_img_submit, dnll1_img_submit
            , dnll2_img_submit, mbsptb_img_submit, mbspwb_img_submit, fjsp1_wb_img_submit, fjsp1_tb_img_submit
            , fjsp2_tb_img_submit, fjsp2_wb_img_submit, sc_img, gjc_img, gjc_img_img, gjc_img_submit, hb_img, hb2_img, mbsp_img
            , dnll_one_img, dnll_two_img, yz_img, fj_yz_img, fj2_yz_img, hedui_img, hedui_img_tv
            , attention_store_iv, attention_goods_iv, recommend_iv;
    /**
     * Server image ids from uploads. Each stays null until its tile's upload returns state
     * SUCCESS, and a later successful upload from the same tile replaces it. Submission maps them
     * to request keys: deposit_img_id to pay_img, store_img to collect_store_img, goods_img to
     * collect_goods_img, recommend_img to recommend_img, and sc_img_id to whichever key
     * second_day_mode_params holds.
     */
    private String deposit_img_id, hbsj1_img_submit_id, hbsj2_img_submit_id, dnll1_img_submit_id, dnll2_img_submit_id
            , mbsptb_img_submit_id, mbspwb_img_submit_id, fjsp1_wb_img_submit_id, fjsp1_tb_img_submit_id
            , fjsp2_tb_img_submit_id, fjsp2_wb_img_submit_id, sc_img_id, gjc_img_submit_id, recommend_img
            ,goods_img,store_img;
    /**
     * Row containers whose visibility initData sets from the task flags and from the number of
     * add-on goods in task_append.
     */
    private LinearLayout ll_img, ll_fjsp1_tb, ll_fjsp1_wb, ll_fjsp2, ll_daan, ll_fj_dy1, ll_fj_dy2, ll_sc
            , lldp_ck, lldp_ck_img, llwz_ck_img, llwz_ck, ll_attention_goods, ll_attention_store, ll_recommend, ll_wenzi;
    /**
     * Lists the add-on goods from task_append with the item_duosp_fjsp row layout; the adapter is
     * set in initData.
     */
    private WrapContentListView listView;
    /**
     * Answer inputs. daan is compared with remain_limit_option2, and fj_daan and fj2_daan with
     * short_str of the first and second add-on entries. All three are also sent as text in
     * link-mode submission.
     */
    private EditText daan, fj_daan, fj2_daan;
    /**
     * id is sent as the "id" param of every task request. tasktype is spliced into the controller
     * name of the info1 and ok_info1 URLs. second_day_mode_params is the request key that carries
     * sc_img_id; it starts as collection_img1, and initData may switch it to collection_img2 or
     * collection_img3.
     */
    private String id, status, tasktype, second_day_mode_params = "collection_img1";
    private Button tjrw;
    /**
     * lxdj opens a chat with the merchant, taobao launches an external app and copy puts the order
     * number on the clipboard. is_focus, attention_goods and recommen show 是 or 否 for the three
     * optional follow/recommend steps.
     */
    private TextView lxdj, taobao, copy, is_focus, attention_goods, recommen;
    /**
     * Up to five remark images from remark_img; initData loads them in list order into rw_img,
     * then rw_img1 to rw_img4.
     */
    private ImageView rw_img, rw_img1, rw_img2, rw_img3, rw_img4;
    /**
     * One loading indicator shared by the uploads, the goods-link checks and the submission. Each
     * shows it in onBefore and cancels it in its callbacks, so requests that overlap act on the
     * same indicator.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Parsed info1 reply, null until a reply with is_login 0 and status 0 arrives. Listeners that
     * read it (copy, the reference-page links, chat, answer checks, submit) return early while it
     * is null.
     */
    private NextTbOneCzrwRes res;
    /**
     * Both stubs are inflated in initView. The later setVisibility calls on these stub objects
     * then apply to their inflated layouts, as ViewStub forwards visibility once inflated.
     */
    private ViewStub vs_img, vs_wenzi;
    /**
     * Last parsed upload reply. Every upload callback writes this one field, so it holds whichever
     * upload finished most recently.
     */
    private UploadRes resimg;
    private ImgTokenRes imgres;
    /**
     * Fetched on first use by any paste handler and reused after that.
     */
    private ClipboardManager mClipboard = null;
    @Override
    protected void initView() {
        // Rows for the optional follow-store, follow-goods and recommend screenshots. initData
        // shows each row when its flag in the task info equals 1 and hides it otherwise.
        ll_attention_store = (LinearLayout) findViewById(R.id.ll_attention_store);
        ll_attention_goods = (LinearLayout) findViewById(R.id.ll_attention_goods);
        ll_recommend = (LinearLayout) findViewById(R.id.ll_recommend);
        (attention_store_iv = (ImageView) findViewById(R.id.attention_store_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every screenshot tile uses the same flow: open the picker, preview the first
                // chosen path at once, then upload that file. Only data.get(0) is used, so the
                // callback depends on the picker handing back at least one path.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // The preview comes before the upload result, so the tile shows the photo
                        // even if the server later rejects it; only a network error replaces it
                        // with the error image.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(attention_store_iv);
                        // Multipart upload of the picked file to Authority.IMG_URL with fixed
                        // facility, up_type and source values and the current user id. The reply
                        // is parsed in onSuccess below.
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
                                        // Shows the shared indicator for the upload; onAfter and
                                        // onError below both cancel it.
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        // Parsed into the shared resimg field instead of a local,
                                        // so this reply overwrites any earlier upload's reply.
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Only the exact state "SUCCESS" stores the id. Any other
                                        // state toasts msg and leaves store_img as it was, which
                                        // is null if no earlier upload from this tile succeeded.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as collect_store_img in both submission
                                            // branches.
                                            store_img = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        // Hides the indicator once the request ends, whatever the
                                        // result.
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("关注店铺图片上传失败!");
                                        mStatusManager.cancel();
                                        // On a transport error the preview becomes the tjtp_error
                                        // image. store_img is not cleared, so an id from an
                                        // earlier successful upload is still submitted.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(attention_store_iv);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Backing out of the picker only shows a toast; the tile and its id keep
                        // their previous state.
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        (attention_goods_iv = (ImageView) findViewById(R.id.attention_goods_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Follow-goods tile, same flow as the follow-store tile above; its id goes
                        // to goods_img.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(attention_goods_iv);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as collect_goods_img in both submission
                                            // branches.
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
                                        // Error image for this tile; goods_img keeps any earlier
                                        // id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(attention_goods_iv);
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
        (recommend_iv = (ImageView) findViewById(R.id.recommend_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Recommend tile, same upload flow; its id goes to recommend_img.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(recommend_iv);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as recommend_img in both submission branches.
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
                                        // Error image for this tile; recommend_img keeps any
                                        // earlier id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(recommend_iv);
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
        // Yes/no labels that initData fills from collect_store, collect_goods and recommend.
        is_focus = (TextView) findViewById(R.id.is_focus);
        attention_goods = (TextView) findViewById(R.id.attention_goods);
        recommen = (TextView) findViewById(R.id.recommen);


        // deposit shows the pre-sale deposit amount and day the number of days until the balance
        // payment, both built in initData.
        deposit = (TextView) findViewById(R.id.deposit);
        day = (TextView) findViewById(R.id.day);
        (deposit_img = (ImageView) findViewById(R.id.deposit_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deposit-payment screenshot tile, same upload flow as the tiles above.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the picked deposit screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(deposit_img);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as pay_img in both submission branches.
                                            deposit_img_id = resimg.getImg_id();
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
                                        ToastUtils.show("定金支付截图上传失败!");
                                        mStatusManager.cancel();
                                        // Error image for the deposit tile; deposit_img_id keeps
                                        // any earlier id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(deposit_img);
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
        // Shows the order number, which the copy button next to it puts on the clipboard.
        rwbh = (TextView) findViewById(R.id.rwbh);
        (copy = (TextView) findViewById(R.id.copy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before info1 has loaded there is no order number, so the tap does nothing.
                if (res == null) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies order_sn as plain text; the "Label" string is only the clip description.
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        // Both stubs are inflated straight away. Views inside them can then be found by the
        // lookups that follow, and the mode switch in initData toggles the already-inflated
        // layouts.
        vs_wenzi = (ViewStub) findViewById(R.id.vs_wenzi);
        ll_wenzi = (LinearLayout) vs_wenzi.inflate();
        vs_img = (ViewStub) findViewById(R.id.vs_img);
        ll_img = (LinearLayout) vs_img.inflate();
        // Add-on screenshot rows for screenshot mode; initData shows them by the number of entries
        // in task_append.
        ll_fjsp1_tb = (LinearLayout) findViewById(R.id.ll_fjsp1_tb);
        ll_fjsp1_wb = (LinearLayout) findViewById(R.id.ll_fjsp1_wb);
        ll_fjsp2 = (LinearLayout) findViewById(R.id.ll_fjsp2);
        // gzcm shows size_remark and ly shows order_remark. initData turns each value and its
        // caption red and bold when the remark is not empty.
        gzcm = (TextView) findViewById(R.id.gzcm);
        gzcm_tv = (TextView) findViewById(R.id.gzcm_tv);
        ly = (TextView) findViewById(R.id.ly);
        ly_tv = (TextView) findViewById(R.id.ly_tv);
        (llwz_ck = (LinearLayout) findViewById(R.id.llwz_ck)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CkslActivity with the keywords "compare" value as its "data" extra. The
                // tap is ignored until res has loaded.
                if (res == null) return;
                Intent intent = new Intent(YushouTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        (llwz_ck_img = (LinearLayout) findViewById(R.id.llwz_ck_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and same compare value as llwz_ck, reached from the screenshot-mode
                // layout.
                if (res == null) return;
                Intent intent = new Intent(YushouTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        (lldp_ck = (LinearLayout) findViewById(R.id.lldp_ck)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same screen, but passes the keywords "browse" value.
                if (res == null) return;
                Intent intent = new Intent(YushouTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        (lldp_ck_img = (LinearLayout) findViewById(R.id.lldp_ck_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Browse value again, from the screenshot-mode layout.
                if (res == null) return;
                Intent intent = new Intent(YushouTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        (ll_daan = (LinearLayout) findViewById(R.id.ll_daan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only reference link that needs no task data; it passes the fixed key
                // "lj_zhaodaan" and so works before info1 returns.
                Intent intent = new Intent(YushouTbCzrwOneActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });

        // Store name, product image, product title and shown price, all filled by initData.
        dpmc = (TextView) findViewById(R.id.dpmc);
        spimg = (ImageView) findViewById(R.id.spimg);
        spmc = (TextView) findViewById(R.id.spmc);
        zsjg = (TextView) findViewById(R.id.zsjg);
        rwlx = (TextView) findViewById(R.id.rwlx);
        ssgjz = (TextView) findViewById(R.id.ssgjz);
        (taobao = (TextView) findViewById(R.id.taobao)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the external app only when isAppInstalled finds its package; otherwise
                // the tap does nothing and shows no message.
                if (isAppInstalled(YushouTbCzrwOneActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Opens the app through its URI scheme with ACTION_VIEW.
                    intent.setData(Uri.parse("taobao://taobao.com"));
                    startActivity(intent);
                }
            }
        });
        pxfs = (TextView) findViewById(R.id.pxfs);
        pxwz = (TextView) findViewById(R.id.pxwz);
        szd = (TextView) findViewById(R.id.szd);
        jgqj = (TextView) findViewById(R.id.jgqj);
        ewxq = (TextView) findViewById(R.id.ewxq);
        // Targets for up to five remark images; initData hides the ones it has no image for.
        rw_img = (ImageView) findViewById(R.id.rw_img);
        rw_img1 = (ImageView) findViewById(R.id.rw_img1);
        rw_img2 = (ImageView) findViewById(R.id.rw_img2);
        rw_img3 = (ImageView) findViewById(R.id.rw_img3);
        rw_img4 = (ImageView) findViewById(R.id.rw_img4);

        listView = (WrapContentListView) findViewById(R.id.listView);
        // Content labels; which pair shows text depends on the mode set in initData.
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv2_img = (TextView) findViewById(R.id.tv2_img);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv3_img = (TextView) findViewById(R.id.tv3_img);
        tv4 = (TextView) findViewById(R.id.tv4);
        (lxdj = (TextView) findViewById(R.id.lxdj)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts ChatActivity with the buyer's user_id and the merchant_id as to_id, both
                // taken from the loaded task.
                if (res == null) return;
                Intent intent = new Intent(YushouTbCzrwOneActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        // Answer hints. initData fills them only in link mode, and the two add-on hints only when
        // task_append holds enough entries.
        wtda = (TextView) findViewById(R.id.wtda);
        fj_wtda = (TextView) findViewById(R.id.fj_wtda);
        fj2_wtda = (TextView) findViewById(R.id.fj2_wtda);


        // Typed answers. They are checked locally by the verify buttons below and sent as
        // store_answer, added_goods_str1 and added_goods_str2 in link mode.
        daan = (EditText) findViewById(R.id.daan);
        fj_daan = (EditText) findViewById(R.id.fj_daan);
        fj2_daan = (EditText) findViewById(R.id.fj2_daan);
        // Tick/cross markers, hidden until their verify button is first tapped.
        yz_img = (ImageView) findViewById(R.id.yz_img);
        fj_yz_img = (ImageView) findViewById(R.id.fj_yz_img);
        fj2_yz_img = (ImageView) findViewById(R.id.fj2_yz_img);
        (yz = (TextView) findViewById(R.id.yz)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives up silently until res has loaded, then rejects an empty answer with a
                // toast before revealing the marker.
                if (res == null) return;
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                yz_img.setVisibility(View.VISIBLE);
                // Exact, case-sensitive match against remain_limit_option2, while the hint shown
                // in wtda comes from remain_limit_option. For example, a typed "abc " with a
                // trailing space against "abc" shows the cross and the dialog.
                if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {
                    yz_img.setImageResource(R.mipmap.gou);
                } else {
                    yz_img.setImageResource(R.mipmap.cuo);
                    // A wrong answer shows dialog_custom with its text set and an OK button that
                    // only dismisses it; nothing stops the user from submitting later.
                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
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
        (fj_yz = (TextView) findViewById(R.id.fj_yz)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as yz, for the first add-on answer.
                if (res == null) return;
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj_yz_img.setVisibility(View.VISIBLE);
                // Reads task_append.get(0), so this check needs at least one add-on entry; the
                // expected value is short_str, while the hint uses short_str2.
                if (fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())) {
                    fj_yz_img.setImageResource(R.mipmap.gou);
                } else {
                    fj_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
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
        (fj2_yz = (TextView) findViewById(R.id.fj2_yz)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks, for the second add-on answer.
                if (res == null) return;
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                    return;
                }
                fj2_yz_img.setVisibility(View.VISIBLE);
                // Reads task_append.get(1), so this check needs at least two add-on entries.
                if (fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())) {
                    fj2_yz_img.setImageResource(R.mipmap.gou);
                } else {
                    fj2_yz_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的答案")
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

        // Add-on answer rows for link mode; initData shows one, both or neither depending on the
        // task_append size.
        ll_fj_dy1 = (LinearLayout) findViewById(R.id.ll_fj_dy1);
        ll_fj_dy2 = (LinearLayout) findViewById(R.id.ll_fj_dy2);

        // Second-day screenshot row, shown only when later_into_type is "1", "2" or "3".
        ll_sc = (LinearLayout) findViewById(R.id.ll_sc);
        (sc_img = (ImageView) findViewById(R.id.sc_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second-day screenshot tile (favourites, cart or balance-payment proof, depending
                // on later_into_type); same upload flow.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the picked second-day screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(sc_img);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent under the key in second_day_mode_params; for
                                            // example later_into_type "2" makes the request carry
                                            // collection_img2 = sc_img_id.
                                            sc_img_id = resimg.getImg_id();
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
                                        ToastUtils.show("收藏夹截图上传失败!");
                                        mStatusManager.cancel();
                                        // Error image for this tile; sc_img_id keeps any earlier
                                        // id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(sc_img);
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

        (hbsj1_img_submit = (ImageView) findViewById(R.id.hbsj1_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First comparison-shopping screenshot tile for screenshot mode.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the first comparison screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(hbsj1_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as compare_img_1 in screenshot-mode submission.
                                            hbsj1_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("货比三家截图一图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; hbsj1_img_submit_id keeps any earlier id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(hbsj1_img_submit);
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
        (hbsj2_img_submit = (ImageView) findViewById(R.id.hbsj2_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second comparison-shopping screenshot tile.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the second comparison screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(hbsj2_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as compare_img_2 in screenshot-mode submission.
                                            hbsj2_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("货比三家截图二图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; hbsj2_img_submit_id keeps any earlier id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(hbsj2_img_submit);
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
        (dnll1_img_submit = (ImageView) findViewById(R.id.dnll1_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First in-store browsing screenshot tile.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the first in-store screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(dnll1_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as store_goods_img1 in screenshot-mode
                                            // submission.
                                            dnll1_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("店内浏览商品一图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; dnll1_img_submit_id keeps any earlier id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(dnll1_img_submit);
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
        (dnll2_img_submit = (ImageView) findViewById(R.id.dnll2_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second in-store browsing screenshot tile.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the second in-store screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(dnll2_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as store_goods_img2 in screenshot-mode
                                            // submission.
                                            dnll2_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("店内浏览商品截图二上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; dnll2_img_submit_id keeps any earlier id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(dnll2_img_submit);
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
        (mbsptb_img_submit = (ImageView) findViewById(R.id.mbsptb_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target product top-of-page screenshot tile.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the top-of-page screenshot, shown before the upload answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(mbsptb_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as shop_img_1 in screenshot-mode submission.
                                            mbsptb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("目标商品头部截图图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; mbsptb_img_submit_id keeps any earlier id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(mbsptb_img_submit);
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
        (mbspwb_img_submit = (ImageView) findViewById(R.id.mbspwb_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target product bottom-of-page screenshot tile.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the bottom-of-page screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(mbspwb_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as shop_img_2 in screenshot-mode submission.
                                            mbspwb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("目标商品尾部截图上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; mbspwb_img_submit_id keeps any earlier id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(mbspwb_img_submit);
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
        (fjsp1_tb_img_submit = (ImageView) findViewById(R.id.fjsp1_tb_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First add-on product, top screenshot; its row is visible when task_append has
                // one or two entries.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the first add-on top screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(fjsp1_tb_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as added_goods_img1 in screenshot-mode
                                            // submission.
                                            fjsp1_tb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品一头部截图上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; fjsp1_tb_img_submit_id keeps any earlier
                                        // id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_tb_img_submit);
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
        (fjsp1_wb_img_submit = (ImageView) findViewById(R.id.fjsp1_wb_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First add-on product, bottom screenshot.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the first add-on bottom screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(fjsp1_wb_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as added_goods_img1_2 in screenshot-mode
                                            // submission.
                                            fjsp1_wb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品一尾部截图上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; fjsp1_wb_img_submit_id keeps any earlier
                                        // id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_wb_img_submit);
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
        (fjsp2_tb_img_submit = (ImageView) findViewById(R.id.fjsp2_tb_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second add-on product, top screenshot; its row is visible only when task_append
                // has two entries.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the second add-on top screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(fjsp2_tb_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as added_goods_img2 in screenshot-mode
                                            // submission.
                                            fjsp2_tb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品二头部截图上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; fjsp2_tb_img_submit_id keeps any earlier
                                        // id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_tb_img_submit);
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
        (fjsp2_wb_img_submit = (ImageView) findViewById(R.id.fjsp2_wb_img_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second add-on product, bottom screenshot.
                PhotoActivity.start(YushouTbCzrwOneActivity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Preview of the second add-on bottom screenshot, shown before the upload
                        // answers.
                        Glide.with(YushouTbCzrwOneActivity.this).load(data.get(0)).into(fjsp2_wb_img_submit);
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
                                        mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(YushouTbCzrwOneActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Sent as added_goods_img2_2 in screenshot-mode
                                            // submission.
                                            fjsp2_wb_img_submit_id = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品二尾部截图上传失败!");
                                        mStatusManager.cancel();
                                        // Error image; fjsp2_wb_img_submit_id keeps any earlier
                                        // id.
                                        Glide.with(YushouTbCzrwOneActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_wb_img_submit);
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

        // Holds the pasted goods share link that screenshot-mode submission sends as
        // goods_sharing.
        hedui = (TextView) findViewById(R.id.hedui);
        hedui_img = (ImageView) findViewById(R.id.hedui_img);
        (hedui_zt = (TextView) findViewById(R.id.hedui_zt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the pasted text by joining every clipboard item as text with no
                // separator; for example items "ab" and "cd" give "abcd".
                String resultString = "";
                // Fetches the clipboard service once and caches it in the field shared by all
                // paste buttons.
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                // An empty clipboard ends the tap before any view changes or any request is sent.
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    // coerceToText turns a non-text item, such as a URI, into text as well, so
                    // every item adds something to the result.
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                // The field and its marker change before the server answers; until then the marker
                // keeps its previous image.
                hedui.setText(resultString);
                hedui_img.setVisibility(View.VISIBLE);
                // Server-side goods-link check for this task id; the pasted text travels as
                // goods_sharing.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", resultString)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                // Shows the shared indicator for the link check; it is cancelled
                                // on a one-second delay below.
                                mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                // This local res is the check reply and hides the task field of
                                // the same name inside this callback.
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // Here success means is_login 1 and status 1, the opposite of the
                                // 0/0 success test used for info1 and ok_info1.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    hedui_img.setImageResource(R.mipmap.gou);

                                }else {
                                    // A rejected link gets the cross and a dialog, but the pasted
                                    // text stays in hedui and is still submitted.
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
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
                                // The indicator is cancelled one second after the request ends, so
                                // it stays visible for that second.
                                Latte.getHandler().postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // The error path also cancels after one second; it changes no
                                // marker, so the marker keeps its previous image.
                                Latte.getHandler().postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                            }
                        });
            }
        });
        // Second goods-link field, with its own marker. The submission reads hedui, not this view.
        hedui_tv = (TextView) findViewById(R.id.hedui_tv);
        hedui_img_tv = (ImageView) findViewById(R.id.hedui_img_tv);
        (hedui_zt_tv = (TextView) findViewById(R.id.hedui_zt_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clipboard join as the hedui paste button.
                String resultString = "";
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                // Shows the pasted text and reveals the marker before the server answers.
                hedui_tv.setText(resultString);
                hedui_img_tv.setVisibility(View.VISIBLE);

                // Same goods-link check action and params, with the result drawn on hedui_img_tv.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", resultString)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // Success is is_login 1 and status 1.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    hedui_img_tv.setImageResource(R.mipmap.gou);
                                }else {
                                    hedui_img_tv.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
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
                                // Same one-second delayed cancel as the hedui check.
                                Latte.getHandler().postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                Latte.getHandler().postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                mStatusManager.cancel();
                                            }
                                        }, 1000);
                            }
                        });
            }
        });
        // jdgjc holds the pasted keyword-search share link for link mode, and gjc_zt fills it.
        sc_tv = (TextView) findViewById(R.id.sc_tv);
        jdgjc = (TextView) findViewById(R.id.jdgjc);
        gjc_img = (ImageView) findViewById(R.id.gjc_img);
        (gjc_zt = (TextView) findViewById(R.id.gjc_zt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clipboard join as the other paste buttons.
                String resultString = "";
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                // Shows the link at once; all other link-mode paste checks compare against this
                // field.
                jdgjc.setText(resultString);
                gjc_img.setVisibility(View.VISIBLE);
                // Checks the keyword link with the server. This callback has no onBefore or
                // onAfter, so no loading indicator appears, and a failed request leaves the marker
                // unchanged.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", resultString)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + s.toString());
                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // Success is is_login 1 and status 1; anything else shows the
                                // cross and a dialog, but the link is kept for submission.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    gjc_img.setImageResource(R.mipmap.gou);
                                } else {
                                    gjc_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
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
        // Keyword link field for screenshot mode, sent as keyword_links by that branch.
        jdgjc_img = (TextView) findViewById(R.id.jdgjc_img);
        gjc_img_img = (ImageView) findViewById(R.id.gjc_img_img);
        (gjc_zt_img = (TextView) findViewById(R.id.gjc_zt_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clipboard join as the other paste buttons.
                String resultString = "";
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                // Shows the link at once and reveals the marker before the server answers.
                jdgjc_img.setText(resultString);
                gjc_img_img.setVisibility(View.VISIBLE);

                // Same keyword check as gjc_zt, with the result drawn on gjc_img_img.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", resultString)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("关键词链接》》》" + s.toString());

                                Gson gson = new Gson();
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // Success is is_login 1 and status 1; anything else shows the
                                // cross and a dialog.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    gjc_img_img.setImageResource(R.mipmap.gou);
                                } else {
                                    gjc_img_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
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


        // Markers and fields for the two comparison-shopping links in link mode.
        hb_img = (ImageView) findViewById(R.id.hb_img);
        hb2_img = (ImageView) findViewById(R.id.hb2_img);
        hbsp1 = (TextView) findViewById(R.id.hbsp1);
        hbsp2 = (TextView) findViewById(R.id.hbsp2);
        (hb_zt = (TextView) findViewById(R.id.hb_zt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clipboard join as the other paste buttons.
                String resultString = "";
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                hbsp1.setText(resultString);
                // The duplicate check is local only. It compares hbsp1 with jdgjc, hbsp2, dnll_one
                // and dnll_two, and not with mbsp. Empty fields also count: pasting empty text
                // while hbsp2 is still empty gives "".equals("") and so a cross.
                hb_img.setVisibility(View.VISIBLE);
                // 同一链接不能重复粘贴到其他步骤
                if (hbsp1.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp1.getText().toString().equals(hbsp2.getText().toString()) ||
                        hbsp1.getText().toString().equals(dnll_one.getText().toString()) ||
                        hbsp1.getText().toString().equals(dnll_two.getText().toString())) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    // Unlike the answer checks, this dialog sets no text on R.id.tv; its OK button
                    // only dismisses it, and the pasted text stays in hbsp1.
                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button view) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    hb_img.setImageResource(R.mipmap.gou);
                }

            }
        });
        (hb2_zt = (TextView) findViewById(R.id.hb2_zt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clipboard join as the other paste buttons.
                String resultString = "";
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                hbsp2.setText(resultString);
                hb2_img.setVisibility(View.VISIBLE);

                // Compares hbsp2 with jdgjc, hbsp1, dnll_one and dnll_two; any match, including
                // two empty strings, gives a cross.
                if (hbsp2.getText().toString().equals(jdgjc.getText().toString()) ||
                        hbsp2.getText().toString().equals(hbsp1.getText().toString()) ||
                        hbsp2.getText().toString().equals(dnll_one.getText().toString()) ||
                        hbsp2.getText().toString().equals(dnll_two.getText().toString())) {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button view) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    hb2_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        // Target product link field and its marker. Neither submission branch reads mbsp.
        mbsp_img = (ImageView) findViewById(R.id.mbsp_img);
        mbsp = (TextView) findViewById(R.id.mbsp);
        (mbsp_zt = (TextView) findViewById(R.id.mbsp_zt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clipboard join as the other paste buttons.
                String resultString = "";
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                mbsp.setText(resultString);
                mbsp_img.setVisibility(View.VISIBLE);
                // The widest duplicate check: mbsp is compared with jdgjc, hbsp1, hbsp2, dnll_one
                // and dnll_two.
                if (mbsp.getText().toString().equals(jdgjc.getText().toString()) ||
                        mbsp.getText().toString().equals(hbsp1.getText().toString()) ||
                        mbsp.getText().toString().equals(hbsp2.getText().toString()) ||
                        mbsp.getText().toString().equals(dnll_one.getText().toString()) ||
                        mbsp.getText().toString().equals(dnll_two.getText().toString())) {
                    mbsp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button view) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    mbsp_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        // Assigned after the hb_zt, hb2_zt and mbsp_zt listeners that read it. That works only
        // because those listeners run on a click, after initView has finished; calling them during
        // setup would hit a null field.
        dnll_one = (TextView) findViewById(R.id.dnll_one);
        dnll_one_img = (ImageView) findViewById(R.id.dnll_one_img);
        (dnll_one_zt = (TextView) findViewById(R.id.dnll_one_zt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clipboard join as the other paste buttons.
                String resultString = "";
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                dnll_one.setText(resultString);
                dnll_one_img.setVisibility(View.VISIBLE);
                // Compares dnll_one with jdgjc, hbsp1, hbsp2 and dnll_two, but not with mbsp.
                if (dnll_one.getText().toString().equals(jdgjc.getText().toString()) ||
                        dnll_one.getText().toString().equals(hbsp1.getText().toString()) ||
                        dnll_one.getText().toString().equals(hbsp2.getText().toString()) ||
                        dnll_one.getText().toString().equals(dnll_two.getText().toString())) {
                    dnll_one_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button view) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    dnll_one_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        // Like dnll_one, assigned after listeners that read it, which relies on those listeners
        // running only on a click.
        dnll_two = (TextView) findViewById(R.id.dnll_two);
        dnll_two_img = (ImageView) findViewById(R.id.dnll_two_img);
        (dnll_two_zt = (TextView) findViewById(R.id.dnll_two_zt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clipboard join as the other paste buttons.
                String resultString = "";
                if (mClipboard == null)
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(YushouTbCzrwOneActivity.this);
                    resultString += str;
                }
                dnll_two.setText(resultString);
                dnll_two_img.setVisibility(View.VISIBLE);
                // Compares dnll_two with jdgjc, hbsp1, hbsp2 and dnll_one, but not with mbsp.
                if (dnll_two.getText().toString().equals(jdgjc.getText().toString()) ||
                        dnll_two.getText().toString().equals(hbsp1.getText().toString()) ||
                        dnll_two.getText().toString().equals(hbsp2.getText().toString()) ||
                        dnll_two.getText().toString().equals(dnll_one.getText().toString())) {
                    dnll_two_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(YushouTbCzrwOneActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button view) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    dnll_two_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        // Submit button; nothing is sent until the confirm dialog is accepted.
        tjrw = (Button) findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the loaded task there are no store names to confirm and no mode to
                // choose, so the tap is ignored.
                if (res == null) return;

                // Shows store_name2 and store_ali_name2 for the user to check before anything is
                // posted.
                new MessageDialog.Builder(YushouTbCzrwOneActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        // 确定按钮文本
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The branch is chosen again from remain_limit_type at confirm
                                // time. "2" sends pasted texts and "1" sends image ids; any other
                                // value sends nothing and shows no message.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                    // Link mode requires the five links in this order, and the
                                    // first empty one stops the submission with its toast. The
                                    // typed answers and image ids are not required, and a cross
                                    // marker does not block the submission.
                                    if (jdgjc.getText().toString().isEmpty()) {
                                        ToastUtils.show("请粘贴搜索关键词分享链接");
                                        return;
                                    }
                                    if (hbsp1.getText().toString().isEmpty()) {
                                        ToastUtils.show("请粘贴货比三家分享链接一");
                                        return;
                                    }
                                    if (hbsp2.getText().toString().isEmpty()) {
                                        ToastUtils.show("请粘贴货比三家分享链接二");
                                        return;
                                    }
                                    if (dnll_one.getText().toString().isEmpty()) {
                                        ToastUtils.show("请粘贴店内浏览分享链接一");
                                        return;
                                    }
                                    if (dnll_two.getText().toString().isEmpty()) {
                                        ToastUtils.show("请粘贴店内浏览分享链接二");
                                        return;
                                    }
                                    // The URL splices tasktype into the controller name; for
                                    // example a tasktype "X" gives m=User&c=TaskOrderX&a=ok_info1.
                                    // The params carry the five links, the three typed answers and
                                    // the five image ids, the second-day id going under the key
                                    // chosen in initData.
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("keyword_links", jdgjc.getText().toString())
                                            .params("goods_ratio1", hbsp1.getText().toString())
                                            .params("goods_ratio2", hbsp2.getText().toString())
                                            .params("store_answer", daan.getText().toString())
                                            .params("store_goods1", dnll_one.getText().toString())
                                            .params("store_goods2", dnll_two.getText().toString())
                                            .params("added_goods_str1", fj_daan.getText().toString())
                                            .params("added_goods_str2", fj2_daan.getText().toString())
                                            .params(second_day_mode_params, sc_img_id)
                                            .params("pay_img", deposit_img_id)
                                            .params("collect_store_img", store_img)
                                            .params("collect_goods_img",goods_img)
                                            .params("recommend_img",recommend_img)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    // Shows the shared indicator for the submission; it
                                                    // is cancelled on a one-second delay below.
                                                    mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("文字--提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    // A local reply object that hides the task field of
                                                    // the same name.
                                                    RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                    // For this endpoint success is is_login 0 and status
                                                    // 0. The err text is toasted straight away, and
                                                    // PaytaskUnfinishedActivity is opened through
                                                    // startActivityFinish one second later.
                                                    if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                                        Latte.getHandler().postDelayed(
                                                                new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        startActivityFinish(PaytaskUnfinishedActivity.class);
                                                                    }
                                                                }, 1000);
                                                        ToastUtils.show(res.getErr());
                                                    } else {
                                                        // Any other reply toasts err and keeps the form as
                                                        // filled, so the user can correct it and confirm
                                                        // again.
                                                        ToastUtils.show(res.getErr());
                                                    }
                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
                                                    // One second after the request ends, the loading
                                                    // indicator is cancelled.
                                                    Latte.getHandler().postDelayed(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    mStatusManager.cancel();
                                                                }
                                                            }, 1000);
                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    // The error path also cancels the indicator one
                                                    // second later and shows nothing else.
                                                    Latte.getHandler().postDelayed(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    mStatusManager.cancel();
                                                                }
                                                            }, 1000);
                                                }
                                            });
                                } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    // Screenshot mode does no client-side checks: any id whose
                                    // upload never succeeded is passed as null. The keyword link
                                    // comes from jdgjc_img and the goods link from hedui.
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("keyword_links", jdgjc_img.getText().toString())
                                            .params("goods_sharing", hedui.getText().toString())
                                            .params("compare_img_1", hbsj1_img_submit_id)
                                            .params("compare_img_2", hbsj2_img_submit_id)
                                            .params("store_goods_img1", dnll1_img_submit_id)
                                            .params("store_goods_img2", dnll2_img_submit_id)
                                            .params("shop_img_1", mbsptb_img_submit_id)
                                            .params("shop_img_2", mbspwb_img_submit_id)
                                            .params("added_goods_img1", fjsp1_tb_img_submit_id)
                                            .params("added_goods_img1_2", fjsp1_wb_img_submit_id)
                                            .params("added_goods_img2", fjsp2_tb_img_submit_id)
                                            .params("added_goods_img2_2", fjsp2_wb_img_submit_id)
                                            .params(second_day_mode_params, sc_img_id)
                                            .params("pay_img", deposit_img_id)
                                            .params("collect_store_img",store_img)
                                            .params("collect_goods_img",goods_img)
                                            .params("recommend_img",recommend_img)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    // Same indicator handling as the link-mode
                                                    // submission.
                                                    mStatusManager.showLoading(YushouTbCzrwOneActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("图片--提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    // A local reply object that hides the task field of
                                                    // the same name.
                                                    RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                    // Same success test and same delayed move to
                                                    // PaytaskUnfinishedActivity as the link-mode branch.
                                                    if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                                        Latte.getHandler().postDelayed(
                                                                new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        startActivityFinish(PaytaskUnfinishedActivity.class);
                                                                    }
                                                                }, 1000);
                                                        ToastUtils.show(res.getErr());
                                                    } else {
                                                        // Other replies only toast err; the uploaded ids
                                                        // stay in their fields for the next attempt.
                                                        ToastUtils.show(res.getErr());
                                                    }



                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
                                                    // One second after the request ends, the loading
                                                    // indicator is cancelled.
                                                    Latte.getHandler().postDelayed(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    mStatusManager.cancel();
                                                                }
                                                            }, 1000);
                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    // The error path also cancels the indicator one
                                                    // second later and shows nothing else.
                                                    Latte.getHandler().postDelayed(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    mStatusManager.cancel();
                                                                }
                                                            }, 1000);
                                                }
                                            });
                                }
                            }
                            // Choosing 返回修改 sends nothing; every field, marker and stored id stays
                            // as it is.
                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();

            }
        });

    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException. The GET_ACTIVITIES flag only adds activity data to a result that is
     * thrown away here.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads the task keys from the launching intent and loads the task. The screen is filled only
     * when the info1 reply reports success, and a transport error closes the activity.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // These extras are read once and reused by every later request. A missing tasktype is
        // concatenated as the text "null" into both task URLs.
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");
        // Fetches the first-step task details for this id from the controller chosen by tasktype.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("预售任务第一步----" + s);
                        // Uses the shared Gson from GsonFactory, while the other callbacks here
                        // build a new Gson for each reply.
                        Gson gson = GsonFactory.getSingletonGson();
                        final NextTbOneCzrwRes res = gson.fromJson(s, NextTbOneCzrwRes.class);
                        // res is assigned and the screen filled in only on success.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // From here on res is non-null, which switches on the listeners that
                            // guard against a null res.
                            YushouTbCzrwOneActivity.this.res = res;
                            // Each optional step is on only when its flag equals 1. Any other
                            // value shows 否 and hides the upload row, but the submission still
                            // sends that row's id field, which is null if nothing was uploaded.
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
                            // Order number, store name, cover image and price text come straight
                            // from the info fields.
                            rwbh.setText(res.getArr().getInfo().getOrder_sn());
                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                            // Deposit line, showing presell_price after a fixed prefix.
                            deposit.setText("今天只付定金" + res.getArr().getInfo().getPresell_price());
                            // later_num is inserted as the day count; for example 3 reads
                            // "请根据任务提示在3天后按要求付尾款".
                            day.setText("请根据任务提示在" + res.getArr().getInfo().getLater_num() + "天后按要求付尾款");

                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            // The price text gets a fixed prefix and a 元 suffix; for example a
                            // shop_price of 99 shows "搜索展示价格： 99元".
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                            rwlx.setText(res.getArr().getInfo().getTask_type_text());
                            ssgjz.setText(res.getArr().getInfo().getKeywords());
                            pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                            pxwz.setText(res.getArr().getInfo().getReceive_num());
                            szd.setText(res.getArr().getInfo().getShop_address());
                            jgqj.setText(res.getArr().getInfo().getShop_price_section());
                            ewxq.setText(res.getArr().getInfo().getRemark());
                            // A non-empty size_remark turns the caption and the value red
                            // (#ffe51c23) and bold. An empty one sets dark grey (#ff3e3e3e) but
                            // leaves the typeface unchanged.
                            if (res.getArr().getInfo().getSize_remark().isEmpty()) {
                                gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            // Same highlighting rule for order_remark and its caption.
                            if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                                ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                ly.setTextColor(Color.parseColor("#ffe51c23"));
                                ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            // The remark texts are set after the colours, so an empty remark
                            // leaves a grey, empty value view.
                            gzcm.setText(res.getArr().getInfo().getSize_remark());
                            ly.setText(res.getArr().getInfo().getOrder_remark());
                            // The adapter gets the application context for inflation, but
                            // ImageLoader gets this activity. One row is shown per task_append
                            // entry.
                            listView.setAdapter(new CommonAdapter<NextTbOneCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),
                                    res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder holder, NextTbOneCzrwRes.ArrBean.InfoBean.TaskAppendBean entity) {
                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + entity.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + entity.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + entity.getNum() + "件");
                                    // Labels rows from one, so position 0 reads 附加商品1.
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView iv = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(entity.getImg()).into(iv);
                                    ((TextView) holder.getView(R.id.copy_guanjianci)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Copies that row's search keyword; each row's button
                                            // captures its own entity.
                                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData mClipData = ClipData.newPlainText("Label", entity.getKeywords());
                                            // 将ClipData内容放到系统剪贴板里。
                                            cm.setPrimaryClip(mClipData);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });

                            // Loads images in list order and hides the unused slots. For example,
                            // three URLs fill rw_img, rw_img1 and rw_img2 and hide rw_img3 and
                            // rw_img4. Five fill every slot, and a list longer than five matches
                            // no branch, so no slot is loaded or hidden.
                            if (res.getArr().getInfo().getRemark_img().size() != 0) {
                                if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    ImageLoader.with(YushouTbCzrwOneActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                                }
                            } else {
                                // With no remark images, all five slots are hidden.
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            }
                            // content_1 goes into tv1 in both modes; content_2 and content_3 go to
                            // the mode-specific views below.
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());

                            // content_2 can hold the #buyerid# placeholder, which is replaced with
                            // the buyer account before styling.
                            String content_2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            // Read without a null check; its length sets the end of the red span.
                            String account = res.getArr().getInfo().getAccount();
                            int length = account.length();
                            String sp = content_2.replace("#buyerid#", account);
                            // 将buyid的颜色设置为红色
                            SpannableStringBuilder style = new SpannableStringBuilder(sp);
                            // Colours offsets 6 up to 6 plus the account length. For example, a
                            // 5-character account colours offsets 6 to 10, which matches the
                            // account only when #buyerid# starts at offset 6 of content_2.
                            style.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            // Screenshot mode shows the image layout and hides the link layout.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                vs_wenzi.setVisibility(View.GONE);
                                vs_img.setVisibility(View.VISIBLE);
                                // With no add-ons, the first add-on rows become INVISIBLE and keep
                                // their space, while the second becomes GONE. One entry shows the
                                // first pair and two entries show all rows; larger sizes match no
                                // branch.
                                if (res.getArr().getInfo().getTask_append().size() == 0) {
                                    ll_fjsp1_tb.setVisibility(View.INVISIBLE);
                                    ll_fjsp1_wb.setVisibility(View.INVISIBLE);
                                    ll_fjsp2.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                    ll_fjsp1_tb.setVisibility(View.VISIBLE);
                                    ll_fjsp1_wb.setVisibility(View.VISIBLE);
                                    ll_fjsp2.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                    ll_fjsp1_tb.setVisibility(View.VISIBLE);
                                    ll_fjsp1_wb.setVisibility(View.VISIBLE);
                                    ll_fjsp2.setVisibility(View.VISIBLE);
                                }
                                // The styled content_2 goes to the screenshot-mode view and the
                                // plain content_3 after it.
                                tv2_img.setText(style);
                                tv3_img.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                // Link mode shows the text layout and hides the image layout.
                                vs_wenzi.setVisibility(View.VISIBLE);
                                vs_img.setVisibility(View.GONE);

                                // Shows one answer row per add-on entry, up to two; larger sizes
                                // match no branch and keep the layout defaults.
                                if (res.getArr().getInfo().getTask_append().size() == 0) {
                                    ll_fj_dy1.setVisibility(View.GONE);
                                    ll_fj_dy2.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                    ll_fj_dy1.setVisibility(View.VISIBLE);
                                    ll_fj_dy2.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                    ll_fj_dy1.setVisibility(View.VISIBLE);
                                    ll_fj_dy2.setVisibility(View.VISIBLE);
                                }

                                // The same styled text goes to the link-mode view; each mode sets
                                // only its own pair of views.
                                tv2.setText(style);
                                tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                                // The hint shows remain_limit_option, while the yz check compares
                                // against remain_limit_option2.
                                wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                                // Add-on hints use short_str2, while the add-on verify buttons
                                // compare against short_str.
                                if (res.getArr().getInfo().getTask_append().size() != 0) {
                                    if (res.getArr().getInfo().getTask_append().size() == 1) {
                                        fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                    } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                        fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                        fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                                    }
                                }
                            }

                            // Chooses the second-day screenshot caption and the request key. "1",
                            // "2" and "3" map to collection_img1, collection_img2 and
                            // collection_img3.
                            if (res.getArr().getInfo().getLater_into_type().equals("1")) {
                                ll_sc.setVisibility(View.VISIBLE);
                                sc_tv.setText("收藏夹截图");
                                second_day_mode_params = "collection_img1";
                            } else if (res.getArr().getInfo().getLater_into_type().equals("2")) {
                                ll_sc.setVisibility(View.VISIBLE);
                                sc_tv.setText("购物车截图");
                                second_day_mode_params = "collection_img2";
                            } else if (res.getArr().getInfo().getLater_into_type().equals("3")) {
                                ll_sc.setVisibility(View.VISIBLE);
                                sc_tv.setText("代付尾款截图");
                                second_day_mode_params = "collection_img3";
                            } else {
                                // Any other later_into_type hides the row, but
                                // second_day_mode_params keeps collection_img1 and is still sent
                                // with sc_img_id.
                                ll_sc.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A transport failure closes the screen, so the user never sees a form
                        // without task data.
                        YushouTbCzrwOneActivity.this.finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_yushou_czrw_one;
    }

    @Override
    protected int getTitleBarId() {
        // View id returned for the title bar.
        return R.id.benjin_title;
    }
}
