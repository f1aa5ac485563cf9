/*
 * Loads one computer-browsing task by id, fills the detail screen, runs a countdown to the submit
 * deadline, and routes the action buttons to the chat, operate, appeal and cancel screens.
 * initData posts the id to the BrowseTask info endpoint, and its callback stores the parsed
 * RwxqRes in res, which the click listeners read through hasInfo. onRestart calls initData again,
 * so coming back to this screen reloads it. A single timer field is shared across reloads and is
 * cancelled before each replacement and in onDestroy.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.RwxqRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class DnLlrwxqActivity extends CommonActivity {

    private ImageView toubu, weibu, scjg1, scjg2, scjg3, czrw, ssrw, qxrw, jdtp ,yq_img,img;

    private TextView ptdd, mbda, gjclj, fkzt, zt, djs, sjid, zf, yq, jstime, rwbh, xdmh, jszt, copy, rwzt, wctime, rwyj;

    private LinearLayout lxdj;
    /**
     * Stays null until the first response arrives. The click listeners below read it, so they
     * check that the data has loaded first.
     */
    private RwxqRes res;
    /**
     * Set from the Intent in initData and read by the cancel button, so that button works even
     * before the response arrives.
     */
    private String id ;
    /**
     * Only one countdown should run at a time; each reload replaces it after cancelling the old
     * one.
     */
    private CountDownTimer timer;
    /**
     * 将毫秒数转换为 时:分:秒（天数计入小时）
     */
    public String formatTime(long ms) {
        // Days are folded into the hour count, and no field is zero-padded. For example, ms =
        // 90,061,000 gives day 1, hour 25 - 24 = 1, minute 1501 - 1440 - 60 = 1 and second 1, so
        // the result is "25:1:1".
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms / (60 * 60 * 1000) - day * 24);
        long minute = ((ms / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long second = (ms / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
        return (day * 24 + hour) + ":" + minute + ":" + second;
    }

    private boolean hasInfo() {
        // Checks each link of the res.getArr().getInfo() chain, so the listeners that dereference
        // it cannot hit a null before the first load or on a reply without info.
        return res != null && res.getArr() != null && res.getArr().getInfo() != null;
    }

    @Override
    protected void initView() {
        ptdd = findViewById(R.id.ptdd);
        jdtp = findViewById(R.id.jdtp);
        toubu = findViewById(R.id.toubu);
        weibu = findViewById(R.id.weibu);
        scjg1 = findViewById(R.id.scjg1);
        scjg2 = findViewById(R.id.scjg2);
        scjg3 = findViewById(R.id.scjg3);
        mbda = findViewById(R.id.mbda);
        gjclj = findViewById(R.id.gjclj);
        yq_img = findViewById(R.id.yq_img);
        fkzt = findViewById(R.id.fkzt);
        lxdj = findViewById(R.id.lxdj);
        // Opens the chat with the user id as user_id and the merchant id as to_id; ChatActivity
        // sends these to the page as from_id and to_id.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasInfo()) return;
                Intent intent = new Intent(DnLlrwxqActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        zt = findViewById(R.id.zt);
        djs = findViewById(R.id.djs);
        sjid = findViewById(R.id.sjid);
        img=findViewById(R.id.img);
        zf = findViewById(R.id.zf);
        yq = findViewById(R.id.yq);
        jstime = findViewById(R.id.jstime);
        rwbh = findViewById(R.id.rwbh);
        xdmh = findViewById(R.id.xdmh);
        jszt = findViewById(R.id.jszt);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasInfo()) return;
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The toast shows only after the order number is on the clipboard, and clicks made
                // before the data loads do nothing.
                ToastUtils.show("复制成功");

            }
        });
        rwzt = findViewById(R.id.rwzt);
        wctime = findViewById(R.id.wctime);
        rwyj = findViewById(R.id.rwyj);
        czrw = findViewById(R.id.czrw);//操作任务
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasInfo()) return;
                Intent intent = new Intent(DnLlrwxqActivity.this, DnLlCzrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                intent.putExtra("status",res.getArr().getInfo().getIs_status());
                startActivity(intent);
                // finish() takes this screen off the back stack, so returning from the operate
                // screen goes back past this detail view instead of reloading it.
                finish();
            }

        });
        ssrw = findViewById(R.id.ssrw);//申诉任务
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasInfo()) return;
                Intent intent = new Intent(DnLlrwxqActivity.this, SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);

            }
        });
        qxrw = findViewById(R.id.qxrw);//取消任务
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one has no hasInfo check, because it passes the
                // id from the Intent rather than anything read from res.
                Intent intent = new Intent(DnLlrwxqActivity.this, QxrwActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        PostRequest request = OkGo.post(Authority.URL+"m=User&c=BrowseTask&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id);
                request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("电脑浏览任务详情---"+response.toString());
                Gson gson = new Gson();
                // res is assigned before the status check, so even an error reply becomes visible
                // to hasInfo and the listeners.
                res = gson.fromJson(s, RwxqRes.class);
                // On this endpoint the details are shown when is_login and status are both 0; any
                // other pair shows the server's err text instead.
                if (res.getIs_login()==0&&res.getStatus()==0){

                    zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                    // When the text is "已提交" the countdown view is hidden, but the timer below is
                    // still created and keeps writing into the hidden view.
                    if (res.getArr().getInfo().getRw_text().equals("已提交")){
                        djs.setVisibility(View.GONE);
                    }
                    // expire_time is in seconds and is multiplied by 1000 for the timer, which
                    // ticks once a second. Each call, including the one from onRestart, cancels
                    // the previous timer before starting another.
                    if (timer != null) timer.cancel();
                    // For example, an expire_time of 3600 gives 3,600,000 ms, so the first tick
                    // shows about "1:0:0" and later ticks count down once a second.
                    timer = new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // When time runs out, a fixed text replaces the last formatted value.
                            djs.setText("提交倒计时 :00:00");
                        }
                    }.start();// 这里一定要启动
                    ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                    ImageLoader.with(DnLlrwxqActivity.this).load(res.getArr().getInfo().getSearch_entry()).into(jdtp);
                    ImageLoader.with(DnLlrwxqActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(toubu);
                    ImageLoader.with(DnLlrwxqActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(weibu);
                    ImageLoader.with(DnLlrwxqActivity.this).load(res.getArr().getInfo().getCollection_img1()).into(scjg1);

                    ImageLoader.with(DnLlrwxqActivity.this).load(res.getArr().getInfo().getCollection_img2()).into(scjg2);
                    ImageLoader.with(DnLlrwxqActivity.this).load(res.getArr().getInfo().getCollection_img3()).into(scjg3);
                    fkzt.setText(res.getArr().getInfo().getRw_text());
                    sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                    Glide.with(DnLlrwxqActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                    zf.setText("商品搜索价格"+res.getArr().getInfo().getMake_price()+" 元");
                    yq.setText("商家要求:"+res.getArr().getInfo().getRemark());
                    jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                    rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                    xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                    jszt.setText(res.getArr().getInfo().getTake_over());
                    rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                    wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                    rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                    // Only is_status "1" enables the operate button. clearColorFilter is needed
                    // because a reload can re-enable a button that an earlier load had greyed out.
                    if (res.getArr().getInfo().getIs_status().equals("1")){
                        czrw.setEnabled(true);
                        czrw.clearColorFilter();

                    }else {
                        czrw.setEnabled(false);
                        // Setting saturation to 0 turns the button's image grey, which marks it as
                        // disabled.
                        ColorMatrix cm1 = new ColorMatrix();
                        cm1.setSaturation(0);
                        ColorMatrixColorFilter colorFilter1 =
                                new ColorMatrixColorFilter(cm1);
                        czrw.setColorFilter(colorFilter1);
                    }
                    // The appeal button works the other way round: it is enabled only while
                    // is_allege is "0", and any other value disables and greys it.
                    if (res.getArr().getInfo().getIs_allege().equals("0")){
                        ssrw.setEnabled(true);
                        ssrw.clearColorFilter();

                    }else {
                        ssrw.setEnabled(false);
                        ColorMatrix cm1 = new ColorMatrix();
                        cm1.setSaturation(0);
                        ColorMatrixColorFilter colorFilter1 =
                                new ColorMatrixColorFilter(cm1);
                        ssrw.setColorFilter(colorFilter1);
                    }

                }else {
                    // Error replies leave the views from any previous load in place and only show
                    // the message.
                    ToastUtils.show(res.getErr());
                }
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from another screen, such as the appeal or cancel screens, sends a fresh
        // request and restarts the countdown.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops any further tick from writing into the views of
        // a destroyed activity.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dn_llrwxq;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
