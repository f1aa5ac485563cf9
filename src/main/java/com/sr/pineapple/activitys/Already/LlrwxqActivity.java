/*
 * Shows the details of one browse task that the server returns for the id passed in the launching
 * intent. It fills the labels and images, runs a submission countdown, and sets which action
 * buttons are usable. initView binds the views and click listeners. initData posts the request
 * and, on success, stores the reply in res, which the listeners read. The chat, copy, operate and
 * appeal listeners return early while res is null, so taps before the first successful load do
 * nothing. onRestart reloads the details, and onDestroy stops the countdown.
 */
package com.sr.pineapple.activitys.Already;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.RwxqRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class LlrwxqActivity extends CommonActivity {

    private TextView ptdd;
    private ImageView jdtp;
    private ImageView weibu;
    private ImageView scjg1;
    private ImageView scjg2;
    private ImageView scjg3;
    private TextView mbda;
    private TextView gjclj;
    private LinearLayout ll_wenzi;
    private LinearLayout ll_img;
    private ImageView yq_img;
    private TextView fkzt;
    private LinearLayout lxdj;
    private TextView zt;
    private TextView djs;
    private TextView sjid;
    private ImageView img;
    private TextView zf;
    private TextView yq;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView jszt;
    private TextView copy;
    private TextView rwzt;
    private TextView wctime;
    private TextView rwyj;
    private ImageView czrw;
    private ImageView ssrw;
    private ImageView qxrw;
    /**
     * Task id read from the intent in initData; it is sent with the detail request and passed
     * straight to the cancel screen.
     */
    private String id;
    /**
     * Last successful detail reply; it stays null until one arrives and keeps its old value when a
     * later reply is rejected.
     */
    private RwxqRes res;
    /**
     * Read from the intent and forwarded unchanged to LlCzrwActivity; nothing else here uses it.
     */
    private String task_type;
    /**
     * Submission countdown shown in djs; each load replaces it, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Splits a millisecond span into hours, minutes and seconds. Whole days are
     * added back as hours, and no part is zero-padded. Example:
     * 3,725,000 ms gives day 0, hour 1, minute 2, second 5, returned as "1:2:5".
     */
    public String formatTime(long ms) {

        long ss = 1000;

        long mi = ss * 60;

        long hh = mi * 60;

        long dd = hh * 24;

        long day = ms / dd;

        // Each later unit first subtracts the larger units already counted, so minute and second
        // come out as remainders below 60.
        long hour = (ms - day * dd) / hh;

        long minute = (ms - day * dd - hour * hh) / mi;

        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();

        sb.append(day * 24 + hour).append(":").append(minute).append(":").append(second);

        return sb.toString();
    }
    @Override
    protected void initView() {
        ptdd = findViewById(R.id.ptdd);
        jdtp = findViewById(R.id.jdtp);
        weibu = findViewById(R.id.weibu);
        scjg1 = findViewById(R.id.scjg1);
        scjg2 = findViewById(R.id.scjg2);
        scjg3 = findViewById(R.id.scjg3);
        mbda = findViewById(R.id.mbda);
        gjclj = findViewById(R.id.gjclj);
        ll_wenzi = findViewById(R.id.ll_wenzi);
        ll_img = findViewById(R.id.ll_img);
        yq_img = findViewById(R.id.yq_img);
        fkzt = findViewById(R.id.fkzt);
        lxdj = findViewById(R.id.lxdj);
        // Opens the chat screen between the task's user and its merchant, passing the merchant id
        // as the chat target.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(LlrwxqActivity.this, ChatActivity.class);
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        zt = findViewById(R.id.zt);
        djs = findViewById(R.id.djs);
        sjid = findViewById(R.id.sjid);
        img = findViewById(R.id.img);
        zf = findViewById(R.id.zf);
        yq = findViewById(R.id.yq);
        jstime = findViewById(R.id.jstime);
        rwbh = findViewById(R.id.rwbh);
        xdmh = findViewById(R.id.xdmh);
        jszt = findViewById(R.id.jszt);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the task's order number to the system clipboard as plain text.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        rwzt = findViewById(R.id.rwzt);
        wctime = findViewById(R.id.wctime);
        rwyj = findViewById(R.id.rwyj);
        czrw = findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //操作任务 即编辑或查看任务
                if (res == null) return;
                Intent intent = new Intent(LlrwxqActivity.this, LlCzrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                intent.putExtra("task_type",task_type);
                startActivity(intent);
                 // Closing this screen after starting the operate screen takes it off the back
                 // stack, so leaving the operate screen does not return here.
                 finish();
            }
        });
        ssrw = findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //申诉任务
                if (res == null) return;
                Intent intent = new Intent(LlrwxqActivity.this, SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //申请取消任务
                Intent intent = new Intent(LlrwxqActivity.this, QxrwActivity.class);
                // Uses the id from the intent rather than res, so this button works even before
                // any detail has loaded.
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        task_type = intent.getStringExtra("task_type");
        // Sends fixed openid, openid_type and order_type values, the key from Authority.key() and
        // the task id.
        OkGo.post(Authority.URL + "m=User&c=BrowseTask&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type",1)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("浏览任务详情---"+response.toString());
                        Gson gson = new Gson();
                        RwxqRes loaded = gson.fromJson(s, RwxqRes.class);
                        // A reply counts as success only when is_login and status are both 0; any
                        // other reply shows its err text and leaves res and the screen as they
                        // were.
                        if (loaded.getIs_login()==0&&loaded.getStatus()==0){
                            res = loaded;

                            zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                            // When the task is already submitted, the countdown view is hidden,
                            // but the timer below still starts and keeps updating the hidden view.
                            if (res.getArr().getInfo().getRw_text().equals("已提交")){
                                //提交倒计时隐藏掉
                                djs.setVisibility(View.GONE);
                            }
                            // Stops any timer left by an earlier load, so a reload from onRestart
                            // does not leave two timers writing to djs.
                            if (timer != null) timer.cancel();
                            // expire_time is multiplied by 1000 to get milliseconds and ticks once
                            // per second; for example, 3,725,000 ms remaining displays as "提交倒计时:
                            // 1:2:5".
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                   djs.setText("提交倒计时: " + formatTime(millisUntilFinished));

                                }

                                @Override
                                public void onFinish() {
                                    // Shown once the time runs out, replacing the last tick's
                                    // text.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            }.start();
                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            gjclj.setText(res.getArr().getInfo().getKeyword_links());
                            mbda.setText(res.getArr().getInfo().getStore_answer());
                            ImageLoader.with(LlrwxqActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(jdtp);
                            ImageLoader.with(LlrwxqActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(weibu);
                            ImageLoader.with(LlrwxqActivity.this).load(res.getArr().getInfo().getCollection_img1()).into(scjg1);
                            ImageLoader.with(LlrwxqActivity.this).load(res.getArr().getInfo().getCollection_img2()).into(scjg2);
                            ImageLoader.with(LlrwxqActivity.this).load(res.getArr().getInfo().getCollection_img3()).into(scjg3);
                            fkzt.setText(res.getArr().getInfo().getRw_text());
                            sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                            ImageLoader.with(LlrwxqActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                            zf.setText("商品搜索价格"+res.getArr().getInfo().getMake_price()+" 元");
                            yq.setText("商家要求:"+res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                            xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                            jszt.setText(res.getArr().getInfo().getTake_over());
                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                            rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                            //任务能否被编辑查看 1可以 其他置灰不可点
                            if (res.getArr().getInfo().getIs_status().equals("1")){
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            }else {
                                czrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0); //饱和度 0
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                czrw.setColorFilter(filter);

                            }
                            // 申诉任务是否可点击 0 可以点击 其他置灰不可点
                            if (res.getArr().getInfo().getIs_allege().equals("0")){
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            }else {
                                ssrw.setEnabled(false);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0); //饱和度 0
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                ssrw.setColorFilter(filter);

                            }
                            //按类型显示图片或文字布局
                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ToastUtils.show(loaded.getErr());
                        }
                    }
                });
    }

    /**
     * Re-requests the details when the user comes back, so status, texts and buttons reflect
     * changes made in the chat, appeal or cancel screens. Each call also replaces the countdown
     * timer on djs.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop writing to views of a destroyed screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_llrwxq;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
