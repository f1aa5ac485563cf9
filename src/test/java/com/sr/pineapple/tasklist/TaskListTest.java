/*
 * Exercises the signed-in user's order screens and order actions by driving the activities and
 * comparing what they show against the JSON state the test server keeps in memory. The expected
 * side comes from reading server.state's "orders" array (orders, order, firstPage). The shown side
 * comes from each list adapter's rows, whose ids are read by reflection (rows, list). The tests
 * simulate taps, pull gestures and dialog confirms. Each test opens a screen and waits for its
 * rows or a toast, then checks the bucket and info fields the server recorded for the touched
 * order.
 */
package com.sr.pineapple.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.CancelxqActivity;
import com.sr.pineapple.activitys.Already.ChatActivity;
import com.sr.pineapple.activitys.Already.CkslActivity;
import com.sr.pineapple.activitys.Already.CzrwActivity;
import com.sr.pineapple.activitys.Already.FlowtaskUnfinishedActivity;
import com.sr.pineapple.activitys.Already.LlrwxqActivity;
import com.sr.pineapple.activitys.Already.PaytaskCancelActivity;
import com.sr.pineapple.activitys.Already.PaytaskDoneActivity;
import com.sr.pineapple.activitys.Already.PaytaskUnfinishedActivity;
import com.sr.pineapple.activitys.Already.PjActivity;
import com.sr.pineapple.activitys.Already.QxrwActivity;
import com.sr.pineapple.activitys.Already.RenwxqActivity;
import com.sr.pineapple.fragment.Already.FlowDczFragment;
import com.sr.pineapple.fragment.Already.PayDczFragment;
import com.sr.pineapple.fragment.Already.PayDfkFragment;
import com.sr.pineapple.fragment.Already.PayDpjFragment;
import com.sr.pineapple.fragment.Already.PaydqrFragment;
import com.sr.pineapple.fragment.Already.PayfhzFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** "我的任务": the order lists per bucket and the shared order actions. */
public class TaskListTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts after signIn has run.
     */
    @Before
    public void user() {
        signIn();
    }

    /** Ids of the user's orders of that kind in that bucket, as the stand-in holds them. */
    private static List<String> orders(String kind, String bucket) {
        // Keeps state order and matches only uid 10012; fields are compared as strings, so a
        // numeric "bucket" still equals "1". When nothing matches, the result is an empty list.
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.state.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals("10012") && o.get("kind").getAsString().equals(kind) && o.get("bucket").getAsString().equals(bucket)) {
                ids.add(o.get("id").getAsString());
            }
        }
        return ids;
    }

    /**
     * Searches every user's orders, not just 10012's; an unknown id gives null, and the callers'
     * chained get then throws NullPointerException.
     */
    private static JsonObject order(String id) {
        for (JsonElement e : server.state.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The ids of the rows a list shows. */
    private static List<String> rows(ListView list) {
        // A null adapter ends the loop at once, giving an empty list, since the condition is
        // checked before each row.
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            try {
                // Any row bean with a public getId returning String works; a reflection failure
                // becomes an AssertionError, so the test fails rather than skipping the row.
                Object row = list.getAdapter().getItem(i);
                ids.add((String) row.getClass().getMethod("getId").invoke(row));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return ids;
    }

    /**
     * The activity must be a FragmentActivity, and the matching fragment must still have a view;
     * when no attached fragment has that class, the test fails with the tab's name.
     */
    private static ListView list(Activity a, Class<? extends Fragment> tab) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Mirrors the 10-row page that ApiServer.page serves: 13 ids give the first 10, and 4 ids give
     * all 4.
     */
    private static List<String> firstPage(List<String> ids) {
        return ids.subList(0, Math.min(10, ids.size()));
    }

    /** Taps the "详情" of the row showing that order. */
    private static void openRow(ListView list, String id) {
        // The id must already be listed. The click goes to the xq view of a row the adapter builds
        // afresh for that position, not a view attached to the list.
        int i = rows(list).indexOf(id);
        list.getAdapter().getView(i, null, list).findViewById(R.id.xq).performClick();
        settle();
    }

    /** Drags the list by dy pixels (> 0 pulls down to refresh, < 0 pulls up to load more). */
    private static void drag(View refresh, int dy) {
        // Advances the main looper 100 ms first, so work already posted runs before the gesture
        // begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        int x = refresh.getWidth() / 2, y = refresh.getHeight() / 2;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves in four equal steps from the centre; for dy = 600 the pointer goes to y+150, +300,
        // +450 and +600, while a negative dy moves it upward.
        for (int step = 1; step <= 4; step++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Needs a dialog with a confirm button to be the latest one shown; the dialog is returned so
     * callers can inspect it after the click.
     */
    private static Dialog confirmLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialog_confirm).performClick();
        settle();
        return d;
    }

    @Test
    public void theTabsListTheUsersOrdersOfEachBucket() {
        Activity a = open(PaytaskUnfinishedActivity.class);
        // Buckets 1, 2, 3 and 5 map to the four default tabs; bucket 4 has its own tab and is
        // checked below.
        waitFor(() -> firstPage(orders("pay", "1")).equals(rows(list(a, PayDczFragment.class)))
                && firstPage(orders("pay", "2")).equals(rows(list(a, PayDfkFragment.class)))
                && firstPage(orders("pay", "3")).equals(rows(list(a, PayfhzFragment.class)))
                && firstPage(orders("pay", "5")).equals(rows(list(a, PayDpjFragment.class))));
        assertTrue(rows(list(a, PayDczFragment.class)).contains("1001"));
        // Order 1030 is seeded under another uid, so seeing it would mean the list is not filtered
        // by user.
        assertTrue(!rows(list(a, PayDczFragment.class)).contains("1030")); // another user's
        // "tab" 3 opens the 待确认 page
        Activity toConfirm = open(PaytaskUnfinishedActivity.class, new Intent().putExtra("tab", 3));
        waitFor(() -> rows(list(toConfirm, PaydqrFragment.class)).size() > 0);
        // The "tab" extra 3 must open the page backed by bucket 4.
        assertEquals(firstPage(orders("pay", "4")), rows(list(toConfirm, PaydqrFragment.class)));
    }

    @Test
    public void aTabKeepsItsRowsWhenTheUserComesBack() {
        Activity a = open(PaytaskUnfinishedActivity.class);
        waitFor(() -> firstPage(orders("pay", "1")).equals(rows(list(a, PayDczFragment.class))));
        ViewGroup tabs = a.findViewById(R.id.tl_2);
        // tab by tab on to 待确认, where the pager lets 待操作 go, and back
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            tabs.getChildAt(tab).performClick();
            settle();
        }
        assertEquals(firstPage(orders("pay", "1")), rows(list(a, PayDczFragment.class)));
    }

    @Test
    public void aRowOpensTheDetailScreenOfItsType() throws Exception {
        Activity pay = open(PaytaskUnfinishedActivity.class);
        waitFor(() -> rows(list(pay, PayDczFragment.class)).contains("1001"));
        openRow(list(pay, PayDczFragment.class), "1001");
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(RenwxqActivity.class.getName(), next.getComponent().getClassName());
        // Pay orders carry the id and tasktype "1"; the flow order below goes to a different
        // detail class.
        assertEquals("1001", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("tasktype"));

        Activity flow = open(FlowtaskUnfinishedActivity.class);
        waitFor(() -> rows(list(flow, FlowDczFragment.class)).contains("1101"));
        openRow(list(flow, FlowDczFragment.class), "1101");
        next = shadowOf(flow).getNextStartedActivity();
        assertEquals(LlrwxqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1101", next.getStringExtra("id"));
    }

    @Test
    public void theDoneListPagesThroughTheFinishedOrders() {
        List<String> done = orders("pay", "done");
        // Needs more than 10 finished orders in the state, otherwise no second page exists to
        // load.
        assertTrue(done.size() > 10);
        Activity a = open(PaytaskDoneActivity.class);
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> rows(list).size() == 10);
        assertEquals(done.subList(0, 10), rows(list));
        // Scrolls to the last of the 10 rows, so the upward drag of 600 pixels reaches the list's
        // end and loads the next page. With 14 finished orders, for example, the rows become ids 0
        // to 13.
        list.setSelection(9);
        drag(a.findViewById(R.id.refreshLayout), -600);
        waitFor(() -> rows(list).size() == Math.min(20, done.size()));
        assertEquals(done.subList(0, Math.min(20, done.size())), rows(list));
    }

    @Test
    public void theCancelListOpensTheCancelDetailWithTheReason() throws Exception {
        Activity a = open(PaytaskCancelActivity.class);
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> rows(list).size() > 0);
        assertEquals(firstPage(orders("pay", "cancel")), rows(list));
        openRow(list, "1021");
        Activity detail = follow(a);
        assertTrue(detail instanceof CancelxqActivity);
        assertTrue(text(detail.getWindow().getDecorView()).contains("撤销原因：商品已下架"));
    }

    @Test
    public void cancellingATaskWithAReasonMovesItToTheCancelList() throws Exception {
        Activity tabs = open(PaytaskUnfinishedActivity.class);
        ListView todo = list(tabs, PayDczFragment.class);
        waitFor(() -> rows(todo).contains("1001"));
        Activity a = open(QxrwActivity.class, new Intent().putExtra("id", "1001"));
        ListView reasons = a.findViewById(R.id.listView);
        waitFor(() -> reasons.getAdapter() != null);
        // The click is passed a null view at position 2, which must select the reason 价格与任务不符 that
        // is later stored as repeal_msg.
        reasons.performItemClick(null, 2, 2); // 价格与任务不符
        click(a, R.id.cancel);
        confirmLatestDialog();
        waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("cancel", order("1001").get("bucket").getAsString());
        assertEquals("价格与任务不符", order("1001").get("repeal_msg").getAsString());

        // pulled to refresh, 待操作 no longer lists it; the cancelled list does
        drag(tabs.findViewById(R.id.refreshLayout), 600);
        // Also requires a non-empty list, so a list that is only briefly cleared mid-refresh
        // doesn't pass as "1001 removed".
        waitFor(() -> !rows(todo).contains("1001") && rows(todo).size() > 0);
        Activity cancelled = open(PaytaskCancelActivity.class);
        waitFor(() -> rows(cancelled.findViewById(R.id.listView)).contains("1001"));
        openRow(cancelled.findViewById(R.id.listView), "1001");
        String detail = text(follow(cancelled).getWindow().getDecorView());
        // The assertion message is the whole detail text, so a failure shows what the screen held.
        assertTrue(detail, detail.contains("订单编号：RW1001") && detail.contains("商家ID：M8001"));
    }

    @Test
    public void aTaskAlreadyPaidCannotBeCancelled() {
        open(QxrwActivity.class, new Intent().putExtra("id", "1003"));
        waitFor(() -> "该订单已不能撤销".equals(ShadowToast.getTextOfLatestToast()));
        // Order 1003 sits in bucket 2, where cancelling is refused with a toast and the bucket is
        // left unchanged.
        assertEquals("2", order("1003").get("bucket").getAsString());
    }

    @Test
    public void theOrderNumberIsEditedFromTheDetailScreen() {
        Activity a = open(RenwxqActivity.class, new Intent().putExtra("id", "1003").putExtra("tasktype", "1"));
        click(a, R.id.xg);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_input)).setText("T2024050399999");
        confirmLatestDialog();
        waitFor(() -> "订单号修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("T2024050399999", order("1003").getAsJsonObject("info").get("taobao_sn").getAsString());
    }

    @Test
    public void theRefundIsUrgedOnce() {
        Activity a = open(RenwxqActivity.class, new Intent().putExtra("id", "1003").putExtra("tasktype", "1"));
        click(a, R.id.cfk);
        waitFor(() -> "已催促商家返款".equals(ShadowToast.getTextOfLatestToast()));
        // The first urge sets prompt_return_type to "1"; the second tap must then get the
        // already-urged toast instead.
        assertEquals("1", order("1003").getAsJsonObject("info").get("prompt_return_type").getAsString());
        click(a, R.id.cfk);
        waitFor(() -> "已催促过返款，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMerchantIsContactedInTheChatPage() throws Exception {
        Activity a = open(RenwxqActivity.class, new Intent().putExtra("id", "2010").putExtra("tasktype", "1"));
        // Waits until the merchant id 301 has loaded, so the chat URL is built with it and not
        // with an empty value.
        waitFor(() -> text(a.findViewById(R.id.sjid)).contains("301"));
        click(a, R.id.lxdj);
        Activity chat = follow(a);
        assertTrue(chat instanceof ChatActivity);
        String url = shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl();
        // The key part is whatever the app saved under "key" in the default MMKV store.
        assertEquals(server.base + "app/chat/index.html?to_id=301&from_id=10012&key=" + MMKV.defaultMMKV().decodeString("key"), url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole response body one token.
            assertTrue(in.useDelimiter("\\A").next().contains("与商家 301 的对话"));
        }
    }

    @Test
    public void aTaskNotYetPaidCannotBeUrged() {
        Activity a = open(RenwxqActivity.class, new Intent().putExtra("id", "1001").putExtra("tasktype", "1"));
        click(a, R.id.cfk);
        waitFor(() -> "该订单暂不能催返款".equals(ShadowToast.getTextOfLatestToast()));
        // Order 1001 is not yet paid, so urging is refused and prompt_return_type stays "0".
        assertEquals("0", order("1001").getAsJsonObject("info").get("prompt_return_type").getAsString());
    }

    @Test
    public void theReviewScreenshotSendsTheOrderToConfirm() throws Exception {
        Activity a = open(PjActivity.class, new Intent().putExtra("id", "1005"));
        waitFor(() -> text(a.findViewById(R.id.wenzi)).contains("宝贝质量很好"));
        click(a, R.id.tj);
        confirmLatestDialog();
        // Submitting before any screenshot is uploaded must be refused with the upload prompt.
        waitFor(() -> "请上传评价截图".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.pj_img);
        photo(a, new byte[]{1, 2, 3});
        waitFor(() -> dialogText().contains("上传成功"));
        click(a, R.id.tj);
        confirmLatestDialog();
        waitFor(() -> "评价提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // These values match ApiServer.toConfirm, which sets bucket 4 and is_status "5".
        assertEquals("4", order("1005").get("bucket").getAsString());
        assertEquals("5", order("1005").getAsJsonObject("info").get("is_status").getAsString());
        // Holds the address imgUrl builds for the uploaded bytes.
        assertTrue(order("1005").getAsJsonObject("proof").get("appraise_img").getAsString().contains("/images/"));
    }

    /** Pastes the text as the clipboard and taps the check; true when the screen shows the tick. */
    private static boolean check(Activity a, String pasted, int button, int mark) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", pasted));
        ((ImageView) a.findViewById(mark)).setImageDrawable(null);
        click(a, button);
        waitFor(() -> ((ImageView) a.findViewById(mark)).getDrawable() != null);
        // Only the gou mipmap counts as a pass; any other drawable gives false.
        return shadowOf(((ImageView) a.findViewById(mark)).getDrawable()).getCreatedFromResId() == R.mipmap.gou;
    }

    @Test
    public void thePastedKeywordAndLinkAreCheckedAgainstTheOrder() {
        Activity a = open(CzrwActivity.class, new Intent().putExtra("id", "1001").putExtra("tasktype", "1"));
        assertTrue(check(a, "夏季连衣裙 1001", R.id.gjc_zt, R.id.gjc_img));
        assertTrue(!check(a, "冬季羽绒服", R.id.gjc_zt, R.id.gjc_img));
        // The pasted link with id 61001 must match order 1001, but id 610012 must not, so a longer
        // id that merely starts the same way fails.
        assertTrue(check(a, "https://item.taobao.com/item.htm?id=61001&spm=a1", R.id.hedui_zt, R.id.hedui_img));
        assertTrue(!check(a, "https://item.taobao.com/item.htm?id=610012", R.id.hedui_zt, R.id.hedui_img));
    }

    @Test
    public void theExampleIsShown() {
        Activity a = open(CkslActivity.class, new Intent().putExtra("data", "example_tb_hd"));
        // The "data" extra names the example text that jianjie is expected to show.
        waitFor(() -> text(a.findViewById(R.id.jianjie)).contains("货比示例"));
    }
}
