/*
 * Provides static helpers for the bottom tab bar: it builds the three top-level page fragments and
 * inflates a tab view whose icon and title come from two parallel arrays. The position given to
 * getTabView indexes both arrays, so it must be 0 to 2, and the arrays must keep the same length
 * and order as the fragment array.
 */
package com.prinotro.oa.ui.main.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.fragment.ApprovalFragment;
import com.prinotro.oa.ui.main.fragment.HomeFragment;
import com.prinotro.oa.ui.main.fragment.UserFragment;

public class DataGenerator {

    private static final String[] mTabTitle = new String[]{"消息", "开门", "我的"};
    private static final int[] mTabRes = new int[]{R.drawable.tab_home_selector, R.drawable.tab_approval_selector, R.drawable.tab_user_selector};


    /**
     * Builds new fragment instances on every call, so a caller should call it once and keep the
     * array. Index 0 is home, 1 is approval and 2 is user.
     */
    public static Fragment[] getFragments(String orientation) {
        Fragment[] fragments = new Fragment[3];
        fragments[0] = new HomeFragment();
        fragments[1] = new ApprovalFragment();
        fragments[2] = new UserFragment();
        return fragments;

    }

    public static View getTabView(Context context, int position) {
        // Inflated with a null parent, so layout params on the root of home_tab_content apply only
        // once the caller adds the view to a container.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView imageView = view.findViewById(R.id.tab_content_image);
        imageView.setImageResource(mTabRes[position]);
        TextView textView = view.findViewById(R.id.tab_content_text);
        textView.setText(mTabTitle[position]);
        return view;
    }
}
