/*
 * Tests the referral screens for user 10012, whose invite code is PX10012: the stats on
 * PromoteActivity, copying the register link, the QR code and saving it, paging of invited users,
 * invited shops by stage, and the level page with its points log and rules. promote signs in and
 * waits for the invite code line. invite then opens the btn_invite menu and clicks one entry by
 * index.
 */
package com.sr.pineapple.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.JhsjActivity;
import com.sr.pineapple.activitys.Me.PromoteActivity;
import com.sr.pineapple.activitys.Me.TgyhActivity;
import com.sr.pineapple.activitys.Me.YhdjActivity;
import com.sr.pineapple.activitys.Me.YhgzActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Referrals (stats, link, QR code, invited users and shops) and the level with its points. */
public class PromoteTest extends MeTestBase {

    static Activity promote() {
        signIn();
        PromoteActivity p = open(PromoteActivity.class);
        waitFor(() -> text(p.getWindow().getDecorView()).contains("我的邀请码PX10012"));
        return p;
    }

    /** Clicks the invite menu's entry at that index. */
    static Activity invite(Activity p, int entry) throws Exception {
        click(p, R.id.btn_invite);
        // Entries are children of the first child of the dialog's content view. Index 0 leads to
        // the link screen and 1 to the QR screen, as the tests use them.
        android.view.ViewGroup menu = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((android.view.ViewGroup) menu.getChildAt(0)).getChildAt(entry).performClick();
        return follow(p);
    }

    @Test
    public void statsCountInvitedUsersAndShops() {
        String shown = text(promote().getWindow().getDecorView());
        // The newline makes 12 match a value that ends its line, not just the start of a longer
        // number such as 120.
        assertTrue(shown, shown.contains("12\n") && shown.contains("已接单4人") && shown.contains("已完成3人")
                && shown.contains("已接单3人") && shown.contains("已完成2人") && shown.contains("25.00"));
    }

    @Test
    public void promotionLinkIsCopied() throws Exception {
        Activity link = invite(promote(), 0);
        click(link, R.id.copy);
        ClipboardManager clip = (ClipboardManager) link.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be server.base with the register query and invite_code PX10012.
        assertEquals(server.base + "?m=User&c=Public&a=register&invite_code=PX10012", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void qrCodeEncodesTheInviteLink() throws Exception {
        Activity qr = invite(promote(), 1);
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        // Reads every pixel as an ARGB int and decodes it with QRCodeReader, so the check is on
        // the encoded text, not on the image.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        // The QR text is the copied link with &from=qr added.
        assertEquals(server.base + "?m=User&c=Public&a=register&invite_code=PX10012&from=qr", read);
    }

    @Test
    public void longPressSavesTheQrCodeToTheAlbum() throws Exception {
        Activity qr = invite(promote(), 1);
        qr.findViewById(R.id.qr_code).performLongClick();
        settle();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitedUsersPageByTen() throws Exception {
        signIn();
        TgyhActivity list = open(TgyhActivity.class);
        // The first page gives 10 rows and the second adds the remaining 2. A third load must end
        // with the 数据全部加载完毕 toast.
        waitFor(() -> rows(list) == 10);
        loadMore(list.getWindow().getDecorView());
        waitFor(() -> rows(list) == 12);
        loadMore(list.getWindow().getDecorView());
        waitFor(() -> "数据全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void invitedShopsShowByStage() {
        signIn();
        // The pos, jd and wc extras are passed in directly. 20008 must be absent, so the list
        // holds only that stage's shops.
        Activity shops = open(JhsjActivity.class, new Intent().putExtra("pos", 1).putExtra("jd", "3").putExtra("wc", "2"));
        waitFor(() -> text(shops.getWindow().getDecorView()).contains("20012"));
        String shown = text(shops.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已完成人2人") && shown.contains("20011") && shown.contains("5.00") && !shown.contains("20008"));
    }

    @Test
    public void levelShowsPointsLogAndRules() throws Exception {
        signIn();
        // img is passed as an empty extra. The points log must show 10 rows on its first page.
        YhdjActivity level = open(YhdjActivity.class, new Intent().putExtra("id", "10012").putExtra("dj", "L3会员").putExtra("img", ""));
        waitFor(() -> rows(level) == 10);
        // A deduction row must show its points with a minus sign, -10 for 任务超时扣分.
        assertTrue(text(row(level, "任务超时扣分")).contains("-10"));
        click(level, R.id.guize);
        Activity rules = follow(level);
        assertTrue(rules instanceof YhgzActivity);
        // The rules text loads after the page opens, so the test waits for 5000 to appear.
        waitFor(() -> text(rules.getWindow().getDecorView()).contains("5000"));
    }
}
