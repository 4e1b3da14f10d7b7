/*
 * Binds each AddressApartmentInfo to a row of the layout given by the caller, writing its name and
 * count into two text views; that layout must contain both ids.
 */
package com.prinotro.oa.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotro.oa.R;
import com.prinotro.oa.model.user.AddressApartmentInfo;

import java.util.List;

public class AddressApartmentAdapter extends BaseQuickAdapter<AddressApartmentInfo, BaseViewHolder> {

    public AddressApartmentAdapter(int layoutResId, @Nullable List<AddressApartmentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressApartmentInfo item) {
        helper.setText(R.id.item_address_apartment_name, item.getName());
        helper.setText(R.id.item_address_apartment_count, item.getCount());
    }
}
