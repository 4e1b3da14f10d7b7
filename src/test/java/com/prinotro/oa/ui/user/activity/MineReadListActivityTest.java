/*
 * Drives the read-report list screen against the test server after signIn. One test opens a daily
 * report from its row and checks the details screen it starts. The other pages through a longer
 * list and then refreshes it. reports() builds the screen from an intent carrying the list's
 * extras, and offsets() reads back, in order, the offset of every list request the server
 * recorded, so that paging is checked as a sequence of calls.
 */
package com.prinotro.oa.ui.user.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MineReadListActivityTest extends OaTestBase {

    /** The list as MineReadActivity opens it. */
    private static MineReadListActivity reports(int flag, String day, String week) {
        // Only flag, day and week vary between the tests. Month stays empty, and userList is a
        // single comma-separated string of ids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineReadListActivity.class)
                .putExtra("flag", flag).putExtra("day", day).putExtra("week", week).putExtra("month", "")
                .putExtra("userList", "2,3,5,6");
        return Robolectric.buildActivity(MineReadListActivity.class, intent).setup().get();
    }

    private List<String> offsets() {
        // The regex keeps just the digits after offset=, so a recorded request with offset=10
        // becomes "10". A request with no offset would not match and would come back unchanged.
        return server.received.stream().filter(r -> r.startsWith("GET /oa/work/week-month/list"))
                .map(r -> r.replaceAll(".*offset=(\\d+).*", "$1")).collect(Collectors.toList());
    }

    @Test
    public void reportRowOpensTheReport() {
        signIn("zhangwei");
        MineReadListActivity reports = reports(1, "2025-06-17", "");
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so rows are read only once all four have arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("王强 2025-06-17 星期二", text(row(list, 1), R.id.name) + " " + text(row(list, 1), R.id.bottom_content));

        row(list, 1).performClick();
        MineReadDetailsActivity details = open(MineReadDetailsActivity.class, nextStarted(reports));
        assertEquals("查阅日报详情", text(details, R.id.title));
        // The details screen fills itself asynchronously too. It shows the date with slashes,
        // where the list row used dashes.
        waitFor(() -> text(details, R.id.mine_read_details_name).equals("王强"));
        assertEquals("2025/06/17 星期二", text(details, R.id.mine_read_details_date));
        assertEquals("今日工作：制定下周迭代计划。明日计划：评审上线发布方案，安排测试资源。",
                text(details, R.id.mine_read_details_content));
    }

    @Test
    public void loadMoreStepsByTenUntilTheLastPageAndRefreshStartsOver() {
        signIn("zhangwei");
        MineReadListActivity reports = reports(2, "", "");
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        View layout = reports.findViewById(R.id.smart_refresh_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        pull(layout, list, true);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        pull(layout, list, true);
        // Two full pages of ten and a last page of four give 24 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        pull(layout, list, true);
        // The third pull-up sent no request, so no offset 30 appears: the short page ended the
        // paging.
        assertEquals(List.of("0", "10", "20"), offsets());

        pull(layout, list, false);
        // A refresh (pull with false) replaces the rows with the first page again instead of
        // appending, and asks from offset 0.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(List.of("0", "10", "20", "0"), offsets());
        assertEquals("李娜 本月第二周", text(row(list, 0), R.id.name) + " " + text(row(list, 0), R.id.top_content));
    }
}
