/*
 * Lists rows from the ActivateStore endpoint with user_type 2, showing an id, a time and an amount
 * per row. initView sets up the adapter over total and hooks pull-to-refresh and load-more. After
 * a 500 ms delay, these callbacks reset or advance page and call initData. initData posts that
 * page, stores the parsed reply in res, and appends its rows when the reply reports success.
 * Load-more reads res to decide whether any page remains.
 */
package com.sr.pineapple.fragment.Me;

import android.widget.ListView;
import android.widget.TextView;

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

public class SjywcFragment extends CommonLazyFragment {

    private CommonAdapter adapter;
    private RefreshLayout refreshLayout;
    /**
     * Most recent parsed reply, read by load-more; null before any request succeeds.
     */
    private YhyjdRes res;
    private ListView listView;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhywc;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.listView);
        adapter = new CommonAdapter<YhyjdRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_yhywc) {
            @Override
            public void convert(ViewHolder holder, YhyjdRes.ArrBean.ListBean listBean) {

                holder.setText(R.id.yhid,listBean.getId());
                holder.setText(R.id.zctime,listBean.getTime());
                // The amount view is fetched directly so its text can be chosen per row below.
                TextView tc = (TextView) holder.getView(R.id.tc);

                //金额为 0 时不显示
                if(listBean.getMoney().equals("0")){
                    // Only the exact text "0" is blanked; "0.00" or "12.5" is shown as received.
                    tc.setText("");
                }
               else{
                    tc.setText(listBean.getMoney());
                }
            }
        };
        listView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                        // Undoes finishLoadMoreWithNoMoreData so the reloaded list can page again.
                        refreshlayout.setNoMoreData(false);
                        //数据重新加载 重新设置页码为1
                        total.clear();
                        adapter.notifyDataSetChanged();
                        // page goes back to 1 before initData reads it for the request.
                        page = 1;
                        initData();
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any reply exists the footer simply closes and page is left as is.
                        if (res == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        // Incremented before the checks, so it moves even when paging stops;
                        // refresh resets it.
                        page++;

                        // Uses res from the previous reply.
                        // Status 0 marks no further rows.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

                        } else {
                            // Fewer than 10 rows in the previous reply means it was the last page:
                            // 4 rows stops here, while 10 rows sends a request for the next page.
                            if (res.getArr().getList().size() < 10) {
                                ToastUtils.show("数据全部加载完毕");
                                refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

                            } else {
                                initData();
                                // The footer closes in onAfter, once the request has returned.
                            }

                        }
                    }
                }, 500);
            }
        });
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sets the header's start inset to 0, since px2dp(0) is 0, once 500 ms have
                // passed.
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    private List<YhyjdRes.ArrBean.ListBean> total = new ArrayList<>();
    @Override
    protected void initData() {

        // user_type 2 selects this list from the endpoint.
        PostRequest request = OkGo.post(Authority.URL + "m=User&c=UserInfo&a=ActivateStore")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("page", page)
                .params("user_type", 2);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("商家--已完成---" + response.toString());
                Gson gson = new Gson();
                // Replaced on every successful reply, whatever its status.
                res = gson.fromJson(s, YhyjdRes.class);
                // Only a reply with is_login 1 and status 1 adds rows.
                if(res.getIs_login() == 1 & res.getStatus() == 1){
                    adapter.appendData(res.getArr().getList());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Runs after the request ends, closing the load-more footer whether the request
                // succeeded or failed.
                refreshLayout.finishLoadMore();
            }
        });
    }
}
