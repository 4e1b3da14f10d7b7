/*
 * Tests the date checks of the approval lists' filter popup on two tabs through one shared
 * routine. checkDateRange signs in, opens the approval page and the given sub-tab, waits for rows,
 * opens the filter popup and selects a type. Each bad range must toast and send nothing. A
 * one-month range must send the filter and close the popup.
 */
package com.prinotro.oa.ui.approval.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApprovalFiltersTest extends OaTestBase {

    /**
     * Opens the list's filter popup, picks the 请假 type and confirms date ranges: one date only,
     * end before start and 32 days are each refused with their toast, sending nothing and keeping
     * the popup; 31 days is sent with the type from offset 0 and the popup closes.
     */
    private void checkDateRange(int tab, Class<? extends Fragment> type, String path, int filtered) {
        // Tab 1 of the bottom bar holds the approval page; waiting for its pager confirms the page
        // is loaded.
        MainActivity main = openTab("zhangwei", 1, R.id.approval_pager);
        main.findViewById(tab).performClick();
        View page = ApprovalListsTest.page(main, type);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> ApprovalListsTest.rows(list) > 0);
        page.findViewById(R.id.filter_view).performClick();
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        View pop = popup[0].getContentView();
        ((ViewGroup) pop.findViewById(R.id.type_label)).getChildAt(1).performClick();
        // Request count before the refused tries; if it is unchanged afterwards, none of them
        // reached the server.
        int before = server.received.size();
        String[][] refused = {
                {"2025-06-01", "", "请将开始日期，结束日期选择完整"},
                {"2025-06-10", "2025-06-09", "请正确填写开始，结束日期"},
                {"2025-05-01", "2025-06-02", "时间区域最大为一个月，请重新选择"}};
        for (String[] range : refused) {
            confirm(pop, range[0], range[1]);
            // Checked after each try, since only the latest toast text is kept.
            assertEquals(range[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(before, server.received.size());
        assertTrue(popup[0].isShowing());

        confirm(pop, "2025-05-10", "2025-06-10");
        // filtered is the row count the server returns for this filter: 2 for history and 1 for
        // reject.
        waitFor(() -> ApprovalListsTest.rows(list) == filtered);
        String sent = server.received.get(server.received.size() - 1);
        // The last request must hold both dates, offset=0 so the filtered list starts from its
        // first row, and the chosen type.
        assertTrue(sent, sent.contains(path) && sent.contains("beginDate=2025-05-10, endDate=2025-06-10")
                && sent.contains("offset=0") && sent.contains("tempType=1"));
        assertFalse(popup[0].isShowing());
    }

    private static void confirm(View pop, String begin, String end) {
        ((TextView) pop.findViewById(R.id.start_date)).setText(begin);
        ((TextView) pop.findViewById(R.id.end_date)).setText(end);
        // Writes the dates straight into the text views rather than going through a picker, then
        // taps confirm.
        pop.findViewById(R.id.pop_filter_confirm).performClick();
    }

    @Test
    public void historyFilterDateRangeChecks() {
        checkDateRange(R.id.approval_tab_history, ApprovalHistoryFragment.class, "hisTask/todoList", 2);
    }

    @Test
    public void rejectFilterDateRangeChecks() {
        checkDateRange(R.id.approval_tab_reject, ApprovalRejectFragment.class, "hisTask/rejectTaskList", 1);
    }
}
