/*
 * Walks each pay-task kind through its detail screen, its operate screen and submission, then
 * checks the order in server.state. detail opens a screen with the order id and an optional
 * tasktype and waits for the status line. operate taps czrw and follows to the operate screen.
 * pick, paste and submit fill that screen's uploads, link checks and amount. assertAwaitingRefund
 * checks the success toast, the jump to the refund tab and the stored proof. Uploads and pastes
 * come before submit, and submit answers the shop dialog before it reads the reply toast. Several
 * tests change an order's step or info before opening a screen, to reach a refusal branch.
 */
package com.sr.pineapple.paytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.AliPaySmallProgramActivity;
import com.sr.pineapple.activitys.Already.AliPaySmallProgramCzrwActivity;
import com.sr.pineapple.activitys.Already.AliPaySmallProgramQrActivity;
import com.sr.pineapple.activitys.Already.Czrw1Activity;
import com.sr.pineapple.activitys.Already.CzrwActivity;
import com.sr.pineapple.activitys.Already.DnCzrwActivity;
import com.sr.pineapple.activitys.Already.DnRenwxqActivity;
import com.sr.pineapple.activitys.Already.DnRenwxqQrActivity;
import com.sr.pineapple.activitys.Already.DuoSpActivity;
import com.sr.pineapple.activitys.Already.DuoSpCzrwActivity;
import com.sr.pineapple.activitys.Already.DuoSpQrActivity;
import com.sr.pineapple.activitys.Already.PaytaskUnfinishedActivity;
import com.sr.pineapple.activitys.Already.Pj1Activity;
import com.sr.pineapple.activitys.Already.Renwxq1Activity;
import com.sr.pineapple.activitys.Already.Renwxq1QrActivity;
import com.sr.pineapple.activitys.Already.RenwxqActivity;
import com.sr.pineapple.activitys.Already.RenwxqQrActivity;
import com.sr.pineapple.activitys.Already.SupreTaobaoActivity;
import com.sr.pineapple.activitys.Already.SupreTaobaoQrActivity;
import com.sr.pineapple.activitys.Already.TaobaoFastActivity;
import com.sr.pineapple.activitys.Already.TaobaoFastCzrwActivity;
import com.sr.pineapple.activitys.Already.TaobaoFastQrActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


import apiserver.ApiServer;

/** Doing the pay tasks of types 0, 1, 2, 12, 13, 22, 23, 25: detail screens, operate screens, submits, review. */
public class PayTaskTest extends AppTestBase {

    /**
     * Looks up an order by id in the orders array of server.state.
     */
    static JsonObject order(String id) {
        return ApiServer.find(server.state.getAsJsonArray("orders"), "id", id);
    }

    /**
     * Returns the first proof entry stored for an action, for example ok_info1 after a pay
     * submission.
     */
    static JsonObject proof(String id, String action) {
        return order(id).getAsJsonObject("proof").getAsJsonArray(action).get(0).getAsJsonObject();
    }

    /** Opens a detail screen as the lists do and waits until its order is shown. */
    static Activity detail(Class<? extends Activity> screen, String id, String type) {
        // Each call signs in again, so tests that open two detail screens sign in twice.
        signIn();
        Intent i = new Intent().putExtra("id", id);
        // tasktype is added only when a type is given. The Renwxq1 screens are opened without it.
        Activity a = open(screen, type == null ? i : i.putExtra("tasktype", type));
        // The status label is filled from the loaded order, so its text shows that loading has
        // finished.
        waitFor(() -> text(a.findViewById(R.id.zt)).contains("任务状态:"));
        return a;
    }

    /** Taps czrw on a loaded detail screen and waits until the operate screen shows the order. */
    static Activity operate(Activity detail, String id) throws Exception {
        click(detail, R.id.czrw);
        Activity op = follow(detail);
        // The operate screen shows the task number as PT followed by the order id, for example
        // PT2010, once its own load completes.
        waitFor(() -> text(op.findViewById(R.id.rwbh)).contains("PT" + id));
        return op;
    }

