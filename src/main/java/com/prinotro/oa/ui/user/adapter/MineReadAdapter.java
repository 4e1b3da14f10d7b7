/*
 * Draws one row per MineReadPeopleInfo: a check icon that follows isCheck, the user name, and a
 * name colour that sets the select-all entry apart from single users. The adapter keeps no
 * selection state of its own. Callers flip isCheck on the items and hand the list back to get the
 * icons redrawn.
 */
package com.prinotro.oa.ui.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.model.user.MineReadPeopleInfo;

import java.util.List;

public class MineReadAdapter extends BaseQuickAdapter<MineReadPeopleInfo, BaseViewHolder> {

    private Context context;

    /**
     * mContext is kept only to resolve the two name colours through ContextCompat.
     */
    public MineReadAdapter(Context mContext, int layoutResId, @Nullable List<MineReadPeopleInfo> data) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineReadPeopleInfo item) {
        if (item.isCheck()) {
            helper.setImageResource(R.id.item_check, R.mipmap.icon_read_check);
        } else {
            helper.setImageResource(R.id.item_check, R.mipmap.icon_read_un_check);
        }
        helper.setText(R.id.item_name, item.getUserName());
        // An empty user id marks the "select all" entry
        if (TextUtils.isEmpty(item.getUserId())) {
            helper.setTextColor(R.id.item_name, ContextCompat.getColor(context, R.color.read_user_all));
        } else {
            helper.setTextColor(R.id.item_name, ContextCompat.getColor(context, R.color.read_user_single));
        }
    }
}
