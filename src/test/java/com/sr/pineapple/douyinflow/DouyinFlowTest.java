/*
 * Tests the Douyin task screens (types 16 to 20) and the browse task screens against the test
 * server's order state. Most tests open a detail screen with an order id and type, tap 操作任务 to
 * reach the operate screen, and fill in the proof it asks for. That proof can be copied keywords,
 * gallery screenshots, a payment amount and shop order number, an answer, or a checked goods link.
 * After submitting, a test checks that the screen finishes, opens the right unfinished-task list,
 * moves the order's bucket and stores the proof on the server. When a screenshot is missing, a
 * toast appears and the order stays in bucket 1.
 */
package com.sr.pineapple.douyinflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.CzrwActivity;
import com.sr.pineapple.activitys.Already.DnLlCzrwActivity;
import com.sr.pineapple.activitys.Already.DnLlrwxqActivity;
import com.sr.pineapple.activitys.Already.DouyinActivity;
import com.sr.pineapple.activitys.Already.DouyinLiveActivity;
import com.sr.pineapple.activitys.Already.DouyinLiveQrActivity;
import com.sr.pineapple.activitys.Already.DouyinMoreActivity;
import com.sr.pineapple.activitys.Already.DouyinMoreQrActivity;
import com.sr.pineapple.activitys.Already.DouyinQrActivity;
import com.sr.pineapple.activitys.Already.DouyinSearchActivity;
import com.sr.pineapple.activitys.Already.DouyinSearchQrActivity;
import com.sr.pineapple.activitys.Already.DouyinTkCzrwActivity;
import com.sr.pineapple.activitys.Already.DouyinTuikActivity;
import com.sr.pineapple.activitys.Already.DyCzrwActivity;
import com.sr.pineapple.activitys.Already.DyLiveCzrwActivity;
import com.sr.pineapple.activitys.Already.DyMoreCzrwActivity;
import com.sr.pineapple.activitys.Already.DySearchCzrwActivity;
import com.sr.pineapple.activitys.Already.FlowtaskUnfinishedActivity;
import com.sr.pineapple.activitys.Already.LlCzrwActivity;
import com.sr.pineapple.activitys.Already.LlrwxqActivity;
import com.sr.pineapple.activitys.Already.PaytaskUnfinishedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Douyin tasks (types 16-20) and browse tasks: their detail screens, doing the task and submitting its proof. */
public class DouyinFlowTest extends AppTestBase {

    @Before
    public void signedIn() {
        // Every test starts signed in, because the screens load orders from the server.
        signIn();
    }

    private static JsonObject order(String id) {
        // Reads the order with this id from the live server state, so assertions see what the
        // screens submitted.
        return apiserver.ApiServer.find(server.state.getAsJsonArray("orders"), "id", id);
    }

    private static Intent task(String id, String type) {
        // The type is stored under both tasktype and task_type, so a screen reading either key
        // gets the same value.
        return new Intent().putExtra("id", id).putExtra("tasktype", type).putExtra("task_type", type);
    }

    private static String shown(Activity a) {
        // Collects the text of the whole window, dialogs excluded, for matching against expected
        // content.
        return text(a.getWindow().getDecorView());
    }

    /** Opens the detail screen of the order, waits for it, and taps 操作任务: the operate screen opens. */
    private static Activity operate(Class<? extends Activity> detail, String id, String type) throws Exception {
        // The detail screen shows the order_sn from the order's info, and the test waits for it
        // before tapping, so the tap happens on loaded data.
        Activity d = open(detail, task(id, type));
        waitFor(() -> shown(d).contains("任务编号：" + order(id).getAsJsonObject("info").get("order_sn").getAsString()));
        click(d, R.id.czrw);
        Activity czrw = follow(d);
        // Waits until the operate screen shows one of the two seeded names, which means its own
        // data has arrived.
        waitFor(() -> shown(czrw).contains("菠萝干") || shown(czrw).contains("小菠萝抖音小店"));
        return czrw;
    }

    /** Taps the upload slot, picks an image from the gallery in PhotoActivity and waits until it is uploaded. */
    private static void pick(Activity screen, View slot) throws Exception {
        // The server's image count is taken before the tap so the wait can tell when this upload
        // has landed.
        int before = server.images.size();
        // Remembers the latest dialog before the upload so that only a dialog opened after it can
        // satisfy the wait.
        Dialog shown = ShadowDialog.getLatestDialog();
        slot.performClick();
        photo(screen, new byte[]{(byte) 0xFF, (byte) 0xD8, 1});
        // a new dialog (not an earlier upload's) says 上传成功
        waitFor(() -> server.images.size() > before && ShadowDialog.getLatestDialog() != shown && dialogText().contains("上传成功"));
    }