    /** Taps an upload slot, picks an image from the gallery in PhotoActivity and waits for its upload. */
    static void pick(Activity a, int viewId) throws Exception {
        // Comparing server.images before and after shows when this upload has reached the server.
        int before = server.images.size();
        click(a, viewId);
        photo(a, new byte[]{1, 2, 3});
        waitFor(() -> server.images.size() > before);
        // settle lets the screen handle the upload reply before the caller's next step.
        settle();
    }

    /** Puts text on the clipboard, taps the paste button and waits for the check's mark: true for the tick. */
    static boolean paste(Activity a, int buttonId, String text, int markId) {
        clipboard().setPrimaryClip(ClipData.newPlainText("Label", text));
        ImageView mark = a.findViewById(markId);
        // Clearing the mark first means the wait below ends only on the drawable this paste sets,
        // not on one left by an earlier check.
        mark.setImageDrawable(null);
        click(a, buttonId);
        waitFor(() -> mark.getDrawable() != null);
        // R.mipmap.gou marks a passed check. Any other drawable counts as failed, as in the add-on
        // slot 1 case.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.gou;
    }

    static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Fills amount and order number, taps submit, confirms the shop dialog and waits for the reply's toast. */
    static void submit(Activity op, String money, String sn) {
        type(op, R.id.zfje, money);
        type(op, R.id.ddbh, sn);
        click(op, R.id.tjrw);
        // Toasts raised by the tap are cleared, so the wait below ends only on the reply's toast.
        ShadowToast.reset();
        // The tap must raise a confirmation dialog naming the shop. If no such dialog appears, the
        // assertion fails before anything is sent.
        assertTrue(dialogText().contains("店铺名:菠萝数码旗舰店"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** After a successful submit: the screen opens the 待返款 tab and the order is there with what was sent. */
    static void assertAwaitingRefund(Activity op, String id, String sn) throws Exception {
        // This is the toast submit already waited for, so it is read before waiting for the screen
        // to finish.
        assertEquals("任务提交成功，请等待返款", ShadowToast.getTextOfLatestToast());
        waitFor(op::isFinishing);
        Intent next = shadowOf(op).getNextStartedActivity();
        // The finished screen opens the unfinished-tasks list on tab 1.
        assertEquals(PaytaskUnfinishedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tab", 0));
        // Bucket 2 holds orders awaiting refund, and the order number sent is stored in the first
        // ok_info1 proof.
        assertEquals("2", order(id).get("bucket").getAsString());
        assertEquals(sn, proof(id, "ok_info1").get("store_sn").getAsString());
    }

    @Test
    public void tmallTaskIsDoneWithScreenshotsAndGoesToAwaitingRefund() throws Exception {
        Activity d = detail(RenwxqActivity.class, "2010", "1");
        assertTrue(text(d.getWindow().getDecorView()).contains("需支付99.00 元"));
        Activity op = operate(d, "2010");
        assertTrue(op instanceof CzrwActivity);
        assertTrue(text(op.findViewById(R.id.ssgjz)).contains("蓝牙耳机 降噪"));
        // copy puts PT and the order id on the clipboard.
        click(op, R.id.copy);
        assertEquals("PT2010", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        pick(op, R.id.zfbjt);
        pick(op, R.id.ddxq);
        pick(op, R.id.weibu);
        submit(op, "99.00", "TB2010001");
        assertAwaitingRefund(op, "2010", "TB2010001");
        // The shop_img_1 id kept in the proof, turned into a URL by server.imgUrl, must equal the
        // shop_img_1 in the order's info.
        assertEquals(server.imgUrl(proof("2010", "ok_info1").get("shop_img_1").getAsString()),
                order("2010").getAsJsonObject("info").get("shop_img_1").getAsString());
        Activity again = detail(RenwxqActivity.class, "2010", "1");
        assertTrue(text(again.getWindow().getDecorView()).contains("TB2010001"));
        // When reopened after submission, the detail shows the order number and no longer allows
        // operating the task.
        assertFalse(again.findViewById(R.id.czrw).isEnabled());
    }

    @Test
    public void taobaoTaskOfType0IsDoneInCzrw1() throws Exception {
        // Type 0 passes no tasktype extra and needs only the payment screenshot before submit.
        Activity op = operate(detail(Renwxq1Activity.class, "2000", null), "2000");
        assertTrue(op instanceof Czrw1Activity);
        pick(op, R.id.zfbjt);
        submit(op, "99", "TB2000001");
        assertAwaitingRefund(op, "2000", "TB2000001");
    }

    @Test
    public void pcTaskNeedsTheCheckedLinkThenIsSubmitted() throws Exception {
        // Setting is_payment_pic to 1 on this order's step brings in the goods-link check and a
        // pay_img in the proof.
        order("2020").getAsJsonObject("step").addProperty("is_payment_pic", 1);
        Activity op = operate(detail(DnRenwxqActivity.class, "2020", "2"), "2020");
        assertTrue(op instanceof DnCzrwActivity);
        pick(op, R.id.zfbjt);
        pick(op, R.id.ddxq);
        pick(op, R.id.weibu);
        submit(op, "99.00", "TB2020001");
        // Without the checked link, the reply is refused and no proof is stored.
        assertEquals("请使用正确的分享链接", ShadowToast.getTextOfLatestToast());
        assertNull(order("2020").get("proof"));
        // Pasting the order's own goods link ticks the check, and then the same submit succeeds.
        assertTrue(paste(op, R.id.hedui_zt, "https://item.taobao.com/item.htm?id=61202020", R.id.hedui_img));
        submit(op, "99.00", "TB2020001");
        assertAwaitingRefund(op, "2020", "TB2020001");
        assertTrue(proof("2020", "ok_info1").has("pay_img"));
    }

    @Test
    public void superTagTaskOpensTheOperateScreen() throws Exception {
        Activity d = detail(SupreTaobaoActivity.class, "2030", "12");
        assertTrue(d.findViewById(R.id.czrw).isEnabled());
        assertTrue(operate(d, "2030") instanceof CzrwActivity);
    }

    @Test
    public void multiGoodsTaskChecksAddOnLinksAndIsSubmitted() throws Exception {
        order("2040").getAsJsonObject("step").addProperty("is_payment_pic", 1);
        Activity d = detail(DuoSpActivity.class, "2040", "13");
        assertTrue(text(d.getWindow().getDecorView()).contains("店内搜索关键词: 耳机挂绳"));
        Activity op = operate(d, "2040");
        assertTrue(op instanceof DuoSpCzrwActivity);
        // This order has a second add-on, so the second slot is shown.
        assertEquals(View.VISIBLE, op.findViewById(R.id.fjsp2_ll).getVisibility());
        // The same link fails in slot 1 and passes in slot 2, so each add-on slot checks against
        // its own goods.
        assertFalse(paste(op, R.id.fjsp1_hedui_zt, "https://item.taobao.com/item.htm?id=7002", R.id.fjsp1_hedui_img));
        assertTrue(dialogText().contains("请使用正确的链接"));
        assertTrue(paste(op, R.id.fjsp2_hedui_zt, "https://item.taobao.com/item.htm?id=7002", R.id.fjsp2_hedui_img));
        // On this screen, copy takes the search keyword rather than the task number.
        click(op, R.id.copy);
        assertEquals("蓝牙耳机 降噪", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(paste(op, R.id.hedui_zt, "https://item.taobao.com/item.htm?id=61202040", R.id.hedui_img));
        pick(op, R.id.ddxq);
        pick(op, R.id.weibu);
        pick(op, R.id.dspgw);
        pick(op, R.id.zfbjt);
        submit(op, "147.00", "TB2040001");
        assertAwaitingRefund(op, "2040", "TB2040001");
        assertTrue(proof("2040", "ok_info1").has("cat_img") && proof("2040", "ok_info1").has("pay_img"));
    }

    @Test
    public void fastTaskChecksTheKeywordAndIsSubmitted() throws Exception {
        Activity op = operate(detail(TaobaoFastActivity.class, "2050", "22"), "2050");
        assertTrue(op instanceof TaobaoFastCzrwActivity);
        // The fast task's check is on the keyword: pasting the exact search text ticks it.
        assertTrue(paste(op, R.id.gjc_zt, "蓝牙耳机 降噪", R.id.gjc_img));
        pick(op, R.id.zfbjt);
        submit(op, "99.00", "TB2050001");
        assertAwaitingRefund(op, "2050", "TB2050001");
    }

    @Test
    public void alipayMiniProgramTaskIsSubmitted() throws Exception {
        Activity op = operate(detail(AliPaySmallProgramActivity.class, "2060", "25"), "2060");
        assertTrue(op instanceof AliPaySmallProgramCzrwActivity);
        pick(op, R.id.zfbjt);
        submit(op, "99.00", "ZFB2060001");
        assertAwaitingRefund(op, "2060", "ZFB2060001");
    }

    @Test
    public void toConfirmDetailScreensOpenTheirOperateScreens() throws Exception {
        // Each row gives the to-confirm detail screen, the order id, the tasktype and the operate
        // screen it must reach. The fast task's row leads to Czrw1Activity, unlike its pay-phase
        // screen.
        Object[][] cases = {{RenwxqQrActivity.class, "2011", "1", CzrwActivity.class},
                {Renwxq1QrActivity.class, "2001", null, Czrw1Activity.class},
                {DnRenwxqQrActivity.class, "2021", "2", DnCzrwActivity.class},
                {SupreTaobaoQrActivity.class, "2031", "12", CzrwActivity.class},
                {DuoSpQrActivity.class, "2041", "13", DuoSpCzrwActivity.class},
                {TaobaoFastQrActivity.class, "2051", "22", Czrw1Activity.class},
                {AliPaySmallProgramQrActivity.class, "2061", "25", AliPaySmallProgramCzrwActivity.class}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity d = detail((Class<? extends Activity>) c[0], (String) c[1], (String) c[2]);
            Activity op = operate(d, (String) c[1]);
            assertEquals(c[3], op.getClass());
            // Each to-confirm detail screen closes itself once its operate screen opens.
            assertTrue(d.isFinishing());
        }
    }

    @Test
    public void receivedOrderIsReviewedWithAScreenshotAndAwaitsConfirmation() throws Exception {
        Activity d = detail(RenwxqActivity.class, "2015", "1");
        // Order 2015 is in the received state, so the review button is enabled.
        assertTrue(d.findViewById(R.id.haop).isEnabled());
        click(d, R.id.haop);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        Activity pj = follow(d);
        assertTrue(pj instanceof Pj1Activity);
        // The review screen has loaded once it shows the order number.
        waitFor(() -> text(pj.findViewById(R.id.tv_xdjybh)).contains("TB2015"));
        // The review text stored with the order appears in wenzi.
        assertEquals("耳机音质很好，降噪明显", text(pj.findViewById(R.id.wenzi)).trim());
        click(pj, R.id.tj);
        // Clearing toasts before confirming makes the wait below end on this submit's reply.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // A review without its screenshot is refused, and the second try adds one.
        waitFor(() -> "请上传评价截图".equals(ShadowToast.getTextOfLatestToast()));
        pick(pj, R.id.pj_img);
        click(pj, R.id.tj);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> "评价提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(pj::isFinishing);
        // On success the screen finishes and opens tab 3 of the list. The order moves to bucket 4
        // with is_status 5.
        assertEquals(3, shadowOf(pj).getNextStartedActivity().getIntExtra("tab", 0));
        assertEquals("4", order("2015").get("bucket").getAsString());
        assertEquals("5", order("2015").getAsJsonObject("info").get("is_status").getAsString());
    }

    @Test
    public void aFinishedOrderIsNotConfirmedAsReceivedAgain() throws Exception {
        assertTrue(detail(RenwxqQrActivity.class, "2011", "1").findViewById(R.id.haop).isEnabled());
        // Once commission_time is set, the order counts as finished, and a fresh load disables the
        // confirm-received button.
        order("2011").getAsJsonObject("info").addProperty("commission_time", "2024-05-25 10:00:00");
        assertFalse(detail(RenwxqQrActivity.class, "2011", "1").findViewById(R.id.haop).isEnabled());
    }

    @Test
    public void tapsOnADetailThatFailedToLoadDoNothing() throws Exception {
        signIn();
        for (Class<? extends Activity> screen : Arrays.asList(RenwxqActivity.class, AliPaySmallProgramActivity.class, DuoSpActivity.class)) {
            // Order 9999 is not in the data, so the detail fails to load and none of the four taps
            // may start a screen.
            Activity d = open(screen, new Intent().putExtra("id", "9999"));
            for (int id : new int[]{R.id.copy, R.id.lxdj, R.id.czrw, R.id.ssrw}) {
                click(d, id);
            }
            assertNull(shadowOf(d).getNextStartedActivity());
        }
    }

    @Test
    public void tapsOnAReviewThatFailedToLoadDoNothing() throws Exception {
        signIn();
        Activity pj = open(Pj1Activity.class, new Intent().putExtra("id", "9999").putExtra("tasktype", "1"));
        click(pj, R.id.tv_copy_jybh);
        click(pj, R.id.save);
        // Without a loaded review, neither copy nor save may put anything on the clipboard.
        assertNull(clipboard().getPrimaryClip());
    }

    @Test
    public void pasteWithAnEmptyClipboardChecksNothing() throws Exception {
        Activity op = operate(detail(RenwxqActivity.class, "2010", "1"), "2010");
        clipboard().clearPrimaryClip();
        // With nothing to paste, the check must leave its mark unset.
        click(op, R.id.gjc_zt);
        assertNull(((ImageView) op.findViewById(R.id.gjc_img)).getDrawable());
    }

    @Test
    public void theCountdownCountsWholeDaysInItsHours() throws Exception {
        // Read as seconds, 90061 is 25×3600 + 60 + 1, so the countdown shows 25 hours and 1
        // minute, with the day folded into the hours.
        order("2010").addProperty("expire_time", 90061);
        Activity d = detail(RenwxqActivity.class, "2010", "1");
        assertTrue(text(d.findViewById(R.id.djs)).startsWith("提交倒计时: 25:1:"));
    }

    @Test
    public void submitWithoutThePayScreenshotOrAmountIsRefused() throws Exception {
        Activity op = operate(detail(AliPaySmallProgramActivity.class, "2060", "25"), "2060");
        // Without an upload, the refusal names the payment screenshot. With the upload but an
        // empty amount, the refusal names the amount.
        submit(op, "99.00", "ZFB2060001");
        assertEquals("请上传付款截图", ShadowToast.getTextOfLatestToast());
        pick(op, R.id.zfbjt);
        submit(op, "", "ZFB2060001");
        assertEquals("请填写正确的实付金额", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen or moves the order out of bucket 1.
        assertFalse(op.isFinishing());
        assertEquals("1", order("2060").get("bucket").getAsString());
    }

    @Test
    public void imageProofWithoutTheGoodsScreenshotsIsRefused() throws Exception {
        Activity op = operate(detail(RenwxqActivity.class, "2010", "1"), "2010");
        pick(op, R.id.zfbjt);
        submit(op, "99.00", "TB2010001");
        // A type-1 screen with only the payment screenshot is refused for the missing goods header
        // and footer screenshots.
        assertEquals("请上传目标商品头部和尾部截图", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order("2010").get("bucket").getAsString());
    }

    @Test
    public void taskWithASizeNeedsTheSizeTyped() throws Exception {
        // A size_remark on the step makes the screen ask for the size, and the keyword row is
        // hidden.
        order("2012").getAsJsonObject("step").addProperty("size_remark", "黑色 标准版");
        Activity op = operate(detail(RenwxqActivity.class, "2012", "23"), "2012");
        assertEquals(View.GONE, op.findViewById(R.id.linear_ssgjz).getVisibility());
        type(op, R.id.zfje, "99.00");
        click(op, R.id.tjrw);
        // An untyped size is refused straight from the tap, before any confirmation dialog opens.
        assertEquals("规格输入错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("", dialogText());
    }
}
