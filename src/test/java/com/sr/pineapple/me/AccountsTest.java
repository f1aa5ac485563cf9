/*
 * Drives the account-binding screens under Robolectric against the test ApiServer, whose JSON
 * state the tests read and sometimes seed. Each test signs in, opens an activity, types into and
 * clicks its views, then waits for the activity to finish or for a toast before it checks rows in
 * server.state. The helpers row, state and fill look up one state object, create a state array on
 * first use, and type the four form fields. One test wraps the images upload handler and puts the
 * original back in a finally block, so later tests get the unwrapped route.
 */
package com.sr.pineapple.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.AccountAliActivity;
import com.sr.pineapple.activitys.Me.DyActivity;
import com.sr.pineapple.activitys.Me.FaceRecognitionActivity;
import com.sr.pineapple.activitys.Me.MeZhbdActivity;
import com.sr.pineapple.activitys.Me.NewAccountAliActivity;
import com.sr.pineapple.activitys.Me.NewDy1Activity;
import com.sr.pineapple.activitys.Me.NewTb1Activity;
import com.sr.pineapple.activitys.Me.ZhifubaoActivity;
import com.sr.pineapple.http.Authority;
import com.tencent.mmkv.MMKV;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Account binding: Douyin and Alipay task accounts, withdrawal Alipay accounts, face check, order number. */
public class AccountsTest extends MeTestBase {

    /**
     * Overloads the inherited row(Activity, String), which searches list views; this one searches
     * server state instead, by one field's value. The delete test expects it to give null once the
     * row is gone.
     */
    static JsonObject row(String key, String field, String value) {
        return ApiServer.find(server.state.getAsJsonArray(key), field, value);
    }

    /**
     * Creates the array on first use so a test can seed a key the server state does not yet hold.
     * It returns the array kept in server.state, so adding to it changes the server's data
     * directly.
     */
    static JsonArray state(String key) {
        if (!server.state.has(key)) {
            server.state.add(key, new JsonArray());
        }
        return server.state.getAsJsonArray(key);
    }

    /**
     * Fills tbh, name and phone from the arguments and xxadd with a fixed value. Passing an empty
     * phone lets accountWithoutPhoneIsRefused reach the refusal.
     */
    static void fill(Activity a, String account, String name, String phone) {
        type(a, R.id.tbh, account);
        type(a, R.id.name, name);
        type(a, R.id.phone, phone);
        type(a, R.id.xxadd, "幸福路8号");
    }

    @Test
    public void hubOpensTheAccountLists() throws Exception {
        signIn();
        MeZhbdActivity hub = open(MeZhbdActivity.class);
        // Each click is checked through follow(hub) before the next one, so each assertion pairs
        // one hub row with the screen class it must start.
        click(hub, R.id.layout_dy);
        assertTrue(follow(hub) instanceof DyActivity);
        click(hub, R.id.layout_jd);
        assertTrue(follow(hub) instanceof ZhifubaoActivity);
        click(hub, R.id.layout_account_ali);
        assertTrue(follow(hub) instanceof AccountAliActivity);
    }

    @Test
    public void newDouyinAccountIsListedPendingReview() throws Exception {
        signIn();
        DyActivity list = open(DyActivity.class);
        click(list, R.id.new_add);
        Activity form = follow(list);
        fill(form, "dy_second", "王二", "13700000002");
        click(form, R.id.tj);
        // After the form finishes, a fresh DyActivity is opened instead of reusing list, so the
        // rows checked are built after the save.
        waitFor(form::isFinishing);
        DyActivity again = open(DyActivity.class);
        waitFor(() -> text(again.findViewById(R.id.listView)).contains("dy_second"));
        // The new row must also carry 审核中, so an account that was saved but not marked pending
        // fails here.
        assertTrue(text(row(again, "dy_second")).contains("审核中"));
    }

