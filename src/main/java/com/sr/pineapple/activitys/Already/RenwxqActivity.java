/*
 * Shows the detail of one accepted task order and lets the user act on it. initData reads the
 * order id and tasktype from the launching Intent, posts to an info endpoint whose controller name
 * is built from tasktype, and on a reply whose is_login and status are both 0 stores the parsed
 * RwxqRes in the shared res field. It then fills the views, restarts the submit countdown, and
 * enables or greys the action buttons. The click listeners set up in initView read res, id and
 * tasktype only at click time, and most of them return early while res is still null. Actions that
 * change the order, and every onRestart, call initData again so the screen follows server state;
 * onDestroy cancels the countdown.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.InputDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.PhotoViewActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CfkRes;
import com.sr.pineapple.bean.renwu.RwxqRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every view field below is bound once in initView and refilled on each successful load in
 * initData, so a reload overwrites the text a view held before.
 */
public class RenwxqActivity extends CommonActivity {


    /**
     * Comes from the launching Intent. It is appended directly after "TaskOrder" to choose the
     * info controller, and it is passed on to Pj1Activity and CzrwActivity.
     */
    private String tasktype;
    /**
     * Holds the last detail reply accepted by initData and stays null until the first one arrives.
     * Inner callbacks declare their own local res, which hides this field, so initData assigns it
     * through RenwxqActivity.this.res.
     */
    private RwxqRes res;

    private TitleBar benjin_title;

    /**
     * Shows the submit countdown. Each timer tick rewrites it, and initData hides it for good once
     * the payment status text reads "已完成".
     */
    private TextView djs;
    //电商平台
    private TextView ptdd;
    //交易状态
    private TextView fkzt;
    //交易图片
    private ImageView fk_img;
    /**
     * A second view of the payment screenshot, used in the text layout. Both this view and fk_img
     * load the first entry of pay_img.
     */
    private ImageView fk_img_wenzi;

    /**
     * hb1 and hb2 take the two shop images, ll1 and ll2 the store goods images, and ll3 and ll4
     * the comparison images. All of them are loaded by URL on every successful detail load.
     */
    private ImageView hb1;
    private ImageView hb2;
    private ImageView ll1;
    private ImageView ll2;
    private ImageView ll3;
    private ImageView ll4;

    /**
     * The order id from the Intent, sent as the "id" parameter by every request here. qxrw passes
     * this value rather than the id inside res, so cancelling works before the detail has loaded.
     */
    private String id;


    /**
     * Only one of these two sections is shown at a time, chosen by remain_limit_type: "1" shows
     * ll_img and "2" shows ll_wenzi. Any other value leaves both as the layout defines them.
     */
    private LinearLayout ll_img;
    private LinearLayout ll_wenzi;
    private TextView zt;
    private LinearLayout lxdj;//联系店家
    private TextView xg;//修改淘宝号
    private TextView xg_wenzi;//修改淘宝号
    private TextView tbddbh;//淘宝单号
    private TextView tbddbh_wenzi;
    private TextView tjsj;//提交时间
    private TextView tjsj_wenzi;//提交时间
    private TextView haop;//好评

    private TextView gjclj;//关键词连接
    private TextView sp1lj;//商品1连接
    private TextView sp2lj;//商品2链接
    private TextView dnsp1lj;//店内商品1链接
    private TextView dnsp2lj;//店内商品2链接
    private TextView mbda;//没藏答案

    private TextView kf;
    /**
     * Lists the appended goods of the order. initData gives it a new adapter on every successful
     * load, so rows from an earlier load are replaced.
     */
    private WrapContentListView listView;

    private TextView sjid;


    private ImageView img;
    private TextView zf;
    private TextView gm;
    private TextView yq;
    private TextView jstime;
    private TextView rwbh;
    private TextView xdmh;
    private TextView zfje;
    private TextView jszt;
    private TextView copy;

    private ImageView sp_img1;
    private ImageView sp_img2;
    private TextView sjzt;
    private TextView qrtime;

    private TextView fkfs;
    private TextView fkzh;
    private TextView fkje;

    private TextView shzt;
    private TextView tjtime;
    private TextView pthp;


    private TextView rwzt;
    private TextView wctime;
    private TextView rwyj;