    /** The upload slot at this place of the screenshot grid. */
    private static View slot(Activity a, int position) {
        RecyclerView grid = a.findViewById(R.id.recycle_image);
        // The grid is measured 1080 wide with unbounded height and then laid out, because
        // RecyclerView has no view holders to find until layout has run.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pay(Activity a, String money, String sn) {
        // Types the payment amount into zfje and the shop order number into ddbh. Later tests find
        // these values as the shown 支付金额 and as store_sn or store_money in the proof.
        type(a, R.id.zfje, money);
        type(a, R.id.ddbh, sn);
    }

    /** Taps 提交任务 and confirms the shop check dialog. */
    private static void submit(Activity a) {
        click(a, R.id.tjrw);
        // Assumes 提交任务 opened the confirmation dialog, which is the latest one shown at that
        // point.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
    }

    /** Waits until the screen hands on to the list, and returns what it opened. */
    private static Intent handedOn(Activity a, Class<?> list) {
        // Waits for the operate screen to finish, then checks which activity it started. The
        // intent is returned so callers can read its extras, such as tab or ll_tab.
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(list.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachDetailScreenShowsItsOrder() {
        // Each row holds a detail screen, an order id and its task type. Each Qr screen uses the
        // same type as its plain Douyin screen, and browse orders use types 1 and 2.
        Object[][] screens = {{DouyinActivity.class, "4001", "16"}, {DouyinQrActivity.class, "4002", "16"},
                {DouyinLiveActivity.class, "4003", "18"}, {DouyinLiveQrActivity.class, "4004", "18"}, {DouyinMoreActivity.class, "4005", "19"},
                {DouyinMoreQrActivity.class, "4006", "19"}, {DouyinSearchActivity.class, "4007", "20"}, {DouyinSearchQrActivity.class, "4008", "20"},
                {DouyinTuikActivity.class, "4009", "17"}, {LlrwxqActivity.class, "4010", "1"}, {DnLlrwxqActivity.class, "4012", "2"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<Activity>) s[0], task((String) s[1], (String) s[2]));
            String sn = order((String) s[1]).getAsJsonObject("info").get("order_sn").getAsString();
            // Every seeded order is expected to show its order_sn and a status that begins with 待.
            waitFor(() -> shown(a).contains("任务编号：" + sn) && shown(a).contains("任务状态:待"));
            // A literal null in the window means a field was missing from the server's reply; the
            // failure message includes the screen and its text.
            assertFalse(s[0] + shown(a), shown(a).contains("null"));
        }
    }

    @Test
    public void aTypeOtherThanTheOrdersIsRefused() {
        // Order 4005 is a type 19 order (see the table above); opening it as type 16 makes the
        // screen report 订单不存在.
        open(DouyinActivity.class, task("4005", "16"));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void douyinTaskIsCopiedDoneAndSubmittedThenAwaitsRefund() throws Exception {
        Activity czrw = operate(DouyinActivity.class, "4001", "16");
        assertTrue(czrw instanceof DyCzrwActivity);
        click(czrw, R.id.fuzhi);
        ClipboardManager cb = (ClipboardManager) czrw.getSystemService(Context.CLIPBOARD_SERVICE);
        // fuzhi puts the step's keywords on the clipboard as its first item.
        assertEquals(order("4001").getAsJsonObject("step").get("keywords").getAsString(), cb.getPrimaryClip().getItemAt(0).getText().toString());
        // The first three grid slots are filled in order, giving all three screenshots this screen
        // asks for.
        for (int i = 0; i < 3; i++) {
            pick(czrw, slot(czrw, i));
        }
        pay(czrw, "59.00", "DD4001");
        submit(czrw);
        // Submitting moves the order from bucket 1 to 2 and opens the paid list on tab 1.
        assertEquals(1, handedOn(czrw, PaytaskUnfinishedActivity.class).getIntExtra("tab", 0));
        assertEquals("2", order("4001").get("bucket").getAsString());
        assertEquals("DD4001", order("4001").getAsJsonObject("proof").get("store_sn").getAsString());
        assertFalse(order("4001").getAsJsonObject("proof").get("dy_video_like_img").getAsString().isEmpty());
        // Reopening the detail screen shows the submitted order number and amount from the stored
        // proof.
        Activity again = open(DouyinActivity.class, task("4001", "16"));
        waitFor(() -> shown(again).contains("DD4001") && shown(again).contains("支付金额：59.00"));
    }

    @Test
    public void douyinTaskNeedsEachScreenshotItAsksFor() throws Exception {
        Activity czrw = operate(DouyinActivity.class, "4001", "16");
        pick(czrw, slot(czrw, 0));
        // Slot 1 is skipped, so the screen stops with 请上传关注截图. 提交任务 is tapped directly because no
        // confirmation dialog comes, and the order stays in bucket 1.
        pick(czrw, slot(czrw, 2));
        pay(czrw, "59.00", "DD4001");
        click(czrw, R.id.tjrw);
        assertEquals("请上传关注截图", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order("4001").get("bucket").getAsString());
    }

    @Test
    public void douyinTaskToConfirmIsRedoneOnTheGeneralScreen() throws Exception {
        Activity czrw = operate(DouyinQrActivity.class, "4002", "16");
        // The Qr variant opens the general operate screen, which takes a single zfbjt screenshot
        // and stores the amount in info.user_pay_number.
        assertTrue(czrw instanceof CzrwActivity);
        pick(czrw, czrw.findViewById(R.id.zfbjt));
        pay(czrw, "61.50", "DD4002");
        submit(czrw);
        handedOn(czrw, PaytaskUnfinishedActivity.class);
        assertEquals("2", order("4002").get("bucket").getAsString());
        assertEquals("61.50", order("4002").getAsJsonObject("info").get("user_pay_number").getAsString());
    }

    @Test
    public void douyinLiveTaskNeedsBothWatchScreenshots() throws Exception {
        Activity czrw = operate(DouyinLiveActivity.class, "4003", "18");
        assertTrue(czrw instanceof DyLiveCzrwActivity);
        pick(czrw, slot(czrw, 0));
        pick(czrw, slot(czrw, 1));
        pay(czrw, "59.00", "DD4003");
        // With only two screenshots the screen asks for the third, 请上传结束看直播截图. That third slot is
        // stored as dy_live_watch_img2.
        click(czrw, R.id.tjrw);
        assertEquals("请上传结束看直播截图", ShadowToast.getTextOfLatestToast());
        pick(czrw, slot(czrw, 2));
        submit(czrw);
        handedOn(czrw, PaytaskUnfinishedActivity.class);
        JsonObject proof = order("4003").getAsJsonObject("proof");
        assertFalse(proof.get("dy_live_watch_img2").getAsString().isEmpty());
        assertEquals("2", order("4003").get("bucket").getAsString());
    }

    @Test
    public void douyinMultiGoodsTaskIsSubmitted() throws Exception {
        Activity czrw = operate(DouyinMoreQrActivity.class, "4006", "19");
        assertTrue(czrw instanceof DyMoreCzrwActivity);
        // The multi-goods screen takes one zfbjt screenshot, and the amount ends up in
        // proof.store_money.
        pick(czrw, czrw.findViewById(R.id.zfbjt));
        pay(czrw, "79.80", "DD4006");
        submit(czrw);
        handedOn(czrw, PaytaskUnfinishedActivity.class);
        assertEquals("79.80", order("4006").getAsJsonObject("proof").get("store_money").getAsString());
    }

    @Test
    public void douyinSearchTaskIsRefusedWithoutItsPaymentScreenshot() throws Exception {
        Activity czrw = operate(DouyinSearchActivity.class, "4007", "20");
        assertTrue(czrw instanceof DySearchCzrwActivity);
        pay(czrw, "59.00", "DD4007");
        // Unlike the other Douyin screens, the missing payment screenshot is reported by a toast
        // that the test waits for after the full submit and confirmation.
        submit(czrw);
        waitFor(() -> "请上传付款截图".equals(ShadowToast.getTextOfLatestToast()));
        pick(czrw, czrw.findViewById(R.id.zfbjt));
        // The electronic_documents input is stored in the proof as electronic_certificates.
        type(czrw, R.id.electronic_documents, "FP-4007");
        submit(czrw);
        handedOn(czrw, PaytaskUnfinishedActivity.class);
        assertEquals("FP-4007", order("4007").getAsJsonObject("proof").get("electronic_certificates").getAsString());
    }

    @Test
    public void douyinRefundTaskIsSubmitted() throws Exception {
        Activity czrw = operate(DouyinTuikActivity.class, "4009", "17");
        assertTrue(czrw instanceof DouyinTkCzrwActivity);
        // The refund screen fills two slots; dy_video_comment_img must be non-empty in the stored
        // proof.
        pick(czrw, slot(czrw, 0));
        pick(czrw, slot(czrw, 1));
        pay(czrw, "59.00", "DD4009");
        submit(czrw);
        handedOn(czrw, PaytaskUnfinishedActivity.class);
        assertFalse(order("4009").getAsJsonObject("proof").get("dy_video_comment_img").getAsString().isEmpty());
        assertEquals("2", order("4009").get("bucket").getAsString());
    }

    @Test
    public void browseTaskIsAnsweredAndSubmittedThenAwaitsConfirmation() throws Exception {
        Activity czrw = operate(LlrwxqActivity.class, "4010", "1");
        assertTrue(czrw instanceof LlCzrwActivity);
        // A browse task takes an answer and two screenshots. It is submitted without a
        // confirmation dialog, lands in bucket 4 and opens the browse list on ll_tab 1.
        type(czrw, R.id.daan, "菠萝脆片");
        pick(czrw, czrw.findViewById(R.id.sc_img));
        pick(czrw, czrw.findViewById(R.id.gwc_img));
        click(czrw, R.id.tjrw);
        assertEquals(1, handedOn(czrw, FlowtaskUnfinishedActivity.class).getIntExtra("ll_tab", 0));
        assertEquals("4", order("4010").get("bucket").getAsString());
        assertEquals("菠萝脆片", order("4010").getAsJsonObject("proof").get("store_answer").getAsString());
        Activity again = open(LlrwxqActivity.class, task("4010", "1"));
        // Reopening shows status 待确认 and the submitted state.
        waitFor(() -> shown(again).contains("任务状态:待确认") && shown(again).contains("已提交"));
    }

    @Test
    public void browseTaskNeedsTheScreenshotsItAsksFor() throws Exception {
        // A type 3 order on the same detail screen asks for four screenshots. With scdp_img
        // missing, the screen reports 请上传收藏店铺截图 and the order stays in bucket 1.
        Activity czrw = operate(LlrwxqActivity.class, "4011", "3");
        pick(czrw, czrw.findViewById(R.id.toub_img));
        pick(czrw, czrw.findViewById(R.id.sc_img));
        pick(czrw, czrw.findViewById(R.id.gwc_img));
        click(czrw, R.id.tjrw);
        waitFor(() -> "请上传收藏店铺截图".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order("4011").get("bucket").getAsString());
        pick(czrw, czrw.findViewById(R.id.scdp_img));
        click(czrw, R.id.tjrw);
        handedOn(czrw, FlowtaskUnfinishedActivity.class);
        assertEquals("4", order("4011").get("bucket").getAsString());
    }

    @Test
    public void pcBrowseTaskSubmitsOnlyWithTheCheckedGoodsLink() throws Exception {
        Activity czrw = operate(DnLlrwxqActivity.class, "4012", "2");
        assertTrue(czrw instanceof DnLlCzrwActivity);
        pick(czrw, czrw.findViewById(R.id.sc_img));
        pick(czrw, czrw.findViewById(R.id.gwc_img));
        click(czrw, R.id.tjrw);
        // Without a checked link, submission is refused with 请使用正确的分享链接.
        assertEquals("请使用正确的分享链接", ShadowToast.getTextOfLatestToast());
        ClipboardManager cb = (ClipboardManager) czrw.getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setPrimaryClip(android.content.ClipData.newPlainText("link", "https://item.taobao.com/item.htm?id=6241"));
        // With the link on the clipboard, the test taps hedui_zt and then ztmbsp, and hedui_img
        // should show the gou tick.
        click(czrw, R.id.hedui_zt);
        click(czrw, R.id.ztmbsp);
        ImageView tick = czrw.findViewById(R.id.hedui_img);
        waitFor(() -> tick.getDrawable() != null && shadowOf(tick.getDrawable()).getCreatedFromResId() == R.mipmap.gou);
        click(czrw, R.id.tjrw);
        handedOn(czrw, FlowtaskUnfinishedActivity.class);
        // The checked clipboard link is stored as goods_sharing in the proof.
        assertEquals("https://item.taobao.com/item.htm?id=6241", order("4012").getAsJsonObject("proof").get("goods_sharing").getAsString());
    }
}
