/*
 * Checks the help screens under Robolectric. A help group leads to a two-row article list and then
 * to an article. A typed search word opens a results list. A word with no match gives the 暂无内容
 * toast. An item in the tutorial menu opens its page. Each test signs in, then waits on screen
 * text or row counts served by the test server.
 */
package com.sr.pineapple.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.HelpActivity;
import com.sr.pineapple.activitys.Me.NewTeachActivity;
import com.sr.pineapple.activitys.Me.TiwenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Help centre (groups, articles, search) and the beginner tutorials. */
public class HelpTest extends MeTestBase {

    @Test
    public void helpGroupLeadsToItsArticle() throws Exception {
        signIn();
        HelpActivity help = open(HelpActivity.class);
        waitFor(() -> text(help.getWindow().getDecorView()).contains("账号管理"));
        click(help, R.id.gl_dj);
        Activity group = follow(help);
        // The group list loads after it opens, so the test waits for exactly 2 rows before it
        // picks one.
        waitFor(() -> rows(group) == 2);
        row(group, "如何绑定淘宝号").findViewById(R.id.zc).performClick();
        Activity article = follow(group);
        waitFor(() -> text(article.getWindow().getDecorView()).contains("等待审核"));
    }

    @Test
    public void searchFindsArticlesWithTheWord() throws Exception {
        signIn();
        HelpActivity help = open(HelpActivity.class);
        type(help, R.id.wt, "提现");
        click(help, R.id.tw);
        Activity found = follow(help);
        waitFor(() -> rows(found) == 2);
        assertTrue(text(row(found, "提现多久到账")).contains("一个工作日"));
    }

    @Test
    public void searchWithoutMatchSaysNoContent() throws Exception {
        signIn();
        // TiwenActivity is opened directly with the word in the wenti extra, skipping the help
        // screen.
        open(TiwenActivity.class, new Intent().putExtra("wenti", "没有这个词"));
        waitFor(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tutorialOpensFromItsMenu() throws Exception {
        signIn();
        NewTeachActivity teach = open(NewTeachActivity.class);
        ExpandableListView menu = teach.findViewById(R.id.expend_list);
        // Flat position 3 counts group headers and children in display order. The click is retried
        // inside waitFor until a started activity appears, since the group's children may not be
        // there right after expandGroup.
        menu.expandGroup(1);
        waitFor(() -> {
            menu.performItemClick(null, 3, 0);
            return shadowOf(teach).peekNextStartedActivity() != null;
        });
        Activity page = follow(teach);
        waitFor(() -> text(page.getWindow().getDecorView()).contains("接任务的操作说明"));
    }
}
