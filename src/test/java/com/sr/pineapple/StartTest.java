/*
 * Drives the app's first screens as a user would, against the in-process API server. launch
 * resolves the launcher activity from the manifest and follows it to the screen it starts, and
 * signIn builds on launch by filling in the login form. Tests then check the outcome both on
 * screen, through dialogs, toasts and visible text, and in the server's state, such as the codes
 * it sent and its users' fields.
 */
package com.sr.pineapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sr.pineapple.activitys.TaskHall.JiedanTestActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: launch, sign in, registration and password reset against the API stand-in. */
public class StartTest extends AppTestBase {

    /** Opens the launcher activity the manifest names, then the screen it hands on to. */
    static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.sr.pineapple");
        // Takes the first activity answering MAIN/LAUNCHER in this package; the query must return
        // at least one.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity welcome = open(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
        // Returns the activity the launcher started, not the launcher itself.
        return follow(welcome);
    }

    static Activity signIn(String phone, String password) throws Exception {
        Activity login = launch();
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, password);
        click(login, R.id.login);
        // Returns the login screen itself; callers wait on its dialog or on it finishing, because
        // the reply comes in asynchronously.
        return login;
    }

    @Test
    public void launchShowsSignIn() throws Exception {
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void signInOpensTheHomeTabs() throws Exception {
        Activity login = signIn("13800000001", "123456");
        waitFor(() -> dialogText().contains("登录成功"));
        // Only once the login screen is finishing is the started MainActivity there to follow.
        waitFor(login::isFinishing);
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        String screen = text(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains("首页") && screen.contains("我的任务") && screen.contains("申诉中心"));
    }

    @Test
    public void wrongPasswordShowsTheAlertAndStays() throws Exception {
        Activity login = signIn("13800000001", "654321");
        waitFor(() -> dialogText().contains("账号或密码错误"));
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newUserRegistersThenSignsIn() throws Exception {
        Activity register = open(RegisterActivity.class);
        type(register, R.id.et_mobile, "13900000002");
        click(register, R.id.btn_mobile_send);
        waitFor(() -> server.codes.containsKey("13900000002"));
        // The code typed here is the one the server recorded for this number.
        type(register, R.id.et_verify, server.codes.get("13900000002"));
        type(register, R.id.pwd, "abcdef");
        type(register, R.id.pwd2, "abcdef");
        click(register, R.id.tj);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Activity login = signIn("13900000002", "abcdef");
        waitFor(login::isFinishing);
        Activity main = follow(login);
        // A new account starts with zero income on the home screen.
        waitFor(() -> text(main.getWindow().getDecorView()).contains("任务收入0.00金"));
        click(main, R.id.btn_dispatch);
        assertEquals("请先完成新手任务", ShadowToast.getTextOfLatestToast());
        // past the exam, the binding and the face check, with the seeded user's Taobao rule: the first order comes
        JsonArray users = server.state.getAsJsonArray("users");
        // The newest entry in users is the account that was just registered.
        JsonObject u = users.get(users.size() - 1).getAsJsonObject();
        for (String f : new String[]{"newbie_examination", "newbie_binding", "face_check"}) {
            u.addProperty(f, "1");
        }
        u.add("tb_order_receiving", users.get(0).getAsJsonObject().get("tb_order_receiving"));
        Activity taking = open(JiedanTestActivity.class);
        // The test waits until the screen has loaded the daily order count before tapping.
        waitFor(() -> text(taking.getWindow().getDecorView()).contains("今日已接垫付0/2单"));
        click(taking, R.id.btn_dispatch);
        waitFor(() -> dialogText().contains("接单提醒"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // The test expects the server to set count1 to "1" on this user once the order is taken;
        // until that field exists, the check reads null.
        waitFor(() -> "1".equals(u.has("count1") ? u.get("count1").getAsString() : null));
    }

    @Test
    public void signingInOnAnotherDeviceEndsThisSession() throws Exception {
        Activity login = signIn("13800000001", "123456");
        waitFor(login::isFinishing);
        Activity main = follow(login);
        // The home screen's notice dialog shows that the session is in use before the second
        // login.
        waitFor(() -> dialogText().contains("关于五一假期任务安排的通知"));
        // the same user signs in elsewhere
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("pineapple.url") + "m=User&c=Public&a=login")
                .post(new FormBody.Builder().add("username", "13800000001").add("password", "123456").build()).build()).execute().close();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh above makes the app call the server with its older session, after a login
        // for the same user was made directly over HTTP; the test expects the other-device dialog
        // in reply.
        waitFor(() -> dialogText().contains("您的账号在其他设备登录"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        Activity forget = open(ForgetActivity.class);
        type(forget, R.id.et_mobile, "13800000001");
        click(forget, R.id.btn_mobile_send);
        waitFor(() -> server.codes.containsKey("13800000001"));
        type(forget, R.id.pwd, "newpass1");
        type(forget, R.id.pwd2, "newpass1");
        // A wrong code is tried first, and the reset must be refused with the code-error toast
        // before the real code is used.
        type(forget, R.id.et_verify, "000000");
        click(forget, R.id.tj);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_verify, server.codes.get("13800000001"));
        click(forget, R.id.tj);
        waitFor(forget::isFinishing);
        // Signing in with the new password shows that the reset reached the server.
        Activity login = signIn("13800000001", "newpass1");
        waitFor(login::isFinishing);
    }
}
