/*
 * Binds schedule rows: the user name and, when the assignee differs, an arrow and the assignee's
 * name. Each name is coloured read_user when it equals Constant.NAME and read_user_all otherwise.
 * The title and the remind time follow.
 */
package com.prinotro.oa.ui.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.model.user.ScheduleInfo;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleInfo.RowsBean, BaseViewHolder> {

    Context context;

    public ScheduleAdapter(Context mContext, int layoutResId, @Nullable List<ScheduleInfo.RowsBean> data) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleInfo.RowsBean item) {
        String userName = item.getUserName();
        String assignName = item.getAssignName();
        // Visibility and colours change only when both names are non-empty. Otherwise the arrow,
        // the second name and both colours keep whatever the reused row last showed.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(assignName)) {
            if (userName.equals(assignName)) {
                helper.setVisible(R.id.item_arrow, false);
                helper.setVisible(R.id.item_second_name, false);
            } else {
                helper.setVisible(R.id.item_arrow, true);
                helper.setVisible(R.id.item_second_name, true);
            }

            if (Constant.NAME.equals(userName)) {
                helper.setTextColor(R.id.item_first_name, ContextCompat.getColor(context, R.color.read_user));
            } else {
                helper.setTextColor(R.id.item_first_name, ContextCompat.getColor(context, R.color.read_user_all));
            }
            if (Constant.NAME.equals(assignName)) {
                helper.setTextColor(R.id.item_second_name, ContextCompat.getColor(context, R.color.read_user));
            } else {
                helper.setTextColor(R.id.item_second_name, ContextCompat.getColor(context, R.color.read_user_all));
            }
        }
        helper.setText(R.id.item_first_name, item.getUserName());
        helper.setText(R.id.item_second_name, item.getAssignName());
        helper.setText(R.id.item_schedule_content, item.getTitle());
        // A yyyy-MM-dd HH:mm:ss value becomes yyyy/MM/dd HH:mm. A remind date shorter than 16
        // characters throws StringIndexOutOfBoundsException.
        String replace = item.getRemindDate().replace("-", "/");
        helper.setText(R.id.item_time, replace.substring(0, 16));
    }
}
