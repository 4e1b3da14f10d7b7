/*
 * Lists the people a reading can go to, with a select-all entry last, and lets the user check
 * them. The list belongs to MineReadActivity, and onAttach takes its reference, so checks made
 * here outlive view rebuilds. MineReadUserPresenter loads users only while that list is empty and
 * reports through onRequestSuccessData or onError. Its subscriptions are held in
 * mCompositeDisposable so that onDestroyView can cancel them.
 */
package com.prinotro.oa.ui.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.oa.R;
import com.prinotro.oa.model.main.LoginInfo;
import com.prinotro.oa.model.user.MineReadPeopleInfo;
import com.prinotro.oa.presenter.user.MineReadUserPresenter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.user.activity.MineReadActivity;
import com.prinotro.oa.ui.user.adapter.MineReadAdapter;
import com.prinotro.oa.ui.user.view.MineReadUserView;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.widget.MultiItemDivider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReadFirstFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener, BaseImpl,
        MineReadUserView<List<LoginInfo.DataBean.UserBean>> {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MineReadAdapter adapter;
    /**
     * Same list object the activity returns, so entries added and checks flipped here are seen by
     * the activity too.
     */
    List<MineReadPeopleInfo> peopleList;

    private MineReadUserPresenter mPresenter;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = new MineReadUserPresenter(this);
        }

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MineReadActivity; any other host throws ClassCastException here.
        peopleList = ((MineReadActivity) getActivity()).getPeopleList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_read_first, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        adapter = new MineReadAdapter(getActivity(), R.layout.item_mine_read, peopleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MultiItemDivider(getActivity(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Results arrive in onRequestSuccessData and are appended to peopleList, so a view made
        // again over a filled list does not ask again.
        if (peopleList.isEmpty()) {
            mPresenter.getMineReadUserList(this);
        }
        return inflate;
    }

    /**
     * A person tap flips that person, then sets select-all to whether every person before it is
     * now checked. A select-all tap unchecks everything if all entries, itself included, are
     * checked, and checks everything otherwise. Example with two people: all three checked, tap
     * select-all, and all three are cleared. Then tap person 0, and select-all stays unchecked
     * because person 1 is not checked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The last entry is the "select all" item
        if (position != peopleList.size() - 1) {
            if (peopleList.get(position).isCheck()) {
                peopleList.get(position).setCheck(false);
            } else {
                peopleList.get(position).setCheck(true);
            }
            // Stops before the last index so that select-all's own state is not counted.
            boolean isAll = true;
            for (int i = 0; i < peopleList.size() - 1; i++) {
                if (!peopleList.get(i).isCheck()) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                peopleList.get(peopleList.size() - 1).setCheck(true);
            } else {
                peopleList.get(peopleList.size() - 1).setCheck(false);
            }
        } else {
            boolean isAll = true;
            for (int i = 0; i < peopleList.size(); i++) {
                if (!peopleList.get(i).isCheck()) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                for (int i = 0; i < peopleList.size(); i++) {
                    peopleList.get(i).setCheck(false);
                }
            } else {
                for (int i = 0; i < peopleList.size(); i++) {
                    peopleList.get(i).setCheck(true);
                }
            }
        }
        // Handing back the same list rebinds the rows, so every icon shows the new checks.
        this.adapter.setNewData(peopleList);
    }

    @Override
    public boolean addDisposable(Disposable disposable) {
        // Each request's disposable joins the composite, and the result is true in every case.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
        return true;
    }

    @Override
    public void onError() {
        // A request error is handled as a need to sign in again: warn, open LoginActivity, and
        // finish the host so that back does not return here.
        ToastUtil.showWarning(R.string.relogin);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onRequestSuccessData(List<LoginInfo.DataBean.UserBean> userInfos) {
        // Each user becomes an unchecked entry with its numeric id kept as text. The empty-id
        // select-all entry is added last only when at least one user came back. An empty result
        // therefore leaves the list empty, and the next view creation asks again.
        for (int i = 0; i < userInfos.size(); i++) {
            MineReadPeopleInfo info = new MineReadPeopleInfo();
            info.setUserId(String.valueOf(userInfos.get(i).getUserId()));
            info.setUserName(userInfos.get(i).getName());
            peopleList.add(info);
        }
        if (userInfos.size() != 0) {
            MineReadPeopleInfo info = new MineReadPeopleInfo();
            info.setUserId("");
            info.setUserName("全选");
            peopleList.add(info);
        }
        adapter.setNewData(peopleList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView is null until onCreateView binds again, so pending requests
        // are dropped.
        unbinder.unbind();
        // clear rather than dispose keeps the composite usable for the request a rebuilt view may
        // start.
        mCompositeDisposable.clear();
    }
}
