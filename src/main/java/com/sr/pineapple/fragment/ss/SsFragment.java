/*
 * Builds a two-tab appeal screen in which a segment tab bar switches a pager between
 * FaqiSsFragment and ShoudaoSsFragment. initView creates both child fragments, fills the shared
 * mFragments list and mTitles array in matching order, and wires tab taps to the pager. initData
 * must run after initView because it uses those same two instances. It attaches each child's count
 * callback to the badge on that child's own tab.
 */
package com.sr.pineapple.fragment.ss;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.NoScrollViewPager;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.fragment.Me.FaqiSsFragment;
import com.sr.pineapple.fragment.Me.ShoudaoSsFragment;

import java.util.ArrayList;

//申诉中心
public class SsFragment extends CommonLazyFragment {


    private TextView title_name;//标题栏
    private SegmentTabLayout stl;
    private NoScrollViewPager tab_viewpager;//可以禁止滑动的viewpager
    /**
     * Kept as fields so initData can attach its count listener to the exact instance placed at
     * pager position 0; sdFragment plays the same role for position 1.
     */
    private FaqiSsFragment faqiFragment;
    private ShoudaoSsFragment sdFragment;

    public static SsFragment newInstance() {
        return new SsFragment();
    }

    @Override
    protected void initView() {
        //标题栏
        title_name = findViewById(R.id.title_name);
        title_name.setText("申诉中心");

        /**
         * 二级Fragment
         */
        faqiFragment = new FaqiSsFragment();
        sdFragment = new ShoudaoSsFragment();
        // The order of these adds fixes the pager positions: 0 is faqiFragment and 1 is
        // sdFragment. That order must match mTitles and the badge indices 0 and 1 used in
        // initData.
        mFragments.add(faqiFragment);
        mFragments.add(sdFragment);
        tab_viewpager = findViewById(R.id.tab_viewpager);
        stl = findViewById(R.id.stl);
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is used directly as the pager position, so the tab order and the
                // mFragments order must agree.
                tab_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        //设置tablayoutd的显示数据
        mTitles[0] = "我发起的申诉";
        mTitles[1] = "我收到的申诉";

        // mTitles starts as two nulls, so both slots have to be filled before setTabData receives
        // the array.
        stl.setTabData(mTitles);
        // Passing the child fragment manager places the two pages under this fragment rather than
        // under the activity.
        tab_viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

    }

    @Override
    protected void initData() {

        // Relies on initView having already created faqiFragment. A count above zero shows that
        // number on tab 0, and zero or a negative count hides the badge.
        faqiFragment.setOnFqRedListener(new FaqiSsFragment.FaqiSsFragmentValueListener() {
            @Override
            public void oneFqRedNum(int num) {
                if (num > 0) {
                    stl.showMsg(0, num);
                } else {
                    stl.hideMsg(0);
                }
            }
        });

        // Same rule for tab 1: num 3 shows a badge of 3 and num 0 hides it.
        sdFragment.setOnSdRedListener(new ShoudaoSsFragment.ShoudaoSsFragmentValueListener() {
            @Override
            public void oneSdRedNum(int num) {
                if (num > 0) {
                    stl.showMsg(1, num);
                } else {
                    stl.hideMsg(1);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ss;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0 rather than a view id; the heading text is set directly on title_name in
        // initView.
        return 0;
    }


    //填充碎片适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, so getPageTitle needs a title for every index,
            // and mTitles holds exactly two.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initView rather than new ones.
            return mFragments.get(position);
        }

    }


    /**
     * Field initializers run at construction, so both collections exist before initView fills
     * them, even though they are declared last.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[2];

}
