/*
 * Shows one purchase task fetched from the server and collects the user's proof of completion.
 * initData reads the task id, status and tasktype from the launching Intent, posts to the info1
 * endpoint and, when the reply is accepted, keeps the parsed FastRes in the res field and fills
 * every view from it. initView wires the click handlers. They upload a payment screenshot and keep
 * its image id, check typed answers locally against res, and send pasted clipboard text to the
 * server for checking. The submit button posts every collected field to ok_info1. The id field is
 * sent with every task request, and each handler that reads res returns at once while it is still
 * null, so taps made before the task loads do nothing.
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
import com.sr.pineapple.bean.renwu.HeduiRes;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.bean.shouye.FastRes;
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
 * Screen for carrying out a single task: a read-only task sheet, several verification steps, and a
 * final submit. Most fields are views bound once in initView and filled once in initData.
 */
public class TaobaoFastCzrwActivity extends CommonActivity {

    private TextView rwbh;
    private TextView dpmc;
    private TextView spmc;
    private TextView zsjg;
    private TextView cjjg;
    private TextView js;
    private TextView tv1;
    private ImageView gjc_img;

    private TextView jdgjc;
    private EditText zfje;
    private EditText ddbh;
    private ImageView spimg;
    private TextView rwlx;
    private TextView pjyq;
    private TextView pjyq_tv;
    private TextView ssgjz;
    private TextView gmsl;
    private TextView pxfs;
    private TextView sflt;
    private TextView sfmj;
    private TextView yhq;
    private TextView pxwz;
    private TextView szd;
    private TextView jgqj;
    private TextView gzcm;
    private TextView ly;
    private TextView ly_tv;
    private TextView gzcm_tv;
    private TextView ewxq;
    private TextView taobao;
    private TextView gjc_zt;
    private ImageView rw_img;
    private ImageView rw_img1;
    private ImageView rw_img2;
    private ImageView rw_img3;
    private ImageView rw_img4;
    private LinearLayout ll_hedui;
    private WrapContentListView listView;
    private TextView lxdj;
    private TextView hedui;
    private ImageView hedui_img;
    private TextView hedui_zt;
    private Button tjrw;


    private LinearLayout ll_fj_dy1;
    private LinearLayout ll_fj_dy2;
    private LinearLayout ll_yz_dy;
    private TextView wtda;
    private TextView fj_wtda;
    private TextView fj2_wtda;
    private EditText daan;
    private EditText fj_daan;
    private EditText fj2_daan;
    private TextView yz;
    private TextView fj_yz;
    private TextView fj2_yz;
    private ImageView yz_img;
    private ImageView fj_yz_img;
    private ImageView fj2_yz_img;
    private TextView copy;//复制订单号
    /**
     * Task details from initData's accepted reply. It stays null until then, and several click
     * handlers test it before touching anything.
     */
    private FastRes res;

