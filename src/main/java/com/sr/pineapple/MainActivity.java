/*
 * The home screen pairs a bottom tab bar with a view pager. initView builds one tab per title and
 * switches the pager when a tab is picked. initData then gives the pager its pages from
 * HomeViewPagerAdapter. The tabs and the pages must stay in the same order, since a tab's index is
 * used as the page index.
 */
package com.sr.pineapple;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sr.pineapple.adapter.HomeViewPagerAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.baseActivity.NoScrollViewPager;
import com.sr.pineapple.utils.TabEntity;

import java.util.ArrayList;

/**
 * 首页：五个页面和底部导航
 */
public class MainActivity extends CommonActivity {
    /**
     * Five titles, one per tab and one per page. Their count also sets how many pages stay loaded.
     */
    private final String[] mTitles = {"首页", "我的任务", "申诉中心", "我的消息", "我的"};
    private NoScrollViewPager vp_home;
    private CommonTabLayout tl_home;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        vp_home = findViewById(R.id.vp_home);
        tl_home = findViewById(R.id.tl_home);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        tl_home.setTabData(mTabEntities);
        tl_home.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is used directly as the page index.
                vp_home.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {
        // A limit equal to the page count keeps every page alive once built, so switching tabs
        // does not rebuild them.
        vp_home.setOffscreenPageLimit(mTitles.length);
        vp_home.setAdapter(new HomeViewPagerAdapter(this));
    }
}
