/*
 * Robolectric tests that drive each step-task type through its detail screen and operate screen
 * against the in-process ApiServer, whose `server.state` JSON holds the orders the app reads and
 * writes. A typical test opens a detail screen with `detail`, moves on with `operate`, fills the
 * step with `pick`, `type` and `pay`, presses submit and confirms the dialog with
 * `confirmAndWait`. It then checks the screen that opens and the stored order's `bucket`,
 * `info.is_status` and `proof` entries with `submitted` and `proof`. Two-day and two-step tasks
 * repeat the detail and operate pair for the same order id, so the second pass depends on the
 * state the first submit left on the server. The helpers block in `waitFor`, which keeps the main
 * looper running, so server replies reach the screens before anything is asserted.
 */
package com.sr.pineapple.steptask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.*;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import apiserver.ApiServer;

/** Doing the step tasks (types 3, 4, 8, 9, 10, 11, 15, 21): detail screens, operate screens, submits. */
public class StepTaskTest extends AppTestBase {

    /**
     * Reads the order from the server's shared state on every call, so each assertion sees
     * whatever the app's requests have changed since the last one.
     */
    static JsonObject order(String id) {
        return ApiServer.find(server.state.getAsJsonArray("orders"), "id", id);
    }

    /**
     * Returns the first record stored under the given proof key, such as "ok_info1" or "ok_info3".
     * It throws if the order has no proof or the array is empty, so call it only after a submit
     * has succeeded.
     */
    static JsonObject proof(String id, String action) {
        return order(id).getAsJsonObject("proof").getAsJsonArray(action).get(0).getAsJsonObject();
    }

    /** Opens a detail screen for the order as the lists do, and waits for its detail. */
    static Activity detail(Class<? extends Activity> screen, String id, String type, int shownId) {
        // The detail screen loads the order from the server as soon as it opens, and that request
        // needs a signed-in session.
        signIn();
        // The "tasktype" extra is passed as a string. The confirm-screen test opens the same order
        // with different screens and types, so the screen class and this extra must agree.
        Activity a = open(screen, new Intent().putExtra("id", id).putExtra("tasktype", type));
        // A length above 1 means the detail reply has filled the given view, rather than the view
        // still holding empty or one-character text.
        waitFor(() -> text(a.findViewById(shownId)).length() > 1);
        return a;
    }

    /** Clicks the upload view, picks an image from the gallery and waits for its upload. */
    static void pick(Activity a, int viewId) throws Exception {
        // The image count is taken before the click, so the wait below ends only on this upload
        // and not on one from an earlier pick in the same test.
        int before = server.images.size();
        click(a, viewId);
        // Three bytes are enough, because the tests check only that an upload happened, not what
        // the image contains.
        photo(a, new byte[]{1, 2, 3});
        waitFor(() -> server.images.size() > before);
        // The server records the image before its reply reaches the screen. Settling lets the
        // screen keep the returned image before a later submit reads it.
        settleReplies();
    }

