/*
 * Binds one notice per list row: the title and creation date are shown as they are, a type badge
 * gets its text, colour and background from the notice's type string, and a red unread dot is
 * shown or hidden. The badge is styled in two passes. First comes the type chain, then an
 * approval-flag check that can overwrite it. The red-dot mode is fixed when the adapter is built,
 * so one adapter either always or never looks at read state.
 */
package com.prinotro.oa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.model.home.HomeNoticeInfo;

import java.util.List;

public class HomeNewNoticeAdapter extends BaseQuickAdapter<HomeNoticeInfo.RowsBean, BaseViewHolder> {

    Context context;
    /**
     * Only the value 1 turns on unread dots; any other value hides the dot on every row.
     */
    int redDotMode;

    public HomeNewNoticeAdapter(Context context, int layoutResId, @Nullable List<HomeNoticeInfo.RowsBean> data, int redDotMode) {
        super(layoutResId, data);
        this.context = context;
        this.redDotMode = redDotMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNoticeInfo.RowsBean item) {
        helper.setText(R.id.item_home_notice_content, item.getTitle());
        helper.setText(R.id.item_home_notice_time, item.getCreateDate());
        // Each branch checks for an empty string before calling equals, so a null type skips every
        // branch. A null or unmatched type makes no badge call at all, and the badge view is left
        // as it was.
        if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("活动通告")) {
            helper.setText(R.id.item_home_notice_type, item.getType());
            helper.setTextColor(R.id.item_home_notice_type, context.getResources().getColor(R.color.type_activity));
            helper.setBackgroundRes(R.id.item_home_notice_type, R.drawable.type_activity);

        } else if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("奖惩通告")) {
            helper.setText(R.id.item_home_notice_type, item.getType());
            helper.setTextColor(R.id.item_home_notice_type, context.getResources().getColor(R.color.type_reward));
            helper.setBackgroundRes(R.id.item_home_notice_type, R.drawable.type_reward);

        } else if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("会议通告")) {
            helper.setText(R.id.item_home_notice_type, item.getType());
            helper.setTextColor(R.id.item_home_notice_type, context.getResources().getColor(R.color.type_meeting));
            helper.setBackgroundRes(R.id.item_home_notice_type, R.drawable.type_meeting);
        } else if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("个人通知")) {
            // Within personal notifications, flag "1" swaps the label for the approval-passed
            // text. Both sub-branches use the activity colour and background.
            if ("1".equals(item.getFlag())) {
                helper.setText(R.id.item_home_notice_type, "审批通过通告");
                helper.setTextColor(R.id.item_home_notice_type, context.getResources().getColor(R.color.type_activity));
                helper.setBackgroundRes(R.id.item_home_notice_type, R.drawable.type_activity);
            } else {
                helper.setText(R.id.item_home_notice_type, item.getType());
                helper.setTextColor(R.id.item_home_notice_type, context.getResources().getColor(R.color.type_activity));
                helper.setBackgroundRes(R.id.item_home_notice_type, R.drawable.type_activity);
            }
        }

        // This runs after the type chain, so flag "1" wins whatever the type is. For example, a
        // meeting notice with flag "1" ends with the approval-passed text and activity styling.
        if ("1".equals(item.getFlag())) {
            helper.setText(R.id.item_home_notice_type, "审批通过通告");
            helper.setTextColor(R.id.item_home_notice_type, context.getResources().getColor(R.color.type_activity));
            helper.setBackgroundRes(R.id.item_home_notice_type, R.drawable.type_activity);
        }

        // The dot shows only when the mode is 1 and isRead is exactly "0"; a null or any other
        // isRead hides it. setVisible runs on every bind, so a reused row never keeps an old dot.
        if (redDotMode == 1) {
            if ("0".equals(item.getIsRead())) {
                helper.setVisible(R.id.item_list_red, true);
            } else {
                helper.setVisible(R.id.item_list_red, false);
            }
        } else {
            helper.setVisible(R.id.item_list_red, false);
        }

    }
}
