/*
 * Tests the messages tab of the home screen and the message screen under Robolectric: system
 * messages in one child fragment, and the chat list that opens a chat with the peer and user ids.
 * Each test signs in, opens an activity and finds the fragment's view through the fragment
 * managers. It then waits on rendered text or row count before acting, because rows only appear
 * once the test server has answered. The paging tests expect 10 rows per page, and the chat test
 * grows the server's seeded chat list before the screen opens.
 */
package com.sr.pineapple.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sr.pineapple.AppTestBase;
import com.sr.pineapple.MainActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.MyMessageActivity;
import com.sr.pineapple.fragment.Me.XtxxFragment;
import com.sr.pineapple.fragment.Me.YhxxFragment;
import com.sr.pineapple.fragment.xx.XxFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** System messages (12 seeded, 10 a page) and the chat list. */
public class MessageTest extends AppTestBase {

    /**
     * Searches the parent's child fragment manager, not the activity's, and returns the view of
     * the first fragment of the given type. It fails the test with an AssertionError when no such
     * fragment is attached yet.
     */
    static View fragmentView(android.support.v4.app.Fragment parent, Class<?> type) {
        for (android.support.v4.app.Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void messagesTabShowsSystemMessagesAndChats() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tl_home)).getChildAt(3).performClick();
        XxFragment tab = find(main);
        View system = fragmentView(tab, XtxxFragment.class);
        // The seeded timestamp only appears once the system list has loaded, so the test waits for
        // it before switching sub-tabs.
        waitFor(() -> text(system).contains("2024-05-20 08:00:00"));
        ((ViewGroup) tab.getView().findViewById(R.id.stl)).getChildAt(1).performClick();
        View chats = fragmentView(tab, YhxxFragment.class);
        // Expects the row to show the peer id, the last message and its time, in that order.
        waitFor(() -> text(chats).contains("20001\n亲，已经发货了\n2024-05-06 14:20:00"));
        AppealTest.tapInRow(chats, "20001", R.id.chat);
        Activity chat = follow(main);
        // The chat screen receives the peer as to_id and 10012 as user_id.
        assertEquals("20001", chat.getIntent().getStringExtra("to_id"));
        assertEquals("10012", chat.getIntent().getStringExtra("user_id"));
    }

    @Test
    public void chatsLoadPageByPage() throws Exception {
        signIn();
        JsonArray chats = server.state.getAsJsonArray("chats");
        for (int i = 3; i <= 12; i++) {
            // The deep copy gives each new row its own object; otherwise all ten additions would
            // share one to_id.
            JsonObject chat = chats.get(0).getAsJsonObject().deepCopy();
            chat.addProperty("to_id", String.valueOf(20000 + i));
            chats.add(chat);
        }
        MyMessageActivity a = open(MyMessageActivity.class);
        View list = AppealTest.page(a, YhxxFragment.class);
        ListView rows = list.findViewById(R.id.listView);
        // The ten copies (to_id 20003 to 20012) plus the seeded chats give 12 rows: 10 on the
        // first page and 2 after loading more.
        waitFor(() -> rows.getCount() == 10);
        loadMore(list);
        waitFor(() -> rows.getCount() == 12);
    }

    /**
     * Looks in the activity's support fragment manager and fails the test if no XxFragment is
     * attached.
     */
    static XxFragment find(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof XxFragment) {
                return (XxFragment) f;
            }
        }
        throw new AssertionError("no XxFragment");
    }

    @Test
    public void systemMessagesLoadPageByPage() throws Exception {
        signIn();
        MyMessageActivity a = open(MyMessageActivity.class);
        View system = AppealTest.page(a, XtxxFragment.class);
        ListView list = system.findViewById(R.id.listView);
        // With 12 seeded messages and 10 per page, the first page holds 10 rows.
        waitFor(() -> list.getCount() == 10 && text(system).contains("2024-05-20 08:00:00"));
        loadMore(system);
        waitFor(() -> list.getCount() == 12);
        loadMore(system);
        // A third page is empty, so the screen reports 数据全部加载完毕 and the row count stays at 12.
        waitFor(() -> "数据全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getCount());
    }
}
