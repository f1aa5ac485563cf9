/*
 * Shows five order-status fragments in a ViewPager, with a tab bar kept in step in both
 * directions. Each fragment reports a count through a listener interface this activity implements,
 * and that count shows or hides a dot on one tab. A static weak reference lets outside code close
 * the screen. On the first resume after each launch intent, the intent's "tab" extra chooses the
 * starting page.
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
import com.sr.pineapple.fragment.Already.PayDczFragment;
import com.sr.pineapple.fragment.Already.PayDfkFragment;
import com.sr.pineapple.fragment.Already.PayDpjFragment;
import com.sr.pineapple.fragment.Already.PaydqrFragment;
import com.sr.pineapple.fragment.Already.PayfhzFragment;
import com.sr.pineapple.utils.TabEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PaytaskUnfinishedActivity extends CommonActivity implements PayDczFragment.PayDczFragmentValueListener,
        PayDfkFragment.PaydfkFragmentValueListener, PayfhzFragment.PayfhzFragmentValueListener, PayDpjFragment.PayDpjFragmentValueListener, PaydqrFragment.PaydqrFragmentValueListener {
    private ViewPager mViewPager;
    /**
     * True until the current intent's tab has been applied in onResume; onNewIntent sets it again.
     */
    private boolean mTabPending = true;
    private CommonTabLayout mTabLayout_2;
    /**
     * Fragment order must match mTitles, since both are indexed by the same page position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] mTitles = {"待操作", "待返款", "发货中", "待评价", "待确认"};
    /**
     * Holds the most recently initialised instance without keeping it alive; initView sets it, so
     * finishActivity closes that instance.
     */
    private static WeakReference<PaytaskUnfinishedActivity> mActivity;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * 结束当前页面
     */
    public static void finishActivity() {
        // Does nothing if no instance was ever set or the instance has been collected.
        if (mActivity != null && mActivity.get() != null) {
            mActivity.get().finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paytask_unfinished;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.wwc_title;
    }

    @Override
    protected void initView() {
        mActivity = new WeakReference<PaytaskUnfinishedActivity>(this);
        for (int i = 0; i < mTitles.length; i++) {
            // One tab per title, with both icon ids 0.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mViewPager = (ViewPager) this.findViewById(R.id.tab_viewpager);
        mTabLayout_2 = (CommonTabLayout) findViewById(R.id.tl_2);
        fragments.add(new PayDczFragment());
        fragments.add(new PayDfkFragment());
        fragments.add(new PayfhzFragment());
        fragments.add(new PayDpjFragment());
        fragments.add(new PaydqrFragment());
        /*tab标题*/
        mTabLayout_2.setTabData(mTabEntities);
        // Tab taps move the pager; the page listener below moves the tab back, keeping the two in
        // step whichever one the user touches.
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
        // Keeps up to three pages on each side of the current one alive, so switching among the
        // five tabs rarely recreates fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void oneRedDot(int num) {
        // A zero count hides the dot; any other value calls showMsg with 0, which shows a dot
        // without a number. This callback drives tab 0.
        if (num == 0) {
            mTabLayout_2.hideMsg(0);
        } else {
            mTabLayout_2.showMsg(0, 0);
        }
    }

    @Override
    public void twoRedDot(int num) {
        if (num == 0) {
            mTabLayout_2.hideMsg(1);
        } else {
            mTabLayout_2.showMsg(1, 0);
        }
    }

    @Override
    public void ThreeRedDot(int num) {
        if (num == 0) {
            mTabLayout_2.hideMsg(2);
        } else {
            mTabLayout_2.showMsg(2, 0);
        }
    }

    /**
     * This callback drives tab index 4, and FiveRedDot below drives index 3.
     */
    @Override
    public void fourRedDot(int num) {
        if (num == 0) {
            mTabLayout_2.hideMsg(4);
        } else {
            mTabLayout_2.showMsg(4, 0);
        }
    }

    @Override
    public void FiveRedDot(int num) {
        if (num == 0) {
            mTabLayout_2.hideMsg(3);
        } else {
            mTabLayout_2.showMsg(3, 0);
        }
    }

    /**
     * Serves the prebuilt fragments list by position, with page titles taken from mTitles.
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

    /*按 intent 的 tab 参数切换页面*/
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after each launch intent, so coming back to this screen keeps
        // the tab the user chose. The "tab" extra maps 1 to page 1, 3 to page 4, 4 to page 3, and
        // anything else, including a missing extra, to page 0.
        if (mTabPending) {
            mTabPending = false;
            int tab = getIntent().getIntExtra("tab", 0);
            if (tab == 1) {
                mViewPager.setCurrentItem(1);
            } else if (tab == 3) {
                mViewPager.setCurrentItem(4);
            } else if (tab == 4) {
                mViewPager.setCurrentItem(3);
            } else {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume read the new "tab" extra, and re-arming the
        // flag makes that resume apply it.
        setIntent(intent);
        mTabPending = true;
    }
}
