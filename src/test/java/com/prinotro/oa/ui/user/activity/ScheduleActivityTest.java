/*
 * Checks the schedule screen's to-do list and the popup that switches which to-dos it asks the
 * server for, comparing both the request parameters and every shown row after each load.
 */
package com.prinotro.oa.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScheduleActivityTest extends OaTestBase {

    /**
     * Flattens every row to one line, "first[>second] content time", so that a whole list is
     * compared as one string.
     */
    private static String rows(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            // The second name is added only when its view is visible: "王强>张伟 …" has one, while "张伟
            // 准备…" shows only the first name.
            shown.append(text(item, R.id.item_first_name))
                    .append(item.findViewById(R.id.item_second_name).getVisibility() == View.VISIBLE
                            ? ">" + text(item, R.id.item_second_name) : "")
                    .append(' ').append(text(item, R.id.item_schedule_content))
                    .append(' ').append(text(item, R.id.item_time)).append('\n');
        }
        return shown.toString();
    }

    @Test
    public void eachPopupTypeAsksItsToDos() {
        signIn("zhangwei");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = schedule.findViewById(R.id.recyclerView);
        // The first load asks with typeName=2 and gives three rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(last("GET /oa/oa/todo/list").contains("typeName=2, userId=1"));
        assertEquals("王强>张伟 审阅技术部上线发布方案 2025/06/18 10:00\n"
                + "张伟 准备年中总结会议材料 2025/06/20 15:00\n"
                + "杨帆>张伟 签署市场部合作合同 2025/06/23 11:00\n", rows(list));

        schedule.findViewById(R.id.right_layout).performClick();
        // secondPopItem is read directly because the test shares the activity's package.
        assertTrue(schedule.secondPopItem.isShown());
        assertEquals("我创建的", schedule.secondPopItem.getText().toString());
        // Choosing the item closes the popup and reloads with typeName=1. The list grows to four
        // rows, one of which also appeared in the first list.
        schedule.secondPopItem.performClick();
        assertFalse(schedule.secondPopItem.isShown());
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(last("GET /oa/oa/todo/list").contains("typeName=1, userId=1"));
        assertEquals("张伟>王强 面试前端开发候选人 2025/06/12 14:30\n"
                + "张伟>李娜 安排团建活动车辆 2025/06/19 09:30\n"
                + "张伟 准备年中总结会议材料 2025/06/20 15:00\n"
                + "张伟>陈静 确认第二季度预算执行情况 2025/06/24 14:00\n", rows(list));
    }
}
