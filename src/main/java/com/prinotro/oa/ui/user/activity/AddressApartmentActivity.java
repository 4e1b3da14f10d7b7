/*
 * Lists departments from the grouped contact list received under "addressList". Each group becomes
 * one row showing its name and its user count as a string, displayed in a RecyclerView. Tapping a
 * row shows a warning when that group has no users. Otherwise it opens
 * AddressEveryApartmentActivity with that single group. Row positions match indexes into
 * addressInfoList because the rows are built in the same order.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.model.user.AddressApartmentInfo;
import com.prinotro.oa.model.user.AddressInfo;
import com.prinotro.oa.ui.user.adapter.AddressApartmentAdapter;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  部门通讯录
 */
public class AddressApartmentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
@BindView(R.id.address_apartment_header)
View addressApartmentHeader;
@BindView(R.id.back_image)
ImageView backImage;
@BindView(R.id.back)
FrameLayout back;
@BindView(R.id.title)
TextView title;
@BindView(R.id.notice)
ImageView notice;
@BindView(R.id.recyclerView)
RecyclerView recyclerView;

/**
 * Shows apartmentInfoList; it is given the list at construction and again through setNewData.
 */
AddressApartmentAdapter adapter;
Intent intent;

//数据
List<AddressInfo> addressInfoList;
/**
 * Derived rows, one for each entry of addressInfoList and in the same order.
 */
List<AddressApartmentInfo> apartmentInfoList;

@Override
protected int getLayout() {
        return R.layout.activity_address_apartment;
        }

@Override
protected void initViews() {
        StatusBarUtil.setPaddingSmart(this, addressApartmentHeader);
        title.setText("通讯录部门");

        addressInfoList = new ArrayList<>();
        intent = getIntent();
        // Replaces the empty list created above with the one carried by the starting intent under
        // "addressList".
        addressInfoList = (List<AddressInfo>) intent.getSerializableExtra("addressList");

        apartmentInfoList = new ArrayList<>();
        adapter = new AddressApartmentAdapter(R.layout.item_address_apartment,apartmentInfoList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // For example, a group with three users gives a row with count "3", and an empty group
        // gives "0".
        for (int i = 0; i< addressInfoList.size(); i++) {
            AddressApartmentInfo addressApartmentInfo = new AddressApartmentInfo();
            //设置部门名称
            addressApartmentInfo.setName(addressInfoList.get(i).getName());
            //设置部门内人员的数量
            addressApartmentInfo.setCount(String.valueOf(addressInfoList.get(i).getUserDOList().size()));
            apartmentInfoList.add(addressApartmentInfo);

        }
        // setNewData makes the adapter show the filled apartmentInfoList and refresh.
        adapter.setNewData(apartmentInfoList);
        // This activity handles taps, and the position it receives indexes both lists.
        adapter.setOnItemClickListener(this);
        }

@OnClick(R.id.back)
public void onViewClicked() {
        finish();
        }



@Override
public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转到每个部门的通讯录
        if (addressInfoList.get(position).getUserDOList().size() == 0) {
            ToastUtil.showWarning("该部门暂时无员工");
        } else {
            Intent intent = new Intent(this, AddressEveryApartmentActivity.class);
            //传数据到每个部门
            intent.putExtra("addressEveryList",addressInfoList.get(position));
            startActivity(intent);
        }

        }
        }
