/*
 * Shows two tabs, each hosting one fragment, whose titles carry the counts passed in the "jd" and
 * "wc" intent extras. The SegmentTabLayout drives the NoScrollViewPager, and both start on the
 * "pos" extra. The screen reuses the layout and title bar id also used by JhyhActivity.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.baseActivity.NoScrollViewPager;
import com.sr.pineapple.fragment.Me.SjyjdFragment;
import com.sr.pineapple.fragment.Me.SjywcFragment;

import java.util.ArrayList;

public class JhsjActivity extends CommonActivity {

    private SegmentTabLayout stl;

    /**
     * The order is fixed: index 0 is SjyjdFragment and index 1 is SjywcFragment. It matches
     * mTitles and the pos values.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String jd;
    private String wc;
    private NoScrollViewPager tab_viewpager;
    private int pos;
    private String [] mTitles = new String[2];


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Defaults to 0 (the first tab) when the extra is missing.
        pos = intent.getIntExtra("pos", 0);
        jd = intent.getStringExtra("jd");
        wc = intent.getStringExtra("wc");
        mFragments.add(new SjyjdFragment());
        mFragments.add(new SjywcFragment());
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

        // The counts are joined as plain strings: jd "3" gives 已接单人3人. A missing extra is
        // concatenated as the text null.
        mTitles[0] = "已接单人"+jd+"人";
        mTitles[1] = "已完成人"+wc+"人";
        stl.setTabData(mTitles);
        stl.setCurrentTab(pos);
        // The tab strip and the pager are each moved to pos separately, so they start on the same
        // page.
        tab_viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tab_viewpager.setCurrentItem(pos);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jhyh;
    }
    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    /**
     * getItem returns the prebuilt fragments. FragmentPagerAdapter calls it only for positions the
     * FragmentManager has not created yet.
     */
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
            // The tab strip gets its titles from setTabData instead; this returns the same array
            // for the pager.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
