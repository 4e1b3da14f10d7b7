/*
 * Formats each row by the flag fixed at construction. Flag 1 shows a day with its weekday, flag 2
 * shows a week of the month with its Monday-to-Sunday range, and flag 3 shows a month. Any other
 * flag sets only the name.
 */
package com.prinotro.oa.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.model.user.MineReadListInfo;

import java.util.List;

public class MineReadListAdapter extends BaseQuickAdapter<MineReadListInfo.RowsBean, BaseViewHolder> {

    private int flag;
    private String[] weekNumbers = {"一", "二", "三", "四", "五", "六"};
    private String[] weekDay = {"一", "二", "三", "四", "五", "六", "日"};

    public MineReadListAdapter(int layoutResId, @Nullable List<MineReadListInfo.RowsBean> data, int flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineReadListInfo.RowsBean item) {
        helper.setText(R.id.name, item.getName());
        if (flag == 1) {
            // getWeek must be 1 to 7, since it picks entry week minus one. For example, 7 picks
            // the last weekDay entry, and a value outside that range throws
            // ArrayIndexOutOfBoundsException.
            helper.setText(R.id.bottom_content, item.getDay() + " 星期" + weekDay[item.getWeek() - 1]);
        } else if (flag == 2) {
            helper.setVisible(R.id.top_content, true);
            // getWeekOfMonth must be 1 to 6 for the same reason.
            helper.setText(R.id.top_content, "本月" + "第" + weekNumbers[item.getWeekOfMonth() - 1] + "周");
            String monday = item.getMonday().replace("-", "/");
            String sunday = item.getSunday().replace("-", "/");
            helper.setText(R.id.bottom_content, monday + "-" + sunday);
        } else if (flag == 3) {
            // For a yyyy-MM-dd value, the first seven characters are yyyy-MM, shown as yyyy/MM; a
            // shorter string throws.
            String month = item.getMonday().substring(0, 7).replace("-", "/");
            helper.setText(R.id.bottom_content, month);
        }
    }
}
