/*
 * Holds the pages in a list that the subclass fills once, in init, called from the constructor.
 * getItem and getCount read that list, so page order is list order.
 */
package com.sr.pineapple.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 页面适配器，子类在 init 中添加页面
 */
public abstract class BaseFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final List<F> mFragmentList = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager());
    }

    private BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // init runs inside this constructor, before the subclass's own field initializers and
        // constructor body, so it must not rely on subclass fields. mFragmentList already exists,
        // because its initializer runs before this line.
        init(fragmentManager, mFragmentList);
    }

    protected abstract void init(FragmentManager fragmentManager, List<F> mFragmentList);

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for this only when the manager holds no fragment for the
        // position yet. After a restore, the manager's copy is used instead of this list entry.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