    /** A stored Douyin account (女) opened for editing from its row in the list. */
    private static Activity editMyDouyinAccount() throws Exception {
        signIn();
        JsonObject mine = new JsonObject();
        // Seeds an account owned by uid 10012 with sex 1, status 1, province 110000 and img
        // pic.jpg. Both edit tests compare the saved row against these values.
        for (String[] f : new String[][]{{"id", "399"}, {"uid", "10012"}, {"account", "dy_xiaoboluo"}, {"real_name", "李小菠"},
                {"phone", "13800000001"}, {"sex", "1"}, {"status", "1"}, {"province", "110000"}, {"img", "pic.jpg"}}) {
            mine.addProperty(f[0], f[1]);
        }
        state("douyin_accounts").add(mine);
        DyActivity list = open(DyActivity.class);
        waitFor(() -> text(list.findViewById(R.id.listView)).contains("dy_xiaoboluo"));
        // Editing starts from the bianji view inside the list row that shows the account text.
        row(list, "dy_xiaoboluo").findViewById(R.id.bianji).performClick();
        Activity form = follow(list);
        // Waiting for the name first keeps the sex label from being read before the form has
        // loaded the stored account.
        waitFor(() -> text(form.findViewById(R.id.name)).contains("李小菠"));
        assertEquals("女", text(form.findViewById(R.id.sex)).trim());
        return form;
    }

