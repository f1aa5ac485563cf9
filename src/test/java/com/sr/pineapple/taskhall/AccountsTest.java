/*
 * Tests for the account screens in the task hall, run against ApiServer: list screens read
 * "tb_accounts" from `server.state`, and saves are checked by reading that state or the signed-in
 * user's JSON through `user()`. `tb` finds an account by id, and `rightTitle` presses the title
 * bar's right-hand child, which these screens use as their save action. The order-taking rules
 * saved on SetTbActivity are checked again by reopening it from JiedanTestActivity. The tests
 * change `user()` before a screen loads, so the screen reads the changed values.
 */
package com.sr.pineapple.taskhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.NewTb1Activity;
import com.sr.pineapple.activitys.TaskHall.BdtbActivity;
import com.sr.pineapple.activitys.TaskHall.GwlmActivity;
import com.sr.pineapple.activitys.TaskHall.JiedanTestActivity;
import com.sr.pineapple.activitys.TaskHall.NewTbActivity;
import com.sr.pineapple.activitys.TaskHall.SetAliPayActivity;
import com.sr.pineapple.activitys.TaskHall.SetDyActivity;
import com.sr.pineapple.activitys.TaskHall.SetTbActivity;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Taobao accounts (list, add, rebind, edit) and the accounts and rules used for taking orders. */
public class AccountsTest extends TaskHallBase {

    /**
     * Reads fresh from the shared state, and returns null once the app has removed the account,
     * which the rebinding test relies on.
     */
    static JsonObject tb(String id) {
        return ApiServer.find(server.state.getAsJsonArray("tb_accounts"), "id", id);
    }

    /**
     * Child index 2 of the title bar's view group is taken as its right-hand action. This depends
     * on the order of the title bar's children, and a bar with fewer children throws.
     */
    static void rightTitle(Activity a, int titleBar) {
        ((ViewGroup) a.findViewById(titleBar)).getChildAt(2).performClick();
    }

    @Test
    public void taobaoAccountsListedAndAddOpensTheForm() {
        signIn();
        Activity a = open(BdtbActivity.class);
        waitFor(() -> screen(a).contains("boluo_mama"));
        assertTrue(screen(a).contains("xiaoboluo88") && screen(a).contains("审核通过"));
        click(a, R.id.new_add);
        // `peek` leaves the started intent in place, so `getNextStartedActivity` on the next line
        // can still read it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(NewTb1Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingPastTheLevelLimitIsRefused() {
        signIn();
        // Lowers the user's limit to 2 before the screen loads. Pressing add is then refused with
        // a toast, and no form is opened.
        user().addProperty("tb_level_num", 2);
        Activity a = open(BdtbActivity.class);
        click(a, R.id.new_add);
        waitFor(() -> "已达到绑定上限".equals(toast()));
    }

