package com.sr.pineapple.activitys.Me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.baseActivity.NoScrollViewPager;
import com.sr.pineapple.fragment.Me.FaqiSsFragment;
import com.sr.pineapple.fragment.Me.ShoudaoSsFragment;

import java.util.ArrayList;

/**
 * Two tabs, appeals started and appeals received. The page changes only through the
 * SegmentTabLayout listener.
 */
public class AppealActivity extends CommonActivity {
    private SegmentTabLayout stl;
    private NoScrollViewPager tab_viewpager;
    /**
     * mFragments and mTitles must stay index-aligned, because the pager adapter reads both by the
     * same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[2];//tab
    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_xq_title;
    }

    @Override
    protected void initView() {
        mFragments.add(new FaqiSsFragment());
        mFragments.add(new ShoudaoSsFragment());


        tab_viewpager=findViewById(R.id.tab_viewpager);
        stl=findViewById(R.id.stl);
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tab_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTitles[0] = "我发起的申诉";
        mTitles[1] = "我收到的申诉";
        // Titles must be filled before setTabData, since the tab count is taken from this array.
        stl.setTabData(mTitles);
        // The adapter is set after both fragments are added, because getCount reads the list size.
        tab_viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {
        // 红点：与申诉中心（SsFragment）相同
        ((FaqiSsFragment) mFragments.get(0)).setOnFqRedListener(i -> {
            if (i > 0) {
                stl.showMsg(0, i);
            } else {
                stl.hideMsg(0);
            }
        });
        ((ShoudaoSsFragment) mFragments.get(1)).setOnSdRedListener(i -> {
            if (i > 0) {
                stl.showMsg(1, i);
            } else {
                stl.hideMsg(1);
            }
        });
    }
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
            // Returns the same two instances created in initView; none are created here.
            return mFragments.get(position);
        }
    }
}
