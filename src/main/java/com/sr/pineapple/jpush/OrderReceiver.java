/*
 * Handles JPush broadcasts by action: most are only logged, a tapped notification reopens
 * MainActivity, and a custom message is parsed into AcceptRes and then forwarded as a local
 * broadcast. Parsed messages report counts to a listener held in a static field, so a screen must
 * register it through OnNumListener before messages arrive. For an ORDER message the receiver also
 * shows a dialog, wires its confirm action to the matching unfinished-task screen, and posts a
 * notification whose channel, sound and vibration follow the MMKV settings read through Authority.
 */
package com.sr.pineapple.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.MainActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.FlowtaskUnfinishedActivity;
import com.sr.pineapple.activitys.Already.PaytaskUnfinishedActivity;
import com.sr.pineapple.bean.AcceptRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.utils.WindowUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderReceiver extends BroadcastReceiver {
  private static final String TAG = "JIGUANG-Example";


  private NotificationManager mManager;
  private String channelId, beforeChannelId;


  /**
   * Builds a log string with one line per extra: the notification id and the connection flag use
   * their typed getters, and the JSON extra is expanded into one line per key, skipped when empty
   * and logged as an error when it cannot be parsed.
   */
  private static String printBundle(Bundle bundle) {
    StringBuilder sb = new StringBuilder();
    for (String key : bundle.keySet()) {
      if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
        sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
      } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
        sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
      } else if (key.equals("cn.jpush.android.EXTRA")) {
        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
          Logger.t(TAG).i("This message has no Extra data");
          continue;
        }
        try {
          JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
          Iterator<String> it = json.keys();
          while (it.hasNext()) {
            String myKey = it.next();
            sb.append(
                "\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
          }
        } catch (JSONException e) {
          Logger.t(TAG).e("Get message extra JSON error!");
        }
      } else {
        sb.append("\nkey:" + key + ", value:" + bundle.get(key));
      }
    }
    return sb.toString();
  }

  private boolean flag = true;

  @Override
  public void onReceive(final Context context, Intent intent) {

    // Cached here for the channel and notification helpers, which run later in this same call.
    mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    try {
      Bundle bundle = intent.getExtras();
      // A null extras bundle makes printBundle throw, and the outer catch only logs it, so no
      // action is handled.
      Logger.t(TAG).d("[OrderReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

      if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        Logger.t(TAG).d("[OrderReceiver] 接收Registration Id : " + regId);
      } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        Logger.t(TAG).d("[OrderReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        String mess = bundle.getString("cn.jpush.android.MESSAGE");
        String data = bundle.getString("cn.jpush.android.EXTRA");
        LogUtil.e("[OrderReceiver] 接收到推送下来的自定义消息: " + data);

        try {
          // Its own try keeps a bad payload from skipping the local broadcast below.
          accept(context, data);
        } catch (Exception e) {
          Logger.e(e, "[OrderReceiver] accept error");
        }

        processCustomMessage(context, bundle);
      } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
        Logger.t(TAG).d("[OrderReceiver] 接收到推送下来的通知");
        int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        Logger.t(TAG).d("[OrderReceiver] 接收到推送下来的通知的ID: " + notifactionId);
      } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
        Logger.t(TAG).d("[OrderReceiver] 用户点击打开了通知");

        //打开自定义的Activity
        Intent openIntent = new Intent(context, MainActivity.class);
        openIntent.putExtras(bundle);
        // NEW_TASK is needed because a receiver context has no activity task; CLEAR_TOP reuses an
        // existing MainActivity by removing the activities above it.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openIntent);
      } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
        Logger.t(TAG).d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
      } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
        boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        Logger.t(TAG).w("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
      } else {
        Logger.t(TAG).d("[MyReceiver] Unhandled intent - " + intent.getAction());
      }


    } catch (Exception e) {
      Logger.e(e, "[OrderReceiver] onReceive error");
    }


  }

  /**
   * Parses the JSON extra into AcceptRes and branches on its type, ignoring any other type; a null
   * or malformed payload throws, and the caller's catch handles it.
   */
  private void accept(Context context, String data) {

    Gson gson = new Gson();
    AcceptRes acceptRes = gson.fromJson(data, AcceptRes.class);

    if (acceptRes.getType().equals("ORDER")) {

      // An ORDER always counts as one new item, while the other types pass the server's num.
      onListener.OnNum(acceptRes.getType(), 1);

      WindowUtils.showLogoutDialog(BaseApplication.getContext(), "温馨提示", "成功为您派送一个任务", "类型 :" + acceptRes.getData().getTask_type() + acceptRes.getData().getType(), "佣金 :" + acceptRes.getData().getUser_commission() + " 金");

      WindowUtils windowUtils = new WindowUtils();
      //判断是哪个页面
      windowUtils.setOnClickListener(new WindowUtils.ConfirmListener() {
        @Override
        public void setOnClick() {

          // Only the two listed task types open a screen; any other type leaves the confirm action
          // with no navigation.
          if (acceptRes.getData().getType().equals("垫付任务")) {
            Intent intent = new Intent(context, PaytaskUnfinishedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          } else if (acceptRes.getData().getType().equals("浏览任务")) {
            Intent intent = new Intent(context, FlowtaskUnfinishedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          }
        }

        @Override
        public void setOnCancelClick() {

        }
      });


      createNotification(context);

    } else if (acceptRes.getType().equals("SYSTEM_MESSAGE")) {
      onListener.OnNum(acceptRes.getType(), acceptRes.getData().getNum());
    } else if (acceptRes.getType().equals("APPEAL")) {
      onListener.OnNum(acceptRes.getType(), acceptRes.getData().getNum());
    }

  }


  // forward the custom message as a local broadcast
  private void processCustomMessage(Context context, Bundle bundle) {
    String data = bundle.getString("cn.jpush.android.EXTRA");

    // Sent even when the extra is empty, in which case the intent carries no message entry; only
    // receivers registered with LocalBroadcastManager in this process get it.
    Intent msgIntent = new Intent("com.sr.strawberry.ui.web.MESSAGE_RECEIVED_ACTION");
    if (!TextUtils.isEmpty(data)) {
      msgIntent.putExtra("message", data);
    }
    LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
  }

  /**
   * Static, so the listener registered last through any receiver instance receives the counts from
   * all of them.
   */
  public static SystemMessage onListener;

  public interface SystemMessage {
    void OnNum(String type, int num);
  }


  public void OnNumListener(SystemMessage msg) {
    onListener = msg;
  }

  /**
   * Derives the channel id from the stored channel number, e.g. 3 gives "chat3", creates the
   * channel, and remembers the id so the next call can delete it first.
   */
  private void setChannerl(boolean state) {
    channelId = "chat" + Authority.channelNumber();
    createNotificationChannel(state, channelId, "消息", NotificationManager.IMPORTANCE_HIGH);
    beforeChannelId = channelId;
  }

  private void createNotificationChannel(boolean state, String channelId, String channelName, int importance) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Removes the channel made by the previous call on this instance; beforeChannelId stays
      // empty until setChannerl has run once.
      if (!TextUtils.isEmpty(beforeChannelId)) {
        mManager.deleteNotificationChannel(beforeChannelId);
      }
      NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
      if (state) {
        channel.enableVibration(true);
        // The pattern alternates off and on durations in milliseconds: wait 1000, vibrate 2000,
        // wait 1000, vibrate 3000.
        long[] vibrate = new long[]{1000, 2000, 1000, 3000};
        channel.setVibrationPattern(vibrate);
      } else {
        channel.enableVibration(false);
        // A single zero entry gives no vibration.
        long[] vibrate = new long[]{0};
        channel.setVibrationPattern(vibrate);
      }
      mManager.createNotificationChannel(channel);
    }
  }

  private void createNotification(Context context) {

    // A stored vibrate value of 0 means vibration on; the same test is repeated below for builders
    // before 8.0.
    setChannerl(Authority.vibrate() == 0);


    //新版本8.0
    NotificationCompat.Builder mBuilder;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // On 8.0 and later the channel decides vibration, so setChannerl above must already have set
      // channelId.
      mBuilder = new NotificationCompat.Builder(context, channelId);
    } else {
      //可以看出出来，android 8.0之后，要重新设置builder的方式来实现。创建NotificationChannel，将准备好的“channel” 传入，接着就和原来使用builder一样了。
      mBuilder = new NotificationCompat.Builder(context);
    }


    mBuilder.setSmallIcon(R.mipmap.xiaobama);

    //是否播报
    if (Authority.voice() == 0) {
      Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.audio2);
      Ringtone ringtone = RingtoneManager.getRingtone(Latte.getApplicationContext(), uri);
      ringtone.play();
    }
    //是否震动
    if (Authority.vibrate() == 0) {
      long[] vibrate = new long[]{1000, 2000, 1000, 3000};
      mBuilder.setVibrate(vibrate);
    } else {
      long[] vibrate = new long[]{0};
      mBuilder.setVibrate(vibrate);
    }

    Notification notification = mBuilder.build();

    // The fixed id of 1 makes each new order replace the previous notification instead of adding
    // another.
    mManager.notify(1, notification);
  }
}
