/*
 * Supplies five CommonLazyFragment pages to the base fragment pager adapter through init.
 */
package com.sr.pineapple.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.fragment.Already.AlreadyFragment;
import com.sr.pineapple.fragment.Me.MeFragment;
import com.sr.pineapple.fragment.TaskHall.TaskHallFragment;
import com.sr.pineapple.fragment.ss.SsNewFragment;
import com.sr.pineapple.fragment.xx.XxFragment;

import java.util.List;

/**
 * @Desc: 首页ViewPager适配器
 */
public final class HomeViewPagerAdapter extends BaseFragmentPagerAdapter<CommonLazyFragment> {
    public HomeViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Fills the list given by the base adapter. The add order fixes page positions:
     * TaskHallFragment is 0, AlreadyFragment 1, SsNewFragment 2, XxFragment 3 and MeFragment 4, so
     * reordering these lines changes which fragment each index shows.
     */
    @Override
    protected void init(FragmentManager fragmentManager, List<CommonLazyFragment> mFragmentList) {
        // 设置 Fragment(s)
        mFragmentList.add(TaskHallFragment.newInstance());
        mFragmentList.add(AlreadyFragment.newInstance());
        mFragmentList.add(SsNewFragment.newInstance());
        mFragmentList.add(XxFragment.newInstance());
        mFragmentList.add(MeFragment.newInstance());
    }
}
