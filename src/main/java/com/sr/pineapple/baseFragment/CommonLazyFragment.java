/*
 * Keeps one root view for the whole fragment life and runs initView once, when that view is first
 * inflated. initData waits for onShow, which sets mLoaded so the data loads at most once. onShow
 * is called from onActivityCreated, or from setUserVisibleHint when the page becomes visible with
 * a root view and a host. For visible top-level fragments onShow also turns the translucent status
 * bar on or off.
 */
package com.sr.pineapple.baseFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 懒加载 Fragment：initView 在创建视图时执行，initData 等到第一次可见时执行
 */
public abstract class CommonLazyFragment extends Fragment {
    /**
     * Inflated once and then reused; findViewById searches only this root, so it has nothing to
     * search before onCreateView.
     */
    private View mRootView;
    /**
     * Becomes true just before the single initData call.
     */
    private boolean mLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewPager 会销毁再重建视图，保留同一个根布局，initView 只执行一次
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // Only an immersive page fits system windows, so its content is padded below the
            // translucent status bar.
            mRootView.setFitsSystemWindows(isStatusBarEnabled());
            initView();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 页面的 isLazyLoad 会清空列表和页码，只在首次加载前询问；ViewPager 重新附着页面时保留已有的行
        if ((!mLoaded && !isLazyLoad()) || getUserVisibleHint()) {
            onShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView or after detach; without a root view and a host,
        // onShow would have no window to change and initView would not have run.
        if (isVisibleToUser && mRootView != null && getActivity() != null) {
            onShow();
        }
    }

    private void onShow() {
        if (getUserVisibleHint() && getParentFragment() == null) {
            // 沉浸式：状态栏透明，根布局留出状态栏高度（只由首层页面切换）
            if (isStatusBarEnabled()) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        if (!mLoaded) {
            mLoaded = true;
            initData();
        }
    }

    protected <V extends View> V findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * 是否懒加载，false 时创建后立即加载数据
     */
    protected boolean isLazyLoad() {
        // Lazy by default, so pages inside a pager load only when first shown.
        return true;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();
}
