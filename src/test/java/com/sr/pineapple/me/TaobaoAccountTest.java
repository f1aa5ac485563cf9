/*
 * Covers three account flows: adding an account, replacing its huabei screenshot and changing its
 * delivery address. Each is checked against the tb_accounts records in server.state. The
 * add-account test carries an activity result by hand: it captures the intent the form started for
 * the tag screen, drives that screen, then feeds its result code and intent back to the form
 * before submitting. tb looks records up by any field, and field reads private state that the
 * screen shows in no view.
 */
package com.sr.pineapple.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.GgshxxActivity;
import com.sr.pineapple.activitys.Me.HuabeiActivity;
import com.sr.pineapple.activitys.Me.NewTb1Activity;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** A new Taobao account, its Huabei screenshot and its delivery address. */
public class TaobaoAccountTest extends MeTestBase {

    /**
     * Returns the tb_accounts record that ApiServer.find matches on the given field and value.
     */
    static JsonObject tb(String field, String value) {
        return ApiServer.find(server.state.getAsJsonArray("tb_accounts"), field, value);
    }

    /**
     * Reads a private field by reflection. A missing or unreadable field becomes an
     * AssertionError, so a renamed field fails the test instead of returning null.
     */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newTaobaoAccountIsSubmittedForReview() throws Exception {
        signIn();
        NewTb1Activity form = open(NewTb1Activity.class);
        type(form, R.id.tbh, "boluo_new");
        type(form, R.id.name, "王二");
        type(form, R.id.phone, "13700000002");
        click(form, R.id.xuanze);
        // Takes the first entry in each of the three picker columns. The district 110101 in the
        // final assertion comes from this choice.
        pick(0, 0, 0);
        type(form, R.id.xxadd, "和平里街道9号");
        click(form, R.id.xzlm);
        // The intent must be taken before follow, because receiveResult below needs the exact
        // intent the form started.
        Intent toTags = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity tags = follow(form);
        // Taps the tag chips at positions 0, 1 and 6, which the final assertion expects stored as
        // account_category 1,2,7.
        for (int i : new int[]{0, 1, 6}) {
            ((ViewGroup) tags.findViewById(R.id.mFlowLayout)).getChildAt(i).performClick();
        }
        ((ViewGroup) tags.findViewById(R.id.renwu_title)).getChildAt(2).performClick();
        // Robolectric does not pass results between activities on its own, so the tag screen's
        // result code and intent are delivered to the form here.
        shadowOf(form).receiveResult(toTags, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        click(form, R.id.tj);
        waitFor(form::isFinishing);
        JsonObject a = tb("account", "boluo_new");
        // Joins four fields into one string so a single assertion shows them all on failure.
        // Status 0 is the value expected for a newly submitted account.
        assertEquals("0 1,2,7 110101 王二", a.get("account_status").getAsString() + " " + a.get("account_category").getAsString()
                + " " + a.get("district").getAsString() + " " + a.get("addressee").getAsString());
    }

    @Test
    public void newTaobaoFormSaysWhenTheQuotaIsReached() {
        signIn();
        // Raising this user's tb_level_num to 2 makes the form refuse as it opens, before anything
        // is typed.
        ApiServer.find(server.state.getAsJsonArray("users"), "uid", "10012").addProperty("tb_level_num", 2);
        open(NewTb1Activity.class);
        waitFor(() -> "已达到绑定上限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void huabeiScreenshotIsReplaced() throws Exception {
        signIn();
        Activity a = open(HuabeiActivity.class, new Intent().putExtra("id", "602"));
        click(a, R.id.hb);
        photo(a, new byte[]{5, 6});
        // img_id is set only once the upload reply arrives, so the test polls the private field
        // instead of a view.
        waitFor(() -> field(a, "img_id") != null);
        click(a, R.id.tj);
        waitFor(a::isFinishing);
        assertEquals("花呗截图已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // After submit, the account's huabei_status is 0 and img_3_ holds the same id the screen
        // got from the upload.
        assertEquals("0 " + field(a, "img_id"), tb("id", "602").get("huabei_status").getAsString() + " " + tb("id", "602").get("img_3_").getAsString());
    }

    @Test
    public void deliveryAddressChangeGoesToReview() {
        signIn();
        Activity a = open(GgshxxActivity.class, new Intent().putExtra("id", "601"));
        type(a, R.id.shr, "王二");
        type(a, R.id.phone, "13700000002");
        click(a, R.id.xuanze);
        pick(2, 0, 1);
        type(a, R.id.xxdz, "体育西路9号");
        click(a, R.id.tjsh);
        // confirm answers the dialog that the review button raises. The screen finishes only after
        // that.
        confirm();
        waitFor(a::isFinishing);
        // The new address is stored under address_change, and address_status is set to 1.
        JsonObject change = tb("id", "601").getAsJsonObject("address_change");
        assertEquals("1 440106 体育西路9号", tb("id", "601").get("address_status").getAsString() + " "
                + change.get("district").getAsString() + " " + change.get("detailed").getAsString());
    }
}
