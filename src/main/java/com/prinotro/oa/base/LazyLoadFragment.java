/*
 * Defers loadData until the view exists and the fragment is visible to the user. In a pager,
 * setUserVisibleHint can arrive before the view is created, so both it and onResume attempt the
 * load. The isLoaded flag limits this to once per created view. Subclasses supply the layout and
 * set up their views in initViews.
 */
package com.prinotro.oa.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载Fragment：页面第一次对用户可见时才加载数据
 */
public abstract class LazyLoadFragment extends Fragment {
    private Unbinder unbinder;
    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        isViewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图重建后需要重新加载
        isViewCreated = false;
        isLoaded = false;
        // Releases the ButterKnife bindings made in onCreateView, so the subclass's view fields
        // stop pointing at the destroyed views.
        unbinder.unbind();
    }

    private void lazyLoad() {
        // getUserVisibleHint defaults to true, so a fragment that is not in a pager loads on its
        // first onResume.
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            loadData();
        }
    }

    public abstract int getLayout();

    public abstract void initViews(View view);

    /**
     * 第一次可见时加载数据
     */
    public abstract void loadData();
}
