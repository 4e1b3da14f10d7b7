/*
 * Binds one approval row for either of two screens chosen by flag: 0 shows the activity name and
 * creation date with the permission and state tags hidden, 1 shows the process name, start time,
 * permission tag and a colored status tag. Urgent marker and avatar come from item fields in both
 * modes.
 */
package com.prinotro.oa.ui.approval.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.model.approval.ApprovalInfo;

import java.util.List;

public class ApplyAdapter extends BaseQuickAdapter<ApprovalInfo.RowsBean, BaseViewHolder> {

    private Context context;
    /**
     * Only 0 and 1 are handled; any other value leaves the mode-dependent views as the layout or a
     * recycled row left them.
     */
    private int flag;//标记显示哪个页面

    public ApplyAdapter(Context context, int layoutResId, @Nullable List<ApprovalInfo.RowsBean> data, int flag) {
        super(layoutResId, data);
        this.context = context;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalInfo.RowsBean item) {
        //申请人姓名
        helper.setText(R.id.item_approval_name, item.getApplyName());
        //是否显示审批权限
        if (flag == 0) {
            // setGone with false hides the tag (GONE) and true shows it.
            helper.setGone(R.id.item_approval_permission, false);
        } else if (flag == 1) {
            helper.setGone(R.id.item_approval_permission, true);
        }
        //审批权限
        if (!TextUtils.isEmpty(item.getFlag()) && ("0").equals(item.getFlag())) {
            helper.setText(R.id.item_approval_permission, "我的申请");
            helper.setTextColor(R.id.item_approval_permission, ContextCompat.getColor(context, R.color.type_meeting));
            helper.setBackgroundRes(R.id.item_approval_permission, R.drawable.approval_apply_bg);
        } else if (!TextUtils.isEmpty(item.getFlag()) && "1".equals(item.getFlag())) {
            helper.setText(R.id.item_approval_permission, "我的审批");
            helper.setTextColor(R.id.item_approval_permission, ContextCompat.getColor(context, R.color.type_reward));
            helper.setBackgroundRes(R.id.item_approval_permission, R.drawable.approval_fail_bg);
        }
        //是否显示加急标识
        if ("1".equals(item.getUrgent())) {
            helper.setVisible(R.id.item_approval_urgent, true);
        } else if ("0".equals(item.getUrgent())) {
            helper.setVisible(R.id.item_approval_urgent, false);
        }
        if (flag == 0) {
            //设置审批申请审批流程或者活动名称，以及申请时间
            helper.setVisible(R.id.item_approval_state, false);
            helper.setText(R.id.item_approval_place, item.getActName());
            helper.setText(R.id.item_approval_time, item.getCreateDate());
        } else if (flag == 1) {
            //设置审批申请审批流程或者活动名称，以及申请时间
            helper.setVisible(R.id.item_approval_state, true);
            helper.setText(R.id.item_approval_place, item.getProInstName());
            helper.setText(R.id.item_approval_time, item.getStartTime());
            //审批状态，1：审核中 2：通过 3：未通过
            if (item.getStatus() != null && "1".equals(item.getStatus())) {
                helper.setText(R.id.item_approval_state, "审核中");
                helper.setTextColor(R.id.item_approval_state, ContextCompat.getColor(context, R.color.type_activity));
                helper.setBackgroundRes(R.id.item_approval_state, R.drawable.approval_review_bg);
            } else if (item.getStatus() != null && "2".equals(item.getStatus())) {
                helper.setText(R.id.item_approval_state, "通过");
                helper.setTextColor(R.id.item_approval_state, ContextCompat.getColor(context, R.color.type_meeting));
                helper.setBackgroundRes(R.id.item_approval_state, R.drawable.approval_apply_bg);
            } else if (item.getStatus() != null && "3".equals(item.getStatus())) {
                helper.setText(R.id.item_approval_state, "未通过");
                helper.setTextColor(R.id.item_approval_state, ContextCompat.getColor(context, R.color.type_reward));
                helper.setBackgroundRes(R.id.item_approval_state, R.drawable.approval_fail_bg);
            }
        }
        //设置用户头像 1 男 2 女
        if (!TextUtils.isEmpty(item.getSex()) && "1".equals(item.getSex())) {
            helper.setImageResource(R.id.item_approval_avatar, R.mipmap.icon_boy);
        } else if (!TextUtils.isEmpty(item.getSex()) && "2".equals(item.getSex())) {
            helper.setImageResource(R.id.item_approval_avatar, R.mipmap.icon_girl);
        }
    }
}
