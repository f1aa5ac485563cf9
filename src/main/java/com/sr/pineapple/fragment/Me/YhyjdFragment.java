/*
 * Lists, page by page, the entries returned by the ActivateUser endpoint with user_type 1, each
 * showing an id and a time. initView builds an adapter over total and wires pull-to-refresh and
 * load-more to the refresh layout. initData posts the current page and appends the items when the
 * reply is logged in with status 1. Refresh clears total, resets page and reloads. Load-more
 * decides from res, the last reply, whether to stop or fetch page + 1.
 */
package com.sr.pineapple.fragment.Me;

import android.widget.ListView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.wode.YhyjdRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 已接单
 */

public class YhyjdFragment extends CommonLazyFragment {

    private RefreshLayout refreshLayout;
    /**
     * 1-based page number: load-more increments it and refresh resets it to 1.
     */
    private int page = 1;
    private YhyjdRes res;
    /**
     * Backing list of the adapter; each page is appended here and refresh clears it.
     */
    private List<YhyjdRes.ArrBean.ListBean> total = new ArrayList<>();
    private CommonAdapter adapter;
    private ListView listView;

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        adapter = new CommonAdapter<YhyjdRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_yhyjd) {
            @Override
            public void convert(ViewHolder holder, YhyjdRes.ArrBean.ListBean bean) {
                holder.setText(R.id.yhid, bean.getId());
                holder.setText(R.id.sdtime, bean.getTime());
            }
        };
        listView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first reply there is nothing to decide from, so the footer
                        // just closes.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page moves on even when the checks below end the list.
                        page++;
                        // res is the last reply received.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // A last page of fewer than 10 items ends loading: 3 items stops,
                            // while 10 fetches the next page.
                            if (res.getArr().getList().size() < 10) {
                                ToastUtils.show("数据全部加载完毕");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                initData();
                                // The footer closes in onAfter, once the request has returned.
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator closes immediately; setNoMoreData(false)
                        // re-enables load-more after an earlier end.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        // Emptying and notifying before the reload keeps page 1 from following old
                        // rows.
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                    }
                }, 500);
            }
        });
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the same 500 ms delay, sets the header's start inset to px2dp(0).
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }


    @Override
    protected void initData() {
        // Same endpoint and parameters as YhywcFragment, which differs only in sending user_type 2
        // instead of 1.
        PostRequest stringPostRequest = OkGo.post(Authority.URL + "m=User&c=UserInfo&a=ActivateUser").params("openid", 1).params("openid_type", "android").params("key", Authority.key()).params("page", page).params("user_type", 1);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("已接单---" + s.toString());
                Gson gson = new Gson();
                // res is replaced on every reply, and load-more's next decision reads it.
                res = gson.fromJson(s, YhyjdRes.class);
                // The non-short-circuit & evaluates both comparisons; for these int checks the
                // result equals &&.
                if ((res.getIs_login() == 1) & (res.getStatus() == 1)) {
                    adapter.appendData(res.getArr().getList());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Closes the load-more footer once the request ends, whatever its outcome.
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhyjd;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

}
