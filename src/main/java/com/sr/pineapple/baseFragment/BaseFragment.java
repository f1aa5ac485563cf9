/*
 * Abstract fragment base that fixes the order of setup. onCreate stores the host activity in
 * mContext. onCreateView returns the subclass's initView result and keeps it in mView.
 * onActivityCreated then calls initData, so initData can use both. setUserVisibleHint records
 * visibility and calls onVisible or onInInvisible, and these hooks and load do nothing unless
 * overridden.
 */
package com.sr.pineapple.baseFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected View mView;
    protected Context mContext;
    protected boolean isVisible;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = initView();
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 初始化View
     */
    protected abstract View initView();

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    protected void load() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is updated before the hook runs, so onVisible and onInVisible already see the
        // new value.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    protected void onVisible() {

    }

    protected void onInVisible() {
    }
}
