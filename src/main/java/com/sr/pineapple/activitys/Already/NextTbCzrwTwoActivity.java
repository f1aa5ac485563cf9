/*
 * Shows the second step of a purchase task and collects the proof the user submits for it.
 * initData reads id, status and tasktype from the launching Intent, posts to the info2 endpoint,
 * keeps the parsed reply in the field res and fills the views from it. Most click handlers in
 * initView return at once while res is still null; the others compare typed or pasted input
 * against fields of res, upload screenshots and keep the returned image ids, or ask the server to
 * verify a pasted share link and record the result in isCorrect. The submit button confirms the
 * store, then posts one of two parameter sets to ok_info2, chosen by remain_limit_type. On success
 * it opens PaytaskUnfinishedActivity and finishes.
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
 * The fields below carry state from one callback to the next: initData writes res, the upload
 * callbacks write the three image ids, the link check writes isCorrect, and the submit handler
 * reads all of them. Every callback reads or writes these fields without any locking.
 */
public class NextTbCzrwTwoActivity extends CommonActivity {

    private TextView rwbh, copy, dpmc, spmc, zsjg, pjyq, pjyq_tv, gmsl, rwlx, ssgjz, pxfs, pxwz;
    private TextView szd, jgqj, sflt, sfmj, yhq, wwm, yhje, ly, ly_tv;
    private TextView taobao, youhuiquan, yhq_yz, gzcm, bottomgzcm, ewxq, tv1, tv2, tv3, wtda, ydf, jdgjc, gjc_zt, hedui, hedui_zt;
    private LinearLayout ll_youhuiquan, ll_hedui, ll_hedui_ww, ll_daan, ll_compare, ll_ck_chat, ll_chat;
    private ImageView check_img, spimg, ww_yz_img, yhq_yz_img, rw_img, rw_img1, rw_img2, rw_img3, rw_img4, yz_img, gjc_img, mbsp_tb
            , mbsp_wb, hedui_img, zfb_img;

