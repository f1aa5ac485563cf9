/*
 * Checks the appeal screens against the in-process server's seeded orders and appeals: the lists,
 * the detail thread and each action on an appeal. Helpers read and edit server.state directly
 * (appeal, order, lastMsg), find views by fragment type or by exact text, and tap buttons inside a
 * list row. detail signs in and opens an appeal's detail screen, waiting for it to load. Many
 * tests act on screen, then assert on the server's JSON fields, such as is_status, intervene or
 * is_repeal.
 */
package com.sr.pineapple.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.MainActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.SsrwActivity;
import com.sr.pineapple.activitys.Me.AppealActivity;
import com.sr.pineapple.activitys.Me.HhssActivity;
import com.sr.pineapple.activitys.Me.MeQxrwActivity;
import com.sr.pineapple.activitys.Me.MeSsrwActivity;
import com.sr.pineapple.fragment.ss.SsFragment;
import com.sr.pineapple.fragment.ss.SsNewFragment;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The appeal centre, starting an appeal, and acting on one (seed: orders and appeals 5001-5005). */
public class AppealTest extends AppTestBase {

    /**
     * Looks up the appeal whose id field equals id in the server's current state.
     */
    static JsonObject appeal(String id) {
        return ApiServer.find(server.state.getAsJsonArray("appeals"), "id", id);
    }

    static JsonObject order(String id) {
        return ApiServer.find(server.state.getAsJsonArray("orders"), "id", id);
    }

    static String lastMsg(String id) {
        JsonArray msgs = appeal(id).getAsJsonArray("msgs");
        // Returns the last entry in the appeal's msgs array, which must hold at least one entry.
        return msgs.get(msgs.size() - 1).getAsJsonObject().get("msg").getAsString();
    }

    static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // Searches only the fragments added to the activity's support fragment manager and returns
        // the view of the first one of the given type.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View withText(View v, String text) {
        // The search is depth-first, parent before children; the whole text must match exactly,
        // and the first match wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view with the id in the list row that shows the text. */
    static void tapInRow(View list, String text, int id) {
        View v = withText(list, text);
        // Climbs from the matched text to its nearest ancestor holding the id, which keeps the tap
        // within the row showing that text; the text must be on screen, and some ancestor must
        // hold the id.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
    }