    /**
     * Parsed reply of the most recent screenshot upload; only its state, message and image id are
     * read.
     */
    private UploadRes resimg;
    /**
     * One loading indicator shared by the screenshot upload, the link check and the submit
     * request; each shows it in onBefore and cancels it when the request ends.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Task id taken from the Intent extra "id" and sent as the "id" parameter of the info1,
     * keyword, link and ok_info1 requests.
     */
    private String id;
    /**
     * Text of the "tasktype" extra, appended straight after "TaskOrder" in the c= parameter of
     * both the info1 and ok_info1 URLs, so loading and submitting always address the same
     * controller.
     */
    private String tasktype;
    private String status;
    /**
     * Image id returned by a successful screenshot upload and sent as pay_img on submit; it stays
     * null until an upload reports SUCCESS, and a later failed upload leaves the earlier id in
     * place.
     */
    private String ali_img_id;
    /**
     * Preview of the chosen payment screenshot; it shows the local file at once, or an error image
     * if the upload fails.
     */
    private ImageView zfb_img;
    /**
     * Tappable area that starts the screenshot upload; initData shows it only when the task's
     * is_payment_pic equals 1 and hides it otherwise.
     */
    private LinearLayout zfbjt;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_czrw_fast;
    }

    @Override
    protected int getTitleBarId() {
        // Id of the title bar view inside that layout.
        return R.id.benjin_title;
    }

    /**
     * Binds the views and attaches every click handler. No request is sent here, and the handlers
     * rely on res and id, which initData fills.
     */
    @Override
    protected void initView() {
        zfb_img=findViewById(R.id.zfb_img);
        zfbjt=findViewById(R.id.zfbjt);
        // Opens the photo picker; only the first selected path is used, both for the preview and
        // for the upload.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(TaobaoFastCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // The preview is set before the upload starts, so the user sees the
                        // picture even while the request is pending.
                        Glide.with(TaobaoFastCzrwActivity.this).load(data.get(0)).into(zfb_img);//显示
                        File file = new File(data.get(0));
                        // Multipart upload of the chosen file with the user id and fixed up_type
                        // and source values; the server's reply carries the new image id.
                        PostRequest post = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "tsk")
                                .params("file", file);
                        post.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                // Shows the shared loading indicator for the whole upload; onAfter
                                // hides it again.
                                mStatusManager.showLoading(TaobaoFastCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功"+s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                // Only the exact state text "SUCCESS" stores the image id; any
                                // other state shows the server's message and leaves ali_img_id
                                // unchanged.
                                if (resimg.getState().equals("SUCCESS")){
                                    new ToastDialog.Builder(TaobaoFastCzrwActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                    ali_img_id = resimg.getImg_id();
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
                                ToastUtils.show("支付宝付款截图上传失败!");
                                mStatusManager.cancel();
                                // On a network or server error the preview is replaced by an error
                                // image, so the screen does not suggest an upload that never
                                // finished.
                                Glide.with(TaobaoFastCzrwActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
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
        fj_wtda=findViewById(R.id.fj_wtda);
        fj2_wtda=findViewById(R.id.fj2_wtda);
        ll_yz_dy=findViewById(R.id.ll_yz_dy);
        ll_fj_dy1=findViewById(R.id.ll_fj_dy1);
        ll_fj_dy2=findViewById(R.id.ll_fj_dy2);
        wtda=findViewById(R.id.wtda);

        daan=findViewById(R.id.daan);
        fj_daan=findViewById(R.id.fj_daan);
        fj2_daan=findViewById(R.id.fj2_daan);

        yz_img=findViewById(R.id.yz_img);
        fj_yz_img=findViewById(R.id.fj_yz_img);
        fj2_yz_img=findViewById(R.id.fj2_yz_img);
        yz=findViewById(R.id.yz);

        // Checks the main answer locally. The typed text must equal remain_limit_option2 exactly
        // (String.equals, so case and spaces count): a stored "abc" and a typed "abc " give the
        // cross mark and the dialog. Nothing is sent to the server here.
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (daan.getText().toString().isEmpty()){
                    ToastUtils.show("请填写答案");
                }else {
                    // The mark becomes visible before its image is chosen, and an empty answer
                    // shows a toast instead, leaving the mark as it was.
                    yz_img.setVisibility(View.VISIBLE);
                    if (daan.getText().toString().equals(res.getArr().getInfo().getRemain_limit_option2())){
                        yz_img.setImageResource(R.mipmap.gou);
                    }else {
                        yz_img.setImageResource(R.mipmap.cuo);
                        // Custom dialog asking for the right answer; its only button just
                        // dismisses it, and the typed text stays for editing.
                        new BaseDialogFragment.Builder<>(TaobaoFastCzrwActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv,"请填写正确的答案")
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
        fj_yz=findViewById(R.id.fj_yz);
        fj_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj_daan.getText().toString().isEmpty()){
                    ToastUtils.show("请填写答案");
                }else {
                    fj_yz_img.setVisibility(View.VISIBLE);
                    // Compares the first extra answer with short_str of the first task_append
                    // entry; initData shows this block only when the list has at least one entry.
                    if (fj_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(0).getShort_str())){
                        fj_yz_img.setImageResource(R.mipmap.gou);
                    }else {
                        fj_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder<>(TaobaoFastCzrwActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv,"请填写正确的答案")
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
        fj2_yz=findViewById(R.id.fj2_yz);
        fj2_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (fj2_daan.getText().toString().isEmpty()){
                    ToastUtils.show("请填写答案");
                }else {
                    fj2_yz_img.setVisibility(View.VISIBLE);
                    // Same check for the second extra answer against short_str of task_append
                    // entry 1; its block is shown only when the list holds two entries.
                    if (fj2_daan.getText().toString().equals(res.getArr().getInfo().getTask_append().get(1).getShort_str())){
                        fj2_yz_img.setImageResource(R.mipmap.gou);
                    }else {
                        fj2_yz_img.setImageResource(R.mipmap.cuo);
                        new BaseDialogFragment.Builder<>(TaobaoFastCzrwActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv,"请填写正确的答案")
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

        rwbh = findViewById(R.id.rwbh);
        copy=findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Puts the task's order_sn on the clipboard as plain text so it can be pasted
                // elsewhere.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label",res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        ll_hedui = findViewById(R.id.ll_hedui);
        // Opens CkslActivity with data "example_tb_hd"; it needs no task data, so it works before
        // res is loaded.
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaobaoFastCzrwActivity.this, CkslActivity.class);
                intent.putExtra("data","example_tb_hd");
                startActivity(intent);
            }
        });
        listView = findViewById(R.id.listView);
        lxdj = findViewById(R.id.lxdj);
        // Opens ChatActivity between the user and the task's merchant, passing both ids from the
        // loaded task.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(TaobaoFastCzrwActivity.this, ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());//用户ID
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());//商家id
                startActivity(intent);
            }
        });

        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        tv1 = findViewById(R.id.tv1);
        gjc_img = findViewById(R.id.gjc_img);

        dpmc = findViewById(R.id.dpmc);
        spimg = findViewById(R.id.spimg);
        jdgjc = findViewById(R.id.jdgjc);
        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);
        rwlx = findViewById(R.id.rwlx);

        pjyq = findViewById(R.id.pjyq);
        pjyq_tv = findViewById(R.id.pjyq_tv);
        ssgjz = findViewById(R.id.ssgjz);
        gmsl = findViewById(R.id.gmsl);
        pxfs = findViewById(R.id.pxfs);
        sflt = findViewById(R.id.sflt);
        sfmj = findViewById(R.id.sfmj);
        yhq = findViewById(R.id.yhq);
        pxwz = findViewById(R.id.pxwz);
        szd = findViewById(R.id.szd);
        jgqj = findViewById(R.id.jgqj);
        gzcm = findViewById(R.id.gzcm);
        gzcm_tv = findViewById(R.id.gzcm_tv);

        ly = findViewById(R.id.ly);
        ly_tv = findViewById(R.id.ly_tv);
        ewxq = findViewById(R.id.ewxq);
        taobao = findViewById(R.id.taobao);
        // Opens the shopping app through its URI scheme only when its package is found; if it is
        // not installed the tap does nothing and shows no message.
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(TaobaoFastCzrwActivity.this, "com.taobao.taobao")) {
                    Intent intent2 = new Intent();
                    intent2.setAction(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("taobao://taobao.com"));
                    startActivity(intent2);

                }
            }
        });
        //核对关键词
        gjc_zt = findViewById(R.id.gjc_zt);
        // Pastes the clipboard into the keyword field and asks the server to check it. Every clip
        // item is coerced to text and joined with no separator: two items "a" and "b" give "ab".
        // An empty clipboard gives "", which is still sent.
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is fetched on first use and kept in mClipboard, which the
                // link check shares.
                if (mClipboard == null){
                    mClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                String s = "";
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int x = 0; x < count; x++) {
                        ClipData.Item item = clip.getItemAt(x);
                        CharSequence str = item.coerceToText(TaobaoFastCzrwActivity.this);
                        s += str;
                    }
                }
                // The pasted text stays in jdgjc, and the submit request later sends that text as
                // store_key.
                jdgjc.setText(s);
                gjc_img.setVisibility(View.VISIBLE);

                // Keyword check for this task id. This request shows no loading indicator, so only
                // the mark changes when the reply arrives.
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=OrderTasklistKeywords")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("keywords", s);
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("关键词链接》》》"+s.toString());
                        Gson gson = new Gson();
                        // This local reply shadows the res field; the loaded task itself is not
                        // changed.
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        // A pass needs both is_login and status equal to 1; any other pair shows
                        // the cross and the warning dialog.
                        if (res.getIs_login() == 1 && res.getStatus() == 1){
                            gjc_img.setImageResource(R.mipmap.gou);
                        } else {
                            gjc_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder<>(TaobaoFastCzrwActivity.this)
                                    .setContentView(R.layout.dialog_custom)
                                    .setAnimStyle(R.style.ScaleAnimStyle)
                                    .setText(R.id.tv,"请提交正确的商品链接，如无不按要求做任务平台将会做出相应惩罚哦!")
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
            }
        });
        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        // Pastes the clipboard into the link field and asks the server to check it. The pasting
        // and joining work exactly as in the keyword check, and the text in hedui is later
        // submitted as goods_sharing.
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipboard == null){
                    mClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clip = mClipboard.getPrimaryClip();
                String s = "";
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int x = 0; x < count; x++) {
                        ClipData.Item item = clip.getItemAt(x);
                        CharSequence str = item.coerceToText(TaobaoFastCzrwActivity.this);
                        s += str;
                    }
                }
                hedui.setText(s);
                hedui_img.setVisibility(View.VISIBLE);
                // Link check for this task id, sending the pasted share text as goods_sharing.
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", s);
                post.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        mStatusManager.showLoading(TaobaoFastCzrwActivity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                        Gson gson = new Gson();
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        // Same pass rule as the keyword check: is_login and status must both be 1.
                        if (res.getIs_login() == 1 && res.getStatus() == 1){
                            hedui_img.setImageResource(R.mipmap.gou);
                        } else {
                            hedui_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder<>(TaobaoFastCzrwActivity.this)
                                    .setContentView(R.layout.dialog_custom)
                                    .setAnimStyle(R.style.ScaleAnimStyle)
                                    .setText(R.id.tv,"请使用正确的链接")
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
                        // The loading indicator is hidden one second after the request ends,
                        // through the shared handler from Latte.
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
        tjrw = findViewById(R.id.tjrw);
        // Submitting first shows a confirmation with the store name and shop-owner name from the
        // loaded task; only the confirm button sends anything.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                new MessageDialog.Builder(TaobaoFastCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Sends every collected field for this task. Each input's text is
                                // read at the moment the user confirms, pay_img carries
                                // ali_img_id, and the local answer checks above are not required
                                // before sending.
                                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=ok_info1")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        .params("pay_img",ali_img_id)//ali_img_id
                                        .params("store_answer",daan.getText().toString())//主问题回答
                                        .params("added_goods_str1",fj_daan.getText().toString())//附加问题1
                                        .params("added_goods_str2",fj2_daan.getText().toString())//附加问题2
                                        .params("store_key", jdgjc.getText().toString())
                                        .params("store_money", zfje.getText().toString())
                                        .params("store_sn", ddbh.getText().toString())
                                        .params("goods_sharing", hedui.getText().toString());
                                post.execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(TaobaoFastCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("提交任务---" + s.toString());
                                        Gson gson = new Gson();
                                        RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                        // On acceptance the server's err text is shown at once,
                                        // and the switch to the task list is scheduled one second
                                        // later so the toast can be seen.
                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Opens the task list on tab 1 and finishes this
                                                    // screen, so Back does not return to a submitted
                                                    // task.
                                                    Intent intent=new Intent(TaobaoFastCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                    intent.putExtra("tab",1);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }, 1000);
                                            ToastUtils.show(res.getErr());
                                        } else {
                                            // A rejected submit shows the server's err text and
                                            // leaves every field filled in so the user can correct
                                            // it.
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

                            // Nothing happens on cancel, so the user stays on the form to make
                            // changes.
                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });

    }


    /**
     * Reports whether a package is installed. getPackageInfo throws NameNotFoundException when the
     * package is absent, which is caught and turned into false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;

        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;

    }

    /**
     * Loads the task once. It reads the launch extras into the shared fields, fetches the details,
     * and fills the views only when the reply is accepted.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");

        // Fetches the task details from the same controller that ok_info1 later uses.
        PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder"+tasktype+"&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("操作任务---" + s);
                Gson gson = new Gson();
                final FastRes res = gson.fromJson(s, FastRes.class);
                // This reply is accepted only when is_login and status are both 0. Otherwise no
                // view is filled and res stays null, so the res-dependent handlers keep returning
                // early.
                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                    // Stores the reply in the field so the answer checks, copy, chat and submit
                    // handlers can read it.
                    TaobaoFastCzrwActivity.this.res = res;
                    if (res.getArr().getInfo().getIs_payment_pic()==1){
                        zfbjt.setVisibility(View.VISIBLE);
                    }else {
                        zfbjt.setVisibility(View.GONE);
                    }
                    // The main-question block is shown only when remain_limit_type is the text
                    // "2".
                    if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                        ll_yz_dy.setVisibility(View.VISIBLE);
                    }else {
                        ll_yz_dy.setVisibility(View.GONE);
                    }
                    // The hint shows remain_limit_option, while the yz check compares the typed
                    // answer with remain_limit_option2.
                    wtda.setText("问题答案:"+res.getArr().getInfo().getRemain_limit_option());
                    // Zero, one or two extra-question blocks are shown to match the task_append
                    // size; for any other size no branch runs and both blocks keep their layout
                    // visibility.
                    if (res.getArr().getInfo().getTask_append().size()==0){
                        ll_fj_dy1.setVisibility(View.GONE);
                        ll_fj_dy2.setVisibility(View.GONE);
                    }else if (res.getArr().getInfo().getTask_append().size()==1){
                        ll_fj_dy1.setVisibility(View.VISIBLE);
                        ll_fj_dy2.setVisibility(View.GONE);
                        // The hint uses short_str2, while the fj_yz check compares against
                        // short_str.
                        fj_wtda.setText("附加问题1答案:"+res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                    }else if (res.getArr().getInfo().getTask_append().size()==2){
                        ll_fj_dy1.setVisibility(View.VISIBLE);
                        ll_fj_dy2.setVisibility(View.VISIBLE);
                        fj_wtda.setText("附加问题1答案:"+res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                        fj2_wtda.setText("附加问题2答案:"+res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                    }

                    rwbh.setText(res.getArr().getInfo().getOrder_sn());
                    dpmc.setText(res.getArr().getInfo().getStore_name2());
                    spmc.setText(res.getArr().getInfo().getShop_title2());
                    zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                    cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                    js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                    ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);//商品主图
                    // Lists one row per task_append entry, using the application context for
                    // inflation, with each row's keyword, price, quantity and picture.
                    listView.setAdapter(new CommonAdapter<FastRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                        @Override
                        public void convert(ViewHolder helper, FastRes.ArrBean.InfoBean.TaskAppendBean item) {
                            helper.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                            helper.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                            helper.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                            // Rows are numbered from one: the row at position 0 is labelled 附加商品1.
                            helper.setText(R.id.fjsp_mc, "附加商品" + (helper.getPosition() + 1));
                            ImageView img = (ImageView) helper.getView(R.id.fj_img);//附加商品主图
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(item.getImg()).into(img);
                            TextView copy_guanjianci = (TextView) helper.getView(R.id.copy_guanjianci);
                            copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Copies that row's own keyword; item is captured by the
                                    // listener, so each row copies its own entry.
                                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    cm.setPrimaryClip(ClipData.newPlainText("Label",item.getKeywords()));
                                    ToastUtils.show("复制成功");

                                }
                            });
                        }
                    });

                    rwlx.setText(res.getArr().getInfo().getTask_type_text());
                    // Only the exact text 普通好评任务 keeps the review requirement grey; any other
                    // value turns both labels red and bold to draw attention.
                    if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                        pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                        pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                    } else {
                        pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                        pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                        pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    pjyq.setText(res.getArr().getInfo().getAppraise_type());

                    // An empty size remark keeps these labels grey; any text makes them red and
                    // bold.
                    if (res.getArr().getInfo().getSize_remark().isEmpty()) {
                        gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                        gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                    } else {
                        gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                        gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                        gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    // Same styling rule for the order remark.
                    if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                        ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                        ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                    } else {
                        ly.setTextColor(Color.parseColor("#ffe51c23"));
                        ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                        ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    gzcm.setText(res.getArr().getInfo().getSize_remark());
                    ly.setText(res.getArr().getInfo().getOrder_remark());
                    ssgjz.setText(res.getArr().getInfo().getKeywords());
                    gmsl.setText(res.getArr().getInfo().getBuy_num());
                    pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                    // Only "0" shows 否; any other value, "1" or otherwise, shows 是. The two flags
                    // below follow the same rule.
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

                    if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                        yhq.setText("否");
                    } else {
                        yhq.setText("是");
                    }
                    pxwz.setText(res.getArr().getInfo().getReceive_num());
                    szd.setText(res.getArr().getInfo().getShop_address());
                    jgqj.setText(res.getArr().getInfo().getShop_price_section());
                    ewxq.setText(res.getArr().getInfo().getRemark());
                    // Fills up to five remark image slots in order and hides the unused ones. With
                    // three images, rw_img, rw_img1 and rw_img2 are loaded and rw_img3 and rw_img4
                    // are hidden. With none, all five are hidden, and with more than five no
                    // branch runs.
                    List<String> remark_img = res.getArr().getInfo().getRemark_img();
                    if (remark_img.size() != 0) {
                        if (res.getArr().getInfo().getRemark_img().size() == 1) {
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            rw_img1.setVisibility(View.GONE);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            ImageLoader.with(TaobaoFastCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                        }
                    } else {
                        rw_img.setVisibility(View.GONE);
                        rw_img1.setVisibility(View.GONE);
                        rw_img2.setVisibility(View.GONE);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                    }
                }
            }

            // Any load failure closes the screen, so an unfilled form is never left open.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                finish();
            }
        });
    }

    /**
     * Clipboard service cached by the keyword and link paste handlers. It is created on first use
     * and then reused.
     */
    private ClipboardManager mClipboard = null;

}
