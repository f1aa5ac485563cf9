/*
 * Drives the settings screens with Robolectric and checks results in two places: values kept in
 * MMKV, and the user record in server.state that the API calls change. Both password tests go
 * through changePassword, which always types the same new password into both new fields, so only
 * the old password decides the outcome. The user-name test has to pass through two screens in
 * order. Each screen requests an SMS code, waits for it to appear in server.codes and types it
 * back.
 */
package com.sr.pineapple.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.NewYhmActivity;
import com.sr.pineapple.activitys.Me.PwdxgActivity;
import com.sr.pineapple.activitys.Me.SettingActivity;
import com.sr.pineapple.activitys.Me.VersionActivity;
import com.sr.pineapple.activitys.Me.YhmXgActivity;
import com.tencent.mmkv.MMKV;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings: sound and vibration, password, user name, version. */
public class SettingsTest extends MeTestBase {

    /**
     * Finds the user with uid 10012 in the server's users array. Reading it after each flow shows
     * what the requests actually stored.
     */
    static JsonObject user() {
        return ApiServer.find(server.state.getAsJsonArray("users"), "uid", "10012");
    }

    /**
     * Signs in, opens the password screen and taps save with old as the current password. New and
     * confirm are both 654321, so a refusal can only come from old.
     */
    static Activity changePassword(String old) {
        signIn();
        Activity pwd = open(PwdxgActivity.class);
        type(pwd, R.id.oldpwd, old);
        type(pwd, R.id.newpwd, "654321");
        type(pwd, R.id.qr_newpwd, "654321");
        click(pwd, R.id.baocun);
        return pwd;
    }

    @Test
    public void soundAndVibrationSwitchesAreKept() {
        SettingActivity s = open(SettingActivity.class);
        SwitchCompat voice = s.findViewById(R.id.switch_voice);
        // Recording the starting state keeps the test valid whatever the switch's default is.
        boolean was = voice.isChecked();
        voice.performClick();
        // The stored int follows the state before the click: was true expects 1, was false expects
        // 0.
        assertEquals(was ? 1 : 0, MMKV.defaultMMKV().decodeInt("voice"));
        // A second screen must read the saved choice back and show the flipped state.
        SettingActivity again = open(SettingActivity.class);
        assertEquals(!was, ((SwitchCompat) again.findViewById(R.id.switch_voice)).isChecked());
    }

    @Test
    public void passwordChangesWithTheOldOne() {
        Activity pwd = changePassword("123456");
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password becomes the new one once the success toast has appeared.
        assertEquals("654321", user().get("password").getAsString());
    }

    @Test
    public void passwordChangeWithAWrongOldOneIsRefused() {
        Activity pwd = changePassword("000000");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", user().get("password").getAsString());
        // A refused change must leave the password screen open.
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void userNameChangesAfterBothPhonesAreVerified() throws Exception {
        signIn();
        Activity old = open(YhmXgActivity.class, new Intent().putExtra("phone", "13800000001"));
        click(old, R.id.btn_mobile_send);
        // server.codes holds the sent codes keyed by phone. Waiting for the key keeps the test
        // from typing before the send request has returned.
        waitFor(() -> server.codes.containsKey("13800000001"));
        type(old, R.id.yzm, server.codes.get("13800000001"));
        click(old, R.id.xyb);
        // The first step finishes once its code is accepted. Waiting for that before follow means
        // the next screen has been started.
        waitFor(old::isFinishing);
        Activity next = follow(old);
        assertTrue(next instanceof NewYhmActivity);
        type(next, R.id.new_phone, "13900000009");
        click(next, R.id.btn_mobile_send);
        waitFor(() -> server.codes.containsKey("13900000009"));
        type(next, R.id.yzm, server.codes.get("13900000009"));
        type(next, R.id.pwd, "123456");
        click(next, R.id.tj);
        waitFor(next::isFinishing);
        // The new phone, verified by its own code and the password, replaces the old one in the
        // user record.
        assertEquals("13900000009", user().get("phone").getAsString());
    }

    @Test
    public void versionIsShown() {
        assertTrue(text(open(VersionActivity.class).getWindow().getDecorView()).contains("当前版本：3.2.2"));
    }
}
