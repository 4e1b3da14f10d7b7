/*
 * Checks the user tab for two accounts: the name, an avatar chosen by sex from the girl or boy
 * resource, a review row shown only with the needed permission, and the profile screen opened from
 * the avatar. avatar reads which resource id the ImageView's drawable was created from, so the
 * tests compare resource ids rather than images.
 */
package com.prinotro.oa.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.activity.MainActivity;
import com.prinotro.oa.ui.user.activity.UserInfoActivity;

import org.junit.Test;

public class UserFragmentTest extends OaTestBase {

    private static int avatar(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.user_avatar)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myTabShowsTheUserAndOpensTheProfile() {
        // Tab index 2 is the user tab; waiting on user_name means the tab has drawn.
        MainActivity main = openTab("lina", 2, R.id.user_name);
        assertEquals("李娜", text(main, R.id.user_name));
        assertEquals(R.mipmap.icon_girl, avatar(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.notice_into_read).getVisibility());

        main.findViewById(R.id.user_avatar).performClick();
        UserInfoActivity info = open(UserInfoActivity.class, nextStarted(main));
        // The profile fields are joined by single spaces so that one assert checks them all.
        assertEquals("李娜 女 1985-07-21 13800010002 lina@oa.example 北京市海淀区中关村大街27号",
                text(info, R.id.user_info_name) + " " + text(info, R.id.user_info_sex) + " "
                        + text(info, R.id.user_info_birthday) + " " + text(info, R.id.user_info_phone) + " "
                        + text(info, R.id.user_info_email) + " " + text(info, R.id.user_info_address));
    }

    @Test
    public void boyAvatarAndNoReviewRowWithoutThePermission() {
        MainActivity main = openTab("liuyang", 2, R.id.user_name);
        assertEquals(R.mipmap.icon_boy, avatar(main));
        // This account lacks the permission, so the review row is gone.
        assertEquals(View.GONE, main.findViewById(R.id.notice_into_read).getVisibility());
    }
}
