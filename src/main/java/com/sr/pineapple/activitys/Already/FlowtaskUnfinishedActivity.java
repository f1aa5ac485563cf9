/*
 * Hosts two task tabs, 待操作 and 待确认, as pages of a ViewPager driven by a CommonTabLayout. A pair of
 * listeners keeps the tab bar and the pager in step. The two fragments report counts back through
 * oneRedDot and twoRedDot, which show or hide a dot on their tab. In onResume the ll_tab intent
 * extra selects which tab opens, once per launch or new intent, and mTabPending guards this.
 */
package com.sr.pineapple.activitys.Already;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.fragment.Already.FlowDczFragment;
import com.sr.pineapple.fragment.Already.FlowdqrFragment;
import com.sr.pineapple.utils.TabEntity;

import java.util.ArrayList;

public class FlowtaskUnfinishedActivity extends CommonActivity implements FlowDczFragment.FlowDczFragmentValueListener, FlowdqrFragment.FlowdqrFragmentValueListener {
    private ViewPager mViewPager;
    /**
     * True until the current intent's tab choice has been applied in onResume; onNewIntent sets it
     * again.
     */
    private boolean mTabPending = true;
    private FragmentPagerAdapter mAdapter;
    private CommonTabLayout mTabLayout_2;
    /**
     * Order must match fragments: index 0 is FlowDczFragment and index 1 is FlowdqrFragment, and
     * getPageTitle indexes this array with pager positions.
     */
    private String[] mTitles = {"待操作","待确认"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Built once in initView and handed out by MyPagerAdapter.getItem, so the pager shows these
     * exact instances.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flowtask_unfinished;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        mViewPager = (ViewPager) findViewById(R.id.tab_viewpager);
        mTabLayout_2 = (CommonTabLayout) findViewById(R.id.tl_2);
        fragments.add(new FlowDczFragment());
        fragments.add(new FlowdqrFragment());
        mTabLayout_2.setTabData(mTabEntities);
        // Tapping a tab moves the pager; the page listener below does the reverse, so a swipe also
        // moves the tab highlight.
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With only two pages, a limit of 1 keeps both fragments alive while either is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void oneRedDot(int number) {
        if (number == 0){
            mTabLayout_2.hideMsg(0);
        }else {
            mTabLayout_2.showMsg(0, 0);
        }
    }

    @Override
    public void twoRedDot(int number) {
        if (number == 0){
            mTabLayout_2.hideMsg(1);
        }else {
            mTabLayout_2.showMsg(1, 0);
        }
    }

    /**
     * Serves the prebuilt fragments and titles by position; getCount follows fragments, so both
     * lists must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ll_tab 1 opens the second tab, and any other or missing value opens the first. This runs
        // on the first resume after each launch intent.
        if (mTabPending) {
            mTabPending = false;
            // A missing extra reads as 0, so the first tab is chosen.
            int ll_tab = getIntent().getIntExtra("ll_tab",0);
            if (ll_tab == 1){
                mViewPager.setCurrentItem(1);
            }else {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {//第二次启动回调
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so onResume reads its ll_tab instead of
        // the first launch's value.
        setIntent(intent);
        mTabPending = true;
    }
}
