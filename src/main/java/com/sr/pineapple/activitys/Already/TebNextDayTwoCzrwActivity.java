/*
 * Shows one order task loaded by id and walks the user through checking and proving it before
 * submitting the result. initData posts the id to the info1 endpoint, with tasktype spliced into
 * the controller name, and keeps the parsed TebCzrwRes in res. Every click handler that reads task
 * data returns early while res is null. The three image pickers each upload a file and keep the
 * returned image id in ali_img_id, toub_img or weibu_img. The link check sets isCorrect, and the
 * final submit sends those ids, the pasted link and the typed fields in one request. The upload,
 * link-check and submit requests all share one loading overlay.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
 * The base class takes the layout and title-bar ids from the two overrides below. initView only
 * finds views and attaches listeners, while initData starts the network load that fills them.
 */
public class TebNextDayTwoCzrwActivity extends CommonActivity {

    /**
     * One overlay is shared by every upload, check and submit request. Each request shows it in
     * onBefore and cancels it when it ends, so two requests running at once share the same
     * overlay.
     */
    private final StatusManager mStatusManager = new StatusManager();

    private TextView dpmc, spmc, zsjg, cjjg, fuzhi, check, wwm, ydf, ewxq, js, tv1, hedui, hedui_zt, lianjie, sfmj, sflt, yhje, youhuiquan, sflqyhq, ww_yz, xdgg, bottomgzcm, yhq_yz, sjyq;
    private EditText check_want_name, zfje, ddbh, et_qrgg, wwqc;
    private ImageView spimg, check_img, rw_img, rw_img1, rw_img2, rw_img3, rw_img4, toub, weibu, hedui_img, yhq_yz_img, ww_yz_img, zfb_img;
    private Button open, tjrw;
    /**
     * Stays null until the info1 response comes back with is_login 0 and status 0. Until then
     * every handler that reads task data returns at once, so taps before loading finishes do
     * nothing.
     */
    private TebCzrwRes res;
    /**
     * Holds the parsed reply of whichever image upload finished last. Only its image id is copied
     * into the matching field, so it is overwritten freely by the next upload.
     */
    private UploadRes resimg;
    private String id, tasktype;
    private ImgTokenRes imgres;
    /**
     * Image ids returned by the upload server, sent at submit as pay_img, shop_img_2 and
     * shop_img_1. Each stays null until its own upload reports state SUCCESS.
     */
    private String ali_img_id, weibu_img, toub_img;
    private LinearLayout zfbjt, ll_youhuiquan, ll_hedui_ww, ll_qrgg, ll_chat, ll_pay;
    /**
     * Fetched lazily by the link-check handler on first use and reused on later taps.
     */
    private ClipboardManager mClipboard = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teb_czrw_next_day_two;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.teb_czrw_title;
    }

    @Override
    protected void initView() {
        wwm = findViewById(R.id.wwm);
        ll_hedui_ww = findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ViewWangwangActivity.class);
            }
        });

        check_want_name = findViewById(R.id.check_want_name);
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = findViewById(R.id.check_img);
        check = findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison needs the loaded task, so nothing happens before initData
                // succeeds.
                if (res == null) return;
                // The icon is made visible before comparing so that either the tick or the cross
                // is shown.
                check_img.setVisibility(View.VISIBLE);
                String check_name = check_want_name.getText().toString();
                // Exact, case-sensitive String.equals against getStore_ali_name, a different
                // getter from the getStore_ali_name2 that initData shows in wwm. For example,
                // "shopA" typed as "shopa" shows the cross and opens the dialog.
                if (check_name.equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                } else {
                    check_img.setImageResource(R.mipmap.cuo);
                    // Popup whose only button dismisses it; the typed name is left as it was so
                    // the user can correct it.
                    new BaseDialogFragment.Builder(TebNextDayTwoCzrwActivity.this)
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

        xdgg = findViewById(R.id.xdgg);
        bottomgzcm = findViewById(R.id.bottomgzcm);
        ll_pay = findViewById(R.id.ll_pay);
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(TebNextDayTwoCzrwActivity.this, CkslActivity.class);
                // Passes the pay keywords value from the task body to CkslActivity under the extra
                // key "data".
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getPay());
                startActivity(intent);
            }
        });
        ll_chat = findViewById(R.id.ll_chat);
        wwqc = findViewById(R.id.wwqc);
        ww_yz = findViewById(R.id.ww_yz);
        ww_yz_img = findViewById(R.id.ww_yz_img);
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is tested: any non-empty text shows the tick, and nothing is
                // compared with task data. The typed name is sent later as chat_name.
                if (wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                } else {
                    ww_yz_img.setVisibility(View.VISIBLE);
                    ww_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        sflqyhq = findViewById(R.id.sflqyhq);
        ll_youhuiquan = findViewById(R.id.ll_youhuiquan);
        youhuiquan = findViewById(R.id.youhuiquan);
        yhq_yz = findViewById(R.id.yhq_yz);
        yhq_yz_img = findViewById(R.id.yhq_yz_img);
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // For coupon type "3" the button copies coupon_url instead of confirming, and
                // initData labels it for copying. Types "1" and "2" only show the tick.
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {//券链接
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url()));
                    ToastUtils.show("复制成功");
                } else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });

        zfb_img = findViewById(R.id.zfb_img);
        zfbjt = findViewById(R.id.zfbjt);
        // The row is visible only when the task's is_payment_pic is 1, as set in initData.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看相册
                PhotoActivity.start(TebNextDayTwoCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // The first picked path is previewed locally right away, before the upload
                        // result is known.
                        Glide.with(TebNextDayTwoCzrwActivity.this).load(data.get(0)).into(zfb_img);
                        // Form post to the image endpoint, with the File param carrying the picked
                        // image.
                        PostRequest req = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())//传用户ID
                                .params("up_type", 1)//上传类型
                                .params("source", "tsk")//来源
                                .params("file", new File(data.get(0)));//本地图片地址

                        req.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                /*加载中动画*/
                                mStatusManager.showLoading(TebNextDayTwoCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);

                                // Only a state of exactly "SUCCESS" stores the returned id. On any
                                // other state the message is toasted and ali_img_id keeps its
                                // earlier value, which is null if no upload succeeded before.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(TebNextDayTwoCzrwActivity.this)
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
                                /*加载动画结束*/
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("支付宝付款截图上传失败!");
                                mStatusManager.cancel();
                                // On a network error the preview is swapped for the error image,
                                // while ali_img_id is left unchanged.
                                Glide.with(TebNextDayTwoCzrwActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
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
        ewxq = findViewById(R.id.ewxq);

        ydf = findViewById(R.id.ydf);
        yhje = findViewById(R.id.yhje);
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
        fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCommand()));
                ToastUtils.show("复制成功");
            }
        });
        open = findViewById(R.id.open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // Copies the task command to the clipboard only when that package is installed,
                // then opens the app through its URI scheme.
                boolean tbOrTm = isAppInstalled(TebNextDayTwoCzrwActivity.this, "com.taobao.taobao");
                if (tbOrTm) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCommand()));
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("taobao://taobao.com");
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        tv1 = findViewById(R.id.tv1);
        sjyq = findViewById(R.id.sjyq);

        toub = findViewById(R.id.toub);
        // Same pick, preview and upload flow as the payment screenshot, but the id goes to
        // toub_img and sends as shop_img_1.
        toub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TebNextDayTwoCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(TebNextDayTwoCzrwActivity.this).load(data.get(0)).into(toub);
                        PostRequest req = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())//传用户ID
                                .params("up_type", 1)//上传类型
                                .params("source", "tsk")//来源
                                .params("file", new File(data.get(0)));//本地图片地址

                        req.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                /*加载中动画*/
                                mStatusManager.showLoading(TebNextDayTwoCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);

                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(TebNextDayTwoCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Set only on a SUCCESS state, so a failed retry keeps any id
                                    // from an earlier successful upload.
                                    toub_img = resimg.getImg_id();
                                } else {
                                    ToastUtils.show(resimg.getMsg());
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                /*加载动画结束*/
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("目标商品头部图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(TebNextDayTwoCzrwActivity.this).load(R.mipmap.tjtp_error).into(toub);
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
        // Same flow again for the second product image; its id goes to weibu_img and sends as
        // shop_img_2.
        weibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(TebNextDayTwoCzrwActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Glide.with(TebNextDayTwoCzrwActivity.this).load(data.get(0)).into(weibu);
                        PostRequest req = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())//传用户ID
                                .params("up_type", 1)//上传类型
                                .params("source", "tsk")//来源
                                .params("file", new File(data.get(0)));//本地图片地址

                        req.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                /*加载中动画*/
                                mStatusManager.showLoading(TebNextDayTwoCzrwActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);

                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(TebNextDayTwoCzrwActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    // Set only on a SUCCESS state; on failure the earlier id, or
                                    // null, is what submit sends.
                                    weibu_img = resimg.getImg_id();
                                } else {
                                    ToastUtils.show(resimg.getMsg());
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                /*加载动画结束*/
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.show("目标商品尾部图片上传失败!");
                                mStatusManager.cancel();
                                Glide.with(TebNextDayTwoCzrwActivity.this).load(R.mipmap.tjtp_error).into(weibu);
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

        hedui = findViewById(R.id.hedui);
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        // Reads the pasted share text from the clipboard, shows it, and asks the server whether it
        // matches the task, setting isCorrect for the submit gate.
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ClipboardManager is looked up once and cached in the field for later taps.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData primaryClipData = mClipboard.getPrimaryClip();
                // an empty clipboard has no primary clip
                int cout = primaryClipData == null ? 0 : primaryClipData.getItemCount();
                String copyString = "";
                // Joins the text of all clip items with no separator. For example, items "ab" and
                // "cd" give "abcd", and an empty clipboard gives "", which is still sent to the
                // server.
                for (int i = 0; i < cout; i++) {
                    copyString = copyString + primaryClipData.getItemAt(i).coerceToText(TebNextDayTwoCzrwActivity.this);
                }

                // The text view now holds the checked text. Submit reads it from here, so a later
                // clipboard change does not alter what is submitted.
                hedui.setText(copyString);
                hedui_img.setVisibility(View.VISIBLE);
                // Sends the joined text with the task id as goods_sharing to the link-check
                // endpoint.
                PostRequest req = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", copyString);
                req.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        /*加载中动画*/
                        mStatusManager.showLoading(TebNextDayTwoCzrwActivity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                        Gson gson = new Gson();
                        HeduiRes heduires = gson.fromJson(s, HeduiRes.class);

                        // Success here needs is_login == 1 and status == 1, the opposite of the
                        // info1 and ok_info2 replies, which treat 0 and 0 as success.
                        if (heduires.getIs_login() == 1 && heduires.getStatus() == 1) {
                            hedui_img.setImageResource(R.mipmap.gou);
                            // Only a passed check sets 1. A failed check resets it to 0, so an
                            // earlier pass does not carry over.
                            isCorrect = 1;
                        } else {
                            isCorrect = 0;
                            hedui_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder(TebNextDayTwoCzrwActivity.this)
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
                        /*加载动画结束*/
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //动画显示完成关闭打开窗
                                mStatusManager.cancel();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same delayed cancel on network failure. isCorrect is not changed here,
                        // so it keeps its previous value.
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //动画显示完成关闭打开窗
                                mStatusManager.cancel();
                            }
                        }, 1000);
                    }
                });
            }
        });
        et_qrgg = findViewById(R.id.et_qrgg);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        // Copies the task's size remark so the user can paste it while placing the order.
        tv_gg_copy.setOnClickListener(view -> {
            if (res == null) return;
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark()));
            ToastUtils.show("复制成功");
        });
        ll_qrgg = findViewById(R.id.ll_qrgg);
        tjrw = findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // A spec entry is required only when the task's size_remark is non-empty, and its
                // content is never compared. For example, a remark "red L" with an empty field
                // toasts and stops, while an empty remark skips the check even if the field is
                // empty.
                if (!res.getArr().getInfo().getSize_remark().isEmpty()
                        && et_qrgg.getText().toString().equals("")) {
                    ToastUtils.show("规格输入错误！");
                    return;
                }
                // Asks for confirmation, showing the store name and account name from the ...2
                // getters. Only the confirm listener submits.
                new MessageDialog.Builder(TebNextDayTwoCzrwActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        // 确定按钮文本
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // isCorrect is 0 until a link check passes, and a failed check
                                // resets it. So submit stops here unless the latest check passed.
                                if (isCorrect == 0) {
                                    ToastUtils.show("请使用正确的分享链接");
                                    return;
                                }
                                // Posts to ok_info2 on the same tasktype controller used by info1,
                                // with the three image ids and the typed order fields. Image ids
                                // from uploads that never succeeded are sent as null.
                                PostRequest req = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info2")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        .params("shop_img_1", toub_img)//头部
                                        .params("shop_img_2", weibu_img)//尾部
                                        .params("goods_sharing", hedui.getText().toString())//商品分享
                                        .params("chat_name", wwqc.getText().toString())//旺旺
                                        .params("store_money", zfje.getText().toString())//支付金额
                                        .params("store_sn", ddbh.getText().toString())//订单编号
                                        .params("pay_img", ali_img_id);//支付宝付款截图

                                req.execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        /*加载中动画*/
                                        mStatusManager.showLoading(TebNextDayTwoCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("提交任务---" + s.toString());
                                        Gson gson = new Gson();
                                        // This res is a local NextTjRes and does not touch the
                                        // task field of the same name.
                                        NextTjRes res = gson.fromJson(s, NextTjRes.class);
                                        // Success is is_login 0 and status 0. The server's err
                                        // text is toasted in both branches, and only success
                                        // schedules the move.
                                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                            //提交成功
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // After one second this opens
                                                    // PaytaskUnfinishedActivity with tab 1 and finishes
                                                    // this screen, so back does not return to the
                                                    // submitted form.
                                                    Intent intent = new Intent(TebNextDayTwoCzrwActivity.this, PaytaskUnfinishedActivity.class);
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
                                        /*加载动画结束*/
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                //动画显示完成关闭打开窗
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
                                                //动画显示完成关闭打开窗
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
        });


    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     * When the open button sees false it does nothing at all, not even the copy.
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
     * Default 0 blocks submit until a link check passes; see the hedui_zt handler.
     */
    private int isCorrect;//分享链接是否正确 
    /**
     * Assigned in initView; copies the size remark.
     */
    private TextView tv_gg_copy;

    @Override
    protected void initData() {
        // The starting Intent must carry "id" and "tasktype"; both go into every request this
        // screen makes.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");//任务id
        tasktype = intent.getStringExtra("tasktype");//任务类型

        /*特别淘宝垫付解析*/
        PostRequest req = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Logs the Response object itself, not the body string that is parsed below.
                LUtil.e("特别垫付任务---" + response.toString());
                Gson gson = new Gson();
                final TebCzrwRes res = gson.fromJson(s, TebCzrwRes.class);
                // Only is_login 0 and status 0 store the result. Otherwise err is toasted, res
                // stays null and every data-dependent button stays inert.
                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                    TebNextDayTwoCzrwActivity.this.res = res;
                    // The payment screenshot row is shown only when is_payment_pic is 1 and hidden
                    // for any other value.
                    if (res.getArr().getInfo().getIs_payment_pic() == 1) {
                        zfbjt.setVisibility(View.VISIBLE);
                    } else {
                        zfbjt.setVisibility(View.GONE);
                    }
                    dpmc.setText("店铺名称： " + res.getArr().getInfo().getStore_name2());
                    spmc.setText(res.getArr().getInfo().getShop_title2());
                    zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                    cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                    js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                    yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                    ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");
                    wwm.setText(res.getArr().getInfo().getStore_ali_name2());
                    ImageLoader.with(TebNextDayTwoCzrwActivity.this)
                            .load(res.getArr().getInfo().getShop_cover())
                            .into(spimg);
                    // The flags are compared as strings "1" and "0". Any other value leaves the
                    // label's text from the layout.
                    if (res.getArr().getInfo().getIs_money_off().equals("1")) {
                        sfmj.setText("是否满减： 是");
                    } else if (res.getArr().getInfo().getIs_money_off().equals("0")) {
                        sfmj.setText("是否满减： 否");
                    }
                    if (res.getArr().getInfo().getIs_chat().equals("1")) {
                        sflt.setText("是否需要聊天： 是");
                    } else if (res.getArr().getInfo().getIs_chat().equals("0")) {
                        sflt.setText("是否需要聊天： 否");
                    }
                    // into_type "7" shows into_type_str and hides the copy button. "1" shows the
                    // command, and "2" shows tao_url, but the copy button copies getCommand in
                    // both cases. Other values leave the label and button as they were.
                    if (res.getArr().getInfo().getInto_type().equals("7")) {
                        lianjie.setText(res.getArr().getInfo().getInto_type_str());
                        fuzhi.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getInto_type().equals("1")) {
                        lianjie.setText("链接: " + res.getArr().getInfo().getCommand());
                        fuzhi.setVisibility(View.VISIBLE);
                    } else if (res.getArr().getInfo().getInto_type().equals("2")) {
                        lianjie.setText("链接: " + res.getArr().getInfo().getTao_url());
                        fuzhi.setVisibility(View.VISIBLE);
                    }
                    // Coupon rows appear only for is_coupon "1", and the label and button text
                    // follow coupon_type "1", "2" or "3". With "0" both coupon views are hidden.
                    if (res.getArr().getInfo().getIs_coupon().equals("1")) {
                        sflqyhq.setText("是否需要领取优惠券：是");
                        ll_youhuiquan.setVisibility(View.VISIBLE);
                        yhje.setVisibility(View.VISIBLE);
                        if (res.getArr().getInfo().getCoupon_type().equals("1")) {
                            youhuiquan.setText("领取方式：店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                            yhq_yz.setText("我下单前已领取");
                        } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {
                            youhuiquan.setText("领取方式：咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                            yhq_yz.setText("我下单前已领取");
                        } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                            youhuiquan.setText("领取方式：复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                            yhq_yz.setText("复制链接");
                        }
                    } else if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                        sflqyhq.setText("是否需要领取优惠券：否");
                        ll_youhuiquan.setVisibility(View.GONE);
                        yhje.setVisibility(View.GONE);
                    }
                    // Hides the spec entry row when there is no size remark, which matches the
                    // submit check that only demands a spec when the remark is non-empty.
                    if (res.getArr().getInfo().getSize_remark().isEmpty()) {
                        ll_qrgg.setVisibility(View.GONE);
                    }
                    xdgg.setText("下单规格：" + res.getArr().getInfo().getSize_remark());
                    bottomgzcm.setText(res.getArr().getInfo().getSize_remark());
                    // Fills one ImageView per remark image, up to five, and hides the unused ones.
                    // With more than five images no branch matches, so no image is loaded and all
                    // five views keep their layout visibility.
                    if (res.getArr().getInfo().getRemark_img().size() == 0) {
                        rw_img.setVisibility(View.GONE);
                        rw_img1.setVisibility(View.GONE);
                        rw_img2.setVisibility(View.GONE);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                    } else {
                        if (res.getArr().getInfo().getRemark_img().size() == 1) {
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            rw_img1.setVisibility(View.GONE);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            rw_img4.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            ImageLoader.with(TebNextDayTwoCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                        }
                    }
                    // The same remark text is set both here and in sjyq below.
                    ewxq.setText(res.getArr().getInfo().getRemark());
                    // Shows content_1 from the task body content.
                    tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                    sjyq.setText(res.getArr().getInfo().getRemark());
                    // The chat-name entry row follows is_chat: "0" hides it, "1" shows it, and any
                    // other value leaves the layout default.
                    if (res.getArr().getInfo().getIs_chat().equals("0")) {
                        ll_chat.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                        ll_chat.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(res.getErr());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network failure while loading closes the screen, because without res every
                // handler would be inert.
                finish();
            }
        });

    }

}
