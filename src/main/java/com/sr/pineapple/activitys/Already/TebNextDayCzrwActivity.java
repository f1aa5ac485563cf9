/*
 * Loads one task from the server, shows its details and lets the user attach up to seven
 * screenshots, check a shop name and check a pasted goods link before submitting. initData reads
 * the id and tasktype extras, requests the task, and only on a 0/0 reply stores it in the res
 * field; the check, fuzhi, open and tjrw click handlers return early until then. Each screenshot
 * tile opens PhotoActivity, uploads the first picked file, and on a SUCCESS reply keeps the
 * returned image id in its own field. The clipboard check sets isCorrect; submit refuses while it
 * is 0, otherwise posts the id, the image ids and the checked link, then opens the unfinished-task
 * list.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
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
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.NextTjRes;
import com.sr.pineapple.bean.renwu.TebCzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every view used by the handlers is looked up in initView, so the layout returned by getLayoutId
 * must contain each of those ids; a missing id leaves its field null and the following
 * setOnClickListener or setText call throws NullPointerException.
 */
public class TebNextDayCzrwActivity extends CommonActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_teb_czrw_next_day;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.teb_czrw_title;
    }
    /**
     * Task details from the last info1 reply whose is_login and status were both 0; it stays null
     * before that reply, after a failed one and after a network error, which is why four click
     * handlers begin with a null check.
     */
    private TebCzrwRes res;
    /**
     * Both come from the launching Intent in initData; id is sent with every task request, and
     * tasktype is spliced into the controller name, so a tasktype of "X" turns the query into
     * "m=User&c=TaskOrderX&a=info1".
     */
    private String id,tasktype;
    private LinearLayout ll_attention_store;
    private LinearLayout ll_attention_goods;
    private LinearLayout ll_recommend;
    private ImageView attention_store_iv;
    private ImageView attention_goods_iv;
    /**
     * Besides the three collect tiles, toub, weibu, shouc and gwc are screenshot tiles; rw_img to
     * rw_img4 are filled in order from remark_img; hedui_img shows the tick or cross for the
     * pasted-link check.
     */
    private ImageView recommend_iv,shouc,spimg,weibu,toub,rw_img,rw_img1,rw_img2,rw_img3,rw_img4,gwc,hedui_img;
    /**
     * Shared by all seven upload callbacks; each successful reply overwrites it before its image
     * id is copied into the tile's own field, so after several uploads it holds whichever reply
     * was parsed last.
     */
    private UploadRes resimg;

    /**
     * Server image ids, one per tile, each null until that tile's upload reply says SUCCESS;
     * submit sends them as they are, so a tile that was never uploaded or whose section is hidden
     * contributes null.
     */
    private String store_img,goods_img,recommend_img,shouc_img,weibu_img,toub_img,gwc_img;
    /**
     * Most of these only display task fields set in initData; hedui holds the pasted link text
     * that submit sends, and check and hedui_zt are clickable.
     */
    private TextView is_focus,attention_goods,recommen,dpmc,spmc,zsjg,cjjg,js,hedui,hedui_zt,lianjie,check,tv1,sjyq,sfmj,sflt;
    private TextView fuzhi;
    private EditText check_want_name;
    private ImageView check_img;
    private Button open,tjrw;
    private TextView ewxq;
    /**
     * 0 by the int default and after any failing link check; set to 1 only when
     * TaobaoUrlGoodsIdUrl answers is_login 1 and status 1. Submit checks it inside the confirm
     * dialog and stops while it is 0.
     */
    private int isCorrect;

    private LinearLayout ll_hedui_ww;
    /**
     * One loading indicator shared by all requests on this screen; each request shows it in
     * onBefore and hides it in onAfter or onError.
     */
    private final StatusManager mStatusManager = new StatusManager();

    /**
     * Fetched lazily by the link-check handler and reused on later clicks; the copy and open
     * handlers look up their own ClipboardManager instead.
     */
    private ClipboardManager mClipboard = null;
    private ImgTokenRes imgres;

    @Override
    protected void initView() {
        // These three containers start as laid out and are shown or hidden in initData by the
        // collect_store, collect_goods and recommend flags, so their upload tiles only matter when
        // the flag is 1.
        ll_attention_store = findViewById(R.id.ll_attention_store);
        ll_attention_goods = findViewById(R.id.ll_attention_goods);
        ll_recommend = findViewById(R.id.ll_recommend);
        attention_store_iv = findViewById(R.id.attention_store_iv);
        // Store screenshot tile: its id ends up in store_img and is sent as collect_store_img on
        // submit.
        attention_store_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // PhotoActivity reports the choice through this listener: onSelected with a list
                // of file paths, or onCancel.
                PhotoActivity.start(TebNextDayCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // Only the first selected path is used; any further picks are ignored.
                        String imgUrl = data.get(0);
                        // The preview shows the picked file at once, before the upload below
                        // finishes; the multipart POST then sends that file with fixed facility,
                        // up_type and source fields plus the current user id.
                        Glide.with(TebNextDayCzrwActivity.this).load(data.get(0)).into(attention_store_iv);

                        //动态图片上传
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file",new File(imgUrl))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        // The loading indicator appears when the request starts
                                        // and is hidden again in onAfter or onError.
                                        mStatusManager.showLoading(TebNextDayCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        // The reply is parsed into the shared resimg; state is
                                        // compared case-sensitively with "SUCCESS", so any other
                                        // value, such as "success", takes the else branch.
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TebNextDayCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Kept only on success; a later successful upload on
                                            // the same tile replaces it with the newer id.
                                            store_img = resimg.getImg_id();
                                        }else {
                                            // On a non-SUCCESS reply the server message is shown,
                                            // store_img keeps whatever it held before, and the
                                            // preview still shows the newly picked image.
                                            ToastUtils.show(resimg.getMsg());
                                        }

                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        // onAfter hides the loading indicator after the request
                                        // completes.
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("关注店铺图片上传失败!");
                                        mStatusManager.cancel();
                                        // A network failure swaps the preview for the tjtp_error
                                        // image so the user sees the tile needs another try;
                                        // store_img is left unchanged.
                                        Glide.with(TebNextDayCzrwActivity.this).load(R.mipmap.tjtp_error).into(attention_store_iv);

                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Closing the picker without a choice only shows a toast; the tile and its
                        // id are unchanged.
                        ToastUtils.show("取消了");
                    }
                });

            }
        });
        attention_goods_iv = findViewById(R.id.attention_goods_iv);

        // Goods screenshot tile: same flow as the store tile, with the id kept in goods_img and
        // sent as collect_goods_img.
        attention_goods_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(TebNextDayCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        String imgUrl = data.get(0);
                        // Preview first, then the same multipart upload fields as every other
                        // tile.
                        Glide.with(TebNextDayCzrwActivity.this).load(data.get(0)).into(attention_goods_iv);

                        //动态图片上传
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file",new File(imgUrl))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebNextDayCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Same case-sensitive SUCCESS test as the other tiles.
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TebNextDayCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Stored for collect_goods_img; an earlier id is
                                            // replaced only by a later success.
                                            goods_img = resimg.getImg_id();
                                        }else {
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
                                        // Error image replaces the preview; goods_img keeps its
                                        // previous value.
                                        Glide.with(TebNextDayCzrwActivity.this).load(R.mipmap.tjtp_error).into(attention_goods_iv);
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
        recommend_iv = findViewById(R.id.recommend_iv);
        // Recommended-item screenshot tile: same flow, with the id kept in recommend_img and sent
        // under the same parameter name.
        recommend_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(TebNextDayCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        String imgUrl = data.get(0);
                        Glide.with(TebNextDayCzrwActivity.this).load(data.get(0)).into(recommend_iv);

                        //动态图片上传
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file",new File(imgUrl))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebNextDayCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Any state other than exactly "SUCCESS" leaves
                                        // recommend_img as it was.
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TebNextDayCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Stored for the recommend_img submit parameter.
                                            recommend_img = resimg.getImg_id();
                                        }else {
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

                                        // The error image signals that this tile's upload must be
                                        // repeated.
                                        Glide.with(TebNextDayCzrwActivity.this).load(R.mipmap.tjtp_error).into(recommend_iv);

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

        ll_hedui_ww = findViewById(R.id.ll_hedui_ww);
        // Opens ViewWangwangActivity with no extras; nothing on this screen depends on what
        // happens there.
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(ViewWangwangActivity.class);

            }
        });


        check_want_name = findViewById(R.id.check_want_name);
        // The check handler below compares this field's text exactly, so the shop name must be
        // typed character for character.
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = findViewById(R.id.check_img);
        check = findViewById(R.id.check);
        // Shows a tick or a cross for the typed shop name; it only updates the image and does not
        // change isCorrect, so submit does not depend on it.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the task has loaded there is nothing to compare against.
                if (res == null) return;

                // The result image stays hidden until the first check and stays visible
                // afterwards.
                check_img.setVisibility(View.VISIBLE);

                // Compared with store_ali_name using String.equals, which is case-sensitive, so
                // "Shop" against "shop" gives the cross; note the submit dialog shows
                // store_ali_name2, a different field.
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())){
                    check_img.setImageResource(R.mipmap.gou);

                }else {
                    // A mismatch shows the cross and also pops a one-button dialog asking for the
                    // correct name.
                    check_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(TebNextDayCzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的旺旺名")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button view) {
                                    // The dialog's only button just closes it; the typed text
                                    // stays for editing.
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

            }
        });
        ewxq = findViewById(R.id.ewxq);
        dpmc = findViewById(R.id.dpmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);
        sfmj = findViewById(R.id.sfmj);
        sflt = findViewById(R.id.sflt);
        lianjie = findViewById(R.id.lianjie);
        fuzhi = findViewById(R.id.fuzhi);

        // Copies the task's entry link to the clipboard; which field is copied depends on
        // into_type.
        fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard against clicks before the task has loaded.
                if (res == null) return;

                // into_type "2" copies tao_url and "1" copies command; any other value copies
                // nothing and shows no toast. For "7", initData hides this button altogether.
                if (res.getArr().getInfo().getInto_type().equals("2")){

                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // "Label" is only the clip's description; the text pasted elsewhere is the URL
                    // itself.
                    ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getTao_url());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show("复制成功");

                }else if (res.getArr().getInfo().getInto_type().equals("1")){

                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Same clipboard write as above, with the command text instead of the URL.
                    ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getCommand());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show("复制成功");
                }

            }
        });

        open = findViewById(R.id.open);
        // Copies the command and opens the Taobao app; if the app is not found, the click does
        // nothing at all.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the loaded task for its command text.
                if (res == null) return;

                // isAppInstalled looks up the package by name; a false result skips both the
                // clipboard write and the launch.
                if (isAppInstalled(TebNextDayCzrwActivity.this, "com.taobao.taobao")){
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The command is copied for every into_type, unlike the copy button which
                    // picks a field by into_type.
                    ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getCommand());
                    cm.setPrimaryClip(mClipData);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("taobao://taobao.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }

            }
        });


        // The five remark image slots are filled in order by initData from remark_img, with unused
        // slots hidden.
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        tv1 = findViewById(R.id.tv1);
        // Filled with the task remark at the end of initData; ewxq receives the same remark text.
        sjyq = findViewById(R.id.sjyq);



        toub = findViewById(R.id.toub);
        // Header screenshot tile: its id ends up in toub_img and is sent as shop_img_1 on submit.
        toub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(TebNextDayCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        String imgUrl = data.get(0);
                        // The preview is set before the upload result is known.
                        Glide.with(TebNextDayCzrwActivity.this).load(data.get(0)).into(toub);

                        //动态图片上传
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file",new File(imgUrl))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebNextDayCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Same case-sensitive SUCCESS test as the other tiles.
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TebNextDayCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Stored for shop_img_1; a failed upload leaves the
                                            // previous id.
                                            toub_img = resimg.getImg_id();
                                        }else {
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
                                        ToastUtils.show("目标商品头部图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image replaces the preview; toub_img keeps its
                                        // previous value.
                                        Glide.with(TebNextDayCzrwActivity.this).load(R.mipmap.tjtp_error).into(toub);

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
        weibu = findViewById(R.id.weibu);
        // Footer screenshot tile: its id ends up in weibu_img and is sent as shop_img_2 on submit.
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(TebNextDayCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        String imgUrl = data.get(0);
                        // The preview is set before the upload result is known.
                        Glide.with(TebNextDayCzrwActivity.this).load(data.get(0)).into(weibu);

                        //动态图片上传
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file",new File(imgUrl))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebNextDayCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TebNextDayCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Stored for shop_img_2.
                                            weibu_img = resimg.getImg_id();
                                        }else {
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
                                        ToastUtils.show("目标商品尾部图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image replaces the preview; weibu_img keeps its
                                        // previous value.
                                        Glide.with(TebNextDayCzrwActivity.this).load(R.mipmap.tjtp_error).into(weibu);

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

        shouc = findViewById(R.id.shouc);
        // Favorites screenshot tile: its id ends up in shouc_img and is sent as collection_img1 on
        // submit.
        shouc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(TebNextDayCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        String imgUrl = data.get(0);
                        // The preview is set before the upload result is known.
                        Glide.with(TebNextDayCzrwActivity.this).load(data.get(0)).into(shouc);

                        //动态图片上传
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file",new File(imgUrl))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebNextDayCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TebNextDayCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Stored for collection_img1.
                                            shouc_img = resimg.getImg_id();
                                        }else {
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
                                        ToastUtils.show("收藏夹图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image replaces the preview; shouc_img keeps its
                                        // previous value.
                                        Glide.with(TebNextDayCzrwActivity.this).load(R.mipmap.tjtp_error).into(shouc);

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

        gwc = findViewById(R.id.gwc);
        // Cart screenshot tile: its id ends up in gwc_img and is sent as collection_img2 on
        // submit.
        gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(TebNextDayCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        String imgUrl = data.get(0);
                        // The preview is set before the upload result is known.
                        Glide.with(TebNextDayCzrwActivity.this).load(data.get(0)).into(gwc);

                        //动态图片上传
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file",new File(imgUrl))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TebNextDayCzrwActivity.this);

                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(TebNextDayCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Stored for collection_img2.
                                            gwc_img = resimg.getImg_id();
                                        }else {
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
                                        ToastUtils.show("购物车图片上传失败!");
                                        mStatusManager.cancel();
                                        // Error image replaces the preview; gwc_img keeps its
                                        // previous value.
                                        Glide.with(TebNextDayCzrwActivity.this).load(R.mipmap.tjtp_error).into(gwc);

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

        // Whatever text hedui holds when the user confirms is what submit sends as goods_sharing,
        // so it must keep the last pasted link.
        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        // Pastes the clipboard into hedui and asks the server whether it is the right goods link;
        // the reply sets isCorrect.
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clipboard service is looked up once and cached in mClipboard for later
                // clicks.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                // With an empty clipboard the click returns before touching hedui, the result
                // image or isCorrect.
                if (clipData == null) return;
                int count = clipData.getItemCount();
                String clipStr = "";
                // All clip items are joined without a separator: items "ab" and "cd" give "abcd".
                // coerceToText turns non-text items such as URIs into text first.
                for (int i = 0; i < count; ++i) {
                    CharSequence str = clipData.getItemAt(i).coerceToText(TebNextDayCzrwActivity.this);
                    clipStr += str;
                }


                // The pasted text and the result image are shown before the server answers; the
                // image keeps its previous tick or cross until the reply arrives.
                hedui.setText(clipStr);
                hedui_img.setVisibility(View.VISIBLE);


                // Sends the task id with the pasted text as goods_sharing; the same text is later
                // sent again by submit.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid",1)
                        .params("openid_type","android")
                        .params("key",Authority.key())
                        .params("id",id)
                        .params("goods_sharing",clipStr)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(TebNextDayCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                HeduiRes heduiRes = gson.fromJson(s, HeduiRes.class);
                                // This endpoint reports success as is_login 1 and status 1, the
                                // opposite of info1 and ok_info1, which treat 0 and 0 as success.
                                if (heduiRes.getIs_login() == 1 && heduiRes.getStatus() == 1){

                                    hedui_img.setImageResource(R.mipmap.gou);
                                    // Opens the submit gate.
                                    isCorrect = 1;


                                }else {
                                    // Resetting here makes a later bad paste close the gate even
                                    // after an earlier good one.
                                    isCorrect = 0;
                                    hedui_img.setImageResource(R.mipmap.cuo);

                                    new BaseDialogFragment.Builder<>(TebNextDayCzrwActivity.this)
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


                                // Hiding the loading indicator is delayed by 1000 ms through the
                                // Latte handler, so it stays up at least a second after the reply.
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

                                // On a network error only the delayed hide runs: no toast, and
                                // isCorrect keeps whatever an earlier check set.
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
        tjrw = findViewById(R.id.tjrw);
        // Submit asks for confirmation first and only then checks isCorrect and sends the task.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the loaded task for the store names shown in the dialog.
                if (res == null) return;

                // The dialog shows store_name2 and store_ali_name2 so the user can compare them
                // with the shop they used.
                new MessageDialog.Builder(TebNextDayCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:"+ res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:"+res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Checked only after confirming, so a user without a verified link
                                // sees the dialog first and then this toast; nothing is sent.
                                if(isCorrect == 0) {
                                    ToastUtils.show("请使用正确的分享链接");
                                    return;
                                }

                                // The controller name includes tasktype as in initData; image ids
                                // not yet uploaded are sent as null values, and goods_sharing is
                                // read from hedui at this moment.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                        .params("openid",1)
                                        .params("openid_type","android")
                                        .params("key",Authority.key())
                                        .params("id",id)
                                        .params("shop_img_1",toub_img)//头部截图
                                        .params("shop_img_2",weibu_img)//尾部截图
                                        .params("collection_img1",shouc_img)
                                        .params("collection_img2",gwc_img)
                                        .params("goods_sharing",hedui.getText().toString())//商品分享链接
                                        .params("collect_store_img",store_img)
                                        .params("collect_goods_img",goods_img)
                                        .params("recommend_img",recommend_img)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(TebNextDayCzrwActivity.this);

                                            }

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {

                                                LogUtil.e("提交任务---" + s.toString());
                                                Gson gson = new Gson();
                                                NextTjRes nextTjRes = gson.fromJson(s, NextTjRes.class);
                                                // ok_info1 reports success as is_login 0 and status
                                                // 0.
                                                if (nextTjRes.getIs_login() == 0 && nextTjRes.getStatus() == 0){

                                                    // Navigation waits 1000 ms;
                                                    // PaytaskUnfinishedActivity gets tab = 1, and finish
                                                    // closes this screen so Back does not return to a
                                                    // submitted task.
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent(TebNextDayCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                            intent.putExtra("tab",1);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    },1000);


                                                    // The err text is shown in both branches, so the
                                                    // server message is the only feedback on success or
                                                    // failure.
                                                    ToastUtils.show(nextTjRes.getErr());
                                                }else {
                                                    ToastUtils.show(nextTjRes.getErr());
                                                }


                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);

                                                // Loading is hidden 1000 ms after completion, close
                                                // to when the delayed navigation fires.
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
                                                // A network error only hides the loading after the
                                                // same delay; no message is shown and the form keeps
                                                // its state.
                                                Latte.getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mStatusManager.cancel();

                                                    }
                                                },1000);

                                            }
                                        });

                            }



                            // Choosing to go back and edit runs no code here; all picked images,
                            // ids and isCorrect stay as they are.
                            @Override
                            public void onCancel(Dialog dialog) {

                            }


                        })
                        .show();

            }
        });
    }

    // 检查某包名应用是否已经安装
    private boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when no package with that name is found,
        // which sends the method to the catch and a false result.
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // GET_ACTIVITIES only adds activity details to the info; the lookup itself is the
            // installed test and its result is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both extras come from the caller; without them id and tasktype are null and the requests
        // are built with those values.
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");

        // Task details request; its reply decides which sections show and fills res for the click
        // handlers.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype+ "&a=info1")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        LUtil.e("特别垫付任务---" + s.toString());
                        Gson gson = new Gson();
                        // This local res shadows the field, so the field is assigned explicitly
                        // below and only on success.
                        final TebCzrwRes res = gson.fromJson(s, TebCzrwRes.class);
                        // Success for info1 is is_login 0 and status 0; any other combination only
                        // shows err, leaving res null and the click handlers inert.
                        if (res.getIs_login() == 0 && res.getStatus() == 0){
                            // From here the check, copy, open and submit handlers can read the
                            // task.
                            TebNextDayCzrwActivity.this.res = res;



                            // A flag of 1 shows "是" and the matching upload container; any other
                            // value shows "否" and removes it from the layout with GONE.
                            if (res.getArr().getInfo().getCollect_store() == 1){
                                is_focus.setText("是");
                                ll_attention_store.setVisibility(View.VISIBLE);

                            }else {
                                is_focus.setText("否");
                                ll_attention_store.setVisibility(View.GONE);
                            }
                            // Same rule for the goods-collect section.
                            if (res.getArr().getInfo().getCollect_goods() == 1){

                                attention_goods.setText("是");
                                ll_attention_goods.setVisibility(View.VISIBLE);
                            }else {
                                attention_goods.setText("否");
                                ll_attention_goods.setVisibility(View.GONE);
                            }
                            // Same rule for the recommend section.
                            if (res.getArr().getInfo().getRecommend() == 1){
                                recommen.setText("是");
                                ll_recommend.setVisibility(View.VISIBLE);
                            }else {
                                recommen.setText("否");
                                ll_recommend.setVisibility(View.GONE);

                            }

                            // Store name, title, search price, deal price and item count come
                            // straight from the task info; prices get a "元" suffix.
                            dpmc.setText("店铺名称： "+res.getArr().getInfo().getStore_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格： "+res.getArr().getInfo().getShop_price()+"元");
                            cjjg.setText("实际成交价格： "+res.getArr().getInfo().getMake_price()+"元");
                            js.setText("件数"+res.getArr().getInfo().getEach_order_num()+"件");
                            // The cover image is loaded into spimg with the project's ImageLoader
                            // rather than Glide.
                            ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);

                            // is_money_off is a string; only "1" or "0" change the text, so any
                            // other value leaves the layout's default text.
                            if (res.getArr().getInfo().getIs_money_off().equals("1")){
                                sfmj.setText("是否满减： 是");
                            }else if (res.getArr().getInfo().getIs_money_off().equals("0")){
                                sfmj.setText("是否满减： 否");
                            }

                            // Same string rule for is_chat.
                            if (res.getArr().getInfo().getIs_chat().equals("1")){
                                sflt.setText("是否需要聊天： 是");
                            }else if (res.getArr().getInfo().getIs_chat().equals("0")){
                                sflt.setText("是否需要聊天： 否");

                            }

                            // into_type "7" shows into_type_str and hides the copy button; "1"
                            // shows the command and "2" the URL, both with the button visible;
                            // other values leave both as laid out.
                            if (res.getArr().getInfo().getInto_type().equals("7")){

                                lianjie.setText(res.getArr().getInfo().getInto_type_str());
                                fuzhi.setVisibility(View.GONE);
                            }else if (res.getArr().getInfo().getInto_type().equals("1")){
                                lianjie.setText("链接: "+res.getArr().getInfo().getCommand());
                                fuzhi.setVisibility(View.VISIBLE);
                            }else if (res.getArr().getInfo().getInto_type().equals("2")){
                                lianjie.setText("链接: "+res.getArr().getInfo().getTao_url());
                                fuzhi.setVisibility(View.VISIBLE);
                            }

                            // Up to five remark images fill rw_img to rw_img4 in order and the
                            // unused slots are hidden; an empty list hides all five.
                            if (res.getArr().getInfo().getRemark_img().size() != 0){
                                // One image: only rw_img is loaded, the other four are hidden.
                                if (res.getArr().getInfo().getRemark_img().size() == 1){
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);

                                }else if (res.getArr().getInfo().getRemark_img().size() == 2){
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);

                                }else if (res.getArr().getInfo().getRemark_img().size() == 3){
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);

                                }else if (res.getArr().getInfo().getRemark_img().size() == 4){
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);

                                }else if (res.getArr().getInfo().getRemark_img().size() == 5){
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                    ImageLoader.with(TebNextDayCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);

                                }
                            }else {
                                // An empty list hides every slot, including the first.
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            }
                            // ewxq and sjyq are both set to the remark text.
                            ewxq.setText(res.getArr().getInfo().getRemark());

                            // Both content strings come from body_content.content; content_1 is
                            // shown as is.
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                            String content2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String account = res.getArr().getInfo().getAccount();
                            // The red span starts at index 6 and covers as many characters as the
                            // account, so for a 5-character account it spans indices 6 to 11.
                            int start = 6;
                            // account must not be null here, or length() throws.
                            int accountLength = account.length();

                            // Every "#buyerid#" in content_2 is replaced by the account before the
                            // span indices are applied to the result.
                            String replaceAll = content2.replace("#buyerid#", account);
                            SpannableStringBuilder builder = new SpannableStringBuilder(replaceAll);

                            // highlight the buyer account in red
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                            // setSpan requires 6 + account length to be within the replaced text,
                            // otherwise it throws IndexOutOfBoundsException;
                            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take
                            // the red colour too.
                            builder.setSpan(redSpan,start,start+accountLength,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            sjyq.setText(res.getArr().getInfo().getRemark());
                        }else {
                            // A non-success reply only shows err; res stays null, so the click
                            // handlers that need it keep returning early.
                            ToastUtils.show(res.getErr());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network error closes the screen, since nothing can be shown without
                        // the task.
                        finish();
                    }
                });


    }
}
