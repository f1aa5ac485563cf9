/*
 * Drives the screen where a user works through one live-stream order task. initData loads the task
 * by the id and tasktype intent extras, keeps the parsed response in the res field, and fills
 * labels, images and a list of attached products from it. initView wires every control before any
 * data exists, so handlers that need task data return early while res is still null. Picked images
 * go to an upload endpoint and their returned ids land in per-image fields. Pasted clipboard text
 * is cross-checked locally or against the server. The submit button confirms the store in a dialog
 * before posting the amount, order number and payment image id, and one StatusManager shows and
 * hides the loading overlay around each request.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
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
import com.sr.pineapple.bean.renwu.LiveCzrwRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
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
 * Activity built on CommonActivity, whose getLayoutId, getTitleBarId, initView and initData hooks
 * are overridden here. Each field below is either a view looked up in initView or state filled by
 * the network callbacks, and the handlers read that state when they are clicked.
 */
public class LiveCzrwActivity extends CommonActivity {

    /**
     * Single loading overlay shared by every request on this screen: each onBefore calls
     * showLoading and the matching onAfter or onError calls cancel, so overlapping requests all
     * drive this one instance.
     */
    private final StatusManager mStatusManager = new StatusManager();

    /**
     * Store account name typed by the user; the check handler compares it exactly with
     * getStore_ali_name() from the loaded task.
     */
    private EditText check_want_name;
    /**
     * Tick or cross shown next to the store-name field after a check; it stays hidden until the
     * check button is first pressed.
     */
    private ImageView check_img;
    private TextView check, rwbh, copy;

    /**
     * Five fixed slots for the task's remark images, filled in order by initData and hidden when
     * the response has fewer images.
     */
    private ImageView rw_img, rw_img1, rw_img2, rw_img3, rw_img4;
    private TextView yhje, youhuiquan, yhq_yz, wwm;
    private ImageView yhq_yz_img;
    private LinearLayout ll_hedui, ll_compare, ll_daan, ll_browse, ll_ck_chat;
    private WrapContentListView listView;
    /**
     * Rows for attached-product screenshots and the chat section; initData hides some of them
     * depending on the task's remain_limit_type and is_chat values.
     */
    private LinearLayout ll_fj_dy1, ll_fj_dy2, ll_fjsp1_toubu, ll_fjsp1_weibu, ll_fjsp2, ll_chat, ll_hedui_ww;
    private LinearLayout ll_er, ll_youhuiquan;
    private TextView lxdj;
    private ImageView fxsp1, fxsp2, rk, mbsp, ddxq, weibu, dp_img, dp2_img;
    private TextView ydf;
    /**
     * Image ids returned by the upload endpoint for the second attached product's head and tail
     * screenshots; each stays null until its own upload reports SUCCESS.
     */
    private String fjsp2_toubu_img, fjsp2_weibu_img;
    /**
     * Image ids for the first attached product's screenshots and the two shared-product
     * screenshots; each is written only by the success branch of its own picker's upload.
     */
    private String fjsp1_toubu_img, fjsp1_weibu_img, fsxp1_img, fsxp2_img;
    /**
     * ali_img_id holds the payment screenshot id and is the one image id the submit request sends,
     * as pay_img; the other ids here are filled by their own pickers.
     */
    private String ali_img_id, rk_img, mbsp_img, ddxq_img, weibu_img;
    private String chat_img_id;
    /**
     * Intent extras read in initData: id identifies the task in every task request, and tasktype
     * is spliced into the controller name of the info and submit URLs.
     */
    private String id, status, tasktype;
    /**
     * Parsed task details, assigned only when the info response has is_login 0 and status 0;
     * otherwise it stays null, which is why most click handlers start with a null check.
     */
    private LiveCzrwRes res;
    /**
     * Last upload response; every image upload callback overwrites this one shared field before
     * copying its image id into the field that belongs to its own picker.
     */
    private UploadRes resimg;
    private ImgTokenRes imgres;
    private LinearLayout ll_img, ll_dy, ll_yz_dy, ll_jd_img, ll_jd_wenzi;
    private TextView tv1, tv2, tv3, tv4;
    private ImageView hb_img, hb2_img;
    private TextView hb_zt, hb2_zt;
    private TextView dp_zt, dp2_zt;
    private ImageView yz_img, fj_yz_img, fj2_yz_img;
    private TextView yz, fj_yz, fj2_yz;
    private TextView dpmc, spmc, zsjg, cjjg, js;
    private ImageView spimg;
    private TextView hbsp1, hbsp2, dpsp1, dpsp2;
    private EditText daan, fj_daan, fj2_daan, zfje, zfje1, ddbh, ddbh1;
    private TextView rwlx, pjyq, pjyq_tv, ssgjz, gmsl, pxfs, sflt, sfmj, yhq, pxwz, szd, jgqj, gzcm, ly, ewxq, wtda,
            fj_wtda, fj2_wtda;
    private TextView gzcm_tv, ly_tv, bottomgzcm;
    private TextView hedui, hedui_zt;
    private ImageView hedui_img;
    private ImageView lt_img, zfb_img;
    private LinearLayout ll_qrgg;
    private EditText et_qrgg;
    private TextView tv_gg_copy;
    private ImageView fjsp1_toubu, fjsp1_weibu, fjsp2_toubu, fjsp2_weibu;
    private Button tjrw;
    private TextView taobao;
    private LinearLayout ltjt, zfbjt;
    /**
     * Length of the account-name text after the latest edit, compared with beforlong in the wwqc
     * watcher to detect deletions.
     */
    private int bhlong;
    /**
     * Length of the account-name text captured just before an edit, so afterTextChanged can tell
     * whether characters were removed.
     */
    private int beforlong;
    /**
     * Latest full text of the account-name field, refreshed on every edit by the wwqc watcher.
     */
    private String name;
    private EditText wwqc;
    private TextView ww_yz;
    private ImageView ww_yz_img;
    private ImageView liveimg;
    private TextView jrfs, kssj;
    private TextView fuzhi;

