/*
 * Pages a fixed list of prebuilt views in a ViewPager, each view serving as its own page key.
 */
package com.sr.pineapple.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DatiAdapter extends PagerAdapter {
    private List<View> viewList;
    private Context mContext;

    public DatiAdapter(List<View> viewList, Context context) {
        super();
        this.viewList = viewList;
        this.mContext = context;
    }

    @Override
    public int getCount() {

        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo wraps the position into the list, e.g. position 4 with 3 views uses index 1.
        View page = viewList.get(position % viewList.size());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(viewList.get(position));
    }


}
