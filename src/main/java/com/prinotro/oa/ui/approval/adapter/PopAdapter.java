/*
 * Shows search matches in the popup list, each row with the flow name and its department name.
 */
package com.prinotro.oa.ui.approval.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.model.approval.ApplyFlowInfo;

import java.util.List;

public class PopAdapter extends BaseQuickAdapter<ApplyFlowInfo, BaseViewHolder> {

    /**
     * Same list instance the adapter displays; the activity refills it for each search.
     */
    private List<ApplyFlowInfo> mList;

    public PopAdapter(int layoutResId, @Nullable List<ApplyFlowInfo> data) {
        super(layoutResId, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyFlowInfo item) {
        helper.setText(R.id.item_search_flow, item.getmFlowName());
        helper.setText(R.id.item_search_dept, item.getmDeptName());
    }
}
