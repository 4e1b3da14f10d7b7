/*
 * Walks the review flow of MineReadActivity: pick people, pick a report type, pick a date, then
 * open the review list. On each step the next button warns by toast until that step has a choice.
 * nextWarns clicks next and checks the toast. drag sends down, move and up touch events to a wheel
 * of the date dialog and then runs the main looper so the wheel settles. The test ends by checking
 * the list screen's extras, the day request it sends, and that the people list was fetched once.
 */
package com.prinotro.oa.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;

import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineReadActivityTest extends OaTestBase {

    private static void nextWarns(MineReadActivity read, String warning) {
        ShadowToast.reset();
        click(read.findViewById(R.id.next));
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
    }

    /** Drags a finger dy pixels down a wheel of the date dialog. */
    private static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 50, i == 0 ? 500 : 500 + dy, 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachStepNeedsItsChoiceThenTheListOpens() {
        signIn("zhangwei");
        MineReadActivity read = Robolectric.buildActivity(MineReadActivity.class).setup().get();
        RecyclerView loaded = read.findViewById(R.id.recyclerView);
        // Four people plus a select-all row.
        waitFor(() -> loaded.getAdapter().getItemCount() == 5);
        // The people page made again over its filled list asks for nobody more.
        Fragment first = read.getSupportFragmentManager().getFragments().get(0);
        // Detaching and attaching rebuilds the first page's view over its kept data; the count
        // check at the end shows no second request.
        read.getSupportFragmentManager().beginTransaction().detach(first).commitNow();
        read.getSupportFragmentManager().beginTransaction().attach(first).commitNow();
        // Found again because the rebuilt view holds a new RecyclerView.
        RecyclerView people = read.findViewById(R.id.recyclerView);
        assertNotNull(last("GET /oa/sys/user/listNextLevel"));
        assertEquals("李娜 王强 陈静 杨帆 全选", text(row(people, 0), R.id.item_name) + " "
                + text(row(people, 1), R.id.item_name) + " " + text(row(people, 2), R.id.item_name) + " "
                + text(row(people, 3), R.id.item_name) + " " + text(row(people, 4), R.id.item_name));
        nextWarns(read, "请至少选择一个评阅对象");

        // Picking rows 1 and 2 later gives userList 3,5.
        click(row(people, 1));
        click(row(people, 2));
        click(read.findViewById(R.id.next));
        assertEquals("请选择一个您要查看的类型(单选)", text(read, R.id.mine_read_name));
        nextWarns(read, "请选择查看类型");

        // layout_day on the second page picks the day report, which reaches the list as flag 1 and
        // sets its title.
        click(read.findViewById(R.id.layout_day));
        click(read.findViewById(R.id.next));
        assertEquals("请选择您要查看的时间", text(read, R.id.mine_read_name));
        nextWarns(read, "请选择日期");

        // The third page's view; its layout_day opens the date dialog.
        View third = read.getSupportFragmentManager().getFragments().get(2).getView();
        click(third.findViewById(R.id.layout_day));
        // Confirming without moving any wheel gives today.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_calendar_confirm));
        String today = LocalDate.now().toString();
        assertEquals(today, text(third, R.id.text_day));
        // January, its 31st, then one month on: the day follows February's length.
        click(third.findViewById(R.id.layout_day));
        Dialog dates = ShadowDialog.getLatestDialog();
        // Drags far past the wheel's length so that each one stops at its end, whatever today is.
        drag(dates.findViewById(R.id.month), 10000);
        drag(dates.findViewById(R.id.day), -10000);
        drag(dates.findViewById(R.id.month), -80);
        click(dates.findViewById(R.id.dialog_calendar_confirm));
        // The day is clamped to the last day of February in the current year, 28 or 29.
        String day = YearMonth.of(LocalDate.now().getYear(), 2).atEndOfMonth().toString();
        assertEquals(day, text(third, R.id.text_day));
        click(read.findViewById(R.id.next));
        Intent list = nextStarted(read);
        // flag 1 stands for the day report, and userList holds the ids of the chosen people joined
        // by commas.
        assertEquals(1, list.getIntExtra("flag", 0));
        assertEquals("3,5", list.getStringExtra("userList"));
        MineReadListActivity reports = open(MineReadListActivity.class, list);
        assertEquals("查看日报", text(reports, R.id.title));
        waitFor(() -> last("GET /oa/work/day/list") != null);
        String sent = last("GET /oa/work/day/list");
        // With one day chosen, start and end are the same date; offset 0 asks for the first page.
        assertTrue(sent, sent.contains("dayEnd=" + day + ", dayStart=" + day) && sent.contains("offset=0")
                && sent.contains("userId=3,5"));
        // Only one people request in the whole test, the one made before the rebuild.
        assertEquals(1, server.received.stream().filter(r -> r.contains("listNextLevel")).count());
    }
}
