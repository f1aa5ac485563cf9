/*
 * Exercises order taking, the principal and commission ledgers, and both withdrawal screens. The
 * @Before method signs in for every test, and results are checked against server.state: users,
 * orders, withdrawals and pushes. startTaking is the shared entry to order taking and must come
 * before any wait on orders, since it answers the daily reminder dialog between the dispatch
 * button and the request. The private helpers read the first user and the last order, lay out list
 * rows so their text and marks can be read, and add a second alipay_accounts entry so account
 * selection has more than one candidate.
 */
package com.sr.pineapple.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.TaskHall.BenjinActivity;
import com.sr.pineapple.activitys.TaskHall.BjtxActivity;
import com.sr.pineapple.activitys.TaskHall.JiedanTestActivity;
import com.sr.pineapple.activitys.TaskHall.TxmxActivity;
import com.sr.pineapple.activitys.TaskHall.XqActivity;
import com.sr.pineapple.activitys.TaskHall.YjtxActivity;
import com.sr.pineapple.activitys.TaskHall.YongjinActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Order taking, the wallet ledgers and withdrawals against the API stand-in. */
public class MoneyTest extends AppTestBase {

    /**
     * Every test needs a signed-in session, so signing in runs before each test body.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    private static JsonObject user() {
        // Takes the first user in the array rather than looking one up by uid. The test relies on
        // the seeded data putting the signed-in user there.
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static JsonArray orders() {
        return server.state.getAsJsonArray("orders");
    }

    private static JsonObject lastOrder() {
        // New orders are appended, so the last element is the one the latest take created.
        return orders().get(orders().size() - 1).getAsJsonObject();
    }

    /** Opens the order-taking screen and starts taking, through the daily reminder. */
    private static JiedanTestActivity startTaking() {
        JiedanTestActivity a = open(JiedanTestActivity.class);
        // Dispatch is tapped only after the account name is shown, so the take runs on a fully
        // loaded screen.
        waitFor(() -> text(a.findViewById(R.id.tbh)).contains("xiaoboluo88"));
        click(a, R.id.btn_dispatch);
        waitFor(() -> dialogText().contains("接单提醒"));
        // Confirming the reminder is what starts taking. Callers wait on its results afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        return a;
    }

    private static String list(Activity a) {
        ListView lv = a.findViewById(R.id.listView);
        // populateItems lays the adapter's rows out as children, which both text(lv) and the
        // getChildAt calls in marked need.
        shadowOf(lv).populateItems();
        return text(lv);
    }

    /** A second withdrawal Alipay account, beside the seeded one and the bank card. */
    private static void secondAlipay() {
        JsonObject a = new JsonObject();
        // Builds account id 72 for uid 10012, one field at a time. marked maps this account's row
        // to 72.
        for (String[] f : new String[][]{{"id", "72"}, {"uid", "10012"}, {"account", "pay2@example.com"}, {"name", "李小萌"}}) {
            a.addProperty(f[0], f[1]);
        }
        server.state.getAsJsonArray("alipay_accounts").add(a);
    }

    /** The account id of the row marked selected: "0" for the bank card, else the Alipay account's. */
    private static String marked(Activity a) {
        ListView lv = a.findViewById(R.id.listView);
        // list is called only for its layout step, so the rows exist before they are scanned.
        list(a);
        for (int i = 0; i < lv.getChildCount(); i++) {
            ImageView mark = lv.getChildAt(i).findViewById(R.id.selected_img);
            // A row counts as selected when its mark drawable was created from
            // R.mipmap.cancel_choose. Every other row is skipped.
            if (shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.cancel_choose) {
                String row = text(lv.getChildAt(i));
                // The row text decides the id: the bank card row gives 0, the added account's row
                // gives 72, and any other row gives 71.
                return row.contains("招商银行") ? "0" : row.contains("pay2@example.com") ? "72" : "71";
            }
        }
        throw new AssertionError("no row marked");
    }

    private static String lastGathering() {
        JsonArray w = server.state.getAsJsonArray("withdrawals");
        // Reads gathering_id of the newest withdrawal, which is the id of the account it pays to.
        return w.get(w.size() - 1).getAsJsonObject().get("gathering_id").getAsString();
    }