    /**
     * czrw opens the redo screen, ssrw the appeal screen and qxrw the cancel screen. czrw and ssrw
     * are disabled and shown in greyscale when the detail does not allow them.
     */
    private ImageView czrw;
    private ImageView ssrw;
    private ImageView qxrw;
    /**
     * The prompt-refund button. It is enabled only while both prompt-return flags in the detail
     * are "0", and initData refreshes that state after each prompt.
     */
    private TextView cfk;
    /**
     * At most one countdown is kept alive. It is cancelled before a new one replaces it and again
     * in onDestroy, so an old timer cannot keep writing into djs.
     */
    private CountDownTimer timer;

    /**
     * The live-stream section. For types "1" and "2" the value is shown as text in liveValue_txt;
     * for type "3" the text row is hidden and the value is loaded as an image into liveValue_img.
     */
    private LinearLayout liveType_linear;
    private RelativeLayout liveVale_linear;
    private TextView liveType_txt, liveTitle_txt;
    private TextView liveValue_txt, copy2;
    private ImageView liveValue_img;

    /**
     * Formats the remaining countdown as hours:minutes:seconds with whole days counted in the
     * hours, with no zero padding. Example: 90,061,000 ms is 1 day 1 h 1 min 1 s and shows as
     * "25:1:1"; 3,725,000 ms shows as "1:2:5".
     */
    public String formatTime(long time) {

        long hours = time / 3600000L;
        // Subtracting the whole hours leaves a remainder below one hour. For 3,725,000 ms, hours
        // is 1 and 125,000 ms remain, which yields 2 minutes and then 5 seconds.
        time -= 3600000L * hours;    //减去整数小时的毫秒数

        long minutes = time / 60000L;
        time -= 60000L * minutes;   //减去整数分钟的毫秒数

        // Integer division drops the leftover milliseconds, so a remaining time of 1,999 ms shows
        // as "0:0:1", and anything under 1,000 ms shows as "0:0:0".
        long seconds = time / 1000L;
        return hours + ":" + minutes + ":" + seconds;
    }

