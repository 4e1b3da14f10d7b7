/*
 * Shows the contact list. initViews sets up a ListView with a department-entry header row and asks
 * the presenter for all contacts. onRequestSuccessData flattens the grouped AddressInfo lists into
 * one sorted list of AddressUserInfo rows and keeps the grouped data for navigation. Tapping the
 * header opens the department screen with the whole grouped list. Tapping a contact finds the
 * matching user object by id in the grouped data and passes it to EmployeeInfoActivity. onError
 * sends the user back to login.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.user.AddressInfo;
import com.prinotro.oa.model.user.AddressUserInfo;
import com.prinotro.oa.presenter.user.AddressPresenter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.user.adapter.AddressAdapter;
import com.prinotro.oa.ui.user.view.AddressView;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  通讯录页面
 */
public class AddressActivity extends BaseActivity implements AdapterView.OnItemClickListener,AddressView<List<AddressInfo>> {
@BindView(R.id.address_header)
View addressHeader;
@BindView(R.id.back_image)
ImageView backImage;
@BindView(R.id.back)
FrameLayout back;
@BindView(R.id.title)
TextView title;
@BindView(R.id.notice)
ImageView notice;
@BindView(R.id.listView)
ListView listView;

/**
 * The adapter is built over userInfoList; onRequestSuccessData appends to that list and then calls
 * notifyDataSetChanged.
 */
AddressAdapter adapter;
View headerView;
LinearLayout apartmentIntoView;

//数据
List<AddressUserInfo> userInfoList;
/**
 * The grouped response, where each entry carries its own user list. Clicks are resolved against
 * it, and the department screen receives it.
 */
List<AddressInfo> addressInfoList;

@Override
protected BasePresenter createPresenter() {
        return createAddressPresenter();
        }

@Override
protected int getLayout() {
        return R.layout.activity_address;
        }

@Override
protected void initViews() {
        //沉浸式状态栏
        StatusBarUtil.setPaddingSmart(this, addressHeader);
        title.setText("通讯录");
        userInfoList = new ArrayList<>();
        addressInfoList = new ArrayList<>();

        // This cast succeeds because userInfoList was just created as an ArrayList.
        adapter = new AddressAdapter((ArrayList<AddressUserInfo>) userInfoList,this);
        // The header is inflated with no parent, so explicit AbsListView layout params are set on
        // it below.
        headerView = getLayoutInflater().inflate(R.layout.item_address_header, null);
        apartmentIntoView = headerView.findViewById(R.id.item_address_apartment_into);

        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //添加部门入口的头部条目
        listView.addHeaderView(headerView);
        // The header is added before setAdapter, which older platform versions require. It becomes
        // position 0 and shifts every contact row down by one.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        //获取通讯录数据
        ((AddressPresenter)presenter).getAllAddress(this);
        }


protected AddressPresenter createAddressPresenter() {
        return new AddressPresenter(this);
        }

public void onRequestSuccessData(List<AddressInfo> data) {
        // Keeps the grouped response for id lookups when a row is tapped.
        addressInfoList = data;
        // Each user in each group becomes one row. The second argument joins department and role
        // with an underscore; for example, dept "Sales" with role "Manager" gives "Sales_Manager".
        for (int i =0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getUserDOList().size(); j++) {
                //将数据保存到list里面
                AddressUserInfo info = new AddressUserInfo(
                        data.get(i).getUserDOList().get(j).getName(),
                        data.get(i).getUserDOList().get(j).getDeptName() + "_" + data.get(i).getUserDOList().get(j).getRoleName(),
                        "",
                        data.get(i).getUserDOList().get(j).getSex());
                // The user id is copied so a tapped row can be matched back to its full user
                // object.
                info.setUserID(data.get(i).getUserDOList().get(j).getUserId());
                userInfoList.add(info);
            }
        }

        // Sorting uses AddressUserInfo's own ordering and breaks the link between list position
        // and group order, which is why clicks resolve by id instead of by index.
        Collections.sort(userInfoList);
        adapter.notifyDataSetChanged();
        }

@OnClick(R.id.back)
public void onViewClicked() {
        finish();
        }


@Override
public void onError() {
        // Shows the relogin warning, opens login and finishes this screen.
        ToastUtil.showWarning(R.string.relogin);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        this.finish();
        }

@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so contact rows start at 1 and row n maps to userInfoList
        // index n-1; for example, position 3 reads index 2.
        if (position != 0) {
            Intent intent = new Intent(this, EmployeeInfoActivity.class);
            //获取当前点击的用户数据，点击的userID
            int userID = userInfoList.get(position-1).getUserID();
            //遍历所有的数据
            for (int i = 0 ; i < addressInfoList.size(); i++) {
                // Scans every group. If the id matched more than once, the last match would win,
                // because each putExtra overwrites the same key.
                for (int j = 0; j < addressInfoList.get(i).getUserDOList().size(); j++) {
                    //遍历每一组的数据，判断与点击ID是否相同，相同则传到下一页
                    if (userID == addressInfoList.get(i).getUserDOList().get(j).getUserId()) {
                        // Cast to Serializable so the user object can travel as an intent extra.
                        intent.putExtra("userInfo", (Serializable) addressInfoList.get(i).getUserDOList().get(j));
                    }

                }
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AddressApartmentActivity.class);
            // The department screen reads the whole grouped list back under the same "addressList"
            // key.
            intent.putExtra("addressList", (Serializable) addressInfoList);
            startActivity(intent);
        }
        }
        }
