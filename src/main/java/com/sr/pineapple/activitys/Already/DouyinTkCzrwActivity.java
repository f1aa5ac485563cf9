/*
 * Shows one task's details fetched from the server, collects screenshot uploads for the steps that
 * task requires, and submits the results. initData reads the "id" and "tasktype" extras and posts
 * an info1 request. From the reply it fills the text views, sets five boolean step flags and
 * builds mUpImageList, which the grid adapter created in initView also uses. Tapping a grid slot
 * runs upImage, which uploads the picked file and stores the returned image id in the field
 * matching that slot's label. The tjrw button checks that every required id is set, asks for
 * confirmation and posts ok_info1 with all ids. The open button starts the app named by
 * APP_PACKAGE_NAME, or its store page if it is not installed.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.adapter.ImageUpAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImageUpBean;
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.bean.renwu.TkCzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen for one task, driven by the "id" and "tasktype" intent extras. Its fields hold both the
 * loaded task and the upload ids gathered before submission.
 */
public class DouyinTkCzrwActivity extends CommonActivity {

    /**
     * Views bound in initView. Their text is filled only by a successful info1 reply in initData.
     */
    private TextView yhje, ydf, dpmc,zgmc, spmc, zsjg, cjjg, js, sfmj, sflt, sflqyhq, ewxq,tv_gzdy, tv_spdz,tv_sppl,tv_spsc,tv_spzf;
    private Button open, tjrw;
    private ImageView spimg, rw_img, rw_img1, rw_img2, rw_img3, rw_img4, zfb_img;
    private TextView tv1;
    private EditText zfje, ddbh;
    /**
     * Sent as the "id" parameter in both the info1 and ok_info1 requests.
     */
    private String id;
    /**
     * Concatenated straight into the controller part of both request URLs, so both calls go to the
     * same TaskOrder variant.
     */
    private String tasktype;
    /**
     * Set only when the "付款截图" slot uploads successfully. It stays null until then and is sent as
     * pay_img.
     */
    private String ali_img_id;
    private LinearLayout ll_dygz,ll_spdz,ll_sppl,ll_spsc,ll_spzf;
    private ImageView image_dygz,image_spdz,image_sppl,image_spsc,image_spzf;

    /**
     * Package name that isAppInstalled checks and that launchapp or goToMarket opens.
     */
    public static final String APP_PACKAGE_NAME = "com.ss.android.ugc.aweme";
    /**
     * One loading indicator shared by the upload and submit callbacks. Each shows it in onBefore
     * and cancels it afterwards.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Assigned only on a successful info load. The confirm dialog in the submit handler reads the
     * store names from it.
     */
    private TkCzrwRes res;
    private RecyclerView recycle_image;
    ImageUpAdapter imageUpAdapter;
    /**
     * Upload slots shown in the grid. Index 0 is always "付款截图", followed by the enabled step slots
     * in a fixed order. Adapter click positions index straight into this list.
     */
    List<ImageUpBean> mUpImageList = new ArrayList<>();
    /**
     * Parsed reply of the most recent image upload. Each successful upload overwrites it.
     */
    private UploadRes resimg;
    //关注抖音上传截图
    private String dygz_img_id = "";
    //视频点赞上传截图
    private String spdz_img_id = "";
    //视频评论上传截图
    private String sppl_img_id = "";
    //视频收藏上传截图
    private String spsc_img_id = "";
    //视频转发上传截图
    private String spzf_img_id = "";