    @Test
    public void demotedAccountIsReleasedForRebinding() throws Exception {
        signIn();
        Activity a = open(BdtbActivity.class);
        waitFor(() -> screen(a).contains("boluo_mama"));
        ((ViewGroup) a.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.huanbang).performClick();
        waitFor(() -> dialogText().contains("淘宝号换绑后将无法继续使用"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The released account is removed from the server before the new form opens.
        assertNull(tb("602"));
        // the form for the new account starts from the released one's details
        Activity form = follow(a);
        assertTrue(form instanceof NewTbActivity);
        waitFor(() -> screen(form).contains("天河区体育西路2号"));
        type(form, R.id.tbh, "boluo_baba");
        click(form, R.id.tj);
        waitFor(form::isFinishing);
        JsonObject added = ApiServer.find(server.state.getAsJsonArray("tb_accounts"), "account", "boluo_baba");
        // Joins the three fields into one string so a single assertion shows them all. The new
        // account is stored with status "0", the categories "4,5,7" and the address prefilled from
        // the released account.
        assertEquals("0 4,5,7 天河区体育西路2号", added.get("account_status").getAsString() + " "
                + added.get("account_category").getAsString() + " " + added.get("detailed").getAsString());
    }

    @Test
    public void taobaoAccountIsEdited() {
        signIn();
        // The "id" extra opens the form filled with account 601, so submitting changes that
        // account instead of adding a new one.
        Activity a = open(NewTbActivity.class, new Intent().putExtra("id", "601"));
        waitFor(() -> screen(a).contains("xiaoboluo88"));
        assertTrue(screen(a).contains("服装鞋包,手机数码,百货食品") && screen(a).contains("北京市北京市东城区"));
        type(a, R.id.xxadd, "东城区和平里街道9号");
        click(a, R.id.tj);
        waitFor(a::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        assertEquals("东城区和平里街道9号", tb("601").get("detailed").getAsString());
        // The edit puts the account back to status "0", in line with the toast asking the user to
        // wait for review.
        assertEquals("0", tb("601").get("account_status").getAsString());
    }

    @Test
    public void orderTakingRulesAreSaved() throws Exception {
        signIn();
        Activity a = open(SetTbActivity.class);
        waitFor(() -> screen(a).contains("boluo_mama"));
        click(a, R.id.rb_task_normal);
        click(a, R.id.rb_tbplat_tmall);
        click(a, R.id.rb_pay_type_pay);
        // Row 1 of the list is account 602. Its id is what the saved rules must hold.
        tapRow(a, R.id.listView, 1);
        rightTitle(a, R.id.renwu_title);
        waitFor(a::isFinishing);
        JsonObject rules = user().getAsJsonObject("tb_order_receiving");
        // Compares all five saved values at once: the chosen account id, then the codes stored for
        // the task, device, platform and pay-type choices.
        assertEquals(Arrays.asList("602", "1", "1", "2", "2"), Arrays.asList(rules.get("id").getAsString(), rules.get("task_sort").getAsString(),
                rules.get("facility_type").getAsString(), rules.get("platform_type").getAsString(), rules.get("task_type").getAsString()));
        // opened again from order taking, the rules show as saved: the 垫付 kind too
        JiedanTestActivity jd = open(JiedanTestActivity.class);
        click(jd, R.id.fl_set_tb);
        Activity again = follow(jd);
        // Reopening the screen from order taking restores the saved pay type, so "rb_pay_type_pay"
        // starts checked.
        assertTrue(((RadioButton) again.findViewById(R.id.rb_pay_type_pay)).isChecked());
    }

    @Test
    public void amountRangeShowsAgainAfterBrowse() throws Exception {
        signIn();
        // the saved rule is 浏览: opened from order taking, the range is hidden until another kind is picked
        user().getAsJsonObject("tb_order_receiving").addProperty("task_type", "1");
        JiedanTestActivity jd = open(JiedanTestActivity.class);
        waitFor(() -> screen(jd).contains("xiaoboluo88"));
        click(jd, R.id.fl_set_tb);
        Activity a = follow(jd);
        assertEquals(View.GONE, a.findViewById(R.id.fl_moneyrange).getVisibility());
        click(a, R.id.rb_pay_type_pay);
        // Picking the pay kind shows the range, and the two clicks below leave it shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_moneyrange).getVisibility());
        click(a, R.id.rb_pay_type_flow);
        click(a, R.id.rb_pay_type_all);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_moneyrange).getVisibility());
    }

    @Test
    public void alipayAndDouyinAccountsForOrdersAreSet() {
        signIn();
        Activity ali = open(SetAliPayActivity.class);
        waitFor(() -> screen(ali).contains("13800000001"));
        // Tapping row 0 and saving stores that row's account: id "751" for this account type, and
        // the account name "boluo_dy" for the second one.
        tapRow(ali, R.id.listView, 0);
        rightTitle(ali, R.id.dyzh_title);
        waitFor(ali::isFinishing);
        assertEquals("751", user().getAsJsonObject("alipay_order_receiving").get("id").getAsString());
        Activity dy = open(SetDyActivity.class);
        waitFor(() -> screen(dy).contains("boluo_dy"));
        tapRow(dy, R.id.listView, 0);
        rightTitle(dy, R.id.dyzh_title);
        waitFor(dy::isFinishing);
        assertEquals("boluo_dy", user().getAsJsonObject("dy_order_receiving").get("account").getAsString());
    }

    @Test
    public void shoppingCategoriesArePicked() {
        Activity a = open(GwlmActivity.class);
        ViewGroup tags = a.findViewById(R.id.mFlowLayout);
        tags.getChildAt(1).performClick();
        tags.getChildAt(0).performClick();
        tags.getChildAt(6).performClick();
        // Four tags are tapped, but the expected lists hold three names and three ids.
        tags.getChildAt(7).performClick();
        rightTitle(a, R.id.renwu_title);
        // The result is read from what the screen passed to setResult when the title action was
        // pressed.
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Arrays.asList("手机数码", "服装鞋包", "百货食品"), result.getStringArrayListExtra("data_return"));
        assertEquals(Arrays.asList("2", "1", "7"), result.getStringArrayListExtra("data_id"));
    }
}
