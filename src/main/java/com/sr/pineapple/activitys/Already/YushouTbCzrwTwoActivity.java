/*
 * Runs the second step of a presale task. initData reads the task id, status and tasktype from the
 * launching Intent, posts to the info2 action and, when the reply carries is_login 0 and status 0,
 * keeps it in the res field and fills the screen. initView binds the views and wires the click
 * handlers, and the handlers that read res return early until that load has stored it. Three
 * screenshot pickers upload an image and keep the returned image id in mbsp_tb_id, mbsp_wb_id or
 * zfb_img_id, and several clipboard and text checks show a gou or cuo icon. The submit button
 * opens a confirmation dialog and then posts the ok_info2 action with a field set chosen by
 * remain_limit_type.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description 预售任务第二步
 */
public class YushouTbCzrwTwoActivity extends CommonActivity {
    /**
     * Labels filled from the loaded task. Some of them are also click targets: check compares the
     * typed shop name, copy copies the order number, gjc_zt checks the clipboard against the
     * search keywords, and jdgjc shows that clipboard text, which is later sent as store_key.
     */
    private TextView taobao,pjyq,pjyq_tv,gmsl,rwlx, ssgjz, pxfs, pxwz, szd, jgqj, check, jdgjc, ydf, ly, ly_tv,gzcm, bottomgzcm, gzcm_tv,copy, ewxq, rwbh, tv1, tv2, tv3, wtda, gjc_zt, dpmc, spmc, zsjg;
    /**
     * hedui shows the clipboard text used for the goods check, and the "1" submit branch sends
     * that same text as goods_sharing. hedui_zt starts the check. yhq_yz either copies the coupon
     * link or marks the coupon as taken.
     */
    private TextView hedui, hedui_zt, sflt, sfmj, yhq, youhuiquan, wwm, yhje, yhq_yz;
    // 列表
    private WrapContentListView listView;
    /**
     * mbsp_tb, mbsp_wb and zfb_img preview the picked screenshots. The *_img icons show gou or cuo
     * after a check. rw_img through rw_img4 hold up to five remark images from the response.
     */
    private ImageView mbsp_tb,mbsp_wb, spimg, rw_img, rw_img1, rw_img2, rw_img3, rw_img4, gjc_img, yz_img, yhq_yz_img, ww_yz_img, zfb_img, hedui_img, check_img;
    /**
     * daan, zfje and ddbh are read only at submit time, as store_answer, store_money and store_sn.
     * check_want_name is compared with the shop name. wwqc is only tested for being non-empty.
     */
    private EditText check_want_name, wwqc, daan, zfje, ddbh;
    /**
     * Containers whose visibility the loaded task decides: ll_jd_wenzi or ll_jd_img by
     * remain_limit_type, ll_chat by is_chat, ll_youhuiquan by is_coupon, ll_jdgjc by
     * later_into_type and zfbjt by is_payment_pic. The ll_hedui, ll_hedui_ww, ll_daan, ll_ck_chat
     * and ll_compare rows open example screens.
     */
    private LinearLayout ll_hedui, ll_hedui_ww, ll_daan, ll_ck_chat, ll_compare, ll_chat, ll_youhuiquan,ll_jd_img, ll_jd_wenzi, ll_jdgjc, zfbjt ;
    /**
     * yz checks daan against the server answer. ww_yz only checks that wwqc is non-empty.
     */
    private TextView yz, ww_yz;

    /**
     * When the task has a non-empty size_remark, this field must hold some text before submit can
     * go on. Its content is never compared or sent.
     */
    private EditText et_qrgg;
    /**
     * Hidden once the task loads with an empty size_remark. Otherwise it keeps the visibility it
     * has in the layout.
     */
    private LinearLayout ll_qrgg;

    /**
     * Task id from the "id" extra. It is sent with the info2 load, the goods check and both submit
     * branches.
     */
    private String id;
    /**
     * Read from the "status" extra in initData.
     */
    private String status;

    private Button tjrw;

    /**
     * Stays null until the info2 reply arrives with is_login 0 and status 0, because only that
     * branch in initData assigns it. Every handler that reads it starts with a null check so it
     * does nothing before then. Local variables also named res inside some callbacks hide this
     * field there.
     */
    private NextTbOneCzrwRes res;
    /**
     * The most recently parsed upload reply. All three upload callbacks share it, so each upload
     * overwrites what the previous one left.
     */
    private UploadRes resimg;

