/*
 * Child row of the expandable approval list under an ApplyDepartmentInfo header, holding a flow's
 * id, department name and flow name through public fields and matching accessors.
 */
package com.prinotro.oa.model.approval;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApplyFlowInfo implements MultiItemEntity {

    public int mId;
    public String mDeptName;
    public String mFlowName;

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmDeptName() {
        return mDeptName;
    }

    public void setmDeptName(String mDeptName) {
        this.mDeptName = mDeptName;
    }

    public String getmFlowName() {
        return mFlowName;
    }

    public void setmFlowName(String mFlowName) {
        this.mFlowName = mFlowName;
    }

    /**
     * Type 1 keeps these rows apart from department headers, which return 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }


}
