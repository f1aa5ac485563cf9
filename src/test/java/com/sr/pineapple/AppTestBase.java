package com.sr.pineapple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.SharedPrefUtility;
import com.tencent.mmkv.MMKV;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared frame: the API stand-in in-process on a free port, Authority's settings pointing at it,
 * the seed state back before each test, and helpers that drive screens as a user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer();
            String base = "http://127.0.0.1:" + server.start(0) + "/";
            System.setProperty("pineapple.url", base + "?");
            System.setProperty("pineapple.url2", base);
            System.setProperty("pineapple.url3", base);
            System.setProperty("pineapple.img_url", base + "index.php/images?action=uploadimage");
            System.setProperty("pineapple.kefu_url", base + "kefu.html");
            System.setProperty("pineapple.upload_url", base + "qiniu");
            System.setProperty("pineapple.course_url", base + "?m=User&c=Public&a=appCourse&id=28");
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // each test is a fresh start of the app: its once-a-minute code button too
        Field last = ButtonUtil.class.getDeclaredField("sLastTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        // frames come at the clock's pace, as on a device (endless animations such as the home
        // tab's shimmer would otherwise drive the clock on at once, for ever)
        ShadowChoreographer.setPaused(true);
        // external storage, as a device has it (Environment.isExternalStorageManager() asks for its first dir)
        ShadowEnvironment.addExternalDir("sdcard");
        // the app has finished starting (BaseApplication's delayed part) before the user acts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Signs the seeded user 13800000001 in as LoginActivity would leave it: the key in MMKV, isLogin set. */
    protected static void signIn() {
        String key = "k" + System.nanoTime();
        server.keys.put(key, "10012");
        MMKV.defaultMMKV().encode("key", key);
        MMKV.defaultMMKV().encode("uid", "10012");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "isLogin", true);
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (the stand-in's replies come in on it). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** Pulls the list up past its end, as the refresh layout hands it on to the screen. */
    protected static void loadMore(View root) throws Exception {
        SmartRefreshLayout layout = root.findViewById(R.id.refreshLayout);
        Field f = SmartRefreshLayout.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((OnRefreshLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClassName("com.sr.pineapple", screen.getName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets a few frames pass: what the last action posted runs, the replies on their way come in, the screen lays out. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dispatcher http = OkGo.getInstance().getClient().dispatcher();
        waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    protected static ListView list(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    /** Taps the rows at these positions, one after the other, in the list of the dialog on top. */
    protected static void pick(int... positions) {
        for (int p : positions) {
            list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, p, p);
            settle();
        }
    }

    /** Picks a picture with these bytes from the gallery in the PhotoActivity the screen opened. */
    protected static void photo(Activity from, byte[] bytes) throws Exception {
        Activity photo = follow(from);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), bytes);
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pic)));
    }

    /** The text of the latest dialog shown, or "" when none is. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : text(d.getWindow().getDecorView());
    }

    /** Every text and hint the view shows, one a line. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(t.getText().length() > 0 ? t.getText() : t.getHint() == null ? "" : "[" + t.getHint() + "]").append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString().replaceAll("\n+", "\n");
    }
}
