/*
 * Exercises the identity screens of user 10012: the ID and bank card page, changing the bank card,
 * the binding hub with and without its accountbinding handler, and the real-person check that
 * BjtxActivity requires before a withdrawal. Tests change the user object in server.state before
 * they open a screen, then read the whole window's text through screen. The face-check tests wait
 * on the private token field through TaobaoAccountTest.field, click start, and return a temp video
 * path as that click's result. Handlers removed to test a missing response are put back in finally
 * blocks.
 */
package com.sr.pineapple.me;

import static com.sr.pineapple.me.TaobaoAccountTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.FaceRecognitionActivity;
import com.sr.pineapple.activitys.Me.MeIdcardActivity;
import com.sr.pineapple.activitys.Me.MeZhbdActivity;
import com.sr.pineapple.activitys.TaskHall.BjtxActivity;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** ID card and bank card page, bank card change, the binding hub, the real-person check of a withdrawal. */
public class IdentityTest extends MeTestBase {

    /**
     * Returns the user object kept in server.state, so addProperty and remove on it change what
     * later requests see.
     */
    static JsonObject user() {
        return ApiServer.find(server.state.getAsJsonArray("users"), "uid", "10012");
    }

    /**
     * Text of every view under the activity window's decor view, joined by text for contains
     * checks.
     */
    static String screen(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    @Test
    public void idPageShowsIdBankAndOffersTheFaceCheck() throws Exception {
        signIn();
        // face_check 0 makes the page show 未核验 and offer go_verify.
        user().addProperty("face_check", "0");
        MeIdcardActivity a = open(MeIdcardActivity.class);
        waitFor(() -> screen(a).contains("李小萌"));
        String shown = screen(a);
        assertTrue(shown, shown.contains("审核通过") && shown.contains("招商银行") && shown.contains("北京市北京市")
                && shown.contains("6225880112345678") && shown.contains("未核验") && shown.contains("更换银行卡"));
        click(a, R.id.go_verify);
        // go_verify first shows a confirmation MessageDialog, and only confirming it starts the
        // face screen.
        confirm();
        assertTrue(follow(a) instanceof FaceRecognitionActivity);
    }

    @Test
    public void bankCardIsReplacedFromTheIdPage() throws Exception {
        signIn();
        MeIdcardActivity a = open(MeIdcardActivity.class);
        waitFor(() -> screen(a).contains("更换银行卡"));
        click(a, R.id.ghshxx);
        confirm();
        Activity r = follow(a);
        click(r, R.id.xuanze_bank);
        // Picks bank index 0, then area indices 2, 0, 1. The final assertion ties these picks to
        // the bank name and the province and city stored.
        pick(0);
        click(r, R.id.xuanze);
        pick(2, 0, 1);
        // The card number and its confirmation are typed the same. The save is then awaited by the
        // screen finishing.
        type(r, R.id.kahao, "6222020200112233445");
        type(r, R.id.qr_kahao, "6222020200112233445");
        type(r, R.id.khmc, "天河支行");
        click(r, R.id.baocun);
        waitFor(r::isFinishing);
        assertEquals("银行卡更换成功", ShadowToast.getTextOfLatestToast());
        JsonObject bank = user().getAsJsonObject("bank");
        // Province and city are joined with no space, giving 广东省广州市.
        assertEquals("中国工商银行 广东省广州市 6222020200112233445", bank.get("bank_name").getAsString() + " "
                + bank.get("province").getAsString() + bank.get("city").getAsString() + " " + bank.get("card").getAsString());
    }

    @Test
    public void bindingHubShowsTheStatesAndKeepsThemOffline() {
        signIn();
        MeZhbdActivity hub = open(MeZhbdActivity.class);
        // The card line shows only the last four digits after the masked part, as in **** 5678.
        waitFor(() -> screen(hub).contains("李小萌 **** 5678"));
        assertTrue(screen(hub).contains("招商银行"));
        // the withdrawal Alipay row follows the user's accounts
        assertEquals("已绑定", ((TextView) hub.findViewById(R.id.tv_detail_zfb)).getText().toString());
        // Removes the accountbinding handler so a second hub must still show the card line without
        // that response. The handler is restored in finally.
        ApiServer.Handler binding = server.handlers.remove("newbietask/accountbinding");
        try {
            MeZhbdActivity offline = open(MeZhbdActivity.class);
            waitFor(() -> screen(offline).contains("李小萌 **** 5678"));
        } finally {
            server.handlers.put("newbietask/accountbinding", binding);
        }
    }

    @Test
    public void principalWithdrawalAsksForTheRealPersonCheckFirst() throws Exception {
        signIn();
        // autonym_check 1 makes the confirm button read 请先完成实人校验 instead of 确认.
        user().addProperty("autonym_check", "1");
        BjtxActivity w = open(BjtxActivity.class);
        TextView confirm = w.findViewById(R.id.queren);
        waitFor(() -> confirm.getText().toString().equals("请先完成实人校验"));
        // The row count is kept so the list can be checked not to grow after the return from the
        // check.
        int rows = ((ListView) w.findViewById(R.id.listView)).getAdapter().getCount();
        click(w, R.id.queren);
        // Captured before follow so receiveResult can match the request later.
        Intent toFace = shadowOf(w).peekNextStartedActivityForResult().intent;
        Activity face = follow(w);
        waitFor(() -> field(face, "token") != null);
        click(face, R.id.start);
        File video = File.createTempFile("face", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", video.getPath()));
        waitFor(() -> shadowOf(face).getResultCode() == Activity.RESULT_OK);
        // Passing the check must set autonym_check to 0 on the server before BjtxActivity is
        // brought back.
        assertEquals("0", user().get("autonym_check").getAsString());
        // as Android brings the screen back: restarted, then handed the result
        ReflectionHelpers.callInstanceMethod(w, "onRestart");
        shadowOf(w).receiveResult(toFace, Activity.RESULT_OK, shadowOf(face).getResultIntent());
        waitFor(() -> confirm.getText().toString().equals("确认"));
        // Lets any reload started by the restart and the result run before the row counts are
        // compared.
        settle();
        assertEquals(rows, ((ListView) w.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void realPersonCheckPassedByThePlainCheckAlsoReturnsItsResult() throws Exception {
        signIn();
        user().addProperty("autonym_check", "1");
        BjtxActivity w = open(BjtxActivity.class);
        waitFor(() -> ((TextView) w.findViewById(R.id.queren)).getText().toString().equals("请先完成实人校验"));
        click(w, R.id.queren);
        Activity face = follow(w);
        waitFor(() -> field(face, "token") != null);
        click(face, R.id.start);
        File video = File.createTempFile("face", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        // only the plain check answers
        ApiServer.Handler realPerson = server.handlers.remove("newbietask/againimmortalverify");
        try {
            shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("path", video.getPath()));
            waitFor(face::isFinishing);
        } finally {
            server.handlers.put("newbietask/againimmortalverify", realPerson);
        }
        // Even with againimmortalverify removed, the face screen must finish with RESULT_OK and a
        // verifyType of YES for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        assertEquals("YES", shadowOf(face).getResultIntent().getStringExtra("verifyType"));
    }

    @Test
    public void idPageWithoutAnIdCardShowsTheBankCard() {
        signIn();
        // Removing idcard checks that the page still renders the bank card when the user has no ID
        // data.
        user().remove("idcard");
        MeIdcardActivity a = open(MeIdcardActivity.class);
        waitFor(() -> screen(a).contains("6225880112345678"));
    }
}
