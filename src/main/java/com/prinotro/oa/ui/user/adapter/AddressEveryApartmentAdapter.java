/*
 * Shows one row per AddressUserInfo with name, getmRoleName text and an avatar, reusing the item
 * ids of the address row layout but never showing its letter header.
 */
package com.prinotro.oa.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.model.user.AddressUserInfo;

import java.util.List;

public class AddressEveryApartmentAdapter extends BaseQuickAdapter<AddressUserInfo, BaseViewHolder> {

    public AddressEveryApartmentAdapter(int layoutResId, @Nullable List<AddressUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressUserInfo item) {
        // Passing false sets the header view to GONE, so it takes no space in these rows.
        helper.setGone(R.id.item_address_word,false);
        helper.setText(R.id.item_address_name, item.getName());
        helper.setText(R.id.item_address_apartment, item.getmRoleName());
        // Sex 2 gives the girl icon; 1 and every other value give the boy icon, the same rule
        // AddressAdapter uses.
        if (item.getSex() == 1) {
            helper.setImageResource(R.id.item_address_avatar, R.mipmap.icon_boy);
        } else if (item.getSex() == 2) {
            helper.setImageResource(R.id.item_address_avatar, R.mipmap.icon_girl);
        } else {
            helper.setImageResource(R.id.item_address_avatar, R.mipmap.icon_boy);
        }
    }
}
