/*
 * Shows a paged list from the ActivateStore endpoint with user_type 1, each row giving an id and a
 * time. initView binds the adapter to the total list and wires pull-to-refresh and load-more. Both
 * callbacks wait 500 ms, then adjust page and call initData. initData posts the current page and
 * appends the reply's rows. The parsed reply is kept in res, which the next load-more reads to
 * decide whether to ask for another page.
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

public class SjyjdFragment extends CommonLazyFragment {

    private CommonAdapter adapter;
    /**
     * Last parsed reply; null until the first request succeeds.
     */
    private YhyjdRes res;
    private RefreshLayout refreshLayout;
    private int page = 1;
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhyjd;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.listView);
        // total is already non-null here because field initializers run before initView.
        adapter = new CommonAdapter<YhyjdRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_yhyjd) {
            @Override
            public void convert(ViewHolder holder, YhyjdRes.ArrBean.ListBean listBean) {

                holder.setText(R.id.yhid,listBean.getId());
                holder.setText(R.id.sdtime,listBean.getTime());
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
                        refreshlayout.setNoMoreData(false);
                        //数据重新加载 重新设置页码为1
                        total.clear();
                        adapter.notifyDataSetChanged();
                        // Reset before initData so the request asks for the first page.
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
                        // With no reply yet there is nothing to judge, so the footer closes and
                        // page stays unchanged.
                        if (res == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        // Advanced on every branch below, including those that stop; refresh sets
                        // it back to 1.
                        page++;

                        // Reads the previous reply in res.
                        // Status 0 means nothing more to load.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

                        } else {
                            // A full page is taken as 10 rows: a previous reply of 7 rows stops
                            // paging, while one of 10 moves page from 1 to 2 and requests it.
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
                // px2dp(0) gives 0, so the header's start inset is set to 0 after 500 ms.
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    private List<YhyjdRes.ArrBean.ListBean> total = new ArrayList<>();
    @Override
    protected void initData() {

        // user_type 1 picks this list; page carries the value set by the refresh or load-more
        // callbacks.
        PostRequest request = OkGo.post(Authority.URL + "m=User&c=UserInfo&a=ActivateStore")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("page", page)
                .params("user_type", 1);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("商家---已接单---" + response.toString());
                Gson gson = new Gson();
                // res is replaced even when status is not 1, so load-more judges this reply.
                res = gson.fromJson(s, YhyjdRes.class);

                // Rows are appended only when is_login is 1 and status is 1; other replies add
                // nothing.
                if(res.getIs_login() == 1 & res.getStatus() == 1){
                    adapter.appendData(res.getArr().getList());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Runs once the request ends, on success or failure, closing the load-more footer.
                refreshLayout.finishLoadMore();
            }
        });
    }

}
