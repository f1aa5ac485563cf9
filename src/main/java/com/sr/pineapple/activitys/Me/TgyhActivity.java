/*
 * Lists the users promoted by the current user, one page per request, with pull to refresh and
 * load more. initData posts the current page number and hands each accepted page's rows to the
 * adapter, whose backing list is total. Refresh empties that list and starts again at page 1. Load
 * more decides from the last response kept in res whether to fetch the next page. Each row shows
 * id, time and status and has a chat button that opens ChatActivity.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.ChatActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.TgyhRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TgyhActivity extends CommonActivity {

    private ListView listView;
    private CommonAdapter adapter;
    private RefreshLayout refreshLayout;
    /**
     * Page requested by the next initData call; it starts at 1, is reset to 1 by refresh and is
     * raised by load more.
     */
    int page = 1;
    /**
     * Last parsed response, whether a page or an error; load more reads it to decide whether more
     * pages exist.
     */
    private TgyhRes res;
    private List<TgyhRes.ArrBean.ListBean> total = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tgyh;
    }


    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        // total is the adapter's backing list, so clearing it on refresh empties the list view
        // once notifyDataSetChanged runs.
        adapter =new CommonAdapter<TgyhRes.ArrBean.ListBean>(BaseApplication.getContext(),this.total, R.layout.item_tghy) {
            @Override
            public void convert(ViewHolder holder, TgyhRes.ArrBean.ListBean listBean) {
                holder.setText(R.id.yhid,"ID:"+listBean.getId());
                holder.setText(R.id.time,listBean.getTime());
                holder.setText(R.id.zt,listBean.getStatus());
                holder.setOnClickListener(R.id.chat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TgyhActivity.this, ChatActivity.class);
                        startActivity(intent);
                    }
                });

            }
        };
        listView.setAdapter(adapter);
        //添加下拉刷新
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh header closes at once, before the new page arrives; clearing
                        // the no-more-data flag lets load more work again after an earlier end of
                        // list.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                    }
                }, 500);
            }


            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No response has arrived yet, so there is nothing to judge; the footer is
                        // closed without a request.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page is raised before the checks, so it moves on even when loading stops
                        // here; refresh resets it. Example: page 1 brings 10 rows, so page becomes
                        // 2 and is fetched; page 2 brings 4 rows, so the next pull makes page 3
                        // but stops with no more data because 4 is under 10.
                        page++;
                        // A logged-in reply with status 0 is taken as the end of the list.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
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
        });
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setHeaderInsetStart 设置 Header 的起始位置偏移
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    @Override
    protected void initData() {
        OkGo.<String>post(Authority.URL+"m=User&c=UserInfo&a=sonlist")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtil.e("推广的用户---"+response.toString());
                        Gson gson = new Gson();
                        // res is replaced even when status is not 1; nothing is appended in that
                        // case, and load more reads that reply next.
                        res = gson.fromJson(body, TgyhRes.class);
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            adapter.appendData(res.getArr().getList());



                        }

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Closes the load-more footer once each request returns, whether it came
                        // from load more, refresh or the first load.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
