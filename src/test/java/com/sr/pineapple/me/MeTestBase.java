package com.sr.pineapple.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.R;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Helpers for the profile-area tests. */
public abstract class MeTestBase extends AppTestBase {

    /** Clicks the confirm button of the app's MessageDialog on screen. */
    static void confirm() {
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        settle();
    }

    /** Pulls the list up past its end, as the refresh layout hands it on to the screen. */
    static void loadMore(View root) throws Exception {
        SmartRefreshLayout layout = root.findViewById(R.id.refreshLayout);
        Field f = SmartRefreshLayout.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((OnRefreshLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }

    static int rows(Activity a) {
        ListView list = a.findViewById(R.id.listView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The list row showing the text. */
    static View row(Activity a, String shown) {
        ListView list = a.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (text(v).contains(shown)) {
                return v;
            }
        }
        throw new AssertionError("no row with " + shown);
    }
}
