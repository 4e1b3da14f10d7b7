/*
 * Drives the flow picker's two-level list: department headers that expand and collapse their flow
 * rows, and flow rows that report a title and URL through the sub-click listener. The first header
 * also carries a search box whose non-empty keyword goes to the search listener. Both listeners
 * are supplied by ApplyLaunchTestActivity, whose grid span lookup depends on TYPE_LEVEL_FLOW.
 */
package com.prinotro.oa.ui.approval.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinotro.oa.R;
import com.prinotro.oa.model.approval.ApplyDepartmentInfo;
import com.prinotro.oa.model.approval.ApplyFlowInfo;
import com.prinotro.oa.ui.approval.activity.ApplyLaunchTestActivity;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type values returned by the items; 0 maps to the header layout and 1 to the flow
     * layout.
     */
    public static final int TYPE_LEVEL_DEPARTMENT = 0;
    public static final int TYPE_LEVEL_FLOW = 1;

    private Context context;


    private ApplyLaunchTestActivity.OnSearchListener listener;

    private ApplyLaunchTestActivity.OnSubClickListener mSubListener;

    public ExpandableItemAdapter(Context context, List<MultiItemEntity> data, ApplyLaunchTestActivity.OnSearchListener listener,
                                 ApplyLaunchTestActivity.OnSubClickListener mSubListener) {
        super(data);
        addItemType(TYPE_LEVEL_DEPARTMENT, R.layout.item_apply_level_department);
        addItemType(TYPE_LEVEL_FLOW, R.layout.item_apply_level_flow);
        this.context = context;
        this.listener = listener;
        this.mSubListener = mSubListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_DEPARTMENT:
                // Read at bind time only to decide whether this header shows the search box.
                final int pos = helper.getAdapterPosition();
                final ApplyDepartmentInfo department = (ApplyDepartmentInfo) item;
                helper.setText(R.id.item_level_department_name, department.getmDeptName())
                        .setImageResource(R.id.show_img, department.isExpanded() ? R.mipmap.icon_down : R.mipmap.icon_up);
                // The search box shows only on the header at position 0, and only while that group
                // is expanded.
                if (pos == 0) {
                    if (department.isExpanded()) {
                        helper.setGone(R.id.search_layout, true);
                    } else {
                        helper.setGone(R.id.search_layout, false);
                    }
                } else {
                    helper.setGone(R.id.search_layout, false);
                }
                helper.getView(R.id.item_dept_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position is read again on click because expanding or collapsing other
                        // groups shifts rows after bind.
                        int pos = helper.getAdapterPosition();
                        if (department.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                helper.getView(R.id.item_search_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String keyword = ((EditText) helper.getView(R.id.item_search_edit)).getText().toString();
                        // An empty keyword is ignored, so the search listener never sees one.
                        if (!TextUtils.isEmpty(keyword)) {
                            listener.onSearch(keyword);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_FLOW:
                final ApplyFlowInfo flow = (ApplyFlowInfo) item;
                helper.setText(R.id.item_apply_level_flow, flow.getmFlowName());
                // The free flow is told apart by name and drawn in black; all other flows use the
                // tab-normal color.
                if("自由流程".equals(flow.getmFlowName())){
                    helper.setTextColor(R.id.item_apply_level_flow,ContextCompat.getColor(context,R.color.black));
                }else{
                    helper.setTextColor(R.id.item_apply_level_flow,ContextCompat.getColor(context,R.color.tabNormal));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = helper.getAdapterPosition();
                        String title =  flow.getmFlowName();
                        // The URL carries the flow id, so the free flow opens with id=-1.
                        String url =  "http://www.oa-app.example/app/oa/#/addfreedom?id=" + flow.getmId();
                        mSubListener.onSubClick(title,url);
                    }
                });
                break;
        }
    }
}
