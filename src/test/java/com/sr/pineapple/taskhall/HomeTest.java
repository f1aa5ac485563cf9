/*
 * Tests for the home tab, notices, daily sign-in, the newbie tasks, identity binding and the face
 * check, run against ApiServer. Each test sets up its case by changing `server.state` or `user()`,
 * drives screens with clicks and `waitFor`, and checks both the screen text and the stored state.
 * Tests that replace a handler in `server.handlers` put the original back in a `finally` block, so
 * later tests meet the normal server. `takeExam` answers the exam pager page by page, and `find`
 * searches a view tree for a WebView.
 */
package com.sr.pineapple.taskhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sr.pineapple.MainActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.TaskHall.BangdRenwuActivity;
import com.sr.pineapple.activitys.TaskHall.CuowuActivity;
import com.sr.pineapple.activitys.TaskHall.GgLbActivity;
import com.sr.pineapple.activitys.TaskHall.JiedanTestActivity;
import com.sr.pineapple.activitys.TaskHall.JlgzActivity;
import com.sr.pineapple.activitys.TaskHall.ShenfzActivity;
import com.sr.pineapple.activitys.TaskHall.SigninActivity;
import com.sr.pineapple.activitys.TaskHall.VerifyIdentityActivity;
import com.sr.pineapple.activitys.TaskHall.XinsRenwActivity;
import com.sr.pineapple.activitys.TaskHall.XsksActivity;
import com.sr.pineapple.activitys.TaskHall.YinhangkActivity;
import com.sr.pineapple.activitys.TaskHall.ZhbdActivity;
import com.sr.pineapple.bean.renwu.DntjRes;
import com.tencent.mmkv.MMKV;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDate;

/** The home tab, notices, daily sign-in, newbie tasks, the exam and the binding tasks. */
public class HomeTest extends TaskHallBase {

