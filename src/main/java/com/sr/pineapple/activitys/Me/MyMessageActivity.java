/*
 * Shows a two-tab message screen: a segmented tab bar above a pager holding a system-message
 * fragment and a user-message fragment. initView builds the fragment list and the title array in
 * the same order, so index 0 is XtxxFragment titled "系统消息" and index 1 is YhxxFragment titled
 * "用户消息". Tab taps move the pager; nothing here moves the tab bar when the pager's page changes.
 */
package com.sr.pineapple.activitys.Me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.baseActivity.NoScrollViewPager;
import com.sr.pineapple.fragment.Me.XtxxFragment;
import com.sr.pineapple.fragment.Me.YhxxFragment;

import java.util.ArrayList;

/**
 * 描述:消息通知页面
 */

public class MyMessageActivity extends CommonActivity {
    private SegmentTabLayout stl;
    private NoScrollViewPager tab_viewpager;

    /**
     * Paired by index with mTitles; the adapter reads both with the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Fixed at two slots, so adding a fragment also needs a larger array, or getPageTitle will
     * index past its end.
     */
    private String[] mTitles = new String[2];


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_xq_title;
    }

    @Override
    protected void initView() {
        mFragments.add(new XtxxFragment());
        mFragments.add(new YhxxFragment());
        stl = (SegmentTabLayout) findViewById(R.id.stl);
        tab_viewpager = (NoScrollViewPager) findViewById(R.id.tab_viewpager);

        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position works directly as the pager index because titles and fragments
                // were added in the same order.
                tab_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTitles[0] = "系统消息";
        mTitles[1] = "用户消息";
        stl.setTabData(mTitles);

        // Set after both fragments are in mFragments, so getCount reports 2 from the start.
        tab_viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initView rather than building new ones on each
            // call.
            return mFragments.get(position);
        }
    }

}
