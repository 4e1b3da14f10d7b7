/*
 * Drives the approval tab of the main screen under Robolectric against the OaTestBase test server
 * and checks the now, history and reject lists: their request paths and offsets, the rows shown,
 * keyword search, the approval page each row opens, and reloads after a result comes back. page
 * finds a list fragment's root view by walking the tab fragments' child managers, and rows reads
 * the adapter's data size. waitForLoad combines a request count with a row count, so a test moves
 * on only once a fresh answer is shown. Each test notes server.received.size() before an action,
 * so it can tell which requests that action caused.
 */
package com.prinotro.oa.ui.approval.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.base.LazyLoadFragment;
import com.prinotro.oa.ui.approval.activity.ApplyLaunchTestActivity;
import com.prinotro.oa.ui.main.activity.MainActivity;
import com.prinotro.oa.ui.main.activity.WebActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ApprovalListsTest extends OaTestBase {

    /** The root view of the list page of that class, once the pager has added it. */
    static View page(MainActivity main, Class<? extends Fragment> type) {
        // A one-slot array lets the lambda below store the result, since a lambda may only read
        // effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            // The list pages live in the child fragment managers of the top-level tab fragments,
            // so both levels are searched. A page may not exist until its tab is selected, hence
            // the wait.
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    // A fragment whose view is still null has not been laid out yet, so it is
                    // passed over and the wait goes on.
                    if (type.isInstance(f) && f.getView() != null) {
                        found[0] = f.getView();
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so rows off screen count too.
        // The cast holds only for lists backed by BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Waits for a new request and for the list to hold that many rows. */
    void waitForLoad(int before, RecyclerView list, int count) {
        // Both conditions are needed. A reload of 10 rows over 10 rows already matches the row
        // count before its answer arrives, and the request count alone passes before the answer is
        // drawn.
        waitFor(() -> server.received.size() > before && rows(list) == count);
    }

    /** The three lists of the 审批 tab, keyword search, rows opening the approval page, reload on 200. */
    @Test
    public void approvalTabListsSearchesAndOpensApprovals() {
        // Tab index 1 is the approval tab; the now page loads its first ten rows at offset 0.
        MainActivity main = openTab("zhangwei", 1, R.id.approval_pager);
        RecyclerView now = page(main, ApprovalNowFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> rows(now) == 10);
        assertTrue(last("task/todoList").contains("limit=10, offset=0"));
        assertEquals("王强", text(row(now, 0), R.id.item_approval_name));
        // Tapping a now row starts the web page, with the row's procDefId and taskId and type=now
        // in the url.
        row(now, 0).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("总经理审批", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("procDefId=travel:1:2516&taskId=5002&type=now"));
        int before = server.received.size();
        // Result code 200 from the web page makes the now list ask for its first page again.
        shadowOf(main).receiveResult(web, 200, null);
        waitForLoad(before, now, 10);
        assertTrue(server.received.get(before).contains("task/todoList {"));

        main.findViewById(R.id.approval_tab_history).performClick();
        View historyPage = page(main, ApprovalHistoryFragment.class);
        RecyclerView history = historyPage.findViewById(R.id.recyclerView);
        waitFor(() -> rows(history) == 10);
        assertEquals("张伟的报销申请", text(row(history, 0), R.id.item_approval_place));
        assertEquals("审核中", text(row(history, 0), R.id.item_approval_state));
        EditText keyword = historyPage.findViewById(R.id.search_edit);
        keyword.setText("请假");
        // IME_ACTION_DONE on the search box sends the keyword as vague with offset 0, and the 3
        // matching rows replace the list.
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> rows(history) == 3);
        assertTrue(last("hisTask/todoList").contains("offset=0") && last("hisTask/todoList").contains("vague=请假"));
        assertEquals("刘洋的请假申请", text(row(history, 0), R.id.item_approval_place));
        row(history, 0).performClick();
        web = nextStarted(main);
        assertEquals("刘洋的请假申请", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("procDefId=leave:3:2504&taskId=1016&type=history"));

        main.findViewById(R.id.approval_tab_reject).performClick();
        RecyclerView rejected = page(main, ApprovalRejectFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> rows(rejected) == 5);
        assertEquals("徐明的采购申请", text(row(rejected, 0), R.id.item_approval_place));
        // The reject list puts who rejected into the state field, where the history list shows a
        // status.
        assertEquals("驳回人: 张伟", text(row(rejected, 0), R.id.item_approval_state));
        row(rejected, 0).performClick();
        web = nextStarted(main);
        // Rejected rows also open the page with type=history.
        assertTrue(web.getStringExtra("url").endsWith("procDefId=purchase:2:2512&taskId=1023&type=history"));
    }

    /** A list's answer that comes after the main screen is gone is dropped, not shown on its unbound views. */
    @Test
    public void answersAfterTheScreenIsGoneAreDropped() throws InterruptedException {
        // Each list's load is started and then the screen is destroyed while the answers are still
        // on their way. Any error RxJava could not deliver, such as one raised by touching views
        // that are gone, fails the test.
        ActivityController<MainActivity> controller = loginToMain("zhangwei", "abc123");
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.customTabView)).getChildAt(1).performClick();
        page(main, ApprovalNowFragment.class);
        main.findViewById(R.id.approval_tab_history).performClick();
        page(main, ApprovalHistoryFragment.class);
        main.findViewById(R.id.approval_tab_reject).performClick();
        page(main, ApprovalRejectFragment.class);
        List<LazyLoadFragment> lists = new ArrayList<>();
        // Gathers every child fragment of every tab. The assert that follows shows that only the
        // three list pages are found, which the cast relies on.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                lists.add((LazyLoadFragment) f);
            }
        }
        assertEquals(3, lists.size());
        // Waits for each list's first load to finish, so any later answer can only come from the
        // loadData calls below.
        waitFor(() -> lists.stream().allMatch(f -> rows(f.getView().findViewById(R.id.recyclerView)) > 0));
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list instead of to the default handler.
        RxJavaPlugins.setErrorHandler(errors::add);
        int before = server.received.size();
        for (LazyLoadFragment list : lists) {
            list.loadData();
        }
        // Polls by sleeping because the requests leave off the main thread; three new entries mean
        // that all three lists have asked.
        while (server.received.size() < before + 3) {
            Thread.sleep(10);
        }
        // The extra 300 ms lets the answers get under way, so they arrive after destroy rather
        // than before it.
        Thread.sleep(300);
        controller.pause().stop().destroy();
        // Running the main looper's queued tasks delivers any answers posted after destroy.
        shadowOf(Looper.getMainLooper()).idle();
        // The default handler is restored before asserting, so a failure here does not carry the
        // handler into other tests.
        RxJavaPlugins.reset();
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** The 驳回 tab and page exist only for an account with the rejectTask permission. */
    @Test
    public void rejectTabHiddenWithoutPermission() {
        // This account lacks the rejectTask permission. Waiting for the history page makes sure
        // the pager is set up before its count is read.
        MainActivity main = openTab("lina", 1, R.id.approval_pager);
        page(main, ApprovalHistoryFragment.class);
        assertEquals(View.GONE, main.findViewById(R.id.approval_tab_reject).getVisibility());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.approval_pager)).getAdapter().getCount());
    }

    /**
     * Paging by offset: load more asks offset 10 and appends, pull to refresh asks 0 and replaces;
     * after a launched approval (result 1 of ApplyLaunchTestActivity) every list reloads from 0.
     */
    @Test
    public void pagingOffsetsAndReloadAfterLaunch() {
        MainActivity main = openTab("zhangwei", 1, R.id.approval_pager);
        // Index i across these arrays is one list: its request path, its page view, the rows of
        // its first answer and its total once load more has run. For example, history goes from 10
        // rows to 13.
        String[] paths = {"task/todoList", "hisTask/todoList", "hisTask/rejectTaskList"};
        // Pages are found in tab order because each page exists only after its tab is clicked.
        View[] pages = {page(main, ApprovalNowFragment.class), null, null};
        int[] firstPage = {10, 10, 5};
        int[] all = {12, 13, 5};
        main.findViewById(R.id.approval_tab_history).performClick();
        pages[1] = page(main, ApprovalHistoryFragment.class);
        main.findViewById(R.id.approval_tab_reject).performClick();
        pages[2] = page(main, ApprovalRejectFragment.class);
        // Each list goes through load more, refresh and load more again, so it ends holding all
        // its rows. The launch check below can then show the reload shrinking it back to its first
        // page.
        for (int i = 0; i < 3; i++) {
            RecyclerView list = pages[i].findViewById(R.id.recyclerView);
            int first = firstPage[i];
            waitFor(() -> rows(list) == first);
            int before = server.received.size();
            // Pulling with true loads more: it asks offset 10 and appends. It asks 10 whatever the
            // row count, so the reject list, with 5 rows, still asks 10 and stays at 5.
            pull(pages[i].findViewById(R.id.refreshLayout), list, true);
            waitForLoad(before, list, all[i]);
            assertTrue(last(paths[i]).contains("offset=10"));
            before = server.received.size();
            // Pulling with false refreshes: it asks offset 0 and replaces the rows, back to the
            // first page's count.
            pull(pages[i].findViewById(R.id.refreshLayout), list, false);
            waitForLoad(before, list, first);
            assertTrue(last(paths[i]).contains("offset=0"));
            before = server.received.size();
            pull(pages[i].findViewById(R.id.refreshLayout), list, true);
            waitForLoad(before, list, all[i]);
        }

        main.findViewById(R.id.approval_launch).performClick();
        Intent launch = nextStarted(main);
        assertEquals(ApplyLaunchTestActivity.class.getName(), launch.getComponent().getClassName());
        int before = server.received.size();
        // Result code 1 from the launch screen makes all three lists reload from offset 0, so
        // three new requests must follow.
        shadowOf(main).receiveResult(launch, 1, null);
        waitFor(() -> server.received.size() >= before + 3);
        for (int i = 0; i < 3; i++) {
            // last gives the newest request on that path, which must be the reload from offset 0.
            assertTrue(last(paths[i]), last(paths[i]).contains("offset=0"));
            RecyclerView list = pages[i].findViewById(R.id.recyclerView);
            int first = firstPage[i];
            waitFor(() -> rows(list) == first);
        }
    }
}
