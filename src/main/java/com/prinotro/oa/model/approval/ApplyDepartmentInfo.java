/*
 * Department header for an expandable, multi-type list whose child rows are ApplyFlowInfo items;
 * it holds only the department name.
 */
package com.prinotro.oa.model.approval;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApplyDepartmentInfo extends AbstractExpandableItem<ApplyFlowInfo> implements MultiItemEntity {

    public String mDeptName;

    public ApplyDepartmentInfo(String mDeptName) {
        this.mDeptName = mDeptName;
    }

    public String getmDeptName() {
        return mDeptName;
    }

    public void setmDeptName(String mDeptName) {
        this.mDeptName = mDeptName;
    }

    /**
     * Level 0 marks this as a top-level group that can expand to show its flows.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Type 0 lets the adapter choose a different layout than for ApplyFlowInfo rows, which return
     * 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
