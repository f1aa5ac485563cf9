/*
 * Tests the profile tab of MainActivity for user 10012: what it shows, uploading an avatar picked
 * from the gallery, signing out, and which screen each entry starts. meTab signs in, taps the
 * fifth tab of tl_home, finds the attached MeFragment and waits for its ID line. It hands
 * MainActivity back through a one-element array, so tests can read the intents that activity
 * started.
 */
package com.sr.pineapple.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sr.pineapple.LoginActivity;
import com.sr.pineapple.MainActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.DonerateActivity;
import com.sr.pineapple.activitys.Me.HelpActivity;
import com.sr.pineapple.activitys.Me.MeZhbdActivity;
import com.sr.pineapple.activitys.Me.NewTeachActivity;
import com.sr.pineapple.activitys.Me.PromoteActivity;
import com.sr.pineapple.activitys.Me.SettingActivity;
import com.sr.pineapple.activitys.Me.VersionActivity;
import com.sr.pineapple.activitys.Me.YhdjActivity;
import com.sr.pineapple.activitys.Me.YhmXgActivity;
import com.sr.pineapple.fragment.Me.MeFragment;
import com.sr.pineapple.utils.SharedPrefUtility;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The "我的" tab: profile, avatar, log out and its entries. */
public class MeTabTest extends MeTestBase {

    /** Signs in, opens the home screen, taps the "我的" tab and waits for the profile. */
    static View meTab(Activity[] main) {
        signIn();
        MainActivity m = open(MainActivity.class);
        main[0] = m;
        ((ViewGroup) m.findViewById(R.id.tl_home)).getChildAt(4).performClick();
        settle();
        // get() throws NoSuchElementException if no MeFragment is attached, so the test fails
        // there.
        View me = m.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get().getView();
        waitFor(() -> text(me).contains("ID:10012"));
        return me;
    }

    static JsonObject user() {
        return ApiServer.find(server.state.getAsJsonArray("users"), "uid", "10012");
    }

    @Test
    public void profileShowsNameLevelFromPointsAndQqGroup() {
        String shown = text(meTab(new Activity[1]));
        assertTrue(shown, shown.contains("小菠萝") && shown.contains("账号等级L3会员") && shown.contains("QQ交流群:123456789"));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSet() throws Exception {
        Activity[] main = new Activity[1];
        View me = meTab(main);
        me.findViewById(R.id.iv_avatar).performClick();
        photo(main[0], new byte[]{7, 8, 9});
        // Waits until my_img is non-empty, which marks the finished upload.
        waitFor(() -> !user().get("my_img").getAsString().isEmpty());
        String url = user().get("my_img").getAsString();
        // Keeps only the digits before .jpg at the end of the URL as the key into server.images.
        // For example, …/42.jpg gives 42, and the stored bytes must be the picked 7, 8, 9.
        assertArrayEquals(new byte[]{7, 8, 9}, server.images.get(url.replaceAll(".*/(\\d+)\\.jpg", "$1")));
    }

    @Test
    public void logOutReturnsToSignIn() throws Exception {
        Activity[] main = new Activity[1];
        meTab(main).findViewById(R.id.rl_tc).performClick();
        settle();
        // the home tab's notice popup may be showing too: confirm the one that asks
        ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && text(d.getWindow().getDecorView()).contains("确定退出账号吗"))
                .findFirst().get().findViewById(R.id.btn_dialog_confirm).performClick();
        settle();
        // isLogin is read with a default of true, so this passes only if false was actually
        // stored.
        assertEquals(false, SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "isLogin", true));
        assertTrue(main[0].isFinishing());
        assertTrue(follow(main[0]) instanceof LoginActivity);
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Activity[] main = new Activity[1];
        View me = meTab(main);
        int[] ids = {R.id.rl_binding, R.id.rl_setting, R.id.rl_donerate, R.id.rl_newteach, R.id.rl_promote,
                R.id.rl_help, R.id.rl_version, R.id.ll_phone, R.id.ll_level};
        Class<?>[] screens = {MeZhbdActivity.class, SettingActivity.class, DonerateActivity.class, NewTeachActivity.class,
                PromoteActivity.class, HelpActivity.class, VersionActivity.class, YhmXgActivity.class, YhdjActivity.class};
        // ids and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each pass checks only the screen its own click started.
        for (int i = 0; i < ids.length; i++) {
            me.findViewById(ids[i]).performClick();
            Intent next = shadowOf(main[0]).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