    private TextView ww_yz, check, gzcm_tv, yz;
    private EditText check_want_name, wwqc, daan, zfje, ddbh;
    private WrapContentListView listView;
    /**
     * Parsed task details from the info2 reply. Stays null until a reply passes the is_login 0 and
     * status 0 test in initData, which is why most handlers start with a null check before reading
     * it.
     */
    private NextTbOneCzrwRes res;
    /**
     * Holds the last upload reply. All three screenshot uploads write it, so each successful
     * upload overwrites it before copying its img_id into the matching id field.
     */
    private UploadRes resimg;
    /**
     * Loading indicator: showLoading is called in each request's onBefore, and cancel in onAfter
     * and onError, sometimes after a 1000 ms delay.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private ImgTokenRes imgres;
    /**
     * id, status and tasktype come from Intent extras in initData, and tasktype is appended to the
     * controller name in the info2 and ok_info2 URLs. mbsp_tb_id, mbsp_wb_id and zfb_img_id are
     * filled only when the matching upload returns SUCCESS, and are null until then.
     */
    private String tasktype, status, mbsp_tb_id, mbsp_wb_id, id, zfb_img_id;
    private Button tjrw;
    private LinearLayout zfbjt, ll_jd_wenzi, ll_jd_img;
    /**
     * Fetched lazily by the two paste handlers on first use, then reused.
     */
    private ClipboardManager mClipboard = null;
    /**
     * Set to 1 only when the server accepts the pasted share link, and to 0 on a rejected link. As
     * an int field it starts at 0, so the type "1" submit is refused until a check succeeds. A
     * failed network call leaves the previous value unchanged.
     */
    private int isCorrect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_next_tb_czrw_two;
    }

    @Override
    protected void initView() {

        check_want_name = (EditText) findViewById(R.id.check_want_name);
        //不允许输入空格
        ButtonUtil.setEditTextInhibitInputSpace(check_want_name);
        check_img = (ImageView) findViewById(R.id.check_img);
        check = (TextView) findViewById(R.id.check);
        // Compares the typed name with store_ali_name from the loaded task using String.equals,
        // which is exact and case sensitive. For example, "Abc" typed against "abc" shows the
        // cross and opens the error dialog.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // The icon is made visible before its image is chosen, so both the tick and the
                // cross show up.
                check_img.setVisibility(View.VISIBLE);
                //判断是否正确，正确显示勾，不正确显示叉


                //1、比较掌柜名,正确
                if (check_want_name.getText().toString().equals(res.getArr().getInfo().getStore_ali_name())) {
                    check_img.setImageResource(R.mipmap.gou);

                } else {
                    //2、比较掌柜名,错误
                    check_img.setImageResource(R.mipmap.cuo);
                    // Only the mismatch path opens a dialog. Its one button just dismisses it, so
                    // the user stays on the page and can retype.
                    BaseDialogFragment.Builder<BaseDialogFragment.Builder> builder = new BaseDialogFragment.Builder<>(NextTbCzrwTwoActivity.this);
                    builder.setContentView(R.layout.dialog_custom)            // 设置内容视图
                            .setAnimStyle(R.style.ScaleAnimStyle)            // 设置动画
                            .setText(R.id.tv, "请填写正确的旺旺名")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog baseDialog, Button button) {
                                    baseDialog.dismiss();

                                }
                            })
                            .show();

                }

            }
        });


        rwbh = (TextView) findViewById(R.id.rwbh);
        copy = (TextView) findViewById(R.id.copy);
        // Copies the task's order_sn, the same value shown in rwbh, to the system clipboard.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");

            }
        });

        wwqc = (EditText) findViewById(R.id.wwqc);
        ww_yz = (TextView) findViewById(R.id.ww_yz);
        ww_yz_img = (ImageView) findViewById(R.id.ww_yz_img);
        // Checks only that the field is not empty. The text is not compared with anything, and
        // neither submit request sends wwqc, so any non-empty text shows the tick.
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

        ll_hedui = (LinearLayout) findViewById(R.id.ll_hedui);
        // Each of these rows opens CkslActivity with a "data" extra. This row and the next two
        // pass a fixed key; ll_compare passes a value taken from the loaded task.
        ll_hedui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NextTbCzrwTwoActivity.this, CkslActivity.class);
                intent.putExtra("data", "example_tb_hd");
                startActivity(intent);
            }
        });
        ll_hedui_ww = (LinearLayout) findViewById(R.id.ll_hedui_ww);
        ll_hedui_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ViewWangwangActivity.class);
            }
        });
        ll_daan = (LinearLayout) findViewById(R.id.ll_daan);
        ll_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(NextTbCzrwTwoActivity.this, CkslActivity.class);
                intent.putExtra("data", "lj_zhaodaan");
                startActivity(intent);
            }
        });
        ll_compare = (LinearLayout) findViewById(R.id.ll_compare);
        // The extra comes from the task's keywords compare value, so the screen that opens depends
        // on the loaded task. Because of that, this handler needs res and returns early without
        // it.
        ll_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;


                Intent intent = new Intent(NextTbCzrwTwoActivity.this, CkslActivity.class);
                intent.putExtra("data", res.getArr().getInfo().getBody_content().getKeywords().getCompare());
                startActivity(intent);
            }
        });
        ll_ck_chat = (LinearLayout) findViewById(R.id.ll_ck_chat);
        ll_ck_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(NextTbCzrwTwoActivity.this, CkslActivity.class);
                intent.putExtra("data", "new_example_mobile_tm_df_3");
                startActivity(intent);

            }
        });


        listView = (WrapContentListView) findViewById(R.id.listView);
        dpmc = (TextView) findViewById(R.id.dpmc);
        spimg = (ImageView) findViewById(R.id.spimg);
        spmc = (TextView) findViewById(R.id.spmc);
        zsjg = (TextView) findViewById(R.id.zsjg);
        pjyq = (TextView) findViewById(R.id.pjyq);
        pjyq_tv = (TextView) findViewById(R.id.pjyq_tv);
        gmsl = (TextView) findViewById(R.id.gmsl);
        rwlx = (TextView) findViewById(R.id.rwlx);
        ssgjz = (TextView) findViewById(R.id.ssgjz);
        taobao = (TextView) findViewById(R.id.taobao);
        // Opens the external app through a VIEW intent with a custom-scheme URI, but only when
        // isAppInstalled finds its package. When the package is missing the click does nothing,
        // which keeps startActivity from throwing ActivityNotFoundException.
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(NextTbCzrwTwoActivity.this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("taobao://taobao.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }


            }
        });


        pxfs = (TextView) findViewById(R.id.pxfs);
        pxwz = (TextView) findViewById(R.id.pxwz);
        szd = (TextView) findViewById(R.id.szd);
        jgqj = (TextView) findViewById(R.id.jgqj);
        ll_chat = (LinearLayout) findViewById(R.id.ll_chat);
        sflt = (TextView) findViewById(R.id.sflt);
        sfmj = (TextView) findViewById(R.id.sfmj);
        yhq = (TextView) findViewById(R.id.yhq);
        wwm = (TextView) findViewById(R.id.wwm);
        yhje = (TextView) findViewById(R.id.yhje);

        ll_youhuiquan = (LinearLayout) findViewById(R.id.ll_youhuiquan);
        youhuiquan = (TextView) findViewById(R.id.youhuiquan);
        yhq_yz = (TextView) findViewById(R.id.yhq_yz);
        yhq_yz_img = (ImageView) findViewById(R.id.yhq_yz_img);
        // For coupon_type "3" the button reads "copy link" (set in initData): it copies coupon_url
        // and hides the icon. For every other type the button text is a confirmation that the
        // coupon was taken, so clicking it just shows the tick.
        yhq_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getInfo().getCoupon_type().equals("3")) {

                    yhq_yz_img.setVisibility(View.GONE);
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //将文本内容放到系统剪贴板里。
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getCoupon_url()));
                    ToastUtils.show("复制成功");

                } else {
                    yhq_yz_img.setVisibility(View.VISIBLE);
                    yhq_yz_img.setImageResource(R.mipmap.gou);

                }

            }
        });
        gzcm = (TextView) findViewById(R.id.gzcm);
        bottomgzcm = (TextView) findViewById(R.id.bottomgzcm);
        gzcm_tv = (TextView) findViewById(R.id.gzcm_tv);
        ly = (TextView) findViewById(R.id.ly);
        ly_tv = (TextView) findViewById(R.id.ly_tv);
        ewxq = (TextView) findViewById(R.id.ewxq);
        rw_img = (ImageView) findViewById(R.id.rw_img);
        rw_img1 = (ImageView) findViewById(R.id.rw_img1);
        rw_img2 = (ImageView) findViewById(R.id.rw_img2);
        rw_img3 = (ImageView) findViewById(R.id.rw_img3);
        rw_img4 = (ImageView) findViewById(R.id.rw_img4);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        wtda = (TextView) findViewById(R.id.wtda);

        daan = (EditText) findViewById(R.id.daan);
        yz_img = (ImageView) findViewById(R.id.yz_img);
        yz = (TextView) findViewById(R.id.yz);
        // Checks the typed answer against getLater_limit_option2. The hint shown in wtda comes
        // from getLater_limit_option, a separate field of the reply. The match is exact: equals
        // with no trimming.
        yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;

                // Empty input only shows a toast, and the result icon stays hidden.
                if (daan.getText().toString().isEmpty()) {
                    ToastUtils.show("请填写答案");
                } else {
                    yz_img.setVisibility(View.VISIBLE);
                    if (daan.getText().toString().equals(res.getArr().getInfo().getLater_limit_option2())) {
                        yz_img.setImageResource(R.mipmap.gou);
                    } else {
                        yz_img.setImageResource(R.mipmap.cuo);
                        BaseDialogFragment.Builder<BaseDialogFragment.Builder> builder = new BaseDialogFragment.Builder<>(NextTbCzrwTwoActivity.this);
                        builder.setContentView(R.layout.dialog_custom)            // 设置内容视图
                                .setAnimStyle(R.style.ScaleAnimStyle)            // 设置动画
                                .setText(R.id.tv, "请填写正确的答案")
                                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                    @Override
                                    public void onClick(BaseDialog baseDialog, Button button) {
                                        baseDialog.dismiss();

                                    }
                                })
                                .show();
                    }
                }

            }
        });
        ydf = (TextView) findViewById(R.id.ydf);
        gjc_img = (ImageView) findViewById(R.id.gjc_img);
        jdgjc = (TextView) findViewById(R.id.jdgjc);
        gjc_zt = (TextView) findViewById(R.id.gjc_zt);
        // Reads every item of the primary clip, joins their text into jdgjc, and passes if that
        // text contains later_search_keywords anywhere. For example, clip "xx red shoes yy" with
        // keyword "red shoes" gives indexOf 3, which is not -1, so the tick shows.
        gjc_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Shared with the hedui_zt handler; whichever click runs first creates it.
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData data = mClipboard.getPrimaryClip();
                String text = "";
                // 剪贴板为空时没有内容可取
                int size = data == null ? 0 : data.getItemCount();
                for (int i = 0; i < size; i++) {
                    ClipData.Item item = data.getItemAt(i);
                    // coerceToText turns non-text items such as URIs or intents into text. Items
                    // are joined with no separator, so two clips "ab" and "cd" become "abcd".
                    text += item.coerceToText(NextTbCzrwTwoActivity.this);
                }


                //使用充填方式
                jdgjc.setText(text);
                gjc_img.setVisibility(View.VISIBLE);
                int is = text.indexOf(res.getArr().getInfo().getLater_search_keywords());

                if (is != -1) {//'不等于-1，表示存在
                    gjc_img.setImageResource(R.mipmap.gou);
                } else {
                    gjc_img.setImageResource(R.mipmap.cuo);
                    //填错弹框
                    BaseDialogFragment.Builder<BaseDialogFragment.Builder> builder = new BaseDialogFragment.Builder<>(NextTbCzrwTwoActivity.this);
                    builder.setContentView(R.layout.dialog_custom)            // 设置内容视图
                            .setAnimStyle(R.style.ScaleAnimStyle)            // 设置动画
                            .setText(R.id.tv, "请提交正确的商品链接，如无不按要求做任务平台将会做出相应惩罚哦!")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog baseDialog, Button button) {
                                    baseDialog.dismiss();

                                }
                            })
                            .show();

                }

            }
        });


        mbsp_tb = (ImageView) findViewById(R.id.mbsp_tb);
        // Picks a head screenshot of the target product through PhotoActivity, previews it and
        // uploads it. The returned id is later sent as shop_img_1 by the type "1" submit.
        mbsp_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(NextTbCzrwTwoActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) { // data 为返回的数据列表

                        // Only the first selected path is used. The preview shows the local file
                        // before the upload result is known. onError replaces it with the error
                        // image, but a non-SUCCESS reply leaves the preview in place.
                        Glide.with(NextTbCzrwTwoActivity.this)
                                .load(data.get(0))
                                .into(mbsp_tb);
                        //第一步：上传图片到服务器,获取url使用到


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
                                        //显示弹窗
                                        mStatusManager.showLoading(NextTbCzrwTwoActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());


                                        Gson gson = new Gson();

                                        resimg = gson.fromJson(s, UploadRes.class);

                                        // Success is the exact state string "SUCCESS". On any
                                        // other state the server's msg is shown and mbsp_tb_id
                                        // keeps its previous value.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwTwoActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();

                                            // Copied out of resimg at once, because the next
                                            // upload of any kind overwrites resimg.
                                            mbsp_tb_id = resimg.getImg_id();


                                        } else {

                                            ToastUtils.show(resimg.getMsg());
                                        }
                                    }


                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        //隐藏弹窗
                                        mStatusManager.cancel();
                                    }

                                    // Shows its own message, hides the loading indicator and swaps
                                    // the preview for the error image so the user can see the
                                    // upload must be redone.
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("目标商品头部截图上传失败!请重新上传");
                                        mStatusManager.cancel();

                                        Glide.with(NextTbCzrwTwoActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(mbsp_tb);

                                    }
                                });

                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the picker changes nothing: the preview and the stored id
                        // stay as they were.
                        ToastUtils.show("取消了");
                    }
                });


            }
        });
        mbsp_wb = (ImageView) findViewById(R.id.mbsp_wb);
        // Same flow as the head screenshot, but for the tail screenshot; on success the id goes to
        // mbsp_wb_id, which the type "1" submit sends as shop_img_2.
        mbsp_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoActivity.start(NextTbCzrwTwoActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) { // data 为返回的数据列表
                        Glide.with(NextTbCzrwTwoActivity.this)
                                .load(data.get(0))
                                .into(mbsp_wb);
                        //第一步：上传图片到服务器,获取url使用到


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
                                        //显示弹窗
                                        mStatusManager.showLoading(NextTbCzrwTwoActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());


                                        Gson gson = new Gson();

                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwTwoActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();

                                            // Written only on a SUCCESS reply, so a failed retry
                                            // keeps the id of the last good upload.
                                            mbsp_wb_id = resimg.getImg_id();


                                        } else {

                                            ToastUtils.show(resimg.getMsg());
                                        }
                                    }


                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        //隐藏弹窗
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.show("目标商品尾部截图上传失败!请重新上传");
                                        mStatusManager.cancel();
                                        Glide.with(NextTbCzrwTwoActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(mbsp_wb);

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
        hedui = (TextView) findViewById(R.id.hedui);
        hedui_img = (ImageView) findViewById(R.id.hedui_img);
        hedui_zt = (TextView) findViewById(R.id.hedui_zt);
        // Pastes the clipboard text into hedui and sends it with the task id to the server, which
        // decides whether the share link is right. The reply sets isCorrect, and the type "1"
        // submit requires that flag.
        hedui_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 首先判断剪切板内容,判断链接是否正确
                 */
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData data = mClipboard.getPrimaryClip();
                String text = "";
                // 剪贴板为空时没有内容可取
                int size = data == null ? 0 : data.getItemCount();
                for (int i = 0; i < size; i++) {
                    ClipData.Item item = data.getItemAt(i);
                    text += item.coerceToText(NextTbCzrwTwoActivity.this);
                }


                //使用充填方式
                hedui.setText(text);
                // The icon is made visible before the reply arrives, so until the request returns
                // it shows whatever image it last had.
                hedui_img.setVisibility(View.VISIBLE);
                //请求接口，判断商品链接是否正确


                String url = Authority.URL + "m=User&c=TaskOrder&a=TaobaoUrlGoodsIdUrl";
                OkGo.<String>post(url)
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("goods_sharing", text)


                        .execute(new StringCallback() {


                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                //显示弹窗
                                mStatusManager.showLoading(NextTbCzrwTwoActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                LogUtil.e("核对商品>>>>>>>--- " + s.toString());
                                Gson gson = new Gson();
                                // This local res hides the activity field of the same name inside
                                // the callback, so the loaded task details are left untouched.
                                HeduiRes res = gson.fromJson(s, HeduiRes.class);

                                // The link counts as correct only when is_login and status are
                                // both 1; any other pair, such as 1 and 0, sets isCorrect to 0 and
                                // shows the error dialog.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {

                                    hedui_img.setImageResource(R.mipmap.gou);
                                    isCorrect = 1;

                                } else {
                                    isCorrect = 0;
                                    // 获取连接错误
                                    hedui_img.setImageResource(R.mipmap.cuo);

                                    //填错弹框
                                    BaseDialogFragment.Builder<BaseDialogFragment.Builder> builder = new BaseDialogFragment.Builder<>(NextTbCzrwTwoActivity.this);
                                    builder.setContentView(R.layout.dialog_custom)            // 设置内容视图
                                            .setAnimStyle(R.style.ScaleAnimStyle)            // 设置动画
                                            .setText(R.id.tv, "请使用正确的链接")
                                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                                @Override
                                                public void onClick(BaseDialog baseDialog, Button button) {
                                                    baseDialog.dismiss();

                                                }
                                            })
                                            .show();
                                }


                            }


                            // Hides the loading indicator 1000 ms after the call ends, through the
                            // handler from Latte.getHandler(). The indicator therefore stays up at
                            // least a second after the reply.
                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                //隐藏弹窗

                                Latte.getHandler().postDelayed(new Runnable() {
                                    public void run() {

                                        mStatusManager.cancel();
                                    }
                                }, 1000);


                            }

                            // A network failure only schedules the same delayed hide. isCorrect
                            // and the icon keep their previous state.
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);

                                Latte.getHandler().postDelayed(new Runnable() {
                                    public void run() {

                                        mStatusManager.cancel();
                                    }
                                }, 1000);

                            }
                        });

            }
        });

        zfb_img = (ImageView) findViewById(R.id.zfb_img);
        zfbjt = (LinearLayout) findViewById(R.id.zfbjt);
        // Picks and uploads the payment screenshot. initData shows this row only when
        // is_payment_pic is 1. Both submit paths send zfb_img_id as pay_img whether or not this
        // row was shown.
        zfbjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(NextTbCzrwTwoActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) { // data 为返回的数据列表
                        Glide.with(NextTbCzrwTwoActivity.this)
                                .load(data.get(0))
                                .into(zfb_img);
                        //第一步：上传图片到服务器,获取url使用到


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
                                        //显示弹窗
                                        mStatusManager.showLoading(NextTbCzrwTwoActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        LogUtil.e("上传成功" + s.toString());


                                        Gson gson = new Gson();

                                        resimg = gson.fromJson(s, UploadRes.class);

                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NextTbCzrwTwoActivity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();

                                            // Left null unless an upload here succeeds, so a task
                                            // without this row submits pay_img with no id.
                                            zfb_img_id = resimg.getImg_id();

                                        } else {

                                            ToastUtils.show(resimg.getMsg());
                                        }
                                    }


                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        //隐藏弹窗
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // This message, unlike the other two upload errors, does
                                        // not ask the user to upload again, but the flow is the
                                        // same.
                                        ToastUtils.show("支付宝付款截图上传失败!");
                                        mStatusManager.cancel();

                                        Glide.with(NextTbCzrwTwoActivity.this)
                                                .load(R.mipmap.tjtp_error)
                                                .into(zfb_img);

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
        zfje = (EditText) findViewById(R.id.zfje);
        ddbh = (EditText) findViewById(R.id.ddbh);
        ll_jd_wenzi = (LinearLayout) findViewById(R.id.ll_jd_wenzi);
        ll_jd_img = (LinearLayout) findViewById(R.id.ll_jd_img);
        tjrw = (Button) findViewById(R.id.tjrw);
        // Asks the user to confirm the store name and store_ali_name2 in a MessageDialog. Only
        // onConfirm sends anything; onCancel has an empty body.
        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;


                new MessageDialog.Builder(NextTbCzrwTwoActivity.this)
                        .setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // remain_limit_type picks both the request fields and the check
                                // before sending. "2" sends the text answer, "1" sends the
                                // screenshots and share link, and any other value makes confirm do
                                // nothing.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {


                                    // The controller name is built from tasktype. For example,
                                    // tasktype "A" gives "m=User&c=TaskOrderA&a=ok_info2". Java
                                    // string concatenation turns a null tasktype into the text
                                    // "null".
                                    OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info2")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("id", id)
                                            .params("store_key", jdgjc.getText().toString())
                                            .params("store_answer", daan.getText().toString())
                                            .params("store_money", zfje.getText().toString())
                                            .params("store_sn", ddbh.getText().toString())
                                            .params("pay_img", zfb_img_id)


                                            .execute(new StringCallback() {

                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    //显示弹窗
                                                    mStatusManager.showLoading(NextTbCzrwTwoActivity.this);
                                                }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                    LogUtil.e("提交任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    // This local res hides the activity field; it holds
                                                    // only the submit reply.
                                                    RwtjRes res = gson.fromJson(s, RwtjRes.class);

                                                    // On success the err message is shown at once, and
                                                    // navigation is posted 1000 ms later so the toast
                                                    // can be read. On failure the same err field carries
                                                    // the reason.
                                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {

                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                Intent intent = new Intent(NextTbCzrwTwoActivity.this, PaytaskUnfinishedActivity.class);
                                                                // The tab extra 1 is what the next screen receives;
                                                                // PaytaskUnfinishedActivity decides what it means.
                                                                intent.putExtra("tab", 1);
                                                                startActivity(intent);
                                                                // finish removes this screen, so pressing back from
                                                                // the next one does not return to a task already
                                                                // submitted.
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
                                                    //隐藏弹窗

                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        public void run() {

                                                            mStatusManager.cancel();
                                                        }
                                                    }, 1000);


                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);

                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        public void run() {

                                                            mStatusManager.cancel();
                                                        }
                                                    }, 1000);

                                                }
                                            });


                                } else if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {

                                    if (isCorrect == 0) {//分享链接错误
                                        ToastUtils.show("请使用正确的分享链接");
                                    } else {
                                        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info2")
                                                .params("openid", 1)
                                                .params("openid_type", "android")
                                                .params("key", Authority.key())
                                                .params("id", id)
                                                .params("store_key", jdgjc.getText().toString())
                                                .params("store_money", zfje.getText().toString())
                                                .params("store_sn", ddbh.getText().toString())
                                                .params("pay_img", zfb_img_id)
                                                .params("shop_img_1", mbsp_tb_id)
                                                .params("shop_img_2", mbsp_wb_id)
                                                .params("goods_sharing", hedui.getText().toString())


                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onBefore(BaseRequest request) {
                                                        super.onBefore(request);
                                                        //显示弹窗
                                                        mStatusManager.showLoading(NextTbCzrwTwoActivity.this);
                                                    }

                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {

                                                        LogUtil.e("提交任务---" + s.toString());
                                                        Gson gson = new Gson();
                                                        RwtjRes res = gson.fromJson(s, RwtjRes.class);

                                                        // Same success rule and delayed navigation as the
                                                        // type "2" path: is_login and status must both be 1.
                                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {

                                                            Latte.getHandler().postDelayed(new Runnable() {
                                                                public void run() {
                                                                    Intent intent = new Intent(NextTbCzrwTwoActivity.this, PaytaskUnfinishedActivity.class);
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
                                                        //隐藏弹窗

                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            public void run() {

                                                                mStatusManager.cancel();
                                                            }
                                                        }, 1000);


                                                    }

                                                    @Override
                                                    public void onError(Call call, Response response, Exception e) {
                                                        super.onError(call, response, e);

                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            public void run() {

                                                                mStatusManager.cancel();
                                                            }
                                                        }, 1000);

                                                    }
                                                });
                                    }

                                }

                            }
                        })
                        .show();


            }

        });


    }

    /**
     * Reports whether the package is installed: getPackageInfo throws NameNotFoundException when
     * it is not, and that case becomes false. The returned info is only tested against null.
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
     * Reads the three extras, then loads the task. Views are filled only inside the success
     * callback, so until then they show their layout defaults.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");
        // Uses the same tasktype-built controller name as the submit call. For example, tasktype
        // "A" posts to "m=User&c=TaskOrderA&a=info2".
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info2")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        LUtil.e("手机淘宝隔日任务第二步----" + s);

                        Gson gson = new Gson();
                        final NextTbOneCzrwRes res = gson.fromJson(s, NextTbOneCzrwRes.class);

                        // The details are accepted only when is_login and status are both 0, the
                        // opposite of the 1 and 1 rule used for the link check and submit replies.
                        // Any other pair leaves res null and the views unfilled.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // Stored in the field so the click handlers in initView can read it;
                            // the local final copy is used for the rest of this callback.
                            NextTbCzrwTwoActivity.this.res = res;

                            // The payment screenshot row is shown only for is_payment_pic 1; any
                            // other value hides it.
                            if (res.getArr().getInfo().getIs_payment_pic() == 1) {
                                zfbjt.setVisibility(View.VISIBLE);
                            } else {
                                zfbjt.setVisibility(View.GONE);
                            }

                            rwbh.setText(res.getArr().getInfo().getOrder_sn());
                            dpmc.setText(res.getArr().getInfo().getStore_name2());
                            ImageLoader.with(NextTbCzrwTwoActivity.this)

                                    .load(res.getArr().getInfo().getShop_cover())

                                    .into(spimg);

                            spmc.setText(res.getArr().getInfo().getShop_title2());
                            zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");

                            rwlx.setText(res.getArr().getInfo().getTask_type_text());
                            ssgjz.setText(res.getArr().getInfo().getLater_search_keywords());
                            pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                            pxwz.setText(res.getArr().getInfo().getReceive_num());

                            szd.setText(res.getArr().getInfo().getShop_address());
                            jgqj.setText(res.getArr().getInfo().getShop_price_section());

                            // One row per task_append item, inflated from item_duosp_fjsp with the
                            // application context. Each row shows the keyword, price, quantity and
                            // image, and has its own copy button.
                            listView.setAdapter(new CommonAdapter<NextTbOneCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {

                                @Override
                                public void convert(ViewHolder holder, final NextTbOneCzrwRes.ArrBean.InfoBean.TaskAppendBean item) {

                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // getPosition is taken as zero-based, so the first row is
                                    // labelled with 1 and the third with 3.
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                    ImageView imageView = holder.getView(R.id.fj_img);
                                    ImageLoader.with(NextTbCzrwTwoActivity.this)

                                            .load(item.getImg())

                                            .into(imageView);

                                    TextView copy_guanjianci = holder.getView(R.id.copy_guanjianci);
                                    // The listener is bound to this row's item, which is final for
                                    // that reason, so each button copies its own keyword.
                                    copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            //将文本内容放到系统剪贴板里。
                                            cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getKeywords()));
                                            ToastUtils.show("复制成功");

                                        }
                                    });


                                }
                            });

                            // Only an exact match with the plain-review label keeps the grey
                            // colour. Any other appraise type is shown in red and bold. Styles are
                            // set once per load, so nothing resets them.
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


                            gmsl.setText(res.getArr().getInfo().getBuy_num());

                            //是否聊天
                            if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                sflt.setText("否");
                                ll_chat.setVisibility(View.GONE);

                            } else {
                                sflt.setText("是");
                                ll_chat.setVisibility(View.VISIBLE);
                            }


                            //是否满减优惠
                            if (res.getArr().getInfo().getIs_money_off().equals("0")) {
                                sfmj.setText("否");

                            } else {
                                sfmj.setText("是");

                            }


                            //是否有优惠券
                            if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                                yhq.setText("否");
                                ll_youhuiquan.setVisibility(View.GONE);
                                yhje.setVisibility(View.GONE);

                            } else {
                                yhq.setText("是");
                                ll_youhuiquan.setVisibility(View.VISIBLE);
                                yhje.setVisibility(View.VISIBLE);
                                if (res.getArr().getInfo().getCoupon_type().equals("1")) {

                                    youhuiquan.setText("领取方式：店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                    yhq_yz.setText("我下单前已领取");

                                } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {

                                    youhuiquan.setText("领取方式：咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                    yhq_yz.setText("我下单前已领取");

                                } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {

                                    // Type "3" adds coupon_url right after the amount, with no
                                    // space, and yhq_yz becomes the copy button that copies the
                                    // same URL.
                                    youhuiquan.setText("领取方式：复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                                    yhq_yz.setText("复制链接");
                                }


                            }

                            // An empty size remark keeps the label grey; any text turns the label
                            // and value red and bold so the requirement stands out.
                            if (res.getArr().getInfo().getSize_remark().isEmpty()) {
                                gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                                gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }


                            // Same highlight rule for the order remark.
                            if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                                ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                            } else {
                                ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                ly.setTextColor(Color.parseColor("#ffe51c23"));
                                ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }


                            //备注字段
                            gzcm.setText(res.getArr().getInfo().getSize_remark());
                            bottomgzcm.setText(res.getArr().getInfo().getSize_remark());

                            ly.setText(res.getArr().getInfo().getOrder_remark());

                            ewxq.setText(res.getArr().getInfo().getRemark());
                            // Remark images fill the five slots in order, and unused slots are
                            // hidden. For example, 3 images load rw_img, rw_img1 and rw_img2 and
                            // hide rw_img3 and rw_img4. More than five matches no branch, so every
                            // slot keeps its layout state.
                            if (res.getArr().getInfo().getRemark_img().size() != 0) {


                                if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);

                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);


                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);


                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);

                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);


                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);

                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    ImageLoader.with(NextTbCzrwTwoActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(4))
                                            .into(rw_img4);


                                }
                            } else {
                                // With no images all five slots are hidden.
                                rw_img.setVisibility(View.GONE);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            }


                            //第一步
                            tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                            //第二步买手号
                            String c2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                            String ma = res.getArr().getInfo().getAccount();

                            // The account length sets the end of the red span below.
                            int ma_s = ma.length();
                            //先将要修改的字符串转换成替换后的样子

                            String str = c2.replace("#buyerid#", ma);

                            //再将更改后的字符串转换成可以设置特别颜色的样子

                            SpannableStringBuilder builder = new SpannableStringBuilder(str);
                            //定义前景色为红色的ForegroundColorSpan
                            ForegroundColorSpan foreRed = new ForegroundColorSpan(Color.RED);
                            //从第7个字符起，按买手号长度设置为红色
                            builder.setSpan(foreRed, 6, ma_s + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                            // Colours characters 6 up to 6 plus the account length, which assumes
                            // the account sits at index 6 of the replaced text. For example,
                            // account "buyer01" (length 7) colours indices 6 to 12. setSpan needs
                            // the text to be at least 13 characters long.
                            tv2.setText(builder);

                            //第三步
                            String c3 = res.getArr().getInfo().getBody_content().getContent().getContent_3();
                            tv3.setText(c3);


                            //优惠券金额
                            yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");


                            // Shows mat_price as a reference only. The submit sends the amount the
                            // user types into zfje, not this value.
                            ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");


                            //问题答案
                            wtda.setText("问题答案:" + res.getArr().getInfo().getLater_limit_option());


                            // The same store_ali_name2 appears again in the submit confirmation
                            // dialog.
                            wwm.setText(res.getArr().getInfo().getStore_ali_name2());


                            // Uses the same values as the submit branches: "1" shows the
                            // screenshot and link section, "2" the keyword and answer section. Any
                            // other value leaves both at their layout visibility.
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                //1，显示图片核对区域
                                ll_jd_wenzi.setVisibility(View.GONE);
                                ll_jd_img.setVisibility(View.VISIBLE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                ll_jd_wenzi.setVisibility(View.VISIBLE);
                                ll_jd_img.setVisibility(View.GONE);
                            }


                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed load closes the screen; there is no retry, and res would stay
                        // null otherwise.
                        super.onError(call, response, e);
                        finish();
                    }
                });
    }

    @Override
    protected int getTitleBarId() {
        // Returns the id of the title bar view in the layout.
        return R.id.two_title;
    }
}