    private ImgTokenRes imgres;
    /**
     * Image ids returned by successful uploads, sent at submit as shop_img_1, shop_img_2 and
     * pay_img. Each stays null until its first successful upload. A failed or rejected upload
     * leaves the earlier value in place.
     */
    private String mbsp_tb_id,mbsp_wb_id,zfb_img_id;

    /**
     * One loading overlay shared by the uploads, the goods check and the submit. Each request
     * calls showLoading in onBefore and cancel when it finishes, so overlapping requests act on
     * the same manager.
     */
    private final StatusManager mStatusManager = new StatusManager();

    /**
     * Read from the "tasktype" extra and spliced into the controller name of the info2 and
     * ok_info2 URLs. For example, a value of "X" yields "m=User&c=TaskOrderX&a=info2".
     */
    private String tasktype;
    /**
     * Fetched on first use by the gjc_zt or hedui_zt handler and reused after that. The copy
     * handlers look up their own ClipboardManager on each click.
     */
    private ClipboardManager mClipboard = null;
    /**
     * Copies the task's size_remark to the clipboard when tapped.
     */
    private TextView tv_gg_copy;

    /**
     * Layout resource for this screen, handed to the CommonActivity base class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yushou_czrw_two;
    }

    /**
     * Id of the title bar view inside that layout.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.two_title;
    }

    /**
     * Binds every view and attaches its handler. The load in initData is asynchronous, so any
     * click can arrive before res is set; that is why the handlers that use res return while it is
     * null.
     */
    @Override
    protected void initView() {
        check_want_name = findViewById(R.id.check_want_name);
        // Blocking spaces matters because the match below uses exact String.equals, so a stray
        // space would always give cuo.
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name); //不能输入空格
        check_img = findViewById(R.id.check_img);
        check = findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                check_img.setVisibility(View.VISIBLE);
                // Exact, case-sensitive comparison with the task's store_ali_name. For example,
                // "abc" against "ABC" shows cuo and the error dialog, while an exact match shows
                // only gou.
                if(check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);
                }else {
                    check_img.setImageResource(R.mipmap.cuo);
                    // The dialog appears only on a mismatch, and its OK button just dismisses it.
                    // Nothing is stored, so the result has no effect on submit.
                    new BaseDialogFragment.Builder<>(YushouTbCzrwTwoActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv,"请填写正确的旺旺名")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog baseDialog, Button view) {
                                    baseDialog.dismiss();
                                }
                            })
                            .show();

                }
            }
        });
        rwbh = findViewById(R.id.rwbh);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same order_sn that initData shows in rwbh.
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
            }
        });
        wwqc = findViewById(R.id.wwqc);
        ww_yz = findViewById(R.id.ww_yz);
        ww_yz_img = findViewById(R.id.ww_yz_img);
        ww_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is tested here. Any non-empty text gets gou without being
                // compared with a server value.
                if(wwqc.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写聊天客服的旺旺全称");
                }else {
                    ww_yz_img.setVisibility(View.VISIBLE);
                    ww_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        ll_hedui = findViewById(R.id.ll_hedui);
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a fixed key string in the "data" extra. CkslActivity decides from that
                // key which example to show. ll_daan and ll_ck_chat do the same with other keys.
                Intent intent = new Intent(YushouTbCzrwTwoActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the base class helper that starts an activity from its class alone.
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_daan = findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YushouTbCzrwTwoActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_compare = findViewById(R.id.ll_compare);
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs res because, unlike the other example rows, the key comes from the server:
                // body_content.keywords.compare.
                if (res == null) return;
                Intent intent = new Intent(YushouTbCzrwTwoActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_ck_chat = findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YushouTbCzrwTwoActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);
            }
        });
        listView = findViewById(R.id.listView);
        dpmc = findViewById(R.id.dpmc);//店铺名称
        spimg = findViewById(R.id.spimg);//商品图片
        spmc = findViewById(R.id.spmc);//商品名称
        zsjg = findViewById(R.id.zsjg);//展示价格
        pjyq = findViewById(R.id.pjyq);//评价要求
        pjyq_tv = findViewById(R.id.pjyq_tv);//评价要求
        gmsl = findViewById(R.id.gmsl);//购买数量
        rwlx = findViewById(R.id.rwlx);//任务类型
        ssgjz = findViewById(R.id.ssgjz);//搜索关键字

        taobao = findViewById(R.id.taobao); //打开淘宝
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the package is missing the click does nothing and shows no message.
                if (isAppInstalled(YushouTbCzrwTwoActivity.this,"com.taobao.taobao")) {

                    Intent intent=new Intent();
                    // A VIEW intent with the app's own URI scheme lets the installed app, rather
                    // than a browser, handle the launch.
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse("taobao://taobao.com");
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });

        pxfs = findViewById(R.id.pxfs);//排序方式
        pxwz = findViewById(R.id.pxwz);//排序位置
        szd = findViewById(R.id.szd);//所在地
        jgqj = findViewById(R.id.jgqj);//价格区间
        ll_chat = findViewById(R.id.ll_chat);//是否聊天
        sflt = findViewById(R.id.sflt);//是否聊天
        sfmj = findViewById(R.id.sfmj);//是否满减
        yhq = findViewById(R.id.yhq);//是否优惠券
        wwm = findViewById(R.id.wwm);//旺旺名
        yhje = findViewById(R.id.yhje);//优惠券金额
        ll_youhuiquan = findViewById(R.id.ll_youhuiquan);//优惠券领取方式
        youhuiquan = findViewById(R.id.youhuiquan);//优惠券领取方式
        yhq_yz = findViewById(R.id.yhq_yz);//优惠券验证
        yhq_yz_img = findViewById(R.id.yhq_yz_img);//优惠券验证
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // Matches the labels set in initData. Type "3" is the copy-link case, so this
                // copies coupon_url and hides the icon. Every other type just marks gou, because
                // its label says the coupon was taken before ordering.
                if(res.getArr().getInfo().getCoupon_type().equals("3")) {
                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url());
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.show("复制成功");
                }else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);
                }
            }
        });
        gzcm = findViewById(R.id.gzcm);//规格说明
        bottomgzcm = findViewById(R.id.bottomgzcm);//规格说明
        gzcm_tv = findViewById(R.id.gzcm_tv);//规格说明
        ly = findViewById(R.id.ly);//旺旺留言
        ly_tv = findViewById(R.id.ly_tv);//旺旺留言
        ewxq = findViewById(R.id.ewxq);//额外说明
        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        wtda = findViewById(R.id.wtda);//问题答案
        daan = findViewById(R.id.daan);
        yz_img = findViewById(R.id.yz_img);
        yz = findViewById(R.id.yz);
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // Empty input only toasts. Otherwise the icon is shown and the text is compared
                // exactly with later_limit_option2.
                if(daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                }else {
                    yz_img.setVisibility(View.VISIBLE);
                    if(daan.getText().toString().equals(res.getArr().getInfo().getLater_limit_option2())) {
                        yz_img.setImageResource(R.mipmap.gou);
                    }else {
                        yz_img.setImageResource(R.mipmap.cuo);
                        // Shown only on a wrong answer. daan is still sent as store_answer at
                        // submit either way.
                        new BaseDialogFragment.Builder<>(YushouTbCzrwTwoActivity.this)
                                .setContentView(R.layout.dialog_custom)
                                .setAnimStyle(R.style.ScaleAnimStyle)
                                .setText(R.id.tv,"请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog baseDialog, Button view) {
                                        baseDialog.dismiss();
                                    }
                                })
                                .show();
                    }

                }
            }
        });
        ydf = findViewById(R.id.ydf);//应垫付金额
        gjc_img = findViewById(R.id.gjc_img);//淘宝口令
        jdgjc = findViewById(R.id.jdgjc);//淘宝口令
        gjc_zt = findViewById(R.id.gjc_zt);//淘宝口令
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // The clipboard service is looked up once and then kept in mClipboard for this and
                // the hedui_zt handler.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) YushouTbCzrwTwoActivity.this.getSystemService(YushouTbCzrwTwoActivity.this.CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                // A missing primary clip gives a count of 0, so clitext stays empty and the loop
                // is skipped.
                int count = clipData == null ? 0 : clipData.getItemCount();
                String clitext = "";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    // coerceToText also turns URI and intent items into text, so every item
                    // contributes something. The texts are joined with no separator.
                    CharSequence text = item.coerceToText(YushouTbCzrwTwoActivity.this);
                    clitext += text;
                }
                // Whatever is shown in jdgjc here is sent as store_key at submit, whether the
                // check below passes or not.
                jdgjc.setText(clitext);
                gjc_img.setVisibility(View.VISIBLE);
                // A substring test, not equality. A clip of "aa shoes bb" with keywords "shoes"
                // gives gou, while a clip lacking the keywords gives cuo and the warning dialog.
                if(clitext.indexOf(res.getArr().getInfo().getLater_search_keywords())!=-1) {
                    gjc_img.setImageResource(R.mipmap.gou);
                }else {
                    gjc_img.setImageResource(R.mipmap.cuo);
                    new BaseDialogFragment.Builder<>(YushouTbCzrwTwoActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv,"请提交正确的商品链接，如无不按要求做任务平台将会做出相应惩罚哦!")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog baseDialog, Button view) {
                                    baseDialog.dismiss();
                                }
                            })
                            .show();
                }

            }
        });
        mbsp_tb = findViewById(R.id.mbsp_tb);//目标商品
        mbsp_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PhotoActivity returns a list of local paths. Only the first one is previewed and
                // uploaded.
                PhotoActivity.start(YushouTbCzrwTwoActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // 加载图片
                        Glide.with(YushouTbCzrwTwoActivity.this).load(data.get(0)).into(mbsp_tb);
                        // 上传图片
                        PostRequest postRequest = OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file", new File(data.get(0)));
                        postRequest.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                // Shows the shared overlay. It is dismissed in onAfter, and
                                // onError calls cancel as well.
                                mStatusManager.showLoading(YushouTbCzrwTwoActivity.this);
                            }
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                // The "上传成功" dialog and the id below need state
                                // "SUCCESS". Otherwise the server message is toasted and the id
                                // keeps its earlier value.
                                Gson gson = new Gson();
                                // Parsed into the shared resimg field, so a later upload from
                                // another picker replaces this object.
                                resimg = gson.fromJson(s,UploadRes.class);
                                if(resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(YushouTbCzrwTwoActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                    mbsp_tb_id = resimg.getImg_id();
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
                                // A network or HTTP failure shows this message and the error
                                // image. mbsp_tb_id keeps any id from an earlier success.
                                ToastUtils.show("目标商品头部截图上传失败!");
                                mStatusManager.cancel();
                                Glide.with(YushouTbCzrwTwoActivity.this).load(R.mipmap.tjtp_error).into(mbsp_tb);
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
        mbsp_wb = findViewById(R.id.mbsp_wb);//目标商品
        mbsp_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pick, preview and upload flow as the head screenshot above, but the id is
                // stored in mbsp_wb_id and sent as shop_img_2.
                PhotoActivity.start(YushouTbCzrwTwoActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // 加载图片
                        Glide.with(YushouTbCzrwTwoActivity.this).load(data.get(0)).into(mbsp_wb);
                        // 上传图片
                        PostRequest postRequest = OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file", new File(data.get(0)));
                        postRequest.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(YushouTbCzrwTwoActivity.this);
                            }
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if(resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(YushouTbCzrwTwoActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                    // Only a "SUCCESS" state replaces mbsp_wb_id. Any other state
                                    // toasts the server msg and keeps the earlier id.
                                    mbsp_wb_id = resimg.getImg_id();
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
                                // On failure the preview switches to tjtp_error and mbsp_wb_id is
                                // left unchanged.
                                ToastUtils.show("目标商品尾部截图上传失败!");
                                mStatusManager.cancel();
                                Glide.with(YushouTbCzrwTwoActivity.this).load(R.mipmap.tjtp_error).into(mbsp_wb);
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
        hedui = findViewById(R.id.hedui);//核对商品
        hedui_img = findViewById(R.id.hedui_img);
        hedui_zt = findViewById(R.id.hedui_zt);
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds clitext from the clipboard items in the same way as the gjc_zt handler.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) YushouTbCzrwTwoActivity.this.getSystemService(YushouTbCzrwTwoActivity.this.CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                int count = clipData == null ? 0 : clipData.getItemCount();
                String clitext = "";
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    CharSequence text = item.coerceToText(YushouTbCzrwTwoActivity.this);
                    clitext += text;
                }
                // This text is also what the "1" submit branch sends as goods_sharing, even if the
                // check below fails.
                hedui.setText(clitext);
                // The icon becomes visible before the reply, so it keeps its previous drawable
                // until the reply sets gou or cuo.
                hedui_img.setVisibility(View.VISIBLE);
                // Posts the task id and the clipboard text to the TaskOrder controller's goods-id
                // check action. This action does not use tasktype.
                PostRequest postRequest = OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", clitext);
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        mStatusManager.showLoading(YushouTbCzrwTwoActivity.this);
                    }
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                        Gson gson = new Gson();
                        // This local HeduiRes hides the res field inside this callback, so the
                        // task data cannot be reached from here through res.
                        HeduiRes res = gson.fromJson(s, HeduiRes.class);
                        // Here success needs is_login 1 and status 1, the opposite of the 0 and 0
                        // that the info2 and ok_info2 replies use for success.
                        if (res.getIs_login()==1 && res.getStatus()==1){
                            hedui_img.setImageResource(R.mipmap.gou);
                            isCorrect = 1;
                        }else {
                            isCorrect = 0;
                            hedui_img.setImageResource(R.mipmap.cuo);
                            new BaseDialogFragment.Builder<>(YushouTbCzrwTwoActivity.this)
                                    .setContentView(R.layout.dialog_custom)
                                    .setAnimStyle(R.style.ScaleAnimStyle)
                                    .setText(R.id.tv,"请使用正确的链接")
                                    .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                        @Override
                                        public void onClick(BaseDialog baseDialog, Button view) {
                                            baseDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The overlay is cancelled one second after the request ends, posted on
                        // the Latte handler, so it stays on screen briefly after the icon changes.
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
                        // onError also schedules a delayed cancel, so a failed request clears the
                        // overlay the same way.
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
        zfb_img = findViewById(R.id.zfb_img);
        zfbjt = findViewById(R.id.zfbjt);
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment screenshot picker, with the same flow as the other uploads. A successful
                // id goes to zfb_img_id, which both submit branches send as pay_img.
                PhotoActivity.start(YushouTbCzrwTwoActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // 加载图片
                        Glide.with(YushouTbCzrwTwoActivity.this).load(data.get(0)).into(zfb_img);
                        // 上传图片
                        PostRequest postRequest = OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type",1)
                                .params("source","task")
                                .params("file", new File(data.get(0)));
                        postRequest.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(YushouTbCzrwTwoActivity.this);
                            }
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s,UploadRes.class);
                                if(resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(YushouTbCzrwTwoActivity.this).setType(ToastDialog.Type.FINISH).setMessage("上传成功").show();
                                    // Only a "SUCCESS" state stores the id. The zfbjt row is shown
                                    // only when the task has is_payment_pic 1, but the id is sent
                                    // either way, null if nothing was uploaded.
                                    zfb_img_id = resimg.getImg_id();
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
                                // The failure message and the tjtp_error image replace the local
                                // preview. zfb_img_id keeps any earlier value.
                                ToastUtils.show("支付宝付款截图上传失败!");
                                mStatusManager.cancel();
                                Glide.with(YushouTbCzrwTwoActivity.this).load(R.mipmap.tjtp_error).into(zfb_img);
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

        zfje = findViewById(R.id.zfje);//支付金额
        ddbh = findViewById(R.id.ddbh);//订单编号

        ll_jd_wenzi = findViewById(R.id.ll_jd_wenzi);
        ll_jdgjc = findViewById(R.id.ll_jdgjc);
        ll_jd_img = findViewById(R.id.ll_jd_img);

        et_qrgg = findViewById(R.id.et_qrgg);
        ll_qrgg = findViewById(R.id.ll_qrgg);
        tv_gg_copy = findViewById(R.id.tv_gg_copy);
        // Needs res because the copied text is the task's size_remark.
        tv_gg_copy.setOnClickListener(view -> {
            if (res == null) return;
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getSize_remark());
            cmb.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });


        tjrw = findViewById(R.id.tjrw);
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // Presence check only. When size_remark is "red XL", an empty et_qrgg blocks with
                // a toast and any text such as "abc" passes. When size_remark is empty, the field
                // is ignored.
                if(!(res.getArr().getInfo().getSize_remark().isEmpty()) && (et_qrgg.getText().toString().equals(""))){
                    ToastUtils.show("规格输入错误！");
                } else {
                    // Nothing is sent until the user confirms. The dialog shows store_name2 and
                    // store_ali_name2 so the user can compare the shop before submitting.
                    new MessageDialog.Builder(YushouTbCzrwTwoActivity.this)
                            .setTitle("请核对你浏览/下单的店铺是否正确")
                            .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                            .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                            // 确定按钮文本
                            .setConfirm("确定提交")
                            .setCancel("返回修改")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // The branch follows remain_limit_type, the same value that
                                    // initData uses to pick between ll_jd_wenzi ("2") and
                                    // ll_jd_img ("1"). Any other value makes onConfirm send
                                    // nothing.
                                    if(res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                        // The same controller name built from tasktype as the
                                        // load, with the ok_info2 action.
                                        PostRequest postRequest = OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info2")
                                                .params("openid", 1)
                                                .params("openid_type", "android")
                                                .params("key", Authority.key())
                                                .params("id", id)
                                                .params("store_key", jdgjc.getText().toString())
                                                .params("store_answer", daan.getText().toString())
                                                .params("store_money", zfje.getText().toString())
                                                .params("store_sn", ddbh.getText().toString())
                                                .params("pay_img", zfb_img_id);
                                        postRequest.execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(YushouTbCzrwTwoActivity.this);
                                            }
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("提交任务---" + s.toString());
                                                Gson gson = new Gson();
                                                // This local RwtjRes hides the res field inside this
                                                // callback.
                                                RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                // Success is is_login 0 and status 0. The server's
                                                // err text is toasted at once, and one second later
                                                // PaytaskUnfinishedActivity opens on tab 1 and this
                                                // screen finishes.
                                                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent(YushouTbCzrwTwoActivity.this, PaytaskUnfinishedActivity.class);
                                                            intent.putExtra("tab",1);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }, 1000);
                                                    ToastUtils.show(res.getErr());
                                                } else {
                                                    // On any other reply the server's err text is
                                                    // toasted and the user stays on the form.
                                                    ToastUtils.show(res.getErr());
                                                }
                                            }
                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                // The overlay is cancelled one second after the
                                                // request ends, the same delay as the navigation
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
                                                Latte.getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mStatusManager.cancel();
                                                    }
                                                }, 1000);
                                            }
                                        });
                                    }else if(res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                        // Type "1" sends both product screenshot ids and the text
                                        // from the goods check as goods_sharing, but no
                                        // store_answer.
                                        PostRequest postRequest = OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info2")
                                                .params("openid", 1)
                                                .params("openid_type", "android")
                                                .params("key", Authority.key())
                                                .params("id", id)
                                                .params("store_key", jdgjc.getText().toString())
                                                .params("store_money", zfje.getText().toString())
                                                .params("store_sn", ddbh.getText().toString())
                                                .params("pay_img", zfb_img_id)
                                                .params("shop_img_1",mbsp_tb_id)
                                                .params("shop_img_2",mbsp_wb_id)
                                                .params("goods_sharing",hedui.getText().toString());
                                        postRequest.execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(YushouTbCzrwTwoActivity.this);
                                            }
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("提交任务---" + s.toString());
                                                Gson gson = new Gson();
                                                RwtjRes res = gson.fromJson(s, RwtjRes.class);
                                                // Same success rule and navigation as the type "2"
                                                // branch.
                                                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent(YushouTbCzrwTwoActivity.this, PaytaskUnfinishedActivity.class);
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
                                                // A failed submit only clears the overlay after one
                                                // second. No message is shown.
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
                                // Does nothing here, so "返回修改" leaves the user on the form to
                                // edit.
                                @Override
                                public void onCancel(Dialog dialog) {
                                    // 返回修改
                                }
                            })
                            .show();

                }
            }
        });

    }

    /**
     * Returns true only when the package manager knows the package. GET_ACTIVITIES only affects
     * what the returned info contains. Absence shows up as
     * NameNotFoundException, not as a null result.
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
     * Set to 1 when the goods check reply has is_login 1 and status 1, and to 0 otherwise. It
     * holds the int default 0 until the first check completes.
     */
    private int isCorrect;//核对商品是否正确的结果
    /**
     * Reads the Intent extras and loads the task. Every view filled below depends on this single
     * reply.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status  = intent.getStringExtra("status");
        tasktype  = intent.getStringExtra("tasktype");
        // The request carries the fixed openid values, the key from Authority and the task id. For
        // example, a tasktype of "X" posts to "...m=User&c=TaskOrderX&a=info2".
        PostRequest postRequest = OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype +"&a=info2")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id);
        // Only onSuccess and onError are overridden, so this load shows no loading overlay.
        postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("预售任务第二步----" + s);
                Gson gson = new Gson();
                final NextTbOneCzrwRes res = gson.fromJson(s, NextTbOneCzrwRes.class);
                // Only a reply with is_login 0 and status 0 is used. Any other reply leaves the
                // screen unfilled and res null, so the guarded buttons stay inert while the
                // activity remains open.
                if(res.getIs_login() == 0 && res.getStatus() == 0) {
                    // This is the only place the res field is set, which makes the guarded
                    // handlers live.
                    YushouTbCzrwTwoActivity.this.res = res;
                    // An is_payment_pic of 1 shows the payment screenshot row, and any other value
                    // hides it.
                    if(res.getArr().getInfo().getIs_payment_pic() ==1) zfbjt.setVisibility(View.VISIBLE);
                    else zfbjt.setVisibility(View.GONE);
                    // A later_into_type of "1", "2" or "3" hides the ll_jdgjc row. Any other value
                    // shows it.
                    if(res.getArr().getInfo().getLater_into_type().equals("1") || res.getArr().getInfo().getLater_into_type().equals("2") || res.getArr().getInfo().getLater_into_type().equals("3")) {
                        ll_jdgjc.setVisibility(View.GONE);
                    } else {
                        ll_jdgjc.setVisibility(View.VISIBLE);
                    }
                    rwbh.setText(res.getArr().getInfo().getOrder_sn()); //任务 订单编号
                    dpmc.setText(res.getArr().getInfo().getStore_name2());//店铺名称
                    ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);//商品图片
                    spmc.setText(res.getArr().getInfo().getShop_title2());//真实商品名称
                    // A shop_price of "59.00" displays as "搜索展示价格： 59.00元".
                    zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");//展示价格
                    rwlx.setText(res.getArr().getInfo().getTask_type_text());//任务类型
                    ssgjz.setText(res.getArr().getInfo().getLater_search_keywords());//搜索关键字
                    pxfs.setText(res.getArr().getInfo().getShop_sort_type());//排序方式
                    pxwz.setText(res.getArr().getInfo().getReceive_num());//排序位置
                    szd.setText(res.getArr().getInfo().getShop_address());//所在地
                    jgqj.setText(res.getArr().getInfo().getShop_price_section());//价格区间
                    // Lists the task_append items in item_duosp_fjsp rows. The label uses the row
                    // position plus one, so position 0 shows "附加商品1".
                    listView.setAdapter(new CommonAdapter<NextTbOneCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                        @Override
                        public void convert(ViewHolder holder, NextTbOneCzrwRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                            holder.setText(R.id.guanjianci, "店内搜索关键词: " + taskAppendBean.getKeywords());
                            holder.setText(R.id.fj_zf, "需支付" + taskAppendBean.getPrice() + "元");
                            holder.setText(R.id.fj_gm, "需购买" + taskAppendBean.getNum() + "件");
                            holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                            ImageView fj_img = (ImageView) holder.getView(R.id.fj_img);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(taskAppendBean.getImg()).into(fj_img);
                            TextView copy_guanjianci = (TextView) holder.getView(R.id.copy_guanjianci);
                            // The listener is reattached on every convert call, so a reused row
                            // copies the keywords of the item it currently shows.
                            copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("Label", taskAppendBean.getKeywords());
                                    cmb.setPrimaryClip(mClipData);
                                    ToastUtils.show("复制成功");
                                }
                            });

                        }
                    });
                    // Exact text match on appraise_type. Only "普通好评任务" keeps the plain grey style,
                    // and any other value turns both labels red and bold.
                    if(res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                        pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                        pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                    }else {
                        pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                        pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                        pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    pjyq.setText(res.getArr().getInfo().getAppraise_type());//评价要求
                    gmsl.setText(res.getArr().getInfo().getBuy_num());//购买数量
                    // An is_chat of "0" shows "否" and hides ll_chat. Any other value shows "是" and
                    // ll_chat.
                    if(res.getArr().getInfo().getIs_chat().equals("0")){
                        sflt.setText("否");//是否聊天
                        ll_chat.setVisibility(View.GONE);
                    }else {
                        sflt.setText("是");//是否聊天
                        ll_chat.setVisibility(View.VISIBLE);
                    }
                    if(res.getArr().getInfo().getIs_money_off().equals("0")) {
                        sfmj.setText("否");//是否满减
                    }else {
                        sfmj.setText("是");//是否满减
                    }
                    // An is_coupon of "0" hides the coupon row and amount. Otherwise coupon_type
                    // picks the text: "1" or "2" describe where to get it, and "3" appends
                    // coupon_url and relabels yhq_yz as a copy button.
                    if(res.getArr().getInfo().getIs_coupon().equals("0")) {
                        yhq.setText("否");//是否优惠券
                        ll_youhuiquan.setVisibility(View.GONE);
                        yhje.setVisibility(View.GONE);
                    }else {
                        yhq.setText("是");//是否优惠券
                        ll_youhuiquan.setVisibility(View.VISIBLE);
                        yhje.setVisibility(View.VISIBLE);
                        // A coupon_type outside "1" to "3" sets neither youhuiquan nor yhq_yz, so
                        // both keep their layout text.
                        if(res.getArr().getInfo().getCoupon_type().equals("1")) {
                            youhuiquan.setText("领取方式：店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");//优惠券领取方式
                            yhq_yz.setText("我下单前已领取");
                        }else if(res.getArr().getInfo().getCoupon_type().equals("2")) {
                            youhuiquan.setText("领取方式：咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");//优惠券领取方式
                            yhq_yz.setText("我下单前已领取");
                        }else if(res.getArr().getInfo().getCoupon_type().equals("3")) {
                            youhuiquan.setText("领取方式：复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());//优惠券领取方式
                            yhq_yz.setText("复制链接");
                        }
                    }

                    // An empty size_remark hides the spec-confirm row and keeps grey labels. A
                    // non-empty one makes the labels red and bold, and submit then requires
                    // et_qrgg.
                    if (res.getArr().getInfo().getSize_remark().isEmpty()){
                        ll_qrgg.setVisibility(View.GONE);
                        gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                        gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                    } else {
                        gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                        gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                        gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    // A non-empty order_remark is highlighted red and bold, and an empty one stays
                    // grey.
                    if(res.getArr().getInfo().getOrder_remark().isEmpty()){
                        ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                        ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                    } else {
                        ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                        ly.setTextColor(Color.parseColor("#ffe51c23"));
                        ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    gzcm.setText(res.getArr().getInfo().getSize_remark());//规格说明
                    bottomgzcm.setText(res.getArr().getInfo().getSize_remark());//底部规格说明
                    ly.setText(res.getArr().getInfo().getOrder_remark());
                    ewxq.setText(res.getArr().getInfo().getRemark());
                    // Loads one image per remark_img entry, up to five, and hides the unused
                    // views. For example, 3 entries fill rw_img to rw_img2 and hide rw_img3 and
                    // rw_img4. An empty list hides all five. More than five matches no branch, so
                    // nothing is loaded into the five views.
                    if(res.getArr().getInfo().getRemark_img().size() != 0) {
                        if(res.getArr().getInfo().getRemark_img().size() == 1) {
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            rw_img1.setVisibility(View.GONE);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        }else if(res.getArr().getInfo().getRemark_img().size() == 2) {
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        }else if(res.getArr().getInfo().getRemark_img().size() == 3) {
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        }else if(res.getArr().getInfo().getRemark_img().size() == 4) {
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            rw_img4.setVisibility(View.GONE);
                        }else if(res.getArr().getInfo().getRemark_img().size() == 5) {
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                            ImageLoader.with(YushouTbCzrwTwoActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                        }
                    }else {
                        rw_img.setVisibility(View.GONE);
                        rw_img1.setVisibility(View.GONE);
                        rw_img2.setVisibility(View.GONE);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                    }

                    tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                    //设置“#buyerid#”的文字颜色
                    String decribe =  res.getArr().getInfo().getBody_content().getContent().getContent_2();
                    String account = res.getArr().getInfo().getAccount();
                    int bxl = account.length();
                    String decribeDetail=decribe.replace("#buyerid#",account);//匹配的字符串
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(decribeDetail);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    // Colours indices 6 up to 6 plus the account length. For example, a
                    // 7-character account gives a span over indices 6 to 12, which lines up with
                    // the account only when #buyerid# began at index 6. EXCLUSIVE_INCLUSIVE means
                    // text inserted at the span's end would join it.
                    spannableStringBuilder.setSpan(foregroundColorSpan,6,bxl+6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv2.setText(spannableStringBuilder);

                    tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                    // yhje is shown only when is_coupon is not "0", as decided above. Its text
                    // reads "商品优惠券" plus coupon_num plus "元，".
                    yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元" + "，");
                    // mat_price is shown only as a reference. The amount actually sent comes from
                    // zfje.
                    ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元"+ "(请按实际垫付金额填写)");
                    wwm.setText(res.getArr().getInfo().getStore_ali_name2());
                    // Shows the section the submit branch for this type expects: screenshots and
                    // the goods check for "1", the question and answer for "2". Any other value
                    // leaves both sections as in the layout.
                    if(res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                        ll_jd_wenzi.setVisibility(View.GONE);
                        ll_jd_img.setVisibility(View.VISIBLE);
                    }else if(res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                        ll_jd_wenzi.setVisibility(View.VISIBLE);
                        ll_jd_img.setVisibility(View.GONE);
                        // Shows later_limit_option, while the yz check compares daan with
                        // later_limit_option2.
                        wtda.setText("问题答案:" + res.getArr().getInfo().getLater_limit_option());
                    }

                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                finish();
            }
        });
    }


}