    /** Confirms the app's MessageDialog on screen. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        settle();
    }

    static MeSsrwActivity detail(String id) {
        signIn();
        MeSsrwActivity a = open(MeSsrwActivity.class, new Intent().putExtra("id", id));
        // The task number field showing the prefix means the detail has loaded.
        waitFor(() -> text(a.findViewById(R.id.rwbh)).contains("TB"));
        return a;
    }

    @Test
    @Config(qualifiers = "h800dp") // a screen tall enough for the three rows
    public void appealCentreTabListsMyAppealsAndOpensOne() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a look at the home page first
        ((ViewGroup) main.findViewById(R.id.tl_home)).getChildAt(2).performClick();
        View tab = page(main, SsNewFragment.class);
        waitFor(() -> text(tab).contains("TB20240503003"));
        settle();
        // settle lets any further replies land, so the row count is final when it is taken.
        assertEquals(3, ((ListView) tab.findViewById(R.id.listView)).getAdapter().getCount()); // each of 5001, 5003, 5005 once
        assertTrue(text(tab).contains("返款问题\n(进行中)\n订单编号:\nTB20240501001"));
        // The order of an appeal this user received must not appear in the list of appeals the
        // user started.
        assertFalse(text(tab).contains("TB20240502002"));
        tapInRow(tab, "TB20240501001", R.id.xq);
        Activity detail = follow(main);
        waitFor(() -> text(detail.getWindow().getDecorView()).contains("商家: 财务今天会处理返款"));
    }

    @Test
    public void appealsStartedAndReceivedShowWithTheirRedDots() {
        signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // SsFragment is hosted alone in a plain FragmentActivity, so no app activity code runs
        // around it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SsFragment()).commitNow();
        View stl = host.findViewById(R.id.stl);
        // The tab strip's text includes each tab's count: one appeal started and two received.
        waitFor(() -> text(stl).equals("我发起的申诉\n1\n我收到的申诉\n2\n"));
        waitFor(() -> text(host.findViewById(R.id.tab_viewpager)).contains("TB20240502002"));
    }

    @Test
    public void appealActivityListsReceivedAppeals() {
        signIn();
        AppealActivity a = open(AppealActivity.class);
        ((ViewGroup) a.findViewById(R.id.stl)).getChildAt(1).performClick();
        // Tapping tab 1 switched to the received appeals before this wait.
        waitFor(() -> text(a.findViewById(R.id.tab_viewpager)).contains("目标商品答案错误或找不到\n(进行中)\n订单编号:\nTB20240502002"));
    }

    @Test
    public void startAnAppealOnATask() {
        signIn();
        SsrwActivity a = open(SsrwActivity.class, new Intent().putExtra("id", "5004"));
        click(a, R.id.spinner);
        // Picks item 3 of the type list; the server must record that item's label as the appeal
        // type.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        type(a, R.id.zfje, "三天没有物流信息");
        click(a, R.id.tj);
        waitFor(a::isFinishing);
        assertEquals("快递问题", appeal("5004").get("type_str").getAsString());
        assertEquals("三天没有物流信息", appeal("5004").get("msg").getAsString());
        // Starting an appeal also flags the order itself.
        assertEquals("1", order("5004").getAsJsonObject("info").get("is_allege").getAsString());
        SsrwActivity again = open(SsrwActivity.class, new Intent().putExtra("id", "5004"));
        // When reopened, the screen hides the appeal form because the order already has an appeal.
        waitFor(() -> again.findViewById(R.id.ll_ss).getVisibility() == View.GONE);
        assertEquals("TB20240504004", text(again.findViewById(R.id.rwbh)).trim());
    }

    @Test
    public void detailShowsTheThreadAndMarksItRead() {
        MeSsrwActivity a = detail("5001");
        waitFor(() -> text(a.findViewById(R.id.listView)).contains("商家: 财务今天会处理返款"));
        assertEquals("类型: [返款问题]    原因:确认收货五天了还没有返款\n进行中\n", text((View) a.findViewById(R.id.ywj).getParent()));
        // Opening the detail resets the server's unread count.
        assertEquals(0, appeal("5001").get("unread").getAsInt());
    }

    @Test
    public void closeMyAppeal() {
        MeSsrwActivity a = detail("5001");
        click(a, R.id.wjss);
        waitFor(a::isFinishing);
        assertEquals("1", appeal("5001").get("is_status").getAsString());
    }

    @Test
    public void agreeToTheMerchantsCancelRequest() {
        MeSsrwActivity a = detail("5002");
        // The button's label shows that this appeal is the merchant's cancel request.
        assertEquals("同意商家申请,取消这个任务", text(a.findViewById(R.id.btn_signup)).trim());
        click(a, R.id.btn_signup);
        waitFor(() -> "已完结".equals(text(a.findViewById(R.id.ywj)).trim()));
        assertFalse(a.findViewById(R.id.btn_signup).isEnabled());
        // Agreeing moves the order to the cancel bucket and closes the appeal.
        assertEquals("cancel", order("5002").get("bucket").getAsString());
    }

    @Test
    public void withdrawMyCancelRequest() {
        MeSsrwActivity a = detail("5005");
        assertEquals("我点错了,取消申请,继续完成任务", text(a.findViewById(R.id.btn_signup)).trim());
        click(a, R.id.btn_signup);
        waitFor(() -> text(a.findViewById(R.id.btn_signup)).equals("我不想做了，申请取消这个任务\n"));
        // Withdrawing clears the cancel request and sets the button back to offering to cancel.
        assertEquals("0", appeal("5005").get("is_repeal").getAsString());
    }

    @Test
    public void askThePlatformToStepIn() {
        MeSsrwActivity a = detail("5001");
        click(a, R.id.sqpt);
        // A warning dialog comes up first, and the request is confirmed through that dialog.
        assertTrue(dialogText().contains("申诉时间满6个小时后才可申请平台介入处理"));
        confirm();
        waitFor(a::isFinishing);
        assertEquals("1", appeal("5001").get("intervene").getAsString());
    }

    @Test
    public void askThePlatformFromTheTasksAppealScreen() {
        signIn();
        SsrwActivity a = open(SsrwActivity.class, new Intent().putExtra("id", "5001"));
        waitFor(() -> a.findViewById(R.id.ll_hh).getVisibility() == View.VISIBLE);
        click(a, R.id.sqpt);
        waitFor(a::isFinishing);
        // On this screen the request goes through without a confirm step and is reported with a
        // toast.
        assertEquals("已申请平台介入", ShadowToast.getTextOfLatestToast());
        assertEquals("1", appeal("5001").get("intervene").getAsString());
    }

    @Test
    public void replyWithTextAndAnImage() throws Exception {
        signIn();
        // A merchant picture is added to the first message, so the thread holds two pictures and
        // the viewer index can be checked.
        appeal("5001").getAsJsonArray("msgs").get(0).getAsJsonObject().getAsJsonArray("img").add(server.imgUrl("merchant"));
        HhssActivity a = open(HhssActivity.class, new Intent().putExtra("id", "5001"));
        click(a, R.id.ss_img);
        // The gallery pick in PhotoActivity returns a temporary file holding these three bytes.
        photo(a, new byte[]{1, 2, 3});
        waitFor(() -> dialogText().contains("上传成功"));
        type(a, R.id.hhmr, "已补充物流截图");
        click(a, R.id.tj);
        waitFor(a::isFinishing);
        JsonArray msgs = appeal("5001").getAsJsonArray("msgs");
        JsonObject last = msgs.get(msgs.size() - 1).getAsJsonObject();
        assertEquals("已补充物流截图", last.get("msg").getAsString());
        // The server is expected to store the upload under imgUrl("1").
        assertEquals(server.imgUrl("1"), last.getAsJsonArray("img").get(0).getAsString());
        // in the thread, my picture opens the viewer at my picture, not the merchant's
        MeSsrwActivity d = detail("5001");
        // The row is found by its sender label plus the text, with the label taken from the stored
        // message's type.
        tapInRow(d.findViewById(R.id.listView), last.get("type").getAsString() + ": 已补充物流截图", R.id.xs_img);
        Intent viewer = shadowOf(d).getNextStartedActivity();
        assertEquals(server.imgUrl("1"), viewer.getStringArrayListExtra("IMAGE_URL_LIST_KEY").get(viewer.getIntExtra("CURRENT_POINT_KEY", -1)));
    }

    @Test
    public void cancelTheAppealedTaskWithAReason() {
        signIn();
        MeQxrwActivity a = open(MeQxrwActivity.class, new Intent().putExtra("id", "5001"));
        click(a, R.id.cancel);
        // Tapping before choosing a reason gets a toast asking for one.
        assertEquals("请选择撤销理由", ShadowToast.getTextOfLatestToast());
        android.widget.ListView reasons = a.findViewById(R.id.listView);
        // Row 2 of the reasons list is chosen, and the server stores that reason's text as
        // repeal_msg.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        click(a, R.id.cancel);
        waitFor(a::isFinishing);
        assertEquals("已申请取消任务，等待商家同意", ShadowToast.getTextOfLatestToast());
        assertEquals("1", appeal("5001").get("is_repeal").getAsString());
        assertEquals("不想做了", appeal("5001").get("repeal_msg").getAsString());
    }

    @Test
    public void onlyTheStarterMayCloseAnAppeal() {
        MeSsrwActivity a = detail("5002");
        click(a, R.id.wjss);
        waitFor(() -> "只有发起方可以完结申诉".equals(ShadowToast.getTextOfLatestToast()));
        // Appeal 5002 was started by the other side, so closing it is refused, and the server's
        // status stays 0.
        assertFalse(a.isFinishing());
        assertEquals("0", appeal("5002").get("is_status").getAsString());
    }

    @Test
    public void thePlatformIsAskedOnlySixHoursAfterTheAppeal() {
        signIn();
        // A new appeal on 5004 is created here, so it is less than six hours old.
        SsrwActivity start = open(SsrwActivity.class, new Intent().putExtra("id", "5004"));
        type(start, R.id.zfje, "找不到商品");
        click(start, R.id.tj);
        waitFor(start::isFinishing);
        MeSsrwActivity a = detail("5004");
        click(a, R.id.sqpt);
        confirm();
        waitFor(() -> "申诉时间满6个小时后才可申请平台介入处理".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal comes back as a toast after confirming, and intervene stays 0.
        assertEquals("0", appeal("5004").get("intervene").getAsString());
    }

    @Test
    public void aClosedAppealTakesNoMoreReplies() {
        MeSsrwActivity a = detail("5003");
        // 5003 is seeded as closed, so both action buttons are disabled.
        assertEquals("已完结", text(a.findViewById(R.id.ywj)).trim());
        assertFalse(a.findViewById(R.id.btn_signup).isEnabled() || a.findViewById(R.id.sqpt).isEnabled());
        HhssActivity reply = open(HhssActivity.class, new Intent().putExtra("id", "5003"));
        type(reply, R.id.hhmr, "还在吗");
        click(reply, R.id.tj);
        waitFor(() -> "申诉已完结".equals(ShadowToast.getTextOfLatestToast()));
        // The thread's last message is the closed-appeal text, not the attempted reply.
        assertEquals("申诉已完结", lastMsg("5003"));
    }
}
