/*
 * Binds one rejected-approval row: applicant name, avatar by sex, process name and start time,
 * with the state label reused to show who rejected it.
 */
package com.prinotro.oa.ui.approval.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.model.approval.ApprovalRejectInfo;

import java.util.List;

public class ApprovalRejectAdapter extends BaseQuickAdapter<ApprovalRejectInfo.RowsBean, BaseViewHolder> {

    private Context context;
    /**
     * Holds the same list the adapter was built with.
     */
    List<ApprovalRejectInfo.RowsBean> rejects;

    public ApprovalRejectAdapter(Context context, int layoutResId, @Nullable List<ApprovalRejectInfo.RowsBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.rejects = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalRejectInfo.RowsBean item) {
        //申请人姓名
        helper.setText(R.id.item_approval_name, item.getApplyName());
        //设置用户头像 1 男 2 女
        if (!TextUtils.isEmpty(item.getSex()) && "1".equals(item.getSex())) {
            helper.setImageResource(R.id.item_approval_avatar, R.mipmap.icon_boy);
        } else if (!TextUtils.isEmpty(item.getSex()) && "2".equals(item.getSex())) {
            helper.setImageResource(R.id.item_approval_avatar, R.mipmap.icon_girl);
        }
       //设置审批申请审批流程或者活动名称，以及申请时间
        helper.setText(R.id.item_approval_place, item.getProInstName());
        helper.setVisible(R.id.item_approval_state,true);
        // Background resource 0 clears any status background, so the label shows as plain text in
        // the reject color.
        helper.setBackgroundRes(R.id.item_approval_state,0);
        ((TextView)helper.getView(R.id.item_approval_state)).setTextColor(ContextCompat.getColor(context, R.color.reject_name));
        helper.setText(R.id.item_approval_state, "驳回人: "+item.getRejectName());
        helper.setText(R.id.item_approval_time,item.getStartTime());
    }
}
