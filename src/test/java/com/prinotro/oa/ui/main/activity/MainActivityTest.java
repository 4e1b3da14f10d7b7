/*
 * Tests MainActivity after login. The three bottom tabs each show one fragment, two back presses
 * exit, a push payload on the launch intent or on a new intent opens the matching screen, and a
 * newer version offer leads to a download and an install intent. PUSH is the extra key the
 * payloads travel under, and APPROVE is the start of the approval page url, to which the push
 * cases append a taskId or procInstId and a type. shownFragment and dialogWith only read the
 * fragment manager and Robolectric's shown dialogs.
 */
package com.prinotro.oa.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.fragment.ApprovalFragment;
import com.prinotro.oa.ui.main.fragment.HomeFragment;
import com.prinotro.oa.ui.main.fragment.UserFragment;
import com.prinotro.oa.ui.user.activity.ScheduleActivity;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends OaTestBase {

    private static final String PUSH = "cn.jpush.android.EXTRA";
    private static final String APPROVE = "http://www.office-portal.example/app/oa/#/approvefreedom?procDefId=leave:3:2504&taskId=";

    @Test
    public void tabsSwitchScreensAndBackTwiceExits() {
        MainActivity main = loginToMain("zhangwei", "abc123").get();
        ViewGroup tabs = main.findViewById(R.id.customTabView);
        // Home is shown first after login; tab children 0, 1 and 2 map to home, approval and user.
        assertTrue(shownFragment(main) instanceof HomeFragment);
        tabs.getChildAt(1).performClick();
        assertTrue(shownFragment(main) instanceof ApprovalFragment);
        tabs.getChildAt(2).performClick();
        assertTrue(shownFragment(main) instanceof UserFragment);
        tabs.getChildAt(0).performClick();
        assertTrue(shownFragment(main) instanceof HomeFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Kept so that finally can put it back and the exit guard does not outlive this test.
        SecurityManager before = System.getSecurityManager();
        // The second back press ends in a System.exit call. This manager turns the exit into a
        // SecurityException the test can catch, and its empty checkPermission allows everything
        // else, including putting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(back);
            assertFalse(main.isFinishing());
            // The first press only warns and keeps the screen. The second calls exit, so reaching
            // fail means no exit happened.
            main.dispatchKeyEvent(back);
            fail("second back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The toast is the warning from the first press.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The activity was also finished before the exit call.
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushOnColdStartOpensTodoApproval() {
        Intent launch = new Intent().putExtra(PUSH, "{\"type\":\"approval\",\"data\":{\"page\":\"todo\","
                + "\"title\":\"李娜的请假申请\",\"procDefId\":\"leave:3:2504\",\"taskId\":\"5001\",\"procInstId\":\"1001\"}}");
        // The payload rides on the intent that starts LoginActivity and must be carried through
        // login into MainActivity, which opens the web page as soon as it is set up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.login_code)).setText("abc123");
        login.findViewById(R.id.login_btn).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();

        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("李娜的请假申请", web.getStringExtra("title"));
        assertEquals(APPROVE + "5001&type=now", web.getStringExtra("url"));
    }

    @Test
    public void pushWhileRunningOpensScheduleOrFinishedApproval() {
        ActivityController<MainActivity> controller = loginToMain("zhangwei", "abc123");
        MainActivity main = controller.get();
        // newIntent hands a push to the running screen; the new_work_todo type opens
        // ScheduleActivity.
        controller.newIntent(new Intent().putExtra(PUSH, "{\"type\":\"new_work_todo\"}"));
        assertEquals(ScheduleActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // A page of his gives a url that ends in the procInstId, 1001, not the taskId, with
        // type=history.
        controller.newIntent(new Intent().putExtra(PUSH, "{\"type\":\"approval\",\"data\":{\"page\":\"his\","
                + "\"title\":\"李娜的请假申请\",\"procDefId\":\"leave:3:2504\",\"taskId\":\"5001\",\"procInstId\":\"1001\"}}"));
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(APPROVE + "1001&type=history", web.getStringExtra("url"));
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        MainActivity main = loginToMain("zhangwei", "abc123").get();
        // The version check runs by itself after login and sends os and the current version. The
        // dialog appears once the answer offers a newer one.
        waitFor(() -> dialogWith(R.id.tv_msg) != null);
        assertTrue(server.received.contains("GET /portal/app/version/ckup {os=android, version=1.0.0}"));
        Dialog offer = dialogWith(R.id.tv_msg);
        assertEquals("1. 审批历史支持按时间筛选\n2. 新增驳回审批列表\n3. 修复消息已读状态不同步的问题",
                text(offer.getWindow().getDecorView(), R.id.tv_msg));

        // Confirming starts the download. When it completes, the progress dialog reads 100% and an
        // install intent starts for a file under the activity's getPath directory.
        offer.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Dialog progress = dialogWith(R.id.tv_progress);
        Intent install = nextStarted(main);
        assertTrue(server.received.contains("GET /portal/app/version/download/android {}"));
        assertEquals("正在下载 100%", text(progress.getWindow().getDecorView(), R.id.tv_progress));
        assertTrue(install.getData().getPath().startsWith(main.getPath()));
    }

    private static Fragment shownFragment(MainActivity main) {
        // Settle step so the fragment transaction from the last click has run before visibility is
        // read.
        waitFor(() -> true);
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // Fails if two fragments are visible at once.
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    private static Dialog dialogWith(int viewId) {
        // Finds a dialog by a view it holds, or returns null when no shown dialog has it, which
        // lets waitFor poll for it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }
}
