/*
 * Drives OrderReceiver with broadcasts that carry JPush actions and put the JSON message in the
 * JPush extra, then checks what the receiver does. An ORDER message shows a dialog, posts a
 * notification, reports to the listener, and its positive button opens PaytaskUnfinishedActivity.
 * SYSTEM_MESSAGE and APPEAL messages report their num, and a notification-open broadcast starts
 * MainActivity. The listener is set on one receiver instance and reached from the receiver that
 * handles the broadcast, so it is shared between instances. For that reason every test clears it
 * afterwards.
 */
package com.sr.pineapple.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.MainActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.PaytaskUnfinishedActivity;
import com.sr.pineapple.jpush.OrderReceiver;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The push receiver, driven by the broadcasts the push service sends (real JPush actions and extras). */
public class PushTest extends AppTestBase {

    /**
     * The category and package limit delivery to the app's own receiver. A null extra sends the
     * action without a message body. settle runs before returning so that callers can assert at
     * once.
     */
    static void push(String action, String extra) {
        Intent push = new Intent(action).addCategory("com.sr.pineapple").setPackage("com.sr.pineapple");
        if (extra != null) {
            push.putExtra("cn.jpush.android.EXTRA", extra);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        settle();
    }

    @After
    public void forgetTheListener() {
        // The listener is shared between receiver instances, so clearing it keeps one test's
        // listener from collecting another test's pushes.
        new OrderReceiver().OnNumListener(null);
    }

    @Test
    public void aDispatchedOrderShowsTheDialogAndNotificationThenOpensItsList() {
        List<String> got = new ArrayList<>();
        // as the order-taking screen listens while it waits for a dispatch
        new OrderReceiver().OnNumListener((type, num) -> got.add(type + " " + num));
        Application app = RuntimeEnvironment.getApplication();
        // the sound file, as the media player would find it in the app
        Uri sound = Uri.parse("android.resource://com.sr.pineapple/" + R.raw.audio2);
        // Registers a 1000 ms duration and no preparation delay for the app's raw sound, so the
        // shadow media player can play it instead of failing on an unknown data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        push("cn.jpush.android.intent.MESSAGE_RECEIVED",
                "{\"type\":\"ORDER\",\"data\":{\"type\":\"垫付任务\",\"task_type\":\"1\",\"user_commission\":\"5.00\"}}");
        // The dialog joins task_type 1 with type 垫付任务 on the type line and shows user_commission
        // 5.00 on the commission line.
        assertTrue(dialogText(), dialogText().contains("成功为您派送一个任务\n类型 :1垫付任务\n佣金 :5.00 金"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        // Android shows it only with a small icon, on a channel that exists
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertTrue(n.getSmallIcon() != null && nm.getNotificationChannel(n.getChannelId()) != null);
        // An ORDER push is reported to the listener as type ORDER with num 1.
        assertEquals("[ORDER 1]", got.toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the dialog opens the unfinished paid-task list.
        assertEquals(PaytaskUnfinishedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessageAndAppealPushesReportTheirCounts() {
        List<String> got = new ArrayList<>();
        new OrderReceiver().OnNumListener((type, num) -> got.add(type + " " + num));
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"SYSTEM_MESSAGE\",\"data\":{\"num\":3}}");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"APPEAL\",\"data\":{\"num\":2}}");
        // Reports arrive in the order the pushes were sent, each with the num from its data.
        assertEquals("[SYSTEM_MESSAGE 3, APPEAL 2]", got.toString());
    }

    @Test
    public void openingTheNotificationOpensTheHomeScreen() {
        // An empty JSON body is enough, because opening a notification needs no message type.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