    /** Runs the main looper a moment longer, so that a reply already sent reaches the screen. */
    static void settleReplies() {
        // Uses 800 ms of wall-clock time, and `waitFor` keeps idling the looper until that time
        // has passed.
        long end = System.currentTimeMillis() + 800;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Confirms the latest dialog and waits for the toast the submit shows. */
    static void confirmAndWait(Activity a) {
        // Clearing the toasts first means the wait ends on the toast this submit shows, not on one
        // left over from an earlier step.
        ShadowToast.reset();
        // The latest dialog is the confirm dialog the submit button just opened. If no dialog was
        // shown, this is null and the next line throws.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Copies the order's goods link, pastes it into the check and waits for the stand-in's answer. */
    static void pasteGoodsLink(Activity a) {
        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://item.example/?id=600001"));
        // The check reads the clipboard, so the clip has to be set before the click. Settling lets
        // the server's reply to the check update the screen before the test goes on.
        click(a, R.id.hedui_zt);
        settleReplies();
    }

    /** Fills the payment part (screenshot, amount, order number) of an operate screen. */
    static void pay(Activity op, int shot) throws Exception {
        // The screenshot is picked first, and `pick` waits for its upload, so the amount and order
        // number are typed into a settled screen.
        pick(op, shot);
        type(op, R.id.zfje, "88.00");
        type(op, R.id.ddbh, "TB123456");
    }

    /** Opens the operate screen from a detail screen and waits for its step. */
    static Activity operate(Activity d) throws Exception {
        // The operate button starts the next activity, and `follow` returns that started activity.
        click(d, R.id.czrw);
        Activity op = follow(d);
        // Once "spmc" shows text, the operate screen has loaded its step from the server.
        waitFor(() -> text(op.findViewById(R.id.spmc)).length() > 1);
        return op;
    }

    /**
     * Checks what a successful submit leaves behind: a toast, the screen finishing and opening
     * PaytaskUnfinishedActivity, then the stored bucket and is_status. A finished task expects
     * "2"/"2", while the first day of a two-day task expects "1"/"3".
     */
    static void submitted(Activity op, String id, String bucket, String isStatus) throws Exception {
        // `startsWith` accepts any toast that begins with "提交成功". The toast text is also the
        // assertion message, so a refusal shows what the app said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("提交成功"));
        waitFor(op::isFinishing);
        assertTrue(follow(op) instanceof PaytaskUnfinishedActivity);
        assertEquals(bucket, order(id).get("bucket").getAsString());
        assertEquals(isStatus, order(id).getAsJsonObject("info").get("is_status").getAsString());
    }

    @Test
    public void specialTaskIsDoneAndGoesToAwaitingRefund() throws Exception {
        // Type "3" with TebRwActivity. The detail counts as loaded once "zt" has text.
        Activity d = detail(TebRwActivity.class, "3001", "3", R.id.zt);
        // Searches the text of the whole window, so the check does not depend on which view shows
        // the amount.
        assertTrue(text(d.getWindow().getDecorView()).contains("需支付88.00 元"));
        click(d, R.id.czrw);
        Activity op = follow(d);
        // This does what `operate()` does, but written out so the class of the started screen can
        // be checked before the step loads.
        assertTrue(op instanceof TebCzrwActivity);
        waitFor(() -> text(op.findViewById(R.id.spmc)).length() > 1);
        // For this screen the payment screenshot goes into "zfbjt", and the typed fields follow
        // it.
        pick(op, R.id.zfbjt);
        type(op, R.id.wwqc, "菠萝数码");
        type(op, R.id.daan, "小菠");
        type(op, R.id.zfje, "88.00");
        type(op, R.id.ddbh, "TB123456");
        click(op, R.id.tjrw);
        confirmAndWait(op);
        // Requires an exact match here, while `submitted()` accepts any toast with this prefix.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        waitFor(op::isFinishing);
        assertTrue(follow(op) instanceof PaytaskUnfinishedActivity);
        assertEquals("2", order("3001").get("bucket").getAsString());
        // The typed order number is stored as "alipay_sn" and the amount as "pay_money", both in
        // the first "ok_info1" record.
        assertEquals("TB123456", proof("3001", "ok_info1").get("alipay_sn").getAsString());
        assertEquals("88.00", proof("3001", "ok_info1").get("pay_money").getAsString());
    }

    @Test
    public void specialTaskWithoutASizeRemarkShowsItsStoreAndAsksToConfirm() throws Exception {
        // Puts a JSON null in "size_remark" before the screen loads, so the operate screen is
        // built from a step with no remark.
        order("3001").getAsJsonObject("step").add("size_remark", JsonNull.INSTANCE);
        Activity op = operate(detail(TebRwActivity.class, "3001", "3", R.id.zt));
        // Trims the text so that surrounding whitespace in the view does not matter to the check.
        assertEquals("店铺名称: 菠萝数码旗舰店", text(op.findViewById(R.id.dpmc)).trim());
        click(op, R.id.tjrw);
        // Submitting with nothing filled in still opens the confirm dialog. The next test shows
        // that the inputs are checked only after confirming.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refundTaskIsPaidWithTheScreenshot() throws Exception {
        // Type "4" uses "zfb_img" for its screenshot instead of "zfbjt".
        Activity op = operate(detail(TuikRwActivity.class, "3003", "4", R.id.zt));
        pay(op, R.id.zfb_img);
        click(op, R.id.tjrw);
        confirmAndWait(op);
        submitted(op, "3003", "2", "2");
        // A non-empty "pay_img" shows that the path returned by the upload was sent with the
        // submit.
        assertTrue(proof("3003", "ok_info1").get("pay_img").getAsString().length() > 0);
    }

    @Test
    public void paymentWithoutScreenshotIsRefused() throws Exception {
        Activity op = operate(detail(TuikRwActivity.class, "3003", "4", R.id.zt));
        type(op, R.id.zfje, "88.00");
        type(op, R.id.ddbh, "TB123456");
        click(op, R.id.tjrw);
        // The confirm is pressed with no screenshot picked, so the refusal comes after the dialog.
        confirmAndWait(op);
        assertEquals("请上传付款截图", ShadowToast.getTextOfLatestToast());
        // After the refusal the order stays in bucket "1", so the refused submit changed nothing
        // on the server.
        assertEquals("1", order("3003").get("bucket").getAsString());
    }

    @Test
    public void refundScreenshotMovesTheOrderToConfirm() throws Exception {
        Activity d = detail(TuikRwActivity.class, "3004", "4", R.id.zt);
        // "haop" on this detail screen starts the screen that takes the refund screenshot.
        click(d, R.id.haop);
        Activity tk = follow(d);
        click(tk, R.id.zfb_img);
        // The picked file must exist on disk, because its path is read for the upload.
        File f = File.createTempFile("refund", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        AlbumFile file = new AlbumFile();
        file.setPath(f.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        // Instead of going through `photo()`, the one-item list is handed straight to the album's
        // static result callback, as if the user had picked it.
        AlbumActivity.sResult.onAction(picked);
        waitFor(() -> !server.images.isEmpty());
        settleReplies();
        click(tk, R.id.tjrw);
        waitFor(tk::isFinishing);
        // A missing "tab" extra reads as 0, so 3 proves that the next screen was opened at that
        // tab.
        assertEquals(3, follow(tk).getIntent().getIntExtra("tab", 0));
        // The order moves to bucket "4" with status text "待确认" and holds exactly one refund image.
        assertEquals("4", order("3004").get("bucket").getAsString());
        assertEquals("待确认", order("3004").getAsJsonObject("info").get("status_str").getAsString());
        assertEquals(1, order("3004").getAsJsonObject("info").getAsJsonArray("refund_order_img").size());
    }

    @Test
    public void sameDayBrowseStepsOpenThePaymentStep() throws Exception {
        Activity op = operate(detail(SameDayActivity.class, "3005", "8", R.id.zt));
        pick(op, R.id.ci1zuji);
        // The first "xiayibu" asks for confirmation, and confirming it starts the second browse
        // step.
        click(op, R.id.xiayibu);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        Activity two = follow(op);
        assertTrue(two instanceof SameDayCzrwNextStep2Activity);
        pick(two, R.id.ci2zuji);
        // The second "xiayibu" submits without a dialog, so the toast is reset and awaited here
        // instead of through `confirmAndWait`.
        ShadowToast.reset();
        click(two, R.id.xiayibu);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Bucket "1" with is_status "3" is the same result the first day of a two-day task gives.
        submitted(two, "3005", "1", "3");
        JsonObject p = proof("3005", "ok_info1");
        // Both footprint keys land in the same "ok_info1" record.
        assertTrue(p.has("tag_footprint1") && p.has("tag_footprint2"));
    }

    @Test
    public void browseStepWithoutFootprintIsRefused() throws Exception {
        Activity op = operate(detail(SameDayActivity.class, "3006", "8", R.id.zt));
        // The type "8" screen is opened first only to check its class. The order's is_status is
        // then set to "1" before the same order is opened as type "9".
        assertTrue(op instanceof SameDayCzrwSubmitActivity);
        order("3006").getAsJsonObject("info").addProperty("is_status", "1");
        Activity d = detail(NextDayActivity.class, "3006", "9", R.id.zt);
        Activity step = operate(d);
        ShadowToast.reset();
        // No footprint was picked, so the next-step button is refused with a toast.
        click(step, R.id.xiayibu);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请上传足迹截图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void labelPaymentStepIsSubmitted() throws Exception {
        Activity op = operate(detail(NextDayActivity.class, "3009", "9", R.id.zt));
        // The class name is the assertion message, so a failure shows which screen opened instead.
        assertTrue(op.getClass().getName(), op instanceof NextDayCzrwSubmitActivity);
        // The goods link is checked first, then the extra image "pxbfk_img", then the payment
        // fields.
        pasteGoodsLink(op);
        pick(op, R.id.pxbfk_img);
        pay(op, R.id.zfbjt);
        click(op, R.id.tjrw);
        confirmAndWait(op);
        submitted(op, "3009", "2", "2");
        // For this type the order number is stored as "store_sn" in the "ok_info3" record,
        // together with "tag_next_place".
        assertEquals("TB123456", proof("3009", "ok_info3").get("store_sn").getAsString());
        assertTrue(proof("3009", "ok_info3").has("tag_next_place"));
    }

    @Test
    public void sameDayOrderSentBackIsRedoneWholeFromToConfirm() throws Exception {
        // Both values are changed before the confirm screen loads, so the stored step decides that
        // it opens CzrwActivity.
        order("3007").getAsJsonObject("info").addProperty("is_status", "1"); // sent back to redo
        order("3007").getAsJsonObject("step").addProperty("task_tag_list_count", 1);
        Activity op = operate(detail(SameDayQrActivity.class, "3007", "8", R.id.zt));
        assertTrue(op instanceof CzrwActivity);
        pay(op, R.id.zfbjt);
        click(op, R.id.tjrw);
        confirmAndWait(op);
        submitted(op, "3007", "2", "2");
    }

    @Test
    public void orderWithoutAStoredReviewIsReviewedAndAwaitsConfirmation() throws Exception {
        // Order 3007 here keeps its seeded state, unlike the test above, which changes it first.
        Activity d = detail(SameDayQrActivity.class, "3007", "8", R.id.zt);
        click(d, R.id.haop);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        Activity pj = follow(d);
        // The review screen is ready once it shows the order number "TB900001".
        waitFor(() -> text(pj.findViewById(R.id.tv_xdjybh)).contains("TB900001"));
        pick(pj, R.id.pj_img);
        click(pj, R.id.tj);
        confirmAndWait(pj);
        assertEquals("评价提交成功", ShadowToast.getTextOfLatestToast());
        waitFor(pj::isFinishing);
        // The screen that follows is opened at tab 3. The order moves to bucket "4" with is_status
        // "5".
        assertEquals(3, follow(pj).getIntent().getIntExtra("tab", 0));
        assertEquals("4", order("3007").get("bucket").getAsString());
        assertEquals("5", order("3007").getAsJsonObject("info").get("is_status").getAsString());
    }

    @Test
    public void nextDayLabelWaitsForItsDay() throws Exception {
        Activity d = detail(NextDayActivity.class, "3008", "9", R.id.zt);
        click(d, R.id.czrw);
        // The toast is read straight after the click with no wait, so the refusal happens at once
        // and without a server reply.
        assertEquals("此任务为隔日标签单，请明日再操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveTaskIsSubmitted() throws Exception {
        Activity op = operate(detail(LiveActivity.class, "3011", "10", R.id.zt));
        pay(op, R.id.zfbjt);
        click(op, R.id.tjrw);
        confirmAndWait(op);
        submitted(op, "3011", "2", "2");
    }

    @Test
    public void nextDayTaobaoTakesTwoDays() throws Exception {
        Activity one = operate(detail(NextTaobaoActivity.class, "3013", "11", R.id.zt));
        assertTrue(one instanceof NextTbCzrwOneActivity);
        pasteGoodsLink(one);
        click(one, R.id.tjrw);
        confirmAndWait(one);
        // After the first day the order is in bucket "1" with is_status "3". That is why reopening
        // the same order below leads to the second-day screen.
        submitted(one, "3013", "1", "3");
        Activity two = operate(detail(NextTaobaoActivity.class, "3013", "11", R.id.zt));
        assertTrue(two instanceof NextTbCzrwTwoActivity);
        pasteGoodsLink(two);
        pay(two, R.id.zfbjt);
        click(two, R.id.tjrw);
        confirmAndWait(two);
        submitted(two, "3013", "2", "2");
    }

    @Test
    public void specialNextDayTaskTakesTwoSteps() throws Exception {
        Activity one = operate(detail(TebNextDayActivity.class, "3016", "15", R.id.zt));
        assertTrue(one instanceof TebNextDayCzrwActivity);
        pasteGoodsLink(one);
        click(one, R.id.tjrw);
        confirmAndWait(one);
        submitted(one, "3016", "1", "3");
        Activity two = operate(detail(TebNextDayActivity.class, "3016", "15", R.id.zt));
        assertTrue(two instanceof TebNextDayTwoCzrwActivity);
        pasteGoodsLink(two);
        pay(two, R.id.zfbjt);
        // The second step of type "15" also needs the "wwqc" field, on top of the link and the
        // payment.
        type(two, R.id.wwqc, "菠萝数码");
        click(two, R.id.tjrw);
        confirmAndWait(two);
        submitted(two, "3016", "2", "2");
    }

    @Test
    public void presaleTaskPaysDepositThenBalance() throws Exception {
        Activity one = operate(detail(TaobaoYushouActivity.class, "3019", "21", R.id.zt));
        assertTrue(one instanceof YushouTbCzrwOneActivity);
        pasteGoodsLink(one);
        // The first step of type "21" takes a deposit screenshot instead of the full payment.
        pick(one, R.id.deposit_img);
        click(one, R.id.tjrw);
        confirmAndWait(one);
        submitted(one, "3019", "1", "3");
        Activity two = operate(detail(TaobaoYushouActivity.class, "3019", "21", R.id.zt));
        assertTrue(two instanceof YushouTbCzrwTwoActivity);
        pasteGoodsLink(two);
        pay(two, R.id.zfbjt);
        click(two, R.id.tjrw);
        confirmAndWait(two);
        submitted(two, "3019", "2", "2");
    }

    @Test
    public void confirmScreensShowTheSubmittedOrder() throws Exception {
        // Each row holds the confirm screen class, the order id and the task type string, for
        // every task type that has a confirm screen.
        for (Object[] q : new Object[][]{{TebRwQrActivity.class, "3002", "3"}, {SameDayQrActivity.class, "3007", "8"},
                {NextDayQrActivity.class, "3010", "9"}, {LiveQrActivity.class, "3012", "10"}, {NextTaobaoQrActivity.class, "3015", "11"},
                {TebNextDayQrActivity.class, "3018", "15"}, {TaobaoYushouQrActivity.class, "3021", "21"}}) {
            @SuppressWarnings("unchecked")
            Activity d = detail((Class<? extends Activity>) q[0], (String) q[1], (String) q[2], R.id.zt);
            String shown = text(d.getWindow().getDecorView());
            // The class and the shown text form the assertion message, so a failure names the
            // screen and what it displayed.
            assertTrue(q[0] + shown, shown.contains("TB900001"));
        }
    }
}