    @Test
    public void homeShowsBalancesNoticePopupAndRefreshes() {
        signIn();
        Activity main = open(MainActivity.class);
        // This text shows that the home data reply has been applied to the screen.
        waitFor(() -> screen(main).contains("任务收入356.20金"));
        String yj = user().get("yj_money").getAsString();
        assertTrue(screen(main).contains(yj) && screen(main).contains(user().get("bj_money").getAsString()) && screen(main).contains("推广奖励42.00金"));
        // Keeps the shown "tv_dzsy" value from before the new order is added, to compare after the
        // refresh.
        double ddz = Double.parseDouble(((TextView) main.findViewById(R.id.tv_dzsy)).getText().toString());
        waitFor(() -> dialogText().contains("关于五一假期任务安排的通知"));
        // Changes the balance and adds an order for this user in bucket "5" with brokerage 6.5.
        // The refresh must show both, so for example a shown 12.30 becomes "18.80".
        user().addProperty("yj_money", "300.00");
        JsonObject review = new JsonObject();
        review.addProperty("id", "9901");
        review.addProperty("uid", "10012");
        review.addProperty("bucket", "5");
        review.addProperty("user_brokerage", "6.5");
        server.state.getAsJsonArray("orders").add(review);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> screen(main).contains("300.00"));
        // "%.2f" uses the default locale, which matches the two-decimal text that the screen
        // shows.
        assertEquals(String.format("%.2f", ddz + 6.5), ((TextView) main.findViewById(R.id.tv_dzsy)).getText().toString());
    }

    @Test
    public void takingOrdersNeedsTheNewbieTasksDone() {
        signIn();
        Activity main = open(MainActivity.class);
        waitFor(() -> screen(main).contains("任务收入356.20金"));
        click(main, R.id.btn_dispatch);
        // The toast is read with no wait, so the refusal comes from state already loaded on the
        // home screen.
        assertEquals("请先完成新手任务", toast());
        user().addProperty("newbie_examination", "1");
        user().addProperty("newbie_binding", "1");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The click is repeated inside the wait until the refreshed state lets it start
        // JiedanTestActivity. `getNextStartedActivity` removes each intent it returns, so an
        // intent from an earlier try cannot match.
        waitFor(() -> {
            main.findViewById(R.id.btn_dispatch).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(JiedanTestActivity.class.getName());
        });
    }

    @Test
    public void homeWithoutNoticesOrNewbieReplyStaysUp() {
        signIn();
        server.state.add("notices", new JsonArray());
        // The newbie handler is removed and the notices are emptied. The test checks that the home
        // still loads and that dispatch then starts nothing.
        ApiServer.Handler newbie = server.handlers.remove("newbietask/index");
        try {
            Activity main = open(MainActivity.class);
            waitFor(() -> screen(main).contains("任务收入356.20金"));
            click(main, R.id.btn_dispatch);
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            server.handlers.put("newbietask/index", newbie);
        }
    }

    @Test
    public void homePollStopsWithTheScreen() {
        signIn();
        // This MMKV value is written before the activity is built, so the home reads it when it is
        // created.
        MMKV.defaultMMKV().encode("status", 1);
        // `setup()` takes the activity through create, start and resume. The controller is kept so
        // the test can stop and destroy it later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> dialogText().contains("关于五一假期任务安排的通知"));
        int[] polls = {0};
        ApiServer.Handler index = server.handlers.get("taskorder/index");
        // A wrapper that counts calls and passes each request on to the original handler, so the
        // replies stay the same.
        server.handlers.put("taskorder/index", req -> {
            polls[0]++;
            return index.handle(req);
        });
        try {
            // After destroy, six seconds of looper time are run. Any poll still scheduled would
            // call the handler and raise the count above 0.
            c.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            settle();
        } finally {
            server.handlers.put("taskorder/index", index);
        }
        assertEquals(0, polls[0]);
    }

    @Test
    public void noticeListOpensTheNotice() throws Exception {
        signIn();
        Activity list = open(GgLbActivity.class);
        waitFor(() -> screen(list).contains("平台接单规则调整说明"));
        assertTrue(screen(list).contains("置顶"));
        ((ViewGroup) list.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.xq).performClick();
        Activity notice = follow(list);
        waitFor(() -> screen(notice).contains("发布时间 :2024-05-26"));
        assertTrue(screen(notice).contains("平台接单规则调整说明"));
    }

    @Test
    public void dailySignInPaysTheAward() throws Exception {
        signIn();
        Activity a = open(SigninActivity.class);
        waitFor(() -> screen(a).contains("已累计签到1天"));
        double before = user().get("yj_money").getAsDouble();
        click(a, R.id.btn_todaycheck);
        // first of the day: a day's streak (0.10) plus the first prize (8.88)
        waitFor(() -> "签到成功，获得8.98金".equals(toast()));
        assertEquals(String.format("%.2f", before + 8.98), user().get("yj_money").getAsString());
        waitFor(() -> screen(a).contains("已累计签到2天，累计奖励12.26金"));
        assertEquals(View.GONE, a.findViewById(R.id.btn_todaycheck).getVisibility());
    }

    @Test
    public void signingTwiceADayIsRefused() {
        signIn();
        Activity first = open(SigninActivity.class);
        // Both screens load before either signs in, so the second one still offers the button when
        // it is pressed.
        Activity second = open(SigninActivity.class);
        waitFor(() -> screen(second).contains("已累计签到1天"));
        click(first, R.id.btn_todaycheck);
        waitFor(() -> toast() != null && toast().startsWith("签到成功"));
        click(second, R.id.btn_todaycheck);
        waitFor(() -> "今天已经签到过了，明天再来吧".equals(toast()));
        // Splitting the signins JSON on today's date gives one piece more than the number of times
        // the date appears. The result 1 means a single stored sign-in for today.
        assertEquals(1, server.state.getAsJsonArray("signins").toString().split(LocalDate.now().toString()).length - 1);
    }

    @Test
    public void rewardRulesOpenFromSignIn() throws Exception {
        signIn();
        Activity a = open(SigninActivity.class);
        click(a, R.id.tv_checkrule);
        assertTrue(follow(a) instanceof JlgzActivity);
    }

    @Test
    public void newbieTasksShowProgressAndLeadOn() {
        signIn();
        user().addProperty("newbie_examination", "1");
        Activity a = open(XinsRenwActivity.class);
        waitFor(() -> screen(a).contains("已完成") && screen(a).contains("未完成"));
        click(a, R.id.xsks);
        // With "newbie_examination" set to "1", the exam entry only shows a toast and does not
        // open the exam.
        assertEquals("您已完成新手考试任务", toast());
        click(a, R.id.xsbd);
        assertEquals(BangdRenwuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passingTheExamCompletesTheTask() throws Exception {
        // -1 answers all 12 questions by the key.
        View last = takeExam(-1);
        // the questions give way to the result list and 重新考试
        waitFor(() -> last.findViewById(R.id.listView).isShown());
        // The result list holds one row per question.
        assertEquals(12, ((ListView) last.findViewById(R.id.listView)).getAdapter().getCount());
        assertTrue(last.findViewById(R.id.cxks).isShown() && !last.findViewById(R.id.rg).isShown());
        assertEquals("1", user().get("newbie_examination").getAsString());
    }

    @Test
    public void oneWrongAnswerFailsTheExam() throws Exception {
        // Only the fifth question, at index 4, gets a wrong answer, and that is enough to keep the
        // flag at "0".
        View last = takeExam(4);
        waitFor(() -> last.findViewById(R.id.listView).isShown());
        assertEquals("0", user().get("newbie_examination").getAsString());
    }

    @Test
    public void bindingQq() throws Exception {
        signIn();
        Activity hub = open(BangdRenwuActivity.class);
        waitFor(() -> screen(hub).contains("未绑定"));
        click(hub, R.id.ll_qqh);
        Activity qq = follow(hub);
        // "12a" holds a letter and is refused. The all-digit number typed next is accepted.
        type(qq, R.id.qqhao, "12a");
        click(qq, R.id.tj);
        waitFor(() -> "请输入正确的QQ号".equals(toast()));
        type(qq, R.id.qqhao, "12345678");
        click(qq, R.id.tj);
        waitFor(qq::isFinishing);
        assertEquals("QQ绑定成功", toast());
        assertEquals("12345678", user().get("qq").getAsString());
    }

    @Test
    public void bindingRewardIsPaidOnceAllIsBound() {
        signIn();
        user().addProperty("qq", "12345678");
        double before = user().get("yj_money").getAsDouble();
        Activity hub = open(BangdRenwuActivity.class);
        // The reward button is enabled only once nothing on the screen shows "未绑定".
        waitFor(() -> !screen(hub).contains("未绑定") && hub.findViewById(R.id.lqjl).isEnabled());
        click(hub, R.id.lqjl);
        waitFor(() -> "领取成功，5.00金已存入佣金".equals(toast()));
        assertFalse(hub.findViewById(R.id.lqjl).isEnabled());
        assertEquals(String.format("%.2f", before + 5), user().get("yj_money").getAsString());
        assertEquals("1", user().get("newbie_binding").getAsString());
    }

    @Test
    public void realNameAndBankCardAreSubmitted() throws Exception {
        signIn();
        user().remove("idcard");
        // The camera permission is granted so that pressing "img" starts a camera intent instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity a = open(ShenfzActivity.class);
        type(a, R.id.name, "王小明");
        type(a, R.id.number, "440106199511202349");
        click(a, R.id.img);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // The screen names its output URI in the camera intent. The test writes three bytes there
        // and returns RESULT_OK, as a camera app would.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = a.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> server.images.size() == 1);
        // the ID card photo was kept from other apps, and is gone once uploaded
        assertFalse(new File(Environment.getExternalStorageDirectory(), "idCard.jpg").exists());
        waitFor(() -> !new File(a.getCacheDir(), "idCard.jpg").exists());
        click(a, R.id.xuanze_bank);
        // `pick` selects by index in the picker the last click opened: one index for the bank,
        // then three for the region.
        pick(5);
        click(a, R.id.xuanze);
        pick(2, 0, 1);
        type(a, R.id.kahao, "6214830112345678");
        type(a, R.id.qr_kahao, "6214830112345678");
        type(a, R.id.khmc, "天河支行");
        click(a, R.id.baocun);
        waitFor(() -> "实名认证成功".equals(toast()));
        assertEquals("440106199511202349", user().getAsJsonObject("idcard").get("card").getAsString());
        // Joins bank name, province plus city, and card number into one string, so a single
        // assertion checks the saved bank record.
        assertEquals("招商银行 广东省广州市 6214830112345678", user().getAsJsonObject("bank").get("bank_name").getAsString() + " "
                + user().getAsJsonObject("bank").get("province").getAsString() + user().getAsJsonObject("bank").get("city").getAsString()
                + " " + user().getAsJsonObject("bank").get("card").getAsString());
    }

    @Test
    public void wrongIdNumberIsRefused() {
        signIn();
        Activity a = open(ShenfzActivity.class);
        type(a, R.id.name, "王小明");
        // This number differs only in its last digit from the one accepted in the test above, and
        // it is refused.
        type(a, R.id.number, "440106199511202341");
        click(a, R.id.xuanze_bank);
        pick(0);
        click(a, R.id.xuanze);
        pick(0, 0, 0);
        click(a, R.id.baocun);
        waitFor(() -> "身份证号码有误".equals(toast()));
    }

    @Test
    public void bankCardIsChanged() {
        signIn();
        Activity a = open(YinhangkActivity.class);
        waitFor(() -> screen(a).contains("6225880112345678"));
        type(a, R.id.kahao, "6225880199998888");
        click(a, R.id.tj);
        waitFor(a::isFinishing);
        assertEquals("银行卡绑定成功", toast());
        assertEquals("6225880199998888", user().getAsJsonObject("bank").get("card").getAsString());
    }

    @Test
    public void accountBindingOverview() {
        signIn();
        Activity a = open(ZhbdActivity.class);
        waitFor(() -> screen(a).contains("招商银行"));
        String s = screen(a);
        assertTrue(s, s.contains("李小萌 **** 5678") && s.contains("已绑定") && s.contains("未绑定") && s.contains("未开放"));
    }

    @Test
    public void faceVerificationPageAndResult() {
        signIn();
        JsonObject check = new JsonObject();
        check.addProperty("no", "F77");
        check.addProperty("uid", "10012");
        check.addProperty("status", "0");
        server.state.getAsJsonArray("face_checks").add(check);
        // The check record is added with status "0". The face page URL carries its number "F77",
        // which also goes in the "face_no" extra.
        Intent intent = new Intent().putExtra("verifyIdentityUrl", server.base + "face.html?no=F77").putExtra("face_no", "F77");
        intent.setClassName("com.sr.pineapple", VerifyIdentityActivity.class.getName());
        ActivityController<VerifyIdentityActivity> c = Robolectric.buildActivity(VerifyIdentityActivity.class, intent).setup();
        WebView web = find(c.get().findViewById(R.id.root_view));
        assertEquals(server.base + "face.html?no=F77", shadowOf(web).getLastLoadedUrl());
        // Stopping and restarting the screen acts as a return from the face page. On resume the
        // screen checks the result, shows "认证成功", and the record's status becomes "1".
        c.pause().stop().restart().start().resume();
        waitFor(() -> "认证成功".equals(toast()));
        assertEquals("1", check.get("status").getAsString());
    }

    @Test
    public void wrongAnswerPageShowsAsIs() {
        // A list item with no fields set; the screen must open from it without finishing.
        DntjRes.ArrBean.ListBean item = new DntjRes.ArrBean.ListBean();
        Activity a = open(CuowuActivity.class, new Intent().putExtra("statue", item));
        assertTrue(!a.isFinishing());
    }

    /** Opens the exam from its start page and answers the 12 questions by the key, wrong at one index (-1: none). */
    private View takeExam(int wrongAt) throws Exception {
        signIn();
        Activity start = open(XsksActivity.class);
        click(start, R.id.ks);
        Activity exam = follow(start);
        waitFor(() -> screen(exam).contains("做单时必须使用哪个账号下单"));
        ViewPager pager = exam.findViewById(R.id.viewpager);
        JsonArray questions = server.state.getAsJsonArray("exam");
        View page = null;
        for (int i = 0; i < 12; i++) {
            // Moves to each page without animation, then settles so that the pager has built its
            // page views.
            pager.setCurrentItem(i, false);
            settle();
            // The pager keeps neighbouring pages as children, so child indexes do not match
            // positions. The page is therefore found by its "第 n 题" text.
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (text(pager.getChildAt(c)).contains("第 " + (i + 1) + " 题")) {
                    page = pager.getChildAt(c);
                }
            }
            assertEquals(i == 11, page.findViewById(R.id.tijiao).isShown()); // 提交 on the last page only
            // indexOf maps "A", "B", "C" to 0, 1, 2. Any other key gives -1, and the array lookup
            // below then throws.
            int key = "ABC".indexOf(questions.get(i).getAsJsonObject().get("key").getAsString());
            // For a wrong answer it picks the next option, wrapping around: a key of "C" (2) gives
            // (2 + 1) % 3 = 0, the first option.
            page.findViewById(new int[]{R.id.one, R.id.two, R.id.three}[i == wrongAt ? (key + 1) % 3 : key]).performClick();
        }
        // After the loop, `page` is the twelfth page, the only one whose "tijiao" button is shown.
        page.findViewById(R.id.tijiao).performClick();
        return page;
    }

    /**
     * Searches depth first and returns the first WebView found, or null if the tree has none.
     */
    static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        // The condition checks for a view group on every pass, so a view that is not a group ends
        // the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }
}
