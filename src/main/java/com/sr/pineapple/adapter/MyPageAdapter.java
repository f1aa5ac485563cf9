/*
 * Supplies twelve CommonLazyFragment pages, each built through its own newInstance factory, to the
 * base fragment pager adapter.
 */
package com.sr.pineapple.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.fragment.viewpage.BaFragment;
import com.sr.pineapple.fragment.viewpage.JiuFragment;
import com.sr.pineapple.fragment.viewpage.LiuFragment;
import com.sr.pineapple.fragment.viewpage.OneFragment;
import com.sr.pineapple.fragment.viewpage.QiFragment;
import com.sr.pineapple.fragment.viewpage.SanFragment;
import com.sr.pineapple.fragment.viewpage.ShiFragment;
import com.sr.pineapple.fragment.viewpage.ShierFragment;
import com.sr.pineapple.fragment.viewpage.ShiyiFragment;
import com.sr.pineapple.fragment.viewpage.SiFragment;
import com.sr.pineapple.fragment.viewpage.TwoFragment;
import com.sr.pineapple.fragment.viewpage.WuFragment;

import java.util.List;

public class MyPageAdapter extends BaseFragmentPagerAdapter<CommonLazyFragment> {
    public MyPageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * The add order is the page order: OneFragment sits at position 0, TwoFragment at 1,
     * SanFragment at 2 and so on down to ShierFragment at 11. Swapping lines changes which
     * fragment a given index shows. Each newInstance call builds a fresh fragment, so no page
     * shares an instance with another.
     */
    @Override
    protected void init(FragmentManager fragmentManager, List<CommonLazyFragment> mFragmentList) {
        mFragmentList.add(OneFragment.newInstance());
        mFragmentList.add(TwoFragment.newInstance());
        mFragmentList.add(SanFragment.newInstance());
        mFragmentList.add(SiFragment.newInstance());
        mFragmentList.add(WuFragment.newInstance());
        mFragmentList.add(LiuFragment.newInstance());
        mFragmentList.add(QiFragment.newInstance());
        mFragmentList.add(BaFragment.newInstance());
        mFragmentList.add(JiuFragment.newInstance());
        mFragmentList.add(ShiFragment.newInstance());
        mFragmentList.add(ShiyiFragment.newInstance());
        mFragmentList.add(ShierFragment.newInstance());
    }
}