    /**
     * Step flags, set in initData when the matching TaskAddedBean value equals 1. They decide
     * which slots exist, which rows show, and which ids the submit handler requires.
     */
    boolean gzdyh = false;
    boolean spdz = false;
    boolean sppl = false;
    boolean spsc = false;
    boolean spzf = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doyintk_czrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tk_czrw_title;
    }

    /**
     * Binds every view and registers listeners. The adapter is built on mUpImageList before any
     * data arrives, so the grid starts empty and fills when initData adds slots and notifies it.
     */
    @Override
    protected void initView() {
        yhje = findViewById(R.id.yhje);
        ydf = findViewById(R.id.ydf);
        dpmc = findViewById(R.id.dpmc);
        zgmc = findViewById(R.id.zgmc);
        spmc = findViewById(R.id.spmc);
        zsjg = findViewById(R.id.zsjg);
        cjjg = findViewById(R.id.cjjg);
        js = findViewById(R.id.js);
        spimg = findViewById(R.id.spimg);
        sfmj = findViewById(R.id.sfmj);
        sflt = findViewById(R.id.sflt);
        sflqyhq = findViewById(R.id.sflqyhq);
        tv_gzdy = findViewById(R.id.tv_gzdy);
        tv_spdz = findViewById(R.id.tv_spdz);
        tv_sppl = findViewById(R.id.tv_sppl);
        tv_spsc = findViewById(R.id.tv_spsc);
        tv_spzf = findViewById(R.id.tv_spzf);
        ewxq = findViewById(R.id.ewxq);
        open = findViewById(R.id.open);


        recycle_image = findViewById(R.id.recycle_image);
        // Four columns, so with all five steps enabled the six slots fill one full row and two
        // cells of a second.
        recycle_image.setLayoutManager(new GridLayoutManager(this, 4));
        imageUpAdapter = new ImageUpAdapter(mUpImageList);
        recycle_image.setAdapter(imageUpAdapter);
        imageUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index is carried into upImage, which later uses it to find the slot's
                // label.
                upImage(position);
            }
        });

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the external app, or falls back to its store page.
                launchapp(DouyinTkCzrwActivity.this);
            }
        });



        rw_img = findViewById(R.id.rw_img);
        rw_img1 = findViewById(R.id.rw_img1);
        rw_img2 = findViewById(R.id.rw_img2);
        rw_img3 = findViewById(R.id.rw_img3);
        rw_img4 = findViewById(R.id.rw_img4);
        tv1 = findViewById(R.id.tv1);
        zfb_img = findViewById(R.id.zfb_img);
        zfje = findViewById(R.id.zfje);
        ddbh = findViewById(R.id.ddbh);
        tjrw = findViewById(R.id.tjrw);

        //动态任务新增项
        ll_dygz = findViewById(R.id.ll_dygz);
        ll_spdz = findViewById(R.id.ll_spdz);
        ll_sppl = findViewById(R.id.ll_sppl);
        ll_spsc = findViewById(R.id.ll_spsc);
        ll_spzf = findViewById(R.id.ll_spzf);
        image_dygz = findViewById(R.id.image_dygz);
        image_spdz = findViewById(R.id.image_spdz);
        image_sppl = findViewById(R.id.image_sppl);
        image_spsc = findViewById(R.id.image_spsc);
        image_spzf = findViewById(R.id.image_spzf);

        tjrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs every collected id before validation.
                Log.e("fhxx", ali_img_id + "=====" + dygz_img_id + "===" + spdz_img_id+"===="+sppl_img_id+"==="+spsc_img_id+"==="+spzf_img_id);
                // The upload slots exist only once the task info has loaded.
                if (mUpImageList.isEmpty()) {
                    return;
                }
                // Only enabled steps are checked, and in this order, so just the first missing
                // screenshot is reported. For example, with gzdyh and spdz both true and nothing
                // uploaded, only "请上传关注截图" shows.
                if(gzdyh) {
                    if (dygz_img_id == "") {
                        ToastUtils.show("请上传关注截图");
                        return;
                    }
                }
                if(spdz) {
                    if (spdz_img_id == "") {
                        ToastUtils.show("请上传点赞截图");
                        return;
                    }
                }
                if(sppl) {
                    if (sppl_img_id == "") {
                        ToastUtils.show("请上传评论截图");
                        return;
                    }
                }

                if(spsc) {
                    if (spsc_img_id == "") {
                        ToastUtils.show("请上传收藏截图");
                        return;
                    }
                }
                if(spzf) {
                    if (spzf_img_id == "") {
                        ToastUtils.show("请上传转发截图");
                        return;
                    }
                }
                // Nothing is sent until the user confirms the store shown from res. Cancel just
                // closes the dialog.
                MessageDialog.Builder mOpenDialog = new MessageDialog.Builder(DouyinTkCzrwActivity.this);
                mOpenDialog.setTitle("请核对你浏览/下单的店铺是否正确")
                        .setMessage("店铺名:" + res.getArr().getInfo().getStore_name2())
                        .setMessage1("掌柜名:" + res.getArr().getInfo().getStore_ali_name2())
                        .setConfirm("确定提交")
                        .setCancel("返回修改")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Disabled steps send their ids as the initial empty string.
                                // store_money and store_sn are sent exactly as typed, with no
                                // check here.
                                PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=ok_info1")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        .params("store_money", zfje.getText().toString())
                                        .params("store_sn", ddbh.getText().toString())
                                        .params("pay_img", ali_img_id)
                                        .params("dy_follow_account_img", dygz_img_id) // 关注抖音图片
                                        .params("dy_video_like_img", spdz_img_id) // 视频点赞图片
                                        .params("dy_video_comment_img", sppl_img_id) // 视频评论图片
                                        .params("dy_video_collect_img", spsc_img_id) // 视频收藏图片
                                        .params("dy_video_forward_img", spzf_img_id); // 视频转发图片

                                // onBefore shows the loader. onAfter, and also onError, cancel it
                                // after a 1000 ms delay.
                                post.execute(new StringCallback() {

                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(DouyinTkCzrwActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("提交任务---" + s.toString());
                                        Gson gson = new Gson();
                                        final RwtjRes res = gson.fromJson(s, RwtjRes.class);

                                        // Submission counts as successful only when both is_login
                                        // and status equal 1. Otherwise the server's err text is
                                        // shown and the screen stays.
                                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                            // The toast posted just below appears at once. The
                                            // jump to the unfinished-task list waits 1000 ms, then
                                            // finish removes this screen from the back stack.
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent i = new Intent(DouyinTkCzrwActivity.this, PaytaskUnfinishedActivity.class);
                                                    // Passes tab 1 to the target screen.
                                                    i.putExtra("tab", 1);
                                                    startActivity(i);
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

                                        // The loader is cancelled one second later rather than
                                        // immediately.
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
                                        // The error path also schedules a delayed cancel. If
                                        // onAfter runs too, cancel is simply called twice.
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
        });
    }


    /**
     * Opens the photo picker for the slot at position. Only the first selected path is used. The
     * preview appears before the upload finishes, and the slot's id field changes only on a
     * SUCCESS reply.
     */
    private void upImage(final int position){
        PhotoActivity.start(this, new PhotoActivity.OnPhotoSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                // The local path becomes the slot's preview right away. If the upload fails the
                // preview stays, but the id keeps its previous value.
                mUpImageList.get(position).setImageView(data.get(0));
                imageUpAdapter.notifyDataSetChanged();
                String img_url = data.get(0);
                File imgFile = new File(img_url);
                // Multipart post of the chosen file together with the user id and fixed type and
                // source values.
                PostRequest post = OkGo.<String>post(Authority.IMG_URL)
                        .params("facility", "android")
                        .params("user_id", Authority.uid()) //用户id
                        .params("up_type", 1)
                        .params("source", "tsk")
                        .params("file", imgFile);

                post.execute(new StringCallback() {

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        mStatusManager.showLoading(DouyinTkCzrwActivity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("上传成功" + s.toString());
                        Gson gson = new Gson();
                        resimg = gson.fromJson(s, UploadRes.class);
                        // Only the exact state "SUCCESS" counts. Any other state shows the
                        // server's msg, and no id is stored.
                        if(resimg.getState().equals("SUCCESS")) {
                            // This dialog shows only when state is SUCCESS.
                            new ToastDialog.Builder(DouyinTkCzrwActivity.this)
                                    .setType(ToastDialog.Type.FINISH)
                                    .setMessage("上传成功")
                                    .show();
                            // Maps the slot label to its id field. Labels must match those added
                            // in initData character for character, or no field is set. Uploading
                            // to the same slot again replaces its id.
                            switch (mUpImageList.get(position).getText()){
                                case "付款截图":
                                    ali_img_id = resimg.getImg_id();
                                    break;
                                case "关注截图":
                                    dygz_img_id = resimg.getImg_id();
                                    break;
                                case "点赞截图":
                                    spdz_img_id = resimg.getImg_id();
                                    break;
                                case "评论截图":
                                    sppl_img_id = resimg.getImg_id();
                                    break;
                                case "收藏截图":
                                    spsc_img_id =resimg.getImg_id();
                                    break;
                                case "转发截图":
                                    spzf_img_id = resimg.getImg_id();
                                    break;
                            }

                        }else {
                            ToastUtils.show(resimg.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The loader is cancelled as soon as the request ends, with no delay here.
                        mStatusManager.cancel();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or parse errors only show a toast, and every id field keeps its
                        // old value.
                        ToastUtils.show("图片上传失败!");
                        mStatusManager.cancel();
                    }
                });
            }

            @Override
            public void onCancel() {
                // Closing the picker without a choice only shows a toast. No slot or id changes.
                ToastUtils.show("取消了");
            }
        });
    }

    /**
     * 判断用户是否安装了指定包名的应用
     */
    private boolean isAppInstalled(Context context, String packagename) {
        // getPackageInfo with GET_ACTIVITIES either returns the package info or throws
        // NameNotFoundException. The exception is turned into a null check.
        PackageInfo packageInfo;
        try {
            // Any package the manager cannot find yields false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }

        return packageInfo != null;
    }


    @Override
    protected void initData() {
        // The extras must be present before the request is built. They also feed the later submit
        // URL and "id" parameter.
        Intent i = getIntent();
        id = i.getStringExtra("id");
        tasktype = i.getStringExtra("tasktype");
        PostRequest post = OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("退款操作任务---" + s.toString());
                Gson gson = new Gson();
                final TkCzrwRes res = gson.fromJson(s, TkCzrwRes.class);

                // This request treats is_login 0 with status 0 as success, the reverse of the
                // submit check. Any other reply leaves the screen unfilled and the slot list
                // empty.
                if (res.getIs_login() == 0 && res.getStatus() == 0) {
                    // The local res shadows the field, so it is copied to the field for the
                    // confirm dialog to use.
                    DouyinTkCzrwActivity.this.res = res;
                    dpmc.setText("店铺名称： " + res.getArr().getInfo().getStore_name2());
                    zgmc.setText("掌柜名： " + res.getArr().getInfo().getStore_ali_name2());
                    spmc.setText(res.getArr().getInfo().getShop_title2());
                    zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                    cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                    js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                    ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);

                    yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                    ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");
                    // Only the strings "1" and "0" change the text. Any other value leaves the
                    // layout's default.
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

                    // The coupon flag also shows or hides yhje.
                    if (res.getArr().getInfo().getIs_coupon().equals("1")) {
                        sflqyhq.setText("是否需要领取优惠券：是");
                        yhje.setVisibility(View.VISIBLE);
                    } else if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                        sflqyhq.setText("是否需要领取优惠券：否");
                        yhje.setVisibility(View.GONE);
                    }

                    // Each flag is reset on every load, so a value other than 1 turns its step
                    // off.
                    if (res.getArr().getInfo().getTaskAddedBean().getDy_follow_account() == 1){
                        gzdyh  = true;
                    }else {
                        gzdyh = false;
                    }

                    if (res.getArr().getInfo().getTaskAddedBean().getDy_video_like() == 1){
                        spdz  = true;
                    }else {
                        spdz = false;
                    }
                    if (res.getArr().getInfo().getTaskAddedBean().getDy_video_comment() == 1){
                        sppl  = true;
                    }else {
                        sppl = false;
                    }
                    if (res.getArr().getInfo().getTaskAddedBean().getDy_video_collect() == 1){
                        spsc  = true;
                    }else {
                        spsc = false;
                    }

                    if (res.getArr().getInfo().getTaskAddedBean().getDy_video_forward() == 1){
                        spzf  = true;
                    }else {
                        spzf = false;
                    }
                    // Builds the slots in a fixed order. For example, with only follow and comment
                    // enabled the list is "付款截图", "关注截图", "评论截图" at positions 0, 1 and 2.
                    mUpImageList.add(new ImageUpBean("付款截图"));

                    if(gzdyh){
                        mUpImageList.add(new ImageUpBean("关注截图"));
                    }
                    if(spdz){
                        mUpImageList.add(new ImageUpBean("点赞截图"));
                    }
                    if(sppl){
                        mUpImageList.add(new ImageUpBean("评论截图"));
                    }
                    if(spsc){
                        mUpImageList.add(new ImageUpBean("收藏截图"));
                    }
                    if(spzf){
                        mUpImageList.add(new ImageUpBean("转发截图"));
                    }

                    // Refreshes the grid after all slots are added, since the adapter shares this
                    // list.
                    imageUpAdapter.notifyDataSetChanged();

                    // Each step's row is shown only when its flag is set, matching the slots just
                    // added.
                    ll_dygz.setVisibility(gzdyh ? View.VISIBLE : View.GONE);
                    ll_spdz.setVisibility(spdz ? View.VISIBLE : View.GONE);
                    ll_sppl.setVisibility(sppl ? View.VISIBLE : View.GONE);
                    ll_spsc.setVisibility(spsc ? View.VISIBLE : View.GONE);
                    ll_spzf.setVisibility(spzf ? View.VISIBLE : View.GONE);
                    tv_gzdy.setText("是否需要关注抖音：" + (gzdyh ?"是" : "否"));
                    tv_spdz.setText("是否需要视频点赞：" + (spdz ?"是" : "否"));
                    tv_sppl.setText("是否需要视频评论：" + (sppl ?"是" : "否"));
                    tv_spsc.setText("是否需要视频收藏：" + (spsc ?"是" : "否"));
                    tv_spzf.setText("是否需要视频转发：" + (spzf ?"是" : "否"));

                    // Inserts the number of days refund_num gives into the instruction text.
                    ewxq.setText("此单为退款任务，商家要求付款后" +res.getArr().getInfo().getRefund_num() + "天申请退款，请按商家要求选择退款类型及原因");

                    // Remark images fill rw_img through rw_img4 in order, and the unused views are
                    // hidden. With zero images all five are hidden.
                    if (res.getArr().getInfo().getRemark_img().size() == 0) {
                        rw_img.setVisibility(View.GONE);
                        rw_img1.setVisibility(View.GONE);
                        rw_img2.setVisibility(View.GONE);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getRemark_img().size() == 1) {
                        // With one image only rw_img is loaded, and the other four are hidden.
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);

                        rw_img1.setVisibility(View.GONE);
                        rw_img2.setVisibility(View.GONE);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                        rw_img2.setVisibility(View.GONE);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                        rw_img3.setVisibility(View.GONE);
                        rw_img4.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                        rw_img4.setVisibility(View.GONE);
                    } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                        ImageLoader.with(DouyinTkCzrwActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                    }

                    // content_1 goes to tv1 unchanged.
                    tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                    String template = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                    String account = res.getArr().getInfo().getAccount();
                    int accountLength = account.length();

                    // Every "#buyerid#" placeholder in content_2 is replaced with the account
                    // string.
                    String output = template.replace("#buyerid#", account);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(output);
                    // Colors accountLength characters red starting at offset 6. For example, an
                    // 8-character account gives the range 6 to 14.
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + accountLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        });
    }
    /**
     * Starts the installed app through its launch intent. If isAppInstalled returns false, it
     * opens the store page instead.
     */
    private void launchapp(Context mContext) {
        //mContext 是应用的上下文对象，APP_PACKAGE_NAME 是需要打开的应用的包名
        if (isAppInstalled(mContext, APP_PACKAGE_NAME)) {
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(APP_PACKAGE_NAME);
            mContext.startActivity(intent);
        } else {
            //到应用市场下载
            goToMarket(mContext, APP_PACKAGE_NAME);
        }

    }

    /**
     * 跳转至应用市场App详情
     * @param context 应用程序上下文
     * @param packageName 要跳转的软件包名
     */
    private void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (Exception e) {
        }
    }
}