    @Test
    public void douyinAccountIsEditedFromItsRow() throws Exception {
        Activity form = editMyDouyinAccount();
        type(form, R.id.tbh, "dy_renamed");
        // Opens the sex menu and picks item 0; the reopened form must then show 男.
        click(form, R.id.ll_sex);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_menu)).performItemClick(null, 0, 0);
        click(form, R.id.tj);
        waitFor(form::isFinishing);
        // The saved row is found by id 399 rather than by account, because the account was just
        // renamed to dy_renamed. The check below also expects status to go from the seeded 1 to 0.
        JsonObject a = row("douyin_accounts", "id", "399");
        assertEquals("dy_renamed", a.get("account").getAsString());
        // area and photo not picked again stay as they were
        assertEquals("0 110000 pic.jpg", a.get("status").getAsString() + " " + a.get("province").getAsString() + " " + a.get("img").getAsString());
        // 男 as picked is 男 when the account is opened again
        Activity again = open(form.getClass(), new Intent().putExtra("id", "399"));
        assertEquals("男", text(again.findViewById(R.id.sex)).trim());
    }

    @Test
    public void douyinEditKeepsTheSexNotPickedAgain() throws Exception {
        Activity form = editMyDouyinAccount();
        type(form, R.id.tbh, "dy_renamed");
        click(form, R.id.tj);
        waitFor(form::isFinishing);
        // Without the sex menu being used, the saved sex must stay the seeded 1 rather than take a
        // value from the form's label.
        assertEquals("1", row("douyin_accounts", "id", "399").get("sex").getAsString());
    }

    @Test
    public void credibilityPictureIsUploadedAsTheSignedInUser() throws Exception {
        signIn();
        // Clones user 10012 as 10013, so a second signed-in identity exists in the users state.
        JsonObject other = row("users", "uid", "10012").deepCopy();
        other.addProperty("uid", "10013");
        state("users").add(other);
        // Points both the server's key map and the uid stored in MMKV at 10013. An upload that
        // still sent 10012 would fail the final assert.
        server.keys.put(Authority.key(), "10013");
        MMKV.defaultMMKV().encode("uid", "10013");
        // A one-element array lets the lambda below record a value, because a lambda may capture
        // only effectively final locals.
        String[] uploader = new String[1];
        ApiServer.Handler upload = server.open.get("/index.php/images");
        // Wraps the original images handler: it records the user_id parameter, then delegates, so
        // the wait on server.images can still be met.
        server.open.put("/index.php/images", req -> {
            uploader[0] = req.p("user_id");
            return upload.handle(req);
        });
        try {
            Activity form = open(NewDy1Activity.class, new Intent().putExtra("id", "399"));
            click(form, R.id.xydj);
            photo(form, new byte[]{1, 2, 3});
            waitFor(() -> server.images.size() == 1);
        } finally {
            server.open.put("/index.php/images", upload);
        }
        // Checked after the restore. It must be 10013, not the seeded 10012.
        assertEquals("10013", uploader[0]);
    }

    @Test
    public void accountWithoutPhoneIsRefused() throws Exception {
        signIn();
        Activity form = open(com.sr.pineapple.activitys.Me.NewDyActivity.class);
        // Only the phone is left empty, so the refusal can be tied to that one field.
        fill(form, "dy_x", "王二", "");
        click(form, R.id.tj);
        waitFor(() -> "请填写完整信息".equals(ShadowToast.getTextOfLatestToast()));
        // The form must stay open after the 请填写完整信息 toast.
        assertFalse(form.isFinishing());
    }

    @Test
    public void newAlipayAccountPassesTheAlipayFaceCheck() throws Exception {
        signIn();
        // Built through an ActivityController instead of open so the test can later drive the
        // lifecycle steps of leaving for another app and coming back.
        ActivityController<NewAccountAliActivity> c = Robolectric.buildActivity(NewAccountAliActivity.class).setup();
        NewAccountAliActivity form = c.get();
        fill(form, "new@example.com", "王二", "13700000002");
        click(form, R.id.tj);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(shadowOf(form).getNextStartedActivity().getDataString().startsWith("alipays://"));
        assertEquals("0", row("alipay_applets", "account", "new@example.com").get("status").getAsString());
        // Walks pause, stop, restart, start and resume as on returning to the app. The form must
        // then finish and the row's status must be 1.
        c.pause().stop().restart().start().resume();
        waitFor(form::isFinishing);
        assertEquals("1", row("alipay_applets", "account", "new@example.com").get("status").getAsString());
    }

    @Test
    public void bindingRequirementsPageComesFromTheServer() throws Exception {
        signIn();
        NewAccountAliActivity form = open(NewAccountAliActivity.class);
        click(form, R.id.ck);
        Activity page = follow(form);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The WebView's last loaded URL must equal server.base followed by exactly this query, id
        // 28 included.
        assertEquals(server.base + "?m=User&c=Public&a=appCourse&id=28", url);
    }

    @Test
    public void withdrawalAlipayAccountIsAddedEditedAndDeleted() throws Exception {
        signIn();
        ZhifubaoActivity list = open(ZhifubaoActivity.class);
        click(list, R.id.new_add);
        Activity add = follow(list);
        type(add, R.id.tbh, "pay@example.com");
        type(add, R.id.name, "李小菠");
        click(add, R.id.tj);
        waitFor(add::isFinishing);
        // A fresh ZhifubaoActivity is opened to see the added account, because list was opened
        // before the add.
        ZhifubaoActivity again = open(ZhifubaoActivity.class);
        waitFor(() -> text(again.findViewById(R.id.listView)).contains("pay@example.com"));
        // Edit and delete both go through views inside the row that shows the account, found by
        // MeTestBase.row.
        row(again, "pay@example.com").findViewById(R.id.exchange).performClick();
        Activity edit = follow(again);
        type(edit, R.id.name, "李大菠");
        // This screen saves through its own exchange view and not through tj. The test then waits
        // for the screen to finish before it reads the state.
        click(edit, R.id.exchange);
        waitFor(edit::isFinishing);
        assertEquals("李大菠", row("alipay_accounts", "account", "pay@example.com").get("name").getAsString());
        // Uses the list opened before the edit. Searching by account still matches because only
        // the name changed, and row builds its views anew from the adapter.
        row(again, "pay@example.com").findViewById(R.id.delete).performClick();
        // Confirms the delete AlertDialog through its positive button. The test then waits for
        // 删除成功 and expects the state lookup to give null.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, row("alipay_accounts", "account", "pay@example.com"));
    }

    @Test
    public void withdrawalAlipayAccountGetsAnotherAccountAndName() throws Exception {
        signIn();
        ZhifubaoActivity list = open(ZhifubaoActivity.class);
        // The test seeds nothing. It needs user 10012 to already have a withdrawal account shown
        // as 13800000001 and stored with id 71.
        waitFor(() -> text(list.findViewById(R.id.listView)).contains("13800000001"));
        row(list, "13800000001").findViewById(R.id.exchange).performClick();
        Activity edit = follow(list);
        type(edit, R.id.tbh, "pay@example.com");
        type(edit, R.id.name, "李大菠");
        click(edit, R.id.exchange);
        waitFor(edit::isFinishing);
        // Looked up by id because both account and name change, so neither old value can find the
        // row afterwards.
        JsonObject a = row("alipay_accounts", "id", "71");
        assertEquals("pay@example.com 李大菠", a.get("account").getAsString() + " " + a.get("name").getAsString());
    }

    @Test
    public void sameWithdrawalAccountTwiceIsRefused() throws Exception {
        signIn();
        // Seeds the account as already bound under id 9 for uid 10012. The test then submits the
        // same account and name through NewZfbActivity.
        JsonObject mine = new JsonObject();
        for (String[] f : new String[][]{{"id", "9"}, {"uid", "10012"}, {"account", "pay@example.com"}, {"name", "李小菠"}}) {
            mine.addProperty(f[0], f[1]);
        }
        state("alipay_accounts").add(mine);
        Activity add = open(com.sr.pineapple.activitys.Me.NewZfbActivity.class);
        type(add, R.id.tbh, "pay@example.com");
        type(add, R.id.name, "李小菠");
        click(add, R.id.tj);
        // A duplicate must give the 该账号已绑定 toast and leave the form open.
        waitFor(() -> "该账号已绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void faceCheckVideoIsUploadedAndVerified() throws Exception {
        signIn();
        FaceRecognitionActivity face = open(FaceRecognitionActivity.class);
        // Reads the private token field by reflection and waits until it is non-null, so start is
        // clicked only after the activity has its token.
        Field token = FaceRecognitionActivity.class.getDeclaredField("token");
        token.setAccessible(true);
        waitFor(() -> {
            try {
                return token.get(face) != null;
            } catch (IllegalAccessException e) {
                // Wraps the checked exception that Field.get declares, so the lambda needs no
                // throws clause.
                throw new AssertionError(e);
            }
        });
        click(face, R.id.start);
        // Writes four bytes to a temp .mp4 file. Its path is then returned as the result of the
        // activity that start launched.
        File video = File.createTempFile("face", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        // Feeds the path back as a RESULT_OK result for the exact intent that start launched.
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", video.getPath()));
        waitFor(face::isFinishing);
        assertEquals("人脸核验成功", ShadowToast.getTextOfLatestToast());
        // Success is checked both by the 人脸核验成功 toast and by face_check becoming 1 on user 10012.
        assertEquals("1", ApiServer.find(server.state.getAsJsonArray("users"), "uid", "10012").get("face_check").getAsString());
    }

    @Test
    public void orderNumberFromTheClipboardFillsTheTaobaoForm() throws Exception {
        signIn();
        NewTb1Activity form = open(NewTb1Activity.class);
        click(form, R.id.ll_ddh);
        // The intent is captured with peek before follow, so the same intent can later be handed
        // to receiveResult to route the reply.
        Intent toDdh = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity ddh = follow(form);
        ClipboardManager clip = (ClipboardManager) ddh.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts an order number on the clipboard; once zt is clicked, ddbh must contain it.
        clip.setPrimaryClip(ClipData.newPlainText("order", "2024060112345678"));
        click(ddh, R.id.zt);
        assertTrue(text(ddh.findViewById(R.id.ddbh)).contains("2024060112345678"));
        ((ViewGroup) ddh.findViewById(R.id.renwu_title)).getChildAt(2).performClick();
        shadowOf(form).receiveResult(toDdh, shadowOf(ddh).getResultCode(), shadowOf(ddh).getResultIntent());
        // The form's ddh view must show only the last four digits of 2024060112345678, which is
        // 5678.
        assertEquals("5678", ((android.widget.TextView) form.findViewById(R.id.ddh)).getText().toString());
    }
}
