/*
 * Checks the home tab's newest notices and the all-notices screen. Rows show content and type,
 * with a red dot while unread. Opening a notice posts its read mark, and the dot clears after a
 * push, a pull to refresh or a return from the all-notices screen. An approval notice opens a web
 * page with the act id, read flag and message id as extras. redDot reads the unread marker on a
 * laid-out child, so it works only for rows that are on screen.
 */
package com.prinotro.oa.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.home.activity.HomeAllNoticeActivity;
import com.prinotro.oa.ui.home.activity.HomeNoticeDetailsActivity;
import com.prinotro.oa.ui.home.activity.HomeNoticeWebActivity;
import com.prinotro.oa.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class HomeFragmentTest extends OaTestBase {

    @Test
    public void newestNoticesShowUnreadAndPushRefreshesThem() {
        ActivityController<MainActivity> controller = loginToMain("zhangwei", "abc123");
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // More than one child means rows are laid out, not just that the adapter holds data.
        waitFor(() -> list.getChildCount() > 1);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(server.received.contains("GET /oa/oa/notify/message {}"));
        assertEquals("新产品发布筹备会", text(list.getChildAt(0), R.id.item_home_notice_content));
        assertEquals("会议通告", text(list.getChildAt(0), R.id.item_home_notice_type));
        assertEquals("请提交本月工作月报", text(list.getChildAt(1), R.id.item_home_notice_content));
        assertTrue(redDot(list, 0));

        list.getChildAt(0).performClick();
        Activity details = open(HomeNoticeDetailsActivity.class, nextStarted(main));
        assertEquals("新产品发布筹备会", text(details, R.id.home_notice_details_title));
        // Opening the details posts read for notice 112, the first row.
        waitFor(() -> server.received.contains("POST /oa/oa/notify/read/112 {}"));
        // An oa_notification push makes the home list reload. Only the first row loses its dot and
        // the second stays unread, so only the opened notice changed.
        controller.newIntent(new Intent().putExtra("cn.jpush.android.EXTRA", "{\"type\":\"oa_notification\"}"));
        waitFor(() -> !redDot(list, 0));
        assertTrue(redDot(list, 1));
    }

    @Test
    public void allNoticesRefreshOnPullAndOnReturn() {
        MainActivity main = loginToMain("zhangwei", "abc123").get();
        RecyclerView home = main.findViewById(R.id.recyclerView);
        waitFor(() -> home.getChildCount() > 1);
        main.findViewById(R.id.home_all_notice).performClick();
        Intent allIntent = nextStarted(main);
        Activity all = open(HomeAllNoticeActivity.class, allIntent);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 1);
        // The all-notices screen holds 15 notices where home held 5.
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(redDot(list, 0));

        list.getChildAt(0).performClick();
        open(HomeNoticeDetailsActivity.class, nextStarted(all));
        waitFor(() -> server.received.contains("POST /oa/oa/notify/read/112 {}"));
        // Pulling with false refreshes the list, which picks up the read mark.
        pull(all.findViewById(R.id.refreshLayout), list, false);
        waitFor(() -> !redDot(list, 0));

        all.findViewById(R.id.back).performClick();
        // Hands the all-notices screen's result code back to home by hand, and home then reloads
        // its newest notices.
        shadowOf(main).receiveResult(allIntent, shadowOf(all).getResultCode(), null);
        waitFor(() -> !redDot(home, 0));
    }

    @Test
    public void approvalNoticeOpensItsPage() {
        MainActivity main = loginToMain("liuyang", "abc123").get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 1);
        assertEquals("您的请假申请已审批通过", text(list.getChildAt(0), R.id.item_home_notice_content));
        list.getChildAt(0).performClick();
        Intent intent = nextStarted(main);
        assertEquals(HomeNoticeWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1016", intent.getStringExtra("actId"));
        assertEquals("0", intent.getStringExtra("isRead"));
        // mId is the one int extra; actId and isRead are strings.
        assertEquals(116, intent.getIntExtra("mId", 0));
    }

    private static boolean redDot(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.item_list_red).getVisibility() == View.VISIBLE;
    }
}
