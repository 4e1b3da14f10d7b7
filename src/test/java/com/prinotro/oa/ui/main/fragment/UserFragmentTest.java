package com.prinotro.oa.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.activity.MainActivity;
import com.prinotro.oa.ui.user.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserFragmentTest extends OaTestBase {

    /** Signs in and taps the 我的 tab; returns the main screen. */
    private static MainActivity myTab(String user) {
        MainActivity main = loginToMain(user, "abc123").get();
        ((ViewGroup) main.findViewById(R.id.customTabView)).getChildAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.user_name) != null);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int avatar(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.user_avatar)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myTabShowsTheUserAndOpensTheProfile() {
        MainActivity main = myTab("lina");
        assertEquals("李娜", text(main.getWindow().getDecorView(), R.id.user_name));
        assertEquals(R.mipmap.icon_girl, avatar(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.notice_into_read).getVisibility());

        main.findViewById(R.id.user_avatar).performClick();
        Intent next = nextStarted(main);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        View info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get().getWindow().getDecorView();
        assertEquals("李娜 女 1985-07-21 13800010002 lina@oa.example 北京市海淀区中关村大街27号",
                text(info, R.id.user_info_name) + " " + text(info, R.id.user_info_sex) + " "
                        + text(info, R.id.user_info_birthday) + " " + text(info, R.id.user_info_phone) + " "
                        + text(info, R.id.user_info_email) + " " + text(info, R.id.user_info_address));
    }

    @Test
    public void boyAvatarAndNoReviewRowWithoutThePermission() {
        MainActivity main = myTab("liuyang");
        assertEquals(R.mipmap.icon_boy, avatar(main));
        assertEquals(View.GONE, main.findViewById(R.id.notice_into_read).getVisibility());
    }
}
