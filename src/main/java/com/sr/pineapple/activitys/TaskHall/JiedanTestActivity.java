/*
 * Runs a task-receiving screen. It loads account and receiving settings from the index endpoint,
 * taking the cached copy first and then the network copy. Three switches, whose states persist in
 * MMKV, pick which accounts join, and the dispatch and close buttons start and stop receiving
 * through task_begin and task_end. While receiving, the "status" key holds 1, a spinning image and
 * the close button are shown, and a 2-second handler loop polls the task-order endpoint until a
 * count reads "1". An OrderReceiver listener can also end receiving and posts a notification on a
 * channel named from "number". Every click handler except the ll_ali one returns early until res
 * has been loaded.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.JdtxMessageDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.MainActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.JdtxRes;
import com.sr.pineapple.bean.renwu.BtnJdRes;
import com.sr.pineapple.bean.renwu.JieDanRes;
import com.sr.pineapple.bean.renwu.QxjdRes;
import com.sr.pineapple.bean.renwu.VerifyIdentityBean;
import com.sr.pineapple.bean.renwu.VerifyResultBean;
import com.sr.pineapple.bean.yijierenwu.DczRes;
import com.sr.pineapple.bean.yijierenwu.RenwRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.jpush.OrderReceiver;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.DateUtils;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LaunchAppUtil;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.utils.ReplaceUtils;
import com.sr.pineapple.utils.WindowUtils;
import com.tencent.mmkv.MMKV;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Layout and title bar come from getLayoutId and getTitleBarId. initView assigns the views and
 * listeners, and initData calls setChecked on the switches that initView assigns.
 */
public class JiedanTestActivity extends CommonActivity  {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private SwitchCompat switch_jd;
    private SwitchCompat switch_tb;
    private SwitchCompat switch_ali;
    private SwitchCompat switch_dy;
    private FlexboxLayout fl_set_tb;
    private FlexboxLayout fl_set_tb_no;
    private FlexboxLayout fl_set_tb_get;
    /**
     * Parsed JieDanRes from the index request, filled in NetOrCache. It stays null until the first
     * cached or network body arrives.
     */
    private JieDanRes res;
    private TextView tbh;
    private TextView ydf;
    private TextView zh_id;
    private Button btn_dispatch;
    private LinearLayout ll_dy;
    private TextView zh_wcl;
    private String wcl;
    private Button btn_close;
    private BtnJdRes jdRes;
    /**
     * 1 while receiving is active and 0 after it ends. jdtx also writes it to the "status" key.
     */
    private int ok;
    /**
     * Holds the "status" value read in initData, or the state set by initNum, and initOk decides
     * the spinner's visibility from it.
     */
    private int key;
    private ImageView iv_circle_roate;
    private TextView tv_time;
    private QxjdRes qxjdres;
    /**
     * Read from the "voice" key. 0 makes createNotification play a ringtone.
     */
    private int voice;
    private LinearLayout ll_ali;
    private TextView account_ali;
    /**
     * Read from the "vibrate" key. 0 selects the vibration pattern for both the channel and the
     * builder, and any other value selects silence.
     */
    private int vibrate;
    /**
     * Read from the "number" key and appended to "chat" to form the notification channel id, so
     * for example number 3 gives "chat3".
     */
    private int number;
    private long baseTimer;
    private String channelId;
    /**
     * The channel id used last, kept so the old channel can be deleted before a new one is
     * created.
     */
    private String beforeChannelId;
    private NotificationManager mManager;
    /**
     * Copy of the "nyr" key. A value of 1 lets the dispatch button skip the reminder request.
     */
    private int nyr=0;
    /**
     * Set to 0 when switch_tb is turned on and to 1 when switch_dy is turned on, then saved under
     * "tbordy" in the "save" preferences.
     */
    private int istbordy=0;
    private int isTbCheck;
    private  int isDyCheck;
    private int isAliCheck;
    /**
     * Guards the polling loop. task reposts itself only while this is true.
     */
    private boolean run =false;
    /**
     * Filled by initVerifyIdentity. Once it is non-null, onRestart asks the server for the
     * verification result using its face_no.
     */
    private VerifyIdentityBean mVerifyIdentityBean;
    private TextView dy_zh;
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Lets the face-verification dialog appear at most once per activity instance. This matters
     * because NetOrCache can run twice for one load, once with the cached body and once with the
     * network body.
     */
    private boolean mIsShowFaceVerification = true;

