/** Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the refresh layout as the app sees it. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    void setRefreshHeader(RefreshHeader header);

    void setRefreshFooter(RefreshFooter footer);

    void setPrimaryColorsId(int... colorIds);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Refresh only: load-more stays off. */
    void setOnMultiPurposeListener(OnMultiPurposeListener listener);

    void setReboundInterpolator(Interpolator interpolator);

    void setReboundDuration(int duration);

    /** Header offset from the top, in dp. */
    void setHeaderInsetStart(float insetDp);

    void setNoMoreData(boolean noMoreData);

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    /** Shows the header and calls onRefresh. */
    void autoRefresh();

    ViewGroup getLayout();
}
