/*
 * Checks the contact book. One request fetches the departments with their users, and the list
 * shows people sorted by pinyin initial, with a letter header on the first person of each group.
 * Taps lead either to a person's details or to the department list and then one department's
 * people. Position 0 of the list is the entry to departments, so people start at 1.
 */
package com.prinotro.oa.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AddressActivityTest extends OaTestBase {

    @Test
    public void contactsSortedByLetterWithHeadersOpenThePerson() {
        signIn("zhangwei");
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView list = address.findViewById(R.id.listView);
        // 13 items are the department entry plus 12 people.
        waitFor(() -> list.getCount() == 13);
        assertNotNull(last("POST /oa/system/sysDept/listDU"));
        StringBuilder shown = new StringBuilder();
        // Starts at 1 to skip the department entry. getView with no recycled view builds each row
        // even when it is off screen.
        for (int i = 1; i < list.getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            TextView word = item.findViewById(R.id.item_address_word);
            // A letter and colon are written only where the header is visible, so a group of two
            // people shows its letter once.
            shown.append(word.getVisibility() == View.VISIBLE ? word.getText() + ":" : "")
                    .append(text(item, R.id.item_address_name)).append(' ');
        }
        assertEquals("C:陈静 H:黄磊 L:李娜 刘洋 S:孙丽 W:王强 吴昊 X:徐明 Y:杨帆 Z:张伟 赵敏 周婷 ",
                shown.toString());
        // Position 4 is the fourth person; department and job are joined by an underscore.
        assertEquals("技术部_开发工程师", text(list.getAdapter().getView(4, null, list), R.id.item_address_apartment));

        // Clicks through the ListView with no view, since the item listener works from the
        // position alone.
        list.performItemClick(null, 4, 4);
        EmployeeInfoActivity person = open(EmployeeInfoActivity.class, nextStarted(address));
        assertEquals("刘洋", text(person, R.id.title));
        assertEquals("刘洋 技术部 13800010004 liuyang@oa.example 王强",
                text(person, R.id.employee_info_name) + " " + text(person, R.id.employee_info_apartment) + " "
                        + text(person, R.id.employee_info_phone) + " " + text(person, R.id.employee_info_email)
                        + " " + text(person, R.id.employee_info_leader));
    }

    @Test
    public void departmentsListTheirPeopleAndOpenOne() {
        signIn("zhangwei");
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView list = address.findViewById(R.id.listView);
        waitFor(() -> list.getCount() == 13);
        // Position 0 opens the department list.
        list.performItemClick(null, 0, 0);
        AddressApartmentActivity depts = open(AddressApartmentActivity.class, nextStarted(address));
        RecyclerView deptList = depts.findViewById(R.id.recyclerView);
        // The name and people count of the fourth department row.
        assertEquals("技术部 4", text(row(deptList, 3), R.id.item_address_apartment_name) + " "
                + text(row(deptList, 3), R.id.item_address_apartment_count));

        row(deptList, 3).performClick();
        AddressEveryApartmentActivity dept = open(AddressEveryApartmentActivity.class, nextStarted(depts));
        assertEquals("技术部", text(dept, R.id.title));
        RecyclerView people = dept.findViewById(R.id.recyclerView);
        // The department screen holds as many people as its count showed.
        assertEquals(4, people.getAdapter().getItemCount());
        assertEquals("赵敏 技术部_测试工程师", text(row(people, 2), R.id.item_address_name) + " "
                + text(row(people, 2), R.id.item_address_apartment));

        row(people, 2).performClick();
        EmployeeInfoActivity person = open(EmployeeInfoActivity.class, nextStarted(dept));
        assertEquals("赵敏 13800010007", text(person, R.id.employee_info_name) + " "
                + text(person, R.id.employee_info_phone));
    }
}