    /**
     * Created with the activity on the main thread, so the polling task and its UI updates run
     * there.
     */
    private final Handler handler = new Handler();
    /**
     * Default MMKV store. It holds "status", "nyr", "nianyueri", the three "*_isChecked" keys,
     * "voice", "vibrate" and "number".
     */
    MMKV kv = MMKV.defaultMMKV();
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears every pending post, including task, so polling stops with the activity. A null
        // token matches all callbacks and messages.
        handler.removeCallbacksAndMessages(null);
    }
    public static void setSwitchColor(SwitchCompat switchView) {
        // ColorStateList takes the first entry whose state set matches. A checked switch therefore
        // gets 0xffa46fc1, and the empty set {} catches every other state and gives 0xfff1f1f1 for
        // the thumb.
        DrawableCompat.setTintList(switchView.getThumbDrawable(),
                new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{},
                },
                        new int[]{
                                0xffa46fc1,
                                0xfff1f1f1,
                        }));
        // The track uses the same checked colour. When unchecked it is dark grey with alpha 0x4D
        // out of 0xFF, which makes it mostly transparent.
        DrawableCompat.setTintList(switchView.getTrackDrawable(),
                new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{},
                },
                        new int[]{
                                0xffa46fc1,
                                0x4D2F2F2F,
                        }));
    }
    //通知渠道震动设置
    private void setChannerl(boolean vibrate) {
        // With number 2 the id becomes "chat2". createNotificationChannel deletes the previous
        // channel and creates this one with the requested vibration setting.
        channelId = "chat" + number;
        createNotificationChannel(vibrate, channelId, "消息", NotificationManager.IMPORTANCE_HIGH);
        beforeChannelId = channelId;
    }
    private void createNotificationChannel(boolean vibrate, String channelId, String channelName,int importance) {
        // Notification channels exist only on API 26 and above. Older devices skip this, and their
        // vibration comes from the builder in createNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ a channel's vibration settings cannot be changed after it is created. The
            // old channel is deleted even when its id equals the new one, so the recreated channel
            // takes the new setting.
            if (!TextUtils.isEmpty(beforeChannelId)){
                mManager.deleteNotificationChannel(beforeChannelId);
            }
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            if (vibrate){
                channel.enableVibration(true);
                // Android reads the first value as a delay. So this waits 1000 ms, vibrates 2000
                // ms, pauses 1000 ms, then vibrates 3000 ms.
                channel.setVibrationPattern(new long[]{1000, 2000, 1000, 3000});
            } else {
                channel.enableVibration(false);
                // A single zero delay with no on-segments, so nothing vibrates.
                channel.setVibrationPattern(new long[]{0});
            }
            mManager.createNotificationChannel(channel);
        }
    }
    /**
     * 创建通知
     */
    private void createNotification(String title) {
        // Tapping the notification opens MainActivity as a launcher-style start.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 and flags 0, so every notification shares the same PendingIntent slot.
        PendingIntent pendingIntent =PendingIntent.getActivity(this, 0, intent, 0);
        // The id is rebuilt from number. The previous channel is deleted only when its id differs,
        // so a channel just made by setChannerl with the same id survives.
        channelId = "chat" + number;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(beforeChannelId) && !beforeChannelId.equals(channelId)) {
                mManager.deleteNotificationChannel(beforeChannelId);
            }
        }
        beforeChannelId = channelId;
        NotificationCompat.Builder builder;
        // On API 26+ the builder must name a channel. Below that the plain constructor is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, channelId);
        }else {
            builder = new NotificationCompat.Builder(this);
        }
        // The sound is played directly through RingtoneManager from a raw resource URI of this
        // package, apart from the notification itself.
        if (voice == 0){
            Uri uri = Uri.parse("android.resource://"+getPackageName()+"/2131755010");
            Ringtone rt = RingtoneManager.getRingtone(getApplicationContext(), uri);
            rt.play();
        }
        builder.setContentTitle("接单成功")
                .setContentText(title)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.xiaobama)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.xiaobama));
        // Builder vibration applies on devices below API 26. On newer devices the channel's own
        // settings govern.
        if (vibrate == 0){
            builder.setVibrate(new long[]{1000, 2000, 1000, 3000});
        } else {
            builder.setVibrate(new long[]{0});
        }
        Notification notification = builder.build();
        // A fixed id of 1, so each new notification replaces the one still shown.
        mManager.notify(1, notification);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiedan;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.jiedan_title;
    }
    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void initView() {
        // A fresh OrderReceiver instance gets a listener. When it reports num 1, the screen
        // returns to idle: dispatch is enabled, the close button and spinner are hidden, and the
        // switches are unlocked.
        OrderReceiver order=new OrderReceiver();
        order.OnNumListener(new OrderReceiver.SystemMessage() {
            @Override
            public void OnNum(String msg,int num) {
                LogUtil.e("--------->"+num);
                if (num==1){
                    btn_dispatch.setEnabled(true);
                    btn_close.setVisibility(View.GONE);
                    iv_circle_roate.clearAnimation();
                    iv_circle_roate.setVisibility(View.GONE);
                    ok=0;
                    switch_tb.setEnabled(true);
                    switch_dy.setEnabled(true);
                    switch_ali.setEnabled(true);
                    // Cancels requests tagged with this activity. In this class only loopJd tags
                    // its request.
                    OkGo.getInstance().cancelTag(JiedanTestActivity.this);
                    // Removing "status" makes the next initData read 0, since decodeInt returns 0
                    // for a missing key, and restore the idle UI.
                    kv.removeValueForKey("status");
                    // The channel is rebuilt with the current vibrate choice before the
                    // notification is posted on it.
                    setChannerl(vibrate == 0);
                    createNotification("成功为您派送一个任务");
                }
            }
        });
        // Must be assigned before any of the notification methods run, since they all call
        // mManager.
        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        ll_dy=findViewById(R.id.ll_dy);
        ll_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SetDyActivity with the id of the receiving settings for this account.
                if (res == null) return;
                Intent intent=new Intent(JiedanTestActivity.this,SetDyActivity.class);
                intent.putExtra("id",res.getArr().getDy_order_receiving().getId());
                startActivity(intent);
            }
        });
        //支付宝账号
        account_ali = findViewById(R.id.account_ali);
        switch_ali = findViewById(R.id.switch_ali);
        setSwitchColor(switch_ali);
        ll_ali = findViewById(R.id.ll_ali);
        // Needs no res, so this handler works before data loads.
        ll_ali.setOnClickListener(view -> {
            Intent intent=new Intent(JiedanTestActivity.this,SetAliPayActivity.class);
            startActivity(intent);
        });
        dy_zh = findViewById(R.id.dy_zh);
        switch_dy = findViewById(R.id.switch_dy);
        setSwitchColor(switch_dy);
        switch_tb = findViewById(R.id.switch_tb);
        switch_jd = findViewById(R.id.switch_jd);
        setSwitchColor(switch_tb);
        setSwitchColor(switch_jd);
        // Each state change is saved to "tb_isChecked" as 1 or 0. Turning the switch on also
        // records 0 under "tbordy".
        switch_tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    istbordy=0;
                    kv.encode("tb_isChecked",1);
                    SharedPreferences sharedPreferences = BaseApplication.getContext().getSharedPreferences("save", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("tbordy",istbordy);
                    editor.apply();
                }else{
                    kv.encode("tb_isChecked",0);
                }
            }
        });
        // Mirrors switch_tb for "dy_isChecked", but turning it on records 1 under "tbordy".
        switch_dy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    istbordy=1;
                    kv.encode("dy_isChecked",1);
                    SharedPreferences sharedPreferences = BaseApplication.getContext().getSharedPreferences("save", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("tbordy",istbordy);
                    editor.apply();
                }else{
                    kv.encode("dy_isChecked",0);
                }
            }
        });
        // Stores 1 for checked and 0 for unchecked, which initData reads back with a default of 0.
        switch_ali.setOnCheckedChangeListener((buttonView, isChecked) -> kv.encode("ali_isChecked", isChecked?1:0));
        fl_set_tb =findViewById(R.id.fl_set_tb);
        // The three tb layouts share this behaviour. When receiving settings exist, their sort,
        // facility, platform, task type and id go to SetTbActivity as extras; otherwise
        // SetTbActivity opens with no extras.
        fl_set_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getTb_order_receiving() != null){
                    Intent intent=new Intent(JiedanTestActivity.this,SetTbActivity.class);
                    intent.putExtra("task_sort",res.getArr().getTb_order_receiving().getTask_sort());
                    intent.putExtra("facility_type",res.getArr().getTb_order_receiving().getFacility_type());
                    intent.putExtra("platform_type",res.getArr().getTb_order_receiving().getPlatform_type());
                    intent.putExtra("task_type",res.getArr().getTb_order_receiving().getTask_type());
                    intent.putExtra("id",res.getArr().getTb_order_receiving().getId());
                    startActivity(intent);
                }else{
                    startActivity(SetTbActivity.class);
                }
            }
        });
        fl_set_tb_no =findViewById(R.id.fl_set_tb_no);
        fl_set_tb_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getTb_order_receiving() != null){
                    Intent intent=new Intent(JiedanTestActivity.this,SetTbActivity.class);
                    intent.putExtra("task_sort",res.getArr().getTb_order_receiving().getTask_sort());
                    intent.putExtra("facility_type",res.getArr().getTb_order_receiving().getFacility_type());
                    intent.putExtra("platform_type",res.getArr().getTb_order_receiving().getPlatform_type());
                    intent.putExtra("task_type",res.getArr().getTb_order_receiving().getTask_type());
                    intent.putExtra("id",res.getArr().getTb_order_receiving().getId());
                    startActivity(intent);
                }else{
                    startActivity(SetTbActivity.class);
                }
            }
        });
        fl_set_tb_get =findViewById(R.id.fl_set_tb_get);
        fl_set_tb_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (res.getArr().getTb_order_receiving() != null){
                    Intent intent=new Intent(JiedanTestActivity.this,SetTbActivity.class);
                    intent.putExtra("task_sort",res.getArr().getTb_order_receiving().getTask_sort());
                    intent.putExtra("facility_type",res.getArr().getTb_order_receiving().getFacility_type());
                    intent.putExtra("platform_type",res.getArr().getTb_order_receiving().getPlatform_type());
                    intent.putExtra("task_type",res.getArr().getTb_order_receiving().getTask_type());
                    intent.putExtra("id",res.getArr().getTb_order_receiving().getId());
                    startActivity(intent);
                }else{
                    startActivity(SetTbActivity.class);
                }
            }
        });
        tbh = findViewById(R.id.tbh);
        ydf = findViewById(R.id.ydf);
        zh_id = findViewById(R.id.zh_id);
        zh_wcl =findViewById(R.id.zh_wcl);
        iv_circle_roate =findViewById(R.id.iv_circle_roate);
        tv_time =findViewById(R.id.tv_time);
        btn_dispatch =findViewById(R.id.btn_dispatch);

        // Starts receiving. It first checks that at least one switch is on and that tb settings
        // exist, and then either shows the reminder dialog or calls jdtx at once.
        btn_dispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                if (!switch_tb.isChecked() && !switch_dy.isChecked() && !switch_ali.isChecked()) {
                    ToastUtils.show("请选择接单账号！！");
                    return;
                }
                // Receiving requires the tb settings object even when only the dy or ali switch is
                // on. Without it the user is asked to set up an account first.
                if (res.getArr().getTb_order_receiving() != null) {
                    LogUtil.e("---不再提醒--" + kv.decodeInt("nyr"));
                    boolean onedata = DateUtils.nyr().equals(kv.decodeString("nianyueri"));
                    // The reminder is fetched only when 今日不再提醒 was not ticked today and nyr is
                    // not 1. Otherwise receiving starts at once with "nyr" reset to 0.
                    if (!onedata && nyr != 1) {
                        PostRequest params = OkGo.post(Authority.URL + "m=User&c=ReceiveTasks&a=Get_orderNum2")
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("key", Authority.key());
                        params.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("接单提醒---" + body);
                                // This local res shadows the field and holds only the reminder
                                // counts.
                                JdtxRes res = new Gson().fromJson(body, JdtxRes.class);
                                String s = "1.垫付任务待好评:" + res.getAwait_appraise_num() + "个\n2.申诉问题待处理:" + res.getAppeal_num() + "个\n3.隔日任务待操作:" + res.getGeri_num() + "个";
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(s);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffe51c23"));
                                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ffe51c23"));
                                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffe51c23"));
                                // Each span colours one whole count, from the character after its
                                // ':' up to the following 个, so counts of any length are covered.
                                int a = s.indexOf(':') + 1;
                                // For example, with counts 12, 0 and 3, a points at the '1' after
                                // the first ':' and b at the 个 two characters later, so the span
                                // covers "12". The searches for c through f each start past the
                                // previous match.
                                int b = s.indexOf('个', a);
                                int c = s.indexOf(':', b) + 1;
                                int d = s.indexOf('个', c);
                                int e = s.indexOf(':', d) + 1;
                                int f = s.indexOf('个', e);
                                // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
                                // inserted at either edge.
                                spannableString.setSpan(foregroundColorSpan, a, b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(foregroundColorSpan1, c, d, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(foregroundColorSpan2, e, f, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new JdtxMessageDialog.Builder(JiedanTestActivity.this)
                                        .setTitle("接单提醒")
                                        .setMessage(spannableString)
                                        .setMessage1("注意:未及时按要求收货评价和未及时处理申诉的，平台将冻结账号并禁止提现")
                                        .setListener(new JdtxMessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(Dialog dialog) {

                                                // Confirming records today's date and sets "nyr" to
                                                // 1, so later dispatches today skip the reminder
                                                // through the date check. Both choices go on to call
                                                // jdtx.
                                                kv.encode("nianyueri", DateUtils.nyr());
                                                kv.encode("nyr", 1);
                                                jdtx();
                                            }

                                            @Override
                                            public void onCancel(Dialog dialog) {
                                                // Cancelling clears the flag, but it still starts
                                                // receiving.
                                                kv.encode("nyr", 0);
                                                jdtx();
                                            }
                                        })
                                        .show();
                            }
                        });
                    } else {
                        // The reminder is skipped. The flag is reset and receiving starts.
                        kv.encode("nyr", 0);
                        jdtx();
                    }
                } else {
                    ToastUtils.show("请先设置账号");
                }
            }
        });
        btn_close=findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Stops receiving for the tb settings id. On success the UI goes back to idle and
                // "status" is removed, so a restart does not restore the spinner.
                PostRequest params = OkGo.post(Authority.URL  + "m=User&c=ReceiveTasks&a=task_end")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("id",res.getArr().getTb_order_receiving().getId())
                        .params("key", Authority.key());
                params.execute(new DialogCallback(JiedanTestActivity.this) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtil.e("取消接单--"+body);
                        Gson gson = new Gson();
                        qxjdres=gson.fromJson(body,QxjdRes.class);
                        // The server must report both a login and success. Otherwise only its
                        // error text is shown and receiving stays active.
                        if (qxjdres.getIs_login()==1 && qxjdres.getStatus()==1){
                            ToastUtils.show(qxjdres.getErr());
                            btn_dispatch.setEnabled(true);
                            btn_close.setVisibility(View.GONE);
                            iv_circle_roate.clearAnimation();
                            iv_circle_roate.setVisibility(View.GONE);
                            ok=0;
                            switch_tb.setEnabled(true);
                            switch_dy.setEnabled(true);
                            switch_ali.setEnabled(true);
                            // Clearing run makes any task already posted do nothing on its next
                            // tick, which ends polling.
                            run =false;
                            handler.postDelayed(task,2000);
                            OkGo.getInstance().cancelTag(JiedanTestActivity.this);
                            kv.removeValueForKey("status");
                        }else{
                            ToastUtils.show(qxjdres.getErr());
                        }
                    }
                });
            }
        });

    }
    /**
     * Sends task_sms with an id and a type. On success it resets the controls and notifies; on
     * failure it keeps ok at 1 and the tb and dy switches locked.
     */
    private void loopJdDy(String id,int task_sort) {
        LogUtil.e("key--->??>>***");
        PostRequest params = OkGo.post(Authority.URL  + "m=User&c=ReceiveTasks&a=task_sms")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id",id)
                .params("type",task_sort);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("抖音接单成功---" + body.toString());
                Gson gson = new Gson();
                jdRes = gson.fromJson(body, BtnJdRes.class);
                if (jdRes.getStatus()==1 && jdRes.getIs_login()==1){
                    btn_dispatch.setEnabled(true);
                    iv_circle_roate.clearAnimation();
                    iv_circle_roate.setVisibility(View.GONE);
                    btn_close.setVisibility(View.GONE);
                    switch_tb.setEnabled(true);
                    switch_dy.setEnabled(true);
                    SharedPreferences.Editor editor=sp.edit();
                    editor.clear();
                    editor.commit();
                    ok=0;
                    createNotification("成功为您派送一个任务");
                }else{
                    ok=1;
                    switch_tb.setEnabled(false);
                    switch_dy.setEnabled(false);
                }
            }
        });
    }
    /**
     * Sends task_begin with the ids of the checked accounts only. Each checked switch needs its
     * settings object in res to be non-null.
     */
    private void jdtx() {
        PostRequest params = OkGo.post(Authority.URL + "m=User&c=ReceiveTasks&a=task_begin");
        params.params("openid", 1);
        params.params("openid_type", "android");
        params.params("key", Authority.key());
        // Every id parameter is either added or left out, so only accounts whose switch is on are
        // sent.
        if (switch_tb.isChecked()) {
            params.params("id", res.getArr().getTb_order_receiving().getId());
        }else {
            params.removeParam("id");
        }
        if (switch_dy.isChecked()) {
            params.params("dy_id", res.getArr().getDy_order_receiving().getId());
        }else {
            params.removeParam("dy_id");
        }
        if (switch_ali.isChecked()) {
            params.params("alipay_id", res.getArr().getAlipay_order_receiving().getId());
        } else {
            params.removeParam("alipay_id");
        }
        params.execute(new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                mStatusManager.showLoading(JiedanTestActivity.this);
            }

            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("点击接单" + body.toString());
                Gson gson = new Gson();
                jdRes = gson.fromJson(body, BtnJdRes.class);
                if (jdRes.getIs_login() == 1 && jdRes.getStatus() == 1) {
                    ToastUtils.show(jdRes.getErr());

                    // Saving ok under "status" lets initData restore the spinner and locked
                    // controls after the screen is recreated.
                    ok = 1;
                    kv.encode("status", ok);
                    switch_tb.setEnabled(false);
                    switch_dy.setEnabled(false);
                    switch_ali.setEnabled(false);
                    iv_circle_roate.setVisibility(View.VISIBLE);
                    // The image turns 0 to 359 degrees in 1000 ms, repeating forever, at
                    // constant speed from the linear interpolator. Ending one degree short keeps
                    // the last frame from repeating the first angle.
                    Animation circle_anim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    LinearInterpolator interpolator = new LinearInterpolator();
                    circle_anim.setInterpolator(interpolator);
                    circle_anim.setDuration(1000);
                    circle_anim.setRepeatCount(Animation.INFINITE);
                    circle_anim.setFillAfter(false);
                    iv_circle_roate.setAnimation(circle_anim);
                    iv_circle_roate.startAnimation(circle_anim);
                    btn_close.setVisibility(View.VISIBLE);
                    btn_dispatch.setEnabled(false);
                    run = true;
                    // Polling starts 2000 ms after success, and task then repeats every 2000 ms
                    // while run stays true.
                    handler.postDelayed(task, 2000);

                } else {
                    ToastUtils.show(jdRes.getErr());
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
                // The error path schedules the same delayed removal of the loading view.
                super.onError(call, response, e);
                LogUtil.e("点击接单" + e.getMessage());
                Latte.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mStatusManager.cancel();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Sends task_sms for one id, tagged with this activity so cancelTag can drop it. On success it
     * mirrors the listener's reset for the tb switch and notifies.
     */
    private void loopJd(String id) {
        PostRequest params= OkGo.post(Authority.URL +"m=User&c=ReceiveTasks&a=task_sms")
                .tag(JiedanTestActivity.this)
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("id",id);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("接单成功---"+body.toString());
                Gson gson = new Gson();
                jdRes=gson.fromJson(body,BtnJdRes.class);
                // Any other reply keeps receiving active, with ok at 1 and switch_tb locked.
                if (jdRes.getStatus()==1 && jdRes.getIs_login()==1){
                    btn_dispatch.setEnabled(true);
                    btn_close.setVisibility(View.GONE);
                    switch_tb.setEnabled(true);
                    iv_circle_roate.clearAnimation();
                    iv_circle_roate.setVisibility(View.GONE);
                    ok=0;
                    kv.removeValueForKey("status");
                    setChannerl(vibrate == 0);
                    createNotification("成功为您派送一个任务");
                }else{
                    ok=1;
                    switch_tb.setEnabled(false);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtil.e("接单成功---"+e.getMessage());
            }
        });
    }
    @Override
    protected void initData() {
        // A "nyr" of an earlier day is dropped by the date check below, field and key. The field is
        // refreshed only here, so a dialog choice made on this screen is seen by the dispatch
        // button only after initData runs again.
        nyr=kv.decodeInt("nyr");
        // Missing keys give defaults of tb on, dy on and ali off. Setting the switches here also
        // fires their change listeners, which write the same values back.
        isTbCheck = kv.decodeInt("tb_isChecked",1);
        isDyCheck = kv.decodeInt("dy_isChecked", 1);
        isAliCheck = kv.decodeInt("ali_isChecked", 0);
        LUtil.e("isAliCheck===>>  " + isAliCheck);
        if (isTbCheck==1){
            switch_tb.setChecked(true);
        }else{
            switch_tb.setChecked(false);
        }
        if (isDyCheck==1){
            switch_dy.setChecked(true);
        }else{
            switch_dy.setChecked(false);
        }
        switch_ali.setChecked(isAliCheck == 1);
        SharedPreferences sharedPreferences = BaseApplication.getContext().getSharedPreferences("save", MODE_PRIVATE);
        sharedPreferences.getInt("tbordy",0);
        // Missing "status" reads as 0, which leaves the spinner hidden.
        key = kv.decodeInt("status");
        LogUtil.e("接单页面-----"+key);
        boolean onedata = DateUtils.nyr().equals(kv.decodeString("nianyueri"));
        if (!onedata){
            kv.removeValueForKey("nyr");
            nyr=0;
        }
        // A status of 1 restores the receiving UI: the spinner runs, the close button is shown and
        // dispatch is disabled. This does not restart polling.
        if (key ==1 ){
            iv_circle_roate.setVisibility(View.VISIBLE);
            Animation circle_anim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator interpolator = new LinearInterpolator();
            circle_anim.setInterpolator(interpolator);
            circle_anim.setDuration(1000);
            circle_anim.setRepeatCount(Animation.INFINITE);
            circle_anim.setFillAfter(false);
            iv_circle_roate.setAnimation(circle_anim);
            iv_circle_roate.startAnimation(circle_anim);
            btn_close.setVisibility(View.VISIBLE);
            btn_dispatch.setEnabled(false);
        }else{
            iv_circle_roate.clearAnimation();
            iv_circle_roate.setVisibility(View.GONE);
        }
        // The completion rate comes from a separate MMKV store, "cdy_wcl". If the key is absent,
        // wcl is null and the label text ends in "null" through string concatenation.
        MMKV cdy_wcl = MMKV.mmkvWithID("cdy_wcl");
        wcl= cdy_wcl.decodeString("wcl");
        // These are re-read on each initData, so values changed elsewhere apply after onRestart.
        voice = kv.decodeInt("voice");
        vibrate = kv.decodeInt("vibrate");
        number = kv.decodeInt("number");
        // FIRST_CACHE_THEN_REQUEST gives any cached body to onCacheSuccess first and then the
        // network body to onSuccess, so NetOrCache can run twice for one load.
        PostRequest post = OkGo.post(Authority.URL + "m=User&c=ReceiveTasks&a=index")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("接单---" + body);
                NetOrCache(body);
            }

            @Override
            public void onCacheSuccess(String body, Call call) {
                super.onCacheSuccess(body, call);
                LogUtil.e("接单-缓存--" + body);
                NetOrCache(body);
            }
        });
    }

    /**
     * Stores the parsed response in res and updates the screen only when both is_login and status
     * equal 1.
     */
    private void NetOrCache(String body) {
        Gson gson = new Gson();
        res = gson.fromJson(body, JieDanRes.class);
        if (res.getIs_login()==1){
            if (res.getStatus()==1){
                // The dialog shows only when the server flags face verification and it has not yet
                // been shown on this instance.
                if(res.getArr().getFace_verification().getFace_verification_status()==1 && mIsShowFaceVerification){
                    mIsShowFaceVerification = false;
                    // Used when the server sends empty content.
                    String content = "提示内容";
                    if (!TextUtils.isEmpty(res.getArr().getFace_verification().getContent())) {
                        content = res.getArr().getFace_verification().getContent();
                    }
                    // "继续接单" only closes the dialog. "立即认证" starts initVerifyIdentity and then
                    // closes it.
                    new MessageDialog.Builder(JiedanTestActivity.this)
                            .setTitle("温馨提示")
                            .setMessage(content)
                            // 确定按钮文本
                            .setConfirm("继续接单")
                            .setCancel("立即认证")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    initVerifyIdentity();
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

                // When tb_type is 1, only the fl_set_tb_get layout stays visible and the account
                // texts are filled in.
                if(res.getArr().getTb_type()==1){
                    fl_set_tb_no.setVisibility(View.GONE);
                    fl_set_tb.setVisibility(View.GONE);
                    fl_set_tb_get.setVisibility(View.VISIBLE);
                    tbh.setText(res.getArr().getTb_order_receiving().getAccount());
                    // For example, advance 3 of 10 and browse 5 of 20 give "今日已接垫付3/10单,浏览5/20单".
                    ydf.setText("今日已接垫付"+res.getArr().getLevel().getAdvance_task_num()+"/"+res.getArr().getLevel().getAdvance_task()+"单,浏览"+res.getArr().getLevel().getBrowse_task_num()+"/"+ res.getArr().getLevel().getBrowse_task()+"单");
                    zh_id.setText("ID:"+res.getArr().getTb_order_receiving().getUser_id());
                    zh_wcl.setText("账号完成率"+wcl);
                    // Empty accounts show an "add account" prompt in place of the account text.
                    dy_zh.setText(TextUtils.isEmpty(res.getArr().getDy_order_receiving().getAccount())?"添加抖音账号":"抖音账号 "+res.getArr().getDy_order_receiving().getAccount());
                    account_ali.setText(TextUtils.isEmpty(res.getArr().getAlipay_order_receiving().getAccount())?"添加支付宝账号":"支付宝账号 "+res.getArr().getAlipay_order_receiving().getAccount());
                }else if (res.getArr().getTb_type()==0){
                    fl_set_tb_no.setVisibility(View.GONE);
                    fl_set_tb_get.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Fetches face-verification data. If a face_url comes back, it passes that URL and "alipays"
     * to ReplaceUtils.AfterString and launches the returned address through LaunchAppUtil.
     */
    private void initVerifyIdentity() {
        PostRequest params = OkGo.post(Authority.URL+"m=User&c=ReceiveTasks&a=getAlipayCheckData")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key());
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {

                // Keeping this bean is what makes onRestart check the verification result when the
                // user comes back.
                mVerifyIdentityBean = GsonFactory.getSingletonGson().fromJson(body, VerifyIdentityBean.class);
                if (mVerifyIdentityBean.getIs_login() == 1 && mVerifyIdentityBean.getStatus() == 1) {
                    if (!TextUtils.isEmpty(mVerifyIdentityBean.getArr().getFace_url())) {
                        String url = ReplaceUtils.AfterString(mVerifyIdentityBean.getArr().getFace_url(), "alipays");
                        LUtil.e("截取===>>> " + url);
                        LaunchAppUtil.launchApp(JiedanTestActivity.this, url);
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        // Reloads all settings and data each time the screen comes back into view.
        super.onRestart();
        initData();
        if (mVerifyIdentityBean != null) {
            // Sends the saved face_no to get the verification result. On success it shows the
            // server message and reloads once more.
            PostRequest params = OkGo.post(Authority.URL+"m=User&c=NewbieTask&a=getAlipayCheck")
                    .params("openid",1)
                    .params("openid_type","android")
                    .params("key",Authority.key())
                    .params("no",mVerifyIdentityBean.getArr().getFace_no());
            params.execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    LogUtil.e("支付宝认证返回---" + body);
                    VerifyResultBean verifyResultBean = GsonFactory.getSingletonGson().fromJson(body, VerifyResultBean.class);
                    if (verifyResultBean.getIs_login() == 1 && verifyResultBean.getStatus() == 1) {
                        ToastUtils.show(verifyResultBean.getErr());
                        initData();
                    }
                }
            });
        }
    }

    /**
     * Polling loop. Each tick calls initNum and reposts itself 2000 ms later, but only while run
     * is true. Setting run to false ends it at the next tick.
     */
    final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (run){
                initNum();
                handler.postDelayed(this, 2000);
            }

        }
    };
    /**
     * Polls the task-order counts. A count1 or count2 equal to "1" ends receiving; otherwise the
     * spinner is kept while run is still true.
     */
    private void initNum(){
        PostRequest params = OkGo.post( Authority.URL  + "m=User&c=TaskOrder&a=index")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key());
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("任务大厅红色数字---" + body.toString());
                Gson gson=new Gson();
                RenwRes res=gson.fromJson(body,RenwRes.class);
                if (res.getIs_login()==1){
                    if (res.getStatus()==1){
                        if (res.getArr().getCount1().equals("1") || res.getArr().getCount2().equals("1")){
                            // key 0 is saved under "status" and the controls are unlocked, so a
                            // restart shows the idle UI.
                            key=0;
                            initOk();
                            run =false;
                            kv.encode("status", key);
                            btn_dispatch.setEnabled(true);
                            switch_tb.setEnabled(true);
                            switch_dy.setEnabled(true);
                            switch_ali.setEnabled(true);
                        }else if (run){
                            key=1;
                            initOk();
                            run =true;
                        }
                    }
                }
            }
        });
    }
    /**
     * Shows the spinning image and close button when key is 1, and hides both for any other value.
     */
    private void initOk(){
        if (key ==1 ){
            iv_circle_roate.setVisibility(View.VISIBLE);
            Animation circle_anim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator interpolator = new LinearInterpolator();
            circle_anim.setInterpolator(interpolator);
            circle_anim.setDuration(1000);
            circle_anim.setRepeatCount(Animation.INFINITE);
            circle_anim.setFillAfter(false);
            iv_circle_roate.setAnimation(circle_anim);
            iv_circle_roate.startAnimation(circle_anim);
            btn_close.setVisibility(View.VISIBLE);
        }else{
            iv_circle_roate.setVisibility(View.GONE);
            iv_circle_roate.clearAnimation();
            btn_close.setVisibility(View.GONE);
        }
    }
    /**
     * Requests page 1 of the list with order_type 1. On a logged-in success it shows a dialog
     * through WindowUtils using the application context, not the activity.
     */
    private void dcz(){
        PostRequest params = OkGo.post( Authority.URL  + "m=User&c=TaskOrder&a=list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type",1)
                .params("page",1);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("待操作列表----" + body.toString());
                DczRes res = new Gson().fromJson(body, DczRes.class);
                if(res.getIs_login()==1){
                    if (res.getStatus()==1){
                        WindowUtils.showLogoutDialog(BaseApplication.getContext(), "温馨提示", "成功为您派送一个任务", "", "");
                        new WindowUtils().setOnClickListener(new WindowUtils.ConfirmListener() {
                            @Override
                            public void setOnClick() {

                            }
                            @Override
                            public void setOnCancelClick() {
                            }
                        });
                    }
                }
            }
        });
    }
}
