/*
 * Drives the flow-launch screen against the server's flow list. It checks group headers and flow
 * rows at fixed positions, checks that tapping a flow opens WebActivity with its title and form
 * URL, and checks that collapsing one group shrinks the list. It then searches from the search
 * row, picks a result from the popup, and expects the popup to close and the form to open.
 * Finally, a form result of 200 must make the screen finish with code 1.
 */
package com.prinotro.oa.ui.approval.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ApplyLaunchTestActivityTest extends OaTestBase {

    /** Department flow groups, shown expanded; a flow and a search result open the form; a sent form closes with 1. */
    @Test
    public void listsFlowGroupsSearchesAndOpensForm() {
        signIn("zhangwei");
        ApplyLaunchTestActivity launch = Robolectric.buildActivity(ApplyLaunchTestActivity.class).setup().get();
        RecyclerView groups = launch.findViewById(R.id.expandableView);
        // Waits for the whole expanded list; the count follows from the server's data.
        waitFor(() -> groups.getAdapter().getItemCount() == 26);
        assertEquals("GET /oa/dynamic/temp/form/list {}", server.received.get(server.received.size() - 1));
        String[] names = {"全部流程", "行政部", "财务部", "技术部", "市场部"};
        // Header positions. Each group's flows follow its header, so the group at 19 owns rows 20
        // and 21, before the next header at 22.
        int[] at = {0, 12, 16, 19, 22};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(groups, at[i]), R.id.item_level_department_name));
        }
        assertEquals("自由流程", text(row(groups, 1), R.id.item_apply_level_flow));
        assertEquals("设备采购", text(row(groups, 20), R.id.item_apply_level_flow));
        assertEquals("上线发布申请", text(row(groups, 21), R.id.item_apply_level_flow));
        row(groups, 21).performClick();
        Intent form = nextStarted(launch);
        assertEquals(WebActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("上线发布申请", form.getStringExtra("title"));
        // Only the end of the URL, with the flow's id, is checked, since the start comes from the
        // app's address.
        assertTrue(form.getStringExtra("url").endsWith("/app/oa/#/addfreedom?id=32"));

        // Collapsing the header at 19 hides its two flow rows, taking the count from 26 to 24.
        row(groups, 19).findViewById(R.id.item_dept_layout).performClick();
        waitFor(() -> groups.getAdapter().getItemCount() == 24);
        assertEquals(View.VISIBLE, row(groups, 0).findViewById(R.id.search_layout).getVisibility());
        ((EditText) row(groups, 0).findViewById(R.id.item_search_edit)).setText("申请");
        row(groups, 0).findViewById(R.id.item_search_image).performClick();
        // Search results appear in the latest popup, not in the main list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView results = popup.getContentView().findViewById(R.id.recyclerView);
        waitFor(() -> results.findViewHolderForAdapterPosition(2) != null);
        assertEquals(5, results.getAdapter().getItemCount());
        assertEquals("借款申请", text(row(results, 2), R.id.item_search_flow));
        assertEquals("财务部", text(row(results, 2), R.id.item_search_dept));
        row(results, 2).performClick();
        form = nextStarted(launch);
        assertEquals("借款申请", form.getStringExtra("title"));
        assertTrue(form.getStringExtra("url").endsWith("/app/oa/#/addfreedom?id=22"));
        assertFalse(popup.isShowing());

        // Returning result code 200 for the form request is what makes the screen finish with
        // result 1.
        shadowOf(launch).receiveResult(form, 200, null);
        assertTrue(launch.isFinishing());
        assertEquals(1, shadowOf(launch).getResultCode());
    }
}
