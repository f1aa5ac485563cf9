/*
 * Builds a two-tab message screen in which a segment tab bar switches a pager between XtxxFragment
 * and YhxxFragment. initView fills the shared mFragments list and mTitles array in matching order
 * and then sets the tab data before the adapter. initData has nothing to load.
 */
package com.sr.pineapple.fragment.xx;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.NoScrollViewPager;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.fragment.Me.XtxxFragment;
import com.sr.pineapple.fragment.Me.YhxxFragment;

import java.util.ArrayList;

public class XxFragment extends CommonLazyFragment {



    private TextView title_name;//标题
    private SegmentTabLayout stl;
    private NoScrollViewPager tab_viewpager;//可以禁止滑动的viewpager


    public static XxFragment newInstance(){
        return new XxFragment();
    }

    @Override
    protected void initView() {

        title_name = findViewById(R.id.title_name);
        title_name.setText("我的消息");
        // Position 0 is XtxxFragment and position 1 is YhxxFragment, matching the order of mTitles
        // set below.
        mFragments.add(new XtxxFragment());
        mFragments.add(new YhxxFragment());

        stl = findViewById(R.id.stl);
        tab_viewpager = findViewById(R.id.tab_viewpager);
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is used directly as the pager index, which relies on both
                // having the same order.
                tab_viewpager.setCurrentItem(position);
            }

            // Reselecting the tab that is already current does nothing.
            @Override
            public void onTabReselect(int i) {

            }
        });

        //设置tablayoutd的显示数据
        mTitles[0] = "系统消息";
        mTitles[1] = "用户消息";

        // Both title slots are filled before setTabData; a slot left unset would still be null.
        stl.setTabData(mTitles);
        tab_viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xx;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Empty: nothing is fetched at this level.
     */
    @Override
    protected void initData() {

    }

    //填充碎片适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments and must not exceed the two slots of mTitles that
            // getPageTitle indexes.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];

        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


    /**
     * Field initializers run at construction, so these collections exist before initView fills
     * them, even though they are declared last.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[2];
}
