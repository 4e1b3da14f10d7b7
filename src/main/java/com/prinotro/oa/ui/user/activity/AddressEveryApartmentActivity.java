/*
 * Shows the members of one address-book group. It reads an AddressInfo from the launching intent
 * and uses its name as the screen title. Each entry of the group's user list becomes an
 * AddressUserInfo row in a vertical RecyclerView with dividers. Tapping a row opens
 * EmployeeInfoActivity with the matching source entry, which works because rows are built in the
 * same order as that list.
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
import com.prinotro.oa.model.user.AddressInfo;
import com.prinotro.oa.model.user.AddressUserInfo;
import com.prinotro.oa.ui.user.adapter.AddressEveryApartmentAdapter;
import com.prinotro.oa.util.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressEveryApartmentActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.address_every_apartment_header)
    View addressEveryApartmentHeader;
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

    AddressEveryApartmentAdapter adapter;
    /**
     * Row data for the adapter; index i here matches index i of addressInfo.getUserDOList().
     */
    List<AddressUserInfo> userList;

    AddressInfo addressInfo;
    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_every_apartment;
    }

    @Override
    protected void initViews() {

        StatusBarUtil.setPaddingSmart(this, addressEveryApartmentHeader);

        intent = getIntent();
        // The caller must put a Serializable AddressInfo under "addressEveryList", because the
        // next line reads its name straight away.
        addressInfo = (AddressInfo) intent.getSerializableExtra("addressEveryList");

        title.setText(addressInfo.getName());

        userList = new ArrayList<>();
        adapter = new AddressEveryApartmentAdapter(R.layout.item_address, userList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Builds one row per entry, joining department and role with an underscore: department
        // "Sales" and role "Manager" give "Sales_Manager". The third argument is left empty. An
        // empty user list gives an empty RecyclerView.
        for (int i = 0; i < addressInfo.getUserDOList().size(); i++) {
            userList.add(new AddressUserInfo(
                    addressInfo.getUserDOList().get(i).getName(),
                    addressInfo.getUserDOList().get(i).getDeptName() + "_" + addressInfo.getUserDOList().get(i).getRoleName(),
                    "",
                    addressInfo.getUserDOList().get(i).getSex()));
        }
        adapter.setNewData(userList);

        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, EmployeeInfoActivity.class);

        // position indexes the source list directly, since the rows mirror it one to one. The
        // entry is cast to Serializable because EmployeeInfoActivity reads it back with
        // getSerializableExtra under "userInfo".
        intent.putExtra("userInfo", (Serializable) addressInfo.getUserDOList().get(position));
        startActivity(intent);
    }
}
