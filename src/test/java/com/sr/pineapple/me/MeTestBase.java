/*
 * Shared helpers for the profile-area tests: confirming the app's MessageDialog, and counting or
 * finding rows of the listView in an activity.
 */
package com.sr.pineapple.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.R;

import org.robolectric.shadows.ShadowDialog;

/** Helpers for the profile-area tests. */
public abstract class MeTestBase extends AppTestBase {

    /** Clicks the confirm button of the app's MessageDialog on screen. */
    static void confirm() {
        // settle runs first so the dialog is showing, and again after the click so its effects
        // have run.
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        settle();
    }

    static int rows(Activity a) {
        ListView list = a.findViewById(R.id.listView);
        // Gives 0 while no adapter is set, so row-count waits do not throw before data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The list row showing the text. */
    static View row(Activity a, String shown) {
        ListView list = a.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds a fresh view for each position with no recycled view, so rows off screen are
            // searched too. The first row whose text contains the argument is returned.
            View v = list.getAdapter().getView(i, null, list);
            if (text(v).contains(shown)) {
                return v;
            }
        }
        throw new AssertionError("no row with " + shown);
    }
}
