package com.prinotro.oa.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;

import java.time.LocalDate;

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

    @Test
    public void eachStepNeedsItsChoiceThenTheListOpens() {
        signIn("zhangwei");
        MineReadActivity read = Robolectric.buildActivity(MineReadActivity.class).setup().get();
        RecyclerView people = read.findViewById(R.id.recyclerView);
        waitFor(() -> people.getAdapter().getItemCount() == 5);
        assertNotNull(last("GET /oa/sys/user/listNextLevel"));
        assertEquals("李娜 王强 陈静 杨帆 全选", text(row(people, 0), R.id.item_name) + " "
                + text(row(people, 1), R.id.item_name) + " " + text(row(people, 2), R.id.item_name) + " "
                + text(row(people, 3), R.id.item_name) + " " + text(row(people, 4), R.id.item_name));
        nextWarns(read, "请至少选择一个评阅对象");

        click(row(people, 1));
        click(row(people, 2));
        click(read.findViewById(R.id.next));
        assertEquals("请选择一个您要查看的类型(单选)", text(read, R.id.mine_read_name));
        nextWarns(read, "请选择查看类型");

        click(read.findViewById(R.id.layout_day));
        click(read.findViewById(R.id.next));
        assertEquals("请选择您要查看的时间", text(read, R.id.mine_read_name));
        nextWarns(read, "请选择日期");

        View third = read.getSupportFragmentManager().getFragments().get(2).getView();
        click(third.findViewById(R.id.layout_day));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_calendar_confirm));
        String today = LocalDate.now().toString();
        assertEquals(today, text(third, R.id.text_day));
        click(read.findViewById(R.id.next));
        Intent list = nextStarted(read);
        assertEquals(1, list.getIntExtra("flag", 0));
        assertEquals("3,5", list.getStringExtra("userList"));
        MineReadListActivity reports = open(MineReadListActivity.class, list);
        assertEquals("查看日报", text(reports, R.id.title));
        waitFor(() -> last("GET /oa/work/day/list") != null);
        String sent = last("GET /oa/work/day/list");
        assertTrue(sent, sent.contains("dayEnd=" + today + ", dayStart=" + today) && sent.contains("offset=0")
                && sent.contains("userId=3,5"));
    }
}