    @Test
    public void takingOrdersTurnsAHallTaskIntoAnOrder() {
        // the order sound (R.raw.audio2), as the media player would find it in the app
        Uri sound = Uri.parse("android.resource://com.sr.pineapple/" + R.raw.audio2);
        // Registers a 1000 ms media info for the sound's resource URI. Without it,
        // ShadowMediaPlayer has no data for the source the screen plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        int before = orders().size();
        JiedanTestActivity a = startTaking();
        // Both conditions are needed. The new order proves the take succeeded, and the hidden
        // close button shows the screen has left its taking state.
        waitFor(() -> orders().size() > before && a.findViewById(R.id.btn_close).getVisibility() == View.GONE);
        // the next order can be taken again
        assertTrue(a.findViewById(R.id.btn_dispatch).isEnabled() && a.findViewById(R.id.switch_tb).isEnabled());
        JsonObject o = lastOrder();
        assertEquals("1", o.get("bucket").getAsString());
        assertEquals("纯棉T恤男短袖", o.getAsJsonObject("info").get("shop_title2").getAsString());
        assertEquals("xiaoboluo88", o.get("account_name").getAsString());
        // the push service delivers the dispatch message the stand-in issued
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage("com.sr.pineapple")
                .putExtra("cn.jpush.android.EXTRA", server.state.getAsJsonArray("pushes").get(0).getAsJsonObject().get("message").getAsString());
        // Delivers the first recorded push's message as a push broadcast to the app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // settle lets the receiver run and show its dialog before the dialog text is read.
        settle();
        assertTrue(dialogText(), dialogText().contains("成功为您派送一个任务\n类型 :1垫付任务\n佣金 :5.00 金"));
        // with the sound on, the screen notifies "接单成功" (under id 1), then the receiver's own
        // notification, without title or text, replaces it: that one is what the user sees
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        assertEquals(null, shadowOf(shadowOf(nm).getNotification(1)).getContentTitle());
    }

    @Test
    public void stoppingEndsOrderTaking() {
        JiedanTestActivity a = startTaking();
        // The user record carries taking while orders are being taken. Waiting for it makes sure
        // stopping has something to end.
        waitFor(() -> user().has("taking"));
        waitFor(() -> a.findViewById(R.id.btn_close).getVisibility() == View.VISIBLE);
        click(a, R.id.btn_close);
        waitFor(() -> "已停止接单".equals(ShadowToast.getTextOfLatestToast()));
        // Stopping removes taking from the record and enables dispatch again for the next start.
        assertFalse(user().has("taking"));
        assertTrue(a.findViewById(R.id.btn_dispatch).isEnabled());
    }

    @Test
    public void principalLedgerListsItsEntries() {
        BenjinActivity a = open(BenjinActivity.class);
        // The balance line appearing shows that the ledger request has filled the list.
        waitFor(() -> list(a).contains("余额 :320.00"));
        String rows = list(a);
        // Withdrawals appear as negative entries in the principal ledger, and commission entries
        // must not appear there.
        assertTrue(rows, rows.contains("垫付返款") && rows.contains("-100.00"));
        assertFalse(rows, rows.contains("任务佣金"));
    }

    @Test
    public void ledgerEntryOpensItsDetail() throws Exception {
        BenjinActivity a = open(BenjinActivity.class);
        waitFor(() -> list(a).contains("-100.00"));
        ((ListView) a.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.xq).performClick();
        Activity xq = follow(a);
        assertTrue(xq instanceof XqActivity);
        waitFor(() -> text(xq.findViewById(R.id.jyje)).contains("-100.00"));
        assertEquals("提现到支付宝", ((TextView) xq.findViewById(R.id.bzsm)).getText().toString());
    }

    @Test
    public void principalIsWithdrawnWithTheSmsCode() {
        secondAlipay();
        BjtxActivity a = open(BjtxActivity.class);
        // All three accounts and the 320.00 principal must be shown before marked reads the rows,
        // or it could scan an incomplete list.
        waitFor(() -> list(a).contains("pay2@example.com") && list(a).contains("招商银行") && text(a.findViewById(R.id.bj)).contains("320.00"));
        // the row marked before any pick is the account paid
        String account = marked(a);
        // The code goes to the user's phone, and the withdrawal needs it together with the
        // password typed next.
        click(a, R.id.btn_mobile_send);
        waitFor(() -> server.codes.containsKey("13800000001"));
        type(a, R.id.pwd, "666888");
        type(a, R.id.et_verify, server.codes.get("13800000001"));
        click(a, R.id.queren);
        waitFor(a::isFinishing);
        // The whole principal is withdrawn: 320.00 leaves the balance at 0.00 and becomes the
        // withdrawal's money.
        assertEquals("0.00", user().get("bj_money").getAsString());
        JsonArray w = server.state.getAsJsonArray("withdrawals");
        assertEquals("320.00", w.get(w.size() - 1).getAsJsonObject().get("money").getAsString());
        // The paid account must be the one that was marked before any tap.
        assertEquals(account, lastGathering());
    }