    /**
     * Supplies the layout resource for this screen through the CommonActivity hook.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_czrw;
    }

    /**
     * Supplies the id of the title bar view inside that layout through the CommonActivity hook.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * Looks up every view and attaches its listeners. No task data exists yet, so the listeners
     * read res and the other fields when they are clicked instead of capturing values now.
     */
    @Override
    protected void initView() {
        check_want_name = (EditText) findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);//限制输入空格
        check_img = (ImageView) findViewById(R.id.check_img);
        check = (TextView) findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before initData's response arrives res is null; returning here avoids
                // dereferencing it, and the tick or cross icon stays hidden.
                if (res == null) return;
                check_img.setVisibility(View.VISIBLE);
                // Exact, case-sensitive String.equals: for example, typing "ABC" against a stored
                // "abc" shows the cross and the error dialog.
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())){  //旺旺名
                    check_img.setImageResource(R.mipmap.gou);
                }else{
                    check_img.setImageResource(R.mipmap.cuo);
                    // On a mismatch the cross is shown and a modal dialog repeats the error; its
                    // OK button only dismisses the dialog, so the user can edit and check again.
                    new BaseDialogFragment.Builder(LiveCzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv, "请填写正确的旺旺名")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        rwbh = (TextView) findViewById(R.id.rwbh);
        copy = (TextView) findViewById(R.id.copy);
        // Copies the task's order number to the system clipboard as plain text; the "Label" string
        // is only the clip's description.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        rw_img = (ImageView) findViewById(R.id.rw_img);
        rw_img1 = (ImageView) findViewById(R.id.rw_img1);
        rw_img2 = (ImageView) findViewById(R.id.rw_img2);
        rw_img3 = (ImageView) findViewById(R.id.rw_img3);
        rw_img4 = (ImageView) findViewById(R.id.rw_img4);
        yhje = (TextView) findViewById(R.id.yhje);
        ll_youhuiquan = (LinearLayout) findViewById(R.id.ll_youhuiquan);
        youhuiquan = (TextView) findViewById(R.id.youhuiquan);
        yhq_yz = (TextView) findViewById(R.id.yhq_yz);
        yhq_yz_img = (ImageView) findViewById(R.id.yhq_yz_img);
        // Behaviour follows the coupon type shown by initData: type "3" copies the coupon URL and
        // hides the tick, and any other type just shows a tick to confirm the coupon was taken.
        // Nothing is sent to the server either way.
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Uses String.equals on getCoupon_type(), so a coupon type missing from the
                // response would fail here before either branch runs.
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {  //3 为复制链接
                    yhq_yz_img.setVisibility(View.GONE);
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show("复制成功");
                } else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        wwm = (TextView) findViewById(R.id.wwm);
        ll_hedui = (LinearLayout) findViewById(R.id.ll_hedui);
        // Opens the example screen with a fixed key passed as the "data" extra; it needs no task
        // data, so there is no null check on res.
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = (LinearLayout) findViewById(R.id.ll_hedui_ww);
        // Opens the account-name example screen directly, with no extras.
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_compare = (LinearLayout) findViewById(R.id.ll_compare);
        // Unlike the fixed-key examples, this passes the compare entry from the task's keyword
        // block, so it needs res to be loaded.
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(LiveCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_daan = (LinearLayout) findViewById(R.id.ll_daan);
        // Fixed-key example screen for finding the answer; it works before the task loads.
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        // Passes the task's browse entry from the keyword block as the example key, so it is
        // guarded by the res null check.
        ll_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(LiveCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getBrowse());
                startActivity(intent);
            }
        });
        ll_ck_chat = (LinearLayout) findViewById(R.id.ll_ck_chat);
        // Fixed-key example screen for the chat step; like the other fixed keys it ignores res.
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });
        listView = (WrapContentListView) findViewById(R.id.listView);

        ll_fj_dy1 = (LinearLayout) findViewById(R.id.ll_fj_dy1);
        ll_fj_dy2 = (LinearLayout) findViewById(R.id.ll_fj_dy2);

        ll_fjsp1_toubu = (LinearLayout) findViewById(R.id.ll_fjsp1_toubu);
        ll_fjsp1_weibu = (LinearLayout) findViewById(R.id.ll_fjsp1_weibu);
        ll_fjsp2 = (LinearLayout) findViewById(R.id.ll_fjsp2);
        ll_chat = (LinearLayout) findViewById(R.id.ll_chat);
        ll_er = (LinearLayout) findViewById(R.id.ll_er);
        lxdj = (TextView) findViewById(R.id.lxdj);
        // Opens ChatActivity between the user and the merchant named in the task, passing both ids
        // as extras; it needs res for both values.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(LiveCzrwActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());  //自己用户id
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());  //商户id
                startActivity(intent);
            }
        });
        wwqc = (EditText) findViewById(R.id.wwqc);
        // Hides the verified tick whenever the text gets shorter, so deleting characters forces
        // the user to verify again. For example "shop01" to "shop0" gives 6 > 5 and hides it,
        // while typing more characters leaves the tick as it was.
        wwqc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before the change is applied, so afterTextChanged can compare the old
                // length with the new one.
                beforlong = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bhlong = s.toString().length();
                name = s.toString();
                if (beforlong > bhlong) {
                    ww_yz_img.setVisibility(View.GONE);
                }
            }
        });
        ww_yz = (TextView) findViewById(R.id.ww_yz);
        ww_yz_img = (ImageView) findViewById(R.id.ww_yz_img);
        // Checks only that the name is non-empty; any text earns the tick, with no comparison
        // against the task or the server.
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                } else {
                    ww_yz_img.setVisibility(View.VISIBLE);
                    ww_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        fxsp1 = (ImageView) findViewById(R.id.fxsp1);
        // Picks one image for the first shared product and uploads it at once. A SUCCESS state
        // stores the returned id in fsxp1_img, and a failed request shows an error image in the
        // preview.
        fxsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker calls back with a list of paths, and only the first path,
                // data.get(0), is used for both the preview and the upload.
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // Shows the local file at once, before the upload finishes; if the request
                        // fails, onError replaces it with the error image.
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(fxsp1);
                        // Multipart POST of the picked file together with the user id; the JSON
                        // reply is read as UploadRes, with a state, an img_id and a msg.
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());

                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // Only the literal state "SUCCESS" stores the id. Any
                                        // other state toasts the server message and leaves the
                                        // previous id in fsxp1_img, even though the preview
                                        // already shows the new picture.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fsxp1_img = resimg.getImg_id();
                                        } else {
                                            ToastUtils.show(resimg.getMsg());
                                        }

                                    }

                                    // Runs after both success and error, so the overlay is
                                    // cancelled in either case; onError also cancels it itself.
                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        mStatusManager.cancel();
                                    }

                                    // On a request failure the stored id is left untouched and the
                                    // preview switches to the error image, so what is shown no
                                    // longer matches a stored upload.
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("分享商品1图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(fxsp1);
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
        fxsp2 = (ImageView) findViewById(R.id.fxsp2);
        // Same pick-and-upload flow for the second shared product; a successful upload writes
        // fsxp2_img and a failed one shows its own error message.
        fxsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(fxsp2);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // A non-SUCCESS reply keeps any earlier fsxp2_img, so a
                                        // second, rejected upload still leaves the first accepted
                                        // image id in place.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fsxp2_img = resimg.getImg_id();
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
                                        ToastUtils.show("分享商品2图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(fxsp2);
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
        rk = (ImageView) findViewById(R.id.rk);
        // Pick-and-upload for the first in-store product screenshot; the id returned on success is
        // kept in rk_img.
        rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(rk);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        // Parses into the shared resimg field, so the state and id
                                        // checked next belong to this response only until another
                                        // upload's callback overwrites the field.
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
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
                                        ToastUtils.show("分享店内商品1图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(rk);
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

        mbsp = (ImageView) findViewById(R.id.mbsp);
        // Pick-and-upload for the second in-store product screenshot, storing its id in mbsp_img
        // on success.
        mbsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(mbsp);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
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
                                        ToastUtils.show("分享店内商品2图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(mbsp);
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
        ddxq = (ImageView) findViewById(R.id.ddxq);
        // Pick-and-upload for the target product's head screenshot; ddxq_img receives the id only
        // when the reply state is SUCCESS.
        ddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(ddxq);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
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
                                        ToastUtils.show("分享目标商品头部图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(ddxq);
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
        weibu = (ImageView) findViewById(R.id.weibu);
        // Pick-and-upload for the target product's tail screenshot; weibu_img receives the id on
        // success, and the preview shows the error image if the request fails.
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(weibu);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            weibu_img = resimg.getImg_id();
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
                                        ToastUtils.show("分享目标商品尾部图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(weibu);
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
        fjsp1_toubu = (ImageView) findViewById(R.id.fjsp1_toubu);
        // Pick-and-upload for the first attached product's head screenshot, feeding
        // fjsp1_toubu_img; its row may be hidden by initData depending on remain_limit_type.
        fjsp1_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {

                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(fjsp1_toubu);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fjsp1_toubu_img = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品1头部图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_toubu);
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
        fjsp1_weibu = (ImageView) findViewById(R.id.fjsp1_weibu);
        // Pick-and-upload for the first attached product's tail screenshot, feeding
        // fjsp1_weibu_img on a SUCCESS reply.
        fjsp1_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(fjsp1_weibu);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fjsp1_weibu_img = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品1尾部图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(fjsp1_weibu);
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

        fjsp2_toubu = (ImageView) findViewById(R.id.fjsp2_toubu);
        // Pick-and-upload for the second attached product's head screenshot, feeding
        // fjsp2_toubu_img; it sits inside the ll_fjsp2 row that initData may hide.
        fjsp2_toubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(fjsp2_toubu);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fjsp2_toubu_img = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品2头部图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_toubu);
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

        fjsp2_weibu = (ImageView) findViewById(R.id.fjsp2_weibu);
        // Pick-and-upload for the second attached product's tail screenshot, feeding
        // fjsp2_weibu_img on success.
        fjsp2_weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(fjsp2_weibu);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            fjsp2_weibu_img = resimg.getImg_id();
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
                                        ToastUtils.show("附加商品2尾部图片上传失败!");
                                        mStatusManager.cancel();
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(fjsp2_weibu);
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

        ydf = (TextView) findViewById(R.id.ydf);

        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_dy = (LinearLayout) findViewById(R.id.ll_dy);
        ll_yz_dy = (LinearLayout) findViewById(R.id.ll_yz_dy);
        ll_jd_img = (LinearLayout) findViewById(R.id.ll_jd_img);
        ll_jd_wenzi = (LinearLayout) findViewById(R.id.ll_jd_wenzi);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        hb_img = (ImageView) findViewById(R.id.hb_img);
        hb2_img = (ImageView) findViewById(R.id.hb2_img);
        dp_img = (ImageView) findViewById(R.id.dp_img);
        dp2_img = (ImageView) findViewById(R.id.dp2_img);
        yz_img = (ImageView) findViewById(R.id.yz_img);
        fj_yz_img = (ImageView) findViewById(R.id.fj_yz_img);
        fj2_yz_img = (ImageView) findViewById(R.id.fj2_yz_img);
        yz = (TextView) findViewById(R.id.yz);
        // Compares the typed answer with getRemain_limit_option2(), while the answer label filled
        // in initData shows getRemain_limit_option(); both values come from the same task
        // response.
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // An empty answer only toasts and leaves the icon as it was, so no cross is shown
                // for blank input.
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    yz_img.setVisibility(View.VISIBLE);
                    if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())) {//答案
                        yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(LiveCzrwActivity.this)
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
        fj_yz = (TextView) findViewById(R.id.fj_yz);
        // Verifies the first attached product's answer against that product's short_str; the label
        // beside it shows short_str2 instead.
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj_yz_img.setVisibility(View.VISIBLE);
                    // Reads getTask_append().get(0), so it needs at least one attached product;
                    // with an empty list get(0) throws IndexOutOfBoundsException.
                    if (fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())) {
                        fj_yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        fj_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(LiveCzrwActivity.this)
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
        fj2_yz = (TextView) findViewById(R.id.fj2_yz);
        // Verifies the second attached product's answer the same way, against the short_str of the
        // second list entry.
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj2_daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    fj2_yz_img.setVisibility(View.VISIBLE);
                    // Reads index 1, so this needs at least two attached products in the task
                    // response.
                    if (fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())) {
                        fj2_yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        fj2_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder(LiveCzrwActivity.this)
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
        dpmc = (TextView) findViewById(R.id.dpmc);
        spmc = (TextView) findViewById(R.id.spmc);
        zsjg = (TextView) findViewById(R.id.zsjg);
        cjjg = (TextView) findViewById(R.id.cjjg);
        js = (TextView) findViewById(R.id.js);
        spimg = (ImageView) findViewById(R.id.spimg);
        hbsp1 = (TextView) findViewById(R.id.hbsp1);
        hbsp2 = (TextView) findViewById(R.id.hbsp2);
        dpsp1 = (TextView) findViewById(R.id.dpsp1);
        dpsp2 = (TextView) findViewById(R.id.dpsp2);
        daan = (EditText) findViewById(R.id.daan);
        fj_daan = (EditText) findViewById(R.id.fj_daan);
        fj2_daan = (EditText) findViewById(R.id.fj2_daan);
        zfje = (EditText) findViewById(R.id.zfje);
        ddbh = (EditText) findViewById(R.id.ddbh);
        rwlx = (TextView) findViewById(R.id.rwlx); //任务类型
        pjyq = (TextView) findViewById(R.id.pjyq); //评价要求
        pjyq_tv = (TextView) findViewById(R.id.pjyq_tv);
        ssgjz = (TextView) findViewById(R.id.ssgjz);
        gmsl = (TextView) findViewById(R.id.gmsl);
        pxfs = (TextView) findViewById(R.id.pxfs);
        sflt = (TextView) findViewById(R.id.sflt);
        sfmj = (TextView) findViewById(R.id.sfmj);
        yhq = (TextView) findViewById(R.id.yhq);
        pxwz = (TextView) findViewById(R.id.pxwz);
        szd = (TextView) findViewById(R.id.szd);
        jgqj = (TextView) findViewById(R.id.jgqj);
        gzcm = (TextView) findViewById(R.id.gzcm);
        bottomgzcm = (TextView) findViewById(R.id.bottomgzcm);
        gzcm_tv = (TextView) findViewById(R.id.gzcm_tv);
        ly = (TextView) findViewById(R.id.ly);
        ly_tv = (TextView) findViewById(R.id.ly_tv);
        ewxq = (TextView) findViewById(R.id.ewxq);
        wtda = (TextView) findViewById(R.id.wtda);
        fj_wtda = (TextView) findViewById(R.id.fj_wtda);
        fj2_wtda = (TextView) findViewById(R.id.fj2_wtda);
        lt_img = (ImageView) findViewById(R.id.lt_img);
        zfb_img = (ImageView) findViewById(R.id.zfb_img);
        ll_qrgg = (LinearLayout) findViewById(R.id.ll_qrgg);
        et_qrgg = (EditText) findViewById(R.id.et_qrgg);
        tv_gg_copy = (TextView) findViewById(R.id.tv_gg_copy);
        // Copies the task's spec remark, the text the confirm-spec field is meant to hold; it
        // needs res for the value.
        tv_gg_copy.setOnClickListener(view -> {
            if (res == null) return;
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");

        });
        tjrw = (Button) findViewById(R.id.tjrw);
        // Submits the task after local checks and a confirmation dialog; the server reply decides
        // whether the screen moves on.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // When the task has a spec remark, the confirm field must be non-empty. Its
                // content is not compared with the remark, so any non-empty text passes this
                // check.
                if (!res.getArr().getInfo().getSize_remark().isEmpty()) {
                    if (et_qrgg.getText().toString().equals("")) {
                        ToastUtils.show("规格输入错误！");
                        return;
                    }
                }
                // Submission waits behind a dialog showing the store and shopkeeper names from the
                // task; the cancel button's handler is empty, so choosing it sends nothing.
                new MessageDialog.Builder(LiveCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        // 设置取消按钮
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The "2" and "1" branches post identical requests with identical
                                // parameters; a remain_limit_type matching neither value sends no
                                // request at all.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                    //提交任务
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("store_money", zfje.getText().toString())
                                            .params("store_sn", ddbh.getText().toString())  //订单号
                                            .params("pay_img", ali_img_id)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(LiveCzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    // This local res shadows the task field, so the
                                                    // field still holds the task details after the reply
                                                    // is parsed.
                                                    RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                    // Success needs both is_login and status equal to 1;
                                                    // the server's err text is toasted in both outcomes.
                                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                        // The toast below appears at once, and the move to
                                                        // the unfinished-task list (tab 1) plus finish()
                                                        // follow 1000 ms later on Latte's handler.
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(LiveCzrwActivity.this, PaytaskUnfinishedActivity.class);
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

                                                // The overlay is cancelled 1000 ms after completion
                                                // rather than at once; onError schedules its own
                                                // delayed cancel as well.
                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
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
                                } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    //提交任务
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                            .params("openid", 1)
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
                                                    mStatusManager.showLoading(LiveCzrwActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent(LiveCzrwActivity.this, PaytaskUnfinishedActivity.class);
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
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();

            }
        });
        taobao = (TextView) findViewById(R.id.taobao); //到淘宝
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(LiveCzrwActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("taobao://taobao.com");
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
        hb_zt = (TextView) findViewById(R.id.hb_zt);
        // Concatenates every clipboard item as text into hbsp1, then shows a cross if it equals
        // any of the other three pasted fields, so each pasted share must differ from the rest.
        hb_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //淘口令粘贴
                // The clipboard manager is fetched once and kept in mClipboard for all the paste
                // handlers.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipdata = mClipboard.getPrimaryClip();
                // With no primary clip the handler returns before touching the text or the icon.
                if (clipdata == null) {
                    return;
                }
                //获取粘贴板的数据条数
                int count = clipdata.getItemCount();
                // Items are joined with no separator; for example, items "a" and "b" give "ab".
                String text = "";
                for (int i = 0; i < count; ++i) { //循环读取粘贴板数据
                    ClipData.Item item = clipdata.getItemAt(i);
                    text += item.coerceToText(LiveCzrwActivity.this);
                }
                hbsp1.setText(text);

                hb_img.setVisibility(View.VISIBLE);
                // Empty fields take part in the comparison: pasting empty text while hbsp2 is
                // still empty matches it and shows the cross.
                if (hbsp1.getText().toString().equals(hbsp2.getText().toString()) || hbsp1.getText().toString().equals(dpsp1.getText().toString())
                        || hbsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    hb_img.setImageResource(R.mipmap.cuo);
                    // This dialog sets no text, so it shows whatever the dialog_custom layout
                    // itself contains.
                    new BaseDialogFragment.Builder(LiveCzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    hb_img.setImageResource(R.mipmap.gou);
                }

            }
        });
        hb2_zt = (TextView) findViewById(R.id.hb2_zt);
        // Same paste-and-compare for the second comparison field, checked against hbsp1, dpsp1 and
        // dpsp2.
        hb2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipdata = mClipboard.getPrimaryClip();
                if (clipdata == null) {
                    return;
                }
                //获取粘贴板的数据条数
                int count = clipdata.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) { //循环读取粘贴板数据
                    ClipData.Item item = clipdata.getItemAt(i);
                    text += item.coerceToText(LiveCzrwActivity.this);
                }
                hbsp2.setText(text);

                hb2_img.setVisibility(View.VISIBLE);
                if (hbsp2.getText().toString().equals(hbsp1.getText().toString()) || hbsp2.getText().toString().equals(dpsp1.getText().toString())
                        || hbsp2.getText().toString().equals(dpsp2.getText().toString())) {
                    hb2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(LiveCzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    hb2_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        hedui = (TextView) findViewById(R.id.hedui); //核对商品
        hedui_img = (ImageView) findViewById(R.id.hedui_img);
        hedui_zt = (TextView) findViewById(R.id.hedui_zt);
        // Unlike the other paste handlers, this sends the pasted text to the server with the task
        // id and lets the reply decide between tick and cross.
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipdata = mClipboard.getPrimaryClip();
                if (clipdata == null) {
                    return;
                }
                //获取粘贴板的数据条数
                int count = clipdata.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) { //循环读取粘贴板数据
                    ClipData.Item item = clipdata.getItemAt(i);
                    text += item.coerceToText(LiveCzrwActivity.this);
                }
                hedui.setText(text);

                // The icon is made visible before the request returns, so it keeps its previous or
                // layout image until the reply arrives; on a request error it is not updated.
                hedui_img.setVisibility(View.VISIBLE);
                //核对商品接口
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", text)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(LiveCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());

                                Gson gson = new Gson();
                                // Local res shadows the task field; it only holds this check's
                                // reply.
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);
                                // A match needs is_login 1 and status 1; anything else shows a
                                // cross and a dialog asking for the correct link.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    hedui_img.setImageResource(R.mipmap.gou);
                                } else {
                                    hedui_img.setImageResource(R.mipmap.cuo);
                                    new BaseDialogFragment.Builder(LiveCzrwActivity.this)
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

        dp_zt = (TextView) findViewById(R.id.dp_zt);
        // Paste-and-compare for the first in-store share field, checked against the two comparison
        // fields and dpsp2.
        dp_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   //淘口令粘贴
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipdata = mClipboard.getPrimaryClip();
                if (clipdata == null) {
                    return;
                }
                //获取粘贴板的数据条数
                int count = clipdata.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) { //循环读取粘贴板数据
                    ClipData.Item item = clipdata.getItemAt(i);
                    text += item.coerceToText(LiveCzrwActivity.this);
                }
                dpsp1.setText(text);

                dp_img.setVisibility(View.VISIBLE);
                if (dpsp1.getText().toString().equals(hbsp1.getText().toString()) || dpsp1.getText().toString().equals(hbsp2.getText().toString())
                        || dpsp1.getText().toString().equals(dpsp2.getText().toString())) {
                    dp_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(LiveCzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    dp_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        dp2_zt = (TextView) findViewById(R.id.dp2_zt);
        // Paste-and-compare for the second in-store share field, checked against the other three
        // pasted fields.
        dp2_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipdata = mClipboard.getPrimaryClip();
                if (clipdata == null) {
                    return;
                }
                //获取粘贴板的数据条数
                int count = clipdata.getItemCount();
                String text = "";
                for (int i = 0; i < count; ++i) { //循环读取粘贴板数据
                    ClipData.Item item = clipdata.getItemAt(i);
                    text += item.coerceToText(LiveCzrwActivity.this);
                }
                dpsp2.setText(text);

                dp2_img.setVisibility(View.VISIBLE);
                if (dpsp2.getText().toString().equals(hbsp1.getText().toString()) || dpsp2.getText().toString().equals(hbsp2.getText().toString())
                        || dpsp2.getText().toString().equals(dpsp1.getText().toString())) {
                    dp2_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder(LiveCzrwActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    dp2_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        zfbjt = (LinearLayout) findViewById(R.id.zfbjt);
        // Uploads the payment screenshot. Its id in ali_img_id is what the submit request sends as
        // pay_img, and a new upload replaces it only when the reply state is SUCCESS.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(LiveCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(LiveCzrwActivity.this).load(data.get(0)).into(zfb_img);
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
                                        mStatusManager.showLoading(LiveCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());

                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(LiveCzrwActivity.this)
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
                                        Glide.with(LiveCzrwActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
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


        liveimg = (ImageView) findViewById(R.id.liveimg);
        jrfs = (TextView) findViewById(R.id.jrfs);
        kssj = (TextView) findViewById(R.id.kssj);
        fuzhi = (TextView) findViewById(R.id.fuzhi);
        // Copies the live-stream entry string from the task's dbs block to the clipboard; it needs
        // res to be loaded.
        fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getTask_dbs().getEnter_str());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
    }

    /**
     * Asks PackageManager for the package: NameNotFoundException means not installed and maps to
     * false, and any returned PackageInfo maps to true. The GET_ACTIVITIES flag adds activity data
     * that is not read here.
     */
    private boolean isAppInstalled(Context context, String packagename) {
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
     * Created by the first paste handler that runs and reused after that; the copy handlers fetch
     * their own manager each time instead.
     */
    private ClipboardManager mClipboard = null;

    /**
     * Reads the intent extras and loads the task once; the success callback renders everything and
     * the error callback closes the screen.
     */
    @Override
    protected void initData() {
        // The extras must be set by the caller; a missing tasktype is concatenated as the text
        // "null" into the controller name.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");

        // Fetches the task details by id from the controller picked by tasktype, with the same
        // openid and key parameters as the submit request.
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("直播单操作任务----" + s.toString());
                        Gson gson = new Gson();
                        final LiveCzrwRes res = gson.fromJson(s, LiveCzrwRes.class);
                        // The task is shown only when both is_login and status are 0, the opposite
                        // of the 1/1 that the submit and link checks treat as success; otherwise
                        // nothing is rendered and res stays null.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // Published to the field first, so click handlers can use the task
                            // data from this point on.
                            LiveCzrwActivity.this.res = res;

                            rwbh.setText(res.getArr().getInfo().getOrder_sn());
                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                            cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                            js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                            ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);

                            // Sets answer labels for the first one or two attached products; an
                            // empty list leaves them blank, and a list of more than two matches no
                            // branch.
                            if (res.getArr().getInfo().getTask_append().size() == 0) {
                            } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                            } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                            }

                            // One row per attached product, built from the same list; each row
                            // shows the keyword, price and count plus a 1-based title, so position
                            // 0 shows product number 1.
                            listView.setAdapter(new CommonAdapter<LiveCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                @Override
                                public void convert(ViewHolder helper, LiveCzrwRes.ArrBean.InfoBean.TaskAppendBean item) {

                                    helper.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                    helper.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    helper.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    helper.setText(R.id.fjsp_mc, "附加商品" + (helper.getPosition() + 1));

                                    ImageView imageView = (ImageView) helper.getView(R.id.fj_img);
                                    ImageLoader.with(LiveCzrwActivity.this).load(item.getImg()).into(imageView);

                                    //获取关键词的控件
                                    TextView tv = (TextView) helper.getView(R.id.copy_guanjianci);
                                    // Each row's button copies the keyword of the item bound to
                                    // that row, captured when convert runs.
                                    tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData mClipData = ClipData.newPlainText("Label", item.getKeywords());
                                            cm.setPrimaryClip(mClipData);
                                            ToastUtils.show("复制成功");
                                        }
                                    });
                                }
                            });

                            rwlx.setText(res.getArr().getInfo().getTask_type_text());

                            // Any appraise type other than the exact ordinary-review text turns
                            // both labels red and bold to draw attention to it.
                            if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                                pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));

                            } else {
                                pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                            }
                            pjyq.setText(res.getArr().getInfo().getAppraise_type());

                            // An empty spec remark hides the confirm-spec row, matching the submit
                            // check that then skips it; a non-empty remark turns the spec labels
                            // red and bold.
                            if (res.getArr().getInfo().getSize_remark().isEmpty()) {  //规格文案
                                ll_qrgg.setVisibility(View.GONE);
                                gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }

                            // A non-empty order remark turns the message labels red and bold; an
                            // empty one keeps the gray colour.
                            if (res.getArr().getInfo().getOrder_remark().isEmpty()) {  //留言文案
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
                            ssgjz.setText(res.getArr().getInfo().getKeywords());
                            gmsl.setText(res.getArr().getInfo().getBuy_num());
                            pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                            // Coupon amount line; it is hidden below when is_coupon is "0".
                            yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                            ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");

                            // Any value other than "0" shows yes here, while the chat row below
                            // reacts only to "0" and "1".
                            if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                sflt.setText("否");
                            } else {
                                sflt.setText("是");
                            }

                            if (res.getArr().getInfo().getIs_money_off().equals("0")) {
                                sfmj.setText("否");
                            } else {
                                sfmj.setText("是");
                            }

                            // Shows or hides the coupon section; with coupons on, coupon_type
                            // picks the wording and the button text that the yhq_yz handler relies
                            // on.
                            if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                                yhq.setText("否");
                                ll_youhuiquan.setVisibility(View.GONE);
                                yhje.setVisibility(View.GONE);

                            } else {
                                yhq.setText("是");
                                ll_youhuiquan.setVisibility(View.VISIBLE);
                                yhje.setVisibility(View.VISIBLE);
                                // Types "1" and "2" only confirm the coupon, and type "3" also
                                // shows the coupon URL and turns the button into a copy action;
                                // any other type leaves the default texts.
                                if (res.getArr().getInfo().getCoupon_type().equals("1")) {   //无法复制
                                    youhuiquan.setText("领取方式：店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                    yhq_yz.setText("我下单前已领取");
                                } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {
                                    youhuiquan.setText("领取方式：咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                    yhq_yz.setText("我下单前已领取");
                                } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                                    youhuiquan.setText("领取方式：复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                                    yhq_yz.setText("复制链接");
                                }
                            }

                            pxwz.setText(res.getArr().getInfo().getReceive_num());
                            szd.setText(res.getArr().getInfo().getShop_address());
                            jgqj.setText(res.getArr().getInfo().getShop_price_section());
                            ewxq.setText(res.getArr().getInfo().getRemark());

                            // Fills up to five image slots in order and hides the rest; for
                            // example, three images load into rw_img, rw_img1 and rw_img2 and hide
                            // rw_img3 and rw_img4. More than five images match no branch and leave
                            // all five slots untouched.
                            if (res.getArr().getInfo().getRemark_img().size() == 0) {  //图片数组为空
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                ImageLoader.with(LiveCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                            }

                            // Shows the main answer from getRemain_limit_option(); the yz check
                            // compares against getRemain_limit_option2().
                            wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                            wwm.setText(res.getArr().getInfo().getStore_ali_name2());
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                            // Replaces every #buyerid# with the account and colours a red span
                            // starting at offset 6, as long as the account. For example, account
                            // "abc" colours characters 6 to 8, which lines up only when the
                            // placeholder sits at offset 6; output must be at least 6 +
                            // accountLength characters long for setSpan to accept the range.
                            String template = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String account = res.getArr().getInfo().getAccount();
                            int accountLength = account.length();
                            String output = template.replace("#buyerid#", account);

                            SpannableStringBuilder missionStr = new SpannableStringBuilder(output);
                            missionStr.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + accountLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv2.setText(missionStr);

                            tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                            tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());
                            // remain_limit_type "1" hides the image, verification, first
                            // attached-answer, extra-image and extra-text rows and ll_er, then the
                            // attached-product screenshot rows.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                ll_img.setVisibility(View.GONE);
                                ll_yz_dy.setVisibility(View.GONE);
                                ll_fj_dy1.setVisibility(View.GONE);
                                ll_jd_img.setVisibility(View.GONE);
                                ll_jd_wenzi.setVisibility(View.GONE);
                                ll_er.setVisibility(View.GONE);

                                // All three list sizes hide the same three rows, so for zero to
                                // two attached products the screenshot rows are hidden; a longer
                                // list keeps their layout visibility.
                                if (res.getArr().getInfo().getTask_append().size() == 0) {
                                    ll_fjsp1_toubu.setVisibility(View.GONE);
                                    ll_fjsp1_weibu.setVisibility(View.GONE);
                                    ll_fjsp2.setVisibility(View.GONE);   //附加商品2
                                } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                    ll_fjsp1_toubu.setVisibility(View.GONE);
                                    ll_fjsp1_weibu.setVisibility(View.GONE);
                                    ll_fjsp2.setVisibility(View.GONE);   //附加商品2
                                } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                    ll_fjsp1_toubu.setVisibility(View.GONE);
                                    ll_fjsp1_weibu.setVisibility(View.GONE);
                                    ll_fjsp2.setVisibility(View.GONE);   //附加商品2
                                }

                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_img.setVisibility(View.GONE);
                                ll_yz_dy.setVisibility(View.GONE);
                                ll_jd_img.setVisibility(View.GONE);
                                ll_jd_wenzi.setVisibility(View.GONE);
                                ll_er.setVisibility(View.GONE);
                                if (res.getArr().getInfo().getTask_append().size() == 0) {
                                    ll_fj_dy1.setVisibility(View.GONE);
                                    ll_fj_dy2.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                    ll_fj_dy1.setVisibility(View.GONE);
                                    ll_fj_dy2.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                    ll_fj_dy1.setVisibility(View.GONE);
                                    ll_fj_dy2.setVisibility(View.GONE);
                                }
                            }
                            // Chat row is shown only for is_chat "1" and hidden for "0"; any other
                            // value keeps the layout default.
                            if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                ll_chat.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                                ll_chat.setVisibility(View.VISIBLE);
                            }

                        // Live-stream details come from the task's dbs block: the cover image,
                        // entry type and start time.
                        ImageLoader.with(LiveCzrwActivity.this)
                                .load(res.getArr().getInfo().getTask_dbs().getDbs_pic())
                                .into(liveimg);

                        jrfs.setText(res.getArr().getInfo().getTask_dbs().getEnter_type());
                        kssj.setText(res.getArr().getInfo().getTask_dbs().getStart_time());
                        }
                    }

                    // Any request failure closes the screen, since the task cannot be worked
                    // without its details.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        finish();
                    }
                });
    }
}