    /**
     * Binds every view and attaches its listener. The listeners read res and tasktype only when
     * clicked, so attaching them before any data has arrived is fine as long as each one checks
     * for null where it needs to.
     */
    @Override
    protected void initView() {
        benjin_title = (TitleBar) findViewById(R.id.benjin_title);
        // A placeholder title. Each successful load replaces it with the order type text from the
        // detail.
        benjin_title.setTitle("手机天猫任务");

        listView = (WrapContentListView) findViewById(R.id.listView);

        ptdd = (TextView) findViewById(R.id.ptdd);
        fkzt = (TextView) findViewById(R.id.fkzt);
        fk_img_wenzi = (ImageView) findViewById(R.id.fk_img_wenzi);
        hb1 = (ImageView) findViewById(R.id.hb1);
        hb2 = (ImageView) findViewById(R.id.hb2);
        ll1 = (ImageView) findViewById(R.id.ll1);
        ll2 = (ImageView) findViewById(R.id.ll2);
        ll3 = (ImageView) findViewById(R.id.ll3);
        ll4 = (ImageView) findViewById(R.id.ll4);


        lxdj = (LinearLayout) findViewById(R.id.lxdj);
        // Opens the chat screen with the user id and merchant id taken from the loaded detail. The
        // click does nothing until a detail has been accepted.
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(RenwxqActivity.this, ChatActivity.class);
                intent.putExtra("user_id", res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id", res.getArr().getInfo().getMerchant_id());
                startActivity(intent);

            }
        });
        xg = (TextView) findViewById(R.id.xg);//修改淘宝号
        // Asks the user for a new order number. On confirm, the typed text is sent as store_sn
        // together with this order's id.
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(RenwxqActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // This update counts as successful only when both is_login and
                                // status are 1, while the detail load accepts 0 and 0. In both
                                // branches the server's err text is shown as a toast, and only on
                                // success is the detail reloaded.
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(RenwxqActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {

                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                // This local res is the reply to the update and does
                                                // not change the res field; the field changes only
                                                // through the initData reload.
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                //先判断登录和状态
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    initData();
                                                } else {
                                                    ToastUtils.show(res.getErr());
                                                }

                                            }
                                        });

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();

            }
        });

        xg_wenzi = (TextView) findViewById(R.id.xg_wenzi);//修改淘宝号
        // Repeats the xg flow for the text layout, with the same endpoint, parameters and success
        // rule. A change to one of the two handlers has to be copied to the other.
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(RenwxqActivity.this)
                        .setTitle("修改订单号")
                        .setContent("")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content)
                                        .params("id", id)
                                        .execute(new DialogCallback(RenwxqActivity.this) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {

                                                LogUtil.e("修改淘宝订单号----" + response.toString());
                                                Gson gson = new Gson();
                                                XgtbhRes res = gson.fromJson(s, XgtbhRes.class);
                                                //先判断登录和状态
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    ToastUtils.show(res.getErr());
                                                    initData();
                                                } else {
                                                    ToastUtils.show(res.getErr());
                                                }

                                            }
                                        });

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();

            }
        });

        tbddbh = (TextView) findViewById(R.id.tbddbh);
        tbddbh_wenzi = (TextView) findViewById(R.id.tbddbh_wenzi);
        tjsj = (TextView) findViewById(R.id.tjsj);
        tjsj_wenzi = (TextView) findViewById(R.id.tjsj_wenzi);

        haop = (TextView) findViewById(R.id.haop);
        // Asks the user to confirm the parcel was signed for. Only "已签收" continues, opening
        // Pj1Activity with the detail's order id and tasktype. initData enables this button only
        // when is_status is "6".
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                new MessageDialog.Builder(RenwxqActivity.this)
                        .setTitle("您确定该订单的快递已签收吗？")
                        .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                        .setConfirm("已签收")
                        .setCancel("未签收")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(RenwxqActivity.this, Pj1Activity.class);
                                // Uses the id from the loaded detail, not the id from the Intent.
                                // That is why the handler returns early while res is null.
                                intent.putExtra("id", res.getArr().getInfo().getId());
                                intent.putExtra("tasktype", tasktype);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        });

        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_wenzi = (LinearLayout) findViewById(R.id.ll_wenzi);

        gjclj = (TextView) findViewById(R.id.gjclj);//关键词连接
        sp1lj = (TextView) findViewById(R.id.sp1lj);//商品1连接

        sp2lj = (TextView) findViewById(R.id.sp2lj);//商品2链接
        dnsp1lj = (TextView) findViewById(R.id.dnsp1lj);//店内商品1链接
        dnsp2lj = (TextView) findViewById(R.id.dnsp2lj);//店内商品2链接
        mbda = (TextView) findViewById(R.id.mbda);//没藏答案

        kf = (TextView) findViewById(R.id.kf);
        fk_img = (ImageView) findViewById(R.id.fk_img);
        zt = (TextView) findViewById(R.id.zt);
        djs = (TextView) findViewById(R.id.djs);
        sjid = (TextView) findViewById(R.id.sjid);
        img = (ImageView) findViewById(R.id.img);
        zf = (TextView) findViewById(R.id.zf);
        gm = (TextView) findViewById(R.id.gm);
        yq = (TextView) findViewById(R.id.yq);
        jstime = (TextView) findViewById(R.id.jstime);
        rwbh = (TextView) findViewById(R.id.rwbh);
        xdmh = (TextView) findViewById(R.id.xdmh);
        zfje = (TextView) findViewById(R.id.zfje);
        jszt = (TextView) findViewById(R.id.jszt);


        copy = (TextView) findViewById(R.id.copy);
        // Copies the order_sn of the loaded detail to the system clipboard as plain text.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                ClipboardManager myClip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
                myClip.setPrimaryClip(clip);
                ToastUtils.show("复制成功");

            }
        });


        sp_img1 = (ImageView) findViewById(R.id.sp_img1);
        sp_img2 = (ImageView) findViewById(R.id.sp_img2);
        sjzt = (TextView) findViewById(R.id.sjzt);
        qrtime = (TextView) findViewById(R.id.qrtime);

        fkfs = (TextView) findViewById(R.id.fkfs);
        fkzh = (TextView) findViewById(R.id.fkzh);
        fkje = (TextView) findViewById(R.id.fkje);

        shzt = (TextView) findViewById(R.id.shzt);
        tjtime = (TextView) findViewById(R.id.tjtime);
        pthp = (TextView) findViewById(R.id.pthp);

        rwzt = (TextView) findViewById(R.id.rwzt);
        wctime = (TextView) findViewById(R.id.wctime);
        rwyj = (TextView) findViewById(R.id.rwyj);


        czrw = (ImageView) findViewById(R.id.czrw);//重做任务
        // Passes the order id, the current is_status and tasktype to the redo screen. When the
        // screen is reopened, onRestart reloads the detail, so a new status shows up here.
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(RenwxqActivity.this, CzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype", tasktype);
                startActivity(intent);
            }
        });
        ssrw = (ImageView) findViewById(R.id.ssrw);//申诉任务
        // Opens the appeal screen for the detail's order id. The button is enabled only while
        // is_allege is "0".
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(RenwxqActivity.this, SsrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw = (ImageView) findViewById(R.id.qxrw);//取消任务
        // No res check is needed here because only the Intent id is passed on.
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RenwxqActivity.this, QxrwActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        cfk = (TextView) findViewById(R.id.cfk);//催返款
        // Sends a prompt-refund request for this order. Because cfk is disabled unless both
        // prompt-return flags are "0", the click only reaches this code in that state.
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same success rule as the order-number update: is_login and status must
                // both be 1. On success the reload refreshes the flags, which normally disables
                // the button again.
                OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=PromptReturnChat")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("order_type", 1)
                        .params("id", id)
                        .execute(new DialogCallback(RenwxqActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                LogUtil.e("催返款---" + response.toString());
                                Gson gson = new Gson();
                                CfkRes res = gson.fromJson(s, CfkRes.class);

                                //先判断登录和状态
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    initData();
                                } else {
                                    ToastUtils.show(res.getErr());

                                }

                            }
                        });

            }
        });
        liveVale_linear = (RelativeLayout) findViewById(R.id.liveVale_linear);
        liveType_linear = (LinearLayout) findViewById(R.id.liveType_linear);
        liveType_txt = (TextView) findViewById(R.id.liveType_txt);

        liveTitle_txt = (TextView) findViewById(R.id.liveTitle_txt);
        liveValue_txt = (TextView) findViewById(R.id.liveValue_txt);

        liveValue_img = (ImageView) findViewById(R.id.liveValue_img);
        // Builds a one-item list from the live_into value, which is the QR image URL for type "3",
        // and opens the photo viewer at index 0.
        liveValue_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> imageList = new ArrayList<>();
                WeakHashMap<String, String> imaMap = new WeakHashMap<>();
                imaMap.put("ewm", res.getArr().getInfo().getLive_into().getValue());
                imageList.add(imaMap.get("ewm"));

                Intent intent = new Intent(RenwxqActivity.this, PhotoViewActivity.class);
                // 是否有位置传递
                intent.putExtra("CURRENT_POINT_KEY", 0);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY", imageList);
                startActivity(intent);
            }
        });
        copy2 = (TextView) findViewById(R.id.copy2);
        // Copies whatever liveValue_txt currently shows, trimmed. It therefore follows the live
        // type: the search name for "1", the share link for "2", or the text the row last held.
        copy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager myClip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", liveValue_txt.getText().toString().trim());
                myClip.setPrimaryClip(clip);
                ToastUtils.show("复制成功");

            }
        });
    }

    /**
     * Rereads id and tasktype from the same Intent on every call, so the reloads triggered by
     * onRestart and by the action callbacks fetch the same order again. This request uses a plain
     * StringCallback, unlike the action requests.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tasktype = intent.getStringExtra("tasktype");
        // The controller name is "TaskOrder" followed by tasktype. For example, a tasktype of "X"
        // gives "m=User&c=TaskOrderX&a=info".
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        LogUtil.e("任务详情---" + response.toString());
                        Gson gson = new Gson();
                        // Declared final so the anonymous adapter and listeners below can use it.
                        // It hides the res field until the next line copies it into the field.
                        final RwxqRes res = gson.fromJson(s, RwxqRes.class);
                        // The detail is applied only when is_login and status are both 0. Any
                        // other reply just shows its err text, and the res field and all views
                        // keep the values from the previous load.
                        if (res.getIs_login() == 0 && res.getStatus() == 0) {
                            // Stored before the views are filled, so handlers clicked from now on
                            // see the new detail.
                            RenwxqActivity.this.res = res;
                            liveType_txt.setText(res.getArr().getInfo().getOrder_type_text());
                            benjin_title.setTitle(res.getArr().getInfo().getOrder_type_text());
                            zt.setText("任务状态:" + res.getArr().getInfo().getStatus_str());
                            if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")) {
                                djs.setVisibility(View.GONE);
                            }
                            // Cancels the countdown left from an earlier load so that only one
                            // timer writes to djs.
                            if (timer != null) timer.cancel();
                            // expire_time is taken as seconds and multiplied to milliseconds, with
                            // one tick per second. For example, 90 gives 90,000 ms, and the first
                            // tick shows about "0:1:30".
                            timer = new CountDownTimer(res.getArr().getInfo().getExpire_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // Once the time runs out, a fixed zero text replaces the
                                    // formatted value.
                                    djs.setText("提交倒计时 :00:00");
                                }
                            };
                            timer.start();


                            ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                            // Only the first payment image is shown, in both layouts. An empty
                            // list leaves both image views as they were.
                            if (!res.getArr().getInfo().getPay_img().isEmpty()) {
                                ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                                ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                            }

                            ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                            ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);

                            ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                            ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                            ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                            ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);

                            // Each entry of task_append becomes one row built from
                            // item_duosp_fjsp, which shows that entry's keywords, price, count and
                            // image.
                            listView.setAdapter(new CommonAdapter<RwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {

                                @Override
                                public void convert(final ViewHolder holder, final RwxqRes.ArrBean.InfoBean.TaskAppendBean item) {

                                    holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());

                                    holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                    holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                    // Rows are numbered from the position plus one, so the first
                                    // appended item is labelled "附加商品1".
                                    holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));

                                    ImageView contentImg = (ImageView) holder.getView(R.id.fj_img);
                                    ImageLoader.with(RenwxqActivity.this).load(item.getImg()).into(contentImg);

                                    TextView copy_guanjianci = (TextView) holder.getView(R.id.copy_guanjianci);
                                    // The listener is set again on every convert call and keeps
                                    // that call's item, so the button copies the keywords of the
                                    // row being shown.
                                    copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ClipboardManager myClip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clip = ClipData.newPlainText("Label", item.getKeywords());
                                            myClip.setPrimaryClip(clip);
                                            ToastUtils.show("复制成功");

                                        }
                                    });
                                }
                            });

                            sjid.setText("商家ID ：" + res.getArr().getInfo().getMerchant_id());

                            ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);

                            zf.setText("需支付" + res.getArr().getInfo().getMake_price() + " 元");
                            gm.setText("需购买" + res.getArr().getInfo().getEach_order_num() + " 件");
                            yq.setText("商家要求:" + res.getArr().getInfo().getRemark());
                            jstime.setText("接手时间：" + res.getArr().getInfo().getCreate_time());
                            rwbh.setText("任务编号：" + res.getArr().getInfo().getOrder_sn());

                            xdmh.setText("下单买号：" + res.getArr().getInfo().getAlipay_account());//下单买号
                            zfje.setText("支付金额：" + res.getArr().getInfo().getUser_pay_number());
                            jszt.setText(res.getArr().getInfo().getTake_over());

                            sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                            qrtime.setText("确认时间:" + res.getArr().getInfo().getRefund_time());

                            // A platform refund shows the refund type and a fixed account label.
                            // Any other refund type shows the bank and the card number. In both
                            // cases the account line stays blank while refund_time is empty.
                            if (res.getArr().getInfo().getRefund_type().equals("平台返款")) {
                                //平台返款
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_type());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:青柠本金账户");
                                } else {
                                    fkzh.setText("返款账号:");
                                }
                            } else {
                                fkfs.setText("返款方式:" + res.getArr().getInfo().getRefund_bank());
                                if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                                    fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                                } else {
                                    fkzh.setText("返款账号:");
                                }
                            }

                            fkje.setText("返款金额:" + res.getArr().getInfo().getRefund_number());

                            shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                            tjtime.setText("提交时间:" + res.getArr().getInfo().getAppraise_time());
                            // Maps appraise_type_status to the review instructions: "0" or "1"
                            // means an ordinary review, "2" a given text review and "3" a given
                            // text-and-image review. Any other value leaves pthp unchanged.
                            if (res.getArr().getInfo().getAppraise_type_status().equals("1") || res.getArr().getInfo().getAppraise_type_status().equals("0")) {
                                pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("2")) {
                                pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                            } else if (res.getArr().getInfo().getAppraise_type_status().equals("3")) {
                                pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                            }

                            rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                            // Only the label is written; no completion time from the detail is
                            // shown.
                            wctime.setText("完成时间:");

                            rwyj.setText("任务佣金:" + res.getArr().getInfo().getUser_brokerage() + "元");

                            tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                            tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                            fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                            tjsj.setText(res.getArr().getInfo().getPay_time());
                            tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());

                            gjclj.setText(res.getArr().getInfo().getKeywords());//关键词连接
                            sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());//商品1连接
                            sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());//商品2链接
                            dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());//店内商品1链接
                            dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());//店内商品2链接
                            mbda.setText(res.getArr().getInfo().getStore_answer());//没藏答案

                            kf.setText(res.getArr().getInfo().getChat_name());

                            // Redo is enabled only when is_status is "1". Otherwise the button is
                            // disabled and greyed by a colour filter with saturation 0, which
                            // renders the icon in greyscale.
                            if (res.getArr().getInfo().getIs_status().equals("1")) {
                                czrw.setEnabled(true);
                                czrw.clearColorFilter();
                            } else {
                                czrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
                                czrw.setColorFilter(cmcf);
                            }

                            // Appeal is allowed only while is_allege is "0"; otherwise the button
                            // gets the same greyscale treatment as redo.
                            if (res.getArr().getInfo().getIs_allege().equals("0")) {
                                ssrw.setEnabled(true);
                                ssrw.clearColorFilter();
                            } else {
                                ssrw.setEnabled(false);
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
                                ssrw.setColorFilter(cmcf);
                            }

                            // Both prompt-return flags must be "0" for the button to be enabled.
                            // Each state also gets its own background, text_bk for enabled and
                            // text_bk_nor for disabled.
                            if (res.getArr().getInfo().getPrompt_return_type().equals("0") && res.getArr().getInfo().getPrompt_return_type2().equals("0")) {
                                cfk.setBackgroundResource(R.drawable.text_bk);
                                cfk.setEnabled(true);
                            } else {
                                cfk.setEnabled(false);
                                cfk.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                //图片
                                ll_img.setVisibility(View.VISIBLE);
                                ll_wenzi.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                                //文字
                                ll_img.setVisibility(View.GONE);
                                ll_wenzi.setVisibility(View.VISIBLE);
                            }

                            // Confirming receipt is possible only at is_status "6". The background
                            // is switched together with the enabled state so the user can see
                            // which it is.
                            if (res.getArr().getInfo().getIs_status().equals("6")) {
                                haop.setEnabled(true);
                                haop.setBackgroundResource(R.drawable.text_bk);
                            } else {
                                haop.setEnabled(false);
                                haop.setBackgroundResource(R.drawable.text_bk_nor);
                            }

                            // A missing live_into object skips the whole live section. Type keys
                            // other than "1", "2" and "3" leave the section as it was.
                            if (res.getArr().getInfo().getLive_into() != null) {
                                if ("1".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                    liveTitle_txt.setText("搜索直播名字/店铺名字");
                                    liveValue_txt.setText(res.getArr().getInfo().getLive_into().getValue());
                                } else if ("2".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                    liveTitle_txt.setText("直播分享链接");
                                    liveValue_txt.setText(res.getArr().getInfo().getLive_into().getValue());
                                } else if ("3".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                    liveTitle_txt.setText("二维码");
                                    // For the QR type the text row is hidden and the image is
                                    // shown instead. The image loads the same live_into value that
                                    // the text types display.
                                    liveVale_linear.setVisibility(View.GONE);
                                    liveValue_img.setVisibility(View.VISIBLE);
                                    ImageLoader.with(RenwxqActivity.this).load(res.getArr().getInfo().getLive_into().getValue()).into(liveValue_img);
                                }
                            }
                        } else {
                            // This is also the path for a reply in which is_login or status is not
                            // 0; the user sees only the server's err text.
                            ToastUtils.show(res.getErr());
                        }


                    }
                });

    }

    /**
     * Reloads the detail whenever the screen comes back into view, so results from the chat, redo,
     * appeal, cancel or review screens appear without a manual refresh.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renwxq_img;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * Stops the countdown before the activity is torn down, so no further tick writes into djs
     * after that.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
