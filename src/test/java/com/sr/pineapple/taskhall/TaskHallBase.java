package com.sr.pineapple.taskhall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sr.pineapple.AppTestBase;

import apiserver.ApiServer;

import org.robolectric.shadows.ShadowToast;

/** Helpers for the task-hall screens: the seeded user's state, lists, dialogs. */
public abstract class TaskHallBase extends AppTestBase {

    static JsonObject user() {
        return ApiServer.find(server.state.getAsJsonArray("users"), "uid", "10012");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String screen(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    /** Taps row p of the screen's list (as the list's own item click). */
    static void tapRow(Activity a, int listId, int p) {
        ListView l = a.findViewById(listId);
        l.performItemClick(l.getChildAt(p), p, p);
        settle();
    }
}