    /** Picks amount row position, marks account row account with its 编辑, confirms. */
    private static YjtxActivity chooseCommission(int position, int account) {
        YjtxActivity a = open(YjtxActivity.class);
        // Waits until the user's own account row and the bank card row are both listed, because
        // the row index account depends on the full list.
        waitFor(() -> list(a).contains("李小萌  13800000001") && list(a).contains("招商银行"));
        ((ListView) a.findViewById(R.id.listView)).getChildAt(account).findViewById(R.id.bianji).performClick();
        // tx_money opens the amount dialog, and position indexes that dialog's rows.
        click(a, R.id.tx_money);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_menu)).performItemClick(null, position, 0);
        type(a, R.id.pwd, "666888");
        // Returns as soon as confirm is tapped. Each caller waits on the outcome it expects.
        click(a, R.id.queren);
        return a;
    }

    @Test
    public void commissionIsWithdrawn() {
        // reviews done: none of the user's orders waits in 待评价
        orders().forEach(o -> o.getAsJsonObject().addProperty("bucket", "done"));
        secondAlipay();
        // the last of the three accounts (bank card, two Alipay ones) is marked and paid
        YjtxActivity a = chooseCommission(3, 2);
        waitFor(a::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The balance starts at 86.50, the value the refused case keeps. The amount at position 3
        // leaves 36.50, so 50.00 was withdrawn.
        assertEquals("36.50", user().get("yj_money").getAsString());
        // The withdrawal is paid to the account still marked on screen after the edit tap on row
        // 2.
        assertEquals(marked(a), lastGathering());
    }

    @Test
    public void withdrawalListShowsThePrincipalWithdrawals() throws Exception {
        BjtxActivity a = open(BjtxActivity.class);
        click(a, R.id.ck);
        Activity list = follow(a);
        assertTrue(list instanceof TxmxActivity);
        // The list fills after its request returns, so the 100.00 entry must be present before its
        // status is checked.
        waitFor(() -> list(list).contains("100.00"));
        assertTrue(list(list).contains("已到账"));
    }

    @Test
    public void commissionAboveTheBalanceIsRefused() {
        // The amount at position 4 is larger than the balance, so the request must be refused.
        chooseCommission(4, 0);
        waitFor(() -> "佣金余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request leaves the commission balance at 86.50.
        assertEquals("86.50", user().get("yj_money").getAsString());
    }

    @Test
    public void commissionWaitsForPendingReviews() {
        // Adds order 8999 for this user in bucket 5, a pending-review order, which must block the
        // commission withdrawal.
        JsonObject o = new JsonObject();
        o.addProperty("id", "8999");
        o.addProperty("uid", "10012");
        o.addProperty("bucket", "5");
        orders().add(o);
        YjtxActivity a = chooseCommission(0, 0);
        // This refusal shows as the tips panel rather than a toast, and the balance stays at
        // 86.50.
        waitFor(() -> a.findViewById(R.id.linearTips).getVisibility() == View.VISIBLE);
        assertEquals("86.50", user().get("yj_money").getAsString());
    }

    @Test
    public void theOrderComesFromATaskFittingTheRules() {
        // Setting platform_type to 2 in the user's taking rules changes which hall task is chosen,
        // so the new order carries different goods than the default case.
        user().getAsJsonObject("tb_order_receiving").addProperty("platform_type", "2");
        int before = orders().size();
        startTaking();
        waitFor(() -> orders().size() > before);
        assertEquals("不锈钢保温杯", lastOrder().getAsJsonObject("info").get("shop_title2").getAsString());
    }

    @Test
    public void noOrdersOnceTheDailyQuotaOfTheRulesKindIsUsed() {
        // the rule takes 浏览 only, and that quota is used up (垫付 is not)
        user().getAsJsonObject("tb_order_receiving").addProperty("task_type", "1");
        // browse_task 0 uses up the quota that the rule now draws from.
        user().addProperty("browse_task", "0");
        startTaking();
        waitFor(() -> "今日接单数已达上限".equals(ShadowToast.getTextOfLatestToast()));
        // No taking state is recorded when the quota refuses the start.
        assertFalse(user().has("taking"));
    }

    @Test
    public void commissionLedgerIsWholeAfterADetail() throws Exception {
        // The controller is kept so the test can drive the screen's lifecycle by hand later.
        ActivityController<YongjinActivity> c = Robolectric.buildActivity(YongjinActivity.class).setup();
        YongjinActivity a = c.get();
        waitFor(() -> list(a).contains("推广奖励"));
        // pulled up once: all loaded, then a row's 详情 and back
        loadMore(a.getWindow().getDecorView());
        // This toast shows that paging reached the end, so the list holds every entry before the
        // detail is opened.
        waitFor(() -> "数据全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        ((ListView) a.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.xq).performClick();
        assertTrue(follow(a) instanceof XqActivity);
        // Coming back from the detail runs pause, stop, restart, start and resume. Any reload this
        // triggers must neither lose nor duplicate rows.
        c.pause().stop().restart().start().resume();
        settle();
        // Three entries, the whole ledger, must remain after returning.
        assertEquals(3, ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void theDailyReminderStaysOffForTheDayItIsTicked() {
        startTaking();
        // After startTaking has ticked the reminder once, it must stay hidden for two more
        // dispatch taps on new screens.
        for (int i = 0; i < 2; i++) {
            JiedanTestActivity a = open(JiedanTestActivity.class);
            click(a, R.id.btn_dispatch);
            assertFalse(dialogText().contains("接单提醒"));
        }
        // ticked on an earlier day: reminded again
        MMKV.defaultMMKV().encode("nianyueri", "2020-01-01");
        MMKV.defaultMMKV().encode("nyr", 1);
        JiedanTestActivity a = open(JiedanTestActivity.class);
        click(a, R.id.btn_dispatch);
        waitFor(() -> dialogText().contains("接单提醒"));
    }
}
